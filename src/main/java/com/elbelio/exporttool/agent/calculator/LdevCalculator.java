/*
 * Computes interval metrics for logical devices by subtracting the counters in an older plot
 * sample from those in a newer one, then appends the results as resource entries for the LDEV, LU
 * and ParityGroup metric groups the caller selected. calculate walks the new LDEV list and builds
 * a resource id from the volume kind. It finds the same LDEV in the old list with searceLdevData,
 * using a start index that only moves forward, builds a counter delta with createDiffLDEVInfoV1,
 * and converts that delta to rates with calculateMetrics. The same metric list is attached to the
 * LDEV entry and to each of its LU path entries. For ParityGroup, deltas are summed per parity
 * group id with addLDEVInfoV1 during the loop, and group metrics are computed from those sums
 * after the loop. All working state of a call is held in local variables, and callers reach the
 * class through one shared instance.
 */
package com.elbelio.exporttool.agent.calculator;

import com.elbelio.exporttool.agent.constants.SpecialNumber;
import com.elbelio.exporttool.agent.data.group.v1.LdevMetricsData;
import com.elbelio.exporttool.agent.data.metrics.MetricsDataNameAndValue;
import com.elbelio.exporttool.agent.data.metrics.MetricsDataOneResourceId;
import com.elbelio.exporttool.agent.executer.param.ExportDataExecParamInfo;
import com.elbelio.exporttool.logger.ExpLogger;
import com.elbelio.exporttool.product.ProductMessageManager;
import com.elbelio.exporttool.transport.PlotData;
import com.elbelio.exporttool.transport.data.configinfo.ISGLtoHDEVNumberFormat;
import com.elbelio.exporttool.transport.data.impl.v1.ldevinfo.LDEVPersonalInfoV1;
import com.elbelio.exporttool.transport.data.ldevinfo.ILDEVPersonalInfo;
import com.elbelio.exporttool.util.ParityGroupUtil;
import com.elbelio.exporttool.util.PortUtil;
import com.elbelio.exporttool.util.StringUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * LDEVに対するメトリクス値を算出するクラス
 */
public class LdevCalculator extends CommonCalculator {

    // 通常ボリューム
    private static final int TYPE_PPC_VOLKNDNML = 1;

    // 仮想ボリューム
    private static final int TYPE_PPC_VOLKNDVRT = 2;

    //   VDEVグループに所属していないLDEV
    private static final int PGINFO_PPC_NOVDEVGRP = 0; 
    
    //   VDEVグループに所属しているLDEV
    private static final int PGINFO_PPC_VDEVGRP = 1;

    /**
     * Created eagerly when the class loads. The class declares no instance fields of its own, so
     * the one instance holds no per-call state; each call keeps its data in locals and the
     * caller's output list.
     */
    private static LdevCalculator singleton = new LdevCalculator();

    // ----------------------------------------------------
    // Getter
    // ----------------------------------------------------

    public static LdevCalculator getInstance() {
        // Returns the same eagerly created instance on every call.
        return singleton;
    }

    // ----------------------------------------------------
    // Method
    // ----------------------------------------------------

    /**
     * メトリクス値算出処理
     * @param plotNo
     * @param oldPlotData
     * @param newPlotData
     * @param metricsDataOneResourceIdList
     * @param groupList
     * @return 処理結果
     */
    @Override
    public int calculate(int plotNo, PlotData oldPlotData, PlotData newPlotData,
            ArrayList<MetricsDataOneResourceId> metricsDataOneResourceIdList,
            List<ExportDataExecParamInfo.MetricsGroup> groupList, long intervalTimeSecond, long intervalTimeMICHigh) {
        // Results reach the caller only by being appended to metricsDataOneResourceIdList, in LDEV
        // order: LDEV and LU entries come first, and ParityGroup entries are added after all
        // LDEVs. Every exit path returns 0.
        ExpLogger.debug("start");

        // LDEV情報が取得できていない場合は、何もしない
        if (oldPlotData == null || oldPlotData.getLdevInfoData() == null
                || newPlotData == null || newPlotData.getLdevInfoData() == null) {
            // A delta needs both samples, so if either plot or its LDEV info is missing, nothing
            // is appended.
            ExpLogger.debug("finish");
            return 0;
        }

        // LDEV情報リストを取得
        List<ILDEVPersonalInfo> oldLdevlist = oldPlotData.getLdevInfoData().getLDEVInfos();
        List<ILDEVPersonalInfo> newLdevlist = newPlotData.getLdevInfoData().getLDEVInfos();
        // An empty or null list on either side also appends nothing. Without this check the loop
        // would still run when only the old list is empty, and it would simply match nothing.
        if (oldLdevlist == null || oldLdevlist.size() == 0 || newLdevlist == null || newLdevlist.size() == 0) {
            ExpLogger.debug("finish");
            return 0;
        }

        // ----------------------------------------------------
        // パリティグループメトリク値算出用のデータMap
        // ----------------------------------------------------

        HashMap<Long, LDEVPersonalInfoV1> pgDataMap = new HashMap<Long, LDEVPersonalInfoV1>();

        // ----------------------------------------------------
        // LDEVメトリクス値算出
        // ----------------------------------------------------

        int oldLdevIndex = 0;
        // The old list is searched from oldLdevIndex, which only moves forward. This relies on
        // both lists being ordered by ascending LDEV ID. Example with old IDs 1,3,5 and new IDs
        // 3,4,5: ID 3 is found at index 1 and the start becomes 2. ID 4 meets ID 5 at index 2 and
        // gets -1 without moving the start. ID 5 is then found at index 2.
        for (ILDEVPersonalInfo newLdev : newLdevlist) {
            ILDEVPersonalInfo oldLdev = null;
            String ldevType = null;
            String resourceId = null;

            // LDEV種別不明の場合、処理なし
            if (newLdev.getEmulationType() == SpecialNumber.INVALID_VAL_32BIT_LONG) {
                // A skipped LDEV appends nothing, adds nothing to any parity group and leaves
                // oldLdevIndex where it was.
                continue;
            }

            // メトリックス表示用のリソースID文字列を取得
            long ldevId = newLdev.getLDEVID();
            // The value -1 means no parity group. It stays -1 for virtual volumes, and the
            // aggregation check further down uses it to keep those volumes out of every parity
            // group.
            long pgId = -1; 
            String pgidStr = null;
            // For attribute 1 the resource id is the parity group string and the six-column hex
            // LDEV id, joined by a slash.
            if (newLdev.getAttribute() == TYPE_PPC_VOLKNDNML) {
                ldevType = "Basic";

                // リソースID（PG-LDEV_ID）を算出
                long dispersedPGInfo = newLdev.getDispersedPGInfo();
                // A value of 0 takes the LDEV's own parity group id, and 1 takes the main group
                // from the dispersed list. Any other value drops the LDEV entirely, so it appears
                // in no metric group.
                if (dispersedPGInfo == PGINFO_PPC_NOVDEVGRP) {
                    pgId = newLdev.getPGID();
                } else if (dispersedPGInfo == PGINFO_PPC_VDEVGRP) {
                    pgId = ParityGroupUtil.getMainParityGroupId(newLdev.getDispersedPGIDs());
                } else {
                    continue;
                }
                // If the id cannot be rendered as a string, the LDEV is skipped before the
                // old-list search. It then gets no LDEV, LU or parity group output in this sample.
                pgidStr = ParityGroupUtil.getParityGroupIdString(pgId);
                if (StringUtil.isNullOrEmpty(pgidStr)) {
                    continue;
                }
                resourceId = pgidStr + "/" + StringUtil.getLdevIdHex6Columns(ldevId);
            } else if (newLdev.getAttribute() == TYPE_PPC_VOLKNDVRT) {
                // For attribute 2 the type label comes from the product message resource and the
                // resource id is the LDEV id alone. pgId stays -1.
                ldevType = ProductMessageManager.getInstance().getMessage("DIR_NAME_DP");

                // リソースID（LDEV_ID）
                resourceId = StringUtil.getLdevIdHex6Columns(newLdev.getLDEVID());
            } else {
                // Attributes other than 1 and 2 are ignored.
                continue;
            }

            // 前プロット情報のLDEV検索
            int foundOldLdevIndex = searceLdevData(oldLdevlist, oldLdevIndex, ldevId);
            // With no match, for example an LDEV that appears only in the new sample, no delta can
            // be formed and the LDEV is left out of all output for this interval.
            if (foundOldLdevIndex >= 0) {

                // ----------------------------------------------------
                // メトリクス値算出
                // ----------------------------------------------------

                // LDEV情報を取得
                oldLdev = oldLdevlist.get(foundOldLdevIndex);
                // Moving the start past the match keeps each later search from rescanning old
                // entries that lower IDs have already passed.
                oldLdevIndex = foundOldLdevIndex + 1;


                // 差分を算出
                ILDEVPersonalInfo diffLdev = createDiffLDEVInfoV1(oldLdev, newLdev);

                // LDEVのメトリクスを算出
                LdevMetricsData ldevMetricsData = calculateMetrics(diffLdev, intervalTimeSecond);

                // MetricsDataNameAndValueリストを取得
                ArrayList<MetricsDataNameAndValue> metricsDataNameAndValueList = createMetricsDataNameAndValueList(ldevMetricsData);

                // ----------------------------------------------------
                // メトリクスID：LDEV
                // ----------------------------------------------------

                // メトリクスリソースIDグループ：LDEVが選択されている場合のみ
                if (groupList.contains(ExportDataExecParamInfo.MetricsGroup.LDEV)) {

                    // MetricsDataOneResourceIdを追加
                    MetricsDataOneResourceId metricsDataOneResourceIdLDEV =
                            new MetricsDataOneResourceId("LDEV", ldevType, resourceId);
                    // The metric list is built once per LDEV, and that same list object is passed
                    // to the LDEV entry and to each LU entry created below.
                    metricsDataOneResourceIdLDEV.setMetricsDataList(metricsDataNameAndValueList);
                    metricsDataOneResourceIdList.add(metricsDataOneResourceIdLDEV);
                }

                // ----------------------------------------------------
                // メトリクスID：LU
                // ----------------------------------------------------

                // メトリクスリソースIDグループ：LUが選択されている場合のみ
                if (groupList.contains(ExportDataExecParamInfo.MetricsGroup.LU)) {

                    // LDEVに紐づくパスでループ
                    List<ISGLtoHDEVNumberFormat> HDEVInfoList = newLdev.getHDEVInfo();
                    // A null path list means this LDEV has no LU entries. Its LDEV and parity
                    // group contributions are unaffected.
                    if (HDEVInfoList != null) {
                        for (ISGLtoHDEVNumberFormat HDEVInfo : HDEVInfoList) {

                            // ----------------------------------------------------
                            // リソースID設定
                            // ----------------------------------------------------

                            // ポートIDを取得
                            int portIDnum = HDEVInfo.getPortID();
                            // A port id that yields no name skips only that path. Other paths of
                            // the same LDEV are still emitted.
                            String portIDString = PortUtil.getPortName(portIDnum);
                            if (StringUtil.isNullOrEmpty(portIDString)) {
                                continue;
                            }
    
                            // リソースID設定：LUのリソースID
                            String resourceIdLU =
                                    portIDString + "/" + String.format("%02X", HDEVInfo.getGroupsNumber()) + "/" +  HDEVInfo.getLun();
    
                            // MetricsDataOneResourceIdを追加
                            MetricsDataOneResourceId metricsDataOneResourceIdLU =
                                    new MetricsDataOneResourceId("LU", null, resourceIdLU);
                            // The LU resource id is the port name, the group number in upper-case
                            // hex padded to at least two digits, and the LUN, joined by slashes.
                            // For example, group 10 gives "0A" and group 300 gives "12C". LU
                            // entries carry a null type.
                            metricsDataOneResourceIdLU.setMetricsDataList(metricsDataNameAndValueList);
                            metricsDataOneResourceIdList.add(metricsDataOneResourceIdLU);
                        }
                    }
                }

                // ----------------------------------------------------
                // メトリクスID：ParityGroup
                // ----------------------------------------------------
    
                // メトリクスリソースIDグループ：ParityGroupが選択されている場合のみ、パリティグループメトリク値算出用のデータに情報を蓄積する
                if (groupList.contains(ExportDataExecParamInfo.MetricsGroup.ParityGroup) && pgId != -1) {
                        
                    // パリティグループメトリク値算出用のデータに情報を蓄積
                    LDEVPersonalInfoV1 pgDataInfo = pgDataMap.get(pgId);
                    // The first LDEV seen for a parity group creates its accumulator. Later LDEVs
                    // of the same group add to it.
                    if (pgDataInfo == null) {
                        // The accumulator gets LDEV id -1 because it stands for a whole group
                        // rather than a single LDEV, and its response fields start at zero.
                        pgDataInfo = createEmptyLdevInfoV1(-1);
                        pgDataInfo.setPGID(pgId);
                    }
    
                    // AddのLDEV情報を足していく
                    pgDataInfo = addLDEVInfoV1(pgDataInfo, (LDEVPersonalInfoV1)diffLdev);
                    // addLDEVInfoV1 returns a new object rather than updating pgDataInfo, so the
                    // map entry must be replaced each time. The new object does not carry the
                    // parity group id, so the map key is what identifies the group later. Example:
                    // delta read counts of 100 and 50 from two LDEVs in the same group accumulate
                    // to 150.
                    pgDataMap.put(pgId, pgDataInfo);
                }
            }
        }

        // ----------------------------------------------------
        // メトリクスID：ParityGroup
        // ----------------------------------------------------

        // メトリクスリソースIDグループ：ParityGroupが選択されている場合のみ、ParityGroupのメトリクスを算出
        if (groupList.contains(ExportDataExecParamInfo.MetricsGroup.ParityGroup)) {
            // There is one entry per parity group that had at least one matched LDEV. HashMap
            // iteration order is not defined, so the order of the parity group entries in the
            // output is not fixed.
            for (Map.Entry<Long, LDEVPersonalInfoV1> pgDataEntry : pgDataMap.entrySet()) {

                // PGのメトリクスを算出
                LdevMetricsData pgMetricsData = calculateMetrics(pgDataEntry.getValue(), intervalTimeSecond);

                // MetricsDataNameAndValueリストを取得
                ArrayList<MetricsDataNameAndValue> metricsDataNameAndValueList = createMetricsDataNameAndValueList(pgMetricsData);

                // リソースID設定：ParityGroupのリソースID
                String pgidStr = ParityGroupUtil.getParityGroupIdString(pgDataEntry.getKey());

                // MetricsDataOneResourceIdを追加
                MetricsDataOneResourceId metricsDataOneResourceIdPG =
                        new MetricsDataOneResourceId(
                                "ParityGroup"
                                , "Internal"
                                , pgidStr);
                // Parity group entries are always typed "Internal" and use the group id string as
                // their resource id.
                metricsDataOneResourceIdPG.setMetricsDataList(metricsDataNameAndValueList);
                metricsDataOneResourceIdList.add(metricsDataOneResourceIdPG);
            }
        }
        
        // This point is also reached when no LDEV matched, in which case nothing was appended.
        ExpLogger.debug("finish");
        return 0;
    }

    // ----------------------------------------------------
    // Private Method
    // ----------------------------------------------------

    /**
     * LDEVデータのリストから、検索対象のLDEVのデータを取得
     * @param ldevList
     * @param startIndex
     * @param searchLdevId
     * @return 見つかったldevのインデックス
     */
    private int searceLdevData(List<ILDEVPersonalInfo> ldevList, int startIndex, long searchLdevId) {
        // This is a linear scan from startIndex. If startIndex is already at or beyond the list
        // size, the method returns -1 without reading the list.
        for (int i = startIndex; i < ldevList.size(); i++) {
            ILDEVPersonalInfo ldevInfo = ldevList.get(i);
            if (ldevInfo.getLDEVID() == searchLdevId) {
                return i;
            } else if (ldevInfo.getLDEVID() > searchLdevId) {
                // Because the list is in ascending ID order, the first ID larger than the target
                // proves the target is absent, so the scan stops early instead of reading to the
                // end.
                return -1;
            }
        }
        // Reached when every remaining ID is smaller than the target or the range was empty.
        return -1;
    }

    /**
     * 空のLDEVInfoV1を作成
     * @return
     */
    private LDEVPersonalInfoV1 createEmptyLdevInfoV1(long ldevId) {
        // Only the LDEV id and the four BigInteger response fields are set, the response fields to
        // zero. The numeric counters keep whatever initial value LDEVPersonalInfoV1 gives them.
        // This object is used as the starting base for parity group sums.
        LDEVPersonalInfoV1 emptyLdevInfoV1 = new LDEVPersonalInfoV1();
        emptyLdevInfoV1.setLDEVID(ldevId);
        emptyLdevInfoV1.setRDAverageResponse(BigInteger.ZERO);
        emptyLdevInfoV1.setWRAverageResponse(BigInteger.ZERO);
        emptyLdevInfoV1.setReadRSPTime(BigInteger.ZERO);
        emptyLdevInfoV1.setWriteRSPTime(BigInteger.ZERO);
        return emptyLdevInfoV1;
    }

    /**
     * 引き算したLDEVInfoV1を作成
     * @return
     */
    private LDEVPersonalInfoV1 createDiffLDEVInfoV1(ILDEVPersonalInfo oldLdevinfo, ILDEVPersonalInfo newLdevinfo) {

        // Builds a delta of 21 counters and response values, each computed with getDiffVal from
        // the old and new values. Identity fields such as the LDEV id, parity group id, attribute
        // and path info are not copied, so calculate keeps using newLdev for resource ids and LU
        // paths. ReadRSPTime and WriteRSPTime are not included in the delta.
        LDEVPersonalInfoV1 diffLdevInfo = new LDEVPersonalInfoV1();
        diffLdevInfo.setNormalIOSearchReadRequestNonFirstWriteRunNumber(
                getDiffVal(oldLdevinfo.getNormalIOSearchReadRequestNonFirstWriteRunNumber(), newLdevinfo.getNormalIOSearchReadRequestNonFirstWriteRunNumber()));
        diffLdevInfo.setNormalIOSearchReadRequestNonFirstWriteCacheHitNumber(
                getDiffVal(oldLdevinfo.getNormalIOSearchReadRequestNonFirstWriteCacheHitNumber(), newLdevinfo.getNormalIOSearchReadRequestNonFirstWriteCacheHitNumber()));
        diffLdevInfo.setNormalIOWriteRequestNonFirstWriteRunNumber(
                getDiffVal(oldLdevinfo.getNormalIOWriteRequestNonFirstWriteRunNumber(), newLdevinfo.getNormalIOWriteRequestNonFirstWriteRunNumber()));
        diffLdevInfo.setDFWWriteHitNumber(
                getDiffVal(oldLdevinfo.getDFWWriteHitNumber(), newLdevinfo.getDFWWriteHitNumber()));
        diffLdevInfo.setExceptCFWSequenceCountForSearchRead(
                getDiffVal(oldLdevinfo.getExceptCFWSequenceCountForSearchRead(), newLdevinfo.getExceptCFWSequenceCountForSearchRead()));
        diffLdevInfo.setExceptCFWSequenceHitCount(
                getDiffVal(oldLdevinfo.getExceptCFWSequenceHitCount(), newLdevinfo.getExceptCFWSequenceHitCount()));
        diffLdevInfo.setExceptCFWSequenceForRunWriteCount(
                getDiffVal(oldLdevinfo.getExceptCFWSequenceForRunWriteCount(), newLdevinfo.getExceptCFWSequenceForRunWriteCount()));
        diffLdevInfo.setExceptCFWSequenceWriteHitCount(
                getDiffVal(oldLdevinfo.getExceptCFWSequenceWriteHitCount(), newLdevinfo.getExceptCFWSequenceWriteHitCount()));
        diffLdevInfo.setExceptByPASSCFWSearchReadRunCount(
                getDiffVal(oldLdevinfo.getExceptByPASSCFWSearchReadRunCount(), newLdevinfo.getExceptByPASSCFWSearchReadRunCount()));
        diffLdevInfo.setExceptByPASSCFWSearchReadHitCount(
                getDiffVal(oldLdevinfo.getExceptByPASSCFWSearchReadHitCount(), newLdevinfo.getExceptByPASSCFWSearchReadHitCount()));
        diffLdevInfo.setExceptByPASSCFWWriteRunCount(
                getDiffVal(oldLdevinfo.getExceptByPASSCFWWriteRunCount(), newLdevinfo.getExceptByPASSCFWWriteRunCount()));
        diffLdevInfo.setExceptByPASSCFWWriteHitCount(
                getDiffVal(oldLdevinfo.getExceptByPASSCFWWriteHitCount(), newLdevinfo.getExceptByPASSCFWWriteHitCount()));
        diffLdevInfo.setSequentialPrefetchingTrackCount(
                getDiffVal(oldLdevinfo.getSequentialPrefetchingTrackCount(), newLdevinfo.getSequentialPrefetchingTrackCount()));
        diffLdevInfo.setFullLoadPartiaLoadTrackCount(
                getDiffVal(oldLdevinfo.getFullLoadPartiaLoadTrackCount(), newLdevinfo.getFullLoadPartiaLoadTrackCount()));
        diffLdevInfo.setAsyncDestageTrackCount(
                getDiffVal(oldLdevinfo.getAsyncDestageTrackCount(), newLdevinfo.getAsyncDestageTrackCount()));
        diffLdevInfo.setReadSequesntialTransferCount(
                getDiffVal(oldLdevinfo.getReadSequesntialTransferCount(), newLdevinfo.getReadSequesntialTransferCount()));
        diffLdevInfo.setReadRandomTransferCount(
                getDiffVal(oldLdevinfo.getReadRandomTransferCount(), newLdevinfo.getReadRandomTransferCount()));
        diffLdevInfo.setWriteSequentialTransferCount(
                getDiffVal(oldLdevinfo.getWriteSequentialTransferCount(), newLdevinfo.getWriteSequentialTransferCount()));
        diffLdevInfo.setWriteRandomTransferCount(
                getDiffVal(oldLdevinfo.getWriteRandomTransferCount(), newLdevinfo.getWriteRandomTransferCount()));
        diffLdevInfo.setRDAverageResponse(
                getDiffVal(oldLdevinfo.getRDAverageResponse(), newLdevinfo.getRDAverageResponse()));
        diffLdevInfo.setWRAverageResponse(
                getDiffVal(oldLdevinfo.getWRAverageResponse(), newLdevinfo.getWRAverageResponse()));
        return diffLdevInfo;
    }

    /**
     * 足し算したLDEVInfoV1を作成
     * @return
     */
    private LDEVPersonalInfoV1 addLDEVInfoV1(ILDEVPersonalInfo ldevInfoBase, ILDEVPersonalInfo ldevInfoAdded) {

        // Builds a new object holding the sum, via addVal, of the same 21 fields that
        // createDiffLDEVInfoV1 fills. It is called with the running accumulator as the base and
        // one LDEV delta as the added value. Any field not listed here starts fresh in the
        // returned object, which is why the caller keys groups by map key rather than by the
        // stored object.
        LDEVPersonalInfoV1 addLdevInfo = new LDEVPersonalInfoV1();
        addLdevInfo.setNormalIOSearchReadRequestNonFirstWriteRunNumber(
                addVal(ldevInfoBase.getNormalIOSearchReadRequestNonFirstWriteRunNumber(), ldevInfoAdded.getNormalIOSearchReadRequestNonFirstWriteRunNumber()));
        addLdevInfo.setNormalIOSearchReadRequestNonFirstWriteCacheHitNumber(
                addVal(ldevInfoBase.getNormalIOSearchReadRequestNonFirstWriteCacheHitNumber(), ldevInfoAdded.getNormalIOSearchReadRequestNonFirstWriteCacheHitNumber()));
        addLdevInfo.setNormalIOWriteRequestNonFirstWriteRunNumber(
                addVal(ldevInfoBase.getNormalIOWriteRequestNonFirstWriteRunNumber(), ldevInfoAdded.getNormalIOWriteRequestNonFirstWriteRunNumber()));
        addLdevInfo.setDFWWriteHitNumber(
                addVal(ldevInfoBase.getDFWWriteHitNumber(), ldevInfoAdded.getDFWWriteHitNumber()));
        addLdevInfo.setExceptCFWSequenceCountForSearchRead(
                addVal(ldevInfoBase.getExceptCFWSequenceCountForSearchRead(), ldevInfoAdded.getExceptCFWSequenceCountForSearchRead()));
        addLdevInfo.setExceptCFWSequenceHitCount(
                addVal(ldevInfoBase.getExceptCFWSequenceHitCount(), ldevInfoAdded.getExceptCFWSequenceHitCount()));
        addLdevInfo.setExceptCFWSequenceForRunWriteCount(
                addVal(ldevInfoBase.getExceptCFWSequenceForRunWriteCount(), ldevInfoAdded.getExceptCFWSequenceForRunWriteCount()));
        addLdevInfo.setExceptCFWSequenceWriteHitCount(
                addVal(ldevInfoBase.getExceptCFWSequenceWriteHitCount(), ldevInfoAdded.getExceptCFWSequenceWriteHitCount()));
        addLdevInfo.setExceptByPASSCFWSearchReadRunCount(
                addVal(ldevInfoBase.getExceptByPASSCFWSearchReadRunCount(), ldevInfoAdded.getExceptByPASSCFWSearchReadRunCount()));
        addLdevInfo.setExceptByPASSCFWSearchReadHitCount(
                addVal(ldevInfoBase.getExceptByPASSCFWSearchReadHitCount(), ldevInfoAdded.getExceptByPASSCFWSearchReadHitCount()));
        addLdevInfo.setExceptByPASSCFWWriteRunCount(
                addVal(ldevInfoBase.getExceptByPASSCFWWriteRunCount(), ldevInfoAdded.getExceptByPASSCFWWriteRunCount()));
        addLdevInfo.setExceptByPASSCFWWriteHitCount(
                addVal(ldevInfoBase.getExceptByPASSCFWWriteHitCount(), ldevInfoAdded.getExceptByPASSCFWWriteHitCount()));
        addLdevInfo.setSequentialPrefetchingTrackCount(
                addVal(ldevInfoBase.getSequentialPrefetchingTrackCount(), ldevInfoAdded.getSequentialPrefetchingTrackCount()));
        addLdevInfo.setFullLoadPartiaLoadTrackCount(
                addVal(ldevInfoBase.getFullLoadPartiaLoadTrackCount(), ldevInfoAdded.getFullLoadPartiaLoadTrackCount()));
        addLdevInfo.setAsyncDestageTrackCount(
                addVal(ldevInfoBase.getAsyncDestageTrackCount(), ldevInfoAdded.getAsyncDestageTrackCount()));
        addLdevInfo.setReadSequesntialTransferCount(
                addVal(ldevInfoBase.getReadSequesntialTransferCount(), ldevInfoAdded.getReadSequesntialTransferCount()));
        addLdevInfo.setReadRandomTransferCount(
                addVal(ldevInfoBase.getReadRandomTransferCount(), ldevInfoAdded.getReadRandomTransferCount()));
        addLdevInfo.setWriteSequentialTransferCount(
                addVal(ldevInfoBase.getWriteSequentialTransferCount(), ldevInfoAdded.getWriteSequentialTransferCount()));
        addLdevInfo.setWriteRandomTransferCount(
                addVal(ldevInfoBase.getWriteRandomTransferCount(), ldevInfoAdded.getWriteRandomTransferCount()));
        addLdevInfo.setRDAverageResponse(
                addVal(ldevInfoBase.getRDAverageResponse(), ldevInfoAdded.getRDAverageResponse()));
        addLdevInfo.setWRAverageResponse(
                addVal(ldevInfoBase.getWRAverageResponse(), ldevInfoAdded.getWRAverageResponse()));
        return addLdevInfo;
    }

    /**
     * LDEVのメトリクス算出
     * @param diffLdev
     * @return
     */
    private LdevMetricsData calculateMetrics(ILDEVPersonalInfo diffLdev, long intervalTimeSecond) {

        // メトリクス値格納するクラス
        LdevMetricsData ldevMetricsData = new LdevMetricsData();

        // Cache →Drive
        ldevMetricsData.setCache_to_Drive(
                calculateRowCountPerSecond(diffLdev.getAsyncDestageTrackCount(), intervalTimeSecond));

        // Drive→Cache（ランダム）
        ldevMetricsData.setDrive_to_Cache_Random(
                calculateRowCountPerSecond(diffLdev.getFullLoadPartiaLoadTrackCount(), intervalTimeSecond));

        // Drive→Cache（シーケンシャル）
        ldevMetricsData.setDrive_to_Cache_Sequential(
                calculateRowCountPerSecond(diffLdev.getSequentialPrefetchingTrackCount(), intervalTimeSecond));

        // バックエンド転送数（トータル）
        ldevMetricsData.setBackend_Transfer_Count_Total(
                calculateRowCountPerSecond(
                        diffLdev.getAsyncDestageTrackCount() + diffLdev.getFullLoadPartiaLoadTrackCount() + diffLdev.getSequentialPrefetchingTrackCount(), intervalTimeSecond));

        // Random Read IOPS
        ldevMetricsData.setRandom_Read_IOPS(
                calculateRowCountPerSecond(diffLdev.getNormalIOSearchReadRequestNonFirstWriteRunNumber(), intervalTimeSecond));
        // Random Read Hit率
        ldevMetricsData.setRandom_Read_Hit_Rate(
                calculateProbability(
                        diffLdev.getNormalIOSearchReadRequestNonFirstWriteCacheHitNumber(), diffLdev.getNormalIOSearchReadRequestNonFirstWriteRunNumber()));
        // Random Read 転送レート
        ldevMetricsData.setRandom_Read_Transfer_Rate(
                calculateRowTransferRate(diffLdev.getReadRandomTransferCount(), intervalTimeSecond));
        // Random Write IOPS
        ldevMetricsData.setRandom_Write_IOPS(
                calculateRowCountPerSecond(diffLdev.getNormalIOWriteRequestNonFirstWriteRunNumber(), intervalTimeSecond));
        // Random Write Hit率
        ldevMetricsData.setRandom_Write_Hit_Rate(
                calculateProbability(
                        diffLdev.getDFWWriteHitNumber(), diffLdev.getNormalIOWriteRequestNonFirstWriteRunNumber()));
        // Random Write 転送レート
        ldevMetricsData.setRandom_Write_Transfer_Rate(
                calculateRowTransferRate(diffLdev.getWriteRandomTransferCount(), intervalTimeSecond));

        // Sequential Read IOPS
        ldevMetricsData.setSequential_Read_IOPS(
                calculateRowCountPerSecond(diffLdev.getExceptCFWSequenceCountForSearchRead(), intervalTimeSecond));
        // Sequential Read Hit率
        ldevMetricsData.setSequential_Read_Hit_Rate(
                calculateProbability(
                        diffLdev.getExceptCFWSequenceHitCount(), diffLdev.getExceptCFWSequenceCountForSearchRead()));
        // Sequential Read 転送レート
        ldevMetricsData.setSequential_Read_Transfer_Rate(
                calculateRowTransferRate(diffLdev.getReadSequesntialTransferCount(), intervalTimeSecond));
        // Sequential Write IOPS
        ldevMetricsData.setSequential_Write_IOPS(
                calculateRowCountPerSecond(diffLdev.getExceptCFWSequenceForRunWriteCount(), intervalTimeSecond));
        // Sequential Write Hit率
        ldevMetricsData.setSequential_Write_Hit_Rate(
                calculateProbability(
                        diffLdev.getExceptCFWSequenceWriteHitCount(), diffLdev.getExceptCFWSequenceForRunWriteCount()));
        // Sequential Write 転送レート
        ldevMetricsData.setSequential_Write_Transfer_Rate(
                calculateRowTransferRate(diffLdev.getWriteSequentialTransferCount(), intervalTimeSecond));

        // Read IOPS
        ldevMetricsData.setRead_IOPS(
                calculateRowCountPerSecond(diffLdev.getNormalIOSearchReadRequestNonFirstWriteRunNumber() + diffLdev.getExceptCFWSequenceCountForSearchRead(), intervalTimeSecond));
        // Read Hit率
        ldevMetricsData.setRead_Hit_Rate(
                calculateProbability(
                        Arrays.asList(diffLdev.getNormalIOSearchReadRequestNonFirstWriteCacheHitNumber(), diffLdev.getExceptCFWSequenceHitCount()),
                        Arrays.asList(diffLdev.getNormalIOSearchReadRequestNonFirstWriteRunNumber(), diffLdev.getExceptCFWSequenceCountForSearchRead())));
        // Read 転送レート
        ldevMetricsData.setRead_Transfer_Rate(
                calculateRowTransferRate(diffLdev.getReadRandomTransferCount() + diffLdev.getReadSequesntialTransferCount(), intervalTimeSecond));
        // Read レスポンスタイム
        ldevMetricsData.setRead_Response_Time(
                calculateResponceTime(
                        Arrays.asList(diffLdev.getNormalIOSearchReadRequestNonFirstWriteRunNumber(), diffLdev.getExceptCFWSequenceCountForSearchRead())
                        , Arrays.asList(diffLdev.getRDAverageResponse()), 0.96));
        // Write IOPS
        ldevMetricsData.setWrite_IOPS(
                calculateRowCountPerSecond(diffLdev.getNormalIOWriteRequestNonFirstWriteRunNumber() + diffLdev.getExceptCFWSequenceForRunWriteCount(), intervalTimeSecond));
        // Write Hit率
        ldevMetricsData.setWrite_Hit_Rate(
                calculateProbability(
                        Arrays.asList(diffLdev.getDFWWriteHitNumber(), diffLdev.getExceptCFWSequenceWriteHitCount()),
                        Arrays.asList(diffLdev.getNormalIOWriteRequestNonFirstWriteRunNumber(), diffLdev.getExceptCFWSequenceForRunWriteCount())));
        // Write 転送レート
        ldevMetricsData.setWrite_Transfer_Rate(
                calculateRowTransferRate(diffLdev.getWriteRandomTransferCount() + diffLdev.getWriteSequentialTransferCount(), intervalTimeSecond));
        // Write レスポンスタイム
        ldevMetricsData.setWrite_Response_Time(
                calculateResponceTime(
                        Arrays.asList(diffLdev.getNormalIOWriteRequestNonFirstWriteRunNumber(), diffLdev.getExceptCFWSequenceForRunWriteCount())
                        , Arrays.asList(diffLdev.getWRAverageResponse()), 0.96));

        // IOPS（トータル）
        ldevMetricsData.setTotal_IOPS(
                calculateRowCountPerSecond(
                        diffLdev.getNormalIOSearchReadRequestNonFirstWriteRunNumber() + diffLdev.getExceptCFWSequenceCountForSearchRead()
                        + diffLdev.getNormalIOWriteRequestNonFirstWriteRunNumber() + diffLdev.getExceptCFWSequenceForRunWriteCount()
                        , intervalTimeSecond));
        // 転送レート（Total）
        ldevMetricsData.setTotal_Transfer_Rate(
                calculateRowTransferRate(
                        diffLdev.getReadRandomTransferCount() + diffLdev.getReadSequesntialTransferCount()
                        + diffLdev.getWriteRandomTransferCount() + diffLdev.getWriteSequentialTransferCount()
                        , intervalTimeSecond
                        ));
        // レスポンスタイム（トータル）
        ldevMetricsData.setTotal_Response_Time(
                calculateResponceTime(
                        Arrays.asList(
                                diffLdev.getNormalIOSearchReadRequestNonFirstWriteRunNumber(), diffLdev.getExceptCFWSequenceCountForSearchRead()
                                , diffLdev.getNormalIOWriteRequestNonFirstWriteRunNumber(), diffLdev.getExceptCFWSequenceForRunWriteCount())
                        , Arrays.asList(diffLdev.getRDAverageResponse(), diffLdev.getWRAverageResponse())
                        , 0.96));

        // The combined metrics add their component counters before converting them to rates.
        // Backend total is destage plus full or partial load plus prefetch tracks. Read IOPS is
        // random plus sequential read requests. Total IOPS sums all four request counters. Hit
        // rates pair the hit counters with the matching request counters, either singly or as
        // lists. Response times pass the request counters, the averaged response values and the
        // constant 0.96 to calculateResponceTime. Example: over 60 seconds, a random read delta of
        // 600 and a sequential read delta of 300 send 900 and 60 to calculateRowCountPerSecond for
        // Read IOPS.
        return ldevMetricsData;
    }

    /**
     * Every transfer-rate metric in calculateMetrics goes through this method. It reuses the
     * per-second calculation with a fixed extra argument of 0.5, so changing that argument changes
     * all transfer rates for LDEVs and parity groups together.
     */
    private long calculateRowTransferRate(long count, long intervalTimeSecond) {
        return calculateRowCountPerSecond(count, intervalTimeSecond, 0.5);
    }
}
