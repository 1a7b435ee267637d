/*
 * Parses the front-end port statistics out of a dump byte array into a FrontendInfoPortV1 that
 * holds a target-port list and an initiator-port list. convert first checks a chain of headers:
 * the monitor data header, the frontend data header and its sampling result, the split sampling
 * header, and the first split entry's result, identifier and valid size. If any check fails, it
 * logs a message and returns the object with both lists still empty. Otherwise it reads two blocks
 * of the same shape, target then initiator, starting at the split offset. Each block has a header
 * that carries a MIC high value, followed by one fixed-size record per port, and the port count
 * comes from the current StorageModel.
 */
package com.elbelio.exporttool.transport.converter.v1;

import com.elbelio.exporttool.logger.ExpLogger;
import com.elbelio.exporttool.message.Message;
import com.elbelio.exporttool.transport.converter.DataIdentifer;
import com.elbelio.exporttool.transport.converter.IMonitorDataConverter;
import com.elbelio.exporttool.transport.data.configinfo.IConfigrationInfo;
import com.elbelio.exporttool.transport.data.frontendinfo.IInitiatorPortInfo;
import com.elbelio.exporttool.transport.data.frontendinfo.ITargetPortInfo;
import com.elbelio.exporttool.transport.data.impl.v1.FrontendInfoPortV1;
import com.elbelio.exporttool.transport.data.impl.v1.frontendinfo.InitiatorPortInfo;
import com.elbelio.exporttool.transport.data.impl.v1.frontendinfo.TargetPortInfo;
import com.elbelio.exporttool.transport.data.monitordataheader.IMonitorDataHeader;
import com.elbelio.exporttool.transport.data.monitordataheader.IMonitorDataHeaderData;
import com.elbelio.exporttool.transport.data.monitorheader.IMonitorHeader;
import com.elbelio.exporttool.transport.data.monitorsplitsampling.IMonitorSplitSamplingHeader;
import com.elbelio.exporttool.transport.data.monitorsplitsampling.IMonitorSplitSamplingHeaderData;
import com.elbelio.exporttool.util.ByteUtils;
import com.elbelio.exporttool.util.StorageModel;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * V1Version用のFrontendInfoPortデータコンバータ
 * </p>
 */
public class FrontendInfoPortConveterV1 implements IMonitorDataConverter<FrontendInfoPortV1> {

    /**
     * <p>
     * 監視データタイプ名
     * </p>
     */
    private static final String MONITOR_DATA_TYPE_NAME = "FrontendInformation";

    /**
     * Size of the header in front of each port-record block. It is skipped twice: once before the
     * target records and once more before the initiator records.
     */
    private static final int HEADER_SIZE = 32;
    /**
     * Stride between port records. The fields read sit at record offsets 0 to 55; bytes 12 to 15,
     * 28 to 31 and 56 to 63 are never read.
     */
    private static final int PORT_INFO_SIZE = 64;
    /**
     * Position of the MIC high value inside each block header, relative to the start of that
     * block.
     */
    private static final int MICHIGH_OFF = 16;

    /**
     * Requires a non-null header, because its accessors are called without a check; plotDumpData
     * must be long enough for both blocks at the split offset, or the reads go past the end.
     */
    @Override
    public FrontendInfoPortV1 convert(byte[] plotDumpData, IMonitorHeader header, IConfigrationInfo conf) {
        ExpLogger.debug("start");

        FrontendInfoPortV1 info = new FrontendInfoPortV1();

        ArrayList<ITargetPortInfo> targetList = new ArrayList<>();
        ArrayList<IInitiatorPortInfo> initiatorList = new ArrayList<>();

        // The lists are attached before any validation, so every early return hands back non-null,
        // empty target and initiator lists.
        info.setTargetPortInfos(targetList);
        info.setInitiatorPortInfos(initiatorList);

        IMonitorDataHeader dataHeader = header.getMonitorDataHeader();
        if (dataHeader == null) {
            ExpLogger.log(Message.TRANSPORT_WARN_7002, MONITOR_DATA_TYPE_NAME);
            ExpLogger.debug("finish");
            return info;
        }

        IMonitorDataHeaderData frontendDataHeader = dataHeader.getFrontendInfoPortHeader();
        if (frontendDataHeader == null) {
            ExpLogger.log(Message.TRANSPORT_WARN_7002, MONITOR_DATA_TYPE_NAME);
            ExpLogger.debug("finish");
            return info;
        }
        // Any nonzero sampling result marks this data type as not sampled, and it returns with
        // empty lists.
        if (frontendDataHeader.getSamplingResult() != 0) {
            ExpLogger.log(Message.TRANSPORT_WARN_7004, MONITOR_DATA_TYPE_NAME);
            ExpLogger.debug("finish");
            return info;
        }
        IMonitorSplitSamplingHeader splitHeader = header.getMonitoSplitSamplingHeader();
        if (splitHeader == null) {
            ExpLogger.log(Message.TRANSPORT_WARN_7003, MONITOR_DATA_TYPE_NAME);
            ExpLogger.debug("finish");
            return info;
        }

        List<IMonitorSplitSamplingHeaderData> frontSplitHeaders = splitHeader.getFrontendInfoHeaders();
        // A missing list and an empty list are treated alike and log the same warning.
        if (frontSplitHeaders == null || frontSplitHeaders.size() == 0) {
            ExpLogger.log(Message.TRANSPORT_WARN_7003, MONITOR_DATA_TYPE_NAME);
            ExpLogger.debug("finish");
            return info;
        }

        // Only the first split entry is examined; any further entries in the list are ignored by
        // this converter.
        if (frontSplitHeaders.get(0).getSplitSamplingResult() != 0) {
            ExpLogger.log(Message.TRANSPORT_WARN_7005, MONITOR_DATA_TYPE_NAME);
            ExpLogger.debug("finish");
            return info;
        }
        // A wrong identifier is not treated as a warning: only a debug line is written, and the
        // result stays empty.
        if (!DataIdentifer.FRONTEND_INFO_PORT.isSplitIdentifer(frontSplitHeaders.get(0).getSplitSamplingDataIdentifer())) {
            // IDが一致しない場合はデバッグログを出してフロントエンド情報なしとする
            ExpLogger.debug("Invalid identifier[" + frontSplitHeaders.get(0).getSplitSamplingDataIdentifer() + "]");
            ExpLogger.debug("finish");
            return info;
        }
        // 保存用インデックス
        int index = 0;
        // The split offset is the absolute byte position of the target block inside plotDumpData;
        // below it is narrowed to int for array indexing.
        long offset = frontSplitHeaders.get(0).getSplitSamplingOffset();

        // michigh(32bit)を取得
        long micHigh = ByteUtils.readLong(plotDumpData, (int)offset + MICHIGH_OFF);

        // The valid size is only tested for zero; it is never compared with the byte length that
        // maxPortCount implies.
        long validDataSize = frontSplitHeaders.get(0).getSplitSamplingValidDataSize();
        if (validDataSize == 0) {
            ExpLogger.debug("FrontendInformation validDataSize is 0");
            ExpLogger.debug("finish");
            return info;
        }

        // One block spans HEADER_SIZE + PORT_INFO_SIZE * maxPortCount bytes. For example, with 32
        // ports it spans 32 + 2048 = 2080 bytes, so the whole area read is 4160 bytes.
        int maxPortCount = StorageModel.getCurrentStorageModel().getPortNum();
        for (index = 0; index < maxPortCount; index++) {
            // Record start for target port index. For example, with offset 1000 and index 3, off =
            // 1000 + 32 + 192 = 1224, so Total IO is read at 1224 and Total Response at 1256.
            int off = (int)offset + HEADER_SIZE + PORT_INFO_SIZE * index;
            // Port IO
            // Total IO(32bit)
            long totalIO = ByteUtils.readLong(plotDumpData, off + 0);
            // Input IO(32bit)
            long inputIO = ByteUtils.readLong(plotDumpData, off + 4);
            // Output IO(32bit)
            long outputIO = ByteUtils.readLong(plotDumpData, off + 8);
            // Port Data Transfer Rate
            // Total Transfer(32bit)
            long totalTransfer = ByteUtils.readLong(plotDumpData, off + 16);
            // Input Transfer(32bit)
            long inputTransfer = ByteUtils.readLong(plotDumpData, off + 20);
            // Output Transfer(32bit)
            long outputTransfer = ByteUtils.readLong(plotDumpData, off + 24);
            // Port Response Time
            // Total Response(64bit)
            BigInteger totalResponse = ByteUtils.readBigInt(plotDumpData, off + 32);
            // Input Response(64bit)
            BigInteger inputResponse = ByteUtils.readBigInt(plotDumpData, off + 40);
            // Output Response(64bit)
            BigInteger outputResponse = ByteUtils.readBigInt(plotDumpData, off + 48);

            // Every target record gets the same micHigh, the one read from the target block
            // header.
            TargetPortInfo target = new TargetPortInfo();
            target.setMICHigh(micHigh);
            target.setTotalIO(totalIO);
            target.setInputIO(inputIO);
            target.setOutputIO(outputIO);
            target.setTotalTransfer(totalTransfer);
            target.setInputTransfer(inputTransfer);
            target.setOutputTransfer(outputTransfer);
            target.setTotalResponse(totalResponse);
            target.setInputResponse(inputResponse);
            target.setOutputResponse(outputResponse);

            targetList.add(target);
        }

        // micHigh is reloaded from the initiator block header, which directly follows the last
        // target record. For example, with offset 1000 and 32 ports it is read at 1000 + 32 + 2048
        // + 16 = 3096.
        micHigh = ByteUtils.readLong(plotDumpData,
                (int)offset + HEADER_SIZE + (PORT_INFO_SIZE * maxPortCount) + MICHIGH_OFF);
        for (index = 0; index < maxPortCount; index++) {
            // Record start for initiator port index: past the target block, then past the
            // initiator header. For example, with offset 1000, 32 ports and index 0, off = 1000 +
            // 2080 + 32 = 3112.
            int off = (int)offset + HEADER_SIZE + (PORT_INFO_SIZE * maxPortCount) + HEADER_SIZE
                    + (PORT_INFO_SIZE * index);

            // Initiator Port IO
            // Total IO(32bit)
            long totalIO = ByteUtils.readLong(plotDumpData, off + 0);
            // Input IO(32bit)
            long inputIO = ByteUtils.readLong(plotDumpData, off + 4);
            // Output IO(32bit)
            long outputIO = ByteUtils.readLong(plotDumpData, off + 8);
            // Initiator Port Data Transfer Rate
            // Total Transfer(32bit)
            long totalTransfer = ByteUtils.readLong(plotDumpData, off + 16);
            // Input Transfer(32bit)
            long inputTransfer = ByteUtils.readLong(plotDumpData, off + 20);
            // Output Transfer(32bit)
            long outputTransfer = ByteUtils.readLong(plotDumpData, off + 24);
            // Initiator Port Response Time
            // Total Response(64bit)
            BigInteger totalResponse = ByteUtils.readBigInt(plotDumpData, off + 32);
            // Input Response(64bit)
            BigInteger inputResponse = ByteUtils.readBigInt(plotDumpData, off + 40);
            // Output Response(64bit)
            BigInteger outputResponse = ByteUtils.readBigInt(plotDumpData, off + 48);

            // Initiator records carry the initiator block's micHigh and use the same field layout
            // as target records.
            InitiatorPortInfo initiator = new InitiatorPortInfo();
            initiator.setMICHigh(micHigh);
            initiator.setTotalIO(totalIO);
            initiator.setInputIO(inputIO);
            initiator.setOutputIO(outputIO);
            initiator.setTotalTransfer(totalTransfer);
            initiator.setInputTransfer(inputTransfer);
            initiator.setOutputTransfer(outputTransfer);
            initiator.setTotalResponse(totalResponse);
            initiator.setInputResponse(inputResponse);
            initiator.setOutputResponse(outputResponse);
            initiatorList.add(initiator);
        }
        // On success, both lists hold exactly maxPortCount entries, in port index order.
        ExpLogger.debug("finish");
        return info;

    }
}
