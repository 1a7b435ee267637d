package com.elbelio.exporttool.transport.data.ldevinfo;

import com.elbelio.exporttool.transport.data.configinfo.ISGLtoHDEVNumberFormat;

import java.math.BigInteger;
import java.util.List;

/**
 * One LDEV's record. It repeats the PG, attribute and dispersed PG fields of
 * ILDEVPGAndAttributeInfo and adds a dispersed PG count. Counters are long, but the four
 * response-time values are BigInteger. Arithmetic that mixes them must lift the long side with
 * BigInteger.valueOf.
 */
public interface ILDEVPersonalInfo {
	/**
	 * Returns the LDEVPersonalInfo getLdev_num.
	 *
	 * @return LDEVPersonalInfo getLdev_num
	 */
	List<ISGLtoHDEVNumberFormat> getHDEVInfo();
	/**
	 * Also declared on ILDEVInfo, so every record carries its own MIC high value.
	 */
	long getMICHigh();

	long getLDEVID();

	long getAttribute();

	long getPGID();

	long getDispersedPGInfo();

	/**
	 * Nothing in this interface ties this count to the length of the array from getDispersedPGIDs.
	 */
	long getDispersedPGCount();

	long[] getDispersedPGIDs();

	/**
	 * Returns the LDEVPersonalInfo getLdev_emulation.
	 *
	 * @return LDEVPersonalInfo getLdev_emulation
	 */
	long getEmulationType();

	/**
	 * Returns the LDEVPersonalInfo getLdev_IOStat_1_Search_Read_Request_No_First_Run.
	 *
	 * @return LDEVPersonalInfo getLdev_IOStat_1_Search_Read_Request_No_First_Run
	 */
	long getNormalIOSearchReadRequestNonFirstWriteRunNumber();

	/**
	 * Returns the LDEVPersonalInfo getLdev_IOStat_1_Search_Read_Request_No_First_Hit.
	 *
	 * @return LDEVPersonalInfo getLdev_IOStat_1_Search_Read_Request_No_First_Hit
	 */
	long getNormalIOSearchReadRequestNonFirstWriteCacheHitNumber();

	/**
	 * Returns the LDEVPersonalInfo getLdev_IOStat_1_Write_No_First_Run.
	 *
	 * @return LDEVPersonalInfo getLdev_IOStat_1_Write_No_First_Run
	 */
	long getNormalIOWriteRequestNonFirstWriteRunNumber();

	/**
	 * Returns the LDEVPersonalInfo getLdev_IOStat_1_Write_DFW.
	 *
	 * @return LDEVPersonalInfo getLdev_IOStat_1_Write_DFW
	 */
	long getDFWWriteHitNumber();

	/**
	 * Returns the LDEVPersonalInfo getLdev_IOStat_1_Sequence_Read_Request_No_First_Run.
	 *
	 * @return LDEVPersonalInfo
	 *         getLdev_IOStat_1_Sequence_Read_Request_No_First_Run
	 */
	long getExceptCFWSequenceCountForSearchRead();

	/**
	 * Returns the LDEVPersonalInfo getLdev_IOStat_1_Sequence_Read_Request_No_First_Hit.
	 *
	 * @return LDEVPersonalInfo getLdev_IOStat_1_Sequence_Read_Request_No_First_Hit
	 */
	long getExceptCFWSequenceHitCount();

	/**
	 * Returns the LDEVPersonalInfo getLdev_IOStat_1_Sequence_Write_Run.
	 *
	 * @return LDEVPersonalInfo getLdev_IOStat_1_Sequence_Write_Run
	 */
	long getExceptCFWSequenceForRunWriteCount();

	/**
	 * Returns the LDEVPersonalInfo getLdev_IOStat_1_Sequence_Write_Hit.
	 *
	 * @return LDEVPersonalInfo getLdev_IOStat_1_Sequence_Write_Hit
	 */
	long getExceptCFWSequenceWriteHitCount();

	/**
	 * Returns the LDEVPersonalInfo getLdev_IOStat_1_No_CFW_Read_Request_Run.
	 *
	 * @return LDEVPersonalInfo getLdev_IOStat_1_No_CFW_Read_Request_Run
	 */
	long getExceptByPASSCFWSearchReadRunCount();

	/**
	 * Returns the LDEVPersonalInfo getLdev_IOStat_1_No_CFW_Read_Request_Hit.
	 *
	 * @return LDEVPersonalInfo getLdev_IOStat_1_No_CFW_Read_Request_Hit
	 */
	long getExceptByPASSCFWSearchReadHitCount();

	/**
	 * Returns the LDEVPersonalInfo getLdev_IOStat_1_No_CFW_Write_Data_Run.
	 *
	 * @return LDEVPersonalInfo getLdev_IOStat_1_No_CFW_Write_Data_Run
	 */
	long getExceptByPASSCFWWriteRunCount();

	/**
	 * Returns the LDEVPersonalInfo getLdev_IOStat_1_No_CFW_Write_Data_Hit.
	 *
	 * @return LDEVPersonalInfo getLdev_IOStat_1_No_CFW_Write_Data_Hit
	 */
	long getExceptByPASSCFWWriteHitCount();

	/**
	 * Returns the LDEVPersonalInfo getLdev_IOStat_1_No_CFW_Read_Request_Hit_Run.
	 *
	 * @return LDEVPersonalInfo getLdev_IOStat_1_No_CFW_Read_Request_Hit_Run
	 */
	long getLoadForbidanceRequsetSearchReadRunCount();

	/**
	 * Returns the LDEVPersonalInfo getLdev_IOStat_6_Read_No_CFW_Valid_Hit.
	 *
	 * @return LDEVPersonalInfo getLdev_IOStat_6_Read_No_CFW_Valid_Hit
	 */
	long getCacheByPassSearchReadWriteHitCount();

	/**
	 * Returns the LDEVPersonalInfo
	 * getLdev_Ios_2tracks_1track_each_PreFetching_IO_Demand.
	 *
	 * @return LDEVPersonalInfo getLdev_Ios_2tracks_1track_each_PreFetching_IO_Demand
	 */
	long getSequentialPrefetchingTrackCount();

	/**
	 * Returns the LDEVPersonalInfo getLdev_IOStat_1_Full_Stage_Read_Data.
	 *
	 * @return LDEVPersonalInfo getLdev_IOStat_1_Full_Stage_Read_Data
	 */
	long getFullLoadPartiaLoadTrackCount();

	/**
	 * Returns the LDEVPersonalInfo getLdev_IOStat_1_ASync_Destage.
	 *
	 * @return LDEVPersonalInfo getLdev_IOStat_1_ASync_Destage
	 */
	long getAsyncDestageTrackCount();

	/**
	 * Returns the LDEVPersonalInfo getLdev_IOStat_8_Write.
	 *
	 * @return LDEVPersonalInfo getLdev_IOStat_8_Write
	 */
	long getCacheOverloadRetryWriteRequestCount();

	/**
	 * Returns the LDEVPersonalInfo getLdev_IOStat_1_Write_After_DFW.
	 *
	 * @return LDEVPersonalInfo getLdev_IOStat_1_Write_After_DFW
	 */
	long getDFWWriteCount();

	/**
	 * Returns the LDEVPersonalInfo getLdev_IOStat_1_Sequence_DFW.
	 *
	 * @return LDEVPersonalInfo getLdev_IOStat_1_Sequence_DFW
	 */
	long getDFWSequentialWriteRunCount();

	/**
	 * Returns the LDEVPersonalInfo getLdev_Sequential_Read.
	 *
	 * @return LDEVPersonalInfo getLdev_Sequential_Read
	 */
	long getReadSequesntialTransferCount();

	/**
	 * Returns the LDEVPersonalInfo getLdev_Random_Read.
	 *
	 * @return LDEVPersonalInfo getLdev_Random_Read
	 */
	long getReadRandomTransferCount();

	/**
	 * Returns the LDEVPersonalInfo getLdev_Sequential_Write.
	 *
	 * @return LDEVPersonalInfo getLdev_Sequential_Write
	 */
	long getWriteSequentialTransferCount();

	/**
	 * Returns the LDEVPersonalInfo getLdev_Random_Write.
	 *
	 * @return LDEVPersonalInfo getLdev_Random_Write
	 */
	long getWriteRandomTransferCount();

	/**
	 * Returns the LDEVPersonalInfo getLdev_Read_IO_Count.
	 *
	 * @return LDEVPersonalInfo getLdev_Read_IO_Count
	 */
	long getReadIOCount();

	/**
	 * Returns the LDEVPersonalInfo getLdev_Read_Data_Transfer_Count.
	 *
	 * @return LDEVPersonalInfo getLdev_Read_Data_Transfer_Count
	 */
	long getReadDataTransferCount();

	/**
	 * Returns the LDEVPersonalInfo getLdev_Write_IO_Count.
	 *
	 * @return LDEVPersonalInfo getLdev_Write_IO_Count
	 */
	long getWriteIOCount();

	/**
	 * Returns the LDEVPersonalInfo getLdev_Write_Data_Transfer_Count.
	 *
	 * @return LDEVPersonalInfo getLdev_Write_Data_Transfer_Count
	 */
	long getWriteDataTransferCount();

	/**
	 * Returns the LDEVPersonalInfo getLdev_Average_RD_Response_Time.
	 *
	 * @return LDEVPersonalInfo getLdev_Average_RD_Response_Time
	 */
	BigInteger getRDAverageResponse();

	/**
	 * Returns the LDEVPersonalInfo getLdev_Average_WR_Response_Time.
	 *
	 * @return LDEVPersonalInfo getLdev_Average_WR_Response_Time
	 */
	BigInteger getWRAverageResponse();

	/**
	 * Returns the LDEVPersonalInfo getLdev_RD_Response_Time.
	 *
	 * @return LDEVPersonalInfo getLdev_RD_Response_Time
	 */
	BigInteger getReadRSPTime();

	/**
	 * Returns the LDEVPersonalInfo getLdev_WR_Response_Time.
	 *
	 * @return LDEVPersonalInfo getLdev_WR_Response_Time
	 */
	BigInteger getWriteRSPTime();
}
