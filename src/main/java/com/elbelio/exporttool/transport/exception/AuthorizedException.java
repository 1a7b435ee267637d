package com.elbelio.exporttool.transport.exception;

/**
 * If 401 Unauthorized etc. is received from REST API
 */
public class AuthorizedException extends RequestException {

  /**
   * AuthorizedException.
   * @param serviceURL Service URL.
   * @param responseCode Response code.
   * @param responseMessage Response message.
   */
  public AuthorizedException(String serviceURL, int responseCode,
      String responseMessage) {
    // This extends RequestException, so put any catch for this type before a RequestException
    // catch.
    super(serviceURL, responseCode, responseMessage);
  }
}
