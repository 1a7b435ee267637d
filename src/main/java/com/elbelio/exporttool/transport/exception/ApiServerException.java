package com.elbelio.exporttool.transport.exception;

/**
 * Exceptions from api-server are notified if exceptions occur in processing such as data transmission and retrieval of statistical information from the api server.
 */
public class ApiServerException extends ConnectionException {
  private String serviceURL_;

  private int responseCode_;

  private String responseMessage_;

  /**
   * ApiServerException.
   * @param serviceURL Service URL.
   * @param responseCode Response code.
   * @param responseMessage Response message.
   */
  public ApiServerException(String serviceURL, int responseCode,
      String responseMessage) {
    // The response message doubles as the exception message. This class extends
    // ConnectionException, not RequestException, so a RequestException catch never takes it.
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
