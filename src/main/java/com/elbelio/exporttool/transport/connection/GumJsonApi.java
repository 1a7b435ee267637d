/*
 * Requests a one-time key by POSTing the user ID and password as JSON to preauth.cgi on the host
 * and port given at construction, then sorts the reply by HTTP status. Timeout and retry settings
 * come from the property singleton and are set on URLConnect before its single sendRequest call,
 * and the underlying connection is disconnected whether or not that call throws. A 200 reply is
 * parsed with JSONParser and the key is returned only when the reply marks success. 401 and 407,
 * and one specific result code, raise AuthorizedException; 500 and above raise ApiServerException;
 * any other status raises RequestException, with logging and an optional stack trace on each path.
 */
package com.elbelio.exporttool.transport.connection;

import com.elbelio.exporttool.Display.DisplayControl;
import com.elbelio.exporttool.cli.property.PropertyFileAnalyzer;
import com.elbelio.exporttool.logger.ExpLogger;
import com.elbelio.exporttool.message.Message;
import com.elbelio.exporttool.transport.exception.ApiServerException;
import com.elbelio.exporttool.transport.exception.AuthorizedException;
import com.elbelio.exporttool.transport.exception.InvalidUrlException;
import com.elbelio.exporttool.transport.exception.JsonParseException;
import com.elbelio.exporttool.transport.exception.RequestException;
import com.elbelio.exporttool.transport.exception.TransportInterruptedException;
import com.elbelio.exporttool.transport.exception.UnexpectedConnectionException;

import java.net.HttpURLConnection;
import java.util.Map;

public class GumJsonApi extends Api {

	private static final String URL_FMT = "%s://%s:%s/%s";
	/**
	 * IPv6 literals must be bracketed in a URL so the colons in the address are not read as the
	 * port separator.
	 */
	private static final String URL_FMT_IPV6 = "%s://[%s]:%s/%s";

	private static final String SSO_ACCESS  = "preauth.cgi";

	/**
	 * A reply carrying this result code is turned into an AuthorizedException even though its HTTP
	 * status was 200.
	 */
	private static final String UNAUTHORIZED_CODE		= "30662-205073";

	public GumJsonApi(String protocol, String host, String port){
		super(protocol, host, port);
	}

	public String getSSOKey( String userID, String password ) throws InvalidUrlException, JsonParseException, AuthorizedException, RequestException, ApiServerException, UnexpectedConnectionException, TransportInterruptedException {

		ExpLogger.debug("One-time password publication started.");

		final String RESULT = "result";
		final String MESSAGE = "message";
		final String MEASURE = "measure";
		final String ONETIMEKEY = "onetimeKey";

		// The body is built by concatenation, so each value is escaped first; for example, a
		// password a"b is sent as "a\"b".
		String requestText = "{\"userId\":\"" + escapeJsonString(userID) + "\",";
		requestText += "\"password\":\"" + escapeJsonString(password) + "\"";
		requestText += "}";


		String serviceURL = null;
		if (host.indexOf(":") == -1) {
			serviceURL = String.format(URL_FMT, protocol, host, port, SSO_ACCESS);

		} else {
			serviceURL = String.format(URL_FMT_IPV6, protocol, host, port, SSO_ACCESS);
		}

		PropertyFileAnalyzer prop = PropertyFileAnalyzer.getInstance();
		int apiTimeout 			= prop.getGumApiTimeout();
		int apiRetryCount 		= prop.getGumApiRetryCount();
		int apiRetryInterval 	= prop.getGumApiRetryInterval();

		URLConnect connection = new URLConnect(protocol, host, port, serviceURL);
		connection.setRequestMethod("POST");
		connection.setAccept("application/json");
		connection.setContentType("application/json");
		connection.setApiTimeout(apiTimeout);
		connection.setApiRetryCount(apiRetryCount);
		connection.setApiRetryInterval(apiRetryInterval);


		Response ssoKeyResponse;
		try {
			ssoKeyResponse = connection.sendRequest(requestText, false);
		} finally {
			((HttpURLConnection)connection.getUrlConnection()).disconnect();
		}
		// The error body is printed only on the 401/407 path and the 4xx-style RequestException
		// path, and only when it is not null.
		String errObjText 			= connection.getErrObjText();
		String statusMessage 		= ssoKeyResponse.getStatusMessage();


		// The status goes into a field not declared in this class rather than a local, so it is
		// still held on the object after the method returns or throws.
		httpStatusCode = ssoKeyResponse.getStatus();

		switch( httpStatusCode ) {
			case HttpURLConnection.HTTP_UNAUTHORIZED:
			case HttpURLConnection.HTTP_PROXY_AUTH:
				ExpLogger.log(Message.TRANSPORT_ERROR_8006, serviceURL, httpStatusCode, statusMessage);
				DisplayControl.outputMessage(Message.TRANSPORT_ERROR_8006, serviceURL, httpStatusCode, statusMessage);
				if ( errObjText != null ) {
					ExpLogger.error("\n" + errObjText);
					DisplayControl.outputMessage(errObjText);
				}
				AuthorizedException authorizedException = new AuthorizedException(serviceURL, httpStatusCode, statusMessage);
				if(stackTraceFlag){
					ExpLogger.outputStackTraceLog(authorizedException);
				}
				throw authorizedException;

			case HttpURLConnection.HTTP_OK:
				String jsonText = ssoKeyResponse.getResponseText();

				Map<String, Object> parseData = JSONParser.parseData(jsonText);

				// Both values are cast to String, so a number or object under either key raises
				// ClassCastException instead of taking the failure branch.
				String measure 			= (String)parseData.get(MEASURE);
				String onetimeKey 		= (String)parseData.get(ONETIMEKEY);

				// The reply counts as success only when measure is empty and onetimeKey is
				// non-empty; a missing field counts as failure.
				if( measure == null || !measure.isEmpty() || onetimeKey == null || onetimeKey.isEmpty() ) {
					String result           = (String)parseData.get(RESULT);
					String message          = (String)parseData.get(MESSAGE);

					ExpLogger.log(Message.TRANSPORT_WARN_7001, result, message, measure);
					DisplayControl.outputMessage(Message.TRANSPORT_WARN_7001, result, message, measure);

					// Only this result code escalates to an exception. Every other failed reply
					// falls through to return null, so callers must treat null as "no key issued".
					if ( UNAUTHORIZED_CODE.equals(result) ) {
						AuthorizedException authorizedException2 = new AuthorizedException(serviceURL, HttpURLConnection.HTTP_UNAUTHORIZED, message);
						if(stackTraceFlag){
							ExpLogger.outputStackTraceLog(authorizedException2);
						}
						throw authorizedException2;
					}

					ExpLogger.debug("One-time password publication finished.");

					return null;
				}

				ExpLogger.debug("One-time password publication finished.");

				return onetimeKey;

			default:
				// Server errors throw without printing the 8005 message or the error body.
				// Statuses below 500 other than 200, 401 and 407, such as 400, 404 or a 3xx, reach
				// the else branch.
				if ( httpStatusCode >= 500 ) {
					ApiServerException apiServerException = new ApiServerException(serviceURL, httpStatusCode, statusMessage);
					if(stackTraceFlag){
						ExpLogger.outputStackTraceLog(apiServerException);
					}
					throw apiServerException;
				}
				else {
					ExpLogger.log(Message.TRANSPORT_ERROR_8005, serviceURL, httpStatusCode, statusMessage);
					DisplayControl.outputMessage(Message.TRANSPORT_ERROR_8005, serviceURL, httpStatusCode, statusMessage);
					if ( errObjText != null ) {
						ExpLogger.error("\n" + errObjText);
						DisplayControl.outputMessage(errObjText);
					}
					RequestException requestException = new RequestException(serviceURL, httpStatusCode, statusMessage);
					if(stackTraceFlag){
						ExpLogger.outputStackTraceLog(requestException);
					}
					throw requestException;
				}
		}
	}

	// Escapes backslashes and quotes so the value stays inside its JSON string literal
	private static String escapeJsonString(String value) {
		if (value == null) {
			return null;
		}
		// Backslashes must be doubled before quotes are escaped: with the order reversed, a"b
		// would become a\"b and then a\\"b, which closes the string early.
		return value.replace("\\", "\\\\").replace("\"", "\\\"");
	}

}
