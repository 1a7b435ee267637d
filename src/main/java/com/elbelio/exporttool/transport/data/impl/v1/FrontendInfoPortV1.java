/*
 * Holder for the two independent port lists of IFrontendInfoPort: each setter stores its list
 * reference without copying, and each getter hands that same list back.
 */
package com.elbelio.exporttool.transport.data.impl.v1;

import com.elbelio.exporttool.transport.data.frontendinfo.IFrontendInfoPort;
import com.elbelio.exporttool.transport.data.frontendinfo.IInitiatorPortInfo;
import com.elbelio.exporttool.transport.data.frontendinfo.ITargetPortInfo;

import java.util.List;

public class FrontendInfoPortV1 implements IFrontendInfoPort
{
	/**
	 * The target and initiator lists are set separately, so either one may be null while the other
	 * is populated.
	 */
	private List<ITargetPortInfo> targetList;
	private List<IInitiatorPortInfo> initiatorList;

	@Override
	public List<ITargetPortInfo> getTargetPortInfos()
	{
		return targetList;
	}

	public void setTargetPortInfos(List<ITargetPortInfo> targetList)
	{
		this.targetList = targetList;
	}

	@Override
	public List<IInitiatorPortInfo> getInitiatorPortInfos()
	{
		return initiatorList;
	}

	public void setInitiatorPortInfos(List<IInitiatorPortInfo> initiatorList)
	{
		this.initiatorList = initiatorList;
	}

}
