/*
 * Turns one pair of consecutive samples (old and new PlotData) into CSV rows. calculate reads each
 * monitor-data header's sampling result from the new sample. It runs the singleton calculator for
 * every requested metrics group whose required headers all report 0L, and each calculator appends
 * to one shared list of per-resource metrics. The new sample's TOD is then split into date and
 * time strings. writeCSV sends each metric of each resource to the PrintWriter whose key is built
 * from group, optional subgroup and metric name, and the method returns 0 when writing finished or
 * 1 after the first failed write.
 */
package com.elbelio.exporttool.agent.calculator;

import com.elbelio.exporttool.Display.DisplayControl;
import com.elbelio.exporttool.agent.data.metrics.MetricsDataNameAndValue;
import com.elbelio.exporttool.agent.data.metrics.MetricsDataOneResourceId;
import com.elbelio.exporttool.agent.executer.param.ExportDataExecParamInfo.MetricsGroup;
import com.elbelio.exporttool.logger.ExpLogger;
import com.elbelio.exporttool.message.Message;
import com.elbelio.exporttool.transport.PlotData;
import com.elbelio.exporttool.util.DateUtil;
import com.elbelio.exporttool.util.StringUtil;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CalculateOnePlotMetrics {

	/** 書き込み失敗エラー */
	private static final String WRITE_FAILED_ERROR = "Write failed: ";

	/**
	 * 演算処理メイン
	 * @param plotNo 採取データ番号
	 * @param csvFilesMap 格納CSVファイル情報
	 * @param oldPlotData 1つ前の採取データ
	 * @param newPlotData 今回の採取データ
	 * @param groupList グループ情報リスト
	 * @return 処理結果
	 */
	public int calculate(
		int plotNo,
		HashMap<String, PrintWriter> csvFilesMap,
		PlotData oldPlotData,
		PlotData newPlotData,
		List<MetricsGroup> groupList)
	{
		ExpLogger.info("start: plotNo=%d", plotNo);

		// Shared output of every calculator below; each appends its resources here, and the order
		// of this list decides the order of rows inside each CSV file.
		ArrayList<MetricsDataOneResourceId> metricsDataOneResourceIdList = new ArrayList<MetricsDataOneResourceId>();

		// Both intervals are computed once from the two samples and passed unchanged to every
		// calculator, so all groups in this plot use the same interval.
		long intervalTimeSecond = DateUtil.getIntervalTimeSecond(oldPlotData, newPlotData);
		long intervalTimeMICHigh = DateUtil.getIntervalTimeMICHigh(oldPlotData, newPlotData);

		// 生データのヘッダーの計測結果を取得
		long resultConfigration = newPlotData.getMonitorData().getMonitorDataHeader().getConfigrationHeader().getSamplingResult();
		long resulPortErrorInfoFC = newPlotData.getMonitorData().getMonitorDataHeader().getPortErrorInfoFCHeader().getSamplingResult();
		long resultPortErrorInfoISCSI = newPlotData.getMonitorData().getMonitorDataHeader().getPortErrorInfoISCSIHeader().getSamplingResult();
		long resultFrontendInfoPort = newPlotData.getMonitorData().getMonitorDataHeader().getFrontendInfoPortHeader().getSamplingResult();
		long resultSPMInfoPort = newPlotData.getMonitorData().getMonitorDataHeader().getSPMInfoPortHeader().getSamplingResult();
		long resultLDEVInfo = newPlotData.getMonitorData().getMonitorDataHeader().getLDEVInfoHeader().getSamplingResult();
		long resultProcessorInfo = newPlotData.getMonitorData().getMonitorDataHeader().getProcessorInfoHeader().getSamplingResult();
		long resultCacheInfo = newPlotData.getMonitorData().getMonitorDataHeader().getCacheInfoHeader().getSamplingResult();
		long resultBackendInfo = newPlotData.getMonitorData().getMonitorDataHeader().getBackendInfoHeader().getSamplingResult();
		long resultDriveUtilizationInfoLDEV = newPlotData.getMonitorData().getMonitorDataHeader().getDriveUtilizationInfoLDEVHeader().getSamplingResult();
		long resultDriveUtilizationInfoPG = newPlotData.getMonitorData().getMonitorDataHeader().getDriveUtilizationInfoPGHeader().getSamplingResult();
		long resultTCUR = newPlotData.getMonitorData().getMonitorDataHeader().getTCURHeader().getSamplingResult();
		long resultPDEVNumberInfo = newPlotData.getMonitorData().getMonitorDataHeader().getPDEVNumberInfoHeader().getSamplingResult();

		// Each block below runs a calculator only when its group is in groupList and every header
		// it depends on reports 0L; a nonzero result skips that group for this plot, so no rows
		// are written for it.
		if (groupList.contains(MetricsGroup.MP)) {
			if (resultProcessorInfo == 0L) {
				MPCalculator.getInstance().calculate(plotNo, oldPlotData, newPlotData, metricsDataOneResourceIdList, groupList, intervalTimeSecond, intervalTimeMICHigh);
			}
		}
		if (groupList.contains(MetricsGroup.Cache)) {
			if (resultCacheInfo == 0L) {
				CacheCalculator.getInstance().calculate(plotNo, oldPlotData, newPlotData, metricsDataOneResourceIdList, groupList, intervalTimeSecond, intervalTimeMICHigh);
			}
		}
		// One LdevCalculator call serves three groups, so it runs once if any of ParityGroup, LDEV
		// or LU is requested, and only when both the configuration and LDEV info headers report
		// 0L.
		if (groupList.contains(MetricsGroup.ParityGroup) || groupList.contains(MetricsGroup.LDEV) || groupList.contains(MetricsGroup.LU)) {
			if (resultConfigration == 0L) {
				if (resultLDEVInfo == 0L) {
					LdevCalculator.getInstance().calculate(plotNo, oldPlotData, newPlotData, metricsDataOneResourceIdList, groupList, intervalTimeSecond, intervalTimeMICHigh);
				}
			}
		}
		if (groupList.contains(MetricsGroup.ParityGroup)) {
			if (resultDriveUtilizationInfoPG == 0L) {
				DriveUtilizationPGCalculator.getInstance().calculate(plotNo, oldPlotData, newPlotData, metricsDataOneResourceIdList, groupList, intervalTimeSecond, intervalTimeMICHigh);
			}
		}
		// Per-LDEV drive utilization needs three headers at 0L: LDEV drive utilization, PDEV
		// number info and LDEV info.
		if (groupList.contains(MetricsGroup.LDEV)) {
			if (resultDriveUtilizationInfoLDEV == 0L) {
				if (resultPDEVNumberInfo == 0L)  {
					if (resultLDEVInfo == 0L)  {
						DriveUtilizationLDEVCalculator.getInstance().calculate(plotNo, oldPlotData, newPlotData, metricsDataOneResourceIdList, groupList, intervalTimeSecond, intervalTimeMICHigh);
					}
				}
			}
		}
		if (groupList.contains(MetricsGroup.Port)) {
			if (resultFrontendInfoPort == 0L) {
				FrontendCalculator.getInstance().calculate(plotNo, oldPlotData, newPlotData, metricsDataOneResourceIdList, groupList, intervalTimeSecond, intervalTimeMICHigh);
			}
		}
		if (groupList.contains(MetricsGroup.PortError)) {
			// Runs when at least one of the FC and iSCSI port-error headers reports 0L; it is
			// skipped only when both are nonzero.
			if ((resulPortErrorInfoFC == 0L) || (resultPortErrorInfoISCSI == 0L)) {
				OpenPortErrorCalculator.getInstance().calculate(plotNo, oldPlotData, newPlotData, metricsDataOneResourceIdList, groupList, intervalTimeSecond, intervalTimeMICHigh);
			}
		}
		if (groupList.contains(MetricsGroup.LoginWWN)) {
			if (resultSPMInfoPort == 0L) {
				LoginWWNCalculator.getInstance().calculate(plotNo, oldPlotData, newPlotData, metricsDataOneResourceIdList, groupList, intervalTimeSecond, intervalTimeMICHigh);
			}
		}
		if (groupList.contains(MetricsGroup.BackendPort)) {
			if (resultBackendInfo == 0L) {
				BackendPortCalculator.getInstance().calculate(plotNo, oldPlotData, newPlotData, metricsDataOneResourceIdList, groupList, intervalTimeSecond, intervalTimeMICHigh);
			}
		}
		// TrueCopy and UR share one calculator, gated on both the configuration header and the
		// TCUR header.
		if (groupList.contains(MetricsGroup.TrueCopy) || groupList.contains(MetricsGroup.UR)) {
			if (resultConfigration == 0L) {
				if (resultTCUR == 0L) {
					TCURCalculator.getInstance().calculate(plotNo, oldPlotData, newPlotData, metricsDataOneResourceIdList, groupList, intervalTimeSecond, intervalTimeMICHigh);
				}
			}
		}

		// 取得した値をCSVに書き込む
		long TOD = newPlotData.getMonitorData().getTOD();
		// Element 0 is the date string and element 1 the time string; every row written for this
		// plot carries the same stamp, taken from the new sample's TOD.
		String[] dateAndTime = DateUtil.getDayAndTimeStringFromTOD(TOD);
		String dateStr = dateAndTime[0];
		String timeStr = dateAndTime[1];
		// The calculators' return values are not examined here; only the write result decides what
		// this method returns.
		int ret = writeCSV(dateStr, timeStr, csvFilesMap, metricsDataOneResourceIdList);

		ExpLogger.info("finish: plotNo=%d rt=%d", plotNo, ret);
		return ret;
	}

	/**
	 * CSVにデータを書き込む
	 * @param dateStr 年月日
	 * @param timeStr 時分秒
	 * @param csvFilesMap 格納CSVファイル情報
	 * @param metricsDataList メトリクスデータリスト
	 * @return 処理結果
	 */
	private int writeCSV(String dateStr,
						String timeStr,
						HashMap<String, PrintWriter> csvFilesMap,
						ArrayList<MetricsDataOneResourceId> metricsDataList)
	{
		// Outer loop over resources, inner loop over that resource's metrics, writing one CSV line
		// per metric.
		for (MetricsDataOneResourceId metricsDataOneResourceId : metricsDataList) {
			for (MetricsDataNameAndValue metricsData : metricsDataOneResourceId.getMetricsDataList()) {
				String csvFilePathName = getCsvFilePathName(metricsDataOneResourceId, metricsData);
				PrintWriter pw = csvFilesMap.get(csvFilePathName);
				// A metric with no writer in the map is skipped without error, so only files the
				// caller opened get rows; the map key must match getCsvFilePathName exactly.
				if (pw == null) {
					continue;
				}
				String csvWriteData = getCsvWriteData(dateStr, timeStr, metricsDataOneResourceId, metricsData);
				pw.println(csvWriteData);
				// PrintWriter does not throw on I/O errors; checkError flushes and reports whether
				// any write so far has failed. On the first failure the error is logged and shown,
				// and 1 is returned at once, leaving the remaining metrics unwritten.
				if (pw.checkError()) {
					ExpLogger.log(Message.AGENT_ERROR_5000, WRITE_FAILED_ERROR + csvFilePathName);
					DisplayControl.outputMessage(Message.AGENT_ERROR_5000, WRITE_FAILED_ERROR + csvFilePathName);
					return 1;
				}
			}
		}
		// Also the result for an empty list or when no metric has a writer.
		return 0;
	}

	/**
	 * csvファイルのパスを取得します。
	 * @param metricsDataOneResourceId メトリクスデータ
	 * @param metricsDataNameAndValue メトリクス情報
	 * @return csvファイルパス
	 */
	private String getCsvFilePathName(MetricsDataOneResourceId metricsDataOneResourceId,
			MetricsDataNameAndValue metricsDataNameAndValue)
	{
		String csvFilePathName = null;
		// Group G, subgroup S and metric N give G/S/N.csv; with a null or empty subgroup the key
		// is G/N.csv.
		if (StringUtil.isNullOrEmpty(metricsDataOneResourceId.getSubGroup())) {
			StringBuilder sb = new StringBuilder();
			sb.append(metricsDataOneResourceId.getGroup());
			sb.append("/");
			sb.append(metricsDataNameAndValue.getName());
			sb.append(".csv");
			csvFilePathName = sb.toString();
		} else {
			StringBuilder sb = new StringBuilder();
			sb.append(metricsDataOneResourceId.getGroup());
			sb.append("/");
			sb.append(metricsDataOneResourceId.getSubGroup());
			sb.append("/");
			sb.append(metricsDataNameAndValue.getName());
			sb.append(".csv");
			csvFilePathName = sb.toString();
		}
		return csvFilePathName;
	}

	/**
	 * 書き込み情報を取得します。
	 * @param date 日時
	 * @param time 時間
	 * @param metricsDataOneResourceId メトリクスデータ
	 * @param metricsDataNameAndValue メトリクス情報
	 * @return 書き込み情報
	 */
	private String getCsvWriteData(String date,
			String time,
			MetricsDataOneResourceId metricsDataOneResourceId,
			MetricsDataNameAndValue metricsDataNameAndValue)
	{
		// Each field is wrapped in double quotes and the four are joined by commas in the order
		// date, time, resource id, value; e.g. D, T, R1 and 42 give "D","T","R1","42".
		return "\"" + date +  "\"," +
				"\"" + time +  "\"," +
				"\"" + metricsDataOneResourceId.getResourceId() + "\"," +
				"\"" + metricsDataNameAndValue.getValue() + "\"";
	}
}
