package com.elbelio.exporttool.transport.converter;

import com.elbelio.exporttool.transport.PlotData;

import java.util.Date;

/*
 * converter for plot dump file.
 * generate transporter data from plot dump binary.
 */
public interface IPlotDumpConverter {

	/**
	 * Builds one PlotData from a single plot dump binary.
	 */
	PlotData convert(Date acquisitionDate, long plotNumber, byte[] plotDumpData);
}
