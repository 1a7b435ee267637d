package com.elbelio.exporttool.transport.exception;

/**
 * When there is no plot data at the PC where it is installed
 */
public class NoPlotDataException extends ConnectionException {

	/**
	 * This carries no message or cause; only the type signals the condition.
	 */
	private static final long serialVersionUID = 1L;

}
