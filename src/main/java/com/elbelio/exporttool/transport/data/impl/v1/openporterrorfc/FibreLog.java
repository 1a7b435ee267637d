/*
 * Holds eleven error counters as a mutable value object: a producer fills it through the setters
 * and consumers read it back through the IFibreLog getters. Each getter returns exactly what its
 * setter last stored. Nothing is computed or validated, so any long, negatives included, is kept
 * as given and a counter that was never set reads as 0.
 */
package com.elbelio.exporttool.transport.data.impl.v1.openporterrorfc;

import com.elbelio.exporttool.transport.data.openporterrorfc.IFibreLog;

public class FibreLog implements IFibreLog {

    /**
     * Every counter is a plain non-volatile long with no locking, so an instance filled on one
     * thread is seen correctly on another only after a safe handoff such as a synchronized queue
     * or a final publication.
     */
    private long lossOfSignalCount;
    private long badReceiveCharacterCount;
    private long lossOfSynchronizationCount;
    private long linkFailureCount;
    private long receivedEOFaCount;
    private long discardedFrameCount;
    private long badCRCCount;
    private long protocolErrorCount;
    private long expiredFrameCount;
    private long badAL_PA;
    private long fecUncorrectableCount;


    /**
     * The no-argument constructor leaves all eleven counters at 0, so a producer that skips a
     * setter reports zero for that counter rather than failing.
     */
    public FibreLog() {
    }

    public void setLossOfSignalCount(long lossOfSignalCount) {
        this.lossOfSignalCount = lossOfSignalCount;
    }

    @Override
    public long getLossOfSignalCount() {
        return this.lossOfSignalCount;
    }

    public void setBadReceiveCharacterCount(long badReceiveCharacterCount) {
        this.badReceiveCharacterCount = badReceiveCharacterCount;
    }


    @Override
    public long getBadReceiveCharacterCount() {
        return this.badReceiveCharacterCount;
    }

    public void setLossOfSynchronizationCount(long lossOfSynchronizationCount) {
        this.lossOfSynchronizationCount = lossOfSynchronizationCount;
    }

    @Override
    public long getLossOfSynchronizationCount() {
        return this.lossOfSynchronizationCount;
    }

    public void setLinkFailureCount(long linkFailureCount) {
        this.linkFailureCount = linkFailureCount;
    }

    @Override
    public long getLinkFailureCount() {
        return this.linkFailureCount;
    }

    public void setReceivedEOFaCount(long receivedEOFaCount) {
        this.receivedEOFaCount = receivedEOFaCount;
    }

    @Override
    public long getReceivedEOFaCount() {
        return this.receivedEOFaCount;
    }

    public void setDiscardedFrameCount(long discardedFrameCount) {
        this.discardedFrameCount = discardedFrameCount;
    }

    @Override
    public long getDiscardedFrameCount() {
        return this.discardedFrameCount;
    }

    public void setBadCRCCount(long badCRCCount) {
        this.badCRCCount = badCRCCount;
    }

    @Override
    public long getBadCRCCount() {
        return this.badCRCCount;
    }

    public void setProtocolErrorCount(long protocolErrorCount) {
        this.protocolErrorCount = protocolErrorCount;
    }

    @Override
    public long getProtocolErrorCount() {
        return this.protocolErrorCount;
    }

    public void setExpiredFrameCount(long expiredFrameCount) {
        this.expiredFrameCount = expiredFrameCount;
    }

    @Override
    public long getExpiredFrameCount() {
        return this.expiredFrameCount;
    }

    /**
     * This pair drops the Count suffix the other ten pairs use; callers and any name-based mapping
     * must use setBadAL_PA and getBadAL_PA exactly.
     */
    public void setBadAL_PA(long badAL_PA) {
        this.badAL_PA = badAL_PA;
    }

    @Override
    public long getBadAL_PA() {
        return this.badAL_PA;
    }

    /**
     * The accessors write FEC in upper case while the field uses fec, so bean-style tools see the
     * property as FECUncorrectableCount; only the accessor names matter to callers.
     */
    public void setFECUncorrectableCount(long fecUncorrectableCount) {
        this.fecUncorrectableCount = fecUncorrectableCount;
    }

    @Override
    public long getFECUncorrectableCount() {
        return this.fecUncorrectableCount;
    }

}
