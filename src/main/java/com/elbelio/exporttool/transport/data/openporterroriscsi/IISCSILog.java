package com.elbelio.exporttool.transport.data.openporterroriscsi;

/**
 * One iSCSI port's error counters, all long. IP and IPv6 error packets are counted by separate
 * getters.
 */
public interface IISCSILog {
	/**
	 * Returns the ISCSILog getMAC_CRC_Error_count.
	 *
	 * @return ISCSILog getMAC_CRC_Error_count
	 */
	public long getMacCRCErrorCount();

	/**
	 * Returns the ISCSILog getIP_Error_Packet_count.
	 *
	 * @return ISCSILog getIP_Error_Packet_count
	 */
	public long getIpErrorPacketCount();

	/**
	 * Returns the ISCSILog getIPv6_Error_Packet_count.
	 *
	 * @return ISCSILog getIPv6_Error_Packet_count
	 */
	public long getIpv6ErrorPacketCount();

	/**
	 * Returns the ISCSILog getTCP_Retransmit_Timer_Expired_count.
	 *
	 * @return ISCSILog getTCP_Retransmit_Timer_Expired_count
	 */
	public long getTcpRetransmitTimerExpiredCount();

	/**
	 * Returns the ISCSILog getiSCSI_Header_Digest_Error_count.
	 *
	 * @return ISCSILog getiSCSI_Header_Digest_Error_count
	 */
	public long getiSCSIHeaderDigestErrorCount();

	/**
	 * Returns the ISCSILog getiSCSI_Data_Digest_Error_count.
	 *
	 * @return ISCSILog getiSCSI_Data_Digest_Error_count
	 */
	public long getiSCSIDataDigestErrorCount();
}
