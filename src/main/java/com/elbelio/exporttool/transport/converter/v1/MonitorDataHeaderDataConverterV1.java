/*
 * Decodes one data-header entry. It reads six values with ByteUtils.readLong at fixed positions
 * relative to the given offset and copies them onto a new MonitorDataHeaderDataV1.
 */
package com.elbelio.exporttool.transport.converter.v1;

import com.elbelio.exporttool.transport.converter.IMonitorHeaderConverter;
import com.elbelio.exporttool.transport.data.impl.v1.MonitorDataHeaderDataV1;
import com.elbelio.exporttool.util.ByteUtils;

public class MonitorDataHeaderDataConverterV1 implements IMonitorHeaderConverter<MonitorDataHeaderDataV1> {

	/**
	 * Field positions relative to the entry start, four bytes apart. They cover the first 24 bytes
	 * of each 64-byte entry.
	 */
	private static final int SAMPLING_DATA_IDENTIFER_OFFSET = 0;
	private static final int DATA_AREA_SIZE_OFFSET = 4;
	private static final int VALID_DATA_SIZE_OFFSET = 8;
	private static final int SAMPLING_RESULT_OFFSET = 12;
	private static final int SPLIT_SAMPLING_COUNT_OFFSET = 16;
	private static final int GEADER_FIRST_OFFSET = 20;

	public MonitorDataHeaderDataConverterV1() {
		super();
	}
	@Override
	public MonitorDataHeaderDataV1 convert(byte[] plotDumpData, int offset) {
		long dataIdentifer = ByteUtils.readLong(plotDumpData, offset + SAMPLING_DATA_IDENTIFER_OFFSET);
		long dataAreaSize = ByteUtils.readLong(plotDumpData, offset + DATA_AREA_SIZE_OFFSET);
		long validDataSize = ByteUtils.readLong(plotDumpData, offset + VALID_DATA_SIZE_OFFSET);
		long saplingResult = ByteUtils.readLong(plotDumpData, offset + SAMPLING_RESULT_OFFSET);

		long splitSamplingCount = ByteUtils.readLong(plotDumpData, offset + SPLIT_SAMPLING_COUNT_OFFSET);

		// Position where this identifier's split sampling records begin.
		// MonitorSplitSamplingHeaderConverterV1 uses it as an index into the whole array, not
		// relative to this entry.
		long geaderFisrtOffset = ByteUtils.readLong(plotDumpData, offset + GEADER_FIRST_OFFSET);

		MonitorDataHeaderDataV1 mdhdv1 = new MonitorDataHeaderDataV1();

		mdhdv1.setDataIdentifer(dataIdentifer);
		mdhdv1.setDataAreaSize(dataAreaSize);
		mdhdv1.setValidDataSize(validDataSize);
		mdhdv1.setSamplingResult(saplingResult);
		mdhdv1.setSplitSamplingCount(splitSamplingCount);
		mdhdv1.setHeaderFisrtOffset(geaderFisrtOffset);
		return mdhdv1;
	}


}
