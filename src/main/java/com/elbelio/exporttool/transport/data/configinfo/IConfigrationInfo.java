/*
 * Configuration view that offers ISGLtoHDEVNumberFormat records both as a flat list and grouped
 * under Long keys, plus host-type text and a list of Long values.
 */
package com.elbelio.exporttool.transport.data.configinfo;

import java.util.List;
import java.util.Map;

public interface IConfigrationInfo
{
	public List<ISGLtoHDEVNumberFormat> getHDEVNumbers();
	public String getHostTypeInfo();
	public List<Long> getLocalMode();
	public Map<Long,List<ISGLtoHDEVNumberFormat>> getHDEVMap();

}
