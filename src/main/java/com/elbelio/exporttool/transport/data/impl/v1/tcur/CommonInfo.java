package com.elbelio.exporttool.transport.data.impl.v1.tcur;

import com.elbelio.exporttool.transport.data.tcur.ICommonInfo;

/**
 * This class represents HRC HUR common information.
 * 
 * 
 */
public class CommonInfo implements ICommonInfo {

    /**
     * All four values are primitives, so an unset one reads as 0 and cannot be told apart from a
     * reported 0.
     */
    private long  hrcHurDataLengthUnit;
    private long  hrcHurTimeUnit;
    private long  hrcHurVolCapacityUnit;
    private long  validDEVCount;

    @Override
    public long getHRCHURDataLengthUnit() {
        return hrcHurDataLengthUnit;
    }

    /**
     * @param hrcHurDataLengthUnit the hrcHurDataLengthUnit to set
     */
    public void setHrcHurDataLengthUnit(long hrcHurDataLengthUnit) {
        // Stored as given with no range check; the same holds for every setter in this class.
        this.hrcHurDataLengthUnit = hrcHurDataLengthUnit;
    }

    @Override
    public long getHRCHURTimeUnit() {
        return hrcHurTimeUnit;
    }

    /**
     * @param hrcHurTimeUnit the hrcHurTimeUnit to set
     */
    public void setHrcHurTimeUnit(long hrcHurTimeUnit) {
        this.hrcHurTimeUnit = hrcHurTimeUnit;
    }

    @Override
    public long getHRCHURVOLCapacityUnit() {
        return hrcHurVolCapacityUnit;
    }

    /**
     * @param hrcHurVolCapacityUnit the hrcHurVolCapacityUnit to set
     */
    public void setHrcHurVolCapacityUnit(long hrcHurVolCapacityUnit) {
        this.hrcHurVolCapacityUnit = hrcHurVolCapacityUnit;
    }

    @Override
    public long getValidDEVCount(){
        return validDEVCount;
    }

    /**
     * @param validDEVCount the validDEVCount to set
     */
    public void setValidDEVCount(long validDEVCount) {
        this.validDEVCount = validDEVCount;
    }
}
