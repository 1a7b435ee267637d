package com.elbelio.exporttool.transport.connection;

import com.elbelio.exporttool.cli.property.PropertyFileAnalyzer;

/**
 * The parent class of each API that records a common API.
 *
 */
public abstract class Api {

    /**
     * Protocol HTTP/HTTPS.
     */
    protected String          protocol;

    /** Host name. */
    protected String          host;

    /** Port No. */
    protected String          port;

    /** The HTTP response code to receive from NAS OS. */
    protected int             httpStatusCode;

    /** The flag that displays a stack trace. */
    protected boolean         stackTraceFlag = false;

    /** The IPv6 delimiter when the internal server address is IPv6. */
    protected static final String IPV6_DELIMITER = ":";
    /** The method name of HTTP request(GET). */
    protected static final String METHOD_GET = "GET";

    /** The method name of HTTP request(PUT). */
    protected static final String METHOD_PUT = "PUT";

    /** The method name of HTTP request(POST). */
    protected static final String METHOD_POST = "POST";

    /** The method name of HTTP request(DELETE). */
    protected static final String METHOD_DELETE = "DELETE";

    /** JSON type of content. */
    protected static final String JSON_CONTENT = "application/json";

    /** OCTET binary type of content */
    protected static final String OCTET_STREAM_CONTENT = "application/octet-stream";

    /** Property file key that displays a stack trace */
    protected static final String PROP_STACK_FLG = "debug.stackTrace.flg";

    /**
     * Parent class constructor processing.
     *
     * @param protocol
     *            Protocol HTTP/HTTPS
     * @param host
     *            Host name
     * @param port
     *            Port No
     */
    protected Api(String protocol, String host, String port) {
        // The address parts are stored exactly as passed in; subclasses build request URLs from
        // them.
        this.protocol = protocol;
        this.host = host;
        this.port = port;
        // -1 means no response has been received yet; subclasses overwrite it after each request.
        this.httpStatusCode = -1;
        PropertyFileAnalyzer prop = PropertyFileAnalyzer.getInstance();
        String stackFlg = prop.getPropertyValue(PROP_STACK_FLG);
        // Only the text TRUE, in any letter case, turns stack trace output on. A missing key or
        // any other value leaves the flag false.
        if( (stackFlg != null) && (stackFlg.compareToIgnoreCase("TRUE") == 0)){
            this.stackTraceFlag = true;
        }
    }

    /**
     * Return the HTTP response code.
     * @return The HTTP response code
     */
    protected int getHttpResponseCode() {
        // Holds the status of the most recent request, or -1 if no request has completed yet.
        return httpStatusCode;
    }

}
