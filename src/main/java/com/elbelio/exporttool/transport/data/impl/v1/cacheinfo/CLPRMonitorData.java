/*
 * Holds three short ratios through ICLPRMonitorData (usage, write-pending and sf usage), each
 * stored and returned unchanged.
 */
package com.elbelio.exporttool.transport.data.impl.v1.cacheinfo;

import com.elbelio.exporttool.transport.data.cacheinfo.ICLPRMonitorData;

public class CLPRMonitorData implements ICLPRMonitorData
{
    /**
     * Backs the UseSgcb accessors, as writePendingRate backs DtySgcb and sfUsageRate backs SfSgcb;
     * all start at 0 and no setter checks a range.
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
