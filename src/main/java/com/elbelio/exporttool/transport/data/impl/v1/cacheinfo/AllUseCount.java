/*
 * Wraps one long count, usel, exposed through IAllUseCount; it stays 0 until setUsel is called.
 */
package com.elbelio.exporttool.transport.data.impl.v1.cacheinfo;

import com.elbelio.exporttool.transport.data.cacheinfo.IAllUseCount;

public class AllUseCount implements IAllUseCount {
	private long usel; 
	
	@Override
	public long getUsel() {
		return usel;
	}

	public void setUsel(long usel) {
		this.usel = usel;
	}
	
}
