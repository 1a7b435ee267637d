/*
 * Holds six long metrics for a master journal. Each metric sits in a public field with a getter
 * and a setter that only read or write that field. Values start at zero and are never checked, so
 * a zero can also mean a metric that was not set.
 */
package com.elbelio.exporttool.agent.data.group.v1;

/**
 * Universal ReplicatorのPJNLメトリックスデータ情報メトリックデータを格納するクラスです。
 */
public class URMasterJournalMetricsData {

	/**
	 * All six names share the Master_JNL_ prefix and match the Remote_JNL_ fields of the remote
	 * journal class suffix for suffix. Code that fills one by name can follow the same order for
	 * the other.
	 */
	public long Master_JNL_RIOPS;
	public long Master_JNL_Journal_Count;
	public long Master_JNL_Transfer_Rate;
	public long Master_JNL_RIO_Response_Time;
	public long Master_JNL_Data_Usage_Rate;
	public long Master_JNL_Meta_Data_Usage_Rate;
	/**
	 * @return Master_JNL_RIOPS
	 */
	public long getMaster_JNL_RIOPS() {
		return Master_JNL_RIOPS;
	}
	/**
	 * @param master_JNL_RIOPS セットする Master_JNL_RIOPS
	 */
	public void setMaster_JNL_RIOPS(long master_JNL_RIOPS) {
		// This is a plain assignment with no range check. Because the fields are public, callers
		// can also skip the setters and write a field directly.
		this.Master_JNL_RIOPS = master_JNL_RIOPS;
	}
	/**
	 * @return Master_JNL_Journal_Count
	 */
	public long getMaster_JNL_Journal_Count() {
		return Master_JNL_Journal_Count;
	}
	/**
	 * @param master_JNL_Journal_Count セットする Master_JNL_Journal_Count
	 */
	public void setMaster_JNL_Journal_Count(long master_JNL_Journal_Count) {
		this.Master_JNL_Journal_Count = master_JNL_Journal_Count;
	}
	/**
	 * @return Master_JNL_Transfer_Rate
	 */
	public long getMaster_JNL_Transfer_Rate() {
		return Master_JNL_Transfer_Rate;
	}
	/**
	 * @param master_JNL_Transfer_Rate セットする Master_JNL_Transfer_Rate
	 */
	public void setMaster_JNL_Transfer_Rate(long master_JNL_Transfer_Rate) {
		this.Master_JNL_Transfer_Rate = master_JNL_Transfer_Rate;
	}
	/**
	 * @return Master_JNL_RIO_Response_Time
	 */
	public long getMaster_JNL_RIO_Response_Time() {
		return Master_JNL_RIO_Response_Time;
	}
	/**
	 * @param master_JNL_RIO_Response_Time セットする Master_JNL_RIO_Response_Time
	 */
	public void setMaster_JNL_RIO_Response_Time(long master_JNL_RIO_Response_Time) {
		this.Master_JNL_RIO_Response_Time = master_JNL_RIO_Response_Time;
	}
	/**
	 * @return Master_JNL_Data_Usage_Rate
	 */
	public long getMaster_JNL_Data_Usage_Rate() {
		return Master_JNL_Data_Usage_Rate;
	}
	/**
	 * @param master_JNL_Data_Usage_Rate セットする Master_JNL_Data_Usage_Rate
	 */
	public void setMaster_JNL_Data_Usage_Rate(long master_JNL_Data_Usage_Rate) {
		this.Master_JNL_Data_Usage_Rate = master_JNL_Data_Usage_Rate;
	}
	/**
	 * @return Master_JNL_Meta_Data_Usage_Rate
	 */
	public long getMaster_JNL_Meta_Data_Usage_Rate() {
		return Master_JNL_Meta_Data_Usage_Rate;
	}
	/**
	 * @param master_JNL_Meta_Data_Usage_Rate セットする Master_JNL_Meta_Data_Usage_Rate
	 */
	public void setMaster_JNL_Meta_Data_Usage_Rate(long master_JNL_Meta_Data_Usage_Rate) {
		// This is the last of the six pairs, and it changes only this one field.
		this.Master_JNL_Meta_Data_Usage_Rate = master_JNL_Meta_Data_Usage_Rate;
	}
}
