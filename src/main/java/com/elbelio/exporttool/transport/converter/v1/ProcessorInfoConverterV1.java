/*
 * Decodes the processor-information section of a monitor dump into a ProcessorInfoV1. convert
 * checks the monitor data header, the processor-info header and the split sampling headers, and
 * returns empty lists with a warning when any is missing or failed. For each usable split header
 * it reads a block of per-MP work records at that header's offset, then the per-MP owner work
 * records that follow, each holding up to 100 device entries. The MP count from the current
 * StorageModel sizes every block, and the helpers share the fixed record sizes declared at the
 * top.
 */
package com.elbelio.exporttool.transport.converter.v1;

import com.elbelio.exporttool.logger.ExpLogger;
import com.elbelio.exporttool.message.Message;
import com.elbelio.exporttool.transport.converter.DataIdentifer;
import com.elbelio.exporttool.transport.converter.IMonitorDataConverter;
import com.elbelio.exporttool.transport.data.configinfo.IConfigrationInfo;
import com.elbelio.exporttool.transport.data.impl.v1.processorinfo.DeviceInfoV1;
import com.elbelio.exporttool.transport.data.impl.v1.processorinfo.MPWorkInfoV1;
import com.elbelio.exporttool.transport.data.impl.v1.processorinfo.OwnerWorkInfoV1;
import com.elbelio.exporttool.transport.data.impl.v1.processorinfo.ProcessorInfoV1;
import com.elbelio.exporttool.transport.data.monitordataheader.IMonitorDataHeader;
import com.elbelio.exporttool.transport.data.monitordataheader.IMonitorDataHeaderData;
import com.elbelio.exporttool.transport.data.monitorheader.IMonitorHeader;
import com.elbelio.exporttool.transport.data.monitorsplitsampling.IMonitorSplitSamplingHeader;
import com.elbelio.exporttool.transport.data.monitorsplitsampling.IMonitorSplitSamplingHeaderData;
import com.elbelio.exporttool.transport.data.processorinfo.IDeviceInfo;
import com.elbelio.exporttool.transport.data.processorinfo.IMPWorkInfo;
import com.elbelio.exporttool.transport.data.processorinfo.IOwnerWorkInfo;
import com.elbelio.exporttool.util.ByteUtils;
import com.elbelio.exporttool.util.StorageModel;

import java.util.ArrayList;
import java.util.List;

/**
 * ProcessorInfoの変換処理<br>
 * 
 */
public class ProcessorInfoConverterV1 implements IMonitorDataConverter<ProcessorInfoV1> {

    /**
     * Label passed with every warning so the log names which monitor data type was skipped.
     */
    private static final String MONITOR_DATA_TYPE_NAME = "ProcessorInformation";

    /**
     * Byte length of one MP work record; only eight fields spaced four bytes apart, from 0 to 28,
     * are read from it.
     */
    private static final int                    MP_WORK_INFO_SIZE             = 40;
    /**
     * Byte length of one owner work record: a 16-byte head followed by room for 100 device entries
     * of 16 bytes, 16 + 100 × 16 = 1616.
     */
    private static final int                    OWNER_WORK_INFO_SIZE          = 1616;
    /**
     * Byte length of one device entry inside an owner work record.
     */
    private static final int                    DEVICE_INFO_SIZE              = 16;
    
    /**
     * プロセス情報の変換を行う
     * 
     * @param plotDumpData プロセス情報のバイナリデータ
     * @param header モニタデータ共通ヘッダ
     * @param conf 構成情報データ
     * @return プロセス情報の変換後のデータ
     */    
    @Override
    public ProcessorInfoV1 convert(byte[] plotDumpData, IMonitorHeader header, IConfigrationInfo conf) {
        ExpLogger.debug("start");
        
        // The lists start empty so every early return below still yields an object whose lists are
        // not null.
        ProcessorInfoV1 info = new ProcessorInfoV1();
        info.setMpWorkInfoList(new ArrayList<IMPWorkInfo>());
        info.setOwnerWorkInfoList(new ArrayList<IOwnerWorkInfo>());
     
        //サンプリングヘッダの存在チェック
        //プロセッサヘッダの存在チェック
        IMonitorDataHeader dataHeader = header.getMonitorDataHeader();
        // A missing header is not reported to the caller as an error: the warning is logged and
        // the empty result returned.
        if (dataHeader == null) {
            ExpLogger.log(Message.TRANSPORT_WARN_7002, MONITOR_DATA_TYPE_NAME);
            ExpLogger.debug("finish");
            return info;
         }
        IMonitorDataHeaderData processorInfoHeader = dataHeader.getProcessorInfoHeader();
        if (processorInfoHeader == null) {
            ExpLogger.log(Message.TRANSPORT_WARN_7002, MONITOR_DATA_TYPE_NAME);
            ExpLogger.debug("finish");
            return info;
        }
     
        //サンプリング結果  
        if (processorInfoHeader.getSamplingResult() != 0){
            // A nonzero sampling result means sampling for this data type failed, so nothing in
            // the dump is read.
            ExpLogger.log(Message.TRANSPORT_WARN_7004, MONITOR_DATA_TYPE_NAME);
            ExpLogger.debug("finish");
            return info;
        }
        
        //分割サンプリングヘッダのチェック
        //プロセス情報ヘッダの存在チェック
        IMonitorSplitSamplingHeader splitHeader = header.getMonitoSplitSamplingHeader();
        // Split headers carry the offsets into plotDumpData; without them there is nowhere to read
        // from.
        if (splitHeader == null) {
            ExpLogger.log(Message.TRANSPORT_WARN_7003, MONITOR_DATA_TYPE_NAME);
            ExpLogger.debug("finish");
            return info;
        }
        
        List<IMonitorSplitSamplingHeaderData> processorInfoSplitHeaders = splitHeader.getProcessorInfoHeaders();
        // Null and empty lists are treated alike.
        if (processorInfoSplitHeaders == null || processorInfoSplitHeaders.size()==0){
            ExpLogger.log(Message.TRANSPORT_WARN_7003, MONITOR_DATA_TYPE_NAME);
            ExpLogger.debug("finish");
            return info;
        }   
        
        // Read here to place the owner block after the MP block; the helpers read the same value
        // to bound their loops, so both must agree for the offsets to line up.
        int maxMPCount = StorageModel.getCurrentStorageModel().getMpNum();
        // 分割サンプリングヘッダの本数分ループする
        for (IMonitorSplitSamplingHeaderData processorInfo : processorInfoSplitHeaders) {

            // A failed split sample is skipped with a warning, while the other skip conditions
            // below only log at debug level.
            if (processorInfo.getSplitSamplingResult() != 0) {
                ExpLogger.log(Message.TRANSPORT_WARN_7005,
                        MONITOR_DATA_TYPE_NAME);
                continue;
            }
            //プロセスヘッダの識別名チェック
            if (!DataIdentifer.PROCESSOR_INFO.isSplitIdentifer(processorInfo.getSplitSamplingDataIdentifer())){
                    // Splits whose identifier does not belong to processor information are skipped
                    // without touching the data.
                    ExpLogger.debug("Invalid identifier[" + processorInfo.getSplitSamplingDataIdentifer() +"]");
                    continue;
            }
            //有効データサイズチェック
            int offset = (int)processorInfo.getSplitSamplingOffset();
            // A zero valid size means the split carries no data, so its offset is never read from.
            int validDataSize = (int) processorInfo.getSplitSamplingValidDataSize();
            if (validDataSize == 0){
                    ExpLogger.debug(MONITOR_DATA_TYPE_NAME+" validDataSize is 0");
                    continue;
            }
            
            
            
            //MP Work Information
            info.setMpWorkInfoList(convertMPWorkinfo(plotDumpData,offset));
     
            //Owner Work Information (MP Specific)
            int ownershipOffset = offset + MP_WORK_INFO_SIZE * maxMPCount;
            // The owner block starts right after all MP work records: with 4 MPs and an offset of
            // 100, MP records span 100 to 259 and owner records start at 260. Both setters replace
            // the lists, so when several split headers pass the checks, the last one decides the
            // result.
            info.setOwnerWorkInfoList(convertOwnerWorkinfo(plotDumpData,ownershipOffset));
           
        }
          
        ExpLogger.debug("finish");
        return info;
    }

    /**
     * MPWorkInfoのデータに変換する
     * @param plotDumpData バイナリデータ
     * @param firstOffset MP Work Info ヘッダの開始オフセット位置
     * @return MPWorkInfoリスト
     */
    private List<IMPWorkInfo> convertMPWorkinfo(byte[] plotDumpData,int firstOffset){
        List<IMPWorkInfo> mpworkinfos = new ArrayList<IMPWorkInfo>();
        //storgemodelからMPの本数を取得する
        int maxMPCount = StorageModel.getCurrentStorageModel().getMpNum();
        for (int mp = 0; mp < maxMPCount; mp++) {
            MPWorkInfoV1 mpworkinfo = null;
            // Record for MP number mp; for example mp 2 with firstOffset 100 starts at 180.
            int offset = firstOffset + MP_WORK_INFO_SIZE * mp;
            // MP Work Information
            long measuringTime = ByteUtils.readLong(plotDumpData, offset + 0);
            long opentargetport = ByteUtils.readLong(plotDumpData, offset + 4);
            long openinitiatorport = ByteUtils.readLong(plotDumpData, offset + 8);
            long openexternalport = ByteUtils.readLong(plotDumpData, offset + 12);
            long mftargetport = ByteUtils.readLong(plotDumpData, offset + 16);
            long mfexternalport = ByteUtils.readLong(plotDumpData, offset + 20);
            long dkaport = ByteUtils.readLong(plotDumpData, offset + 24);
            long async = ByteUtils.readLong(plotDumpData, offset + 28);

            mpworkinfo = new MPWorkInfoV1();
            // The loop index is the MP number, so numbers stay tied to record position even when
            // records are dropped below.
            mpworkinfo.setMPNumber(mp);
            mpworkinfo.setMeasuringTime(measuringTime);
            mpworkinfo.setOpenTargetPort(opentargetport);
            mpworkinfo.setOpenInitiatorPort(openinitiatorport);
            mpworkinfo.setOpenExternalPort(openexternalport);
            mpworkinfo.setMFTargetPort(mftargetport);
            mpworkinfo.setMFExternalPort(mfexternalport);
            mpworkinfo.setDKAPort(dkaport);
            mpworkinfo.setAsync(async);

            // Only records for which isMPImpl reports true are kept; the others are read but
            // discarded.
            if (mpworkinfo.isMPImpl()){
                mpworkinfos.add(mpworkinfo);
            }
        }
      
        return mpworkinfos;
    }
    
    
    /**
     * OwnerWorkInfo情報をListに変換する
     * 
     * @param plotDumpData プロセス情報のバイナリデータ
     * @param firstOffset Owner Work Info ヘッダの開始オフセット位置
     * @return OwnerWorkInfoリスト
     */
    private List<IOwnerWorkInfo> convertOwnerWorkinfo(byte[] plotDumpData,int firstOffset){
        List<IOwnerWorkInfo> ownerworkInfo = new ArrayList<IOwnerWorkInfo>();

        // storagemodelからMPの本数を取得する
        int maxMPCount = StorageModel.getCurrentStorageModel().getMpNum();
        for (int ownerWorkInfo = 0; ownerWorkInfo < maxMPCount; ownerWorkInfo++) {
            // Owner record for MP number ownerWorkInfo; for example index 1 starts 1616 bytes
            // after firstOffset.
            int offset = firstOffset + OWNER_WORK_INFO_SIZE * ownerWorkInfo;
            OwnerWorkInfoV1 mpOwnerWorkInfo = new OwnerWorkInfoV1();

            // OWNER WORK INFORMATION構造体
            long miclow = ByteUtils.readLong(plotDumpData, offset + 0);
            // The sampling count says how many 16-byte device entries follow the 16-byte head of
            // this record.
            long samplingCount = ByteUtils.readLong(plotDumpData, offset + 4);

            // A count above 100 would run past the 1616-byte record into the next MP's data, so
            // such a record is dropped entirely.
            if (samplingCount <= 100) {
                List<IDeviceInfo> deviceInfos = convertDeviceInfo(plotDumpData,
                        offset + 16, (int) samplingCount);
                // The loop index is used as the MP number, matching the numbering in
                // convertMPWorkinfo.
                mpOwnerWorkInfo.setMPNumber(ownerWorkInfo);
                mpOwnerWorkInfo.setMeasuringTime(miclow);
                mpOwnerWorkInfo.setSamplingCount(samplingCount);
                mpOwnerWorkInfo.setDeviceInfoList(deviceInfos);

                if (mpOwnerWorkInfo.isMPImpl()) {
                    ownerworkInfo.add(mpOwnerWorkInfo);
                }
            }
        }
        // May be empty when no MP record passes the checks.
        return ownerworkInfo;
        
    }
    
    /**
     * MP内の情報をListに変換する
     * @param plotDumpData バイナリデータ
     * @param firstOffset  Device Info ヘッダの開始オフセット位置
     * @param max サンプリングカウント数
     * @return DeviceInfoリスト
     */
    private  List<IDeviceInfo> convertDeviceInfo(byte[] plotDumpData,int firstOffset,int max){
        List<IDeviceInfo> deviceInfos = new ArrayList<IDeviceInfo>();

        // max comes from the sampling count, already limited to 100 by the caller.
        for (int deviceinfo = 0; deviceinfo < max; deviceinfo++) {
            // Entry k starts 16·k bytes in; for example entry 3 starts at firstOffset + 48.
            int offset = firstOffset + DEVICE_INFO_SIZE * deviceinfo;
            DeviceInfoV1 deviceInfo = new DeviceInfoV1();
            // Port type and ownership are read at bytes 0 and 1, the device number at 4 and the
            // time value at 8.
            short portType = ByteUtils.readShort1(plotDumpData, offset + 0);
            short ownership = ByteUtils.readShort1(plotDumpData, offset + 1);
            long devicenumber = ByteUtils.readLong(plotDumpData, offset + 4);
            long miclow = ByteUtils.readLong(plotDumpData, offset + 8);

            // 所有種別ごとのデバイス番号の上限を超えるものは読み飛ばす
            if (ownership == 0 && devicenumber > 65535) {
                continue;
            } else if (ownership == 1 && devicenumber > 255) {
                continue;
            } else if (ownership == 2 && devicenumber > 65535) {
                continue;
            }

            deviceInfo.setPortType(portType);
            deviceInfo.setOwnership(ownership);
            deviceInfo.setDeviceNumber(devicenumber);
            deviceInfo.setUptime(miclow);

            // Entries are kept only when isMPImpl reports true.
            if (deviceInfo.isMPImpl()) {
                deviceInfos.add(deviceInfo);
            }
        }

        // After filtering the list may be shorter than max, or empty.
        return deviceInfos;
        
    }
    

}
