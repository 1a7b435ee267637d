package com.elbelio.exporttool.transport.exception;

/**
 * When obtaining statistical information of unsupported Plot data version
 */
public class PlotVersionUnsupportedException extends ConnectionException {

	/**
	 * Only the default constructor exists, so no message or cause is attached.
	 */
	private static final long serialVersionUID = 1L;

}
