/*
 * Turns the change in SAS port counters between two consecutive plots into per-port IOPS and
 * transfer-rate metrics. calculate returns 0 early unless both plots and both port lists are
 * present and non-empty. For each of 16 ports it then builds a counter difference, converts it to
 * rates over intervalTimeMICHigh, and appends one BackendPort record to the caller's list. A
 * single shared instance is used, and it keeps no per-call state.
 */
package com.elbelio.exporttool.agent.calculator;

import com.elbelio.exporttool.agent.data.group.v1.BackendPortMetricsData;
import com.elbelio.exporttool.agent.data.metrics.MetricsDataNameAndValue;
import com.elbelio.exporttool.agent.data.metrics.MetricsDataOneResourceId;
import com.elbelio.exporttool.agent.executer.param.ExportDataExecParamInfo;
import com.elbelio.exporttool.logger.ExpLogger;
import com.elbelio.exporttool.transport.PlotData;
import com.elbelio.exporttool.transport.data.backendinfo.IBackendInfo;
import com.elbelio.exporttool.transport.data.backendinfo.ISASPortInfo;
import com.elbelio.exporttool.transport.data.impl.v1.backendinfo.SASPortInfoV1;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class BackendPortCalculator extends CommonCalculator {

	private static final BigDecimal THOUSAND = new BigDecimal("1000");
	private final static BigDecimal BLOCK_TO_KB_COEEFFICIENT = BigDecimal.valueOf(1.9692307692307693d);
	private static BackendPortCalculator singleton = new BackendPortCalculator();

	public static BackendPortCalculator getInstance() {
		return singleton;
	}

	private BackendPortCalculator() {
	}

	@Override
	public int calculate(
			int plotNo,
			PlotData oldPlotData, PlotData newPlotData,
			ArrayList<MetricsDataOneResourceId> metricsDataOneResourceIdList,
			List<ExportDataExecParamInfo.MetricsGroup> groupList, long intervalTimeSecond, long intervalTimeMICHigh
			) {
		ExpLogger.debug("start");

		// The first plot has no predecessor, so no rates can be formed and nothing is added.
		if (oldPlotData == null) {
			ExpLogger.debug("finish");
			return 0;
		}
		if (oldPlotData.getBackendInfoData() == null) {
			ExpLogger.debug("finish");
			return 0;
		}
		if (newPlotData == null) {
			ExpLogger.debug("finish");
			return 0;
		}
		if (newPlotData.getBackendInfoData() == null) {
			ExpLogger.debug("finish");
			return 0;
		}

		IBackendInfo oldBackendInfo = oldPlotData.getBackendInfoData();
		IBackendInfo newBackendInfo = newPlotData.getBackendInfoData();

		List<ISASPortInfo> oldSasPortList = oldBackendInfo.getSASPortInfoList();
		List<ISASPortInfo> newSasPortList = newBackendInfo.getSASPortInfoList();

		if (oldSasPortList == null || oldSasPortList.isEmpty()) {
			ExpLogger.debug("finish");
			return 0;
		}
		if (newSasPortList == null || newSasPortList.isEmpty()) {
			ExpLogger.debug("finish");
			return 0;
		}

		// Both lists must hold at least 16 entries. Ports are matched by position, and the
		// resource ID is the index in two-digit uppercase hex, so 10 becomes "0A".
		for (int i=0; i < 16; i++) {
			String resourceId = String.format("%02X", i);

			ISASPortInfo oldSasPortInfo = oldSasPortList.get(i);
			ISASPortInfo newSasPortInfo = newSasPortList.get(i);

			// Rates come from the difference between the two plots, not from the raw values of the
			// new plot.
			ISASPortInfo diffSasPortInfo = createDiffSASPortInfoV1(oldSasPortInfo, newSasPortInfo);

			MetricsDataOneResourceId metricsDataOneResourceIdBackend = new MetricsDataOneResourceId("BackendPort", "", resourceId);

			ArrayList<MetricsDataNameAndValue> metricsDataBackendList = createMetricsDataNameAndValueList(createMetricsData(diffSasPortInfo, intervalTimeMICHigh));
			metricsDataOneResourceIdBackend.setMetricsDataList(metricsDataBackendList);

			metricsDataOneResourceIdList.add(metricsDataOneResourceIdBackend);
		}

		ExpLogger.debug("finish");

		return 0;
	}

	private BackendPortMetricsData createMetricsData(ISASPortInfo diffSasPortInfo, long intervalTimeMICHigh) {

		BackendPortMetricsData metricsData = new BackendPortMetricsData();

		metricsData.setRead_IOPS(calculateIOPS(diffSasPortInfo.getReadCommandCount(), intervalTimeMICHigh));
		metricsData.setWrite_IOPS(calculateIOPS(diffSasPortInfo.getWriteCommandCount(), intervalTimeMICHigh));
		// Totals add the read and write differences before the rate conversion, so each total is
		// rounded once rather than being the sum of two rounded rates.
		metricsData.setTotal_IOPS(calculateIOPS(addVal(diffSasPortInfo.getReadCommandCount(), diffSasPortInfo.getWriteCommandCount()), intervalTimeMICHigh));

		metricsData.setRead_Transfer_Rate(calculateTransferRate(diffSasPortInfo.getReadTransferCount(), intervalTimeMICHigh));
		metricsData.setWrite_Transfer_Rate(calculateTransferRate(diffSasPortInfo.getWriteTransferCount(), intervalTimeMICHigh));
		metricsData.setTotal_Transfer_Rate(calculateTransferRate(addVal(diffSasPortInfo.getReadTransferCount(), diffSasPortInfo.getWriteTransferCount()), intervalTimeMICHigh));

		return metricsData;
	}

	private ISASPortInfo createDiffSASPortInfoV1(ISASPortInfo oldSasPortInfo, ISASPortInfo newSasPortInfo) {

		SASPortInfoV1 diffSasPortInfo = new SASPortInfoV1();

		diffSasPortInfo.setReadCommandCount(getDiffVal(oldSasPortInfo.getReadCommandCount(), newSasPortInfo.getReadCommandCount()));
		diffSasPortInfo.setReadTransferCount(getDiffVal(oldSasPortInfo.getReadTransferCount(), newSasPortInfo.getReadTransferCount()));
		diffSasPortInfo.setWriteCommandCount(getDiffVal(oldSasPortInfo.getWriteCommandCount(), newSasPortInfo.getWriteCommandCount()));
		diffSasPortInfo.setWriteTransferCount(getDiffVal(oldSasPortInfo.getWriteTransferCount(), newSasPortInfo.getWriteTransferCount()));

		return diffSasPortInfo;
	}

   /**
    * IOPSを計算する
	* @param count カウンタ
	* @param intervalTimeMICHigh 収集間隔
	* @return IOPS
	*/
	protected long calculateIOPS(BigInteger count, long intervalTimeMICHigh) {
		// A negative count or a non-positive interval yields -1 instead of a rate.
		BigDecimal countBigDecimal = new BigDecimal(count);

		if (countBigDecimal.compareTo(BigDecimal.ZERO) < 0) {
			return -1;
		}
		if (intervalTimeMICHigh <= 0) {
			return -1;
		}

		countBigDecimal = countBigDecimal.multiply(THOUSAND);

		// The interval is multiplied by 245.76, divided by 1000 and truncated to a whole number
		// before it divides the count scaled by 1000. Example: an interval of 10000 gives 2457,
		// and a count of 4914 gives 4914000 / 2457 = 2000.
		BigDecimal intervalTimeSecond = BigDecimal.valueOf((long)(intervalTimeMICHigh * 245.76 / 1000d));

		BigDecimal ret_big = countBigDecimal.divide(intervalTimeSecond, 8, BigDecimal.ROUND_HALF_UP);

		// longValue truncates the fraction left by the 8-digit division.
		long ret = ret_big.longValue();

		// Any nonzero activity reports at least 1, so a small count is not shown as idle: a count
		// of 1 over an interval of 10000 gives about 0.41, which is raised to 1.
		if (countBigDecimal.compareTo(BigDecimal.ZERO) > 0 &&
				ret == 0) {
			ret = 1;
		}

		return ret;
	}

   /**
    * 転送量を計算する(KB/s)
	* @param count カウンタ
	* @param intervalTime 収集間隔
	* @return 転送量(KB/s)
	*/
	protected long calculateTransferRate(BigInteger count, long intervalTime) {
		BigDecimal countBigDecimal = new BigDecimal(count);

		if (countBigDecimal.compareTo(BigDecimal.ZERO) < 0) {
			return -1;
		}
		if (intervalTime <= 0) {
			return -1;
		}

		countBigDecimal = countBigDecimal.multiply(THOUSAND);
		BigDecimal intervalTimeSecond = BigDecimal.valueOf((long)(intervalTime * 245.76 / 1000d));

		BigDecimal ret_big = countBigDecimal.divide(intervalTimeSecond, 8, BigDecimal.ROUND_HALF_UP);

		// Up to here this matches calculateIOPS; the rate is then divided by
		// BLOCK_TO_KB_COEEFFICIENT. With an interval of 10000 and a count of 4914, the 2000
		// becomes about 1015.6, truncated to 1015.
		ret_big = ret_big.divide(BLOCK_TO_KB_COEEFFICIENT, 8, BigDecimal.ROUND_HALF_UP);

		long ret = ret_big.longValue();

		if (countBigDecimal.compareTo(BigDecimal.ZERO) > 0 &&
				ret == 0) {
			ret = 1;
		}

		return ret;

	}


}
