/*
 * Marker subtype of ICacheMonitorData that adds no members and only gives these records their own
 * type.
 */
package com.elbelio.exporttool.transport.data.cacheinfo;

public interface ICLPRonMPPKMonitorData extends ICacheMonitorData
{
}
