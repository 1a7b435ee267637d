/*
 * Describes the monitor data header as one IMonitorDataHeaderData per data category. Each entry
 * gives that category's identifier, area size, valid size, sampling result and split sampling
 * count. The map holds headers keyed by DataIdentifer, and a raw reserved byte block sits beside
 * them.
 */
package com.elbelio.exporttool.transport.data.monitordataheader;

import com.elbelio.exporttool.transport.converter.DataIdentifer;

import java.util.Map;

public interface IMonitorDataHeader {
	IMonitorDataHeaderData getConfigrationHeader();

	IMonitorDataHeaderData getPortErrorInfoFCHeader();

	IMonitorDataHeaderData getPortErrorInfoISCSIHeader();

	IMonitorDataHeaderData getFrontendInfoPortHeader();

	IMonitorDataHeaderData getSPMInfoPortHeader();

	IMonitorDataHeaderData getParityGroupInfoHeader();

	IMonitorDataHeaderData getLDEVInfoHeader();

	IMonitorDataHeaderData getProcessorInfoHeader();

	IMonitorDataHeaderData getCacheInfoHeader();

	IMonitorDataHeaderData getBackendInfoHeader();

	IMonitorDataHeaderData getDriveUtilizationInfoLDEVHeader();

	IMonitorDataHeaderData getDriveUtilizationInfoPGHeader();

	IMonitorDataHeaderData getTCURHeader();

	IMonitorDataHeaderData getPDEVNumberInfoHeader();
	
	/**
	 * Allows lookup by DataIdentifer as an alternative to the fixed per-category getters.
	 */
	public Map<DataIdentifer, IMonitorDataHeaderData> getHeaderMap();
	
	public byte[] getReserved();
}
