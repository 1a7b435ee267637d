/*
 * Uses the same three short fields and accessor pairs as CLPRMonitorData, but sits behind
 * ICLPRonMPPKMonitorData, so each interface keeps its own type.
 */
package com.elbelio.exporttool.transport.data.impl.v1.cacheinfo;

import com.elbelio.exporttool.transport.data.cacheinfo.ICLPRonMPPKMonitorData;

/**
 * This class represents the MPPK monitor data for CLPR level
 */
public class CLPRonMPPKMonitorData implements ICLPRonMPPKMonitorData
{
    /**
     * The field names differ from the accessors: getUseSgcbRatio reads usageRate, getDtySgcbRatio
     * reads writePendingRate and getSfSgcbRatio reads sfUsageRate; all start at 0, unchecked.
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
