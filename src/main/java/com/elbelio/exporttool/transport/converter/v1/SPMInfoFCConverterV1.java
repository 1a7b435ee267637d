/*
 * Decodes a plot-dump byte array into an SPMInfoFCV1 holding target ports, initiator ports,
 * per-WWN performance entries and an SPM setting table with WWN and group records. convert first
 * checks the monitor data header, the SPM port header and the split sampling headers, and returns
 * the pre-filled empty result when any of them is missing or failed. For each usable split header
 * it walks fixed-size regions laid end to end from that header's offset: target ports, initiator
 * ports, the WWN performance matrix, then the setting table. The WWN performance pass collects the
 * table indexes it accepts into a set, and the setting pass uses that set to choose which WWN
 * records to read, so the two must run in that order. The size of both port regions depends on the
 * current storage model's port count.
 */
package com.elbelio.exporttool.transport.converter.v1;

import com.elbelio.exporttool.logger.ExpLogger;
import com.elbelio.exporttool.message.Message;
import com.elbelio.exporttool.transport.converter.DataIdentifer;
import com.elbelio.exporttool.transport.converter.IMonitorDataConverter;
import com.elbelio.exporttool.transport.data.configinfo.IConfigrationInfo;
import com.elbelio.exporttool.transport.data.impl.v1.spminfofc.GroupInfoV1;
import com.elbelio.exporttool.transport.data.impl.v1.spminfofc.InitiatorPortV1;
import com.elbelio.exporttool.transport.data.impl.v1.spminfofc.SPMInfoFCV1;
import com.elbelio.exporttool.transport.data.impl.v1.spminfofc.SPMSettingInfoV1;
import com.elbelio.exporttool.transport.data.impl.v1.spminfofc.TargetPortV1;
import com.elbelio.exporttool.transport.data.impl.v1.spminfofc.WWNInfoV1;
import com.elbelio.exporttool.transport.data.impl.v1.spminfofc.WWNPerformanceInfo;
import com.elbelio.exporttool.transport.data.monitordataheader.IMonitorDataHeader;
import com.elbelio.exporttool.transport.data.monitordataheader.IMonitorDataHeaderData;
import com.elbelio.exporttool.transport.data.monitorheader.IMonitorHeader;
import com.elbelio.exporttool.transport.data.monitorsplitsampling.IMonitorSplitSamplingHeader;
import com.elbelio.exporttool.transport.data.monitorsplitsampling.IMonitorSplitSamplingHeaderData;
import com.elbelio.exporttool.transport.data.spminfofc.IGroupInfo;
import com.elbelio.exporttool.transport.data.spminfofc.IPort;
import com.elbelio.exporttool.transport.data.spminfofc.ISPMSettingInfo;
import com.elbelio.exporttool.transport.data.spminfofc.IWWNInfo;
import com.elbelio.exporttool.transport.data.spminfofc.IWWNPerformanceInfo;
import com.elbelio.exporttool.util.ByteUtils;
import com.elbelio.exporttool.util.StorageModel;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/*==============================================================================
功能描述：Converter by SPM Info V1
==============================================================================*/

public class SPMInfoFCConverterV1 implements IMonitorDataConverter<SPMInfoFCV1>
{

    /**监视数据类型名*/
    private static final String MONITOR_DATA_TYPE_NAME = "SPMInformation";


    
    /**
     * Byte sizes and counts of the fixed layout; together with the model's port count they give
     * every region offset used in convert and the helpers.
     */
    private static final int TARGET_PORT_HEADER_SIZE = 32;
    private static final int INITIATOR_PORT_HEADER_SIZE = 32;
    private static final int TARGET_PORT_INFO_SIZE = 80;
    private static final int INITIATOR_PORT_INFO_SIZE = 80;
    private static final int WWN_PORT_COUNT = 128;
    private static final int WWN_PERFORMANCE_INFO_SIZE = 32;
    /**
     * The WWN performance region is 128 port blocks of 32 entries of 32 bytes each, 128 * 32 * 32
     * = 131072 bytes, which is the step from wwnInfoOffset to spmInfoOffset.
     */
    private static final int WWN_PERFORMANCE_INFO_COUNT = 32;
    private static final int WWN_PERSONAL_INFO_SIZE = 80;
    /**
     * Slot count including slot 0; convertWWNInfos reads slots 1 to 2048, and the full count fixes
     * where the group table begins: 48 + 2049 * 80 = 163968 bytes past the setting region start.
     */
    private static final int WWN_PERSONAL_INFO_COUNT = 2049;
    private static final int GROUP_INFO_SIZE = 64;
    /**
     * Slot count including slot 0, which convertGroupInfos never reads; slots 1 to 512 are
     * decoded.
     */
    private static final int GROUP_INFO_COUNT = 513;

   
        
    /*=============================================================================
    功能描述：SPM情報(FC)をplotdumpデータから変換する
     */
    @Override
    public SPMInfoFCV1 convert(byte[] plotDumpData, IMonitorHeader header, IConfigrationInfo conf)
    {
        ExpLogger.debug("start");
        
        SPMInfoFCV1 info = new SPMInfoFCV1();
        ArrayList<IPort> targetPortList = new ArrayList<IPort>();
        ArrayList<IPort> initiatorPortList = new ArrayList<IPort>();
        ArrayList<IWWNPerformanceInfo> wwnPerformanceList = new ArrayList<IWWNPerformanceInfo>();
        SPMSettingInfoV1 spmSetting = new SPMSettingInfoV1();
        ArrayList<IGroupInfo> groupInfoList = new ArrayList<IGroupInfo>();
        ArrayList<IWWNInfo> wwnInfoList = new ArrayList<IWWNInfo>();
        
        // Empty lists and a zero table ID are installed up front so that every early return below
        // still gives the caller non-null lists to iterate.
        spmSetting.setGroupInfoList(groupInfoList);
        spmSetting.setWWNInfoList(wwnInfoList);
        spmSetting.setTableID(BigInteger.ZERO);
        
        info.setTargetPortList(targetPortList);
        info.setInitiatorPortList(initiatorPortList);
        info.setWWNPerformanceInfoList(wwnPerformanceList);
        info.setSPMSettingInfo(spmSetting);
        
        IMonitorDataHeader dataHeader = header.getMonitorDataHeader();
        
        // A missing data header and a missing SPM port header both log the same warning and hand
        // back the empty result.
        if(null == dataHeader)
        {
            ExpLogger.log(Message.TRANSPORT_WARN_7002, MONITOR_DATA_TYPE_NAME);
            ExpLogger.debug("finish");
            return info;
        }
        
        IMonitorDataHeaderData spmInfoHeader = dataHeader.getSPMInfoPortHeader();
        if (null == spmInfoHeader)
        {
            ExpLogger.log(Message.TRANSPORT_WARN_7002, MONITOR_DATA_TYPE_NAME);
            ExpLogger.debug("finish");
            return info;
        }
        

        /* サンプリング結果が0以外の場合は警告出力して戻る */
        if (spmInfoHeader.getSamplingResult() != 0x00L) 
        {
            ExpLogger.log(Message.TRANSPORT_WARN_7004, MONITOR_DATA_TYPE_NAME);     
            ExpLogger.debug("finish");
            return info;
        }
        
     
        // Even with a successful sampling result, the split headers are needed to locate the data;
        // without them nothing can be decoded.
        IMonitorSplitSamplingHeader splitHeader = header.getMonitoSplitSamplingHeader();
        if(null == splitHeader)
        {
            ExpLogger.log(Message.TRANSPORT_WARN_7003, MONITOR_DATA_TYPE_NAME);
            ExpLogger.debug("finish");
            return info;
        }
        
        List<IMonitorSplitSamplingHeaderData> spmInfoSplitHeaders =
            splitHeader.getSPMInfoFCHeaders();
        
        if (null == spmInfoSplitHeaders || 0 == spmInfoSplitHeaders.size() )
        {
            ExpLogger.log(Message.TRANSPORT_WARN_7003, MONITOR_DATA_TYPE_NAME);
            ExpLogger.debug("finish");
            return info;
        }
        
        // Read once here for the offset arithmetic; convertTargetPorts and convertInitiatorPorts
        // read it again themselves, so all three must see the same model for the regions to line
        // up.
        int maxPortCount = StorageModel.getCurrentStorageModel().getPortNum();
        
        /* 各ヘッダ情報毎の処理を実施する */
        for (IMonitorSplitSamplingHeaderData splitHeaderData : spmInfoSplitHeaders)
        {
            
            // A failed split sample is skipped with a warning instead of ending the conversion, so
            // later split headers are still processed.
            if(splitHeaderData.getSplitSamplingResult() != 0x00L)
            {
                ExpLogger.log(Message.TRANSPORT_WARN_7005, MONITOR_DATA_TYPE_NAME);
                continue;
            
            }
            /* 分割メータタイプ別処理呼び出し */
            if(!DataIdentifer.SPM_INFO_FC.
                isSplitIdentifer(splitHeaderData.getSplitSamplingDataIdentifer()))
            {
                ExpLogger.debug("Invalid identifier["
                    + splitHeaderData.getSplitSamplingDataIdentifer() + "]");
                continue;
            }
         
            // Offset and size arrive as long and are narrowed to int for array indexing; the size
            // is used here only to skip empty splits.
            int offset = (int) splitHeaderData.getSplitSamplingOffset();
            int validDataSize = (int) splitHeaderData.getSplitSamplingValidDataSize();

            if (0 == validDataSize )
            {
                ExpLogger.debug(MONITOR_DATA_TYPE_NAME + " validDataSize is 0");
                continue;
            }
            
            //target port
            int targetPortOffset = offset;

            // Each accepted split header replaces the lists set by any earlier one, so the
            // returned info reflects the last header that passes the checks.
            info.setTargetPortList(convertTargetPorts(plotDumpData, targetPortOffset));
            
            //initiator port
            int initiatorPortOffset = targetPortOffset + TARGET_PORT_HEADER_SIZE
                    + maxPortCount * TARGET_PORT_INFO_SIZE;

            // The initiator region begins after the target header and maxPortCount target records;
            // with 4 ports that is offset + 32 + 4 * 80 = offset + 352.
            info.setInitiatorPortList(convertInitiatorPorts(plotDumpData, initiatorPortOffset));
            
            /**
            WWN性能関連情報
             */
            //validSMWWNTableIndex是为了得到有效的WWN個別情報
            Set<Integer> validSMWWNTableIndex = new HashSet<Integer>();
            
            // The WWN performance matrix follows the initiator header and records, the same 32 +
            // maxPortCount * 80 step as for the target region.
            int wwnInfoOffset = initiatorPortOffset + INITIATOR_PORT_HEADER_SIZE
                    + maxPortCount * INITIATOR_PORT_INFO_SIZE;
            // Fills validSMWWNTableIndex as a side effect; a fresh set per split header keeps
            // indexes from one split out of the next.
            info.setWWNPerformanceInfoList(
                    convertWWNPerformanceInfos(plotDumpData, wwnInfoOffset, validSMWWNTableIndex));
            
            /**
            SPM 設定情報
             */
            int spmInfoOffset = wwnInfoOffset + WWN_PERFORMANCE_INFO_SIZE * WWN_PERFORMANCE_INFO_COUNT
                    * WWN_PORT_COUNT;
            // Must run after the performance pass because it reads the set that pass filled; an
            // empty set yields an empty WWN list, but the group list is still read.
            info.setSPMSettingInfo(convertSPMSettingInfo(plotDumpData, 
                    spmInfoOffset, validSMWWNTableIndex));

        }
        ExpLogger.debug("finish");
        return info;
    }


    /**
     * ターゲットポート情報を変換する
     *
     * @param plotDumpData plotdumpデータ
     * @param offset　　オフセット
     * @return　　ターゲットポートリスト
     */
    private List<IPort> convertTargetPorts(byte[] plotDumpData, int offset)
    {

        List<IPort> targetPorts = new ArrayList<IPort>();
        
        int maxPortCount = StorageModel.getCurrentStorageModel().getPortNum();
            
        for (int target = 0; target < maxPortCount; target++)
        {
            // Record i starts at offset + 32 + 80 * i; the port number is read at +0 and the valid
            // flag at +1, then cumulative IOPS at +24, transfer at +40 and response time at +64.
            int targetPortOffset = offset + TARGET_PORT_HEADER_SIZE + TARGET_PORT_INFO_SIZE * target;
            TargetPortV1 targetPort = new TargetPortV1(); 
            short infovalidflag = ByteUtils.readShort1(plotDumpData, targetPortOffset + 1);
            
            // Records with a zero flag are dropped entirely, so the list can be shorter than the
            // model's port count and a list position does not equal a port slot.
            if(infovalidflag == 0)
            {
                //infoValidFlg非0才取
                continue;
            }
            short portNumber = ByteUtils.readShort1(plotDumpData, targetPortOffset + 0);
            //端口号超过127时跳过
            if(portNumber > 0x007F)
            {
                continue;
            }
            
            long iopsCum = ByteUtils.readLong(plotDumpData, targetPortOffset + 24);
            long transferCum = ByteUtils.readLong(plotDumpData, targetPortOffset + 40);
            BigInteger responseTimeCum = ByteUtils.readBigInt(plotDumpData, targetPortOffset + 64);
            
            targetPort.setPortNumber(portNumber);
            targetPort.setInfoValidFlag(infovalidflag);
            targetPort.setIOPSCumlativeValue(iopsCum);
            targetPort.setTarnsferCumlativeValue(transferCum);
            targetPort.setResponseTimeCumulativeValue(responseTimeCum);
            targetPorts.add(targetPort);

        }
        
        return targetPorts;
    }

    /**
     * イニシエーターポート情報を変換する
     *
     * @param plotDumpData plotdumpデータ
     * @param offset　　オフセット
     * @return　　イニシエーターポートリスト
     */
    private List<IPort> convertInitiatorPorts(byte[] plotDumpData, int offset)
    {
        List<IPort> initiatorPorts = new ArrayList<IPort>();
        
        int maxPortCount = StorageModel.getCurrentStorageModel().getPortNum();
        
        for (int initiator = 0; initiator < maxPortCount; initiator++)
        {
            // Same layout and filtering as convertTargetPorts, applied to the initiator region;
            // only the setter names on InitiatorPortV1 differ.
            int initiatorPortOffset = offset + INITIATOR_PORT_HEADER_SIZE
                    + INITIATOR_PORT_INFO_SIZE * initiator;
            InitiatorPortV1 initiatorPort = new InitiatorPortV1();
            
            short infovalidflag = ByteUtils.readShort1(plotDumpData, initiatorPortOffset + 1);
            
            if(infovalidflag == 0)
            {
                //infoValidFlg非0才取
                continue;
            }
            short portNumber = ByteUtils.readShort1(plotDumpData, initiatorPortOffset + 0);
            //端口号超过127时跳过
            if(portNumber > 0x007F)
            {
                continue;
            }
            
            long iopsCum = ByteUtils.readLong(plotDumpData, initiatorPortOffset + 24);
            long transferCum = ByteUtils.readLong(plotDumpData, initiatorPortOffset + 40);
            BigInteger responseTimeCum = 
                    ByteUtils.readBigInt(plotDumpData, initiatorPortOffset + 64);
            
            initiatorPort.setPortNumber(portNumber);
            initiatorPort.setInfoValidFlag(infovalidflag);
            initiatorPort.setIOPSCumulativeValue(iopsCum);
            initiatorPort.setTransferCumulativeValue(transferCum);
            initiatorPort.setResponseTimeCumulativeValue(responseTimeCum);
            initiatorPorts.add(initiatorPort);
        }

        return initiatorPorts;
    }

    /**
     * WWN性能情報を変換する
     *
     * @param plotDumpData plotdumpデータ
     * @param offset　　　オフセット
     * @param validSMWWNTableIndex　　WWN個別情報テーブルインデクス
     * @return　　　WWN性能情報リスト
     */
    private List<IWWNPerformanceInfo> convertWWNPerformanceInfos(byte[] plotDumpData, int offset,
            Set<Integer> validSMWWNTableIndex)
    {
        List<IWWNPerformanceInfo> wwnPerformanceInfos = new ArrayList<IWWNPerformanceInfo>();

        // Scans all 128 * 32 = 4096 fixed slots whatever the model's port count; entry (p, w)
        // starts at offset + 1024 * p + 32 * w, so port block 2, entry 3 starts at offset + 2144.
        for (int port = 0; port < WWN_PORT_COUNT; port++)
        {
            int portOffset = offset + WWN_PERFORMANCE_INFO_SIZE * WWN_PERFORMANCE_INFO_COUNT
                    * port;
            
            for (int wwn = 0; wwn < WWN_PERFORMANCE_INFO_COUNT; wwn++)
            {
                int wwnPerfomanceOffset = portOffset + WWN_PERFORMANCE_INFO_SIZE
                        * wwn;
                
                WWNPerformanceInfo wwnPerformanceInfo = new WWNPerformanceInfo();
                
                short portNumber = ByteUtils.readShort1(plotDumpData, wwnPerfomanceOffset + 0);
                
                //端口号超过127时跳过
                if(portNumber > 0x007F)
                {
                    continue;
                }
                
                // The table index read at +2 links this entry to a WWN record in the setting
                // table.
                int smWWNTableIndex = ByteUtils.readInt(plotDumpData, wwnPerfomanceOffset + 2);
                
                /**
                   SM_WWN个别信息索引非0且 ≦ 2049 才使用以下数据
                 */
                if(smWWNTableIndex == 0x00000000 || smWWNTableIndex > 0x00000801)
                {
                    continue;
                }
                
                long iopsCum = ByteUtils.readLong(plotDumpData, wwnPerfomanceOffset + 4);
                long transferCum = ByteUtils.readLong(plotDumpData, wwnPerfomanceOffset + 8);
                
                BigInteger responseTimeCum = ByteUtils.readBigInt(plotDumpData, wwnPerfomanceOffset + 16);
                
                wwnPerformanceInfo.setPortNumber(portNumber);
                wwnPerformanceInfo.setSMWWNTableIndex(smWWNTableIndex);
                // Only entries passing both checks add their index to the shared set; the same
                // index seen under several ports is one set member, so its WWN record is decoded
                // once.
                validSMWWNTableIndex.add(smWWNTableIndex);
                
                wwnPerformanceInfo.setIOPSCumulativeValue(iopsCum);
                wwnPerformanceInfo.setTransferCumulativeValue(transferCum);
                wwnPerformanceInfo.setResponseTimeCumulativeValue(responseTimeCum);
                wwnPerformanceInfos.add(wwnPerformanceInfo);
            }

        }

        return wwnPerformanceInfos;
    }

    /**
     * SPM設定情報を変換する
     *
     * @param plotDumpData plotdumpデータ
     * @param offset　　　　オフセット
     * @param validSMWWNTableIndex　　　WWN個別情報テーブルインデクス
     * @return SPM性能設定情報
     */
    private ISPMSettingInfo convertSPMSettingInfo(byte[] plotDumpData, int offset,
            Set<Integer> validSMWWNTableIndex)
    {
        SPMSettingInfoV1 spmsettingInfo = new SPMSettingInfoV1();
        
        // The table ID is read from the start of the setting region; WWN records begin 48 bytes
        // in.
        BigInteger tableID = ByteUtils.readBigInt(plotDumpData, offset + 0);

        List<IWWNInfo>  wwnInfos = convertWWNInfos(plotDumpData, offset + 48, validSMWWNTableIndex);
        
        // 163968 equals 48 + 2049 * 80, the end of the WWN record table, so group records start
        // right after the last WWN slot.
        List<IGroupInfo> groupInfos = convertGroupInfos(plotDumpData, offset + 163968);
        
        spmsettingInfo.setTableID(tableID);
        spmsettingInfo.setWWNInfoList(wwnInfos);
        spmsettingInfo.setGroupInfoList(groupInfos);
        return spmsettingInfo;
    }

    /**
     * WWN個別情報変換する
     *
     * @param plotDumpData plotdumpデータ
     * @param offset　　　　オフセット
     * @param validSMWWNTableIndex　　　WWN個別情報テーブルインデクス
     * @return　WWN個別情報リスト
     */
    private List<IWWNInfo> convertWWNInfos(byte[] plotDumpData, int offset, 
            Set<Integer> validSMWWNTableIndex)
    {
        List<IWWNInfo> wwnInfos = new ArrayList<IWWNInfo>();
        // Slot 0 is never read, but its 80 bytes still count in the position, so record n starts
        // at offset + 80 * n; index 5, for example, starts at offset + 400.
        for (int wwn = 1; wwn < WWN_PERSONAL_INFO_COUNT; wwn++)
        {
            /**
            只处理WWN性能情报中出现的索引
             */
            if (!validSMWWNTableIndex.contains(wwn))
            {
                continue;
            }
            
            int wwnOffset = offset + WWN_PERSONAL_INFO_SIZE * wwn;
            
            WWNInfoV1 wwnInfo = new WWNInfoV1();
            
            // Record fields: WWN in the first 8 bytes, nickname in the next 64, group index at +72
            // and setting flag at +74.
            short settingvalidFlag = ByteUtils.readShort1(plotDumpData, wwnOffset + 74);
            String wwnString =ByteUtils.readWWNForSPM(plotDumpData, wwnOffset, 8);
            
            String nickName = ByteUtils.readStringForSPM(plotDumpData, wwnOffset + 8, 64);
            
            int groupindex = ByteUtils.readInt(plotDumpData, wwnOffset + 72);

            // A group index of 0 or above 513 drops the whole record, even though its index came
            // from an accepted performance entry.
            if(groupindex == 0x00000000 || groupindex > 0x00000201)
            {
                continue;
            }
            
            wwnInfo.setWWNIndex(wwn);
            wwnInfo.setWWN(wwnString);
            // Characters outside printable ASCII 0x20 to 0x7E are removed, so a nickname read as
            // "HOST1" followed by NUL padding becomes "HOST1".
            nickName = nickName.replaceAll("[^\\x20-\\x7E]", ""); 
            wwnInfo.setNickName(nickName);
            wwnInfo.setGroupIndex(groupindex);
            wwnInfo.setSettingValidFlag(settingvalidFlag);
            wwnInfos.add(wwnInfo);
        }
        return wwnInfos;
    }

    /**
     * グループ情報を変換する
     *
     * @param plotDumpData plotdumpデータ
     * @param offset　　　　オフセット
     * @return　グループ情報リスト
     */
    private List<IGroupInfo> convertGroupInfos(byte[] plotDumpData, int offset)
    {
        List<IGroupInfo> groupInfos = new ArrayList<IGroupInfo>();
        // Every slot 1 to 512 is emitted, even when its name is blank after filtering, so the list
        // always has 512 entries and list position p holds group index p + 1.
        for (int group = 1; group < GROUP_INFO_COUNT; group++)
        {
            int groupOffset = offset + GROUP_INFO_SIZE * group;
            
            GroupInfoV1 groupInfo = new GroupInfoV1();
            
            // The whole 64-byte record is the name; the same printable-ASCII filter as for WWN
            // nicknames is applied.
            String groupName = ByteUtils.readStringForSPM(plotDumpData, groupOffset, GROUP_INFO_SIZE);
            groupName = groupName.replaceAll("[^\\x20-\\x7E]", ""); 

            groupInfo.setGroupIndex(group);
            groupInfo.setGroupName(groupName);
           
            groupInfos.add(groupInfo);
        }
        
        return groupInfos;
    }
    
}
