/*
 * Talks to a storage system's REST API under /ConfigurationManager/v1/objects/storages: it reads
 * the storage system record, opens a session, reads and writes the short-range monitor interval,
 * lists monitor times, and deletes the session. The order of calls matters: initialize must
 * succeed first, because it stores the StorageSystem whose device id every later URL contains, and
 * it stores the session id and token that later requests send. Every request follows the same
 * path: build the URL (bracketing the host if it holds a colon), read timeout and retry settings
 * from the PropertyFileAnalyzer singleton, send through URLConnect, disconnect in a finally block,
 * and store the status in the inherited httpStatusCode. The status is then either parsed as JSON
 * on 200 or mapped to a typed exception after logging and displaying the message. finalize sends
 * the DELETE only while a token is held, and clears the id and token on success.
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
import com.elbelio.exporttool.transport.exception.RestApiInitializeException;
import com.elbelio.exporttool.transport.exception.RoleException;
import com.elbelio.exporttool.transport.exception.TransportInterruptedException;
import com.elbelio.exporttool.transport.exception.UnexpectedConnectionException;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds one session per instance. The session id, token and storage record are filled in by
 * initialize and read by every later request, so an instance is used in the order initialize, then
 * any getters or setters, then finalize.
 */
public class RestApi extends Api {

    /** セッションID */
    private int sessionID = -1;

    /** セッショントークン */
    private String sessionToken = null;

    /** ストレージシステム情報 */
    private StorageSystem storageSystem;

    /** URLフォーマット */
    private static final String URL_FMT = "%s://%s:%s/ConfigurationManager/v1/objects/storages%s%s%s";
    /**
     * The six placeholders are protocol, host, port, a separator, the storage device id and a
     * resource path; the IPv6 form wraps the host in brackets. With all three trailing values
     * empty, the URL ends at "/storages", the collection itself.
     */
    private static final String URL_FMT_IPV6 = "%s://[%s]:%s/ConfigurationManager/v1/objects/storages%s%s%s";

    /** URLパス */
    private static final String MONITOR_SETTINGS = "/short-range-monitor-settings/instance";
    /**
     * Appended after "/" and the device id, giving ".../storages/{id}/short-range-monitor-times".
     */
    private static final String MONITOR_TIMES = "/short-range-monitor-times";
    /**
     * Used for both session creation (POST) and session deletion (DELETE, with "/" plus the
     * session id added).
     */
    private static final String SESSIONS = "/sessions";

    /** Map取得用キー */
    private static final String JSKEY_INTERVAL = "interval";
    /**
     * Keys read from the session-creation reply; JSKEY_INTERVAL is only used to build the PUT
     * body, while replies are read with the literal "interval".
     */
    private static final String JSKEY_SESSION_ID = "sessionId";
    private static final String JSKEY_TOKEN = "token";

    /**
     * コンストラクタ
     *
     * @param protocol   プロトコル
     * @param host       IPアドレス
     * @param port       ポート番号
     */
    public RestApi(String protocol, String host, String port) {
        // Only stores the connection target; no request is sent until initialize.
        super(protocol, host, port);
    }

    /**
     * REST-API初期化処理
     * 1.ストレージシステム情報取得
     * 2.セッション作成
     *
     * @param  userId    ユーザID
     * @param  password  パスワード
     *
     * @exception RestApiInitializeException  REST-API初期化処理に失敗
     * @exception JsonParseException           JsonのParseに失敗
     * @exception InvalidUrlException          URLが不正のエラー値
     * @exception AuthorizedException          BASIC 認証エラー
     * @exception RoleException                ロールエラー
     * @exception RequestException             REST-APIへの送信リクエストに失敗
     * @exception ApiServerException           RESTAPIサーバエラー
     * @exception UnexpectedConnectionException 予期せぬコネクション例外
     * @exception TransportInterruptedException 通信強制停止例外
     */
    public void initialize(String userId, String password)
                                               throws RestApiInitializeException,
                                                      JsonParseException,
                                                      InvalidUrlException,
                                                      AuthorizedException,
                                                      RoleException,
                                                      RequestException,
                                                      ApiServerException,
                                                      UnexpectedConnectionException,
                                                      TransportInterruptedException
    {
        // The storage record is fetched before the session, because the session URL needs the
        // storage device id from it.
        StorageSystem storageSystem = getStorageSystemInfo();
        // ストレージシステム情報が取得できた場合はセッションを作成
        if (storageSystem != null) {
            this.storageSystem = storageSystem;
            // this.storageSystem is assigned on the line before, because createSessions calls
            // getStorageDeviceID, which reads that field.
            createSessions(userId,password);
        } else {
            ExpLogger.log(Message.TRANSPORT_ERROR_8009, host);
            DisplayControl.outputMessage(Message.TRANSPORT_ERROR_8009, host);
            RestApiInitializeException except = new RestApiInitializeException();
            // As in every error branch of this class, the stack trace is written to the log only
            // when the inherited stackTraceFlag is set; the exception is thrown either way.
            if (stackTraceFlag) {
                ExpLogger.outputStackTraceLog(except);
            }
            throw except;
        }
    }

    /**
     * RestAPIファイナライズ
     * 1.セッション削除
     *
     * @exception InvalidUrlException          URLが不正のエラー値
     * @exception AuthorizedException          BASIC 認証エラー
     * @exception RoleException                ロールエラー
     * @exception RequestException             REST-APIへの送信リクエストに失敗
     * @exception ApiServerException           REST-APIサーバエラー
     * @exception UnexpectedConnectionException 予期せぬコネクション例外
     * @exception TransportInterruptedException 通信強制停止例外
     */
    @Override
    public void finalize() throws InvalidUrlException,
                                  AuthorizedException,
                                  RoleException,
                                  RequestException,
                                  ApiServerException,
                                  UnexpectedConnectionException,
                                  TransportInterruptedException
    {
        // Unlike other requests, this one is guarded by a null check on the token, so an instance
        // that never opened a session, or has already closed it, makes no request. If the JVM
        // calls finalize during garbage collection, any exception thrown here is ignored, so
        // callers that need to see a failed sign-out must call it directly.
        if (sessionToken != null) {         // サインアウト済みでない場合
            // A successful delete nulls the token, so a second finalize call is a no-op; after a
            // failed delete the token is kept and a repeated call tries again.
            destructionSessions();
        }
    }

    /**
     * ストレージシステム情報を返します。
     *
     * @return StorageSystem
     */
    public StorageSystem getStorageSystem(){
        // Returns null if initialize has not yet stored a record.
        return storageSystem;
    }

    /**
     * ストレージモデルを返します。
     *
     * @return ストレージモデル
     */
    public String getStorageModel() {
        return this.storageSystem.getModel();
    }

    /**
     * ストレージデバイスIDを返します。
     *
     * @return ストレージデバイスID
     */
    private String getStorageDeviceID() {
        // Supplies the path segment that scopes every settings, monitor-time and session URL to
        // one storage system.
        return this.storageSystem.getStorageDeviceId();
    }

    /**
     * ストレージシステム情報を取得します。
     *
     * @return ストレージシステム情報
     *
     * @exception InvalidUrlException          URLが不正のエラー値
     * @exception JsonParseException           JsonのParseに失敗
     * @exception AuthorizedException          BASIC 認証エラー
     * @exception RequestException             REST-APIへの送信リクエストに失敗
     * @exception ApiServerException           REST-APIサーバエラー
     * @exception UnexpectedConnectionException 予期せぬコネクション例外
     * @exception TransportInterruptedException 通信強制停止例外
     */
    private StorageSystem getStorageSystemInfo() throws AuthorizedException,
                                                        InvalidUrlException,
                                                        JsonParseException,
                                                        RequestException,
                                                        ApiServerException,
                                                        UnexpectedConnectionException,
                                                        TransportInterruptedException
    {

        // This is the only request sent without any authorization, since it runs before a session
        // exists.
        ExpLogger.debug("Get StorageSystem information started.");
        String serviceURL = null;
        // A host containing a colon is treated as an IPv6 literal and bracketed; hostnames and
        // IPv4 addresses have no colon and use the plain format.
        if (host.indexOf(":") == -1) {
            serviceURL = String.format(URL_FMT, protocol, host, port, "", "", "");
        } else {
            serviceURL = String.format(URL_FMT_IPV6, protocol, host, port, "", "", "");
        }

        // Timeout and retry settings are read again on every call, so any change to the
        // singleton's values applies to the next request.
        PropertyFileAnalyzer prop = PropertyFileAnalyzer.getInstance();
        int apiTimeout = prop.getRestApiTimeout();
        int apiRetryCount = prop.getRestApiRetryCount();
        int apiRetryInterval = prop.getRestApiRetryInterval();

        URLConnect connection = new URLConnect(protocol, host, port, serviceURL);
        connection.setRequestMethod("GET");
        connection.setAccept("application/json");
        connection.setContentType("application/json");
        connection.setApiTimeout(apiTimeout);
        connection.setApiRetryCount(apiRetryCount);
        connection.setApiRetryInterval(apiRetryInterval);
        Response response = null;
        // disconnect runs in finally, so the connection is closed even when sendRequest throws; in
        // that case the exception propagates and the code below never runs.
        try {
            response = connection.sendRequest(null, false);
        } finally {
            ((HttpURLConnection) connection.getUrlConnection()).disconnect();
        }
        // Stored in the inherited field so callers can inspect the last status after either a
        // return or an exception.
        this.httpStatusCode = response.getStatus();
        // Only exactly 200 counts as success; any other code below 500, including other 2xx codes
        // such as 204, falls to the switch's default and becomes a RequestException.
        if (httpStatusCode == HttpURLConnection.HTTP_OK) {
             String jsonText = response.getResponseText();
             Map<String, Object> parseData = JSONParser.parseData(jsonText);

             // The reply must hold a "data" array, and only its first element is used; an empty
             // array makes get(0) throw IndexOutOfBoundsException, and a missing key gives a
             // NullPointerException.
             List<Map<String, Object>> dataList = (List<Map<String, Object>>) parseData.get("data");
             Map<String, Object> data = dataList.get(0);

             String storageDeviceId = (String)data.get("storageDeviceId");
             String model = (String)data.get("model");
             // serialNumber must arrive as a JSON integer (parsed as Long) and is turned into
             // text; a missing value makes toString throw NullPointerException, and a string value
             // throws ClassCastException.
             String serialNumber = ((Long)data.get("serialNumber")).toString();
             // The address fields are cast to String and stay null when absent; no validation is
             // done.
             String svpIP = (String)data.get("svpIp");
             String ctl1Ip = (String)data.get("ctl1Ip");
             String ctl2Ip = (String)data.get("ctl2Ip");

             StorageSystem storageSystem = new StorageSystem();
             storageSystem.setStorageDeviceId(storageDeviceId);
             storageSystem.setModel(model);
             storageSystem.setSerialNumber(serialNumber);
             storageSystem.setSvpIp(svpIP);
             storageSystem.setCtl1Ip(ctl1Ip);
             storageSystem.setCtl2Ip(ctl2Ip);
             ExpLogger.debug("Get StorageSystem information finished.");
             return storageSystem;

        } else if (httpStatusCode >= 500) {     // 以下、例外処理
             // A 5xx reply is thrown as ApiServerException without the log and display messages
             // that the 4xx branches produce.
             String statusMessage = response.getStatusMessage();
             ApiServerException except = new ApiServerException(serviceURL, httpStatusCode, statusMessage);
             if (stackTraceFlag) {
                 ExpLogger.outputStackTraceLog(except);
             }
             throw except;
        } else {
            // The error body captured by the connection may be null, so it is printed only when
            // present.
            String errObjText = connection.getErrObjText();
            String statusMessage = response.getStatusMessage();
            switch (httpStatusCode) {
            // Only 407 is treated as an authorization failure here.
            case HttpURLConnection.HTTP_PROXY_AUTH:          // プロキシ認証エラー
                ExpLogger.log(Message.TRANSPORT_ERROR_8006, serviceURL, httpStatusCode, statusMessage);
                DisplayControl.outputMessage(Message.TRANSPORT_ERROR_8006, serviceURL, httpStatusCode, statusMessage);
                if (errObjText != null) {
                    ExpLogger.error("\n" + errObjText);
                    DisplayControl.outputMessage(errObjText);
                }
                AuthorizedException except = new AuthorizedException(serviceURL, httpStatusCode, statusMessage);
                if (stackTraceFlag) {
                    ExpLogger.outputStackTraceLog(except);
                }
                throw except;
            // Every other code below 500, including 401 and 403, ends here; for example, a 401
            // logs message 8005 and throws RequestException, not AuthorizedException as the later
            // methods do.
            default:                                        // 400範囲、401(BASIC認証)
                ExpLogger.log(Message.TRANSPORT_ERROR_8005, serviceURL, httpStatusCode, statusMessage);
                DisplayControl.outputMessage(Message.TRANSPORT_ERROR_8005, serviceURL, httpStatusCode, statusMessage);
                if (errObjText != null) {
                    ExpLogger.error("\n" + errObjText);
                    DisplayControl.outputMessage(errObjText);
                }
                RequestException requestEx = new RequestException(serviceURL, httpStatusCode, response.getStatusMessage());
                if (stackTraceFlag) {
                    ExpLogger.outputStackTraceLog(requestEx);
                }
                throw requestEx;
            }
        }
    }

    /**
     * REST-API 取得間隔取得処理
     * REST-APIに取得間隔取得処理を実行し、取得間隔の値を返します。<br>
     *
     * @return 取得間隔
     *
     * @exception InvalidUrlException          URLが不正のエラー値
     * @exception JsonParseException           JsonのParseに失敗
     * @exception AuthorizedException          BASIC 認証エラー
     * @exception ApiServerException           REST-APIサーバエラー
     * @exception RoleException                ロールエラー
     * @exception RequestException             REST-APIへの送信リクエストに失敗
     * @exception UnexpectedConnectionException 予期せぬコネクション例外
     * @exception TransportInterruptedException 通信強制停止例外
     */
    public int getSamplingInterval() throws InvalidUrlException,
                                            JsonParseException,
                                            AuthorizedException,
                                            ApiServerException,
                                            RoleException,
                                            RequestException,
                                            UnexpectedConnectionException,
                                            TransportInterruptedException
    {
        ExpLogger.debug("show interval started.");
        String serviceURL = null;
        if (host.indexOf(":") == -1) {
            // Builds ".../storages/{deviceId}/short-range-monitor-settings/instance", the same
            // resource that setSamplingInterval writes with PUT.
            serviceURL = String.format(URL_FMT, protocol, host, port, "/", getStorageDeviceID(), MONITOR_SETTINGS);
        } else {
            serviceURL = String.format(URL_FMT_IPV6, protocol, host, port, "/", getStorageDeviceID(), MONITOR_SETTINGS);
        }

        PropertyFileAnalyzer prop = PropertyFileAnalyzer.getInstance();
        int apiTimeout = prop.getRestApiTimeout();
        int apiRetryCount = prop.getRestApiRetryCount();
        int apiRetryInterval = prop.getRestApiRetryInterval();

        URLConnect connection = new URLConnect(protocol, host, port, serviceURL);
        connection.setRequestMethod("GET");
        connection.setAccept("application/json");
        connection.setContentType("application/json");
        // The token from createSessions authorizes the call; before a session exists it is null.
        connection.setAuthorization(sessionToken);
        connection.setApiTimeout(apiTimeout);
        connection.setApiRetryCount(apiRetryCount);
        connection.setApiRetryInterval(apiRetryInterval);

        Response response = null;
        try {
            response = connection.sendRequest(null, false);
        } finally {
            ((HttpURLConnection) connection.getUrlConnection()).disconnect();
        }
        // The status message and error body are read once, before the switch, so every branch uses
        // the same values.
        String statusMessage = response.getStatusMessage();
        String errObjText = connection.getErrObjText();
        httpStatusCode = response.getStatus();
        // Mapping: 200 returns the parsed value, 401 and 407 give AuthorizedException, 403 gives
        // RoleException, 500 and above give ApiServerException, and anything else gives
        // RequestException. For example, 404 reaches default, is below 500, logs message 8005 and
        // throws RequestException.
        switch (httpStatusCode) {
        case HttpURLConnection.HTTP_OK:
            String jsonText = response.getResponseText();
            Map<String, Object> parseData = JSONParser.parseData(jsonText);
            // The parser yields JSON integers as Long, and intValue keeps the low 32 bits, so a
            // value of 4294967297 would come back as 1; a missing key throws NullPointerException.
            int interval = ((Long)parseData.get("interval")).intValue();
            ExpLogger.debug("show interval finished. Interval=" + interval);
            return interval;
        case HttpURLConnection.HTTP_UNAUTHORIZED:        // BASIC認証エラー
        case HttpURLConnection.HTTP_PROXY_AUTH:          // プロキシ認証エラー
            ExpLogger.log(Message.TRANSPORT_ERROR_8006, serviceURL, httpStatusCode, statusMessage);
            DisplayControl.outputMessage(Message.TRANSPORT_ERROR_8006, serviceURL, httpStatusCode, statusMessage);
            if (errObjText != null) {
                ExpLogger.error("\n" + errObjText);
                DisplayControl.outputMessage(errObjText);
            }
            AuthorizedException except1 = new AuthorizedException(serviceURL, httpStatusCode, statusMessage);
            if (stackTraceFlag) {
                ExpLogger.outputStackTraceLog(except1);
            }
            throw except1;
        case HttpURLConnection.HTTP_FORBIDDEN:           // ロールエラー
            ExpLogger.log(Message.TRANSPORT_ERROR_8007, serviceURL, httpStatusCode, statusMessage);
            DisplayControl.outputMessage(Message.TRANSPORT_ERROR_8007, serviceURL, httpStatusCode, statusMessage);
            if (errObjText != null) {
                ExpLogger.error("\n" + errObjText);
                DisplayControl.outputMessage(errObjText);
            }
            RoleException except2 = new RoleException(serviceURL, httpStatusCode, statusMessage);
            if (stackTraceFlag) {
                ExpLogger.outputStackTraceLog(except2);
            }
            throw except2;
        default:
            // Server errors are thrown without the 8005-style message, so only the exception
            // itself reports them.
            if (httpStatusCode >= 500) {                 // 5XX
                ApiServerException except3 = new ApiServerException(serviceURL, httpStatusCode, statusMessage);
                if (stackTraceFlag) {
                    ExpLogger.outputStackTraceLog(except3);
                }
                throw except3;
            } else {                                     // 上記以外
                // Message 8005 is logged and also shown to the user, followed by the server's
                // error body when there is one.
                ExpLogger.log(Message.TRANSPORT_ERROR_8005, serviceURL, httpStatusCode, statusMessage);
                DisplayControl.outputMessage(Message.TRANSPORT_ERROR_8005, serviceURL, httpStatusCode, statusMessage);
                if (errObjText != null) {
                    ExpLogger.error("\n" + errObjText);
                    DisplayControl.outputMessage(errObjText);
                }
                RequestException except4 = new RequestException(serviceURL, httpStatusCode, statusMessage);
                if (stackTraceFlag) {
                    ExpLogger.outputStackTraceLog(except4);
                }
                throw except4;
            }
        }
    }

    /**
     * REST-API 取得間隔設定処理
     * REST-APIに取得間隔設定処理を実行し、設定された取得間隔の値を返します。<br>
     *
     * @param interval 取得間隔
     *
     * @return 取得間隔
     *
     * @exception InvalidUrlException          URLが不正のエラー値
     * @exception JsonParseException           JsonのParseに失敗
     * @exception AuthorizedException          BASIC 認証エラー
     * @exception ApiServerException           REST-APIサーバエラー
     * @exception RoleException                ロールエラー
     * @exception RequestException             REST-APIへの送信リクエストに失敗
     * @exception UnexpectedConnectionException 予期せぬコネクション例外
     * @exception TransportInterruptedException 通信強制停止例外
     */
    public int setSamplingInterval(int interval) throws InvalidUrlException,
                                                        JsonParseException,
                                                        AuthorizedException,
                                                        RoleException,
                                                        RequestException,
                                                        ApiServerException,
                                                        UnexpectedConnectionException,
                                                        TransportInterruptedException
    {
        ExpLogger.debug("set interval started.");
        String serviceURL = null;
        if (host.indexOf(":") == -1) {
            // Targets the same settings URL as getSamplingInterval; only the method and body
            // differ.
            serviceURL = String.format(URL_FMT, protocol, host, port, "/", getStorageDeviceID(), MONITOR_SETTINGS);
        } else {
            serviceURL = String.format(URL_FMT_IPV6, protocol, host, port, "/", getStorageDeviceID(), MONITOR_SETTINGS);
        }
        // The body is built by concatenation with no range check; for example, interval 5 gives
        // {"interval":5} and -1 gives {"interval":-1}, leaving any limits to the server.
        String requestText = "{"
                           + "\"" + JSKEY_INTERVAL + "\"" + ":"
                           + interval + "}";

        PropertyFileAnalyzer prop = PropertyFileAnalyzer.getInstance();
        int apiTimeout = prop.getRestApiTimeout();
        int apiRetryCount = prop.getRestApiRetryCount();
        int apiRetryInterval = prop.getRestApiRetryInterval();

        URLConnect connection = new URLConnect(protocol, host, port, serviceURL);
        // PUT replaces the setting in place; the session token set below is required just as for
        // the GET.
        connection.setRequestMethod("PUT");
        connection.setAccept("application/json");
        connection.setContentType("application/json");
        connection.setAuthorization(sessionToken);
        connection.setApiTimeout(apiTimeout);
        connection.setApiRetryCount(apiRetryCount);
        connection.setApiRetryInterval(apiRetryInterval);

        Response response = null;
        try {
            // Unlike the other requests, this one sends a body.
            response = connection.sendRequest(requestText, false);
        } finally {
            ((HttpURLConnection) connection.getUrlConnection()).disconnect();
        }
        String statusMessage = response.getStatusMessage();
        String errObjText = connection.getErrObjText();
        httpStatusCode = response.getStatus();
        switch (httpStatusCode) {
        case HttpURLConnection.HTTP_OK:
            String jsonText = response.getResponseText();
            Map<String, Object> parseData = JSONParser.parseData(jsonText);
            // Returns the interval echoed in the server's reply, not the argument, so the caller
            // sees the value the server actually holds.
            int setInterval = ((Long)parseData.get("interval")).intValue();
            ExpLogger.debug("set interval finished. Interval=" + setInterval);
            return setInterval;
        case HttpURLConnection.HTTP_UNAUTHORIZED:        // BASIC認証エラー
        case HttpURLConnection.HTTP_PROXY_AUTH:          // プロキシ認証エラー
            ExpLogger.log(Message.TRANSPORT_ERROR_8006, serviceURL, httpStatusCode, statusMessage);
            DisplayControl.outputMessage(Message.TRANSPORT_ERROR_8006, serviceURL, httpStatusCode, statusMessage);
            if (errObjText != null) {
                ExpLogger.error("\n" + errObjText);
                DisplayControl.outputMessage(errObjText);
            }
            AuthorizedException except1 = new AuthorizedException(serviceURL, httpStatusCode, statusMessage);
            if (stackTraceFlag) {
                ExpLogger.outputStackTraceLog(except1);
            }
            throw except1;
        case HttpURLConnection.HTTP_FORBIDDEN:           // ロールエラー
            ExpLogger.log(Message.TRANSPORT_ERROR_8007, serviceURL, httpStatusCode, statusMessage);
            DisplayControl.outputMessage(Message.TRANSPORT_ERROR_8007, serviceURL, httpStatusCode, statusMessage);
            if (errObjText != null) {
                ExpLogger.error("\n" + errObjText);
                DisplayControl.outputMessage(errObjText);
            }
            RoleException except2 = new RoleException(serviceURL, httpStatusCode, statusMessage);
            if (stackTraceFlag) {
                ExpLogger.outputStackTraceLog(except2);
            }
            throw except2;
        default:
            // 500 and above give ApiServerException; lower codes not matched above, such as 400 or
            // 404, give RequestException after message 8005.
            if (httpStatusCode >= 500) {                 // 5XX
                ApiServerException except3 = new ApiServerException(serviceURL, httpStatusCode, statusMessage);
                if (stackTraceFlag) {
                    ExpLogger.outputStackTraceLog(except3);
                }
                throw except3;
            } else {                                     // 上記以外
                ExpLogger.log(Message.TRANSPORT_ERROR_8005, serviceURL, httpStatusCode, statusMessage);
                DisplayControl.outputMessage(Message.TRANSPORT_ERROR_8005, serviceURL, httpStatusCode, statusMessage);
                if (errObjText != null) {
                    ExpLogger.error("\n" + errObjText);
                    DisplayControl.outputMessage(errObjText);
                }
                RequestException except4 = new RequestException(serviceURL, httpStatusCode, statusMessage);
                if (stackTraceFlag) {
                    ExpLogger.outputStackTraceLog(except4);
                }
                throw except4;
            }
        }
    }

    /**
     * REST-API 図収集範囲取得処理
     * REST-APIに図収集範囲取得処理を実行し、取得した設定情報を返します。<br>
     *
     * @return 設定された範囲のリスト
     *
     * @exception InvalidUrlException          URLが不正のエラー値
     * @exception JsonParseException           JsonのParseに失敗
     * @exception ApiServerException           REST-APIサーバエラー
     * @exception AuthorizedException          BASIC 認証エラー
     * @exception RoleException                ロールエラー
     * @exception RequestException             REST-APIへの送信リクエストに失敗
     * @exception UnexpectedConnectionException 予期せぬコネクション例外
     * @exception TransportInterruptedException 通信強制停止例外
     */
    public List<MonitorTimes> getMonitorTimes() throws InvalidUrlException,
                                                            JsonParseException,
                                                            AuthorizedException,
                                                            RoleException,
                                                            RequestException,
                                                            ApiServerException,
                                                            UnexpectedConnectionException,
                                                            TransportInterruptedException
    {
        // Reads the list of monitor times for the storage system; the reply is converted by
        // createMonitorTimes.
        ExpLogger.debug("show range started.");
        String serviceURL = null;
        if (host.indexOf(":") == -1) {
            // Builds ".../storages/{deviceId}/short-range-monitor-times".
            serviceURL = String.format(URL_FMT, protocol, host, port, "/", getStorageDeviceID(), MONITOR_TIMES);
        } else {
            serviceURL = String.format(URL_FMT_IPV6, protocol, host, port, "/", getStorageDeviceID(), MONITOR_TIMES);
        }

        PropertyFileAnalyzer prop = PropertyFileAnalyzer.getInstance();
        int apiTimeout = prop.getRestApiTimeout();
        int apiRetryCount = prop.getRestApiRetryCount();
        int apiRetryInterval = prop.getRestApiRetryInterval();

        URLConnect connection = new URLConnect(protocol, host, port, serviceURL);
        connection.setRequestMethod("GET");
        connection.setAccept("application/json");
        connection.setContentType("application/json");
        connection.setAuthorization(sessionToken);
        connection.setApiTimeout(apiTimeout);
        connection.setApiRetryCount(apiRetryCount);
        connection.setApiRetryInterval(apiRetryInterval);

        Response response = null;
        try {
            response = connection.sendRequest(null, false);
        } finally {
            ((HttpURLConnection) connection.getUrlConnection()).disconnect();
        }
        String statusMessage = response.getStatusMessage();
        String errObjText = connection.getErrObjText();
        httpStatusCode = response.getStatus();
        switch (httpStatusCode) {
        case HttpURLConnection.HTTP_OK:
            String jsonText = response.getResponseText();
            // Parsing errors from createMonitorTimes propagate as JsonParseException, or as
            // runtime exceptions when fields have the wrong type.
            List<MonitorTimes> resultList = createMonitorTimes(jsonText);
            // An empty "data" array produces an empty list, logged with size 0, not an error.
            ExpLogger.debug("show range finished. MonitorTimes size=" + resultList.size());
            return resultList;
        case HttpURLConnection.HTTP_UNAUTHORIZED:        // BASIC認証エラー
        case HttpURLConnection.HTTP_PROXY_AUTH:          // プロキシ認証エラー
            ExpLogger.log(Message.TRANSPORT_ERROR_8006, serviceURL, httpStatusCode, statusMessage);
            DisplayControl.outputMessage(Message.TRANSPORT_ERROR_8006, serviceURL, httpStatusCode, statusMessage);
            if (errObjText != null) {
                ExpLogger.error("\n" + errObjText);
                DisplayControl.outputMessage(errObjText);
            }
            AuthorizedException except1 = new AuthorizedException(serviceURL, httpStatusCode, statusMessage);
            if (stackTraceFlag) {
                ExpLogger.outputStackTraceLog(except1);
            }
            throw except1;
        case HttpURLConnection.HTTP_FORBIDDEN:           // ロールエラー
            ExpLogger.log(Message.TRANSPORT_ERROR_8007, serviceURL, httpStatusCode, statusMessage);
            DisplayControl.outputMessage(Message.TRANSPORT_ERROR_8007, serviceURL, httpStatusCode, statusMessage);
            if (errObjText != null) {
                ExpLogger.error("\n" + errObjText);
                DisplayControl.outputMessage(errObjText);
            }
            RoleException except2 = new RoleException(serviceURL, httpStatusCode, statusMessage);
            if (stackTraceFlag) {
                ExpLogger.outputStackTraceLog(except2);
            }
            throw except2;
        default:
            // The same status mapping as the interval methods: 5xx gives ApiServerException, and
            // other unmatched codes give RequestException with message 8005.
            if (httpStatusCode >= 500) {                 // 5XX
                ApiServerException except3 = new ApiServerException(serviceURL, httpStatusCode, statusMessage);
                if (stackTraceFlag) {
                    ExpLogger.outputStackTraceLog(except3);
                }
                throw except3;
            } else {                                     // 上記以外
                ExpLogger.log(Message.TRANSPORT_ERROR_8005, serviceURL, httpStatusCode, statusMessage);
                DisplayControl.outputMessage(Message.TRANSPORT_ERROR_8005, serviceURL, httpStatusCode, statusMessage);
                if (errObjText != null) {
                    ExpLogger.error("\n" + errObjText);
                    DisplayControl.outputMessage(errObjText);
                }
                RequestException except4 = new RequestException(serviceURL, httpStatusCode, statusMessage);
                if (stackTraceFlag) {
                    ExpLogger.outputStackTraceLog(except4);
                }
                throw except4;
            }
        }
    }

    /**
     * 通信の結果のJSONからモニタ時刻のリストを生成します
     *
     * @param jsonText 通信の結果のJSON
     *
     * @return モニタ時刻のリスト
     *
     * @exception JsonParseException JsonのParseに失敗
     */
    private List<MonitorTimes> createMonitorTimes(String jsonText) throws JsonParseException, UnexpectedConnectionException
    {
        // A fresh list is built on each call, so the caller owns the result.
        List<MonitorTimes> monitorTimesList = new ArrayList<MonitorTimes>();
        Map<String, Object> parseData = JSONParser.parseData(jsonText);
        // A reply without "data" leaves dataList null, and the size() call in the loop then throws
        // NullPointerException.
        List<Map<String, Object>> dataList = (List<Map<String, Object>>) parseData.get("data");
        // Elements are added in reply order, one MonitorTimes per array element, so list index i
        // matches data element i.
        for (int index = 0 ; index < dataList.size() ; index++) {
            Map<String, Object> data = dataList.get(index);
            // Unboxing a missing id throws NullPointerException, and a non-integer value throws
            // ClassCastException.
            long plotID = (Long)data.get("shortRangeMonitorTimeId");
            // The monitor time is kept as the raw string from the reply; no date parsing happens
            // here.
            String monitoringTime = (String)data.get("monitorTime");
            MonitorTimes monitorTimes = new MonitorTimes();
            monitorTimes.setPlotID(plotID);
            monitorTimes.setMonitoringTime(monitoringTime);
            monitorTimesList.add(monitorTimes);
        }
        return monitorTimesList;
    }

    /**
     * セッションを作成する
     * REST-APIにセッション作成を実行し、実行結果からSessionIDを取得します。
     *
     * @param  userId   ユーザID
     * @param  password パスワード
     *
     * @exception InvalidUrlException          URLが不正のエラー値
     * @exception JsonParseException           JsonのParseに失敗
     * @exception AuthorizedException          BASIC 認証エラー
     * @exception ApiServerException           REST-APIサーバエラー
     * @exception RoleException                ロールエラー
     * @exception RequestException             REST-APIへの送信リクエストに失敗
     * @exception UnexpectedConnectionException 予期せぬコネクション例外
     * @exception TransportInterruptedException 通信強制停止例外
     */
    private void createSessions(String userId, String password) throws InvalidUrlException,
                                                                       JsonParseException,
                                                                       AuthorizedException,
                                                                       RoleException,
                                                                       RequestException,
                                                                       ApiServerException,
                                                                       UnexpectedConnectionException,
                                                                       TransportInterruptedException
    {
        ExpLogger.debug("REST-API create sessions started.");
        String serviceURL = null;
        if (host.indexOf(":") == -1) {
            // Builds ".../storages/{deviceId}/sessions"; the device id comes from the record
            // stored by initialize.
            serviceURL = String.format(URL_FMT, protocol, host, port, "/", getStorageDeviceID(), SESSIONS);
        } else {
            serviceURL = String.format(URL_FMT_IPV6, protocol, host, port, "/", getStorageDeviceID(), SESSIONS);
        }

        PropertyFileAnalyzer prop = PropertyFileAnalyzer.getInstance();
        int apiTimeout = prop.getRestApiTimeout();
        int apiRetryCount = prop.getRestApiRetryCount();
        int apiRetryInterval = prop.getRestApiRetryInterval();

        URLConnect connection = new URLConnect(protocol, host, port, serviceURL);
        // POST with no body: the new session comes from the credentials alone.
        connection.setRequestMethod("POST");
        connection.setAccept("application/json");
        connection.setContentType("application/json");
        // This is the only request authorized with the user id and password; every later request
        // uses the token obtained here.
        connection.setAuthorization(userId,password);
        connection.setApiTimeout(apiTimeout);
        connection.setApiRetryCount(apiRetryCount);
        connection.setApiRetryInterval(apiRetryInterval);
        Response response = null;
        try {
            response = connection.sendRequest(null, false);
        } finally {
            ((HttpURLConnection) connection.getUrlConnection()).disconnect();
        }
        String statusMessage = response.getStatusMessage();
        String errObjText = connection.getErrObjText();
        httpStatusCode = response.getStatus();
        switch (httpStatusCode) {
        case HttpURLConnection.HTTP_OK:
            String jsonText = response.getResponseText();
            Map<String, Object> parseData = JSONParser.parseData(jsonText);
            // Both values come from the 200 reply; the id is narrowed with intValue, and a missing
            // key throws NullPointerException before the token is stored.
            sessionID = ((Long)parseData.get(JSKEY_SESSION_ID)).intValue();
            sessionToken = (String)parseData.get(JSKEY_TOKEN);
            // Only the 200 case breaks out of the switch, so the finish log below is reached only
            // after a session is stored; every other case throws.
            break;
        // 401 and 407 give AuthorizedException; there is no 403 case here, so a 403 reaches
        // default and becomes RequestException.
        case HttpURLConnection.HTTP_UNAUTHORIZED:        // BASIC認証エラー
        case HttpURLConnection.HTTP_PROXY_AUTH:          // プロキシ認証エラー
            ExpLogger.log(Message.TRANSPORT_ERROR_8006, serviceURL, httpStatusCode, statusMessage);
            DisplayControl.outputMessage(Message.TRANSPORT_ERROR_8006, serviceURL, httpStatusCode, statusMessage);
            if (errObjText != null) {
                ExpLogger.error("\n" + errObjText);
                DisplayControl.outputMessage(errObjText);
            }
            AuthorizedException except1 = new AuthorizedException(serviceURL, httpStatusCode, statusMessage);
            if (stackTraceFlag) {
                ExpLogger.outputStackTraceLog(except1);
            }
            throw except1;
        default:
            // 5xx becomes ApiServerException with no user message; other codes below 500 log
            // message 8005 and throw RequestException.
            if (httpStatusCode >= 500) {                 // 5XX
                ApiServerException except2 = new ApiServerException(serviceURL, httpStatusCode, statusMessage);
                if (stackTraceFlag) {
                    ExpLogger.outputStackTraceLog(except2);
                }
                throw except2;
            } else {                                     // 上記以外
                ExpLogger.log(Message.TRANSPORT_ERROR_8005, serviceURL, httpStatusCode, statusMessage);
                DisplayControl.outputMessage(Message.TRANSPORT_ERROR_8005, serviceURL, httpStatusCode, statusMessage);
                if (errObjText != null) {
                    ExpLogger.error("\n" + errObjText);
                    DisplayControl.outputMessage(errObjText);
                }
                RequestException except3 = new RequestException(serviceURL, httpStatusCode, statusMessage);
                if (stackTraceFlag) {
                    ExpLogger.outputStackTraceLog(except3);
                }
                throw except3;
            }
        }

        ExpLogger.debug("REST-API create sessions finished.");
    }

    /**
     * セッションを破棄する
     *
     * @exception InvalidUrlException          URLが不正のエラー値
     * @exception AuthorizedException          BASIC 認証エラー
     * @exception RequestException             REST-APIへの送信リクエストに失敗
     * @exception ApiServerException           REST-APIサーバエラー
     * @exception UnexpectedConnectionException 予期せぬコネクション例外
     * @exception TransportInterruptedException 通信強制停止例外
     * @see    #createSessions(String, String)
     */
    private void destructionSessions() throws InvalidUrlException,
                                                AuthorizedException,
                                                RoleException,
                                                RequestException,
                                                ApiServerException,
                                                UnexpectedConnectionException,
                                                TransportInterruptedException
    {
        ExpLogger.debug("REST-API destruction sessions started.");
        String serviceURL = null;
        if (host.indexOf(":") == -1) {
            // The base sessions URL without the session id is kept in serviceURL and is the one
            // quoted in error messages and exceptions.
            serviceURL = String.format(URL_FMT, protocol, host, port, "/",getStorageDeviceID(), SESSIONS);
        } else {
            serviceURL = String.format(URL_FMT_IPV6, protocol, host, port, "/",getStorageDeviceID(), SESSIONS);
        }

        PropertyFileAnalyzer prop = PropertyFileAnalyzer.getInstance();
        int apiTimeout = prop.getRestApiTimeout();
        int apiRetryCount = prop.getRestApiRetryCount();
        int apiRetryInterval = prop.getRestApiRetryInterval();

        // The session id is appended here only, giving ".../sessions/{sessionID}" as the resource
        // to delete.
        URLConnect connection = new URLConnect(protocol, host, port, serviceURL+"/"+sessionID);
        connection.setRequestMethod("DELETE");
        connection.setAccept("application/json");
        connection.setContentType("application/json");
        // The session is deleted using its own token, so the token must still be valid at this
        // point.
        connection.setAuthorization(sessionToken);
        connection.setApiTimeout(apiTimeout);
        connection.setApiRetryCount(apiRetryCount);
        connection.setApiRetryInterval(apiRetryInterval);
        Response response = null;
        try {
            response = connection.sendRequest(null, false);
        } finally {
            ((HttpURLConnection) connection.getUrlConnection()).disconnect();
        }
        String statusMessage = response.getStatusMessage();
        String errObjText = connection.getErrObjText();
        httpStatusCode = response.getStatus();
        switch (httpStatusCode) {
        // Only 200 clears the id and token; any other reply leaves them set, so finalize will try
        // the delete again on a later call.
        case HttpURLConnection.HTTP_OK:
            sessionID = -1;
            sessionToken = null;
            ExpLogger.debug("REST-API destruction sessions finished.");
            return;
        // 401 and 407 show message 8006 with the base URL and throw AuthorizedException, leaving
        // the session state unchanged.
        case HttpURLConnection.HTTP_UNAUTHORIZED:        // BASIC認証エラー
        case HttpURLConnection.HTTP_PROXY_AUTH:          // プロキシ認証エラー
            ExpLogger.log(Message.TRANSPORT_ERROR_8006, serviceURL, httpStatusCode, statusMessage);
            DisplayControl.outputMessage(Message.TRANSPORT_ERROR_8006, serviceURL, httpStatusCode, statusMessage);
            if (errObjText != null) {
                ExpLogger.error("\n" + errObjText);
                DisplayControl.outputMessage(errObjText);
            }
            AuthorizedException except1 = new AuthorizedException(serviceURL, httpStatusCode, statusMessage);
            if (stackTraceFlag) {
                ExpLogger.outputStackTraceLog(except1);
            }
            throw except1;
        default:
            // A 403 is not matched separately here, so it becomes RequestException with message
            // 8005; codes of 500 and above give ApiServerException.
            if (httpStatusCode >= 500) {                 // 5XX
                ApiServerException except2 = new ApiServerException(serviceURL, httpStatusCode, statusMessage);
                if (stackTraceFlag) {
                    ExpLogger.outputStackTraceLog(except2);
                }
                throw except2;
            } else {                                     // 上記以外
                ExpLogger.log(Message.TRANSPORT_ERROR_8005, serviceURL, httpStatusCode, statusMessage);
                DisplayControl.outputMessage(Message.TRANSPORT_ERROR_8005, serviceURL, httpStatusCode, statusMessage);
                if (errObjText != null) {
                    ExpLogger.error("\n" + errObjText);
                    DisplayControl.outputMessage(errObjText);
                }
                RequestException except3 = new RequestException(serviceURL, httpStatusCode, statusMessage);
                if (stackTraceFlag) {
                    ExpLogger.outputStackTraceLog(except3);
                }
                throw except3;
            }
        }
    }
}
