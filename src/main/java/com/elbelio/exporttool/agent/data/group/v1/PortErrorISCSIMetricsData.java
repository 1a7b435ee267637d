/*
 * Holds six error counters as long fields, each starting at 0, with a getter and setter per field.
 * Each setter overwrites its field with the given value and performs no range or ordering check.
 * No counter is derived from another, and nothing here adds them up.
 */
package com.elbelio.exporttool.agent.data.group.v1;

public class PortErrorISCSIMetricsData {

    public long MAC_CRC_Error_Count;
    public long IP_Error_Packet_Count;
    public long IPv6_Error_Packet_Count;
    /**
     * The TCP retransmit count is kept apart from the IP and IPv6 error packet counts. Setting one
     * leaves the others as they were.
     */
    public long TCP_Retransmit_Timer_Expired_Count;
    public long Header_Digest_Error_Count;
    public long Data_Digest_Error_Count;

    public long getMAC_CRC_Error_Count() {
        return MAC_CRC_Error_Count;
    }

    public void setMAC_CRC_Error_Count(long mAC_CRC_Error_Count) {
        MAC_CRC_Error_Count = mAC_CRC_Error_Count;
    }

    public long getIP_Error_Packet_Count() {
        return IP_Error_Packet_Count;
    }

    public void setIP_Error_Packet_Count(long iP_Error_Packet_Count) {
        IP_Error_Packet_Count = iP_Error_Packet_Count;
    }

    public long getIPv6_Error_Packet_Count() {
        return IPv6_Error_Packet_Count;
    }

    public void setIPv6_Error_Packet_Count(long iPv6_Error_Packet_Count) {
        IPv6_Error_Packet_Count = iPv6_Error_Packet_Count;
    }

    public long getTCP_Retransmit_Timer_Expired_Count() {
        return TCP_Retransmit_Timer_Expired_Count;
    }

    /**
     * Here too the parameter differs from the field only in its first letter's case, so the plain
     * assignment writes the field.
     */
    public void setTCP_Retransmit_Timer_Expired_Count(long tCP_Retransmit_Timer_Expired_Count) {
        TCP_Retransmit_Timer_Expired_Count = tCP_Retransmit_Timer_Expired_Count;
    }

    public long getHeader_Digest_Error_Count() {
        return Header_Digest_Error_Count;
    }

    public void setHeader_Digest_Error_Count(long header_Digest_Error_Count) {
        Header_Digest_Error_Count = header_Digest_Error_Count;
    }

    public long getData_Digest_Error_Count() {
        return Data_Digest_Error_Count;
    }

    public void setData_Digest_Error_Count(long data_Digest_Error_Count) {
        Data_Digest_Error_Count = data_Digest_Error_Count;
    }

}
