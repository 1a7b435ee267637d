/*
 * Holds one device's four values (port type, ownership, device number and uptime) behind
 * IDeviceInfo getters, with setters that store each value unchanged. isMPImpl reports whether any
 * of the four is non-zero.
 */
package com.elbelio.exporttool.transport.data.impl.v1.processorinfo;

import com.elbelio.exporttool.transport.data.processorinfo.IDeviceInfo;

public class DeviceInfoV1 implements IDeviceInfo
{
    short  portType;
    short  ownership;
    long   deviceNumber;
    long   uptime;

    @Override
    public short getPortType()
    {
        return portType;
    }

    public void setPortType(short portType)
    {
        this.portType = portType;
    }

    @Override
    public short getOwnership()
    {
        return ownership;
    }

    public void setOwnership(short ownership)
    {
        this.ownership = ownership;
    }

    @Override
    public long getDeviceNumber()
    {
        return deviceNumber;
    }

    public void setDeviceNumber(long deviceNumber)
    {
        this.deviceNumber = deviceNumber;
    }

    @Override
    public long getUptime()
    {
        return uptime;
    }

    public void setUptime(long uptime)
    {
        this.uptime = uptime;
    }
    
    /**
     * Returns false only when all four fields are zero, as on a freshly constructed object; any
     * single non-zero field, such as an uptime of 5, makes it return true.
     */
    public boolean isMPImpl()
    {
        if(0 == portType && 0 == ownership && 0 == deviceNumber && 0 == uptime)
        {
            return false;
        }
        return true;
    }

}
