/*
 * Exposes one long value through getUsel, which implementations supply.
 */
package com.elbelio.exporttool.transport.data.cacheinfo;

public interface IAllUseCount
{
	public long getUsel();
}
