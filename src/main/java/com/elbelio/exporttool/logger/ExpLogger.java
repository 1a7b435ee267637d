/*
 * Sends the command-line tool's log lines to a single log4j file appender that setLogger installs
 * on the root logger, and removes old log files from the same directory. setLogger must run first:
 * it sets the shared LOG, loads message texts into the shared prop, then deletes stale files, and
 * outputLog refuses to write while LOG is null. Messages come either from a Message constant,
 * whose four-digit ID keys a property text, or as free text tagged with NON_ID_LOG. Both kinds
 * pass through createMessage, which adds the calling class and method, and then through outputLog,
 * which picks the log4j level.
 */
package com.elbelio.exporttool.logger;

import com.elbelio.exporttool.Display.DisplayControl;
import com.elbelio.exporttool.message.Message;
import com.elbelio.exporttool.message.Message.LogType;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Date;
import java.util.Properties;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.core.Appender;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.FileAppender;
import org.apache.logging.log4j.core.config.AppenderRef;
import org.apache.logging.log4j.core.config.Configuration;
import org.apache.logging.log4j.core.config.LoggerConfig;
import org.apache.logging.log4j.core.layout.PatternLayout;

/**
 * CLIのログ出力を制御するクラスです.
 *
 */
public class ExpLogger {
	/**
	 * Only static members are used, so the private constructor keeps the class from being
	 * instantiated.
	 */
	private ExpLogger() {
	}

	/** ロガー */
	private static Logger LOG = null;

	/** ログのフォーマット */
	private static final String LOG_PATTERN = "[%5T][%d{yyyy/MM/dd-HH:mm:ss}] [%-5level %logger{0}]%msg%n";

	/** 親クラスのスタックレベル */
	private static final int STACK_LEVEL_PARENT = 3;

	/** ファイルアペンダー名 */
	private static final String FILE_APPENDER = "FILE_APPERNDER";

	/**
	 * ログメッセージのキー
	 * 	IDを持たないメッセージ用
	 */
	private static final String NON_ID_LOG = "----";

	/** メッセージプロパティ */
	private static final Properties prop = new Properties();

	/** 1日のミリ秒数 */
	private static final long ONE_DATE_TIME = 1000L * 60 * 60 * 24;

	/** ログの保持日数 */
	private static int log_keep_period = 30;

	/**
	 * 古いログを削除します.
	 *
	 * @param outputPath ログの出力ディレクトリ
	 */
	protected static void deletingOldFile(String outputPath) {
		// Null,空文字は「.」を指定
		if (outputPath == null || outputPath.isEmpty()) {
			// setLogger passes an empty path when the log file goes to the working directory, so
			// cleanup then scans that directory.
			outputPath = ".";
		}

		Date now = new Date();
		long nowTime = now.getTime();

		File path = new File(outputPath);
		File[] list = path.listFiles();

		for (File f : list) {
			if (!f.isDirectory()) {
				// Only files named as eight digits, underscore, six digits, underscore, one of the
				// four command names, then .log are candidates; other files in the directory are
				// never touched.
				if (f.getName().matches("\\d{8}_\\d{6}_(show_interval|set_interval|show_range|export_data)\\.log")) {
					long lastModified = f.lastModified();

					// Age comes from the last-modified time, not from the digits in the name. With
					// the default period of 30, a file modified 29.9 days ago gives 29 and is
					// kept, while one modified 30.0 days ago is deleted.
					if (differenceDays(lastModified, nowTime) >= log_keep_period) {
						if (!f.delete()) {
							// A failed delete is only logged as a warning with the file name, and
							// cleanup moves on to the next file; this needs LOG and prop to be set
							// already.
							log(Message.CLI_WARN_1001, f.getName());
						}
					}
				}
			}
		}
	}

	/**
	 * 第一パラメータの時刻から第二パラメータの時刻差の日数を返します
	 * @param before
	 * @param after
	 * @return 日数
	 */
	protected static int differenceDays(long before, long after) {
		// Counts whole days, truncated toward zero: a gap of 216,000,000 ms (2.5 days) gives 2. A
		// before time later than after gives zero or a negative count, which is below any keep
		// period.
		return (int)((after - before) / ONE_DATE_TIME);
	}

	/**
	 * 出力ログのログレベル（出力する情報の詳細度）を設定します。
	 * 
	 * @param logLevel ログレベル
	 * @param path パス
	 * @param logfileName ファイル名
	 */
	public static void setLogger(LogLevel logLevel, String path, String logfileName) {
		// An empty path is allowed and means the working directory, but an empty file name is
		// rejected.
		if(logLevel == null || path == null || logfileName == null || logfileName.isEmpty()) {
			throw new IllegalArgumentException(String.format("Parameter is invalid. setLogger(LogLevel %s,String %s, String %s)", logLevel, path , logfileName));
		}

		// パスの調整
		if(!path.isEmpty()){
			// Example: path logs becomes logs/, so the file is logs/ plus the file name; an empty
			// path stays empty and the name is used alone.
			if(!path.endsWith("/")){
				path += "/";
			}
		}

		Level level = null;
		// NORMAL maps to INFO, so log4j filters out debug() calls and DEBUG-level Message
		// constants unless DEBUG was chosen.
		switch (logLevel) {
		case NORMAL:
			level = Level.INFO;
			break;

		case DEBUG:
			level = Level.DEBUG;
			break;

		default:
			// ここには来ない
			level = Level.INFO;
			break;
		}

		// ログファイルの設定
		try {
			// ルートロガーの設定変更を行う
			final LoggerContext context = (LoggerContext)LogManager.getContext(false);
			final Configuration config = context.getConfiguration();

			// ログフォーマットの設定
			final PatternLayout layout = PatternLayout.createLayout(LOG_PATTERN, null, null, null, Charset.defaultCharset(), false, false, null, null);

			// 出力ファイルのアペンダーを生成
			final Appender fileAppender = FileAppender.newBuilder()
					.withIgnoreExceptions(false)
					.withAppend(true)
					.withFileName(path + logfileName)
					.withName(FILE_APPENDER)
					.withLayout(layout)
					.withConfiguration(config)
					.build();
			fileAppender.start();

			// ログレベルとアペンダの設定
			final AppenderRef ref = AppenderRef.createAppenderRef(FILE_APPENDER, level, null);
			final AppenderRef[] refs = new AppenderRef[] {ref};
			final LoggerConfig loggerConfig = LoggerConfig.createLogger(true, level, "", "true", refs, null, config, null);
			loggerConfig.addAppender(fileAppender, level, null);

			// ルートロガーの設定更新
			config.addAppender(fileAppender);
			// The root logger config is removed and replaced, so only the new file appender
			// receives its events; updateLoggers then rebinds existing Logger objects to the
			// changed configuration.
			config.removeLogger("");
			config.addLogger("", loggerConfig);
			context.updateLoggers(config);

			// Logger取得
			LOG = LogManager.getLogger("");

			//プロパティファイルの読み込み
			loadPropeities("message.properties");

			// Cleanup runs last because a failed delete logs through log(Message), which needs
			// both LOG and the loaded message texts; setKeepPeriod must be called before setLogger
			// to affect this pass.
			deletingOldFile(path);
		}catch(Exception e) {
			throw e;
		}
	}

	/**
	 * Message IDと出力メッセージを保持するプロパティファイルを読み込みます。
	 * 
	 * @param loadFile ロードされるファイル
	 */
	protected static void loadPropeities(String loadFile) {
		if (loadFile == null) {
			throw new IllegalArgumentException("loadFile can not be null.");
		}

		// Class.getResource resolves a relative name against the Message class's package, so the
		// properties file must sit beside that class on the classpath.
		URL url = Message.class.getResource(loadFile);
		if (url == null) {
			throw new IllegalArgumentException(String.format("File %s does not exist.", loadFile));
		}

		BufferedReader inStream = null;
		try {
			InputStream is = url.openStream();
			inStream = new BufferedReader(new InputStreamReader(is, "UTF-8"));

			// Read as UTF-8 through a Reader; keys are the four-digit IDs from
			// Message.getMessageID. A second load adds to or overwrites keys in the shared prop.
			prop.load(inStream);
		} catch (IOException e) {
			// A read error is only printed, so setLogger carries on, and lookups of absent keys
			// fail later in getMessage.
			e.printStackTrace();
		} finally {
			try {
				if(inStream != null) {
					inStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 全てのアペンダーを停止し、ログをシャットダウンします。
	 */
	public static void shutdown() {
		final LoggerContext context = (LoggerContext)LogManager.getContext(false);
		final Configuration config = context.getConfiguration();

		// Each appender in the current configuration, including the file appender from setLogger,
		// is stopped before log4j itself is shut down.
		for (final Appender appender : config.getAppenders().values()) {
			appender.stop();
		}

		LogManager.shutdown();

	}

	/**
	 * メッセージを生成します.
	 *
	 * @param messageID メッセージID
	 * @param messageText メッセージの内容
	 * @return ログメッセージ
	 */
	private static String createMessage(String messageID, String messageText) {
		final StackTraceElement[] elements = Thread.currentThread().getStackTrace();
		// Index 3 is the caller of the public ExpLogger method: with the usual frame order, 0 is
		// getStackTrace, 1 is createMessage and 2 is the entry method such as info or log. For
		// lines written by outputStackTraceLog, index 3 is outputStackTraceLog itself.
		StackTraceElement element = elements[STACK_LEVEL_PARENT];
		// DisplayControl経由で呼ばれた場合は、もう一段上のスタックトレースエレメントを使用する
		if(element.getClassName().equals(DisplayControl.class.getName())){
			element = elements[STACK_LEVEL_PARENT + 1];
		}

		final String className = element.getClassName();
		// パッケージ名を除いたクラス名を取得
		final String[] classNames = className.split("\\.");
		// Only the simple name is kept, so com.elbelio.exporttool.logger.ExpLogger becomes
		// ExpLogger.
		final String clazz = classNames[classNames.length - 1];

		final String method = element.getMethodName();


		// Example: ID 1001, caller ExpLogger.deletingOldFile and text x give " [1001]
		// {ExpLogger::deletingOldFile} : x", which fills the %msg slot of LOG_PATTERN.
		return String.format(" [%s] {%s::%s} : %s", messageID, clazz, method, messageText);
	}

	/**
	 * ログレベルごとにログを出力します（メッセージ）
	 *
	 * @param message Messageクラスのオブジェクト
	 */
	public static void log(Message message){
		try {
			// Any failure here, such as an ID absent from the properties, is caught and written as
			// an ERROR stack trace instead of reaching the caller.
			final String messageText = getMessage(message);
			final String outputMessage = createMessage(message.getMessageID(), messageText);
			outputLog(message.getLogLevel(), outputMessage);
		}catch (Exception e) {
			outputStackTraceLog(e);
		}
	}

	/**
	 * ログレベルごとにログを出力します（メッセージ）
	 *
	 * @param message Messageクラスのオブジェクト
	 * @param args ログメッセージ引数
	 */
	public static void log(Message message, Object ... args){
		try {
			String messageText = getMessage(message);

			// メッセージ引数を適用
			messageText = String.format(messageText, args);

			final String outputMessage = createMessage(message.getMessageID(), messageText);
			outputLog(message.getLogLevel(), outputMessage);
		}catch (Exception e) {
			outputStackTraceLog(e);
		}
	}

	/**
	 * プロパティファイルから{Message}に対応するメッセージを取得します.
	 *
	 * @param message メッセージIDを委譲するオブジェクト
	 * @return メッセージ
	 */
	protected static String getMessage(Message message) {
		String messageText = prop.getProperty(message.getMessageID());
		if (messageText == null) {
			throw new IllegalArgumentException(String.format("Message ID [%s] does not exist in property file.", message.getMessageID()));
		}

		return messageText;
	}

	/**
	 * ログレベルごとにログを出力します（生ログ）
	 *
	 * @param logLevel ログレベル
	 * @param message ログに出力するメッセージ
	 */
	protected static void outputLog(LogType logLevel, String message) {
		if (logLevel == null) {
			throw new IllegalArgumentException("logLevel can not be null.");
		}
		// These two checks sit outside the try, so a call made before setLogger throws
		// IllegalStateException to the caller instead of going to the screen.
		if (LOG == null) {
			throw new IllegalStateException("To Use setLogger Called");
		}

		try {
			switch (logLevel) {
			case INFO:
				LOG.info(message);
				break;
			case WARN:
				LOG.warn(message);
				break;
			case ERROR:
				LOG.error(message);
				break;
			case DEBUG:
				LOG.debug(message);
				break;

			default:
				// Throwing here lands in the catch below, so an unlisted level is shown on screen
				// rather than thrown.
				throw new IllegalArgumentException(String.format("Unknown log level was specified. [%s]", logLevel.toString()));
			}
		} catch (Exception e) {
			// ログ出力に失敗した場合は画面に出力
			DisplayControl.outputMessage(Message.CLI_ERROR_2092, e.getMessage());
		}
	}

	/**
	 * INFOレベルでログを出力します.
	 *
	 * @param messageText メッセージ
	 */
	public static void info(String messageText) {
		// Free-text messages carry NON_ID_LOG in the ID slot and skip the properties lookup.
		outputLog(LogType.INFO, createMessage(NON_ID_LOG, messageText));
	}

	/**
	 * INFOレベルでログを出力します.
	 *
	 * @param messageText メッセージ
	 * @param args ログメッセージ引数
	 */
	public static void info(String messageText, Object... args) {
		// Unlike log(Message, Object...), a format error here is not caught and reaches the
		// caller.
		outputLog(LogType.INFO, createMessage(NON_ID_LOG, String.format(messageText, args)));
	}

	/**
	 * WARNレベルでログを出力します.
	 *
	 * @param messageText メッセージ
	 */
	public static void warn(String messageText) {
		outputLog(LogType.WARN, createMessage(NON_ID_LOG, messageText));
	}

	/**
	 * WARNレベルでログを出力します.
	 *
	 * @param messageText メッセージ
	 * @param args ログメッセージ引数
	 */
	public static void warn(String messageText, Object ... args) {
		outputLog(LogType.WARN, createMessage(NON_ID_LOG, String.format(messageText, args)));
	}

	/**
	 * ERRORレベルでログを出力します.
	 *
	 * @param messageText メッセージ
	 */
	public static void error(String messageText) {
		outputLog(LogType.ERROR, createMessage(NON_ID_LOG, messageText));
	}

	/**
	 * ERRORレベルでログを出力します.
	 *
	 * @param messageText メッセージ
	 * @param args ログメッセージ引数
	 */
	public static void error(String messageText, Object ... args) {
		outputLog(LogType.ERROR, createMessage(NON_ID_LOG, String.format(messageText, args)));
	}

	/**
	 * DEBUGレベルでログを出力します.
	 *
	 * @param messageText メッセージ
	 */
	public static void debug(String messageText) {
		outputLog(LogType.DEBUG, createMessage(NON_ID_LOG, messageText));
	}

	/**
	 * DEBUGレベルでログを出力します.
	 *
	 * @param messageText メッセージ
	 * @param args ログメッセージ引数
	 */
	public static void debug(String messageText, Object ... args) {
		outputLog(LogType.DEBUG, createMessage(NON_ID_LOG, String.format(messageText, args)));
	}

	/**
	 * 例外スタックトレースをERRORレベルで出力します.
	 *
	 * @param ex 対象の例外
	 */
	public static void outputStackTraceLog(Throwable ex) {
		try {
			// Every line goes through error(), so the class and method shown are those of
			// outputStackTraceLog, not where the exception arose. The exception's own frames
			// follow, one ERROR line each, indented by two spaces.
			error(ex.toString());

			StackTraceElement[] listSTE = ex.getStackTrace();

			for (StackTraceElement ste : listSTE) {
				error("  " + ste.toString());
			}
		} catch (Exception e) {
			// 出力中に発生した例外を出力する
			error(e.toString());
		}
	}

	/**
	 * Values from 7 to 365 inclusive are accepted; anything else, such as 5, leaves the current
	 * value in place. Only cleanup passes that run after this call use the new value.
	 */
	public static void setKeepPeriod(int keepPeriod) {
		// 指定範囲外の場合初期値を維持
		if(keepPeriod>=7 && keepPeriod<=365) {
			log_keep_period = keepPeriod;
		}
	}
}
