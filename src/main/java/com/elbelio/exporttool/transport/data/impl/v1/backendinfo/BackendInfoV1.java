/*
 * Holds SAS port records behind IBackendInfo; the getter returns the stored list itself, not a
 * copy.
 */
package com.elbelio.exporttool.transport.data.impl.v1.backendinfo;

import com.elbelio.exporttool.transport.data.backendinfo.IBackendInfo;
import com.elbelio.exporttool.transport.data.backendinfo.ISASPortInfo;

import java.util.ArrayList;
import java.util.List;

public class BackendInfoV1 implements IBackendInfo
{
    /**
     * Starts empty, so a fresh instance yields no null list unless the setter is given null.
     */
    List<ISASPortInfo> sasPortList = new ArrayList<ISASPortInfo>();
    
    @Override
    public List<ISASPortInfo> getSASPortInfoList()
    {
        return sasPortList;
    }
    
    public void setSASPortInfoList(List<ISASPortInfo> sasPortList)
    {
        this.sasPortList = sasPortList;
    }
}
