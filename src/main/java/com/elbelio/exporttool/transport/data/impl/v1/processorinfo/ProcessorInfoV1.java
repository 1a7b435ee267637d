/*
 * Groups two lists, MP work records and owner work records, behind IProcessorInfo getters. Each
 * setter stores the given list reference and each getter returns it as stored, so a list that is
 * never set reads back as null.
 */
package com.elbelio.exporttool.transport.data.impl.v1.processorinfo;

import com.elbelio.exporttool.transport.data.processorinfo.IMPWorkInfo;
import com.elbelio.exporttool.transport.data.processorinfo.IOwnerWorkInfo;
import com.elbelio.exporttool.transport.data.processorinfo.IProcessorInfo;

import java.util.List;

/**
 * Processor information.
 */
public class ProcessorInfoV1 implements IProcessorInfo
{
    //MP execution state information
    List< IMPWorkInfo > mpWorkInfoList;
    //Owner Device Performance Information
    List< IOwnerWorkInfo > ownerWorkInfoList;
    
    @Override
    public List< IMPWorkInfo > getMPWorkInfoList()
    {
        return mpWorkInfoList;
    }

    /**
     * The setter is named setMpWorkInfoList while the getter is getMPWorkInfoList, so callers must
     * use this exact spelling.
     */
    public void setMpWorkInfoList(List< IMPWorkInfo > mpWorkInfoList)
    {
        this.mpWorkInfoList = mpWorkInfoList;
    }

    @Override
    public List< IOwnerWorkInfo > getOwnerWorkInfoList()
    {
        return ownerWorkInfoList;
    }

    public void setOwnerWorkInfoList(List< IOwnerWorkInfo > ownerWorkInfoList)
    {
        this.ownerWorkInfoList = ownerWorkInfoList;
    }
}
