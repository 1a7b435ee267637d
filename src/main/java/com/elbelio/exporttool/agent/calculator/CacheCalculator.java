/*
 * Builds cache usage metrics from the newest plot alone, so unlike the backend port calculator it
 * needs no earlier plot. After checking that every required cache section is present, it pairs the
 * 128 usage counts into 64 per-CLPR counts and sums those into two MP unit totals and a system
 * total. It then emits one record for the storage system, one per MP unit and one per mapped CLPR,
 * in that order. Usage and write-pending rates come from each monitor block's ratios, capped at
 * 100.
 */
package com.elbelio.exporttool.agent.calculator;

import com.elbelio.exporttool.agent.data.group.v1.CacheMetricsData;
import com.elbelio.exporttool.agent.data.metrics.MetricsDataNameAndValue;
import com.elbelio.exporttool.agent.data.metrics.MetricsDataOneResourceId;
import com.elbelio.exporttool.agent.executer.param.ExportDataExecParamInfo;
import com.elbelio.exporttool.logger.ExpLogger;
import com.elbelio.exporttool.transport.PlotData;
import com.elbelio.exporttool.transport.data.cacheinfo.IAllUseCount;
import com.elbelio.exporttool.transport.data.cacheinfo.ICLPRonMPPKMonitorData;
import com.elbelio.exporttool.transport.data.cacheinfo.ICacheInfo;
import com.elbelio.exporttool.transport.data.cacheinfo.ICacheMonitorData;
import com.elbelio.exporttool.transport.data.cacheinfo.ICacheSystemMonitorInfo;
import com.elbelio.exporttool.transport.data.cacheinfo.IMPPKMonitorData;
import com.elbelio.exporttool.transport.data.impl.v1.cacheinfo.AllUseCount;
import com.elbelio.exporttool.util.MPUtil;

import java.util.ArrayList;
import java.util.List;

public class CacheCalculator extends CommonCalculator {

	/**
	 * These are the counts of MP units, CLPRs per MP unit and cache packages; the CLPR loop covers
	 * EXP_CLPRMAX * EXP_CMPKMAX = 64 entries.
	 */
	final static int EXP_MPPKMAX = 2;
	final static int EXP_CLPRMAX = 32;
	final static int EXP_CMPKMAX = 2;

	private static CacheCalculator singleton = new CacheCalculator();

	public static CacheCalculator getInstance() {
		return singleton;
	}

	@Override
	public int calculate(
			int plotNo,
			PlotData oldPlotData, PlotData newPlotData,
			ArrayList<MetricsDataOneResourceId> metricsDataOneResourceIdList,
			List<ExportDataExecParamInfo.MetricsGroup> groupList, long intervalTimeSecond, long intervalTimeMICHigh
			) {
		ExpLogger.debug("start");

		// Any missing or empty section ends the call with 0 and adds no records.
		if (newPlotData == null) {
			ExpLogger.debug("finish");
			return 0;
		}
		if (newPlotData.getCacheInfoData() == null) {
			ExpLogger.debug("finish");
			return 0;
		}

		ICacheInfo newCacheInfo = newPlotData.getCacheInfoData();

		if (newCacheInfo.getAllUseCount() == null || newCacheInfo.getAllUseCount().isEmpty()) {
			ExpLogger.debug("finish");
			return 0;
		}
		if (newCacheInfo.getCacheSystemMonitorInfo() == null) {
			ExpLogger.debug("finish");
			return 0;
		}
		if (newCacheInfo.getCLPRonMPPKMonitorData() == null ||
				newCacheInfo.getCLPRonMPPKMonitorData().isEmpty()) {
			ExpLogger.debug("finish");
			return 0;
		}
		if (newCacheInfo.getMPPKMonitorData() == null ||
				newCacheInfo.getMPPKMonitorData().isEmpty()) {
			ExpLogger.debug("finish");
			return 0;
		}

		List<IAllUseCount> clprList = createCLPKList(newCacheInfo.getAllUseCount());
		long[] mppk = {0, 0};
		long systemCache = 0;
		// Entries are MPPK-major (index mppk * 32 + clpr), so 0-31 add to MP unit 0 and 32-63 to
		// MP unit 1. Their sum is the system total.
		for (int i=0; i < 64; i++) {
			mppk[i / EXP_CLPRMAX] += clprList.get(i).getUsel();
		}
		systemCache = mppk[0] + mppk[1];

		// For ALL
		ICacheSystemMonitorInfo newSystemInfo = newCacheInfo.getCacheSystemMonitorInfo();

		MetricsDataOneResourceId metricsDataOneResourceIdCacheStorageSystem = new MetricsDataOneResourceId("Cache", "StorageSystem", "Storage System");
		// The system total of paired counts becomes Used_Size through segmentToMB; for example,
		// 640 becomes 640 * 64 / 1024 = 40.
		CacheMetricsData storageSytemMetricsData = calculateMetrics(newSystemInfo, systemCache);

		ArrayList<MetricsDataNameAndValue> metricsDataAndValueStorageSystemList = createMetricsDataNameAndValueList(storageSytemMetricsData);

		metricsDataOneResourceIdCacheStorageSystem.setMetricsDataList(metricsDataAndValueStorageSystemList);
		metricsDataOneResourceIdList.add(metricsDataOneResourceIdCacheStorageSystem);

		// For MPU(MPPK)
		List<IMPPKMonitorData> newMPPKMonitorDataList = newCacheInfo.getMPPKMonitorData();

		for (int mpNumber = 0; mpNumber < EXP_MPPKMAX; mpNumber++) {
			// The MPPK monitor list must hold at least 2 entries, which are matched to the mppk
			// totals by index.
			IMPPKMonitorData newMppkMonitorData = newMPPKMonitorDataList.get(mpNumber);

			// Resource IDs are "MPU-10" for index 0 and "MPU-20" for index 1.
			MetricsDataOneResourceId metricsDataOneResourceIdCacheMPPK = new MetricsDataOneResourceId("Cache", "MPUnit", String.format("MPU-%d0", (mpNumber+1)));
			CacheMetricsData mppkMetricsData = calculateMetrics(newMppkMonitorData, mppk[mpNumber]);

			ArrayList<MetricsDataNameAndValue> metricsDataAndValueMppkList = createMetricsDataNameAndValueList(mppkMetricsData);

			metricsDataOneResourceIdCacheMPPK.setMetricsDataList(metricsDataAndValueMppkList);
			metricsDataOneResourceIdList.add(metricsDataOneResourceIdCacheMPPK);
		}

		// For CLPR
		List<ICLPRonMPPKMonitorData> clprOnMPPKMonitorDataList  = newCacheInfo.getCLPRonMPPKMonitorData();

		for (int clpr = 0; clpr < (EXP_CLPRMAX * EXP_CMPKMAX); clpr++) {
			// This needs at least 64 monitor entries, aligned by index with the 64 paired usage
			// counts from createCLPKList.
			ICLPRonMPPKMonitorData monitorData = clprOnMPPKMonitorDataList.get(clpr);

			String resourceId = MPUtil.getMPUnitIDForCache(clpr);

			// Indexes for which MPUtil returns no ID produce no CLPR record, but they still count
			// toward the MP unit and system totals above.
			if (resourceId != null) {
				MetricsDataOneResourceId metricsDataOneResourceIdCacheCLPR = new MetricsDataOneResourceId("Cache", "CLPR", resourceId);
				CacheMetricsData clprMetricsData = calculateMetrics(monitorData, clprList.get(clpr).getUsel());

				ArrayList<MetricsDataNameAndValue> metricsDataAndValueCLPRList = createMetricsDataNameAndValueList(clprMetricsData);

				metricsDataOneResourceIdCacheCLPR.setMetricsDataList(metricsDataAndValueCLPRList);
				metricsDataOneResourceIdList.add(metricsDataOneResourceIdCacheCLPR);
			}
		}

		ExpLogger.debug("finish");

		return 0;
	}

	protected long segmentToMB(long segmentCount) {
		// Integer division truncates: 100 gives 6400 / 1024 = 6, and anything under 16 gives 0.
		return segmentCount * 64 / 1024;
	}

	private List<IAllUseCount> createCLPKList(List<IAllUseCount> allUseCountList) {

		List<IAllUseCount> clpkList = new ArrayList<IAllUseCount>();
		long clpk = 0;

		// At least 128 entries are required. Consecutive pairs are summed, so entries 0 and 1 form
		// result 0 and entries 126 and 127 form result 63.
		for (int index = 0; index < 128; index++) {
			clpk += allUseCountList.get(index).getUsel();

			if (index % 2 == 1) {
				AllUseCount clpkCount = new AllUseCount();
				clpkCount.setUsel(clpk);

				clpkList.add(clpkCount);

				// The sum is reset after each pair so the next one starts from zero.
				clpk = 0;
			}
		}
		return clpkList;
	}

	private CacheMetricsData calculateMetrics(ICacheMonitorData cacheInfo, long usedSize) {
		CacheMetricsData cacheMetricsData = new CacheMetricsData();

		cacheMetricsData.setUsed_Size(segmentToMB(usedSize));
		cacheMetricsData.setUsage_Rate(roundDownPercentage (cacheInfo.getUseSgcbRatio()));
		cacheMetricsData.setWrite_Pending_Rate(roundDownPercentage (cacheInfo.getDtySgcbRatio()));

		return cacheMetricsData;
	}

	// 100を超える値は100にする
	private short roundDownPercentage (short percentageValue) {
		short calculatedValue = percentageValue;
		// Only the upper bound is enforced; zero and negative ratios pass through unchanged.
		if (100 < calculatedValue) {
			calculatedValue = 100;
		}
		return calculatedValue;
	}
}
