/*
 * Runs the metric calculation and CSV output for one pair of plots on its own thread and keeps the
 * result code for the caller.
 */
package com.elbelio.exporttool.agent;

import com.elbelio.exporttool.agent.calculator.CalculateOnePlotMetrics;
import com.elbelio.exporttool.agent.executer.param.ExportDataExecParamInfo;
import com.elbelio.exporttool.logger.ExpLogger;
import com.elbelio.exporttool.transport.PlotData;

import java.io.PrintWriter;
import java.util.HashMap;
import java.util.List;

public class CalculatorAndCSVWriter extends Thread {
	private PlotData prevPlot;
	private PlotData curPlot;
	private int plotno;
	private HashMap<String, PrintWriter> csvFilesMap;
	private List<ExportDataExecParamInfo.MetricsGroup> groupList;
	private int returnCode = 0;

	public CalculatorAndCSVWriter(int plotno, PlotData prevPlot, PlotData curPlot, List<ExportDataExecParamInfo.MetricsGroup> groupList,
			HashMap<String, PrintWriter> csvFilesMap) {
		this.prevPlot = prevPlot;
		this.curPlot = curPlot;
		this.plotno = plotno;
		this.csvFilesMap = csvFilesMap;
		this.groupList = groupList;
	}

	@Override
	public void run() {
		try {
			CalculateOnePlotMetrics cal = new CalculateOnePlotMetrics();
			this.returnCode = cal.calculate(plotno, csvFilesMap, prevPlot, curPlot, groupList);
		} catch (Throwable e) {
			ExpLogger.outputStackTraceLog(e);
			this.returnCode = 1;
			throw e;
		}
	}

	public boolean isSuccess() {
		// A zero from CalculateOnePlotMetrics counts as success, and so does the initial zero if
		// run never executed.
		return (this.returnCode == 0);
	}
}
