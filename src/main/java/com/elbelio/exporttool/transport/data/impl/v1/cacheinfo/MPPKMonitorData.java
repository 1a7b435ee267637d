/*
 * Keeps three short ratios behind IMPPKMonitorData, stored by setters and returned by getters with
 * no conversion; the layout matches CLPRonMPPKMonitorData and differs only in the interface.
 */
package com.elbelio.exporttool.transport.data.impl.v1.cacheinfo;

import com.elbelio.exporttool.transport.data.cacheinfo.IMPPKMonitorData;

/**
 * This class represents the MPPK monitor data for subsystem level
 */
public class MPPKMonitorData implements IMPPKMonitorData
{
    /**
     * Read by getUseSgcbRatio; writePendingRate and sfUsageRate serve the Dty and Sf pairs, and
     * all default to 0.
     */
    private short usageRate;
    private short writePendingRate;
    private short sfUsageRate;

    @Override
    public short getUseSgcbRatio()
    {
        return usageRate;
    }

    public void setUseSgcbRatio(short usageRate)
    {
        this.usageRate = usageRate;
    }

    @Override
    public short getDtySgcbRatio()
    {
        return writePendingRate;
    }

    public void setDtySgcbRatio(short writePendingRate)
    {
        this.writePendingRate = writePendingRate;
    }

    @Override
    public short getSfSgcbRatio()
    {
        return sfUsageRate;
    }

    public void setSfSgcbRatio(short sfUsageRate)
    {
        this.sfUsageRate = sfUsageRate;
    }

}
