/*
 * Builds the table of per-identifier data headers from a dump. It decodes a set number of entries
 * with MonitorDataHeaderDataConverterV1 and files each one under its DataIdentifer. Any known
 * identifier that is still absent then gets a placeholder, so later lookups find an entry for
 * every identifier except UNKNOWN.
 */
package com.elbelio.exporttool.transport.converter.v1;

import com.elbelio.exporttool.logger.ExpLogger;
import com.elbelio.exporttool.transport.converter.DataIdentifer;
import com.elbelio.exporttool.transport.converter.IMonitorHeaderConverter;
import com.elbelio.exporttool.transport.data.impl.v1.MonitorDataHeaderDataV1;
import com.elbelio.exporttool.transport.data.impl.v1.MonitorDataHeaderV1;
import com.elbelio.exporttool.transport.data.monitordataheader.IMonitorDataHeaderData;

import java.util.Map;

public class MonitorDataHeaderConverterV1 implements IMonitorHeaderConverter<MonitorDataHeaderV1> {

	/**
	 * Number of entries that convert decodes. Zero or less decodes none, so every known identifier
	 * ends up with a placeholder.
	 */
	long validMonitorDataHeaderNumber;

	public MonitorDataHeaderConverterV1(long validMonitorDataHeaderNumber) {

		this.validMonitorDataHeaderNumber = validMonitorDataHeaderNumber;

	}

	@Override
	public MonitorDataHeaderV1 convert(byte[] plotDumpData, int offset) {
		ExpLogger.debug("start");
		MonitorDataHeaderDataConverterV1 mdhdcv1 = new MonitorDataHeaderDataConverterV1();
		MonitorDataHeaderV1 monitorDataHeaderV1 = new MonitorDataHeaderV1();


		Map<DataIdentifer, IMonitorDataHeaderData> headerMap = monitorDataHeaderV1.getHeaderMap();
		// Entry i starts at offset + i * 64. For example, with offset 128 the entry at i = 2
		// starts at 256. Entries that share an identifier replace each other in the map, so the
		// last one wins.
		for (int i = 0; i < validMonitorDataHeaderNumber; i++) {
			IMonitorDataHeaderData data = mdhdcv1.convert(plotDumpData, offset + (i * 64));
			headerMap.put(DataIdentifer.getDataIdentifer(data.getDataIdentifer()), data);
		}

		//identifiers missing from the dump get a placeholder header with sampling result -1
		for (DataIdentifer di : DataIdentifer.values()) {
			// UNKNOWN never gets a placeholder, so it is in the map only when a decoded entry was
			// filed under it.
			if (di != DataIdentifer.UNKNOWN && headerMap.get(di) == null) {
				MonitorDataHeaderDataV1 dataV1 = new MonitorDataHeaderDataV1();
				dataV1.setDataIdentifer(di.getID());
				dataV1.setSamplingResult(-1L);
				headerMap.put(di, dataV1);
			}
		}

		ExpLogger.debug("finish");

		return monitorDataHeaderV1;
	}

}
