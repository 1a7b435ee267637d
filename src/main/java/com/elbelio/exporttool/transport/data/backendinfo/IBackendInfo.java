/*
 * Read-only view that exposes one list of per-port counter records.
 */
package com.elbelio.exporttool.transport.data.backendinfo;

import java.util.List;

public interface IBackendInfo
{
	public List<ISASPortInfo> getSASPortInfoList();
}
