package com.elbelio.exporttool.transport.data.monitorheader;

import com.elbelio.exporttool.transport.data.monitordataheader.IMonitorDataHeader;
import com.elbelio.exporttool.transport.data.monitorsplitsampling.IMonitorSplitSamplingHeader;

/**
 * Top-level header of one sample. It holds the version, sequence number, sizes, TOD, MIC high,
 * result and period. It also holds the nested per-category header and the split sampling header.
 */
public interface IMonitorHeader {
	/**
	 * Returns the MonitorHeader getMonitor_header_version.
	 *
	 * @return MonitorHeader getMonitor_header_version
	 */
	long getHeaderVersion();

	/**
	 * Read separately from getHeaderVersion.
	 */
	long getHeaderVersionReserved();

	/**
	 * Returns the MonitorHeader getMonitor_sampling_period_sequence_no.
	 *
	 * @return MonitorHeader getMonitor_sampling_period_sequence_no
	 */
	long getSamplingPeriodSequenceNumber();

	/**
	 * Returns the MonitorHeader getMonitor_data_size.
	 *
	 * @return MonitorHeader getMonitor_data_size
	 */
	long getDataSize();

	/**
	 * Returns the MonitorHeader getMonitor_valid_data_size.
	 *
	 * @return MonitorHeader getMonitor_valid_data_size
	 */
	long getValidDataSize();

	/**
	 * Returns the MonitorHeader getTOD.
	 *
	 * @return MonitorHeader getTOD
	 */
	long getTOD();

	/**
	 * Returns the MonitorHeader getMICH.
	 *
	 * @return MonitorHeader getMICH
	 */
	long getMICHigh();

	/**
	 * Overall result for the sample. This is separate from the per-category sampling results in
	 * IMonitorDataHeaderData and IMonitorSplitSamplingHeaderData.
	 */
	long getResult();

	/**
	 * Returns the MonitorHeader getSampling_period.
	 *
	 * @return MonitorHeader getSampling_period
	 */
	long getSamplingPeriod();

	/**
	 * Returns the MonitorHeader getValid_monitor_data_header_count.
	 *
	 * @return MonitorHeader getValid_monitor_data_header_count
	 */
	long getValidMonitorDataHeaderNumber();

	/**
	 * Returns the MonitorHeader getMonitor_data_header.
	 *
	 * @return MonitorHeader getMonitor_data_header
	 */
	IMonitorDataHeader getMonitorDataHeader();

	/**
	 * Returns the MonitorMonitorSplitSamplingHeader.
	 *
	 * @return MonitorHeader getMonitorSplitSamplingHeader
	 */
	IMonitorSplitSamplingHeader getMonitoSplitSamplingHeader();
}
