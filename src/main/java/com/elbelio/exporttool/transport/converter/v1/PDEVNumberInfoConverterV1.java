/*
 * Builds a lookup array, indexed by LDEV number, that holds the PDEV number read for each LDEV
 * from the PDEV-number section of a plot dump. convert first checks the monitor data header, its
 * sampling result and the split-sampling headers. If any is missing or reports a nonzero result,
 * it logs a warning and returns a result with zero CUs and an empty array. Otherwise it walks
 * every split header, skips those with a failed result, a wrong identifier or no valid data, and
 * reads each CU block of the splits it accepts. Slots are filled by the LDEV number found in the
 * data, so a later split overwrites an earlier one for the same number.
 */
package com.elbelio.exporttool.transport.converter.v1;

import com.elbelio.exporttool.logger.ExpLogger;
import com.elbelio.exporttool.message.Message;
import com.elbelio.exporttool.transport.converter.DataIdentifer;
import com.elbelio.exporttool.transport.converter.IMonitorDataConverter;
import com.elbelio.exporttool.transport.data.configinfo.IConfigrationInfo;
import com.elbelio.exporttool.transport.data.impl.v1.PDEVNumberInfoV1;
import com.elbelio.exporttool.transport.data.monitordataheader.IMonitorDataHeader;
import com.elbelio.exporttool.transport.data.monitordataheader.IMonitorDataHeaderData;
import com.elbelio.exporttool.transport.data.monitorheader.IMonitorHeader;
import com.elbelio.exporttool.transport.data.monitorsplitsampling.IMonitorSplitSamplingHeader;
import com.elbelio.exporttool.transport.data.monitorsplitsampling.IMonitorSplitSamplingHeaderData;
import com.elbelio.exporttool.util.ByteUtils;

import java.util.List;

public class PDEVNumberInfoConverterV1 implements
        IMonitorDataConverter<PDEVNumberInfoV1> {
    private final static String MONITOR_DATA_TYPE_NAME = "PDEVNumberInformation";

    /**
     * Bytes before the first CU block of a split; the CU count is read from its start.
     */
    private final static int HEADER_SIZE = 16;

    private final static int CU_HEADER_SIZE = 8;

    private final static int LDEV_COUNT = 256;

    /**
     * One CU block is an 8-byte CU header followed by 256 eight-byte entries, so 8 + 8 * 256 =
     * 2056 bytes.
     */
    private final static int CU_INFO_SIZE = CU_HEADER_SIZE + 8 * LDEV_COUNT;

    private final static int PDEV_INFO_SIZE = 8;

    /**
     * configrationInfo is not read; the layout comes only from the constants above.
     */
    public PDEVNumberInfoV1 convert(byte[] plotDumpData,
            IMonitorHeader monitorHeader, IConfigrationInfo configrationInfo) {
        ExpLogger.debug("start");

        // These defaults are what each early return hands back: zero CUs and an empty, non-null
        // array.
        PDEVNumberInfoV1 pdevNumberInfo = new PDEVNumberInfoV1();
        pdevNumberInfo.setCUCount(0);
        pdevNumberInfo.setPDEVNumbers(new int[0]);

        IMonitorDataHeader monitorDataHeader = monitorHeader
                .getMonitorDataHeader();

        if (monitorDataHeader == null) {
            ExpLogger.log(Message.TRANSPORT_WARN_7002, MONITOR_DATA_TYPE_NAME);
            ExpLogger.debug("finish");
            return pdevNumberInfo;
        }

        IMonitorDataHeaderData pdevNumberInfoHeader = monitorDataHeader
                .getPDEVNumberInfoHeader();

        if (pdevNumberInfoHeader == null) {
            ExpLogger.log(Message.TRANSPORT_WARN_7002, MONITOR_DATA_TYPE_NAME);
            ExpLogger.debug("finish");
            return pdevNumberInfo;
        }

        long samplingResult = pdevNumberInfoHeader.getSamplingResult();
        if (samplingResult != 0) {
            ExpLogger.log(Message.TRANSPORT_WARN_7004, MONITOR_DATA_TYPE_NAME);
            ExpLogger.debug("finish");
            return pdevNumberInfo;
        }

        IMonitorSplitSamplingHeader monitorSplitSamplingHeader = monitorHeader
                .getMonitoSplitSamplingHeader();

        if (monitorSplitSamplingHeader == null) {
            ExpLogger.log(Message.TRANSPORT_WARN_7003, MONITOR_DATA_TYPE_NAME);
            ExpLogger.debug("finish");
            return pdevNumberInfo;
        }

        List<IMonitorSplitSamplingHeaderData> headerList = monitorSplitSamplingHeader
                .getPDEVNumberInfoHeaders();

        if (headerList == null || headerList.size() == 0) {
            ExpLogger.log(Message.TRANSPORT_WARN_7003, MONITOR_DATA_TYPE_NAME);
            ExpLogger.debug("finish");
            return pdevNumberInfo;
        }

        // Example: two split headers give 2 * 16 * 256 = 8192 slots; any slot never written stays
        // 0.
        int ldevMaxCount = headerList.size() * HEADER_SIZE * LDEV_COUNT;
        int[] pdevNumbers = new int[ldevMaxCount];
        // Sums CU counts from accepted splits only; skipped splits add nothing.
        int totalCUCount = 0;

        for (int div = 0; div < headerList.size(); div++) {
            long splitSamplingResult = headerList.get(div)
                    .getSplitSamplingResult();

            // Unlike the checks above, a failing split only skips that split; the remaining splits
            // are still decoded.
            if (splitSamplingResult != 0) {
                ExpLogger.log(Message.TRANSPORT_WARN_7005,
                        MONITOR_DATA_TYPE_NAME);
                continue;
            }

            if (!DataIdentifer.PDEV_NUMBER_INFO.isSplitIdentifer(headerList
                    .get(div).getSplitSamplingDataIdentifer())) {
                ExpLogger
                        .debug("Invalid identifier["
                                + headerList.get(div)
                                        .getSplitSamplingDataIdentifer() + "]");
                continue;
            }

            // The offset is cast to int, so it must fit in an int and point inside plotDumpData.
            int divOff = (int) headerList.get(div).getSplitSamplingOffset();
            long validDataSize = headerList.get(div)
                    .getSplitSamplingValidDataSize();

            if (validDataSize == 0) {
                ExpLogger.debug(MONITOR_DATA_TYPE_NAME
                        + " validDataSize is 0");
                continue;
            }

            // The CU count sits at the very start of the split and is cast to int; a count of 0
            // reads no entries but the split still counts as accepted.
            int cuCount = (int) ByteUtils.readLong(plotDumpData, divOff);
            totalCUCount += cuCount;
            for (int cu = 0; cu < cuCount; cu++) {
                // Example: for a split at offset 1000, CU 1 starts at 1000 + 16 + 2056 = 3072, and
                // its LDEV entry 3 starts at 3072 + 8 + 3 * 8 = 3104.
                int cuOff = divOff + HEADER_SIZE + cu * CU_INFO_SIZE;
                for (int ldev = 0; ldev < LDEV_COUNT; ldev++) {
                    int off = cuOff + CU_HEADER_SIZE + ldev * PDEV_INFO_SIZE;

                    // Each entry holds the LDEV number at its start and the PDEV number 4 bytes
                    // later.
                    long cuLdevNo = ByteUtils.readLong(plotDumpData, off + 0);
                    long pdevNumber = ByteUtils.readLong(plotDumpData, off + 4);
                    // LDEV numbers outside 0 to ldevMaxCount - 1 are dropped rather than indexed;
                    // the PDEV number is narrowed to int when stored.
                    if (cuLdevNo >= 0 && cuLdevNo < ldevMaxCount) {
                        pdevNumbers[(int) (cuLdevNo)] = (int) pdevNumber;
                    }
                }
            }
        }
        pdevNumberInfo.setCUCount(totalCUCount);
        pdevNumberInfo.setPDEVNumbers(pdevNumbers);
        ExpLogger.debug("finish");
        return pdevNumberInfo;
    }
}
