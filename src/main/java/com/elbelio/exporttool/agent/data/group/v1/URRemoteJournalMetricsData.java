/*
 * Holds six long metrics for a remote journal. Each sits in a public field with a getter and a
 * setter that only read or write that field. Nothing is validated and every field starts at zero,
 * so a zero may be a measured value or one that was never set.
 */
package com.elbelio.exporttool.agent.data.group.v1;

/**
 * Universal ReplicatorのSJNLおよびDKCのメトリックスデータ情報メトリックデータを格納するクラスです。
 */
public class URRemoteJournalMetricsData {

	/**
	 * The six Remote_JNL_ names match the Master_JNL_ fields of the master journal class suffix
	 * for suffix, so the two can be filled or compared side by side in the same order.
	 */
	public long Remote_JNL_RIOPS;
	public long Remote_JNL_Journal_Count;
	public long Remote_JNL_Transfer_Rate;
	public long Remote_JNL_RIO_Response_Time;
	public long Remote_JNL_Data_Usage_Rate;
	public long Remote_JNL_Meta_Data_Usage_Rate;
	/**
	 * @return Remote_JNL_RIOPS
	 */
	public long getRemote_JNL_RIOPS() {
		return Remote_JNL_RIOPS;
	}
	/**
	 * @param remote_JNL_RIOPS セットする Remote_JNL_RIOPS
	 */
	public void setRemote_JNL_RIOPS(long remote_JNL_RIOPS) {
		// This is a plain assignment. Because the field is public, a value written directly to it
		// is also what the getter returns.
		this.Remote_JNL_RIOPS = remote_JNL_RIOPS;
	}
	/**
	 * @return Remote_JNL_Journal_Count
	 */
	public long getRemote_JNL_Journal_Count() {
		return Remote_JNL_Journal_Count;
	}
	/**
	 * @param remote_JNL_Journal_Count セットする Remote_JNL_Journal_Count
	 */
	public void setRemote_JNL_Journal_Count(long remote_JNL_Journal_Count) {
		this.Remote_JNL_Journal_Count = remote_JNL_Journal_Count;
	}
	/**
	 * @return Remote_JNL_Transfer_Rate
	 */
	public long getRemote_JNL_Transfer_Rate() {
		return Remote_JNL_Transfer_Rate;
	}
	/**
	 * @param remote_JNL_Transfer_Rate セットする Remote_JNL_Transfer_Rate
	 */
	public void setRemote_JNL_Transfer_Rate(long remote_JNL_Transfer_Rate) {
		this.Remote_JNL_Transfer_Rate = remote_JNL_Transfer_Rate;
	}
	/**
	 * @return Remote_JNL_RIO_Response_Time
	 */
	public long getRemote_JNL_RIO_Response_Time() {
		return Remote_JNL_RIO_Response_Time;
	}
	/**
	 * @param remote_JNL_RIO_Response_Time セットする Remote_JNL_RIO_Response_Time
	 */
	public void setRemote_JNL_RIO_Response_Time(long remote_JNL_RIO_Response_Time) {
		this.Remote_JNL_RIO_Response_Time = remote_JNL_RIO_Response_Time;
	}
	/**
	 * @return Remote_JNL_Data_Usage_Rate
	 */
	public long getRemote_JNL_Data_Usage_Rate() {
		return Remote_JNL_Data_Usage_Rate;
	}
	/**
	 * @param remote_JNL_Data_Usage_Rate セットする Remote_JNL_Data_Usage_Rate
	 */
	public void setRemote_JNL_Data_Usage_Rate(long remote_JNL_Data_Usage_Rate) {
		this.Remote_JNL_Data_Usage_Rate = remote_JNL_Data_Usage_Rate;
	}
	/**
	 * @return Remote_JNL_Meta_Data_Usage_Rate
	 */
	public long getRemote_JNL_Meta_Data_Usage_Rate() {
		return Remote_JNL_Meta_Data_Usage_Rate;
	}
	/**
	 * @param remote_JNL_Meta_Data_Usage_Rate セットする Remote_JNL_Meta_Data_Usage_Rate
	 */
	public void setRemote_JNL_Meta_Data_Usage_Rate(long remote_JNL_Meta_Data_Usage_Rate) {
		// This is the last of the six pairs, and it changes only this field.
		this.Remote_JNL_Meta_Data_Usage_Rate = remote_JNL_Meta_Data_Usage_Rate;
	}
}
