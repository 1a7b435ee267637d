package com.elbelio.exporttool.transport.data.monitorsplitsampling;

/**
 * One split sampling entry: identifier, offset, area size, valid size and result. Offsets and
 * sizes are long, so using them to index a Java array needs a narrowing cast to int.
 */
public interface IMonitorSplitSamplingHeaderData {

	/**
	 * Returns the MonitorSplitSamplingHeaderData getDivideRange_port_dataid.
	 *
	 * @return MonitorSplitSamplingHeaderData getDivideRange_port_dataid
	 */
	public long getSplitSamplingDataIdentifer();

	/**
	 * Returns the MonitorSplitSamplingHeaderData getDivideRange_port_offset.
	 *
	 * @return MonitorSplitSamplingHeaderData getDivideRange_port_offset
	 */
	public long getSplitSamplingOffset();

	/**
	 * Returns the MonitorSplitSamplingHeaderData getDivideRange_port_datasize.
	 *
	 * @return MonitorSplitSamplingHeaderData getDivideRange_port_datasize
	 */
	public long getSplitSamplingAreaDataSize();

	/**
	 * Returns the MonitorSplitSamplingHeaderData getDivideRange_port_valid_datasize.
	 *
	 * @return MonitorSplitSamplingHeaderData getDivideRange_port_valid_datasize
	 */
	public long getSplitSamplingValidDataSize();

	/**
	 * Returns the MonitorSplitSamplingHeaderData getDivideRange_port_sampling_result.
	 *
	 * @return MonitorSplitSamplingHeaderData getDivideRange_port_sampling_result
	 */
	public long getSplitSamplingResult();
}
