/*
 * Holds six error counters as a mutable value object that a producer fills through the setters and
 * consumers read through the IISCSILog getters. Each getter returns the last value its setter
 * stored, nothing is validated or derived, and a counter never set reads as 0.
 */
package com.elbelio.exporttool.transport.data.impl.v1.openporterroriscsi;

import com.elbelio.exporttool.transport.data.openporterroriscsi.IISCSILog;

public class ISCSILog implements IISCSILog {

    /**
     * All six are plain non-volatile longs with no locking, so any long value, negative included,
     * is stored unchanged, and reads from another thread need a safe handoff after the object is
     * filled.
     */
    private long macCRCErrorCount;
    private long ipErrorPacketCount;
    private long ipv6ErrorPacketCount;
    private long tcpRetransmitTimerExpiredCount;
    private long iscsiHeaderDigestErrorCount;
    private long iscsiDataDigestErrorCount;

    public ISCSILog() {
    }

    public void setMacCRCErrorCount(long macCRCErrorCount) {
        this.macCRCErrorCount = macCRCErrorCount;
    }

    @Override
    public long getMacCRCErrorCount() {
        return this.macCRCErrorCount;
    }

    public void setIpErrorPacketCount(long ipErrorPacketCount) {
        this.ipErrorPacketCount = ipErrorPacketCount;
    }

    @Override
    public long getIpErrorPacketCount() {
        return this.ipErrorPacketCount;
    }

    public void setIpv6ErrorPacketCount(long ipv6ErrorPacketCount) {
        this.ipv6ErrorPacketCount = ipv6ErrorPacketCount;
    }

    @Override
    public long getIpv6ErrorPacketCount() {
        return this.ipv6ErrorPacketCount;
    }

    public void setTcpRetransmitTimerExpiredCount(long tcpRetransmitTimerExpiredCount) {
        this.tcpRetransmitTimerExpiredCount = tcpRetransmitTimerExpiredCount;
    }

    @Override
    public long getTcpRetransmitTimerExpiredCount() {
        return this.tcpRetransmitTimerExpiredCount;
    }

    /**
     * The two digest accessors spell iSCSI with a lower-case i followed by capitals while their
     * fields use iscsi, so renaming a field does not change the accessor names callers rely on.
     */
    public void setiSCSIHeaderDigestErrorCount(long iSCSIHeaderDigestErrorCount) {
        this.iscsiHeaderDigestErrorCount = iSCSIHeaderDigestErrorCount;
    }

    @Override
    public long getiSCSIHeaderDigestErrorCount() {
        return this.iscsiHeaderDigestErrorCount;
    }

    public void setiSCSIDataDigestErrorCount(long iSCSIDataDigestErrorCount) {
        this.iscsiDataDigestErrorCount = iSCSIDataDigestErrorCount;
    }

    @Override
    public long getiSCSIDataDigestErrorCount() {
        return this.iscsiDataDigestErrorCount;
    }

}
