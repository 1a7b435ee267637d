/*
 * Runs the export tool's command line: it parses the function from the arguments and reads the
 * property file. For any function other than help, it installs the shutdown hook, opens a
 * per-function log, loads product messages, parses sub-options and copies connection and retry
 * settings into the shared CommonParamManager. It then dispatches to the show interval, set
 * interval, show range, export data or help executor. The static flags isSetLogger and execStop,
 * set along the way, decide in the finally block whether messages also go to the log and whether
 * "Execution stops." is printed. The process always ends through System.exit with the accumulated
 * return code.
 */
package com.elbelio.exporttool.cli;

import com.elbelio.exporttool.Display.DisplayControl;
import com.elbelio.exporttool.agent.data.group.v1.CSVFileListV1;
import com.elbelio.exporttool.agent.executer.ExecExportData;
import com.elbelio.exporttool.agent.executer.ExecSetInterval;
import com.elbelio.exporttool.agent.executer.ExecShowInterval;
import com.elbelio.exporttool.agent.executer.ExecShowRange;
import com.elbelio.exporttool.agent.executer.param.ExportDataExecParamInfo;
import com.elbelio.exporttool.agent.executer.param.ExportDataExecParamInfo.MetricsGroup;
import com.elbelio.exporttool.agent.executer.param.SetIntervalExecParamInfo;
import com.elbelio.exporttool.agent.executer.result.ExportDataExecResult;
import com.elbelio.exporttool.agent.executer.result.SetIntervalExecResult;
import com.elbelio.exporttool.agent.executer.result.ShowIntervalExecResult;
import com.elbelio.exporttool.agent.executer.result.ShowRangeExecResult;
import com.elbelio.exporttool.cli.command.CommandAnalyzer;
import com.elbelio.exporttool.cli.command.CommandAnalyzer.FuncType;
import com.elbelio.exporttool.cli.common.CommonParamManager;
import com.elbelio.exporttool.cli.common.ShutdownManager;
import com.elbelio.exporttool.cli.common.ShutdownManager.ExecStatus;
import com.elbelio.exporttool.cli.help.HelpManager;
import com.elbelio.exporttool.cli.progress.Progress;
import com.elbelio.exporttool.cli.property.PropertyFileAnalyzer;
import com.elbelio.exporttool.logger.ExpLogger;
import com.elbelio.exporttool.message.Message;
import com.elbelio.exporttool.message.Message.LogType;
import com.elbelio.exporttool.product.Product;
import com.elbelio.exporttool.product.ProductMessageManager;
import com.elbelio.exporttool.util.DateUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Main {

	/* コマンド解析 */
	private static CommandAnalyzer commandAnalyzer = CommandAnalyzer.getInstance();

	/* プロパティファイル解析 */
	private static PropertyFileAnalyzer propertyFileAnalyzer = PropertyFileAnalyzer.getInstance();

	/* ロガー設定有無 */
	private static Boolean isSetLogger = false;

	/* 実行中止有無 */
	private static Boolean execStop = false;




	public static void main(String[] args) {

		int returnCode = 0;
		try {

			// The single-pass do/while lets each failed step break out and skip the remaining
			// steps, while still falling through to the finally block that exits with the code.
			do {

				/* 初期化 */
				DisplayControl.init();

				/* コマンド解析 */
				returnCode = commandAnalyzer.analyzeFunc(args);
				if (returnCode != 0) {
					break;
				}

				/* プロパティファイル解析 */
				returnCode = propertyFileAnalyzer.analyze();
				if (returnCode != 0) {
					break;
				}

				/* ヘルプ表示時以外 */
				if (commandAnalyzer.getFuncType() != CommandAnalyzer.FuncType.Help) {

					// HTTPSプロキシのトンネリングで全認証方式を許可する
				    try {
				    	// An empty disabled-schemes list lets the JDK use any proxy authentication
				    	// scheme, including Basic, when tunnelling HTTPS through a proxy; the JDK
				    	// disables Basic there by default.
				    	System.setProperty("jdk.http.auth.tunneling.disabledSchemes","");
				    }
				    catch (Exception e) {
				        e.printStackTrace();
				    }

					/* シャットダウンフック初期設定 */
					ShutdownManager.getInstance().init();

					/* ロガー作成 */
					createLogger();

					// The logger is already set up here, so a missing version ends with code 2 and
					// is recorded in the log by the finally block.
					if (Product.getVersion() == null) {
						returnCode = 2;
						break;
					}
					ExpLogger.info("[ExportTool version] %s", Product.getVersion());

					/* プロダクトメッセージ読み込み */
					ProductMessageManager.getInstance().init();

					/* コマンド解析（サブオプション解析） */
					returnCode = commandAnalyzer.analyzeOption(args);
					if (returnCode != 0) {
						break;
					}

					/* 共通パラメタ設定 */
					setCommonParam();

					/* コマンドパラメータログ出力 */
					commandAnalyzer.traceCommandParam();

					/* プロパティファイルパラメータログ出力 */
					propertyFileAnalyzer.tracePropertyParam();
				}

				// Help reaches this switch without a shutdown hook or logger, since the setup
				// above is skipped for it.
				switch (commandAnalyzer.getFuncType()) {
				case ShowInterval:

					/* 実行ステータス */
					ShutdownManager.getInstance().setExecStatus(ExecStatus.Start);

					/* インターバル表示 */
					ExecShowInterval execShowInterval = new ExecShowInterval();
					ShowIntervalExecResult showIntervalExecResult = execShowInterval.start();
					if (showIntervalExecResult.getReturnCode() == 0) {
						DisplayControl.outputMessageWithLog(LogType.INFO, "Interval : %d min", showIntervalExecResult.getInterval());
						DisplayControl.outputMessageWithLog(LogType.INFO, "show interval command success");
					} else {
						returnCode = showIntervalExecResult.getReturnCode();
					}
					break;

				case SetInterval:

					/* 実行ステータス */
					ShutdownManager.getInstance().setExecStatus(ExecStatus.Start);

					/* インターバル設定 */
					SetIntervalExecParamInfo setIntervalExecParamInfo = new SetIntervalExecParamInfo();
					setIntervalExecParamInfo.setInterval(commandAnalyzer.getInterval());
					ExecSetInterval execSetInterval = new ExecSetInterval(setIntervalExecParamInfo);
					SetIntervalExecResult setIntervalExecResult = execSetInterval.start();
					if (setIntervalExecResult.getReturnCode() == 0) {
						DisplayControl.outputMessageWithLog(LogType.INFO, "Interval : %d min", setIntervalExecResult.getInterval());
						DisplayControl.outputMessageWithLog(LogType.INFO, "set interval command success");
					} else {
						returnCode = setIntervalExecResult.getReturnCode();
					}
					break;

				case ShowRange:

					/* 実行ステータス */
					ShutdownManager.getInstance().setExecStatus(ExecStatus.Start);

					/* 期間表示 */
					ExecShowRange execShowRange = new ExecShowRange();
					ShowRangeExecResult showRangeExecResult = execShowRange.start();
					if (showRangeExecResult.getReturnCode() == 0) {
						for (String plotTime : showRangeExecResult.getPlotList()) {
							DisplayControl.outputMessageWithLog(LogType.INFO, plotTime);
						}
						DisplayControl.outputMessageWithLog(LogType.INFO, "show range command success");
					} else {
						returnCode = showRangeExecResult.getReturnCode();
					}
					break;

				case ExportData:

					/* ファイルの存在確認 */
					if (confirmAsk() == false) {
						execStop = true;
						break;
					}

					/* 実行ステータス */
					ShutdownManager.getInstance().setExecStatus(ExecStatus.Start);

					/* データエクスポート */
					ExportDataExecParamInfo exportDataExecParamInfo = new ExportDataExecParamInfo();
					exportDataExecParamInfo.setIsCsvHeader(propertyFileAnalyzer.getIsCsvHeader());
					exportDataExecParamInfo.setOutPath(commandAnalyzer.getOutpath());
					exportDataExecParamInfo.setStartTime(commandAnalyzer.getStartTime());
					exportDataExecParamInfo.setEndTime(commandAnalyzer.getEndTime());
					exportDataExecParamInfo.setGroupList(commandAnalyzer.getGroup());
					exportDataExecParamInfo.setIsCompress(commandAnalyzer.getIsCompress());

					ExecExportData execExportData = new ExecExportData(exportDataExecParamInfo);
					DisplayControl.outputMessageWithLog(LogType.INFO, "Start export performance data");

					// CLIコマンドの同時実行数チェック
					File dir = new File(".");
					String[] files = dir.list();
					int execToolCount = 0;
					if (files != null) {
						for (int i=0;i<files.length;i++) {
							if (files[i].matches(".lockfile.*.lck")) {
								execToolCount++;
							}
						}
						if (execToolCount > 0) {
							DisplayControl.outputMessageWithLog(LogType.INFO, "Number of concurrent export performance data:%d", execToolCount);
						}
					}

					// CLIコマンド実行開始
					execExportData.start();

					/* 進捗率表示 */
					Progress progress = new Progress(execExportData);
					progress.start();

					// CLIコマンド実行完了待ち
					try {
						// An interrupt while waiting is rethrown to the outer Exception handler,
						// which sets return code 1.
						execExportData.join();
					} catch (InterruptedException e) {
						throw e;
					}

					/* 進捗率表示 終了 */
					progress.stopProgress();
					try {
						progress.join();
					} catch (InterruptedException e) {
						throw e;
					}

					/* エクスポート結果取得 */
					ExportDataExecResult exportDataExecResult = execExportData.getExportDataResult();

					// Success needs both a zero code from the exporter and no shutdown flag.
					// Otherwise the exporter's code is copied, and it may still be 0 if only the
					// flag was set.
					if (exportDataExecResult.getReturnCode() == 0 && CommonParamManager.getInstance().getShutdownFlag() == false) {

						/* 進捗率表示 */
						progress.outputProgressRate(new BigDecimal(100));

						/* 数値化計算完了件数 */
						int calcCompletePlotCount = exportDataExecResult.getCalcCompletePlotCount();
						// With a positive count, the first and last plot TOD values are formatted,
						// giving a line like "Plot:12(start - end)"; zero or negative gives
						// "Plot:0".
						if (calcCompletePlotCount <= 0) {
							/* 出力するプロットがない場合 */
							DisplayControl.outputMessageWithLog(LogType.INFO, "Plot:0");
						} else {
							String calcStartPlotTime = DateUtil.getDayAndTimeStringFromTOD(exportDataExecResult.getCalcStartPlotTime());
							String calcEndPlotTime = DateUtil.getDayAndTimeStringFromTOD(exportDataExecResult.getCalcEndPlotTime());
							DisplayControl.outputMessageWithLog(LogType.INFO, "Plot:%d(%s - %s)", calcCompletePlotCount, calcStartPlotTime, calcEndPlotTime);
						}
						DisplayControl.outputMessageWithLog(LogType.INFO, "export data command success");
					} else {
						returnCode = exportDataExecResult.getReturnCode();
					}
					break;

				case Help:
					HelpManager helpManager = new HelpManager();
					helpManager.showHelp();
					break;

				default:
					break;
				}

			} while(false);

		} catch (Error e) {
			// Errors print their stack trace in both branches; once the logger exists, the trace
			// is also written to the log.
			if (isSetLogger) {
				/* エラーログ出力 */
				e.printStackTrace();
				ExpLogger.outputStackTraceLog(e);
			} else {
				e.printStackTrace();
			}
			// Out-of-memory errors are mapped to 2, like the missing-version case; every other
			// Error becomes 1.
			if (e instanceof OutOfMemoryError) {
				returnCode = 2;
			} else {
				returnCode = 1;
			}

		} catch (Exception e) {
			if (isSetLogger) {
				/* エラーログ出力 */
				DisplayControl.outputMessageWithLog(Message.CLI_ERROR_2092, e.getMessage());
				ExpLogger.outputStackTraceLog(e);
			} else {
				// Before the logger exists, the message and stack trace can only go to the
				// console.
				DisplayControl.outputMessage(Message.CLI_ERROR_2092, e.getMessage());
				e.printStackTrace();
			}
			returnCode = 1;
		} finally {
			// A stop is reported for any non-zero code, for an export during which the shutdown
			// hook was called, or when the user declined in confirmAsk.
			if (returnCode != 0 || (commandAnalyzer.getFuncType() == FuncType.ExportData && ShutdownManager.getInstance().getShutdownHookCall()) || execStop) {
				if (isSetLogger) {
					DisplayControl.outputMessageWithLog(Message.LogType.INFO, "Execution stops.");
				} else {
					DisplayControl.outputMessage("Execution stops.");
				}
			}

			if (ShutdownManager.getInstance().getShutdownHook() != null) {
				try {
					// Removing the hook keeps it from running during the System.exit below; if
					// removal throws IllegalStateException, the execution status is marked End
					// instead.
					ShutdownManager.getInstance().removeShutdownHook();
				} catch (IllegalStateException e1) {
					ShutdownManager.getInstance().setExecStatus(ExecStatus.End);
				}
			}
			if (isSetLogger) {
				ExpLogger.info("returnCode=%d", returnCode);
			}
			// Runs on every path, so main never returns normally, and the exit code seen by the
			// caller is whatever returnCode holds at this point.
			System.exit(returnCode);

		}
	}

	/**
	 * Builds a log name from the current time in yyyyMMdd_HHmmss form plus a function suffix, such
	 * as "yyyyMMdd_HHmmss_export_data.log". The keep period is set before the logger itself, and
	 * the level and directory come from the property file.
	 */
	private static void createLogger() {

		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
		String date = simpleDateFormat.format(new Date());

		String logFileName =null;
		switch (commandAnalyzer.getFuncType()) {
		case ShowInterval:
			logFileName = String.format("%s_show_interval.log", date);
			break;
		case SetInterval:
			logFileName = String.format("%s_set_interval.log", date);
			break;
		case ShowRange:
			logFileName = String.format("%s_show_range.log", date);
			break;
		case ExportData:
			logFileName = String.format("%s_export_data.log", date);
			break;

		default:
			break;
		}
		// Help and any unlisted function type leave the name null, so no logger is created and
		// isSetLogger stays false.
		if (logFileName != null) {
			ExpLogger.setKeepPeriod(PropertyFileAnalyzer.getInstance().getLogKeepPeriod());
			ExpLogger.setLogger(PropertyFileAnalyzer.getInstance().getLogLevel(), PropertyFileAnalyzer.getInstance().getLogDirectory(), logFileName);
			isSetLogger = true;
		}

	}

	/**
	 * Host, user and proxy values come from the command line, while API timeouts, retry counts,
	 * retry intervals, protocol and port come from the property file. All are stored in the
	 * CommonParamManager singleton shared with the executors.
	 */
	private static void setCommonParam() {

		CommonParamManager commonParamManager = CommonParamManager.getInstance();

		/* コマンドから取得するパラメタの設定 */
		commonParamManager.setStorageIp(commandAnalyzer.getHost());
		commonParamManager.setStorageUserId(commandAnalyzer.getUserId());
		commonParamManager.setStoragePassword(commandAnalyzer.getPassword());

		/* 設定ファイルから取得するパラメタの設定 */
		commonParamManager.setGumApiTimeout(propertyFileAnalyzer.getGumApiTimeout());
		commonParamManager.setGumApiMaxRetryCount(propertyFileAnalyzer.getGumApiRetryCount());
		commonParamManager.setGumApiRetryInterval(propertyFileAnalyzer.getGumApiRetryInterval());
		commonParamManager.setRestApiTimeout(propertyFileAnalyzer.getRestApiTimeout());
		commonParamManager.setRestApiMaxRetryCount(propertyFileAnalyzer.getRestApiRetryCount());
		commonParamManager.setRestApiRetryInterval(propertyFileAnalyzer.getRestApiRetryInterval());
		commonParamManager.setDumpApiTimeout(propertyFileAnalyzer.getDumpApiTimeout());
		commonParamManager.setDumpApiMaxRetryCount(propertyFileAnalyzer.getDumpApiRetryCount());
		commonParamManager.setDumpApiRetryInterval(propertyFileAnalyzer.getDumpApiRetryInterval());
		commonParamManager.setProtocol(propertyFileAnalyzer.getProtocol());
		commonParamManager.setPortNumber(propertyFileAnalyzer.getPortNumber());
		commonParamManager.setProxyIp(commandAnalyzer.getProxyHost());
		commonParamManager.setProxyPortNumber(commandAnalyzer.getProxyPort());
		commonParamManager.setProxyUserId(commandAnalyzer.getProxyUserId());
		commonParamManager.setProxyPassword(commandAnalyzer.getProxyPassword());

	}

	/**
	 * フォルダ上のファイルの存在確認をし、存在する場合ユーザーに確認をする。
	 * @return ユーザの指示
	 */
	private static Boolean confirmAsk() {

		// Starts as true, so the export proceeds unless the ask option is set, a candidate file
		// exists and the user does not confirm.
		Boolean result = true;

		if (commandAnalyzer.getIsAsk()) {

			List<String> checkFileList = new ArrayList<String>();

			// metadataファイル名
			checkFileList.add("export_metadata.csv");
			checkFileList.add("export_metadata.zip");

			// groupオプションで指定されたグループに対応するファイル名
			for (MetricsGroup metricsGroup : commandAnalyzer.getGroup()) {
				// Each requested metrics group adds its directory names and CSV file names from
				// CSVFileListV1 to the names checked in the output path.
				for (String dir : CSVFileListV1.getDirList(metricsGroup)) {
					checkFileList.add(dir);
				}
				for (String file : CSVFileListV1.getCSVFileList(metricsGroup)) {
					checkFileList.add(file);
				}
			}

			// ファイルの存在確認
			if (isFileExists(new File(commandAnalyzer.getOutpath()), checkFileList)) {

				// ユーザに、ファイルを消すか消さないか聞く。
				try {

					DisplayControl.outputMessageWithLog(LogType.INFO, "Some file exists on path. What do you do? clear(c)/stop(s)");
					// The reader is created only after a candidate file is found, so input is read
					// only when there is something to confirm.
					BufferedReader br = new BufferedReader(new InputStreamReader(System.in));
					String input = br.readLine();
					// Answers are case-insensitive. "C" or "clear" followed by "Y" returns true,
					// while "c" followed by "yes" prints CLI_ERROR_2091 and returns false.
					if (input.equalsIgnoreCase("c") || input.equalsIgnoreCase("clear")) {

						// クリア指定があればYes/Noの選択をさせる
						DisplayControl.outputMessageWithLog(LogType.INFO, "You selected \"c\". Is it OK? (y/n)");
						input = br.readLine();
						if (input.equalsIgnoreCase("y")) {
							result = true;
						} else if (input.equalsIgnoreCase("n")) {
							result = false;
						} else {
							// サポートされない入力のとき(y/n以外入力されたとき)
							DisplayControl.outputMessageWithLog(Message.CLI_ERROR_2091);
							result = false;
						}
					} else if (input.equalsIgnoreCase("s") || input.equalsIgnoreCase("stop")) {
						result = false;
					} else {
						// サポートされない入力のとき(c/s以外入力されたとき)
						DisplayControl.outputMessageWithLog(Message.CLI_ERROR_2090);
						result = false;
					}

				} catch (NullPointerException e) {
					// 値が読み込めない場合フォルダ上のファイルを削除しない
					result = false;
				} catch (IOException e) {
					// A read failure is logged and treated as a refusal.
					ExpLogger.outputStackTraceLog(e);
					result = false;
				}

			}

		}

		return result;
	}

	/**
	 * フォルダ上のファイルの存在確認をする。
	 * @return 存在するかしないか
	 */
	private static Boolean isFileExists(File dir, List<String> checkFileList) {
		Boolean result = false;
		// Compares only the names of the directory's direct entries, exactly and case-sensitively
		// through List.contains. If the path is missing or not a directory, listFiles gives null
		// and the result is false.
		File[] files = dir.listFiles();
		if (files != null) {
			for (File file : files) {
				// Stops at the first match, since one existing name is enough to ask the user.
				if (checkFileList.contains(file.getName())) {
					result = true;
					break;
				}
			}
		}
		return result;
	}

}
