package com.elbelio.exporttool.transport.data.openporterrorfc;

/**
 * One fibre port's error counters, all long. Each getter returns a single counter and no total is
 * exposed, so callers add them up themselves if needed. getBadAL_PA also returns a long like the
 * rest.
 */
public interface IFibreLog {
	/**
	 * Returns the FibreLog getPort_getLoss_of_Signal_count.
	 *
	 * @return FibreLog getPort_getLoss_of_Signal_count
	 */
	public long getLossOfSignalCount();

	/**
	 * Returns the FibreLog getPort_getBad_Receive_Character_count.
	 *
	 * @return FibreLog getPort_getBad_Receive_Character_count
	 */
	public long getBadReceiveCharacterCount();

	/**
	 * Returns the FibreLog getPort_getLoss_of_Synchronization_count.
	 *
	 * @return FibreLog getPort_getLoss_of_Synchronization_count
	 */
	public long getLossOfSynchronizationCount();

	/**
	 * Returns the FibreLog getPort_getLink_failure_count.
	 *
	 * @return FibreLog getPort_getLink_failure_count
	 */
	public long getLinkFailureCount();

	/**
	 * Returns the FibreLog getPort_getRCV_EOFA_count.
	 *
	 * @return FibreLog getPort_getRCV_EOFA_count
	 */
	public long getReceivedEOFaCount();

	/**
	 * Returns the FibreLog getPort_getDiscarded_Frame_count.
	 *
	 * @return FibreLog getPort_getDiscarded_Frame_count
	 */
	public long getDiscardedFrameCount();

	/**
	 * Returns the FibreLog getPort_getCRC_Error_count.
	 *
	 * @return FibreLog getPort_getCRC_Error_count
	 */
	public long getBadCRCCount();

	/**
	 * Returns the FibreLog getPort_getProtocol_Error_count.
	 *
	 * @return FibreLog getPort_getProtocol_Error_count
	 */
	public long getProtocolErrorCount();

	/**
	 * Returns the expired frame count of the FibreLog.
	 *
	 * @return expired frame count
	 */
	public long getExpiredFrameCount();

	/**
	 * Returns the FibreLog getPort_get_bad_AL_PA.
	 *
	 * @return FibreLog getPort_get_bad_AL_PA
	 */
	public long getBadAL_PA();

	/**
	 * Returns the FibreLog getPort_getFEC_Uncorrectable_Count.
	 *
	 * @return FibreLog getPort_getFEC_Uncorrectable_Count
	 */
	public long getFECUncorrectableCount();
}
