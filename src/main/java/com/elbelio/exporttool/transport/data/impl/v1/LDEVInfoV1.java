/*
 * Holder that implements ILDEVInfo with a long value, a list of ILDEVPersonalInfo records and a
 * Long-keyed map of ILDEVPGAndAttributeInfo. Setters store each one by reference.
 */
package com.elbelio.exporttool.transport.data.impl.v1;

import com.elbelio.exporttool.transport.data.ldevinfo.ILDEVInfo;
import com.elbelio.exporttool.transport.data.ldevinfo.ILDEVPGAndAttributeInfo;
import com.elbelio.exporttool.transport.data.ldevinfo.ILDEVPersonalInfo;

import java.util.List;
import java.util.Map;

public class LDEVInfoV1 implements ILDEVInfo
{
	/**
	 * This is a primitive, so getMICHigh returns 0, not null, before setMICHigh is called.
	 */
	private long michigh;
	private List<ILDEVPersonalInfo> ldevlist;
	/**
	 * Keys are Long, and nothing here links them to entries in ldevlist.
	 */
	private Map<Long,ILDEVPGAndAttributeInfo> pgAndAttributeInfoMap;
	
	@Override
	public long getMICHigh()
	{
		return michigh;
	}
		
	@Override
	public List<ILDEVPersonalInfo> getLDEVInfos()
	{
		return ldevlist;
	}

	public void setMICHigh(long michigh)
	{
		this.michigh = michigh;
	}
	
	public void setLDEVInfos(List<ILDEVPersonalInfo> list)
	{
		this.ldevlist = list;
	}

	@Override
	public Map<Long, ILDEVPGAndAttributeInfo> getPGAndAttributeMap()
	{
		return pgAndAttributeInfoMap;
	}
	
	public void setPGAndAttributeMap(Map<Long, ILDEVPGAndAttributeInfo> map)
	{
		this.pgAndAttributeInfoMap = map;
	}
}
