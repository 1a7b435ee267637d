/*
 * Lists each message the tool can log, pairing a log level with a numeric ID. ExpLogger.log uses
 * getMessageID, zero-padded to four digits, as the key into message.properties, and getLogLevel to
 * choose the log4j method. Every constant therefore needs a matching key, or logging it produces
 * an error stack trace instead. The numeric argument of each constant matches the digits in its
 * name, and its level matches the level word in the name.
 */
package com.elbelio.exporttool.message;

/**
 * メッセージとその対応ログの出力レベルを保持するクラスです.
 *
 */
public enum Message {
	/**
	 * getMessageID pads 0 to 0000, which is the key for this entry in message.properties.
	 */
	SHARE_INFO_0000(LogType.INFO, 0),

	/**
	 * IDs from 1000 up in this group are warnings; ExpLogger logs 1001 itself when it cannot
	 * delete an old log file.
	 */
	CLI_WARN_1000(LogType.WARN, 1000),
	/** ログファイルの削除失敗 */
	CLI_WARN_1001(LogType.WARN, 1001),

	/**
	 * Entries in the 2000 range are errors; outputLog also uses CLI_ERROR_2092 when writing to the
	 * log fails.
	 */
	CLI_ERROR_2000(LogType.ERROR, 2000),
	CLI_ERROR_2001(LogType.ERROR, 2001),
	CLI_ERROR_2002(LogType.ERROR, 2002),
	CLI_ERROR_2003(LogType.ERROR, 2003),
	CLI_ERROR_2004(LogType.ERROR, 2004),
	CLI_ERROR_2005(LogType.ERROR, 2005),
	CLI_ERROR_2006(LogType.ERROR, 2006),
	CLI_ERROR_2007(LogType.ERROR, 2007),
	CLI_ERROR_2008(LogType.ERROR, 2008),
	CLI_ERROR_2009(LogType.ERROR, 2009),
	CLI_ERROR_2010(LogType.ERROR, 2010),
	CLI_ERROR_2011(LogType.ERROR, 2011),
	CLI_ERROR_2012(LogType.ERROR, 2012),
	CLI_ERROR_2013(LogType.ERROR, 2013),
	CLI_ERROR_2014(LogType.ERROR, 2014),
	CLI_ERROR_2015(LogType.ERROR, 2015),
	CLI_ERROR_2016(LogType.ERROR, 2016),
	CLI_ERROR_2017(LogType.ERROR, 2017),
	CLI_ERROR_2018(LogType.ERROR, 2018),
	CLI_ERROR_2019(LogType.ERROR, 2019),
	CLI_ERROR_2020(LogType.ERROR, 2020),
	CLI_ERROR_2021(LogType.ERROR, 2021),
	CLI_ERROR_2022(LogType.ERROR, 2022),
	CLI_ERROR_2023(LogType.ERROR, 2023),
	CLI_ERROR_2024(LogType.ERROR, 2024),
	CLI_ERROR_2025(LogType.ERROR, 2025),
	CLI_ERROR_2026(LogType.ERROR, 2026),
	CLI_ERROR_2027(LogType.ERROR, 2027),
	CLI_ERROR_2028(LogType.ERROR, 2028),
	CLI_ERROR_2029(LogType.ERROR, 2029),
	CLI_ERROR_2030(LogType.ERROR, 2030),
	CLI_ERROR_2031(LogType.ERROR, 2031),
	CLI_ERROR_2032(LogType.ERROR, 2032),
	CLI_ERROR_2033(LogType.ERROR, 2033),
	CLI_ERROR_2034(LogType.ERROR, 2034),
	CLI_ERROR_2035(LogType.ERROR, 2035),
	CLI_ERROR_2036(LogType.ERROR, 2036),
	CLI_ERROR_2050(LogType.ERROR, 2050),
	CLI_ERROR_2051(LogType.ERROR, 2051),
	CLI_ERROR_2053(LogType.ERROR, 2053),
	CLI_ERROR_2054(LogType.ERROR, 2054),
	CLI_ERROR_2055(LogType.ERROR, 2055),
	CLI_ERROR_2056(LogType.ERROR, 2056),
	CLI_ERROR_2057(LogType.ERROR, 2057),
	CLI_ERROR_2058(LogType.ERROR, 2058),
	CLI_ERROR_2059(LogType.ERROR, 2059),
	CLI_ERROR_2060(LogType.ERROR, 2060),
	CLI_ERROR_2061(LogType.ERROR, 2061),
	CLI_ERROR_2062(LogType.ERROR, 2062),
	CLI_ERROR_2063(LogType.ERROR, 2063),
	CLI_ERROR_2064(LogType.ERROR, 2064),
	CLI_ERROR_2065(LogType.ERROR, 2065),
	CLI_ERROR_2066(LogType.ERROR, 2066),
	CLI_ERROR_2067(LogType.ERROR, 2067),
	CLI_ERROR_2068(LogType.ERROR, 2068),
	CLI_ERROR_2069(LogType.ERROR, 2069),
	CLI_ERROR_2070(LogType.ERROR, 2070),
	CLI_ERROR_2071(LogType.ERROR, 2071),
	CLI_ERROR_2089(LogType.ERROR, 2089),
	CLI_ERROR_2090(LogType.ERROR, 2090),
	CLI_ERROR_2091(LogType.ERROR, 2091),
	/** ログ出力の例外処理に失敗 */
	CLI_ERROR_2092(LogType.ERROR, 2092),

	/**
	 * DEBUG-level entries are dropped by log4j unless setLogger was given LogLevel.DEBUG.
	 */
	CLI_DEBUG_3000(LogType.DEBUG, 3000),
	AGENT_WARN_4001(LogType.WARN, 4001),

	AGENT_ERROR_5000(LogType.ERROR, 5000),
	AGENT_ERROR_5001(LogType.ERROR, 5001),
	AGENT_ERROR_5002(LogType.ERROR, 5002),

	TRANSPORT_WARN_7000(LogType.WARN, 7000),
	TRANSPORT_WARN_7001(LogType.WARN, 7001),
	TRANSPORT_WARN_7002(LogType.WARN, 7002),
	TRANSPORT_WARN_7003(LogType.WARN, 7003),
	TRANSPORT_WARN_7004(LogType.WARN, 7004),
	TRANSPORT_WARN_7005(LogType.WARN, 7005),
	TRANSPORT_WARN_7006(LogType.WARN, 7006),
	TRANSPORT_WARN_7007(LogType.WARN, 7007),
	TRANSPORT_WARN_7008(LogType.WARN, 7008),
	TRANSPORT_WARN_7009(LogType.WARN, 7009),


	TRANSPORT_ERROR_8000(LogType.ERROR, 8000),
	TRANSPORT_ERROR_8002(LogType.ERROR, 8002),
	TRANSPORT_ERROR_8003(LogType.ERROR, 8003),
	TRANSPORT_ERROR_8004(LogType.ERROR, 8004),
	TRANSPORT_ERROR_8005(LogType.ERROR, 8005),
	TRANSPORT_ERROR_8006(LogType.ERROR, 8006),
	TRANSPORT_ERROR_8007(LogType.ERROR, 8007),
	TRANSPORT_ERROR_8008(LogType.ERROR, 8008),
	TRANSPORT_ERROR_8009(LogType.ERROR, 8009),
	TRANSPORT_ERROR_8010(LogType.ERROR, 8010),
	TRANSPORT_ERROR_8011(LogType.ERROR, 8011),
	TRANSPORT_ERROR_8012(LogType.ERROR, 8012),
	TRANSPORT_ERROR_8014(LogType.ERROR, 8014),

	TRANSPORT_DEBUG_9000(LogType.DEBUG, 9000),
	TRANSPORT_DEBUG_9001(LogType.DEBUG, 9001)
	;

	/**
	 * ログの出力レベル
	 */
	public enum LogType{
		/**
		 * outputLog has one case for each constant here; a level added without a case ends in its
		 * default branch and is reported on screen.
		 */
		INFO,
		WARN,
		ERROR,
		DEBUG
	}

	/**
	 * ログの出力レベル
	 */
	private LogType logLevel;

	/**
	 * メッセージID
	 */
	private int messageID;

	private Message(LogType logLevel, int messageID) {
		this.logLevel = logLevel;
		this.messageID = messageID;
	}

	/**
	 * ログの出力レベルを返します。
	 * @return ログレベル
	 */
	public LogType getLogLevel() {
		return logLevel;
	}

	/**
	 * メッセージIDを返します。
	 * @return メッセージID
	 */
	public String getMessageID() {
		// Zero-padded to at least four digits: 0 gives 0000 and 1001 gives 1001, while larger
		// numbers are not truncated.
		return String.format("%04d", messageID);
	}

}
