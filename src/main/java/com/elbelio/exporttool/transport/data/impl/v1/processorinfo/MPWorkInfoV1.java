/*
 * Holds one MP number with its measuring time and seven counters, exposed through IMPWorkInfo
 * getters and filled by matching setters that store values as given. Nothing is computed on set or
 * get. isMPImpl is the only method with logic, and it reads only the time and counter fields.
 */
package com.elbelio.exporttool.transport.data.impl.v1.processorinfo;

import com.elbelio.exporttool.transport.data.processorinfo.IMPWorkInfo;

public class MPWorkInfoV1 implements IMPWorkInfo
{
    /**
     * Fields are package-private, so code in this package can assign them without going through
     * the setters; isMPImpl reads the fields directly either way.
     */
    int  mpNumber;
    long measuringTime;
    long openTargetPort;
    long openInitiatorPort;
    long openExternalPort;
    long mfTargetPort;
    long mfExternalPort;
    long dkaPort;
    long async;

    @Override
    public int getMPNumber()
    {
        return mpNumber;
    }

    public void setMPNumber(int mpNumber)
    {
        this.mpNumber = mpNumber;
    }

    @Override
    public long getMeasuringTime()
    {
        return measuringTime;
    }

    public void setMeasuringTime(long measuringTime)
    {
        this.measuringTime = measuringTime;
    }

    @Override
    public long getOpenTargetPort()
    {
        return openTargetPort;
    }

    public void setOpenTargetPort(long openTargetPort)
    {
        this.openTargetPort = openTargetPort;
    }

    @Override
    public long getOpenInitiatorPort()
    {
        return openInitiatorPort;
    }

    public void setOpenInitiatorPort(long openInitiatorPort)
    {
        this.openInitiatorPort = openInitiatorPort;
    }

    @Override
    public long getOpenExternalPort()
    {
        return openExternalPort;
    }

    public void setOpenExternalPort(long openExternalPort)
    {
        this.openExternalPort = openExternalPort;
    }

    @Override
    public long getMFTargetPort()
    {
        return mfTargetPort;
    }

    public void setMFTargetPort(long mfTargetPort)
    {
        this.mfTargetPort = mfTargetPort;
    }

    @Override
    public long getMFExternalPort()
    {
        return mfExternalPort;
    }

    public void setMFExternalPort(long mfExternalPort)
    {
        this.mfExternalPort = mfExternalPort;
    }

    @Override
    public long getDKAPort()
    {
        return dkaPort;
    }

    public void setDKAPort(long dkaPort)
    {
        this.dkaPort = dkaPort;
    }

    @Override
    public long getAsync()
    {
        return async;
    }

    public void setAsync(long async)
    {
        this.async = async;
    }
    
    /**
     * Returns false only when measuringTime, the six port fields and async are all zero. mpNumber
     * is left out of the test, so an object with mpNumber 3 and every other field 0 still returns
     * false, while async alone at 1 returns true.
     */
    public boolean isMPImpl()
    {
        if(0 == measuringTime
                && 0 == openTargetPort
                && 0 == openInitiatorPort
                && 0 == openExternalPort
                && 0 == mfTargetPort
                && 0 == mfExternalPort
                && 0 == dkaPort
                && 0 == async)
        {
            return false;
        }
        return true;
    }

}
