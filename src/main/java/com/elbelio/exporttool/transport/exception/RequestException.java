package com.elbelio.exporttool.transport.exception;

/**
 * When 500 Internal Server Error etc. is received from REST API
 */
public class RequestException extends ConnectionException {
  private String serviceURL_;

  private int responseCode_;

  private String responseMessage_;

  /**
   * RequestException.
   * @param serviceURL Service URL.
   * @param responseCode Response code.
   * @param responseMessage Response message.
   */
  public RequestException(String serviceURL, int responseCode,
      String responseMessage) {
    // getMessage() returns the response message, while the URL and code stay in the getters.
    // AuthorizedException and RoleException extend this type, so catch them first.
    super(responseMessage);
    serviceURL_ = serviceURL;
    responseCode_ = responseCode;
    responseMessage_ = responseMessage;
  }

  /**
   * get Service URL.
   * @return Service URL.
   */
  public String getServiceURL() {
    return serviceURL_;
  }

  /**
   * get Response code.
   * @return Response code.
   */
  public int getResponseCode() {
    return responseCode_;
  }

  /**
   * get Response message.
   * @return Response message.
   */
  public String getResponseMessage() {
    return responseMessage_;
  }
}
