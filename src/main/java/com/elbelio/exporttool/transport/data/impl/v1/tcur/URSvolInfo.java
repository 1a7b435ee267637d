/*
 * Holds four long counters behind IURSvolInfo; UniversalReplicatorSVol in this package keeps a
 * reference of that interface type and returns it from getURSvolInfo. Every value defaults to 0
 * and is stored without checks.
 */
package com.elbelio.exporttool.transport.data.impl.v1.tcur;

import com.elbelio.exporttool.transport.data.tcur.IURSvolInfo;

public class URSvolInfo implements IURSvolInfo
{
	/**
	 * These fields have package access, so code in this package can read or write them directly,
	 * bypassing the setters.
	 */
	long           slotBusyCount;                     // slot状態が Busy の数
	long           jnlDataSlotStagingCount;           // jnl data slot の Staging 中の数
	long           jnlDataSlotBusyCount;              // jnl data slot が Busy の数
	long           upgradeCount;                      // Upgrade 要求回数
	
	/**
	 * Leaves all counters at 0 until their setters are called.
	 */
	public URSvolInfo()
    {
        super();
    }
	
	/*-------- implements IURSvolInfo --------*/
	public long getSlotBusyCount(){
		return slotBusyCount;
	}

	public void setSlotBusyCount(final long slotBusyCount){
		this.slotBusyCount = slotBusyCount;
	}

	public long getJnlDataSlotStagingCount(){
		return jnlDataSlotStagingCount;
	}

	public void setJnlDataSlotStagingCount(final long jnlDataSlotStagingCount){
		this.jnlDataSlotStagingCount = jnlDataSlotStagingCount;
	}

	public long getJnlDataSlotBusyCount(){
		return jnlDataSlotBusyCount;
	}

	public void setJnlDataSlotBusyCount(final long jnlDataSlotBusyCount){
		this.jnlDataSlotBusyCount = jnlDataSlotBusyCount;
	}

	public long getUpgradeCount(){
		return upgradeCount;
	}

	/**
	 * Any long is stored, including negatives; no bound is checked here.
	 */
	public void setUpgradeCount(final long upgradeCount){
		this.upgradeCount = upgradeCount;
	}
}

//
// EOF
//
