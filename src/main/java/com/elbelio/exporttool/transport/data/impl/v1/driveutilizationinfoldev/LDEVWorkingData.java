/*
 * Holds one LDEV's figures as twelve longs: the same seven read and write values as the parity
 * group record, plus two PDEV slot counts, MRCF copy-slot and read counts, and
 * asyncDestageTrucksCount. Each has a plain setter and an ILDEVWorkingData getter.
 */
package com.elbelio.exporttool.transport.data.impl.v1.driveutilizationinfoldev;

import com.elbelio.exporttool.transport.data.driveutilizationinfoldev.ILDEVWorkingData;

/**
 * This class represents the LDEV working data of Drive utilization information.
 */
public class LDEVWorkingData implements ILDEVWorkingData
{
    /**
     * Backs getMICHigh and setMICHigh; like every field here it defaults to 0, so an unset value
     * reads as 0 rather than as missing.
     */
    private long michl;
    private long randomRead;
    private long randomWriteData;
    private long randomWriteParity;
    private long sequentialRead;
    private long sequentialWriteData;
    private long sequentialWriteParity;
    private long pdevSlotCount;
    /**
     * Kept apart from pdevSlotCount; the class neither compares nor subtracts the two, so any
     * difference, such as 120 minus 100 = 20, is left to the caller.
     */
    private long pdevOldSlotCount;
    private long mrcfCopySlotCount;
    /**
     * mrcfReadCount and mrcfCopySlotCount are stored independently, and neither setter touches the
     * other field.
     */
    private long mrcfReadCount;
    /**
     * Within this class, only setAsyncDestageTrucksCount writes this field and only
     * getAsyncDestageTrucksCount reads it.
     */
    private long asyncDestageTrucksCount;

    @Override
    public long getMICHigh()
    {
        return michl;
    }

    public void setMICHigh(long michl)
    {
        this.michl = michl;
    }

    @Override
    public long getRandomRead()
    {
        return randomRead;
    }

    public void setRandomRead(long randomRead)
    {
        this.randomRead = randomRead;
    }

    @Override
    public long getRandomWriteData()
    {
        return randomWriteData;
    }

    public void setRandomWriteData(long randomWriteData)
    {
        this.randomWriteData = randomWriteData;
    }

    @Override
    public long getRandomWriteParity()
    {
        return randomWriteParity;
    }

    public void setRandomWriteParity(long randomWriteParity)
    {
        this.randomWriteParity = randomWriteParity;
    }

    @Override
    public long getSequentialRead()
    {
        return sequentialRead;
    }

    public void setSequentialRead(long sequentialRead)
    {
        this.sequentialRead = sequentialRead;
    }

    @Override
    public long getSequentialWriteData()
    {
        return sequentialWriteData;
    }

    public void setSequentialWriteData(long sequentialWriteData)
    {
        this.sequentialWriteData = sequentialWriteData;
    }

    @Override
    public long getSequentialWriteParity()
    {
        return sequentialWriteParity;
    }

    public void setSequentialWriteParity(long sequentialWriteParity)
    {
        this.sequentialWriteParity = sequentialWriteParity;
    }

    @Override
    public long getPDEVSlotCount()
    {
        return pdevSlotCount;
    }

    public void setPDEVSlotCount(long pdevSlotCount)
    {
        this.pdevSlotCount = pdevSlotCount;
    }

    @Override
    public long getPDEVOldSlotCount()
    {
        return pdevOldSlotCount;
    }

    public void setPDEVOldSlotCount(long pdevOldSlotCount)
    {
        this.pdevOldSlotCount = pdevOldSlotCount;
    }

    @Override
    public long getMRCFCopySlotCount()
    {
        return mrcfCopySlotCount;
    }

    public void setMRCFCopySlotCount(long mrcfCopySlotCount)
    {
        this.mrcfCopySlotCount = mrcfCopySlotCount;
    }

    @Override
    public long getMRCFReadCount()
    {
        return mrcfReadCount;
    }

    public void setMRCFReadCount(long mrcfReadCount)
    {
        this.mrcfReadCount = mrcfReadCount;
    }

    @Override
    public long getAsyncDestageTrucksCount()
    {
        return asyncDestageTrucksCount;
    }

    /**
     * Accepts any long, negative ones included, with no range check, as do all the setters in this
     * class.
     */
    public void setAsyncDestageTrucksCount(long asyncDestageTrucksCount)
    {
        this.asyncDestageTrucksCount = asyncDestageTrucksCount;
    }
}
