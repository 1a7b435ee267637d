/*
 * Common shape for the cache monitor records: three ratios, each returned as a short.
 */
package com.elbelio.exporttool.transport.data.cacheinfo;

public interface ICacheMonitorData
{
	public short getUseSgcbRatio();
	public short getDtySgcbRatio();
	public short getSfSgcbRatio();
}
