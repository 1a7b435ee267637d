package com.elbelio.exporttool.transport.converter;

/**
 * Interface of converter of IMonitorHeader
 */
public interface IMonitorHeaderConverter<T> {

	/**
	 * The default plot dump converter always passes offset 0.
	 */
	T convert(byte[] plotDumpData, int offset);
}
