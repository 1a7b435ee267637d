package com.elbelio.exporttool.transport.data.processorinfo;

/**
 * Work values for one MP, split by port kind plus async, with a measuring time. The MP number is
 * int, unlike the long work values. No total across the per-kind values is exposed.
 */
public interface IMPWorkInfo {
	/**
	 * Returns the MPWorkInfo getMp_number.
	 *
	 * @return MPWorkInfo getMp_number
	 */
	public int getMPNumber();

	/**
	 * Returns the MPWorkInfo getMeasure_time.
	 *
	 * @return MPWorkInfo getMeasure_time
	 */
	public long getMeasuringTime();

	/**
	 * Returns the MPWorkInfo getMp_work_open_target_port.
	 *
	 * @return MPWorkInfo getMp_work_open_target_port
	 */
	public long getOpenTargetPort();

	/**
	 * Returns the MPWorkInfo getMp_work_open_initiator_port.
	 *
	 * @return MPWorkInfo getMp_work_open_initiator_port
	 */
	public long getOpenInitiatorPort();

	/**
	 * Returns the MPWorkInfo getMp_work_open_external_port.
	 *
	 * @return MPWorkInfo getMp_work_open_external_port
	 */
	public long getOpenExternalPort();

	/**
	 * Returns the MPWorkInfo getMp_work_ms_target_port.
	 *
	 * @return MPWorkInfo getMp_work_ms_target_port
	 */
	public long getMFTargetPort();

	/**
	 * Returns the MPWorkInfo getMp_work_ms_external_port.
	 *
	 * @return MPWorkInfo getMp_work_ms_external_port
	 */
	public long getMFExternalPort();

	/**
	 * Returns the MPWorkInfo getMp_work_dkx_port.
	 *
	 * @return MPWorkInfo getMp_work_dkx_port
	 */
	public long getDKAPort();

	/**
	 * Returns the MPWorkInfo getMp_work_async.
	 *
	 * @return MPWorkInfo getMp_work_async
	 */
	public long getAsync();
}
