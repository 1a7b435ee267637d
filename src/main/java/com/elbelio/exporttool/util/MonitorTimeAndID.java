package com.elbelio.exporttool.util;

import java.util.Date;

/**
 * This class represent the timestamp and ID of each CSV row (plot data).
 */
public class MonitorTimeAndID implements Comparable<MonitorTimeAndID>{
	private int plotID;
	private Date monitoringTime;

	public MonitorTimeAndID(Date monitoringTime, int plotID){
		this.monitoringTime = monitoringTime;
		this.plotID = plotID;
	}

	public int getPlotID() {
		return plotID;
	}

	public Date getMonitoringTime() {
		return monitoringTime;
	}

	/**
	 * Orders by monitoring time only. Rows with equal times compare as 0 whatever their plot ID.
	 */
	@Override
	public int compareTo(MonitorTimeAndID o) {
		return this.monitoringTime.compareTo(o.monitoringTime);
	}
}
