/*
 * Keeps three short ratios behind ICacheSystemMonitorInfo, using the same get/set pairs and field
 * mapping as the CLPR and MPPK monitor classes.
 */
package com.elbelio.exporttool.transport.data.impl.v1.cacheinfo;

import com.elbelio.exporttool.transport.data.cacheinfo.ICacheSystemMonitorInfo;

public class CacheSystemMonitorInfo implements ICacheSystemMonitorInfo
{
    /**
     * Each setter writes its field directly, so any short, even a negative one, is stored and
     * returned as given.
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
