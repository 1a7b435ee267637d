package com.elbelio.exporttool.logger;

/**
 * ログレベルです。
 *
 */
public enum LogLevel {
	/** 通常ログ */
	NORMAL,
	/** デバッグログ */
	DEBUG
}
