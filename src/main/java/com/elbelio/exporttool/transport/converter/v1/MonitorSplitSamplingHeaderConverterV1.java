/*
 * Builds a map from each known identifier in a decoded data-header table to the split sampling
 * records that header points to. Each data header supplies a record count and a start position.
 * getSplitSamplingHeaderData limits the count to what fits in the array and reads 32-byte records
 * from there.
 */
package com.elbelio.exporttool.transport.converter.v1;

import com.elbelio.exporttool.transport.converter.DataIdentifer;
import com.elbelio.exporttool.transport.data.impl.v1.MonitorSplitSamplingHeaderDataV1;
import com.elbelio.exporttool.transport.data.impl.v1.MonitorSplitSamplingHeaderV1;
import com.elbelio.exporttool.transport.data.monitordataheader.IMonitorDataHeader;
import com.elbelio.exporttool.transport.data.monitordataheader.IMonitorDataHeaderData;
import com.elbelio.exporttool.transport.data.monitorsplitsampling.IMonitorSplitSamplingHeaderData;
import com.elbelio.exporttool.util.ByteUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MonitorSplitSamplingHeaderConverterV1 {

	public MonitorSplitSamplingHeaderV1 convert(byte[] plotDumpData, int offset, IMonitorDataHeader mdh) {

		Map<DataIdentifer, IMonitorDataHeaderData> headerMap = mdh.getHeaderMap();
		MonitorSplitSamplingHeaderV1 msshv1 = new MonitorSplitSamplingHeaderV1();

		Map<DataIdentifer, List<IMonitorSplitSamplingHeaderData>> splitHeaderMap = new HashMap<DataIdentifer, List<IMonitorSplitSamplingHeaderData>>();
		// The map is attached before it is filled; the entries added below are visible through
		// msshv1.
		msshv1.setHeaderMap(splitHeaderMap);

		// Every identifier in the table except UNKNOWN gets a list, which may be empty. This
		// includes placeholders added by MonitorDataHeaderConverterV1.
		for (DataIdentifer key : headerMap.keySet()) {

			if (key == DataIdentifer.UNKNOWN) {
				//skip unknown type
				continue;
			}

			splitHeaderMap.put(key, getSplitSamplingHeaderData(plotDumpData, headerMap.get(key)));
		}

		return msshv1;
	}


	protected List<IMonitorSplitSamplingHeaderData> getSplitSamplingHeaderData(byte[] plotDumpData, IMonitorDataHeaderData mdhd) {

		List<IMonitorSplitSamplingHeaderData> msshdList = new ArrayList<IMonitorSplitSamplingHeaderData>();
		long samplingCount = mdhd.getSplitSamplingCount();
		long headerFirstOffset = mdhd.getHeaderFisrtOffset();
		// A null array, or a start position outside 0..length, yields an empty list instead of an
		// exception.
		if (plotDumpData == null || headerFirstOffset < 0 || headerFirstOffset > plotDumpData.length) {
			return msshdList;
		}
		long available = plotDumpData.length - headerFirstOffset;
		// Counts records whose last field, at +16, still has 4 bytes within the array. For
		// example, 100 available bytes gives (100 - 20) / 32 + 1 = 3 records, at +0, +32 and +64;
		// the last field read sits at +80. Fewer than 20 bytes gives 0.
		long maxCount = available >= 20 ? (available - 20) / 32 + 1 : 0;
		if (samplingCount > maxCount) {
			samplingCount = maxCount;
		}
		// The cast keeps the value, since the check above bounds it by the array length.
		int samplingOffset = (int)headerFirstOffset;

		// A negative count from the header reads nothing. Record i starts at samplingOffset + i *
		// 32.
		for (int i = 0; i < samplingCount; i++) {
			MonitorSplitSamplingHeaderDataV1 msshd = new MonitorSplitSamplingHeaderDataV1();

			msshd.setSplitSamplingDataIdentifer(ByteUtils.readLong(plotDumpData, samplingOffset + 0 + (i * 32)));
			msshd.setSplitSamplingOffset(ByteUtils.readLong(plotDumpData, samplingOffset + 4 + (i * 32)));
			msshd.setSplitSamplingAreaDataSize(ByteUtils.readLong(plotDumpData, samplingOffset + 8 + (i * 32)));
			msshd.setSplitSamplingValidDataSize(ByteUtils.readLong(plotDumpData, samplingOffset + 12 + (i * 32)));
			msshd.setSplitSamplingResult(ByteUtils.readLong(plotDumpData, samplingOffset + 16 + (i * 32)));

			msshdList.add(msshd);
		}

		return msshdList;
	}

}
