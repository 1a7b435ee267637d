/*
 * Holds the values for one parity group as longs set one by one and read through
 * IDriveUtilizationInfoPGData: a MIC high value, random and sequential reads, writes for each
 * access pattern split into data and parity, and the group ID.
 */
package com.elbelio.exporttool.transport.data.impl.v1.driveutilizaationinfopg;

import com.elbelio.exporttool.transport.data.driveutilizationinfopg.IDriveUtilizationInfoPGData;

/**
 * This class represents the Drive utilization Parity Group level information.
 */

public class DriveUtilizationInfoPGData implements IDriveUtilizationInfoPGData
{
    /**
     * getMICHigh and setMICHigh use this field; every field starts at 0, so a getter called before
     * its setter returns 0 rather than failing.
     */
    private long michl;
    private long randomRead;
    private long randomWriteData;
    /**
     * Data and parity writes sit in separate fields and the class never sums them, so a total such
     * as randomWriteData 300 plus randomWriteParity 300 = 600 is left to the caller.
     */
    private long randomWriteParity;
    private long sequentialRead;
    private long sequentialWriteData;
    private long sequentialWriteParity;
    private long pgID;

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
    public long getPgID()
    {
        return pgID;
    }

    /**
     * The ID is stored as given and is not checked against any other record.
     */
    public void setPgID(long pgID)
    {
        this.pgID = pgID;
    }
}
