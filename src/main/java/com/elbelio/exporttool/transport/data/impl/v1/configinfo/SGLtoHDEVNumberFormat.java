/*
 * Stores one mapping entry as six plain fields (group number, LUN, HDEV number, raidlun, priority
 * and port ID), each set and read on its own through ISGLtoHDEVNumberFormat.
 */
package com.elbelio.exporttool.transport.data.impl.v1.configinfo;

import com.elbelio.exporttool.transport.data.configinfo.ISGLtoHDEVNumberFormat;

/**
 * This class represents the configuration information of SGL(Storage group Lun)
 * mapping entry
 */

public class SGLtoHDEVNumberFormat implements ISGLtoHDEVNumberFormat
{

    /**
     * These fields are package-private, so classes in this package can also write them without
     * going through the setters.
     */
    int groupsNumber;
    int lun;
    /**
     * Only hdevNumber is a long, so it keeps values above Integer.MAX_VALUE that the int fields
     * could not hold.
     */
    long hdevNumber;
    int raidlun;
    short priority;
    int portID;

    @Override
    public int getGroupsNumber()
    {
        return groupsNumber;
    }

    public void setGroupsNumber(int groupsNumber)
    {
        this.groupsNumber = groupsNumber;
    }

    @Override
    public int getLun()
    {
        return lun;
    }

    public void setLun(int lun)
    {
        this.lun = lun;
    }

    @Override
    public long getHdevNumber()
    {
        return hdevNumber;
    }

    public void setHdevNumber(long hdevNumber)
    {
        this.hdevNumber = hdevNumber;
    }

    @Override
    public int getRaidlun()
    {
        return raidlun;
    }

    public void setRaidlun(int raidlun)
    {
        this.raidlun = raidlun;
    }

    @Override
    public short getPriority()
    {
        return priority;
    }

    public void setPriority(short priority)
    {
        this.priority = priority;
    }

    @Override
    public int getPortID()
    {
        return portID;
    }

    public void setPortID(int portID)
    {
        this.portID = portID;
    }

}
