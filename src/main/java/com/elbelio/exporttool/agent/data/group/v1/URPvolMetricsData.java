/*
 * Holds four long metrics for a PVOL. Each sits in a public field with a getter and a setter that
 * only read or write that field. Nothing is validated, and an unset field reads as zero.
 */
package com.elbelio.exporttool.agent.data.group.v1;

/**
 * Universal ReplicatorのPVOLメトリックスデータ情報メトリックデータを格納するクラスです。
 */
public class URPvolMetricsData {

	/**
	 * These names use IOPS rather than the RIOPS suffix seen in the other metric classes, so code
	 * that maps values by field name must spell them exactly as written here.
	 */
	public long Write_IOPS;
	public long Write_Transfer_Rate;
	public long Initial_Copy_Hit_Rate;
	public long Initial_Copy_Transfer_Rate;

	/**
	 * @return Write_IOPS
	 */
	public long getWrite_IOPS() {
		return Write_IOPS;
	}
	/**
	 * @param write_IOPS セットする Write_IOPS
	 */
	public void setWrite_IOPS(long write_IOPS) {
		// Assigns the value as given, so repeated calls keep only the last value.
		this.Write_IOPS = write_IOPS;
	}
	/**
	 * @return Write_Transfer_Rate
	 */
	public long getWrite_Transfer_Rate() {
		return Write_Transfer_Rate;
	}
	/**
	 * @param write_Transfer_Rate セットする Write_Transfer_Rate
	 */
	public void setWrite_Transfer_Rate(long write_Transfer_Rate) {
		this.Write_Transfer_Rate = write_Transfer_Rate;
	}
	/**
	 * @return Initial_Copy_Hit_Rate
	 */
	public long getInitial_Copy_Hit_Rate() {
		return Initial_Copy_Hit_Rate;
	}
	/**
	 * @param initial_Copy_Hit_Rate セットする Initial_Copy_Hit_Rate
	 */
	public void setInitial_Copy_Hit_Rate(long initial_Copy_Hit_Rate) {
		this.Initial_Copy_Hit_Rate = initial_Copy_Hit_Rate;
	}
	/**
	 * @return Initial_Copy_Transfer_Rate
	 */
	public long getInitial_Copy_Transfer_Rate() {
		return Initial_Copy_Transfer_Rate;
	}
	/**
	 * @param initial_Copy_Transfer_Rate セットする Initial_Copy_Transfer_Rate
	 */
	public void setInitial_Copy_Transfer_Rate(long initial_Copy_Transfer_Rate) {
		this.Initial_Copy_Transfer_Rate = initial_Copy_Transfer_Rate;
	}
}
