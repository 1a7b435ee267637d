/*
 * Holder that implements IConfigrationInfo with two stored references: the flat hdevNumbers list
 * and the keyed map. Each is set and returned as given, with no copying or checks.
 */
package com.elbelio.exporttool.transport.data.impl.v1;

import com.elbelio.exporttool.transport.data.configinfo.IConfigrationInfo;
import com.elbelio.exporttool.transport.data.configinfo.ISGLtoHDEVNumberFormat;

import java.util.List;
import java.util.Map;

public class ConfigrationInfoV1 implements IConfigrationInfo
{
	private List<ISGLtoHDEVNumberFormat> hdevNumbers;

	@Override
	public List<ISGLtoHDEVNumberFormat> getHDEVNumbers()
	{
		return hdevNumbers;
	}
	
	public void setHDEVNumbers(List<ISGLtoHDEVNumberFormat> hdevNumbers)
	{
		this.hdevNumbers = hdevNumbers;
	}

	@Override
	public String getHostTypeInfo()
	{
		return null;
	}

	@Override
	public List<Long> getLocalMode()
	{
		return null;
	}

	/**
	 * Key-grouped form of the records. Nothing here ties it to hdevNumbers, so each must be set
	 * separately to be available.
	 */
	private Map<Long, List<ISGLtoHDEVNumberFormat>> map;

	@Override
	public Map<Long, List<ISGLtoHDEVNumberFormat>> getHDEVMap()
	{
		return map;
	}

	public void setHDEVMap(Map<Long, List<ISGLtoHDEVNumberFormat>> map)
	{
		this.map = map;
	}
}
