/*
 * Groups cache monitoring data: one system-wide record, three lists of ICacheMonitorData subtypes,
 * and a list of IAllUseCount entries.
 */
package com.elbelio.exporttool.transport.data.cacheinfo;

import java.util.List;

public interface ICacheInfo
{
	public ICacheSystemMonitorInfo getCacheSystemMonitorInfo();
	
	public List<IMPPKMonitorData> getMPPKMonitorData();
	public List<ICLPRonMPPKMonitorData> getCLPRonMPPKMonitorData();
	public List<ICLPRMonitorData> getCLPRMonitorData();
	
	public List<IAllUseCount> getAllUseCount();

}
