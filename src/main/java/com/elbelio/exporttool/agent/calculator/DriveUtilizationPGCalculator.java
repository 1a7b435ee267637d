/*
 * Computes the drive utilization rate of each internal parity group from the change in six
 * busy-time counters between an old and a new plot snapshot. calculate walks the new list and
 * pairs each group with its old entry through a forward-only cursor. It then diffs the counters,
 * scales their sum against the interval in microseconds, and appends one "ParityGroup"/"Internal"
 * metrics entry to the caller's list. Groups missing from the old snapshot, or whose ID cannot be
 * formatted, produce no entry, and a single eagerly created instance is shared through
 * getInstance.
 */
package com.elbelio.exporttool.agent.calculator;

import com.elbelio.exporttool.agent.data.group.v1.PGDriveUtilizationMetricsData;
import com.elbelio.exporttool.agent.data.metrics.MetricsDataNameAndValue;
import com.elbelio.exporttool.agent.data.metrics.MetricsDataOneResourceId;
import com.elbelio.exporttool.agent.executer.param.ExportDataExecParamInfo;
import com.elbelio.exporttool.logger.ExpLogger;
import com.elbelio.exporttool.transport.PlotData;
import com.elbelio.exporttool.transport.data.driveutilizationinfopg.IDriveUtilizationInfoPG;
import com.elbelio.exporttool.transport.data.driveutilizationinfopg.IDriveUtilizationInfoPGData;
import com.elbelio.exporttool.transport.data.impl.v1.driveutilizaationinfopg.DriveUtilizationInfoPGData;
import com.elbelio.exporttool.util.ParityGroupUtil;
import com.elbelio.exporttool.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DriveUtilizationPGCalculator extends CommonCalculator {

    /**
     * シングルトンクラス
     */
    private static DriveUtilizationPGCalculator singleton =
    		new DriveUtilizationPGCalculator();
    
    /**
     * シングルトンクラス取得
     * @return DriveUtilizationPGCalculator
     */
    public static DriveUtilizationPGCalculator getInstance(){
        // singleton を返す。
        return singleton;
    }
    
    // コンストラクタ
    private DriveUtilizationPGCalculator(){
    }

	/**
	 * 計算処理
	 * 
	 * @param plotNo : 計算開始時のプロットNo
	 * @param oldPlotData : 計算に使用する旧データ
	 * @param newPlotData : 計算に使用する新データ
	 * @param metricsDataOneResourceIdList : 値を設定する出力対象メトリクスへのリンク
	 * @param groupList: グループ定義情報
	 * @param intervalTimeSecond: 前回データ採取時刻との差分秒数
	 * @param intervalTimeMICHigh: 前回データ採取時刻との差分マイクロ秒
	 */
	@Override
	public int calculate(int plotNo,
    		PlotData oldPlotData, PlotData newPlotData,
    		ArrayList<MetricsDataOneResourceId> metricsDataOneResourceIdList, 
    		List<ExportDataExecParamInfo.MetricsGroup> groupList,
    		long intervalTimeSecond, long intervalTimeMICHigh) {
    	
    	// Every path returns 0, and output goes only into metricsDataOneResourceIdList.
    	ExpLogger.debug("start");
    	
    	// 計算に使用するデータが nullの場合は中断
    	if(oldPlotData == null || oldPlotData.getDriveUtilizationInfoPGData() == null
    			|| newPlotData == null || newPlotData.getDriveUtilizationInfoPGData() == null) {

    		ExpLogger.debug("finish");
    		return 0;
    	}

		IDriveUtilizationInfoPG oldDriveUtilizationInfoPG = oldPlotData.getDriveUtilizationInfoPGData();
		IDriveUtilizationInfoPG newDriveUtilizationInfoPG = newPlotData.getDriveUtilizationInfoPGData();

		List<IDriveUtilizationInfoPGData> oldDriveUtilizationDataList = oldDriveUtilizationInfoPG.getDriveUtilizationInfoPGData();
		List<IDriveUtilizationInfoPGData> newDriveUtilizationDataList = newDriveUtilizationInfoPG.getDriveUtilizationInfoPGData();

		if(oldDriveUtilizationDataList == null || oldDriveUtilizationDataList.size()==0
				|| newDriveUtilizationDataList == null || newDriveUtilizationDataList.size()==0) {
			
			ExpLogger.debug("finish");
			return 0;
		}

    	//新データをループ、新データの100％を用意する感じ
		int oldPGIndex = 0;
		// oldPGIndex only moves forward past each match, so pairing depends on both lists being in
		// ascending group order; a group with no old counterpart leaves the cursor where it was.
		for (IDriveUtilizationInfoPGData newPgData : newDriveUtilizationDataList) {

			// Reported IDs are one less than getPgID, and searchPGData subtracts the same 1, so
			// both sides compare in the same space; for example, a stored ID of 1 is looked up as
			// 0.
			long pgId = (newPgData.getPgID()) - 1;
			
			String resourceId = ParityGroupUtil.getParityGroupIdString(pgId);
			// A group whose ID cannot be formatted is skipped before the search, so the cursor
			// does not move for it.
			if (StringUtil.isNullOrEmpty(resourceId)) {
				continue;
			}
    		int foundOldPGIndex = searchPGData(oldDriveUtilizationDataList, oldPGIndex, pgId);

			IDriveUtilizationInfoPGData oldPgData = null;
			if (foundOldPGIndex >= 0){
				oldPgData = oldDriveUtilizationDataList.get(foundOldPGIndex);

				oldPGIndex = foundOldPGIndex + 1;

				IDriveUtilizationInfoPGData diffPgData = 
						createDiffPGData(oldPgData, newPgData);

				//メトリクス計算
				PGDriveUtilizationMetricsData pgMetricsData =
						calculatePgMetrics(diffPgData, intervalTimeMICHigh);

				// Entries are reported under type "ParityGroup" and sub-group "Internal", keyed by
				// the formatted group ID.
				MetricsDataOneResourceId metricsDataOneResourceIdParityGroup =
						new MetricsDataOneResourceId(
								"ParityGroup",
								"Internal",
								resourceId);

				//メトリクスの出力値の作成
				ArrayList<MetricsDataNameAndValue> metricsDataList = 
						createMetricsDataNameAndValueList(pgMetricsData);

				//メトリクス出力のためにメトリクスIDと出力値をセット
				metricsDataOneResourceIdParityGroup.setMetricsDataList(metricsDataList);

				///出力対象に追加
				metricsDataOneResourceIdList.add(metricsDataOneResourceIdParityGroup);
			}
		}

		ExpLogger.debug("finish");
    	return 0;
	}


    /**
     * PG用メトリクスデータ計算
     * @return PGDriveUtilizationMetricsData 
     */
    private PGDriveUtilizationMetricsData calculatePgMetrics(
    		IDriveUtilizationInfoPGData diffPgData, long intervalTimeMICHigh){
    	
    	PGDriveUtilizationMetricsData duPgMetricsData = new PGDriveUtilizationMetricsData();

		// The busy time is the sum of the six read and write counter differences.
		long deltaActiveTime = sumValue(
				Arrays.asList(
						diffPgData.getRandomRead(),
						diffPgData.getRandomWriteData(),
				 		diffPgData.getRandomWriteParity(),
				 		diffPgData.getSequentialRead(),
				 		diffPgData.getSequentialWriteData(),
				 		diffPgData.getSequentialWriteParity()));

		// The busy sum is scaled against the interval in microseconds with a factor of 100.0 by
		// the inherited three-argument calculateRowCountPerSecond; no drive count is involved
		// here.
		long driveUtilPG = calculateRowCountPerSecond(deltaActiveTime, intervalTimeMICHigh, 100.0);

		duPgMetricsData.setUtilization_Rate(driveUtilPG);

		return duPgMetricsData;
    }
    
    //PG 前回情報とのマッチング、新データに対する前回値
    private int searchPGData(List<IDriveUtilizationInfoPGData> pgList, int startIndex, long searchPGId){

        // Scans forward from startIndex; because the list is in ascending order, a larger ID ends
        // the search early with -1.
        for (int i = startIndex; i < pgList.size(); i++) {

        	IDriveUtilizationInfoPGData devInfo = pgList.get(i);

            long workPgId = devInfo.getPgID() -1;

            if (workPgId == searchPGId) {
                return i;
            } else if (workPgId > searchPGId) {
                return -1;
            }
        }
        return -1;
    }

    private IDriveUtilizationInfoPGData createDiffPGData(IDriveUtilizationInfoPGData oldPgData, IDriveUtilizationInfoPGData newPgData){

    	// Only the six busy-time counters are diffed, since they are the only values
    	// calculatePgMetrics reads; the delta goes into a fresh object.
    	DriveUtilizationInfoPGData diffWorkingData =
                	new DriveUtilizationInfoPGData();

    	diffWorkingData.setRandomRead(  getDiffVal(oldPgData.getRandomRead(), newPgData.getRandomRead()));
    	diffWorkingData.setRandomWriteData( getDiffVal(oldPgData.getRandomWriteData(), newPgData.getRandomWriteData()));
    	diffWorkingData.setRandomWriteParity(   getDiffVal(oldPgData.getRandomWriteParity(), newPgData.getRandomWriteParity()));
    	diffWorkingData.setSequentialRead( getDiffVal(oldPgData.getSequentialRead(), newPgData.getSequentialRead()));
    	diffWorkingData.setSequentialWriteData( getDiffVal(oldPgData.getSequentialWriteData(), newPgData.getSequentialWriteData()));
    	diffWorkingData.setSequentialWriteParity( getDiffVal(oldPgData.getSequentialWriteParity(), newPgData.getSequentialWriteParity()));

    	return diffWorkingData;
    }
}
