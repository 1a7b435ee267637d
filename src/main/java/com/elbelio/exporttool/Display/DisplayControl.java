/*
 * Prints console messages and can mirror them to ExpLogger, either from raw format strings or from
 * Message IDs looked up in a properties file. init must run first so that message.properties is
 * loaded into the shared static Properties. The Message-based methods look up the text by ID,
 * format it with any arguments, append the ID, and print the result. All printing goes through
 * print and println, which share a newLine flag so that a partial progress line is ended before
 * the next full message.
 */
package com.elbelio.exporttool.Display;

import com.elbelio.exporttool.logger.ExpLogger;
import com.elbelio.exporttool.message.Message;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.util.Properties;

public class DisplayControl {

	private DisplayControl() {};
	/**
	 * Every output goes to this stream, and nothing shown reassigns it, so it stays System.out.
	 */
	private static PrintStream displayStream = System.out;
	private final static Properties properties = new Properties();
	/**
	 * Set to false after print leaves a line open; println checks it to insert the missing line
	 * break.
	 */
	private static Boolean newLine = true;

	public static void init() {
		loadPropeities("message.properties");
	}

	public static void outputMessage(String msg) {
		println(msg);
	}
	public static void outputMessageWithLog(Message.LogType type, String msg) {
		println(msg);
		switch (type) {
			case INFO:
				ExpLogger.info(msg);
				break;
			case WARN:
				ExpLogger.warn(msg);
				break;
			case ERROR:
				ExpLogger.error(msg);
				break;
			case DEBUG:
				ExpLogger.debug(msg);
				break;
			default:
				// This is reached only after the message has been printed, so the caller sees the
				// output before the exception.
				throw new IllegalArgumentException(String.format("Unknown log level was specified. [%s]", type.toString()));
		}
	}
	public static void outputMessage(String msg, Object ... args) {
		println(String.format(msg, args));
	}
	public static void outputMessageWithLog(Message.LogType type, String msg, Object ... args) {
		println(String.format(msg, args));
		switch (type) {
			case INFO:
				// The logger receives the unformatted template and arguments, not the string
				// printed above.
				ExpLogger.info(msg, args);
				break;
			case WARN:
				ExpLogger.warn(msg, args);
				break;
			case ERROR:
				ExpLogger.error(msg, args);
				break;
			case DEBUG:
				ExpLogger.debug(msg, args);
				break;
			default:
				throw new IllegalArgumentException(String.format("Unknown log level was specified. [%s]", type.toString()));
		}
	}

	/**
	 * Output has the form "text [MSG ID = id]". An ID missing from the properties, including
	 * before init has run, makes getMessage throw IllegalArgumentException, which is caught here
	 * and only printed as a stack trace.
	 */
	public static void outputMessage(Message msg){
		try {
			String msgStr = getMessage(msg);
			String fullMsg = createMessage(msg.getMessageID(), msgStr);
			println(fullMsg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static void outputMessageWithLog(Message msg){
		try {
			String msgStr = getMessage(msg);
			String fullMsg = createMessage(msg.getMessageID(), msgStr);
			println(fullMsg);
			ExpLogger.log(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void outputMessage(Message msg, Object ...  args) {
		try {
			String msgStr = getMessage(msg);
			// A template whose specifiers do not match args throws an IllegalFormatException,
			// which the catch below also swallows.
			msgStr = String.format(msgStr, args);
			String fullMsg = createMessage(msg.getMessageID(), msgStr);
			println(fullMsg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static void outputMessageWithLog(Message msg, Object ...  args) {
		try {
			String msgStr = getMessage(msg);
			msgStr = String.format(msgStr, args);
			String fullMsg = createMessage(msg.getMessageID(), msgStr);
			println(fullMsg);
			ExpLogger.log(msg, args);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void outputMessageProgress (String msg) {
		print(msg);
		ExpLogger.info(msg);
	}

	private static String getMessage(Message msg) {
		String msgstr = properties.getProperty(msg.getMessageID());
		if (msgstr == null) {
			throw new IllegalArgumentException(String.format("Message ID [%s] does not exist in property file.", msg.getMessageID()));
		}
		return msgstr;
	}

	private static String createMessage(String messageID, String messageStr) {
		return String.format("%s [MSG ID = %s]", messageStr, messageID);
	}

	private static void print(String out) {
		displayStream.print(out);
		newLine = false;
	}
	private static void println(String str) {
		// Example: outputMessageProgress("50%") followed by outputMessage("done") prints "50%", a
		// line break, then "done", rather than "50%done".
		if (newLine == false) {
			displayStream.println("");
		}
		displayStream.println(str);
		newLine = true;
	}

	private static void loadPropeities(String loadFile) {
		URL url = Message.class.getResource(loadFile);
		BufferedReader br = null;
		try {
			try {
				InputStream is = url.openStream();
				// The stream is read through a UTF-8 reader because Properties.load on a raw
				// stream would decode as ISO-8859-1.
				br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
				properties.load(br);
			} catch (IOException e) {
				e.printStackTrace();
			}
		} finally {
			try {
				if(br != null) { br.close(); }
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
