package com.elbelio.exporttool.transport.data.tcur;

/**
 * UR S vol information
 */
public interface IURSvolInfo {
    /**
	 * get UR S vol Slot Busy Count.
	 * @return UR S vol Slot Busy Count.
	 */
    long getSlotBusyCount();
    
    /**
	 * get UR S vol Journal Data Slot Staging Count.
	 * @return UR S vol Journal Data Slot Staging Count.
	 */
    long getJnlDataSlotStagingCount();
    
    /**
	 * get UR S vol Journal Data Slot Busy Count.
	 * @return UR S vol Journal Data Slot Busy Count.
	 */
    long getJnlDataSlotBusyCount();
    
    /**
	 * get Remote Copy R2 1.1&1.2 -> 1.3 Upgrade Count.
	 * @return Remote Copy R2 1.1&1.2 -> 1.3 Upgrade Count.
	 */
    long getUpgradeCount();
}
