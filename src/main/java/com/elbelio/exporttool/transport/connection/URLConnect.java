/*
 * Opens an HTTP or HTTPS connection to one URL, optionally through an HTTP proxy, sends a request
 * on it, and returns the status plus the body as text or bytes. A caller constructs the object,
 * which opens the connection at once; then sets the method, headers and retry settings; then calls
 * sendRequest. sendRequest drives postRequest in a loop, retrying on 5xx statuses and I/O
 * failures. Each retry drops urlConnection and builds a new one through connect(), then puts back
 * the saved method and headers. postRequest also stores any error-stream text in errObjText for
 * getErrObjText.
 */
package com.elbelio.exporttool.transport.connection;

import com.elbelio.exporttool.Display.DisplayControl;
import com.elbelio.exporttool.cli.common.CommonParamManager;
import com.elbelio.exporttool.logger.ExpLogger;
import com.elbelio.exporttool.message.Message;
import com.elbelio.exporttool.transport.exception.ApiServerException;
import com.elbelio.exporttool.transport.exception.InvalidUrlException;
import com.elbelio.exporttool.transport.exception.JsonParseException;
import com.elbelio.exporttool.transport.exception.RequestException;
import com.elbelio.exporttool.transport.exception.TransportInterruptedException;
import com.elbelio.exporttool.transport.exception.UnexpectedConnectionException;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.net.Authenticator;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.PasswordAuthentication;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.apache.commons.codec.binary.Base64;

/**
 *
 *
 * <p>URL接続クラス<br>
 * URLに接続する。<br>
 *
 */
public class URLConnect {
	/**
	 * Replaced by a fresh object on every retry in sendRequest, so getUrlConnection returns
	 * whichever connection is current at the time of the call.
	 */
	private URLConnection		urlConnection;
	/**
	 * Source of every connection that connect() builds. In binary mode a retry rewrites its sso
	 * parameter, so later connections use the new token.
	 */
	private String				urlString;
	private String				protocol;
	private String				host;
	private String				port;
	/**
	 * Minutes. postRequest turns it into milliseconds for both the connect and read timeouts; the
	 * default 0 means no timeout.
	 */
	private int					apiTimeout;
	/**
	 * 0 means retry without limit. A positive value n allows n retries after the first attempt.
	 */
	private int					apiRetryCount;
	/**
	 * Minutes to wait between attempts, slept in 10-second steps; 0 means the next attempt starts
	 * at once.
	 */
	private int					apiRetryInterval;
	private CommonParamManager	commonParams;
	/**
	 * Filled in postRequest's finally block only when an error stream exists, so it keeps the
	 * previous text when a later request has none.
	 */
	private String				errObjText = null;
	/** Headers the setters applied, applied again when a retry reconnects. */
	private final Map<String, String>	requestProperties = new HashMap<String, String>();
	/**
	 * <p>コンストラクタ
	 * <p>URLに接続します。
	 * <p>
	 * @param protocol プロトコル(http/https)
	 * @param host ホスト名
	 * @param port ポート番号
	 * @param url 接続先URL
	 * @throws InvalidUrlException 不正なURLの場合例外をスロー
	 * @throws UnexpectedConnectionException 予期しない接続エラーの場合例外をスロー
	 */
	public URLConnect(String protocol, String host, String port, String url)
			throws InvalidUrlException, UnexpectedConnectionException{
		this.protocol	= protocol;
		this.host	= host;
		this.port	= port;
		this.urlString  = url;
		// Fetched before connect(), because connect() reads the proxy host, port and credentials
		// from it.
		commonParams = CommonParamManager.getInstance();
		// URLに接続します。
		connect();
	}
	/**
	 * 接続タイムアウト(処理タイムアウト)時間を設定します。
	 * <p>
	 * @param apiTimeout タイムアウト時間(分)
	 */
	public void setApiTimeout(int apiTimeout){
		this.apiTimeout = apiTimeout;
	}
	/**
	 * リトライ回数を設定します。
	 * <p>
	 * @param apiRetryCount リトライ回数(0の場合は無制限)
	 */
	public void setApiRetryCount(int apiRetryCount){
		this.apiRetryCount = apiRetryCount;
	}
	/**
	 * リトライ間隔(分)を設定します。
	 * <p>
	 * @param apiRetryInterval リトライ間隔(分)
	 */
	public void setApiRetryInterval(int apiRetryInterval){
		this.apiRetryInterval = apiRetryInterval;
	}
	/**
	 * URL接続を返す。
	 * @return URL接続
	 */
	public URLConnection getUrlConnection(){
		return urlConnection;
	}
	/**
	 * The exception stream text of the HTTP URL connection is returned.
	 * @return the error stream text of the last request
	 */
	public String getErrObjText(){
		return errObjText;
	}

	/**
	 * 受信したHTTPステータスコードを返す。
	 * @return HTTPステータスコード
	 * @throws UnexpectedConnectionException 予期しない接続エラーの場合例外をスロー
	 */
	public int getResponseCode() throws UnexpectedConnectionException{
		// Works only while urlConnection is an HttpURLConnection, which holds for http and https
		// URLs. An IOException is logged, shown and rethrown as UnexpectedConnectionException.
		try {
			return ((HttpURLConnection)urlConnection).getResponseCode();
		} catch (IOException e) {
			ExpLogger.log(Message.TRANSPORT_ERROR_8011, e.getMessage());
			DisplayControl.outputMessage(Message.TRANSPORT_ERROR_8011, e.getMessage());
			UnexpectedConnectionException except = new UnexpectedConnectionException(e);
			ExpLogger.outputStackTraceLog(except);
			throw except;
		}
	}
	/**
	 * リクエストメソッドを設定します。
	 * @param requestMethod リクエストメソッド
	 * @throws UnexpectedConnectionException 予期しない接続エラーの場合例外をスロー
	 */
	public void setRequestMethod(String requestMethod) throws UnexpectedConnectionException {
		// The method is not kept in requestProperties. sendRequest reads it back from the old
		// connection before a reconnect and sets it again on the new one.
		try {
			((HttpURLConnection)urlConnection).setRequestMethod(requestMethod);
		} catch (ProtocolException e) {
			ExpLogger.log(Message.TRANSPORT_ERROR_8011, e.getMessage());
			DisplayControl.outputMessage(Message.TRANSPORT_ERROR_8011, e.getMessage());
			UnexpectedConnectionException except = new UnexpectedConnectionException(e);
			ExpLogger.outputStackTraceLog(except);
			throw except;
		}
}
	/**
	 * HTTP リクエストのMEDIA TYPE(リクエストヘッダ:Accept)を設定します。
	 * @param mediaType HTTP リクエストのMEDIA TYPE
	 */
	public void setAccept(String mediaType){
		setRequestProperty("Accept", mediaType);
	}
	/**
	 * HTTP リクエストのMEDIA TYPE(リクエストヘッダ:Content-Type)を設定します。
	 * @param mediaType HTTP リクエストのMEDIA TYPE
	 */
	public void setContentType(String mediaType){
		setRequestProperty("Content-Type", mediaType);
	}
	/**
	 * HTTP リクエストの認証情報(リクエストヘッダ:Authorization:Basic)を設定します。
	 * @param userId ユーザID
	 * @param password パスワード
	 */
	public void setAuthorization(String userId, String password){
		// Example: user "user" and password "pass" give "user:pass", encoded as "dXNlcjpwYXNz" and
		// sent as "Basic dXNlcjpwYXNz". getBytes uses the platform default charset.
		String data = userId + ":" + password;
		byte[] b64EncodedByteArray = Base64.encodeBase64(data.getBytes());
		// 文字列を構成
		setRequestProperty("Authorization", "Basic " +
				new String(b64EncodedByteArray));
	}
	/**
	 * HTTP リクエストの認証情報(リクエストヘッダ:Authorization:Session)を設定します。
	 * @param sessionToken セッショントークン
	 */
	public void setAuthorization(String sessionToken){
		// 文字列を構成
		setRequestProperty("Authorization", "Session " + sessionToken);
	}
	/** Sets a request header and keeps it for a retry's new connection. */
	private void setRequestProperty(String key, String value){
		// put overwrites an earlier value for the same key, so only the latest header value is
		// replayed on a retry. For example, calling both setAuthorization forms keeps whichever
		// call came last.
		requestProperties.put(key, value);
		urlConnection.setRequestProperty(key, value);
	}
	/**
	 * HTTPリクエストを発行します。
	 * @param requestText リクエストテキスト
	 * @param binalyMode レスポンスをバイナリデータとして読み込む場合はtrue
	 * @return レスポンス
	 * @throws InvalidUrlException 不正なURLの場合例外をスロー
	 * @throws UnexpectedConnectionException 予期しない接続エラーの場合例外をスロー
	 * @throws TransportInterruptedException トランスポートクラス中断の場合例外をスロー
	 */
	public Response sendRequest(String requestText, boolean binalyMode)
			throws InvalidUrlException, UnexpectedConnectionException, TransportInterruptedException{
		ExpLogger.debug("Request send handling of re-try function started.");
		Response response;
		// Counts retries only when a limit is set; totalRetryCount counts every retry and appears
		// only in the warning message.
		int retryCount=0;
		long totalRetryCount=0;
		// Proxy values are read here only to choose between the proxy and non-proxy error
		// messages.
		String proxyHost = commonParams.getProxyIp();
		int proxyPort = commonParams.getProxyPortNumber();

		// HTTPS checks the host name and the certificate against the JVM's trust store
		// (javax.net.ssl.trustStore), so a device's own certificate has to be imported there.
		final HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
		// init with null key and trust managers makes the context use the JVM's default managers.
		// One context serves the first connection and every reconnect.
		SSLContext sslContext = null;
		try {
			sslContext = SSLContext.getInstance("SSL");
			sslContext.init(null, null, new SecureRandom());
		} catch(NoSuchAlgorithmException e) {
			ExpLogger.log(Message.TRANSPORT_ERROR_8011, e.getMessage());
			DisplayControl.outputMessage(Message.TRANSPORT_ERROR_8011, e.getMessage());
			UnexpectedConnectionException except = new UnexpectedConnectionException(e);
			ExpLogger.outputStackTraceLog(except);
			throw except;
		} catch(KeyManagementException e) {
			ExpLogger.log(Message.TRANSPORT_ERROR_8011, e.getMessage());
			DisplayControl.outputMessage(Message.TRANSPORT_ERROR_8011, e.getMessage());
			UnexpectedConnectionException except = new UnexpectedConnectionException(e);
			ExpLogger.outputStackTraceLog(except);
			throw except;
		}

		// The first connection gets the verifier and socket factory here. A new connection object
		// does not inherit them, so they are set again after each reconnect.
		if (urlConnection instanceof HttpsURLConnection) {
			HttpsURLConnection  httpsUrlConnection = (HttpsURLConnection) urlConnection;
			httpsUrlConnection.setHostnameVerifier(hostnameVerifier);
			httpsUrlConnection.setSSLSocketFactory(sslContext.getSocketFactory());
		}

		// リトライ回数分実行
		while (true) {
			try {
				// リクエスト送信
				response = postRequest(requestText);
				// postRequest returns a Response only for 4xx or 5xx statuses it detected through
				// an exception. A 4xx is returned at once, and a 5xx is retried until the limit.
				if(response != null){	// 4xx/5xxを受信した場合はレスポンスが返却される
					if (response.getStatus() >= 500) {	// HTTPステータスコードが5xxエラーの時は、リトライする
						// リトライ回数チェック
						if ((apiRetryCount <= retryCount) && (apiRetryCount != 0)){
							// 5xxエラーが発生し、回数を超えたため、返却
							ExpLogger.debug("Request send handling of re-try function finished.");
							return response;
						}
					} else {  			// 5xxエラー以外の場合、返却
						ExpLogger.debug("Request send handling of re-try function finished.");
						return response;
					}
				} else {				// 送信時に例外が発生しなかった場合、ステータスコードを確認する
					// A null result means no HTTP-error exception was seen; for POST the status is
					// only fetched in postRequest's finally block. A 5xx found here is retried in
					// the same way, and any other status leaves the loop so the body is read
					// below.
					int responseCode = ((HttpURLConnection)urlConnection).getResponseCode();
					String responseMessage = ((HttpURLConnection)urlConnection).getResponseMessage();
					if (responseCode / 100 == 5) { // 発生したエラーがHTTPステータスコードで5xxの場合
						// 5xxエラーが発生しました。[HTTPステータスコード：{0}][HTTPレスポンスメッセージ：{1}]
						URL url = urlConnection.getURL();
						ExpLogger.log(Message.TRANSPORT_ERROR_8014, url.toString(), responseCode, responseMessage);
						DisplayControl.outputMessage(Message.TRANSPORT_ERROR_8014, url.toString(), responseCode, responseMessage);
						InputStream errorStream = ((HttpURLConnection)urlConnection).getErrorStream();
						ExpLogger.debug("errorStream:" + errorStream);
						if (errorStream != null) {
							String errText = readAll(errorStream);
							ExpLogger.error("\n" + errText);
							DisplayControl.outputMessage(errText);
							try {
								errorStream.close();
							}catch(IOException exp){
								ExpLogger.log(Message.TRANSPORT_DEBUG_9000,exp.getMessage());
								ExpLogger.outputStackTraceLog(exp);
							}
						}
						// リトライ回数を超えた場合はレスポンスを読み込んで返却
						if ((apiRetryCount <= retryCount) && (apiRetryCount != 0)){
							break;
						}
					} else {
						// 5xx以外の場合はレスポンスを読み込んで返却
						break;
					}
				}
			} catch (InvalidUrlException e) {
				// リトライが上限を超えた場合エラー終了
				if ((apiRetryCount <= retryCount) && (apiRetryCount != 0)){
					throw e;
				}
			} catch (UnexpectedConnectionException e) {
				// リトライが上限を超えた場合エラー終了
				if ((apiRetryCount <= retryCount) && (apiRetryCount != 0)){
					throw e;
				}
			} catch (IOException e) {
				URL url = urlConnection.getURL();
				ExpLogger.log(Message.TRANSPORT_DEBUG_9001, url.toString(), e.getMessage());
				if (proxyHost != null) {
					ExpLogger.log(Message.TRANSPORT_ERROR_8012, url.getProtocol(), host, port, proxyHost, proxyPort, e.getMessage());
					DisplayControl.outputMessage(Message.TRANSPORT_ERROR_8012 , url.getProtocol(), host, port, proxyHost, proxyPort, e.getMessage());
				} else {
					ExpLogger.log(Message.TRANSPORT_ERROR_8010, url.getProtocol(), host, port, e.getMessage());
					DisplayControl.outputMessage(Message.TRANSPORT_ERROR_8010, url.getProtocol(), host, port, e.getMessage());
				}
				// リトライが上限を超えた場合エラー終了
				if ((apiRetryCount <= retryCount) && (apiRetryCount != 0)){
					InvalidUrlException except = new InvalidUrlException(e);
					ExpLogger.outputStackTraceLog(except);
					throw except;
				}
			}

			// リトライ間隔(分)の空白の間、sleepする
			// 10秒(10000ミリ秒)ずつ
			if (apiRetryCount > 0) {
				retryCount++;
			}
			totalRetryCount++;

			// APIリトライ間隔
			for (int i=0; i < (apiRetryInterval * 6); i++) {
				// シャットダウン要求があればログを記載して終了する
				if (commonParams.getShutdownFlag()) {
					// 警告メッセージを出力して中断します
					ExpLogger.log(Message.TRANSPORT_WARN_7000);
					DisplayControl.outputMessage(Message.TRANSPORT_WARN_7000);
					throw new TransportInterruptedException();
				}
				try {
					Thread.sleep(10 * 1000);
				} catch (InterruptedException e) {
					// 警告メッセージを出力して中断します
					ExpLogger.log(Message.TRANSPORT_WARN_7000);
					DisplayControl.outputMessage(Message.TRANSPORT_WARN_7000);
					TransportInterruptedException except = new TransportInterruptedException(e);
					ExpLogger.outputStackTraceLog(except);
					throw except;
				}
			}
			// "--" stands for the limit in the message when retries are unlimited.
			if (apiRetryCount == 0){
				// 5xxエラー発生(リトライ回数:無限大でリトライ中)
				ExpLogger.log(Message.TRANSPORT_WARN_7006, totalRetryCount, "--");
				DisplayControl.outputMessage(Message.TRANSPORT_WARN_7006, totalRetryCount, "--");
			} else {
				// 5xxエラー発生(リトライ回数:リトライ回数上限)
				ExpLogger.log(Message.TRANSPORT_WARN_7006, totalRetryCount, apiRetryCount);
				DisplayControl.outputMessage(Message.TRANSPORT_WARN_7006, totalRetryCount, apiRetryCount);
			}
			// バイナリモードの場合、リトライの際にセッショントークンを再取得する
			if (binalyMode) {
				String sessionToken = "";
				GumJsonApi gumJson = new GumJsonApi(protocol, host, port);
				try {
					sessionToken = gumJson.getSSOKey(
							commonParams.getStorageUserId(), commonParams.getStoragePassword());
				} catch (RequestException e) {
					throw new UnexpectedConnectionException(e);
				} catch (ApiServerException e) {
					throw new UnexpectedConnectionException(e);
				} catch (JsonParseException e) {
					throw new UnexpectedConnectionException(e);
				}
				// リトライ対象のセッショントークンと置き換え
				int idx1 = urlString.indexOf("&sso=");
				String url1 = urlString.substring(0, idx1+5);
				int idx2 = urlString.indexOf("&range=");
				String url2 = urlString.substring(idx2);
				urlString = url1 + sessionToken + url2;
			}
			// Read before disconnect because the new connection starts with the default method.
			// connect() then opens a connection from the possibly rewritten urlString.
			String requestMethod = ((HttpURLConnection)urlConnection).getRequestMethod();
			((HttpURLConnection)urlConnection).disconnect();
			urlConnection = null;
			connect();
			// The new connection gets the method and headers the setters applied
			setRequestMethod(requestMethod);
			// Replays every header that the setters stored, so a retry sends the same Accept,
			// Content-Type and Authorization values as the first attempt.
			requestProperties.forEach(urlConnection::setRequestProperty);
			if (urlConnection instanceof HttpsURLConnection) {
				HttpsURLConnection  httpsUrlConnection = (HttpsURLConnection) urlConnection;
				httpsUrlConnection.setHostnameVerifier(hostnameVerifier);
				httpsUrlConnection.setSSLSocketFactory(sslContext.getSocketFactory());
			}
		}

		try {
			String responseText = null;
			byte[] binalyData   = null;
			// レスポンスを取得
			response = new Response();
			InputStream in;

			// Retrieve the http response code and the message
			int responseCode = ((HttpURLConnection)urlConnection).getResponseCode();
			response.setStatus(responseCode);
			response.setStatusMessage(((HttpURLConnection)urlConnection).getResponseMessage());

			// A body is read only for 200 and 202. Any other status, including a 5xx that hit the
			// retry limit on the null-response path, returns with null text and null data.
			if ((responseCode == 200) || (responseCode == 202)) {
				in = urlConnection.getInputStream();
				// Exactly one of responseText and binalyData is filled, chosen by binalyMode. The
				// other stays null.
				if (binalyMode) {
					binalyData =  readAllBinaly(in);
				} else {
					responseText = readAll(in);
				}
				try{
					in.close();
				} catch (IOException e) {
					ExpLogger.log(Message.TRANSPORT_DEBUG_9000, e.getMessage());
					ExpLogger.outputStackTraceLog(e);
				}
				response.setResponseText(responseText);
				response.setBinalyData(binalyData);
			}

		} catch (IOException e) {
			ExpLogger.log(Message.TRANSPORT_ERROR_8011, e.getMessage());
			DisplayControl.outputMessage(Message.TRANSPORT_ERROR_8011, e.getMessage());
			UnexpectedConnectionException except = new UnexpectedConnectionException(e);
			ExpLogger.outputStackTraceLog(except);
			throw except;
		}
		ExpLogger.debug("Request send handling of re-try function finished.");
		return response;
	}
	/**
	 * HTTPリクエストを発行し、レスポンスを取得します。
	 * @param requestText リクエストテキスト
	 * @return 4xx/5xxを受信した場合はレスポンス(ステータスコード、メッセージ)、それ以外はnull
	 * @throws InvalidUrlException 不正なURLの場合例外をスロー
	 * @throws UnexpectedConnectionException 予期しない接続エラーの場合例外をスロー
	 */
	private Response postRequest(String requestText)
			throws InvalidUrlException, UnexpectedConnectionException{
		ExpLogger.debug("Post request started.");
		OutputStreamWriter writer = null;
		Response response;
		String proxyHost = commonParams.getProxyIp();
		int proxyPort = commonParams.getProxyPortNumber();

		InputStream in;

		try {
			// Timeout Of Connection and receive read is set.
			urlConnection.setConnectTimeout(apiTimeout * 60 * 1000); 	// The connection timeout period is set. (Unit:msec)
			urlConnection.setReadTimeout(apiTimeout * 60 * 1000);		// The read timeout period is set. (Unit:msec)
			String requestMethod = ((HttpURLConnection)urlConnection).getRequestMethod();
			try {
				// Fails if the connection is already open. Such errors are ignored so that the
				// send goes ahead.
				urlConnection.setDoOutput(true);
			} catch (IllegalStateException e) {
				// すでに接続されている場合に発生
			} catch (Throwable e) {
				// 内部エラー
			}

			// For POST the body is written, with an empty body when requestText is null, and the
			// response is not read here. The finally block's getResponseCode is what completes the
			// exchange.
			if (requestMethod.compareTo("POST") == 0) {
				// メソッドがPOSTの場合
				writer = new OutputStreamWriter(
						urlConnection.getOutputStream(), StandardCharsets.UTF_8);
				if (requestText != null) {
					writer.write(requestText);
				} else {
					writer.write("");
				}
				writer.flush();
			} else {
				// Sets the current method again. A ProtocolException or IllegalStateException from
				// an already opened connection leaves the method unchanged and is ignored.
				try {
					// メソッドがPOST以外の場合
					((HttpURLConnection)urlConnection).setRequestMethod(requestMethod);
				} catch (ProtocolException e) {
					// 接続済みの場合に呼ばれるがメソッドは変更されないエラーを無視(処理的には問題ない)
				} catch (IllegalStateException e) {
					// すでに接続されている場合に発生
				} catch (Throwable e) {
					// 内部エラー
				}

				//requestBodyがある場合
				if (requestText != null) {
					// A body is written only when requestText is not null; closing the PrintStream
					// finishes it before the response is requested.
					PrintStream ps = new PrintStream(urlConnection.getOutputStream(), false, StandardCharsets.UTF_8);
					ps.print(requestText);
					ps.close();
				}
				//InputStreamを開きレスポンスを受信する
				in = urlConnection.getInputStream();
				new InputStreamReader(in, "UTF-8");
			}
		} catch (SocketTimeoutException e) {
			// 取得したメッセージをそのまま表示
			URL url = urlConnection.getURL();
			ExpLogger.log(Message.TRANSPORT_DEBUG_9001, url.toString(), e.getMessage());
			if (proxyHost != null) {
				ExpLogger.log(Message.TRANSPORT_ERROR_8012, url.getProtocol(), host, port, proxyHost, proxyPort, e.getMessage());
				DisplayControl.outputMessage(Message.TRANSPORT_ERROR_8012 , url.getProtocol(), host, port, proxyHost, proxyPort, e.getMessage());
			} else {
				ExpLogger.log(Message.TRANSPORT_ERROR_8010, url.getProtocol(), host, port, e.getMessage());
				DisplayControl.outputMessage(Message.TRANSPORT_ERROR_8010, url.getProtocol(), host, port, e.getMessage());
			}
			InvalidUrlException except = new InvalidUrlException(e);
			ExpLogger.outputStackTraceLog(except);
			throw except;
		} catch (ConnectException e) {
			// 取得したメッセージをそのまま表示
			URL url = urlConnection.getURL();
			ExpLogger.log(Message.TRANSPORT_DEBUG_9001, url.toString(), e.getMessage());
			if (proxyHost != null) {
				ExpLogger.log(Message.TRANSPORT_ERROR_8012, url.getProtocol(), host, port, proxyHost, proxyPort, e.getMessage());
				DisplayControl.outputMessage(Message.TRANSPORT_ERROR_8012 , url.getProtocol(), host, port, proxyHost, proxyPort, e.getMessage());
			} else {
				ExpLogger.log(Message.TRANSPORT_ERROR_8010, url.getProtocol(), host, port, e.getMessage());
				DisplayControl.outputMessage(Message.TRANSPORT_ERROR_8010, url.getProtocol(), host, port, e.getMessage());
			}
			InvalidUrlException except = new InvalidUrlException(e);
			ExpLogger.outputStackTraceLog(except);
			throw except;
		} catch (SocketException e) {
			// 取得したsocketのメッセージ(socket errorなど)を表示
			URL url = urlConnection.getURL();
			ExpLogger.log(Message.TRANSPORT_DEBUG_9001, url.toString(), e.getMessage());
			if (proxyHost != null) {
				ExpLogger.log(Message.TRANSPORT_ERROR_8012, url.getProtocol(), host, port, proxyHost, proxyPort, e.getMessage());
				DisplayControl.outputMessage(Message.TRANSPORT_ERROR_8012 , url.getProtocol(), host, port, proxyHost, proxyPort, e.getMessage());
			} else {
				ExpLogger.log(Message.TRANSPORT_ERROR_8010, url.getProtocol(), host, port, e.getMessage());
				DisplayControl.outputMessage(Message.TRANSPORT_ERROR_8010, url.getProtocol(), host, port, e.getMessage());
			}
			InvalidUrlException except = new InvalidUrlException(e);
			ExpLogger.outputStackTraceLog(except);
			throw except;
		} catch (IOException e) {
			// Any other IOException, usually an HTTP error status raised by getInputStream. The
			// timeouts are cleared before the status is read.
			URL url = urlConnection.getURL();
			// 4xx/5xxの場合はレスポンスを返し、上位でリトライ判定させる(それ以外の場合はHTTPコネクションエラーとして返す)
			urlConnection.setConnectTimeout(0); // The connection timeout period is set. (Unit:msec)
			urlConnection.setReadTimeout(0); 	// The read timeout period is set. (Unit:msec)
			try {
				int responseCode = ((HttpURLConnection)urlConnection).getResponseCode();
				String responseMessage = ((HttpURLConnection)urlConnection).getResponseMessage();
				// Both 4xx and 5xx statuses become a Response carrying only the status and
				// message. Only 5xx also logs and shows the error-stream text.
				if ((responseCode / 100 == 4) || (responseCode / 100 == 5)) {
					// 発生したエラーがHTTPステータスコードで5xxの場合
					if (responseCode / 100 == 5) {
						ExpLogger.log(Message.TRANSPORT_ERROR_8014, url.toString(), responseCode, responseMessage);
						DisplayControl.outputMessage(Message.TRANSPORT_ERROR_8014, url.toString(), responseCode, responseMessage);
						InputStream errorStream = ((HttpURLConnection)urlConnection).getErrorStream();
						ExpLogger.debug("errorStream:" + errorStream);
						if (errorStream != null) {
							String errText = readAll(errorStream);
							ExpLogger.error("\n" + errText);
							DisplayControl.outputMessage(errText);
						}
					}
					response = new Response();
					response.setStatus(responseCode);
					response.setStatusMessage(responseMessage);
					ExpLogger.debug("Post request finished.");
					return response;
				}
			} catch (IOException e2) {
				// 上位機能に返す
				ExpLogger.log(Message.TRANSPORT_ERROR_8011, e.getMessage());
				DisplayControl.outputMessage(Message.TRANSPORT_ERROR_8011, e.getMessage());
				UnexpectedConnectionException except = new UnexpectedConnectionException(e);
				ExpLogger.outputStackTraceLog(except);
				throw except;
			}
			// request送信ができない場合はHTTPコネクションエラーとして返す
			ExpLogger.log(Message.TRANSPORT_ERROR_8011, e.getMessage());
			DisplayControl.outputMessage(Message.TRANSPORT_ERROR_8011, e.getMessage());
			UnexpectedConnectionException except = new UnexpectedConnectionException(e);
			ExpLogger.outputStackTraceLog(except);
			throw except;
		} finally {
			// Runs on every exit, including the Response return and each throw, so the connection
			// is always left with zero timeouts.
			urlConnection.setConnectTimeout(0); // The connection timeout period is set. (Unit:msec)
			urlConnection.setReadTimeout(0); 	// The read timeout period is set. (Unit:msec)
			try {
				if (writer != null) {
					writer.close();
				}
			} catch (IOException e) {
				// 無視
			}

			// Fetching the status makes sure the response has arrived, which matters for POST. Its
			// failure is only logged, so the error stream can still be checked.
			try {
				((HttpURLConnection)urlConnection).getResponseCode();
			} catch (IOException e) {
				ExpLogger.log(Message.TRANSPORT_DEBUG_9000, e.getMessage());
				ExpLogger.outputStackTraceLog(e);
			}
			InputStream errorStream = ((HttpURLConnection)urlConnection).getErrorStream();
			ExpLogger.debug("errorStream:" + errorStream);
			if (errorStream != null) {
				// Saved for getErrObjText, overwriting the text of any earlier request on this
				// object.
				errObjText = readAll(errorStream);
				try{
					errorStream.close();
				} catch (IOException e) {
					ExpLogger.log(Message.TRANSPORT_DEBUG_9000, e.getMessage());
					ExpLogger.outputStackTraceLog(e);
				}
			}
		}

		ExpLogger.debug("Post request finished.");
		return null;
	}
	/**
	 * InputStreamの内容を読み込む。
	 * @param in InputStream
	 * @return InputStreamの内容
	 * @throws UnexpectedConnectionException 予期しない接続エラーの場合例外をスロー
	 */
	private String readAll(InputStream in) throws UnexpectedConnectionException {
		// Decodes as UTF-8 in 1024-character chunks and returns "" for an empty stream. It never
		// closes the stream; callers close it themselves.
		StringBuilder buf = new StringBuilder();
		char[] cbuf = new char[1024];
		int len;
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));

		try {
			while ((len = reader.read(cbuf)) > -1) {
				buf.append(cbuf, 0, len);
			}
		} catch (IOException e) {
			ExpLogger.log(Message.TRANSPORT_ERROR_8011, e.getMessage());
			DisplayControl.outputMessage(Message.TRANSPORT_ERROR_8011, e.getMessage());
			UnexpectedConnectionException except = new UnexpectedConnectionException(e);
			ExpLogger.outputStackTraceLog(except);
			throw except;
		}
		return buf.toString();
	}
	/**
	 * Read out an InputStream content.(binary data)
	 * @param in InputStream
	 * @return InputStream content.
	 * @throws UnexpectedConnectionException When throw an UnexpectedConnectionException.
	 */
	private byte[] readAllBinaly(InputStream in) throws UnexpectedConnectionException {
		// Copies in 4 KB chunks until end of stream; an empty stream gives a zero-length array.
		// The caller closes the stream.
		ByteArrayOutputStream binalyBase = new ByteArrayOutputStream();
		byte[] buffer = new byte[4 * 1024]; // 4KByte
		int b;

		try {
			while ((b = in.read(buffer)) > -1) {
				binalyBase.write(buffer, 0, b);
			}
		} catch (IOException e) {
			ExpLogger.log(Message.TRANSPORT_ERROR_8011, e.getMessage());
			DisplayControl.outputMessage(Message.TRANSPORT_ERROR_8011, e.getMessage());
			UnexpectedConnectionException except = new UnexpectedConnectionException(e);
			ExpLogger.outputStackTraceLog(except);
			throw except;
		}
		return binalyBase.toByteArray();
	}
	/**
	 * URLに接続します。
	 * @throws InvalidUrlException 不正なURLの場合例外をスロー
	 * @throws UnexpectedConnectionException 予期しない接続エラーの場合例外をスロー
	 */
	private void connect() throws InvalidUrlException,
			UnexpectedConnectionException{
		ExpLogger.debug("connection started.");
		Proxy proxy = null;

		String proxyHost = commonParams.getProxyIp();
		int proxyPort = commonParams.getProxyPortNumber();
		final String proxyUserId = commonParams.getProxyUserId();
		final String proxyPassword = commonParams.getProxyPassword();

		// A proxy is used only when its host is non-empty and its port is 0 or higher.
		if ((proxyHost != null) && (!proxyHost.isEmpty())
				&& (proxyPort > -1)) {
			// The Authenticator is a JVM-wide default that each connect() replaces. It returns
			// credentials only when a proxy user ID is set, with a null password sent as an empty
			// one.
			Authenticator.setDefault(new Authenticator(){
				@Override
				protected PasswordAuthentication getPasswordAuthentication() {
					if ((proxyUserId != null) && (!proxyUserId.isEmpty())) {
						char[] charArray = new char[0];
						if (proxyPassword != null) charArray = proxyPassword.toCharArray();
						return new PasswordAuthentication(proxyUserId, charArray);
					} else {
						return null;
					}
				}
			});
			// An HTTP-type proxy is used for both http and https URLs.
			proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost, proxyPort));
		}
		try {
			// openConnection only creates the connection object; no network traffic happens until
			// a request is sent. MalformedURLException is caught before the wider IOException
			// because it is a subclass of it.
			URL serviceURL = new URL(urlString);
			// プロキシを使用するかによって処理を分けます。
			if (proxy != null) {
				urlConnection = serviceURL.openConnection(proxy);
			} else {
				urlConnection = serviceURL.openConnection();
			}
		} catch (MalformedURLException e) {
			ExpLogger.log(Message.TRANSPORT_DEBUG_9001, urlString, e.getMessage());
			if (proxyHost != null) {
				ExpLogger.log(Message.TRANSPORT_ERROR_8012, protocol, host, port, proxyHost, proxyPort, e.getMessage());
				DisplayControl.outputMessage(Message.TRANSPORT_ERROR_8012, protocol, host, port, proxyHost, proxyPort, e.getMessage());
			} else {
				ExpLogger.log(Message.TRANSPORT_ERROR_8010, protocol, host, port, e.getMessage());
				DisplayControl.outputMessage(Message.TRANSPORT_ERROR_8010, protocol, host, port, e.getMessage());
			}
			InvalidUrlException except = new InvalidUrlException(e);
			ExpLogger.outputStackTraceLog(except);
			throw except;
		} catch (IOException e) {
			// 取得したメッセージと一緒にエラーを表示し、以降の処理を中止します
			ExpLogger.log(Message.TRANSPORT_ERROR_8011, e.getMessage());
			DisplayControl.outputMessage(Message.TRANSPORT_ERROR_8011, e.getMessage());
			UnexpectedConnectionException except = new UnexpectedConnectionException(e);
			ExpLogger.outputStackTraceLog(except);
			throw except;
		}
		ExpLogger.debug("connection finished.");
	}
}
