package com.elbelio.exporttool.transport.exception;

/**
 * When acquiring statistical information from unsupported storage type
 */
public class UnknownStorageModelException extends ConnectionException {

	/**
	 * This carries no message or cause; only the type signals an unsupported model.
	 */
	private static final long serialVersionUID = 1L;

}
