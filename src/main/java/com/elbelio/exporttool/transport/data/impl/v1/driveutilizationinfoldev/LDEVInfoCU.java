/*
 * Groups LDEV working data under one CU number; the number and the list are set separately and
 * read back through ILDEVInfoCU.
 */
package com.elbelio.exporttool.transport.data.impl.v1.driveutilizationinfoldev;

import com.elbelio.exporttool.transport.data.driveutilizationinfoldev.ILDEVInfoCU;
import com.elbelio.exporttool.transport.data.driveutilizationinfoldev.ILDEVWorkingData;

import java.util.List;

/**
 * This class represents the Drive utilization LDEV CU level information.
 */

public class LDEVInfoCU implements ILDEVInfoCU
{
    private long cuNumber;
    /**
     * Has no initializer, so getLDEVWorkingDatas returns null until the setter runs; the setter
     * keeps the caller's list reference, so later changes to that list show here.
     */
    private List<ILDEVWorkingData> ldevWorkingDataList;

    @Override
    public long getCUNumber()
    {
        return cuNumber;
    }

    public void setCUNumber(long cuNumber)
    {
        this.cuNumber = cuNumber;
    }

    @Override
    public List<ILDEVWorkingData> getLDEVWorkingDatas()
    {
        return ldevWorkingDataList;
    }

    public void setLDEVWorkingDatas(List<ILDEVWorkingData> ldevWorkingDataList)
    {
        this.ldevWorkingDataList = ldevWorkingDataList;
    }
}
