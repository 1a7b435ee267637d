/*
 * Parses LDEV information from a dump byte array into an LDEVInfoV1. It builds a map from LDEV
 * number to PG and attribute data, and a list of detailed per-LDEV statistics. The header checks
 * match those of the frontend converter up to the split list; after that, every split entry is
 * processed, and a failing entry is skipped on its own instead of ending the whole conversion.
 * Each valid split holds CU_COUNT_PER_SPLIT controller blocks; each block is a HEADER_SIZE header
 * followed by LDEV_COUNT records of LDEV_INFO_SIZE bytes. The LDEV number comes from the split,
 * block and record positions. The PG map takes every record with a non-empty emulation type, while
 * the detailed list takes only LDEV numbers that appear in the configuration's HDEV map.
 */
package com.elbelio.exporttool.transport.converter.v1;

import com.elbelio.exporttool.logger.ExpLogger;
import com.elbelio.exporttool.message.Message;
import com.elbelio.exporttool.transport.converter.DataIdentifer;
import com.elbelio.exporttool.transport.converter.IMonitorDataConverter;
import com.elbelio.exporttool.transport.data.configinfo.IConfigrationInfo;
import com.elbelio.exporttool.transport.data.configinfo.ISGLtoHDEVNumberFormat;
import com.elbelio.exporttool.transport.data.impl.v1.LDEVInfoV1;
import com.elbelio.exporttool.transport.data.impl.v1.LDEVPGAndAttrbteInfoV1;
import com.elbelio.exporttool.transport.data.impl.v1.ldevinfo.LDEVPersonalInfoV1;
import com.elbelio.exporttool.transport.data.ldevinfo.ILDEVPGAndAttributeInfo;
import com.elbelio.exporttool.transport.data.ldevinfo.ILDEVPersonalInfo;
import com.elbelio.exporttool.transport.data.monitordataheader.IMonitorDataHeader;
import com.elbelio.exporttool.transport.data.monitordataheader.IMonitorDataHeaderData;
import com.elbelio.exporttool.transport.data.monitorheader.IMonitorHeader;
import com.elbelio.exporttool.transport.data.monitorsplitsampling.IMonitorSplitSamplingHeader;
import com.elbelio.exporttool.transport.data.monitorsplitsampling.IMonitorSplitSamplingHeaderData;
import com.elbelio.exporttool.util.ByteUtils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * V1Version用のLDEVInfoデータコンバータ
 * </p>
 */
public class LDEVInfoConverterV1 implements IMonitorDataConverter<LDEVInfoV1> {

    /**
     * <p>
     * 監視データタイプ名
     * </p>
     */
    private static final String MONITOR_DATA_TYPE_NAME = "LDEVInformation";

    // 余分なヘッダーデータサイズ
    private static final int HEADER_SIZE = 16;
    // LDEV数
    private static final int LDEV_COUNT = 256;
    // LDEVごとのデータサイズ
    private static final int LDEV_INFO_SIZE = 224;
    // コントローラあたりのデータ数
    private static final int CU_COUNT_PER_SPLIT = 4;

    /**
     * Requires a non-null header, because its accessors are called without a check. config may be
     * null, in which case the HDEV map is empty, so no detailed records are produced and only the
     * PG and attribute map is filled.
     */
    @Override
    public LDEVInfoV1 convert(byte[] plotDumpData, IMonitorHeader header, IConfigrationInfo config) {
        ExpLogger.debug("start");

        // The map and list are attached before validation, so each early return still yields
        // non-null, empty collections.
        LDEVInfoV1 info = new LDEVInfoV1();
        ArrayList<ILDEVPersonalInfo> ldevList = new ArrayList<>();
        Map<Long, ILDEVPGAndAttributeInfo> pgAndAttributeMap = new HashMap<>();
        info.setPGAndAttributeMap(pgAndAttributeMap);
        info.setLDEVInfos(ldevList);

        // Holds the last MIC high read from a block header; the -1 start value is never stored,
        // because info.setMICHigh is only called after a read.
        long michigh = -1;
        Map<Long, List<ISGLtoHDEVNumberFormat>> hdevMap = null;
        if (config != null) {
            hdevMap = config.getHDEVMap();
        } else {
            // With an empty map, the containsKey test inside the record loop is false for every
            // LDEV, which turns off the detailed statistics.
            hdevMap = new HashMap<>();
        }

        IMonitorDataHeader dataHeader = header.getMonitorDataHeader();
        if (dataHeader == null) {
            ExpLogger.log(Message.TRANSPORT_WARN_7002, MONITOR_DATA_TYPE_NAME);
            ExpLogger.debug("finish");
            return info;
        }

        IMonitorDataHeaderData ldevDataHeader = dataHeader.getLDEVInfoHeader();
        if (ldevDataHeader == null) {
            ExpLogger.log(Message.TRANSPORT_WARN_7002, MONITOR_DATA_TYPE_NAME);
            ExpLogger.debug("finish");
            return info;
        }
        // A nonzero sampling result for the whole LDEV data type stops the conversion here, before
        // any split entry is looked at.
        if (ldevDataHeader.getSamplingResult() != 0) {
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

        // 保存用インデックス
        int index;
        List<IMonitorSplitSamplingHeaderData> ldevInfoHeaders = splitHeader.getLDEVInfoHeaders();
        // A missing split list and an empty one log the same warning and return empty collections.
        if (ldevInfoHeaders == null || ldevInfoHeaders.size() == 0) {
            ExpLogger.log(Message.TRANSPORT_WARN_7003, MONITOR_DATA_TYPE_NAME);
            ExpLogger.debug("finish");
            return info;
        }
        // The split index div also feeds the LDEV numbering, so a skipped split leaves a gap in
        // numbers instead of shifting the later splits down. For example, if split 0 is skipped,
        // split 1 still starts at LDEV 1024.
        for (int div = 0; div < ldevInfoHeaders.size(); div++) {

            // A failed split logs a warning for that split and then moves on; the other splits are
            // still converted.
            if (ldevInfoHeaders.get(div).getSplitSamplingResult() != 0) {
                ExpLogger.log(Message.TRANSPORT_WARN_7005, MONITOR_DATA_TYPE_NAME);
                continue;
            }
            // 分割アイテム
            IMonitorSplitSamplingHeaderData ldevInfoHeader = ldevInfoHeaders.get(div);
            // A split with a wrong identifier gets only a debug line and is skipped; it adds
            // nothing to the map or the list.
            if (!DataIdentifer.LDEV_INFO.isSplitIdentifer(ldevInfoHeader.getSplitSamplingDataIdentifer())) {
                // IDが一致しない場合はデバッグログを出してこの分割分をスキップする
                ExpLogger.debug("Invalid identifier[" + ldevInfoHeader.getSplitSamplingDataIdentifer() + "]");
                continue;
            }
            // ヘッダー無は考慮しない

            int validDataSize = (int)ldevInfoHeader.getSplitSamplingValidDataSize();
            // The valid size only serves as a zero test; the amount of data read is fixed at
            // CU_COUNT_PER_SPLIT blocks whatever its value.
            if (validDataSize == 0) {
                ExpLogger.debug("LDEVInformation validDataSize is 0");
                continue;
            }
            // コントローラごとの情報取得
            for (int cu = 0; cu < CU_COUNT_PER_SPLIT; cu++) {
                // Each controller block is 16 + 224 * 256 = 57360 bytes. For example, cu = 2
                // begins 114720 bytes after the split offset, and a split covers 229440 bytes.
                int offset = (int)ldevInfoHeader.getSplitSamplingOffset() + cu * (HEADER_SIZE + LDEV_INFO_SIZE * LDEV_COUNT);
                // MIC high sits at byte 4 of each block header and is written to info for every
                // block. The final value on info therefore comes from the last block processed,
                // while each detailed record keeps its own block's value.
                michigh = ByteUtils.readLong(plotDumpData, offset + 4);
                info.setMICHigh(michigh);

                // LDEV数(LDEVごとの情報を格納する)
                for (int ldev = 0; ldev < LDEV_COUNT; ldev++) {
                    // LDEVごとの固有情報取得
                    long ldevno = div * CU_COUNT_PER_SPLIT * LDEV_COUNT + cu * LDEV_COUNT + ldev;
                    // Record start inside the block. The LDEV number above is div*1024 + cu*256 +
                    // ldev; for example, div 1, cu 2 and ldev 5 give LDEV 1541, read from offset +
                    // 16 + 1120.
                    int off = offset + HEADER_SIZE + LDEV_INFO_SIZE * ldev;

                    // Attribute
                    long attribute = ByteUtils.readLong(plotDumpData, off + 0);
                    // PGID
                    long pgid = ByteUtils.readLong(plotDumpData, off + 4);
                    // Dispersed PG Information
                    long dispersedPGInfo = ByteUtils.readLong(plotDumpData, off + 8);
                    // Dispersed PG Count
                    long dispersedPGCount = ByteUtils.readLong(plotDumpData, off + 12);
                    // Stays null when the dispersed PG count is 0xFFFFFFFF, which marks an empty
                    // entry. That null is then stored in both the map entry and the detailed
                    // record.
                    long[] dispersedPGIDs = null;
                    //Dispersed PG Countが0xFFFFFFFFは空き

                    if (0xFFFFFFFFL != dispersedPGCount) {
                        // Dispersed PG IDs
                        int pgMaxCount = (int) dispersedPGCount;
                        // The count is clamped to 0..4 before it sizes the array. A raw value of
                        // 0x80000000 or more becomes negative when cast to int, so it also falls
                        // into the clamp and yields 4, which keeps the reads inside bytes off+16
                        // to off+31.
                        if (pgMaxCount > 4 || pgMaxCount < 0) {
                            //すべてのEmulationType、モデルで4LDEVと実装されているが
                            //仕様変更なども考慮し4より大きいPGCOUNTはSMT4と扱うこととする
                            pgMaxCount = 4;
                        }
                        // The IDs are read at a 4-byte stride from off+16. A count of 0 gives an
                        // empty array, which is different from the null used for the empty marker.
                        dispersedPGIDs = new long[pgMaxCount];
                        for (index = 0; index < pgMaxCount; index++) {
                            dispersedPGIDs[index] = ByteUtils.readLong(plotDumpData, off + 16 + (index * 4));
                        }
                    }

                    // Emulation Type
                    long emulationType = ByteUtils.readLong(plotDumpData, off + 44);

                    // LDEVNoに対応するPGID, Attrbute,Dispersed Infoをmapに登録
                    if (0xFFFFFFFFL != emulationType) {
                        // Registered only when the emulation type is not 0xFFFFFFFF. Each key is
                        // unique because each (div, cu, ldev) triple gives a distinct number, so
                        // an entry is never overwritten.
                        LDEVPGAndAttrbteInfoV1 pgAndAttribute = new LDEVPGAndAttrbteInfoV1();
                        pgAndAttribute.setPGID(pgid);
                        pgAndAttribute.setAttribute(attribute);
                        pgAndAttribute.setDispersedPGInfo(dispersedPGInfo);
                        pgAndAttribute.setDispersedPGIDs(dispersedPGIDs);
                        pgAndAttributeMap.put(ldevno, pgAndAttribute);
                    }

                    // SGLごとの情報以外は出力しない
                    if (hdevMap.containsKey(ldevno)) {
                        // Normal IO Search(Read)Request(Non First Write) Run Number
                        long normalIOSearchReadRequestNonFirstWriteRunNumber = ByteUtils.readLong(plotDumpData, off + 48);
                        // Normal IO Search(Read)Request(Non First Write) Cache Hit Number
                        long normalIOSearchReadRequestNonFirstWriteCacheHitNumber = ByteUtils.readLong(plotDumpData, off + 52);
                        // Normal IO Write Request(Non First Write) Run Number
                        long normalIOWriteRequestNonFirstWriteRunNumber = ByteUtils.readLong(plotDumpData, off + 56);
                        // DFW Write Hit Number
                        long dfwWriteHitNumber = ByteUtils.readLong(plotDumpData, off + 60);
                        // Except CFW Sequence Count for Search Read
                        long exceptCFWSequenceCountForSearchRead = ByteUtils.readLong(plotDumpData, off + 64);
                        // Except CFW Sequence Hit Count
                        long exceptCFWSequenceHitCount = ByteUtils.readLong(plotDumpData, off + 68);
                        // Except CFW Sequence for Run Write Count
                        long exceptCFWSequenceForRunWriteCount = ByteUtils.readLong(plotDumpData, off + 72);
                        // Except CFW Sequence Write Hit Count
                        long exceptCFWSequenceWriteHitCount = ByteUtils.readLong(plotDumpData, off + 76);
                        // Except BY-PASS CFW Search Read Run Count
                        long exceptByPASSCFWSearchReadRunCount = ByteUtils.readLong(plotDumpData, off + 80);
                        // Except BY-PASS CFW Search Read Hit Count
                        long exceptByPASSCFWSearchReadHitCount = ByteUtils.readLong(plotDumpData, off + 84);
                        // Except BY-PASS CFW Write Run Count
                        long exceptByPASSCFWWriteRunCount = ByteUtils.readLong(plotDumpData, off + 88);
                        // Except BY-PASS CFW Write Hit Count
                        long exceptByPASSCFWWriteHitCount = ByteUtils.readLong(plotDumpData, off + 92);
                        // Load Forbidance Requsted Search Read Run Count
                        long loadForbidanceRequsetSearchReadRunCount = ByteUtils.readLong(plotDumpData, off + 96);
                        // Cache By-pass Search Read/Write Hit Count
                        long cacheByPassSearchReadWriteHitCount = ByteUtils.readLong(plotDumpData, off + 100);
                        // Sequential prefetching track count
                        long sequentialPrefetchingTrackCount = ByteUtils.readLong(plotDumpData, off + 104);
                        // Full load/partial load track count
                        long fullLoadPartiaLoadTrackCount = ByteUtils.readLong(plotDumpData, off + 108);
                        // Async destage track count
                        long asyncDestageTrackCount = ByteUtils.readLong(plotDumpData, off + 112);
                        // Cache Overload Retry Write Request(Non First Write) Count
                        long cacheOverloadRetryWriteRequestCount = ByteUtils.readLong(plotDumpData, off + 116);
                        // DFW Write Count
                        long dfwWriteCount = ByteUtils.readLong(plotDumpData, off + 120);
                        // DFW Sequential Write Run Count
                        long dfwSequentialWriteRunCount = ByteUtils.readLong(plotDumpData, off + 124);
                        // Sequential Transfer Count(Read)
                        long readSequesntialTransferCount = ByteUtils.readLong(plotDumpData, off + 128);
                        // Random Transfer Count(Read)
                        long readRandomTransferCount = ByteUtils.readLong(plotDumpData, off + 132);
                        // Sequential Transfer Count(Write)
                        long writeSequentialTransferCount = ByteUtils.readLong(plotDumpData, off + 136);
                        // Random Transfer Count(Write)
                        long writeRandomTransferCount = ByteUtils.readLong(plotDumpData, off + 140);
                        // Read IO Count
                        long readIOCount = ByteUtils.readLong(plotDumpData, off + 144);
                        // Read Data Transfer Count
                        long readDataTransferCount = ByteUtils.readLong(plotDumpData, off + 148);
                        // Write IO Count
                        long writeIOCount = ByteUtils.readLong(plotDumpData, off + 152);
                        // Write Data Transfer Count
                        long writeDataTransferCount = ByteUtils.readLong(plotDumpData, off + 156);
                        // RD Average Response
                        BigInteger readAverageResponse = ByteUtils.readBigInt(plotDumpData, off + 160);
                        // WR Average Response
                        BigInteger writeAverageResponse = ByteUtils.readBigInt(plotDumpData, off + 168);
                        // Read RSP Time
                        BigInteger readRSPTime = ByteUtils.readBigInt(plotDumpData, off + 176);
                        // Write RSP Time
                        BigInteger writeRSPTime = ByteUtils.readBigInt(plotDumpData, off + 184);

                        // Built only for LDEV numbers present in hdevMap; that check and the
                        // emulation-type check are independent, so an LDEV can appear in either
                        // output alone.
                        LDEVPersonalInfoV1 ldevinfo = new LDEVPersonalInfoV1();
                        ldevinfo.setMICHigh(michigh);
                        ldevinfo.setLDEVID(ldevno);
                        // Attaches the HDEV list that the configuration maps to this LDEV number;
                        // containsKey has already confirmed the key is present.
                        ldevinfo.setHDEVInfo(hdevMap.get(ldevno));
                        ldevinfo.setAttribute(attribute);
                        ldevinfo.setPGID(pgid);
                        ldevinfo.setDispersedPGInfo(dispersedPGInfo);
                        // The raw count is stored here without the clamp, so it can be 0xFFFFFFFF
                        // or greater than the length of dispersedPGIDs.
                        ldevinfo.setDispersedPGCount(dispersedPGCount);
                        ldevinfo.setDispersedPGIDs(dispersedPGIDs);
                        ldevinfo.setEmulationType(emulationType);
                        ldevinfo.setNormalIOSearchReadRequestNonFirstWriteRunNumber(
                                normalIOSearchReadRequestNonFirstWriteRunNumber);
                        ldevinfo.setNormalIOSearchReadRequestNonFirstWriteCacheHitNumber(
                                normalIOSearchReadRequestNonFirstWriteCacheHitNumber);
                        ldevinfo.setNormalIOWriteRequestNonFirstWriteRunNumber(
                                normalIOWriteRequestNonFirstWriteRunNumber);
                        ldevinfo.setDFWWriteHitNumber(dfwWriteHitNumber);
                        ldevinfo.setExceptCFWSequenceCountForSearchRead(exceptCFWSequenceCountForSearchRead);
                        ldevinfo.setExceptCFWSequenceHitCount(exceptCFWSequenceHitCount);
                        ldevinfo.setExceptCFWSequenceForRunWriteCount(exceptCFWSequenceForRunWriteCount);
                        ldevinfo.setExceptCFWSequenceWriteHitCount(exceptCFWSequenceWriteHitCount);
                        ldevinfo.setExceptByPASSCFWSearchReadRunCount(exceptByPASSCFWSearchReadRunCount);
                        ldevinfo.setExceptByPASSCFWSearchReadHitCount(exceptByPASSCFWSearchReadHitCount);
                        ldevinfo.setExceptByPASSCFWWriteRunCount(exceptByPASSCFWWriteRunCount);
                        ldevinfo.setExceptByPASSCFWWriteHitCount(exceptByPASSCFWWriteHitCount);
                        ldevinfo.setLoadForbidanceRequsetSearchReadRunCount(loadForbidanceRequsetSearchReadRunCount);
                        ldevinfo.setCacheByPassSearchReadWriteHitCount(cacheByPassSearchReadWriteHitCount);
                        ldevinfo.setSequentialPrefetchingTrackCount(sequentialPrefetchingTrackCount);
                        ldevinfo.setFullLoadPartiaLoadTrackCount(fullLoadPartiaLoadTrackCount);
                        ldevinfo.setAsyncDestageTrackCount(asyncDestageTrackCount);
                        ldevinfo.setCacheOverloadRetryWriteRequestCount(cacheOverloadRetryWriteRequestCount);
                        ldevinfo.setDFWWriteCount(dfwWriteCount);
                        ldevinfo.setDFWSequentialWriteRunCount(dfwSequentialWriteRunCount);
                        ldevinfo.setReadSequesntialTransferCount(readSequesntialTransferCount);
                        ldevinfo.setReadRandomTransferCount(readRandomTransferCount);
                        ldevinfo.setWriteSequentialTransferCount(writeSequentialTransferCount);
                        ldevinfo.setWriteRandomTransferCount(writeRandomTransferCount);
                        ldevinfo.setReadIOCount(readIOCount);
                        ldevinfo.setReadDataTransferCount(readDataTransferCount);
                        ldevinfo.setWriteIOCount(writeIOCount);
                        ldevinfo.setWriteDataTransferCount(writeDataTransferCount);
                        ldevinfo.setRDAverageResponse(readAverageResponse);
                        ldevinfo.setWRAverageResponse(writeAverageResponse);
                        ldevinfo.setReadRSPTime(readRSPTime);
                        ldevinfo.setWriteRSPTime(writeRSPTime);
                        // The list grows in split, controller block and record order, so its
                        // entries are sorted by ascending LDEV number.
                        ldevList.add(ldevinfo);
                    }
                } // LDEV単位繰り返しの終了
            } // コントローラ単位繰り返しの終了
        }
        // If every split was skipped, the result still carries empty collections and no MIC high
        // value.
        ExpLogger.debug("finish");
        return info;
    }
}
