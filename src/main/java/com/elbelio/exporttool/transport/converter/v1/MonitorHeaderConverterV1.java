/*
 * Decodes the top-level monitor header of a dump and then its two nested tables, storing
 * everything on one MonitorHeaderV1. Ten header fields are read first. The last of them, the count
 * of valid data headers, is needed before MonitorDataHeaderConverterV1 can be built. The
 * data-header table it produces must exist before MonitorSplitSamplingHeaderConverterV1 runs,
 * because each split record list is found through that table's start positions and counts.
 */
package com.elbelio.exporttool.transport.converter.v1;

import com.elbelio.exporttool.transport.converter.IMonitorHeaderConverter;
import com.elbelio.exporttool.transport.data.impl.v1.MonitorHeaderV1;
import com.elbelio.exporttool.transport.data.monitordataheader.IMonitorDataHeader;
import com.elbelio.exporttool.transport.data.monitorsplitsampling.IMonitorSplitSamplingHeader;
import com.elbelio.exporttool.util.ByteUtils;

public class MonitorHeaderConverterV1 implements IMonitorHeaderConverter<MonitorHeaderV1> {

	/**
	 * Header field positions, four bytes apart, used as indexes into plotDumpData.
	 */
	private static final int HEADER_VERSION_OFFSET = 0;
	private static final int HEADER_VERSION_RESERVED_OFFSET = 4;
	private static final int SAMPLING_PERIOD_SEQUENCE_NUMBER = 8;
	private static final int DATA_SIZE_OFFSET = 12;
	private static final int VALID_DATA_SIZE_OFFSET = 16;
	private static final int TOD_OFFSET = 20;
	private static final int MIC_HIGH_OFFSET = 24;
	private static final int RESULT_OFFSET = 28;
	private static final int SAMPLING_PERIOD_OFFSET = 32;
	private static final int VALID_MONITOR_DATA_HEADER_NUMBER_OFFSET = 36;;

	//to convert MonitorDataHeader
	private static final int MONITOR_DATA_HEADER_OFFSET = 128;
	//to convert MonitorSplitSamplingHeader
	private static final int MONITOR_SPLIT_SAMPLING_HEADER_OFFSET = 2168;

	public MonitorHeaderConverterV1() {

	}

	@Override
	public MonitorHeaderV1 convert(byte[] plotDumpData, int offset) {
		MonitorHeaderV1 mhv1 = new MonitorHeaderV1();
		long headerVersion = ByteUtils.readLong(plotDumpData, HEADER_VERSION_OFFSET);
		long headerVersionReserved = ByteUtils.readLong(plotDumpData, HEADER_VERSION_RESERVED_OFFSET);
		long samplingPeriodSequenceNumber = ByteUtils.readLong(plotDumpData, SAMPLING_PERIOD_SEQUENCE_NUMBER);
		long dataSize = ByteUtils.readLong(plotDumpData, DATA_SIZE_OFFSET);
		long validDataSize = ByteUtils.readLong(plotDumpData, VALID_DATA_SIZE_OFFSET);
		long TOD = ByteUtils.readLong(plotDumpData, TOD_OFFSET);
		long MICHigh = ByteUtils.readLong(plotDumpData, MIC_HIGH_OFFSET);
		long result = ByteUtils.readLong(plotDumpData, RESULT_OFFSET);
		long samplingPeriod = ByteUtils.readLong(plotDumpData, SAMPLING_PERIOD_OFFSET);
		// This count sets how many 64-byte data-header entries are decoded below.
		long validMonitorDataHeaderNumber = ByteUtils.readLong(plotDumpData, VALID_MONITOR_DATA_HEADER_NUMBER_OFFSET);

		// The data-header table starts at byte 128, so n valid entries span 128 up to 128 + n *
		// 64. For example, 3 entries end at 320.
		IMonitorDataHeader mdh = new MonitorDataHeaderConverterV1(validMonitorDataHeaderNumber).convert(plotDumpData, MONITOR_DATA_HEADER_OFFSET);

		// mdh supplies, for each identifier, how many split records there are and where they
		// start. It must therefore be fully built, including placeholders, before this call.
		IMonitorSplitSamplingHeader mssh  = new MonitorSplitSamplingHeaderConverterV1().convert(plotDumpData, MONITOR_SPLIT_SAMPLING_HEADER_OFFSET,mdh);

		mhv1.setHeaderVersion(headerVersion);
		mhv1.setHeaderVersionReserved(headerVersionReserved);
		mhv1.setSamplingPeriodSequenceNumber(samplingPeriodSequenceNumber);
		mhv1.setDataSize(dataSize);
		mhv1.setValidDataSize(validDataSize);
		mhv1.setTOD(TOD);
		mhv1.setMICHigh(MICHigh);
		mhv1.setResult(result);
		mhv1.setSamplingPeriod(samplingPeriod);
		mhv1.setValidMonitorDataHeaderNumber(validMonitorDataHeaderNumber);
		mhv1.setMonitorDataHeader(mdh);
		mhv1.setMonitorSplitSamplingHeader(mssh);

		return mhv1;
	}



}
