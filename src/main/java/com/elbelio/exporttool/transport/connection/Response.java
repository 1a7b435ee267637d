/*
 * Holds one HTTP reply: the status code and message, plus the body as decoded text, as raw bytes
 * in binalyData, or both. Every field starts as 0 or null and is filled only through its setter,
 * and nothing checks that the text and the bytes agree.
 */
package com.elbelio.exporttool.transport.connection;

/**
 * One HTTP reply: status, status message, and the body as text or as bytes.
 */
public class Response {

	private int status;
	private String statusMessage;
	private String responseText;
	private byte[] binalyData;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getStatusMessage() {
		return statusMessage;
	}

	public void setStatusMessage(String statusMessage) {
		this.statusMessage = statusMessage;
	}

	public String getResponseText() {
		return responseText;
	}

	public void setResponseText(String responseText) {
		this.responseText = responseText;
	}

	public byte[] getBinalyData() {
		return binalyData;
	}

	public void setBinalyData(byte[] binalyData) {
		this.binalyData = binalyData;
	}
}
