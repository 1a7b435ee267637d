package com.elbelio.exporttool.transport.exception;

/**
 * Indicates that a communication exception has occurred during access to REST API.
 * Various detailed communication errors occur.
 */
public class UnexpectedConnectionException extends ConnectionException {
  /**
   * Constructor
   */
  public UnexpectedConnectionException() {
    super();
  }

  /**
   * Constructor
   * @param cause Exception that caused this exception
   */
  public UnexpectedConnectionException(Throwable cause) {
    // Hands the underlying communication failure to ConnectionException unchanged. The other forms
    // take a message or nothing.
    super(cause);
  }

  /**
   * Constructor
   * @param message exception message
   */
  public UnexpectedConnectionException(String message) {
    super(message);
  }
}
