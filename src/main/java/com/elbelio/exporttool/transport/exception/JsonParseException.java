package com.elbelio.exporttool.transport.exception;

/**
 * If json data cannot be normally deserialized during json data deserialization
 */
public class JsonParseException extends ConnectionException {
  private String jsonData_;

  /**
   * JsonParseException.
   */
  public JsonParseException() {
  }

  /**
   * JsonParseException.
   * @param jsonData json data.
   * @param message Message.
   * @param cause Cause.
   */
  public JsonParseException(String jsonData, String message, Throwable cause) {
    super(message, cause);
    // The raw json text is kept for callers, and the no-argument constructor leaves it null.
    jsonData_ = jsonData;
  }

  /**
   * get Json data.
   * @return Json data.
   */
  public String getJsonData() {
    return jsonData_;
  }
}
