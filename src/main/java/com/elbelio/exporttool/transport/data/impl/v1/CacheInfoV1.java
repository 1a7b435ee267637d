/*
 * Mutable holder that implements ICacheInfo: each setter stores the given reference, and the
 * matching getter returns that same reference. Nothing is copied, validated or null-checked. A
 * getter therefore returns null until its setter is called, and later changes to a stored list
 * show through the getter. Nothing enforces that the lists line up with each other or with the
 * system record.
 */
package com.elbelio.exporttool.transport.data.impl.v1;

import com.elbelio.exporttool.transport.data.cacheinfo.IAllUseCount;
import com.elbelio.exporttool.transport.data.cacheinfo.ICLPRMonitorData;
import com.elbelio.exporttool.transport.data.cacheinfo.ICLPRonMPPKMonitorData;
import com.elbelio.exporttool.transport.data.cacheinfo.ICacheInfo;
import com.elbelio.exporttool.transport.data.cacheinfo.ICacheSystemMonitorInfo;
import com.elbelio.exporttool.transport.data.cacheinfo.IMPPKMonitorData;

import java.util.List;

public class CacheInfoV1 implements ICacheInfo
{
	/**
	 * Single system-wide record; the three lists below hold per-unit records of the same
	 * ICacheMonitorData shape.
	 */
	private ICacheSystemMonitorInfo	systemMonitor;

	private List<IMPPKMonitorData>	mppkMonitorList;
	private List<ICLPRonMPPKMonitorData>	clprOnMppkMonitorList;
	private List<ICLPRMonitorData>	clprMonitorList;
    
    /**
     * Returned by getAllUseCount and stays null if setAllUseCount is never called.
     */
    private List<IAllUseCount> allUseCount;

	@Override
	public ICacheSystemMonitorInfo getCacheSystemMonitorInfo()
	{
		return systemMonitor;
	}
	
	public void setCacheSystemMonitorInfo(ICacheSystemMonitorInfo systemMonitor)
	{
		this.systemMonitor = systemMonitor;
	}

	@Override
	public List<IMPPKMonitorData> getMPPKMonitorData()
	{
		return mppkMonitorList;
	}

	public void setMPPKMonitorData(List<IMPPKMonitorData> mppkMonitorList)
	{
		this.mppkMonitorList = mppkMonitorList;
	}

	@Override
	public List<ICLPRonMPPKMonitorData> getCLPRonMPPKMonitorData()
	{
		return clprOnMppkMonitorList;
	}
	
	public void setCLPRonMPPKMonitorData(List<ICLPRonMPPKMonitorData> clprOnMppkMonitorList)
	{
		this.clprOnMppkMonitorList = clprOnMppkMonitorList;
	}

	@Override
	public List<ICLPRMonitorData> getCLPRMonitorData()
	{
		return clprMonitorList;
	}
	
	public void setCLPRMonitorData(List<ICLPRMonitorData> clprMonitorList)
	{
		this.clprMonitorList = clprMonitorList;
	}
    
    @Override
    public List<IAllUseCount> getAllUseCount()
    {
        return allUseCount;
    }

    public void setAllUseCount(List<IAllUseCount> allUseCount)
    {
        this.allUseCount = allUseCount;
    }
}
