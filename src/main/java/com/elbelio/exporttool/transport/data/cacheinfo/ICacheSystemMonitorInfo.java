/*
 * Marker subtype of ICacheMonitorData that adds no members and only gives the system-wide record
 * its own type.
 */
package com.elbelio.exporttool.transport.data.cacheinfo;

public interface ICacheSystemMonitorInfo extends ICacheMonitorData
{
}
