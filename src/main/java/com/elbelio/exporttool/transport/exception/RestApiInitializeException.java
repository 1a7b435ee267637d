package com.elbelio.exporttool.transport.exception;

/**
 * When initialization for access to Rest API fails.
 */
public class RestApiInitializeException extends ConnectionException {
  /**
   * Constructor
   */
  public RestApiInitializeException() {
    super();
  }

  /**
   * Constructor
   * @param cause Exception that caused this exception
   */
  public RestApiInitializeException(Throwable cause) {
    // Hands the underlying failure to ConnectionException. The other forms take a message or
    // nothing.
    super(cause);
  }

  /**
   * Constructor
   * @param message exception message
   */
  public RestApiInitializeException(String message) {
    super(message);
  }
}
