package com.elbelio.exporttool.transport.exception;

/**
 * If 403 Forbidden etc. is received in REST API (Caution with roles)
 */
public class RoleException extends RequestException {

  /**
   * RoleException.
   * @param serviceURL Service URL.
   * @param responseCode Response code.
   * @param responseMessage Response message.
   */
  public RoleException(String serviceURL, int responseCode,
      String responseMessage) {
    // This has the same fields as RequestException, and only the type marks a role failure.
    super(serviceURL, responseCode, responseMessage);
  }
}
