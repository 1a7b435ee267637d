/*
 * Bundles a target port list, an initiator port list, a list of IWWNPerformanceInfo records and
 * one ISPMSettingInfo behind ISPMInfoFC getters. Each setter keeps the reference it is given and
 * each getter hands it back unchanged, so nothing is copied or checked, and members that are never
 * set read as null.
 */
package com.elbelio.exporttool.transport.data.impl.v1.spminfofc;

import com.elbelio.exporttool.transport.data.spminfofc.IPort;
import com.elbelio.exporttool.transport.data.spminfofc.ISPMInfoFC;
import com.elbelio.exporttool.transport.data.spminfofc.ISPMSettingInfo;
import com.elbelio.exporttool.transport.data.spminfofc.IWWNPerformanceInfo;

import java.util.List;

public class SPMInfoFCV1 implements ISPMInfoFC
{
    /**
     * Target and initiator ports share the IPort element type, so the two lists are told apart
     * only by the field that holds them.
     */
    List<IPort> targetPortList;
    List<IPort> initiatorPortList;
    List<IWWNPerformanceInfo> wwnPerformanceInfoList;
    /**
     * The setting info is a single object rather than a list, so a record without settings simply
     * leaves it null.
     */
    ISPMSettingInfo spmSettingInfo;

    @Override
    public List< IPort > getTargetPortList()
    {
        return targetPortList;
    }

   public void setTargetPortList(List< IPort > targetportlist)
    {
        this.targetPortList = targetportlist;
    }

    @Override
    public List< IPort > getInitiatorPortList()
    {
        return initiatorPortList;
    }

    public void setInitiatorPortList(List< IPort > initiatorportlist)
    {
        this.initiatorPortList = initiatorportlist;
    }

    /**
     * @return the wwnPerformanceInfoList
     */
    @Override
    public List< IWWNPerformanceInfo > getWWNPerformanceInfoList()
    {
        return wwnPerformanceInfoList;
    }

    /**
     * @param wwnPerformanceInfoList the wwnPerformanceInfoList to set
     */
    public void setWWNPerformanceInfoList(List< IWWNPerformanceInfo > wwnPerformanceInfoList)
    {
        this.wwnPerformanceInfoList = wwnPerformanceInfoList;
    }

    /**
     * @return the spmSettingInfo
     */
    @Override
    public ISPMSettingInfo getSPMSettingInfo()
    {
        return spmSettingInfo;
    }

    /**
     * @param spmSettingInfo the spmSettingInfo to set
     */
    public void setSPMSettingInfo(ISPMSettingInfo spmSettingInfo)
    {
        this.spmSettingInfo = spmSettingInfo;
    }

}
