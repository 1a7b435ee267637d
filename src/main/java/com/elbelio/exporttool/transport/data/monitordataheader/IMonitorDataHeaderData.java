package com.elbelio.exporttool.transport.data.monitordataheader;

/**
 * Describes one category's data area. The area size and the valid data size are separate values,
 * as in IMonitorHeader and IMonitorSplitSamplingHeaderData. The split sampling count and first
 * offset are also held here.
 */
public interface IMonitorDataHeaderData {
	/**
	 * Returns the MonitorDataHeaderData getPort_dataid.
	 *
	 * @return MonitorDataHeaderData getPort_dataid
	 */
	public long getDataIdentifer();

	/**
	 * Returns the MonitorDataHeaderData getPort_datasize.
	 *
	 * @return MonitorDataHeaderData getPort_datasize
	 */
	public long getDataAreaSize();

	/**
	 * Returns the MonitorDataHeaderData getPort_valid_datasize.
	 *
	 * @return MonitorDataHeaderData getPort_valid_datasize
	 */
	public long getValidDataSize();

	/**
	 * Returns the MonitorDataHeaderData getPort_sampling_result.
	 *
	 * @return MonitorDataHeaderData getPort_sampling_result
	 */
	public long getSamplingResult();

	/**
	 * Returns the MonitorDataHeaderData getPort_split_sampling_count.
	 *
	 * @return MonitorDataHeaderData getPort_split_sampling_count
	 */
	public long getSplitSamplingCount();

	/**
	 * Returns the MonitorDataHeaderData getPort_split_sumpling_offset.
	 *
	 * @return MonitorDataHeaderData getPort_split_sumpling_offset
	 */
	public long getHeaderFisrtOffset();
}
