package com.elbelio.exporttool.transport.exception;

/**
 * Carries either a cause or a message, and every constructor forwards unchanged to
 * ConnectionException.
 */
public class InvalidUrlException extends ConnectionException {

  /**
   * Invalid URL exception
   */
  public InvalidUrlException() {
    super();
  }

  /**
   * Invalid URL exception
   * @param cause Inner exception
   */
  public InvalidUrlException(Throwable cause) {
    super(cause);
  }

  /**
   * Invalid URL exception
   * @param message exception message
   */
  public InvalidUrlException(String message) {
    super(message);
  }
}
