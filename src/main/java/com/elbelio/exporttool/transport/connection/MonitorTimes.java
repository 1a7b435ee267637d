/*
 * Holds one plot ID and a monitoring-time string, with the JSON key names under which they appear;
 * the class only stores values and does no parsing.
 */
package com.elbelio.exporttool.transport.connection;

public class MonitorTimes {
	
	private long plotID;
	private String monitoringTime;
	
	
	public static final String JSKEY_DATA			= "data";
	public static final String JSKEY_PLOT_ID		= "shortRangeMonitorTimeId";
	public static final String JSKEY_MONITOR_TIME	= "monitorTime";
	
	
	public long getPlotID() {
		return plotID;
	}

	public void setPlotID(long plotID) {
		this.plotID = plotID;
	}

	public String getMonitoringTime() {
		return monitoringTime;
	}

	public void setMonitoringTime(String monitoringTime) {
		this.monitoringTime = monitoringTime;
	}
	
	

}
