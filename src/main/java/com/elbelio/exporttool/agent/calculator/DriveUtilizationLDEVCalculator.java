/*
 * Computes per-LDEV drive utilization from two successive plot snapshots, as both a conventional
 * rate and an SI-mode rate. It appends one "LDEV"/"Basic" metrics entry for each eligible LDEV to
 * the caller's list. calculate walks the new snapshot's CU list and pairs each CU with its old
 * counterpart through a forward-only cursor. It then probes up to 256 LDEV slots per CU against
 * the new snapshot's attribute map. For each normal volume that has a resolvable parity group and
 * working data in both snapshots, it diffs the counters, derives the rates from the difference and
 * the per-LDEV drive counts, and converts them into name/value metrics through helpers inherited
 * from CommonCalculator. Missing input at any stage ends the call early, and a single eagerly
 * created instance is shared through getInstance.
 */
package com.elbelio.exporttool.agent.calculator;

import com.elbelio.exporttool.agent.data.group.v1.LdevDriveUtilizationMetricsData;
import com.elbelio.exporttool.agent.data.metrics.MetricsDataNameAndValue;
import com.elbelio.exporttool.agent.data.metrics.MetricsDataOneResourceId;
import com.elbelio.exporttool.agent.executer.param.ExportDataExecParamInfo;
import com.elbelio.exporttool.logger.ExpLogger;
import com.elbelio.exporttool.transport.PlotData;
import com.elbelio.exporttool.transport.data.driveutilizationinfoldev.IDriveUtilizationInfoLDEV;
import com.elbelio.exporttool.transport.data.driveutilizationinfoldev.ILDEVInfoCU;
import com.elbelio.exporttool.transport.data.driveutilizationinfoldev.ILDEVWorkingData;
import com.elbelio.exporttool.transport.data.impl.v1.driveutilizationinfoldev.LDEVWorkingData;
import com.elbelio.exporttool.transport.data.ldevinfo.ILDEVPGAndAttributeInfo;
import com.elbelio.exporttool.transport.data.ldevinfo.ILDEVPersonalInfo;
import com.elbelio.exporttool.transport.data.pdevnuminfo.IPDEVNumberInfo;
import com.elbelio.exporttool.util.ParityGroupUtil;
import com.elbelio.exporttool.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The constructor is private and the instance is created when the class loads, so getInstance
 * gives every caller the same object; the only fields are static constants and that instance, so
 * all working state lives in locals of calculate.
 */
public class DriveUtilizationLDEVCalculator extends CommonCalculator {

	/**
	 * 照合対象：ボリューム種別（通常）
	 */
	private static final int TYPE_PPC_VOLKNDNML = 1;
	/**
	 * 照合対象：ボリューム種別（仮想）
	 */
	private static final int TYPE_PPC_VOLKNDVRT = 2;
	/**
	 * 照合対象：PG情報（ノーマルPG）
	 */
	private static final int PGINFO_PPC_NOVDEVGRP = 0;
	/**
	 * 照合対象：PG情報（VDevPG）
	 */
	private static final int PGINFO_PPC_VDEVGRP = 1;
    /**
     * シングルトンクラス
     */
    private static DriveUtilizationLDEVCalculator singleton =
    		new DriveUtilizationLDEVCalculator();
    
    /**
     * シングルトンクラス取得
     * @return DriveUtilizationLDEVCalculator インスタンス
     */
    public static DriveUtilizationLDEVCalculator getInstance(){
        // singleton を返す。
        return singleton;
    }
    
    // コンストラクタ
    private DriveUtilizationLDEVCalculator(){
    }
	/**
	 * 計算処理
	 * 
	 * @param plotNo : 計算開始時のプロットNo
	 * @param oldPlotData : 計算に使用する旧データ
	 * @param newPlotData : 計算に使用する新データ
	 * @param metricsDataOneResourceIdList : 値を設定する出力対象メトリクスへのリンク
	 * @param groupList: グループ定義情報
	 * @param intervalTimeSecond: インターバル時間(秒)
	 * @param intervalTimeMICHigh: インターバル時間(マイクロ秒)
	 */
	@Override
	public int calculate(int plotNo,
    		PlotData oldPlotData, PlotData newPlotData,
    		ArrayList<MetricsDataOneResourceId> metricsDataOneResourceIdList, 
    		List<ExportDataExecParamInfo.MetricsGroup> groupList,
    		long intervalTimeSecond, long intervalTimeMICHigh) {
    	
    	// Every path returns 0, and results are delivered only by appending to
    	// metricsDataOneResourceIdList, so a call that stops early leaves the list unchanged.
    	ExpLogger.debug("start");
    	
    	// 計算に使用するデータが nullの場合は中断
    	if(oldPlotData == null || oldPlotData.getDriveUtilizationInfoLDEVData() == null
    			|| newPlotData == null || newPlotData.getDriveUtilizationInfoLDEVData() == null) {

    		//出力値なしの正常終了
    		ExpLogger.debug("finish");
    		return 0;
    	}

		IDriveUtilizationInfoLDEV oldDriveUtilizationInfoLDEV = oldPlotData.getDriveUtilizationInfoLDEVData();
		IDriveUtilizationInfoLDEV newDriveUtilizationInfoLDEV = newPlotData.getDriveUtilizationInfoLDEVData();
	
		// 新属性情報がnullの場合は中断
		if(newPlotData.getLdevInfoData() == null
			|| newPlotData.getLdevInfoData().getPGAndAttributeMap() == null
			|| newPlotData.getLdevInfoData().getPGAndAttributeMap().isEmpty()){
			ExpLogger.debug("finish");
			return 0;
		}
		
		// The map is keyed by the full LDEV number, which the loop below rebuilds from the CU
		// number and the slot.
		Map<Long, ILDEVPGAndAttributeInfo> pgAndAttributeMap = newPlotData.getLdevInfoData().getPGAndAttributeMap();
	
		// PDEV数情報がnullの場合は中断
		if(oldPlotData.getPDEVNumberInfoData() == null
			|| newPlotData.getPDEVNumberInfoData() == null){
			ExpLogger.debug("finish");
			return 0;
		}
		IPDEVNumberInfo oldPdevNumberInfo = oldPlotData.getPDEVNumberInfoData();
		IPDEVNumberInfo newPdevNumberInfo = newPlotData.getPDEVNumberInfoData();
		// Both arrays are indexed directly by LDEV number further down, and an LDEV gets a
		// conventional rate only when both snapshots report the same positive drive count at that
		// index.
		int[] oldPdevInfos = oldPdevNumberInfo.getPDEVNumbers();
		int[] newPdevInfos = newPdevNumberInfo.getPDEVNumbers();
		
		if(oldPdevInfos == null || oldPdevInfos.length == 0
			 || newPdevInfos == null || newPdevInfos.length == 0){
			ExpLogger.debug("finish");
			return 0;
		}
		
		List<ILDEVInfoCU> oldLdevInfoCUs = oldDriveUtilizationInfoLDEV.getLDEVInfoCUs();
		List<ILDEVInfoCU> newLdevInfoCuList = newDriveUtilizationInfoLDEV.getLDEVInfoCUs();
		
		if(oldLdevInfoCUs==null || oldLdevInfoCUs.isEmpty()
			|| newLdevInfoCuList==null || newLdevInfoCuList.isEmpty()) {

			ExpLogger.debug("finish");
			return 0;
		}

		//CU順ソート済みのため、重複したCUは無い。
    	//新データをループ、新データの100％を用意する感じ
		int oldCuIndex = 0;
		for (ILDEVInfoCU cuInfo : newLdevInfoCuList) {

			long cuNumber = cuInfo.getCUNumber();
			List<ILDEVWorkingData> newLdevWorkingDataList = cuInfo.getLDEVWorkingDatas();

    		int foundOldCuIndex = searchLdevData(oldLdevInfoCUs, oldCuIndex, cuNumber);

			ILDEVInfoCU oldCuInfo = null;
			List<ILDEVWorkingData> oldLdevWorkingDataList = null;


			if (foundOldCuIndex >= 0){

    			oldCuInfo = oldLdevInfoCUs.get(foundOldCuIndex);
    			oldLdevWorkingDataList = oldCuInfo.getLDEVWorkingDatas();

    			// The next search starts after this CU; on a miss the cursor is not moved, so a
    			// later, larger CU can still be found.
    			oldCuIndex = foundOldCuIndex + 1;

    			// Each CU has up to 256 LDEV slots, and slots absent from the attribute map are
    			// skipped.
    			for(int i=0; i<256; i++){

    				// The LDEV number puts the CU number above the low eight bits and the slot in
    				// them; for example, CU 2 and slot 5 give (2 << 8) + 5 = 517, which is 0x205.
    				long key = (cuNumber << 8) + i;
    				int ldevId = (int)key;

    				ILDEVPGAndAttributeInfo pgAndAttribute = pgAndAttributeMap.get(key);
    				if(pgAndAttribute == null) {
    					continue;
    				}

    				long pgId = -1;
    				long attribute = pgAndAttribute.getAttribute();
					String ldevType = null;
					String pgidStr = null;
					String resourceId = null;
					String subGroupName = null;
					// Only normal volumes produce output; any other attribute value, including
					// TYPE_PPC_VOLKNDVRT, drops the LDEV.
					if (attribute == TYPE_PPC_VOLKNDNML){
						ldevType = "Basic";
						subGroupName = ldevType;

						long dispersedPGInfo = pgAndAttribute.getDispersedPGInfo();
						// A non-dispersed LDEV uses its own parity group ID and a dispersed one
						// uses the main group that ParityGroupUtil picks from its dispersed ID
						// list; any other dispersed-info value drops the LDEV.
						if (dispersedPGInfo == PGINFO_PPC_NOVDEVGRP){
							pgId = pgAndAttribute.getPGID();
						} else if(dispersedPGInfo == PGINFO_PPC_VDEVGRP){
							pgId = ParityGroupUtil.getMainParityGroupId(pgAndAttribute.getDispersedPGIDs());
						} else {
							continue;
						}

						//パリティグループIDを文字列に変換
						pgidStr = ParityGroupUtil.getParityGroupIdString(pgId);
						// An ID that cannot be formatted leaves no resource ID to report under, so
						// the LDEV is skipped.
						if (StringUtil.isNullOrEmpty(pgidStr)) {
							continue;
						}
						
						//LDEVDataを出力するのは、通常の時のみ。
						//よってsubGroupNameはBasicに。

    					//Resource Idを組み立てる
						resourceId = pgidStr + "/" + StringUtil.getLdevIdHex6Columns(ldevId);

    				}else {
    					continue;
    				}

					ILDEVWorkingData newLdevWorkingdata = null;
					ILDEVWorkingData oldLdevWorkingdata = null;

					// Working data is looked up by list position, so slot i is used as the index
					// within the CU's list; a list shorter than i + 1 leaves the value null, and
					// the LDEV is then skipped.
					if (newLdevWorkingDataList != null && !newLdevWorkingDataList.isEmpty()
							&& (newLdevWorkingDataList.size()-1) >= i) {
						newLdevWorkingdata = newLdevWorkingDataList.get(i);
					}

    				if (oldLdevWorkingDataList != null && !oldLdevWorkingDataList.isEmpty()
    						&& (oldLdevWorkingDataList.size()-1) >= i) {
    					oldLdevWorkingdata = oldLdevWorkingDataList.get(i);
    				}

					// Both snapshots must have data for the slot, because every rate is built from
					// the difference between them.
					if (newLdevWorkingdata != null && oldLdevWorkingdata != null) {

    					ILDEVWorkingData diffWorkingData =
    							createDiffLdevWorkingData(oldLdevWorkingdata,
																											newLdevWorkingdata);

    					LdevDriveUtilizationMetricsData ldevMetricsData = new LdevDriveUtilizationMetricsData();

    					// When the two drive counts differ or either is not positive, the
    					// conventional rate cannot be scaled per drive, so the error object
    					// carrying -1 is used instead.
    					if(oldPdevInfos[ldevId]>0 && newPdevInfos[ldevId]>0
    							&& (oldPdevInfos[ldevId]==newPdevInfos[ldevId]) ) {

        					calculateLDEVMetricsForUtilizationRate(ldevMetricsData, diffWorkingData, 
        							newPdevInfos[ldevId], intervalTimeSecond);

    					}else {
        					// The error object also sets the SI rate to -1, but the SI calculation
        					// that follows always overwrites that value.
        					ldevMetricsData = createErrorLDEVMetricsData(-1L);
    					}

    					//SIモード遅延データ算出
    					calculateLDEVMetricsForUtilizationRateSI(ldevMetricsData, diffWorkingData,  
    							newPdevInfos[ldevId], intervalTimeSecond);

        				//LDEVに紐づくメトリクスを作成

    					MetricsDataOneResourceId metricsDataOneResourceIdParityGroup =
    							new MetricsDataOneResourceId("LDEV",subGroupName
    									,resourceId);

    					//LDEVメトリクスの出力値の作成
    					ArrayList<MetricsDataNameAndValue> metricsDataList=
    							createMetricsDataNameAndValueList(ldevMetricsData);

    					//メトリクス出力のためにメトリクスIDと出力値をセット
    					metricsDataOneResourceIdParityGroup.setMetricsDataList(metricsDataList);

    					///出力対象に追加
    					metricsDataOneResourceIdList.add(metricsDataOneResourceIdParityGroup);

					}
    			}
			}
    	}
		ExpLogger.debug("finish");
    	return 0;
    }
	
    /**
     * 稼働情報がすべて0かどうかを判定
     * @param workdata
     * @return すべて0の場合 true
     */
    protected boolean isInvalidData(ILDEVWorkingData workdata) {
    	// Returns true only when all nine activity counters are zero; the two PDEV slot counts are
    	// not checked.
    	return workdata.getAsyncDestageTrucksCount() == 0
                && workdata.getRandomRead() == 0
                && workdata.getRandomWriteData() == 0
                && workdata.getRandomWriteParity() == 0
                && workdata.getSequentialRead() == 0
                && workdata.getSequentialWriteData() == 0
                && workdata.getSequentialWriteParity() ==0
                && workdata.getMRCFReadCount() == 0
                && workdata.getMRCFCopySlotCount() == 0;
    }

    /**
     * エラー用メトリクスデータの作成 - LDEV個別
     *
     * @param invalidNumber
     * @return LdevDriveUtilizationMetricsData
     */
    private LdevDriveUtilizationMetricsData createErrorLDEVMetricsData
    	(long invalidNumber){

    	// -1 marks both rates as not computable.
    	LdevDriveUtilizationMetricsData duLdevMetricsData =
    			new LdevDriveUtilizationMetricsData();

    	duLdevMetricsData.setUtilization_Rate(invalidNumber);
    	duLdevMetricsData.setUtilization_Rate_SI(invalidNumber);

    	return duLdevMetricsData;
    }

    /**
     * LDEV 従来モードのドライブ利用率メトリクス(v1)を計算
     *
     * @param ldevMetricsData : メトリクスデータ
     * @param diffWorkingData : 稼働情報差分
     */
    private void calculateLDEVMetricsForUtilizationRate(LdevDriveUtilizationMetricsData ldevMetricsData
    		,ILDEVWorkingData diffWorkingData, int pdevNum, long intervalTimeSecond){

		// The busy time is the sum of the six read and write counters from the difference, added
		// up by the inherited sumValue.
		long sumReadWrite = sumValue(
				Arrays.asList(
						diffWorkingData.getRandomRead(),
						diffWorkingData.getRandomWriteData(),
		    			diffWorkingData.getRandomWriteParity(),
		    			diffWorkingData.getSequentialRead(),
		    			diffWorkingData.getSequentialWriteData(),
		    			diffWorkingData.getSequentialWriteParity()));

		// 補正値を算出する
		// 単位の統一処理を行う。
		// The busy time is spread over the drives of the parity group, so it is scaled per drive.
		long correctioValue = intervalTimeSecond * 100L * 1000 * 1000 * pdevNum / 24576L;
		
		// The denominator is computed in long arithmetic, with the multiplications done left to
		// right before the integer division; for 60 seconds and 4 drives it is 24,000,000,000 /
		// 24576 = 976562 after truncation. The inherited calculateProbability then relates the
		// busy sum to it.
		long ldevUtilizationRate = calculateProbability(
				Arrays.asList(sumReadWrite),
				Arrays.asList(correctioValue));

		ldevMetricsData.setUtilization_Rate(ldevUtilizationRate);
    }

    /**
     * LDEV SIモードのドライブ利用率メトリクス(v1)を計算
     *
     * @param ldevMetricsData : メトリクスデータ
     * @param diffWorkingData : 稼働情報差分
     */
    private void calculateLDEVMetricsForUtilizationRateSI(LdevDriveUtilizationMetricsData ldevMetricsData
    		,ILDEVWorkingData diffWorkingData, int pdevNum, long intervalTimeSecond){

		long sumReadWrite = sumValue(
				Arrays.asList(
						diffWorkingData.getRandomRead(),
						diffWorkingData.getRandomWriteData(),
		    			diffWorkingData.getRandomWriteParity(),
		    			diffWorkingData.getSequentialRead(),
		    			diffWorkingData.getSequentialWriteData(),
		    			diffWorkingData.getSequentialWriteParity()));

		// sumWrite holds only the four write counters, which is the part scaled by the copy-slot
		// ratio below.
		long sumWrite = sumValue(
				Arrays.asList(
		    			diffWorkingData.getRandomWriteData(),
		    			diffWorkingData.getRandomWriteParity(),
		    			diffWorkingData.getSequentialWriteData(),
		    			diffWorkingData.getSequentialWriteParity()));

		// -1 stays as the result when the destage count difference is zero, so the division below
		// never runs with a zero divisor.
		long ldevUtilizationRateMRCF = -1;

		//0除算保護
		if (diffWorkingData.getAsyncDestageTrucksCount() != 0){

			// The multiplications run before the division, left to right, in long arithmetic; for
			// example, an MRCF read count of 3, sumWrite 40, 5 copy slots and a destage count of
			// 10 give 300 + 40 * 100 * 5 / 10 = 2300.
			long mrcfUsedTime =
					diffWorkingData.getMRCFReadCount() * 100L
							+ sumWrite * 100L
									* diffWorkingData.getMRCFCopySlotCount()
											/ diffWorkingData.getAsyncDestageTrucksCount();

			// The inherited calculateRowCountPerSecond relates this MRCF time to the total
			// read/write busy sum.
			ldevUtilizationRateMRCF = calculateRowCountPerSecond(
					mrcfUsedTime, sumReadWrite);

		}

		//100%を超える場合は100%とする。
		if (ldevUtilizationRateMRCF > 100L){
			// The cap limits only the top; a -1 from the zero-destage case passes through
			// unchanged.
			ldevUtilizationRateMRCF = 100L;
		}
		ldevMetricsData.setUtilization_Rate_SI(ldevUtilizationRateMRCF);
    }
    
    //LDEV 前回情報とのマッチング、新データに対する前回値
    private int searchLdevData(List<ILDEVInfoCU> cuList, int startIndex, long searchCuId){

        // Scans forward from startIndex over a list in ascending CU order; meeting a larger CU
        // number ends the search early with -1, because the wanted CU cannot appear later.
        for (int i = startIndex; i < cuList.size(); i++) {

        	ILDEVInfoCU devInfo = cuList.get(i);

            long workCuNumber = devInfo.getCUNumber();

            if (workCuNumber == searchCuId) {
                return i;
            } else if (workCuNumber > searchCuId) {
                return -1;
            }
        }
        return -1;
    }

    //LDEV 前回情報とのマッチング、新データに対する前回値
    private int searchLdevInfo (List<ILDEVPersonalInfo> ldevList, int startIndex, long searchLdevId){

        // Uses the same ascending early-exit scan as searchLdevData, keyed by LDEV ID instead of
        // CU number.
        for (int i = startIndex; i < ldevList.size(); i++) {

        	ILDEVPersonalInfo devInfo = ldevList.get(i);

            long workLdevId = devInfo.getLDEVID();

            if (workLdevId == searchLdevId) {
                return i;
            } else if (workLdevId > searchLdevId) {
                return -1;
            }
        }
        return -1;
    }

    private ILDEVWorkingData createDiffLdevWorkingData(ILDEVWorkingData oldWorkingData, ILDEVWorkingData newWorkingData){

    	// Builds the per-interval delta of all eleven counters into a fresh LDEVWorkingData by
    	// passing each old value first and new value second to the inherited getDiffVal.
    	LDEVWorkingData diffWorkingData =
        		new LDEVWorkingData();

    	diffWorkingData.setRandomRead(   getDiffVal(oldWorkingData.getRandomRead(), newWorkingData.getRandomRead()));
    	diffWorkingData.setRandomWriteData( getDiffVal(oldWorkingData.getRandomWriteData(), newWorkingData.getRandomWriteData()));
    	diffWorkingData.setRandomWriteParity(   getDiffVal(oldWorkingData.getRandomWriteParity(), newWorkingData.getRandomWriteParity()));
    	diffWorkingData.setSequentialRead( getDiffVal(oldWorkingData.getSequentialRead(), newWorkingData.getSequentialRead()));
    	diffWorkingData.setSequentialWriteData( getDiffVal(oldWorkingData.getSequentialWriteData(), newWorkingData.getSequentialWriteData()));
    	diffWorkingData.setSequentialWriteParity( getDiffVal(oldWorkingData.getSequentialWriteParity(), newWorkingData.getSequentialWriteParity()));

    	diffWorkingData.setPDEVSlotCount(getDiffVal(oldWorkingData.getPDEVSlotCount(),  newWorkingData.getPDEVSlotCount()));
    	diffWorkingData.setPDEVOldSlotCount(getDiffVal(oldWorkingData.getPDEVOldSlotCount(),  newWorkingData.getPDEVOldSlotCount()));
    	// The MRCF and destage differences are what the SI rate reads.
    	diffWorkingData.setMRCFCopySlotCount(getDiffVal(oldWorkingData.getMRCFCopySlotCount(),  newWorkingData.getMRCFCopySlotCount()));
    	diffWorkingData.setMRCFReadCount(getDiffVal(oldWorkingData.getMRCFReadCount(),  newWorkingData.getMRCFReadCount()));
    	diffWorkingData.setAsyncDestageTrucksCount(getDiffVal(oldWorkingData.getAsyncDestageTrucksCount(),  newWorkingData.getAsyncDestageTrucksCount()));

    	return diffWorkingData;
    }
}
