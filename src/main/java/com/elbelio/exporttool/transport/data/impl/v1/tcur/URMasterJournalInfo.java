package com.elbelio.exporttool.transport.data.impl.v1.tcur;

import com.elbelio.exporttool.transport.data.tcur.IURMasterJournalInfo;

import java.math.BigInteger;

/**
 * This class implements IURMasterJournalInfo interface and represents
 * the URMasterJournal Info smart collection, which contains URMasterJournal Info related info.
 * 
 */
public class URMasterJournalInfo implements IURMasterJournalInfo {

    /**
     * The ten long fields default to 0 when unset, so an unset counter or rate cannot be told
     * apart from a reported 0.
     */
    private long cashJudgmentCount;
    private long stageCount;
    private long slotBusyCount;
    private long dataFillingRate;
    private long jncbFillingRate;
    private long baseJnlMakeStartCount;
    private long jobSleepCount;
    private long movementPairCount;
    private long processingJncbCount;
    private long urIoCount;
    /**
     * These two BigInteger fields are null until set; unlike the long fields they need a null
     * check before use.
     */
    private BigInteger urDataMultiplication;
    private BigInteger mcuRunTime;

    @Override
    public long getCashJudgmentCount() {
        return cashJudgmentCount;
    }

    /**
     * @param cashJudgmentCount the cashJudgmentCount to set
     */
    public void setCashJudgmentCount(long cashJudgmentCount) {
        this.cashJudgmentCount = cashJudgmentCount;
    }

    @Override
    public long getStageCount() {
        return stageCount;
    }

    /**
     * @param stageCount the stageCount to set
     */
    public void setStageCount(long stageCount) {
        this.stageCount = stageCount;
    }

    @Override
    public long getSlotBusyCount() {
        return slotBusyCount;
    }

    /**
     * @param slotBusyCount the slotBusyCount to set
     */
    public void setSlotBusyCount(long slotBusyCount) {
        this.slotBusyCount = slotBusyCount;
    }

    @Override
    public long getDataFillingRate() {
        return dataFillingRate;
    }

    /**
     * @param dataFillingRate the dataFillingRate to set
     */
    public void setDataFillingRate(long dataFillingRate) {
        // Stored as given with no range check; the same holds for the other rate and count
        // setters.
        this.dataFillingRate = dataFillingRate;
    }

    @Override
    public long getJncbFillingRate() {
        return jncbFillingRate;
    }

    /**
     * @param jncbFillingRate
     *            the jncbFillingRate to set
     */
    public void setJncbFillingRate(long jncbFillingRate) {
        this.jncbFillingRate = jncbFillingRate;
    }

    @Override
    public long getBaseJnlMakeStartCount() {
        return baseJnlMakeStartCount;
    }

    /**
     * @param baseJnlMakeStartCount
     *            the baseJnlMakeStartCount to set
     */
    public void setBaseJnlMakeStartCount(long baseJnlMakeStartCount) {
        this.baseJnlMakeStartCount = baseJnlMakeStartCount;
    }

    @Override
    public long getJobSleepCount() {
        return jobSleepCount;
    }

    /**
     * @param jobSleepCount the jobSleepCount to set
     */
    public void setJobSleepCount(long jobSleepCount) {
        this.jobSleepCount = jobSleepCount;
    }

    @Override
    public long getMovementPairCount() {
        return movementPairCount;
    }

    /**
     * @param movementPairCount
     *            the movementPairCount to set
     */
    public void setMovementPairCount(long movementPairCount) {
        this.movementPairCount = movementPairCount;
    }

    @Override
    public long getProcessingJncbCount() {
        return processingJncbCount;
    }

    /**
     * @param processingJncbCount
     *            the processingJncbCount to set
     */
    public void setProcessingJncbCount(long processingJncbCount) {
        // Same name and type as in MirrorInfo, but this value is held separately in this object.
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
    public BigInteger getMcuRunTime() {
        // Returns the stored reference; BigInteger is immutable, so a caller cannot alter this
        // object's value through it.
        return mcuRunTime;
    }

    /**
     * @param mcuRunTime
     *            the mcuRunTime to set
     */
    public void setMcuRunTime(BigInteger mcuRunTime) {
        this.mcuRunTime = mcuRunTime;
    }

}
