/*
 * Holds one MP number with a measuring time, a sampling count and a list of IDeviceInfo entries
 * behind IOwnerWorkInfo getters. The setter stores the list reference it is given and the getter
 * returns that same reference, so later changes to the list show through getDeviceInfoList.
 */
package com.elbelio.exporttool.transport.data.impl.v1.processorinfo;

import com.elbelio.exporttool.transport.data.processorinfo.IDeviceInfo;
import com.elbelio.exporttool.transport.data.processorinfo.IOwnerWorkInfo;

import java.util.List;

public class OwnerWorkInfoV1 implements IOwnerWorkInfo
{
    int  mpNumber;
    long measuringTime;
    long samplingCount;
    List< IDeviceInfo > deviceInfoList;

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
    public long getSamplingCount()
    {
        return samplingCount;
    }

    public void setSamplingCount(long samplingCount)
    {
        this.samplingCount = samplingCount;
    }

    @Override
    public List< IDeviceInfo > getDeviceInfoList()
    {
        return deviceInfoList;
    }

    public void setDeviceInfoList(List< IDeviceInfo > deviceInfoList)
    {
        this.deviceInfoList = deviceInfoList;
    }
    
    /**
     * A null list and an empty list count alike. The list's entries are not inspected, so a list
     * holding one all-zero device still makes this return true, and mpNumber plays no part in the
     * test.
     */
    public boolean isMPImpl()
    {
        if(0 == measuringTime
                && 0 == samplingCount
                && (null == deviceInfoList || deviceInfoList.isEmpty()))
        {
            return false;
        }
        return true;
    }

}
