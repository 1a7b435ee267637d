/*
 * Groups split sampling headers under the same data categories as the monitor data header, with
 * one list per category. Each element gives a split piece's identifier, offset, area size, valid
 * size and result. IMonitorHeader returns this next to its data header.
 */
package com.elbelio.exporttool.transport.data.monitorsplitsampling;

import java.util.List;

/**
 * <pre>
 * Monitor split sampling headers.
 * 
 * </pre>
 *
 */
public interface IMonitorSplitSamplingHeader {
	/**
	 * Each getter returns a List, so a category may hold zero, one or many split entries. The
	 * interface sets no order or size for any list.
	 */
	List<IMonitorSplitSamplingHeaderData> getConfigrationHeaders();

	List<IMonitorSplitSamplingHeaderData> getPortErrorInfoFCHeaders();

	List<IMonitorSplitSamplingHeaderData> getPortErrorInfoISCSIHeaders();

	List<IMonitorSplitSamplingHeaderData> getFrontendInfoHeaders();

	List<IMonitorSplitSamplingHeaderData> getSPMInfoFCHeaders();

	List<IMonitorSplitSamplingHeaderData> getParityGroupInfoHeaders();

	List<IMonitorSplitSamplingHeaderData> getLDEVInfoHeaders();

	List<IMonitorSplitSamplingHeaderData> getProcessorInfoHeaders();

	List<IMonitorSplitSamplingHeaderData> getCacheInfoHeaders();

	List<IMonitorSplitSamplingHeaderData> getBackendInfoHeaders();

	List<IMonitorSplitSamplingHeaderData> getDriveUtilizationInfoLDEVHeaders();

	List<IMonitorSplitSamplingHeaderData> getDriveUtilizationInfoPGHeaders();

	List<IMonitorSplitSamplingHeaderData> getTCURHeaders();

	List<IMonitorSplitSamplingHeaderData> getPDEVNumberInfoHeaders();
}
