package com.elbelio.exporttool.transport.data.processorinfo;

import java.util.List;

/**
 * Shares MP number and measuring time with IMPWorkInfo and adds a sampling count and an
 * IDeviceInfo list. Nothing here ties that count to the list size.
 */
public interface IOwnerWorkInfo {
	/**
	 * Returns the OwnerWorkInfo getMp_number.
	 *
	 * @return OwnerWorkInfo getMp_number
	 */
	public int getMPNumber();

	/**
	 * Returns the OwnerWorkInfo getMeasure_time.
	 *
	 * @return OwnerWorkInfo getMeasure_time
	 */
	public long getMeasuringTime();

	/**
	 * Returns the OwnerWorkInfo getSampling_count.
	 *
	 * @return OwnerWorkInfo getSampling_count
	 */
	public long getSamplingCount();

	/**
	 * Returns the OwnerWorkInfo getDeviceInfo.
	 *
	 * @return OwnerWorkInfo getDeviceInfo
	 */
	public List<IDeviceInfo> getDeviceInfoList();
}
