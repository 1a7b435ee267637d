/*
 * Maps each metrics group to two fixed path lists: the relative directories an export for that
 * group uses, and the relative paths of the CSV files expected inside those directories. Five
 * product-specific name parts are read once from the product message manager while the class
 * initializes, and are joined into the lists declared below them. getDirList and getCSVFileList
 * switch on the same eleven groups and return the shared static lists themselves, not copies. Each
 * CSV path sits in a directory that appears in the directory list of the same group.
 */
package com.elbelio.exporttool.agent.data.group.v1;

import com.elbelio.exporttool.agent.executer.param.ExportDataExecParamInfo;
import com.elbelio.exporttool.product.ProductMessageManager;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * All state and methods are static. The lists are built once, when the class is first initialized,
 * and nothing in this class replaces them afterwards.
 */
public class CSVFileListV1 {

	/**
	 * Static initializers run in textual order, so these five message lookups must stay above
	 * every list that joins them into paths; a list declared above them could not even name them
	 * by simple name. If a lookup throws, class initialization fails, and every later use of the
	 * class fails with it.
	 */
	private static String DP_NAME = ProductMessageManager.getInstance().getMessage("DIR_NAME_DP");
	private static String SPM_NAME = ProductMessageManager.getInstance().getMessage("DIR_NAME_SPM");
	/**
	 * SI_NAME feeds only one file name, the extra LDEV Basic utilization file. The other four
	 * values appear as directory segments, and DP_NAME also appears inside the LDEV file paths.
	 */
	private static String SI_NAME = ProductMessageManager.getInstance().getMessage("SHADOW_IMAGE");
	private static String TC_NAME = ProductMessageManager.getInstance().getMessage("DIR_NAME_TC");
	private static String UR_NAME = ProductMessageManager.getInstance().getMessage("DIR_NAME_UR");

	/**
	 * Returns the directory list for the group, with the bare group folder first and its
	 * subfolders after it. For example, Cache yields four entries in this order: "Cache",
	 * "Cache/StorageSystem", "Cache/MPUnit" and "Cache/CLPR".
	 */
	public static ArrayList<String> getDirList(ExportDataExecParamInfo.MetricsGroup metricsGroup) {
		// Switching on a null group throws NullPointerException before any case is tried, so
		// callers must pass a real constant.
		switch (metricsGroup) {
		case MP:
			return MPDirList;
		case Cache:
			return CacheDirList;
		case ParityGroup:
			return ParityGroupDirList;
		case LDEV:
			return LDEVDirList;
		case LU:
			return LUDirList;
		case Port:
			return PortDirList;
		case PortError:
			return PortErrorDirList;
		case LoginWWN:
			return LoginWWNDirList;
		case BackendPort:
			return BackendPortDirList;
		case TrueCopy:
			return TrueCopyDirList;
		case UR:
			return URDirList;
		// Any group constant without a case here gets null instead of a list. A group added later
		// needs a case both here and in getCSVFileList, and callers must check the result for
		// null.
		default:
			return null;
		}
	}

	/**
	 * Returns the CSV paths for the group. Each path starts with a directory from getDirList for
	 * the same group. The list handed back is the static instance itself, so an add or remove by
	 * one caller changes what every later call returns.
	 */
	public static ArrayList<String> getCSVFileList(ExportDataExecParamInfo.MetricsGroup metricsGroup) {
		switch (metricsGroup) {
		case MP:
			return MPCSVFileList;
		case Cache:
			return CacheCSVFileList;
		case ParityGroup:
			return ParityGroupCSVFileList;
		case LDEV:
			return LDEVCSVFileList;
		case LU:
			return LUCSVFileList;
		case Port:
			return PortCSVFileList;
		case PortError:
			return PortErrorCSVFileList;
		case LoginWWN:
			return LoginWWNCSVFileList;
		case BackendPort:
			return BackendPortCSVFileList;
		case TrueCopy:
			return TrueCopyCSVFileList;
		case UR:
			return URCSVFileList;
		// Same rules as getDirList: unlisted constants yield null, and a null argument throws
		// NullPointerException at the switch.
		default:
			return null;
		}
	}

	/**
	 * Each list copies a literal array into a new ArrayList through the raw constructor, which is
	 * why the unchecked warning is suppressed. The copy is resizable, unlike the fixed-size view
	 * that Arrays.asList returns on its own.
	 */
	@SuppressWarnings("unchecked")
	private static ArrayList<String> MPDirList = new ArrayList(Arrays.asList(
			new String[] { "MP" }));

	/**
	 * The bare Cache folder comes first, then the three subfolders that CacheCSVFileList writes
	 * into, in the same order as that list's three blocks.
	 */
	@SuppressWarnings("unchecked")
	private static ArrayList<String> CacheDirList = new ArrayList(Arrays.asList(
			new String[] { "Cache", "Cache/StorageSystem", "Cache/MPUnit", "Cache/CLPR" }));

	@SuppressWarnings("unchecked")
	private static ArrayList<String> ParityGroupDirList = new ArrayList(Arrays.asList(
			new String[] { "ParityGroup", "ParityGroup/Internal" }));

	/**
	 * The third entry depends on DP_NAME; with a message value X it becomes "LDEV/X", the folder
	 * that holds the second half of LDEVCSVFileList.
	 */
	@SuppressWarnings("unchecked")
    private static ArrayList<String> LDEVDirList = new ArrayList(Arrays.asList(new String[] { "LDEV", "LDEV/Basic", "LDEV/" + DP_NAME }));

	@SuppressWarnings("unchecked")
	private static ArrayList<String> LUDirList = new ArrayList(Arrays.asList(
			new String[] { "LU" }));

	@SuppressWarnings("unchecked")
	private static ArrayList<String> PortDirList = new ArrayList(Arrays.asList(
			new String[] { "Port", "Port/Target", "Port/Initiator" }));

	@SuppressWarnings("unchecked")
	private static ArrayList<String> PortErrorDirList = new ArrayList(Arrays.asList(
			new String[] { "PortError", "PortError/FC", "PortError/iSCSI" }));

	/**
	 * SPM_NAME is joined to "Group" with no separator, so a message value X gives the directory
	 * "LoginWWN/XGroup". LoginWWNCSVFileList builds its paths the same way, so the two stay in
	 * step only while both keep this form.
	 */
	@SuppressWarnings("unchecked")
	private static ArrayList<String> LoginWWNDirList = new ArrayList(Arrays.asList(
			new String[] { "LoginWWN", "LoginWWN/Port", "LoginWWN/"+SPM_NAME+"Group" }));

	@SuppressWarnings("unchecked")
	private static ArrayList<String> BackendPortDirList = new ArrayList(Arrays.asList(
			new String[] { "BackendPort" }));

	/**
	 * All four entries start with TC_NAME, so this group's root folder name comes from the message
	 * source. The three subfolders StorageSystem, LDEV and LU match the three blocks of
	 * TrueCopyCSVFileList.
	 */
	@SuppressWarnings("unchecked")
	private static ArrayList<String> TrueCopyDirList = new ArrayList(Arrays.asList(
			new String[] { TC_NAME, TC_NAME+"/StorageSystem", TC_NAME+"/LDEV", TC_NAME+"/LU" }));

	/**
	 * Five entries: the UR_NAME root and four subfolders. Journal is the one subfolder the
	 * TrueCopy list does not have.
	 */
	@SuppressWarnings("unchecked")
	private static ArrayList<String> URDirList = new ArrayList(Arrays.asList(
			new String[] { UR_NAME, UR_NAME+"/StorageSystem", UR_NAME+"/LDEV", UR_NAME+"/LU", UR_NAME+"/Journal" }));

	/**
	 * Eleven files sit directly under MP with no subfolder, which is why MPDirList needs only its
	 * single entry.
	 */
	@SuppressWarnings("unchecked")
	private static ArrayList<String> MPCSVFileList = new ArrayList(Arrays.asList(
			new String[] {
					"MP/Utilization_Rate.csv",
					"MP/Open_Target.csv",
					"MP/Open_Initiator.csv",
					"MP/Open_External.csv",
					"MP/MF_Target.csv",
			        "MP/MF_External.csv",
			        "MP/Backend.csv",
			        "MP/Others.csv",
			        "MP/Utilization_Rate_LDEV_TOP20.csv",
			        "MP/Utilization_Rate_JNLG_TOP20.csv",
			        "MP/Utilization_Rate_ExG_TOP20.csv" }));

	/**
	 * Nine files: the same three metrics, used size, usage rate and write pending rate, repeated
	 * for each of the three subfolders in CacheDirList.
	 */
	@SuppressWarnings("unchecked")
	private static ArrayList<String> CacheCSVFileList = new ArrayList(Arrays.asList(
			new String[] {
					"Cache/StorageSystem/Used_Size.csv",
					"Cache/StorageSystem/Usage_Rate.csv",
					"Cache/StorageSystem/Write_Pending_Rate.csv",
					"Cache/MPUnit/Used_Size.csv",
					"Cache/MPUnit/Usage_Rate.csv",
			        "Cache/MPUnit/Write_Pending_Rate.csv",
			        "Cache/CLPR/Used_Size.csv",
			        "Cache/CLPR/Usage_Rate.csv",
			        "Cache/CLPR/Write_Pending_Rate.csv" }));

	/**
	 * Twenty-eight files, all under ParityGroup/Internal. The bare ParityGroup entry in the
	 * directory list holds no file directly.
	 */
	@SuppressWarnings("unchecked")
	private static ArrayList<String> ParityGroupCSVFileList = new ArrayList(Arrays.asList(
			new String[] {
					"ParityGroup/Internal/Total_IOPS.csv",
					"ParityGroup/Internal/Total_Transfer_Rate.csv",
					"ParityGroup/Internal/Total_Response_Time.csv",

					"ParityGroup/Internal/Read_IOPS.csv",
					"ParityGroup/Internal/Read_Hit_Rate.csv",
					"ParityGroup/Internal/Read_Transfer_Rate.csv",
					"ParityGroup/Internal/Read_Response_Time.csv",

					"ParityGroup/Internal/Write_IOPS.csv",
					"ParityGroup/Internal/Write_Hit_Rate.csv",
					"ParityGroup/Internal/Write_Transfer_Rate.csv",
					"ParityGroup/Internal/Write_Response_Time.csv",

					"ParityGroup/Internal/Random_Read_IOPS.csv",
					"ParityGroup/Internal/Random_Read_Hit_Rate.csv",
					"ParityGroup/Internal/Random_Read_Transfer_Rate.csv",

					"ParityGroup/Internal/Random_Write_IOPS.csv",
					"ParityGroup/Internal/Random_Write_Hit_Rate.csv",
					"ParityGroup/Internal/Random_Write_Transfer_Rate.csv",

					"ParityGroup/Internal/Sequential_Read_IOPS.csv",
					"ParityGroup/Internal/Sequential_Read_Hit_Rate.csv",
					"ParityGroup/Internal/Sequential_Read_Transfer_Rate.csv",

					"ParityGroup/Internal/Sequential_Write_IOPS.csv",
					"ParityGroup/Internal/Sequential_Write_Hit_Rate.csv",
					"ParityGroup/Internal/Sequential_Write_Transfer_Rate.csv",

					"ParityGroup/Internal/Backend_Transfer_Count_Total.csv",
					"ParityGroup/Internal/Cache_to_Drive.csv",
					"ParityGroup/Internal/Drive_to_Cache_Random.csv",
					"ParityGroup/Internal/Drive_to_Cache_Sequential.csv",
					"ParityGroup/Internal/Utilization_Rate.csv" }));

	/**
	 * Fifty-six files: twenty-nine under LDEV/Basic and twenty-seven under the DP_NAME folder. The
	 * two halves carry the same metric names, except that only Basic has Utilization_Rate and the
	 * extra file built as "Utilization_Rate_" + SI_NAME + ".csv".
	 */
	@SuppressWarnings("unchecked")
	private static ArrayList<String> LDEVCSVFileList = new ArrayList(Arrays.asList(
			new String[] {
					"LDEV/Basic/Total_IOPS.csv",
					"LDEV/Basic/Total_Transfer_Rate.csv",
					"LDEV/Basic/Total_Response_Time.csv",

					"LDEV/Basic/Read_IOPS.csv",
					"LDEV/Basic/Read_Hit_Rate.csv",
					"LDEV/Basic/Read_Transfer_Rate.csv",
					"LDEV/Basic/Read_Response_Time.csv",

					"LDEV/Basic/Write_IOPS.csv",
					"LDEV/Basic/Write_Hit_Rate.csv",
					"LDEV/Basic/Write_Transfer_Rate.csv",
					"LDEV/Basic/Write_Response_Time.csv",

					"LDEV/Basic/Random_Read_IOPS.csv",
					"LDEV/Basic/Random_Read_Hit_Rate.csv",
					"LDEV/Basic/Random_Read_Transfer_Rate.csv",

					"LDEV/Basic/Random_Write_IOPS.csv",
					"LDEV/Basic/Random_Write_Hit_Rate.csv",
					"LDEV/Basic/Random_Write_Transfer_Rate.csv",

					"LDEV/Basic/Sequential_Read_IOPS.csv",
					"LDEV/Basic/Sequential_Read_Hit_Rate.csv",
					"LDEV/Basic/Sequential_Read_Transfer_Rate.csv",

					"LDEV/Basic/Sequential_Write_IOPS.csv",
					"LDEV/Basic/Sequential_Write_Hit_Rate.csv",
					"LDEV/Basic/Sequential_Write_Transfer_Rate.csv",

					"LDEV/Basic/Backend_Transfer_Count_Total.csv",
					"LDEV/Basic/Cache_to_Drive.csv",
					"LDEV/Basic/Drive_to_Cache_Random.csv",
					"LDEV/Basic/Drive_to_Cache_Sequential.csv",
				    "LDEV/Basic/Utilization_Rate.csv",
					"LDEV/Basic/Utilization_Rate_"+SI_NAME+".csv",

					"LDEV/" + DP_NAME + "/Total_IOPS.csv",
					"LDEV/" + DP_NAME + "/Total_Transfer_Rate.csv",
					"LDEV/" + DP_NAME + "/Total_Response_Time.csv",

					"LDEV/" + DP_NAME + "/Read_IOPS.csv",
					"LDEV/" + DP_NAME + "/Read_Hit_Rate.csv",
					"LDEV/" + DP_NAME + "/Read_Transfer_Rate.csv",
					"LDEV/" + DP_NAME + "/Read_Response_Time.csv",

					"LDEV/" + DP_NAME + "/Write_IOPS.csv",
					"LDEV/" + DP_NAME + "/Write_Hit_Rate.csv",
					"LDEV/" + DP_NAME + "/Write_Transfer_Rate.csv",
					"LDEV/" + DP_NAME + "/Write_Response_Time.csv",

					"LDEV/" + DP_NAME + "/Random_Read_IOPS.csv",
					"LDEV/" + DP_NAME + "/Random_Read_Hit_Rate.csv",
					"LDEV/" + DP_NAME + "/Random_Read_Transfer_Rate.csv",

					"LDEV/" + DP_NAME + "/Random_Write_IOPS.csv",
					"LDEV/" + DP_NAME + "/Random_Write_Hit_Rate.csv",
					"LDEV/" + DP_NAME + "/Random_Write_Transfer_Rate.csv",

					"LDEV/" + DP_NAME + "/Sequential_Read_IOPS.csv",
					"LDEV/" + DP_NAME + "/Sequential_Read_Hit_Rate.csv",
					"LDEV/" + DP_NAME + "/Sequential_Read_Transfer_Rate.csv",

					"LDEV/" + DP_NAME + "/Sequential_Write_IOPS.csv",
					"LDEV/" + DP_NAME + "/Sequential_Write_Hit_Rate.csv",
					"LDEV/" + DP_NAME + "/Sequential_Write_Transfer_Rate.csv",

					"LDEV/" + DP_NAME + "/Backend_Transfer_Count_Total.csv",
					"LDEV/" + DP_NAME + "/Cache_to_Drive.csv",
					"LDEV/" + DP_NAME + "/Drive_to_Cache_Random.csv",
					"LDEV/" + DP_NAME + "/Drive_to_Cache_Sequential.csv" }));

	/**
	 * Twenty-three files directly under LU, matching LUDirList's single entry. Unlike the LDEV and
	 * parity group lists, this list has no backend transfer, cache-to-drive or utilization files.
	 */
	@SuppressWarnings("unchecked")
	private static ArrayList<String> LUCSVFileList = new ArrayList(Arrays.asList(
			new String[] {
					"LU/Total_IOPS.csv",
					"LU/Total_Transfer_Rate.csv",
					"LU/Total_Response_Time.csv",

					"LU/Read_IOPS.csv",
					"LU/Read_Hit_Rate.csv",
					"LU/Read_Transfer_Rate.csv",
					"LU/Read_Response_Time.csv",

					"LU/Write_IOPS.csv",
					"LU/Write_Hit_Rate.csv",
					"LU/Write_Transfer_Rate.csv",
					"LU/Write_Response_Time.csv",

					"LU/Random_Read_IOPS.csv",
					"LU/Random_Read_Hit_Rate.csv",
					"LU/Random_Read_Transfer_Rate.csv",

					"LU/Random_Write_IOPS.csv",
					"LU/Random_Write_Hit_Rate.csv",
					"LU/Random_Write_Transfer_Rate.csv",

					"LU/Sequential_Read_IOPS.csv",
					"LU/Sequential_Read_Hit_Rate.csv",
					"LU/Sequential_Read_Transfer_Rate.csv",

					"LU/Sequential_Write_IOPS.csv",
					"LU/Sequential_Write_Hit_Rate.csv",
					"LU/Sequential_Write_Transfer_Rate.csv" }));

	/**
	 * Eighteen files, nine each under Target and Initiator. The port lists carry IOPS, transfer
	 * rate and response time for total, read and write, but no hit rates.
	 */
	@SuppressWarnings("unchecked")
	private static ArrayList<String> PortCSVFileList = new ArrayList(Arrays.asList(
			new String[] {
					"Port/Target/Total_IOPS.csv",
					"Port/Target/Total_Transfer_Rate.csv",
					"Port/Target/Total_Response_Time.csv",

					"Port/Target/Read_IOPS.csv",
					"Port/Target/Read_Transfer_Rate.csv",
					"Port/Target/Read_Response_Time.csv",

					"Port/Target/Write_IOPS.csv",
					"Port/Target/Write_Transfer_Rate.csv",
					"Port/Target/Write_Response_Time.csv",

					"Port/Initiator/Total_IOPS.csv",
					"Port/Initiator/Total_Transfer_Rate.csv",
					"Port/Initiator/Total_Response_Time.csv",

					"Port/Initiator/Read_IOPS.csv",
					"Port/Initiator/Read_Transfer_Rate.csv",
					"Port/Initiator/Read_Response_Time.csv",

					"Port/Initiator/Write_IOPS.csv",
					"Port/Initiator/Write_Transfer_Rate.csv",
					"Port/Initiator/Write_Response_Time.csv" }));

	/**
	 * Sixteen error counters: ten under PortError/FC and six under PortError/iSCSI, matching the
	 * two subfolders in PortErrorDirList.
	 */
	@SuppressWarnings("unchecked")
	private static ArrayList<String> PortErrorCSVFileList = new ArrayList(Arrays.asList(
			new String[] {
					"PortError/FC/Loss_of_Signal_Count.csv",
					"PortError/FC/Bad_Received_Character_Count.csv",
			        "PortError/FC/Loss_of_Synchronization_Count.csv",
			        "PortError/FC/Link_Failure_Count.csv",
			        "PortError/FC/Received_EOFa_Count.csv",
			        "PortError/FC/Discarded_Frame_Count.csv",
			        "PortError/FC/Bad_CRC_Count.csv",
			        "PortError/FC/Protocol_Error_Count.csv",
			        "PortError/FC/Expired_Frame_Count.csv",
			        "PortError/FC/FEC_Un_correctable_Count.csv",

			        "PortError/iSCSI/MAC_CRC_Error_Count.csv",
			        "PortError/iSCSI/IP_Error_Packet_Count.csv",
			        "PortError/iSCSI/IPv6_Error_Packet_Count.csv",
			        "PortError/iSCSI/TCP_Retransmit_Timer_Expired_Count.csv",
			        "PortError/iSCSI/Header_Digest_Error_Count.csv",
			        "PortError/iSCSI/Data_Digest_Error_Count.csv" }));

	/**
	 * Six files: the same three totals under LoginWWN/Port and under the SPM_NAME group folder.
	 * That folder's name is built exactly as in LoginWWNDirList, so the paths line up with a
	 * created directory.
	 */
	@SuppressWarnings("unchecked")
	private static ArrayList<String> LoginWWNCSVFileList = new ArrayList(Arrays.asList(
			new String[] {
					"LoginWWN/Port/Total_IOPS.csv",
					"LoginWWN/Port/Total_Transfer_Rate.csv",
					"LoginWWN/Port/Total_Response_Time.csv",

					"LoginWWN/" + SPM_NAME + "Group/Total_IOPS.csv",
					"LoginWWN/" + SPM_NAME + "Group/Total_Transfer_Rate.csv",
					"LoginWWN/" + SPM_NAME + "Group/Total_Response_Time.csv" }));

	/**
	 * Six files directly under BackendPort: total, read and write pairs of IOPS and transfer rate,
	 * with no response time or hit rate.
	 */
	@SuppressWarnings("unchecked")
	private static ArrayList<String> BackendPortCSVFileList = new ArrayList(Arrays.asList(
			new String[] {
					"BackendPort/Total_IOPS.csv",
					"BackendPort/Total_Transfer_Rate.csv",
					"BackendPort/Read_IOPS.csv",
					"BackendPort/Read_Transfer_Rate.csv",
					"BackendPort/Write_IOPS.csv",
					"BackendPort/Write_Transfer_Rate.csv" }));

	/**
	 * Thirty-three files: the same eleven remote copy metrics repeated for StorageSystem, LDEV and
	 * LU under the TC_NAME root, in the subfolder order of TrueCopyDirList.
	 */
	@SuppressWarnings("unchecked")
	private static ArrayList<String> TrueCopyCSVFileList = new ArrayList(Arrays.asList(
			new String[] {
					TC_NAME + "/StorageSystem/Total_RIOPS.csv",
			        TC_NAME + "/StorageSystem/Write_RIOPS.csv",
			        TC_NAME + "/StorageSystem/RIO_Error_Count.csv",
			        TC_NAME + "/StorageSystem/Pair_Synchronous_Rate.csv",
			        TC_NAME + "/StorageSystem/Differential_Track.csv",
			        TC_NAME + "/StorageSystem/Initial_Copy_RIOPS.csv",
			        TC_NAME + "/StorageSystem/Initial_Copy_Data_Transfer_Rate.csv",
			        TC_NAME + "/StorageSystem/Initial_Copy_Response_Time.csv",
			        TC_NAME + "/StorageSystem/Update_Copy_RIOPS.csv",
			        TC_NAME + "/StorageSystem/Update_Copy_Data_Transfer_Rate.csv",
			        TC_NAME + "/StorageSystem/Update_Copy_Response_Time.csv",

			        TC_NAME + "/LDEV/Total_RIOPS.csv",
			        TC_NAME + "/LDEV/Write_RIOPS.csv",
			        TC_NAME + "/LDEV/RIO_Error_Count.csv",
			        TC_NAME + "/LDEV/Pair_Synchronous_Rate.csv",
			        TC_NAME + "/LDEV/Differential_Track.csv",
			        TC_NAME + "/LDEV/Initial_Copy_RIOPS.csv",
			        TC_NAME + "/LDEV/Initial_Copy_Data_Transfer_Rate.csv",
			        TC_NAME + "/LDEV/Initial_Copy_Response_Time.csv",
			        TC_NAME + "/LDEV/Update_Copy_RIOPS.csv",
			        TC_NAME + "/LDEV/Update_Copy_Data_Transfer_Rate.csv",
			        TC_NAME + "/LDEV/Update_Copy_Response_Time.csv",

			        TC_NAME + "/LU/Total_RIOPS.csv",
			        TC_NAME + "/LU/Write_RIOPS.csv",
			        TC_NAME + "/LU/RIO_Error_Count.csv",
			        TC_NAME + "/LU/Pair_Synchronous_Rate.csv",
			        TC_NAME + "/LU/Differential_Track.csv",
			        TC_NAME + "/LU/Initial_Copy_RIOPS.csv",
			        TC_NAME + "/LU/Initial_Copy_Data_Transfer_Rate.csv",
			        TC_NAME + "/LU/Initial_Copy_Response_Time.csv",
			        TC_NAME + "/LU/Update_Copy_RIOPS.csv",
			        TC_NAME + "/LU/Update_Copy_Data_Transfer_Rate.csv",
			        TC_NAME + "/LU/Update_Copy_Response_Time.csv" }));

	/**
	 * Thirty-six files: twelve under StorageSystem, four each under LDEV and LU, and sixteen under
	 * Journal. Only Journal adds the data and metadata usage rates, for both the master and the
	 * remote journal.
	 */
	@SuppressWarnings("unchecked")
	private static ArrayList<String> URCSVFileList = new ArrayList(Arrays.asList(
			new String[] {
					UR_NAME + "/StorageSystem/Write_IOPS.csv",
					UR_NAME + "/StorageSystem/Write_Transfer_Rate.csv",
					UR_NAME + "/StorageSystem/Initial_Copy_Hit_Rate.csv",
					UR_NAME + "/StorageSystem/Initial_Copy_Transfer_Rate.csv",
					UR_NAME + "/StorageSystem/Master_JNL_RIOPS.csv",
					UR_NAME + "/StorageSystem/Master_JNL_Journal_Count.csv",
					UR_NAME + "/StorageSystem/Master_JNL_Transfer_Rate.csv",
					UR_NAME + "/StorageSystem/Master_JNL_RIO_Response_Time.csv",
					UR_NAME + "/StorageSystem/Remote_JNL_RIOPS.csv",
					UR_NAME + "/StorageSystem/Remote_JNL_Journal_Count.csv",
					UR_NAME + "/StorageSystem/Remote_JNL_Transfer_Rate.csv",
					UR_NAME + "/StorageSystem/Remote_JNL_RIO_Response_Time.csv",

					UR_NAME + "/LDEV/Write_IOPS.csv",
			        UR_NAME + "/LDEV/Write_Transfer_Rate.csv",
			        UR_NAME + "/LDEV/Initial_Copy_Hit_Rate.csv",
			        UR_NAME + "/LDEV/Initial_Copy_Transfer_Rate.csv",

			        UR_NAME + "/LU/Write_IOPS.csv",
			        UR_NAME + "/LU/Write_Transfer_Rate.csv",
			        UR_NAME + "/LU/Initial_Copy_Hit_Rate.csv",
			        UR_NAME + "/LU/Initial_Copy_Transfer_Rate.csv",

			        UR_NAME + "/Journal/Write_IOPS.csv",
			        UR_NAME + "/Journal/Write_Transfer_Rate.csv",
			        UR_NAME + "/Journal/Initial_Copy_Hit_Rate.csv",
			        UR_NAME + "/Journal/Initial_Copy_Transfer_Rate.csv",
			        UR_NAME + "/Journal/Master_JNL_RIOPS.csv",
			        UR_NAME + "/Journal/Master_JNL_Journal_Count.csv",
			        UR_NAME + "/Journal/Master_JNL_Transfer_Rate.csv",
			        UR_NAME + "/Journal/Master_JNL_RIO_Response_Time.csv",
			        UR_NAME + "/Journal/Master_JNL_Data_Usage_Rate.csv",
			        UR_NAME + "/Journal/Master_JNL_Meta_Data_Usage_Rate.csv",
			        UR_NAME + "/Journal/Remote_JNL_RIOPS.csv",
			        UR_NAME + "/Journal/Remote_JNL_Journal_Count.csv",
			        UR_NAME + "/Journal/Remote_JNL_Transfer_Rate.csv",
			        UR_NAME + "/Journal/Remote_JNL_RIO_Response_Time.csv",
			        UR_NAME + "/Journal/Remote_JNL_Data_Usage_Rate.csv",
			        UR_NAME + "/Journal/Remote_JNL_Meta_Data_Usage_Rate.csv"
			         }));
}
