package com.elbelio.exporttool.transport.converter;

import com.elbelio.exporttool.transport.data.configinfo.IConfigrationInfo;
import com.elbelio.exporttool.transport.data.monitorheader.IMonitorHeader;

/*
 * Converter of one kind of monitor data from plot dump binary.
 */
public interface IMonitorDataConverter<T> {


	/**
	 * configData is null when the configuration itself is being converted.
	 */
	T convert(byte[] plotDumpData, IMonitorHeader monitorData, IConfigrationInfo configData);
}
