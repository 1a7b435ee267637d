package com.elbelio.exporttool.transport.exception;

/**
 * When file input/output processing fails.
 */
public class FileIOException extends ConnectionException {

  private static final long serialVersionUID = 1L;

  private Exception e;

  /**
   * Constructor
   * @param e exception
   */
  public FileIOException(Exception e) {
    this.e = e;
  }

  /**
   * Get message of the wrapped exception.
   */
  @Override
  public String getMessage() {
    // Always delegates to the wrapped exception, so a null e throws NullPointerException here.
    return e.getMessage();
  }

}
