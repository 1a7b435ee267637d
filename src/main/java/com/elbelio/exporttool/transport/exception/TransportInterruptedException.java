package com.elbelio.exporttool.transport.exception;

/**
 * When stopping processing due to obtaining statistical information
 */
public class TransportInterruptedException extends ConnectionException {

	private static final long serialVersionUID = 1L;

	/**
	 * TransportInterruptedException
	 */
	public TransportInterruptedException() {
		super();
	}

	/**
	 * TransportInterruptedException
	 * @param cause Cause
	 */
	public TransportInterruptedException(Throwable cause) {
		// There is no message constructor, so pass the original failure as cause or nothing.
		super(cause);
	}

}
