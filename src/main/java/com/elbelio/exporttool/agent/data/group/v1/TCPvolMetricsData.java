/*
 * Holds eleven long metric values for one PVOL. Each value sits in a public field with a getter
 * and a setter that only read or write that field. Nothing is computed or checked. Every field
 * starts at zero until it is set, so a value that was never filled in looks the same as a measured
 * zero.
 */
package com.elbelio.exporttool.agent.data.group.v1;

/**
 * TrueCopyのPVOLメトリックスデータ情報メトリックデータを格納するクラスです。
 */
public class TCPvolMetricsData {

	/**
	 * The fields are public, so callers may assign them directly or through the setters below.
	 * Both paths write the same storage, and neither one rejects negative or out-of-range values.
	 */
	public long Total_RIOPS;
	public long Write_RIOPS;
	public long RIO_Error_Count;
	public long Pair_Synchronous_Rate;
	public long Differential_Track;
	/**
	 * The Initial_Copy_ and Update_Copy_ fields form two parallel groups of three with the same
	 * suffixes, so code that fills one group by name can mirror it for the other.
	 */
	public long Initial_Copy_RIOPS;
	public long Initial_Copy_Data_Transfer_Rate;
	public long Initial_Copy_Response_Time;
	public long Update_Copy_RIOPS;
	public long Update_Copy_Data_Transfer_Rate;
	public long Update_Copy_Response_Time;

	/**
	 * @return Total_RIOPS
	 */
	public long getTotal_RIOPS() {
		// Getters return the field as stored, so a field that was never set yields 0.
		return Total_RIOPS;
	}
	/**
	 * @param total_RIOPS セットする Total_RIOPS
	 */
	public void setTotal_RIOPS(long total_RIOPS) {
		// Setters assign without validation or side effects, so calling one twice keeps only the
		// last value.
		this.Total_RIOPS = total_RIOPS;
	}
	/**
	 * @return Write_RIOPS
	 */
	public long getWrite_RIOPS() {
		return Write_RIOPS;
	}
	/**
	 * @param write_RIOPS セットする Write_RIOPS
	 */
	public void setWrite_RIOPS(long write_RIOPS) {
		this.Write_RIOPS = write_RIOPS;
	}
	/**
	 * @return RIO_Error_Count
	 */
	public long getRIO_Error_Count() {
		return RIO_Error_Count;
	}
	/**
	 * @param rIO_Error_Count セットする RIO_Error_Count
	 */
	public void setRIO_Error_Count(long rIO_Error_Count) {
		this.RIO_Error_Count = rIO_Error_Count;
	}
	/**
	 * @return Pair_Synchronous_Rate
	 */
	public long getPair_Synchronous_Rate() {
		return Pair_Synchronous_Rate;
	}
	/**
	 * @param pair_Synchronous_Rate セットする Pair_Synchronous_Rate
	 */
	public void setPair_Synchronous_Rate(long pair_Synchronous_Rate) {
		this.Pair_Synchronous_Rate = pair_Synchronous_Rate;
	}
	/**
	 * @return Differential_Track
	 */
	public long getDifferential_Track() {
		return Differential_Track;
	}
	/**
	 * @param differential_Track セットする Differential_Track
	 */
	public void setDifferential_Track(long differential_Track) {
		this.Differential_Track = differential_Track;
	}
	/**
	 * @return Initial_Copy_RIOPS
	 */
	public long getInitial_Copy_RIOPS() {
		return Initial_Copy_RIOPS;
	}
	/**
	 * @param initial_Copy_RIOPS セットする Initial_Copy_RIOPS
	 */
	public void setInitial_Copy_RIOPS(long initial_Copy_RIOPS) {
		this.Initial_Copy_RIOPS = initial_Copy_RIOPS;
	}
	/**
	 * @return Initial_Copy_Data_Transfer_Rate
	 */
	public long getInitial_Copy_Data_Transfer_Rate() {
		return Initial_Copy_Data_Transfer_Rate;
	}
	/**
	 * @param initial_Copy_Data_Transfer_Rate セットする Initial_Copy_Data_Transfer_Rate
	 */
	public void setInitial_Copy_Data_Transfer_Rate(long initial_Copy_Data_Transfer_Rate) {
		this.Initial_Copy_Data_Transfer_Rate = initial_Copy_Data_Transfer_Rate;
	}
	/**
	 * @return Initial_Copy_Response_Time
	 */
	public long getInitial_Copy_Response_Time() {
		return Initial_Copy_Response_Time;
	}
	/**
	 * @param initial_Copy_Response_Time セットする Initial_Copy_Response_Time
	 */
	public void setInitial_Copy_Response_Time(long initial_Copy_Response_Time) {
		this.Initial_Copy_Response_Time = initial_Copy_Response_Time;
	}
	/**
	 * @return Update_Copy_RIOPS
	 */
	public long getUpdate_Copy_RIOPS() {
		return Update_Copy_RIOPS;
	}
	/**
	 * @param update_Copy_RIOPS セットする Update_Copy_RIOPS
	 */
	public void setUpdate_Copy_RIOPS(long update_Copy_RIOPS) {
		this.Update_Copy_RIOPS = update_Copy_RIOPS;
	}
	/**
	 * @return Update_Copy_Data_Transfer_Rate
	 */
	public long getUpdate_Copy_Data_Transfer_Rate() {
		return Update_Copy_Data_Transfer_Rate;
	}
	/**
	 * @param update_Copy_Data_Transfer_Rate セットする Update_Copy_Data_Transfer_Rate
	 */
	public void setUpdate_Copy_Data_Transfer_Rate(long update_Copy_Data_Transfer_Rate) {
		this.Update_Copy_Data_Transfer_Rate = update_Copy_Data_Transfer_Rate;
	}
	/**
	 * @return Update_Copy_Response_Time
	 */
	public long getUpdate_Copy_Response_Time() {
		return Update_Copy_Response_Time;
	}
	/**
	 * @param update_Copy_Response_Time セットする Update_Copy_Response_Time
	 */
	public void setUpdate_Copy_Response_Time(long update_Copy_Response_Time) {
		// This is the last setter of the class, and like the rest it changes only its own field
		// and leaves the other ten untouched.
		this.Update_Copy_Response_Time = update_Copy_Response_Time;
	}
}
