package com.elbelio.exporttool.transport.exception;

/**
 * Checked base of the transport exceptions.
 */
public class ConnectionException extends Exception {

  /**
   * Connection exception
   */
  public ConnectionException() {
    super();
  }

  /**
   * Connection exception
   * @param message exception message
   */
  public ConnectionException(String message) {
    super(message);
  }

  /**
   * Connection exception
   * @param cause Inner exception
   */
  public ConnectionException(Throwable cause) {
    super(cause);
  }

  /**
   * Connection exception
   * @param message exception message
   * @param cause Inner exception
   */
  public ConnectionException(String message, Throwable cause) {
    super(message, cause);
  }
}
