package com.elbelio.exporttool.transport.data.impl.v1.tcur;

import com.elbelio.exporttool.transport.data.tcur.ITCPvolInfo;

import java.math.BigInteger;

/**
 * This class implements ITCPvolInfo interface and represents
 * the TCPvol Info smart collection, which contains TCPvol Info related info.
 * 
 */
public class TCPvolInfo implements ITCPvolInfo {

    /**
     * The five long counters default to 0 and the four BigInteger values default to null until
     * their setters run, so only the BigInteger getters need a null check.
     */
    private long formationCopyIOCount;
    private long modifyCopyIOCount;
    /**
     * A BigInteger can hold values past Long.MAX_VALUE, 9223372036854775807, where a long would
     * overflow to a negative number.
     */
    private BigInteger remoteCopyDataMultiplication;
    private BigInteger remoteCopyRioRunTime;
    private BigInteger modifyCopyDataMultiplication;
    private BigInteger modifyCopyRioRunTime;
    private long rioUckCount;
    private long trkCount;
    private long diffTrkCount;

    @Override
    public long getFormationCopyIOCount() {
        return formationCopyIOCount;
    }

    /**
     * @param formationCopyIOCount the formationCopyIOCount to set
     */
    public void setFormationCopyIOCount(long formationCopyIOCount) {
        this.formationCopyIOCount = formationCopyIOCount;
    }

    @Override
    public long getModifyCopyIOCount() {
        return modifyCopyIOCount;
    }

    /**
     * @param modifyCopyIOCount the modifyCopyIOCount to set
     */
    public void setModifyCopyIOCount(long modifyCopyIOCount) {
        this.modifyCopyIOCount = modifyCopyIOCount;
    }

    @Override
    public BigInteger getRemoteCopyDataMultiplication() {
        return remoteCopyDataMultiplication;
    }

    /**
     * @param remoteCopyDataMultiplication
     *            the remoteCopyDataMultiplication to set
     */
    public void setRemoteCopyDataMultiplication(
            BigInteger remoteCopyDataMultiplication) {
        // Stored as given, null included; no check ties the data and run-time values together.
        this.remoteCopyDataMultiplication = remoteCopyDataMultiplication;
    }

    @Override
    public BigInteger getRemoteCopyRioRunTime() {
        return remoteCopyRioRunTime;
    }

    /**
     * @param remoteCopyRioRunTime
     *            the remoteCopyRioRunTime to set
     */
    public void setRemoteCopyRioRunTime(BigInteger remoteCopyRioRunTime) {
        this.remoteCopyRioRunTime = remoteCopyRioRunTime;
    }

    @Override
    public BigInteger getModifyCopyDataMultiplication() {
        return modifyCopyDataMultiplication;
    }

    /**
     * @param modifyCopyDataMultiplication
     *            the modifyCopyDataMultiplication to set
     */
    public void setModifyCopyDataMultiplication(
            BigInteger modifyCopyDataMultiplication) {
        this.modifyCopyDataMultiplication = modifyCopyDataMultiplication;
    }

    @Override
    public BigInteger getModifyCopyRioRunTime() {
        return modifyCopyRioRunTime;
    }

    /**
     * @param modifyCopyRioRunTime
     *            the modifyCopyRioRunTime to set
     */
    public void setModifyCopyRioRunTime(BigInteger modifyCopyRioRunTime) {
        this.modifyCopyRioRunTime = modifyCopyRioRunTime;
    }

    @Override
    public long getRioUckCount() {
        return rioUckCount;
    }

    /**
     * @param rioUckCount the rioUckCount to set
     */
    public void setRioUckCount(long rioUckCount) {
        this.rioUckCount = rioUckCount;
    }

    @Override
    public long getTrkCount() {
        return trkCount;
    }

    /**
     * @param trkCount the trkCount to set
     */
    public void setTrkCount(long trkCount) {
        // Set independently of diffTrkCount; nothing here keeps diffTrkCount at or below trkCount.
        this.trkCount = trkCount;
    }

    @Override
    public long getDiffTrkCount() {
        return diffTrkCount;
    }

    /**
     * @param diffTrkCount the diffTrkCount to set
     */
    public void setDiffTrkCount(long diffTrkCount) {
        this.diffTrkCount = diffTrkCount;
    }

}
