/*
 * Front-end port view, split into separate lists of target-port and initiator-port records.
 */
package com.elbelio.exporttool.transport.data.frontendinfo;

import java.util.List;

public interface IFrontendInfoPort
{
	public List<ITargetPortInfo> getTargetPortInfos();
	public List<IInitiatorPortInfo> getInitiatorPortInfos();
}
