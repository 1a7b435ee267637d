/*
 * Turns the parity-group section of a plot dump into a ParityGroupV1 that holds the MIC high value
 * and one PGData per parity group. convert validates, in turn, the monitor data header, its
 * sampling result and the split-sampling headers. When any check fails it logs a warning or debug
 * line and returns a result with an empty list. Only the first split header is used: its offset
 * locates a section header followed by fixed-size records, one for each parity group of the
 * current storage model. Each record is read field by field from fixed offsets into a new PGData,
 * which is appended in record order.
 */
package com.elbelio.exporttool.transport.converter.v1;

import com.elbelio.exporttool.logger.ExpLogger;
import com.elbelio.exporttool.message.Message;
import com.elbelio.exporttool.transport.converter.DataIdentifer;
import com.elbelio.exporttool.transport.converter.IMonitorDataConverter;
import com.elbelio.exporttool.transport.data.configinfo.IConfigrationInfo;
import com.elbelio.exporttool.transport.data.impl.v1.ParityGroupV1;
import com.elbelio.exporttool.transport.data.impl.v1.pginfo.PGData;
import com.elbelio.exporttool.transport.data.monitordataheader.IMonitorDataHeader;
import com.elbelio.exporttool.transport.data.monitordataheader.IMonitorDataHeaderData;
import com.elbelio.exporttool.transport.data.monitorheader.IMonitorHeader;
import com.elbelio.exporttool.transport.data.monitorsplitsampling.IMonitorSplitSamplingHeader;
import com.elbelio.exporttool.transport.data.monitorsplitsampling.IMonitorSplitSamplingHeaderData;
import com.elbelio.exporttool.transport.data.pginfo.IPGData;
import com.elbelio.exporttool.util.ByteUtils;
import com.elbelio.exporttool.util.StorageModel;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class ParityGroupConverterV1 implements
        IMonitorDataConverter<ParityGroupV1> {
    private final static String MONITOR_DATA_TYPE_NAME = "ParityGroupInformation";

    /**
     * Bytes between the split offset and the first parity-group record; MIC high is read from
     * inside this header.
     */
    private final static int HEADER_SIZE = 16;

    /**
     * Stride between consecutive records; the fields read lie at offsets 4 to 224 of each record,
     * and the stride steps past the rest.
     */
    private final static int PG_INFO_SIZE = 528;

    /**
     * configrationInfo is not consulted; the layout comes from the constants above and from
     * StorageModel.
     */
    public ParityGroupV1 convert(byte[] plotDumpData,
            IMonitorHeader monitorHeader, IConfigrationInfo configrationInfo) {
        ExpLogger.debug("start");

        // The list is attached before any check so that each early return carries an empty list;
        // records are later added to this same list object.
        ParityGroupV1 parityGroupInfo = new ParityGroupV1();
        ArrayList<IPGData> pgdataList = new ArrayList<IPGData>();
        parityGroupInfo.setPGDataList(pgdataList);

        IMonitorDataHeader monitorDataHeader = monitorHeader
                .getMonitorDataHeader();

        // A missing monitor data header and a missing parity-group entry in it (below) both log
        // warning 7002 and stop.
        if (monitorDataHeader == null) {
            ExpLogger.log(Message.TRANSPORT_WARN_7002, MONITOR_DATA_TYPE_NAME);
            ExpLogger.debug("finish");
            return parityGroupInfo;
        }

        IMonitorDataHeaderData pgInfoHeader = monitorDataHeader
                .getParityGroupInfoHeader();

        if (pgInfoHeader == null) {
            ExpLogger.log(Message.TRANSPORT_WARN_7002, MONITOR_DATA_TYPE_NAME);
            ExpLogger.debug("finish");
            return parityGroupInfo;
        }

        long samplingResult = pgInfoHeader.getSamplingResult();
        // Any nonzero sampling result counts as failure: warning 7004 and an empty list.
        if (samplingResult != 0) {
            ExpLogger.log(Message.TRANSPORT_WARN_7004, MONITOR_DATA_TYPE_NAME);
            ExpLogger.debug("finish");
            return parityGroupInfo;
        }

        IMonitorSplitSamplingHeader monitorSplitSamplingHeader = monitorHeader
                .getMonitoSplitSamplingHeader();

        // A missing split-sampling header, or an empty list of parity-group split headers, logs
        // warning 7003.
        if (monitorSplitSamplingHeader == null) {
            ExpLogger.log(Message.TRANSPORT_WARN_7003, MONITOR_DATA_TYPE_NAME);
            ExpLogger.debug("finish");
            return parityGroupInfo;
        }

        List<IMonitorSplitSamplingHeaderData> headerList = monitorSplitSamplingHeader
                .getParityGroupInfoHeaders();

        if (headerList == null || headerList.size() == 0) {
            ExpLogger.log(Message.TRANSPORT_WARN_7003, MONITOR_DATA_TYPE_NAME);
            ExpLogger.debug("finish");
            return parityGroupInfo;
        }

        // Only the first split header is examined; any further entries in headerList are never
        // read, unlike the PDEV converter, which walks them all.
        long splitsamplingResult = headerList.get(0)
                .getSplitSamplingResult();
        if (splitsamplingResult != 0) {
            ExpLogger.log(Message.TRANSPORT_WARN_7005, MONITOR_DATA_TYPE_NAME);
            ExpLogger.debug("finish");
            return parityGroupInfo;
        }

        // An identifier that does not match the parity-group kind produces only a debug line, not
        // a warning, and returns the empty result.
        if (!DataIdentifer.PG_INFO.isSplitIdentifer(headerList.get(0)
                .getSplitSamplingDataIdentifer())) {
            ExpLogger.debug("Invalid identifier["
                    + headerList.get(0).getSplitSamplingDataIdentifer() + "]");
            ExpLogger.debug("finish");
            return parityGroupInfo;
        }

        // The offset is cast to int when used, so it must fit in an int and lie inside
        // plotDumpData.
        long offset = headerList.get(0).getSplitSamplingOffset();
        long validDataSize = headerList.get(0).getSplitSamplingValidDataSize();

        // The valid data size is only tested against zero; a nonzero value plays no further part
        // in decoding.
        if (validDataSize == 0) {
            ExpLogger.debug(MONITOR_DATA_TYPE_NAME + " validDataSize is 0");
            ExpLogger.debug("finish");
            return parityGroupInfo;
        }

        // MIC high sits 4 bytes into the section header, before the first record at offset + 16.
        long michigh = ByteUtils.readLong(plotDumpData, (int) offset + 4);

        parityGroupInfo.setMICHigh(michigh);

        // The record count comes from the current storage model, not from the dump, so every
        // model-defined parity group gets a PGData whatever its implementInfo holds.
        int maxPg = StorageModel.getCurrentStorageModel().getPGNum();
        for (int pgdatano = 0; pgdatano < maxPg; pgdatano++) {
            // Example: with offset 1000, record 2 starts at 1000 + 16 + 528 * 2 = 2072, and its
            // parity group ID is read at 2076.
            int off = (int) offset + HEADER_SIZE + (PG_INFO_SIZE * pgdatano);

            // The ID and implement info are read with readLong at offsets 4 and 12; every later
            // field uses readBigInt, spaced 8 bytes apart from 16 to 224.
            long parityGroupID = ByteUtils.readLong(plotDumpData, off + 4);
            long implementInfo = ByteUtils.readLong(plotDumpData, off + 12);
            // From here on the counters are kept as BigInteger in record order, and the setters
            // below follow that same order.
            BigInteger normalIOSearchReadRequestNonFirstWriteRunNumber = ByteUtils
                    .readBigInt(plotDumpData, off + 16);
            BigInteger normalIOSearchReadRequestNonFirstWriteCacheHitNumber = ByteUtils
                    .readBigInt(plotDumpData, off + 24);
            BigInteger normalIOWriteRequestNonFirstWriteRunNumber = ByteUtils
                    .readBigInt(plotDumpData, off + 32);
            BigInteger dfwWriteHitNumber = ByteUtils.readBigInt(plotDumpData,
                    off + 40);
            BigInteger exceptCFWSequenceCountForSearchRead = ByteUtils
                    .readBigInt(plotDumpData, off + 48);
            BigInteger exceptCFWSequenceHitCount = ByteUtils.readBigInt(
                    plotDumpData, off + 56);
            BigInteger exceptCFWSequenceForRunWriteCount = ByteUtils
                    .readBigInt(plotDumpData, off + 64);
            BigInteger exceptCFWSequenceWriteHitCount = ByteUtils.readBigInt(
                    plotDumpData, off + 72);
            BigInteger exceptByPASSCFWSearchReadRunCount = ByteUtils
                    .readBigInt(plotDumpData, off + 80);
            BigInteger exceptByPASSCFWSearchReadHitCount = ByteUtils
                    .readBigInt(plotDumpData, off + 88);
            BigInteger exceptByPASSCFWWriteRunCount = ByteUtils.readBigInt(
                    plotDumpData, off + 96);
            BigInteger exceptByPASSCFWWriteHitCount = ByteUtils.readBigInt(
                    plotDumpData, off + 104);
            BigInteger sequentialPrefetchingTrackCount = ByteUtils.readBigInt(
                    plotDumpData, off + 112);
            BigInteger fullLoadPartiaLoadTrackCount = ByteUtils.readBigInt(
                    plotDumpData, off + 120);
            BigInteger asyncDestageTrackCount = ByteUtils.readBigInt(
                    plotDumpData, off + 128);
            BigInteger readSequesntialTransferCount = ByteUtils.readBigInt(
                    plotDumpData, off + 136);
            BigInteger readRandomTransferCount = ByteUtils.readBigInt(
                    plotDumpData, off + 144);
            BigInteger writeSequentialTransferCount = ByteUtils.readBigInt(
                    plotDumpData, off + 152);
            BigInteger writeRandomTransferCount = ByteUtils.readBigInt(
                    plotDumpData, off + 160);
            // The response fields use the same 8-byte spacing and are stored exactly as read; no
            // averaging happens here.
            BigInteger readAverageResponse = ByteUtils.readBigInt(
                    plotDumpData, off + 168);
            BigInteger writeAverageResponse = ByteUtils.readBigInt(
                    plotDumpData, off + 176);
            // The RAID rank fields close the read part of the record, at offsets 184 to 224.
            BigInteger raidRankHDDReadIOCount = ByteUtils.readBigInt(
                    plotDumpData, off + 184);
            BigInteger raidRankHDDWriteIOCount = ByteUtils.readBigInt(
                    plotDumpData, off + 192);
            BigInteger raidRankHDDReadSectorCount = ByteUtils.readBigInt(
                    plotDumpData, off + 200);
            BigInteger raidRankHDDWriteSectorCount = ByteUtils.readBigInt(
                    plotDumpData, off + 208);
            BigInteger raidRankHDDReadResponse = ByteUtils.readBigInt(
                    plotDumpData, off + 216);
            BigInteger raidRankHDDWriteResponse = ByteUtils.readBigInt(
                    plotDumpData, off + 224);

            // A new PGData per record, so no value carries over from one parity group to the next.
            PGData pgdata = new PGData();
            pgdata.setParityGroupID(parityGroupID);
            pgdata.setImplementInfo(implementInfo);
            pgdata
                    .setNormalIOSearchReadRequestNonFirstWriteRunNumber(normalIOSearchReadRequestNonFirstWriteRunNumber);
            pgdata
                    .setNormalIOSearchReadRequestNonFirstWriteCacheHitNumber(normalIOSearchReadRequestNonFirstWriteCacheHitNumber);
            pgdata
                    .setNormalIOWriteRequestNonFirstWriteRunNumber(normalIOWriteRequestNonFirstWriteRunNumber);
            pgdata.setDfwWriteHitNumber(dfwWriteHitNumber);
            pgdata
                    .setExceptCFWSequenceCountForSearchRead(exceptCFWSequenceCountForSearchRead);
            pgdata.setExceptCFWSequenceHitCount(exceptCFWSequenceHitCount);
            pgdata
                    .setExceptCFWSequenceForRunWriteCount(exceptCFWSequenceForRunWriteCount);
            pgdata
                    .setExceptCFWSequenceWriteHitCount(exceptCFWSequenceWriteHitCount);
            pgdata
                    .setExceptByPASSCFWSearchReadRunCount(exceptByPASSCFWSearchReadRunCount);
            pgdata
                    .setExceptByPASSCFWSearchReadHitCount(exceptByPASSCFWSearchReadHitCount);
            pgdata
                    .setExceptByPASSCFWWriteRunCount(exceptByPASSCFWWriteRunCount);
            pgdata
                    .setExceptByPASSCFWWriteHitCount(exceptByPASSCFWWriteHitCount);
            pgdata
                    .setSequentialPrefetchingTrackCount(sequentialPrefetchingTrackCount);
            pgdata
                    .setFullLoadPartiaLoadTrackCount(fullLoadPartiaLoadTrackCount);
            pgdata.setAsyncDestageTrackCount(asyncDestageTrackCount);
            pgdata
                    .setReadSequesntialTransferCount(readSequesntialTransferCount);
            pgdata.setReadRandomTransferCount(readRandomTransferCount);
            pgdata
                    .setWriteSequentialTransferCount(writeSequentialTransferCount);
            pgdata.setWriteRandomTransferCount(writeRandomTransferCount);
            pgdata.setReadAverageResponse(readAverageResponse);
            pgdata.setWriteAverageResponse(writeAverageResponse);
            pgdata.setRaidRankHDDReadIOCount(raidRankHDDReadIOCount);
            pgdata.setRaidRankHDDWriteIOCount(raidRankHDDWriteIOCount);
            pgdata.setRaidRankHDDReadSectorCount(raidRankHDDReadSectorCount);
            pgdata.setRaidRankHDDWriteSectorCount(raidRankHDDWriteSectorCount);
            pgdata.setRaidRankHDDReadResponse(raidRankHDDReadResponse);
            pgdata.setRaidRankHDDWriteResponse(raidRankHDDWriteResponse);

            // Appended in record order, so a list index equals the record index pgdatano.
            pgdataList.add(pgdata);
        }

        // Reaching here means MIC high was set and maxPg entries were added.
        ExpLogger.debug("finish");
        return parityGroupInfo;
    }

}
