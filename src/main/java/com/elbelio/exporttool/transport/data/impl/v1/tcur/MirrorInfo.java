package com.elbelio.exporttool.transport.data.impl.v1.tcur;

import com.elbelio.exporttool.transport.data.tcur.IMirrorInfo;

import java.math.BigInteger;

/**
 * This class implements IMirrorInfo interface and represents
 * the Mirror Info smart collection, which contains Mirror related info.
 * 
 */
public class MirrorInfo implements IMirrorInfo {

    /**
     * Long counters default to 0 when unset, while the two BigInteger fields below default to
     * null.
     */
    private long processingJncbCount;
    private long urIoCount;
    /**
     * Null until set; callers doing arithmetic on these must check for null first or a
     * NullPointerException follows.
     */
    private BigInteger urDataMultiplication;
    private BigInteger mcuRunTimeMultiplication;
    private long mirrorNumber;
    private long jnlgSetTime;

    @Override
    public long getProcessingJncbCount() {
        return processingJncbCount;
    }

    /**
     * @param processingJncbCount the processingJncbCount to set
     */
    public void setProcessingJncbCount(long processingJncbCount) {
        this.processingJncbCount = processingJncbCount;
    }

    @Override
    public long getUrIoCount() {
        return urIoCount;
    }

    /**
     * @param urIoCount the urIoCount to set
     */
    public void setUrIoCount(long urIoCount) {
        this.urIoCount = urIoCount;
    }

    @Override
    public BigInteger getUrDataMultiplication() {
        // Returns the stored reference; BigInteger is immutable, so sharing it cannot change this
        // object's value.
        return urDataMultiplication;
    }

    /**
     * @param urDataMultiplication
     *            the urDataMultiplication to set
     */
    public void setUrDataMultiplication(BigInteger urDataMultiplication) {
        this.urDataMultiplication = urDataMultiplication;
    }

    @Override
    public BigInteger getMcuRunTimeMultiplication() {
        return mcuRunTimeMultiplication;
    }

    /**
     * @param mcuRunTimeMultiplication
     *            the mcuRunTimeMultiplication to set
     */
    public void setMcuRunTimeMultiplication(BigInteger mcuRunTimeMultiplication) {
        this.mcuRunTimeMultiplication = mcuRunTimeMultiplication;
    }

    @Override
    public long getMirrorNumber() {
        return mirrorNumber;
    }

    /**
     * @param mirrorNumber
     *            the mirrorNumber to set
     */
    public void setMirrorNumber(long mirrorNumber) {
        this.mirrorNumber = mirrorNumber;
    }

    @Override
    public long getJnlgSetTime() {
        return jnlgSetTime;
    }

    /**
     * @param jnlgSetTime
     *            the jnlgSetTime to set
     */
    public void setJnlgSetTime(long jnlgSetTime) {
        // Stored as a raw long; no unit conversion is applied here.
        this.jnlgSetTime = jnlgSetTime;
    }

}
