/*
 * Turns two successive plot samples of per-LDEV TrueCopy and Universal Replicator counters into
 * named metric entries appended to a caller-supplied list. calculate walks the newer sample's LDEV
 * list and pairs each LDEV with the older sample's entry through a forward-only cursor, so both
 * lists must be in ascending LDEV-number order. For each pair whose volume attribute matches, it
 * builds a field-by-field difference (createDiff*), turns it into rates and times
 * (calculate*Metrics), and emits LDEV, LU or Journal entries. The same differences are added into
 * storage-wide and per-journal running totals (add*), which feed one more round of metrics after
 * the loop. Data length and time units come from the newer sample's common info.
 */
package com.elbelio.exporttool.agent.calculator;

import com.elbelio.exporttool.agent.data.group.v1.TCPvolMetricsData;
import com.elbelio.exporttool.agent.data.group.v1.URMasterJournalMetricsData;
import com.elbelio.exporttool.agent.data.group.v1.URPvolMetricsData;
import com.elbelio.exporttool.agent.data.group.v1.URRemoteJournalMetricsData;
import com.elbelio.exporttool.agent.data.metrics.MetricsDataNameAndValue;
import com.elbelio.exporttool.agent.data.metrics.MetricsDataOneResourceId;
import com.elbelio.exporttool.agent.executer.param.ExportDataExecParamInfo;
import com.elbelio.exporttool.logger.ExpLogger;
import com.elbelio.exporttool.product.ProductMessageManager;
import com.elbelio.exporttool.transport.PlotData;
import com.elbelio.exporttool.transport.data.configinfo.ISGLtoHDEVNumberFormat;
import com.elbelio.exporttool.transport.data.impl.v1.tcur.TCPvolInfo;
import com.elbelio.exporttool.transport.data.impl.v1.tcur.URMasterJournalInfo;
import com.elbelio.exporttool.transport.data.impl.v1.tcur.URPvolInfo;
import com.elbelio.exporttool.transport.data.impl.v1.tcur.URRemoteJournalInfo;
import com.elbelio.exporttool.transport.data.tcur.ICollectionInfo;
import com.elbelio.exporttool.transport.data.tcur.ICommonInfo;
import com.elbelio.exporttool.transport.data.tcur.IDEVInfo;
import com.elbelio.exporttool.transport.data.tcur.IDevInfoCU;
import com.elbelio.exporttool.transport.data.tcur.ITCPvolInfo;
import com.elbelio.exporttool.transport.data.tcur.IURMasterJournalInfo;
import com.elbelio.exporttool.transport.data.tcur.IURPvolInfo;
import com.elbelio.exporttool.transport.data.tcur.IURRemoteJournalInfo;
import com.elbelio.exporttool.transport.data.tcur.VolAttributeType;
import com.elbelio.exporttool.util.PortUtil;
import com.elbelio.exporttool.util.StringUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Declares no instance fields; every counter, total and unit used while computing lives in locals
 * of calculate, and the helpers either build new objects or update the totals passed to them.
 */
public class TCURCalculator extends CommonCalculator {

    /**
     * Read once when the class is initialised. TC_NAME is the first argument of every TrueCopy
     * entry built here, and UR_NAME is the first argument of every Universal Replicator entry.
     */
    private static String TC_NAME = ProductMessageManager.getInstance().getMessage("DIR_NAME_TC");
    private static String UR_NAME = ProductMessageManager.getInstance().getMessage("DIR_NAME_UR");

    /**
     * Created eagerly. Static initialisers run in text order, so TC_NAME and UR_NAME are already
     * set when this instance is built.
     */
    private static TCURCalculator singleton = new TCURCalculator();

    /**
     * インスタンスを取得します
     * @return TCURCalculator
     */
    public static TCURCalculator getInstance() {
        return singleton;
    }

    /**
     * Returns 0 on every path; the results are delivered only by appending to
     * metricsDataOneResourceIdList. Output order is: per-LDEV entries in the order of the newer
     * list, then the TrueCopy storage entry, the UR P-VOL storage entry, the per-journal UR P-VOL
     * entries, the master journal storage entry and the remote journal storage entry. Each
     * MetricsGroup in groupList opens its own set of branches.
     */
    @Override
    public int calculate(int plotNo,
                         PlotData oldPlotData,
                         PlotData newPlotData,
                         ArrayList<MetricsDataOneResourceId> metricsDataOneResourceIdList,
                         List<ExportDataExecParamInfo.MetricsGroup> groupList,
                         long intervalTimeSecond,
                         long intervalTimeMICHigh) {
        ExpLogger.debug("start");

        // Computing a difference needs both samples, so a missing plot or missing TC/UR data ends
        // the call with nothing appended.
        if (oldPlotData == null
            || oldPlotData.getTcurData() == null
            || newPlotData == null
            || newPlotData.getTcurData() == null) {

            ExpLogger.debug("finish");
            return 0;
        }

        List<IDevInfoCU> oldTcurLdevList = oldPlotData.getTcurData().getDevInfoCUs();
        List<IDevInfoCU> newTcurLdevList = newPlotData.getTcurData().getDevInfoCUs();
        // An empty list on either side gives no LDEV to pair, so the call also ends here without
        // output.
        if (oldTcurLdevList == null
            || oldTcurLdevList.size() == 0
            || newTcurLdevList == null
            || newTcurLdevList.size() == 0) {

            ExpLogger.debug("finish");
            return 0;
        }

        // Running totals for the storage-wide entries. The BigInteger fields start at ZERO so the
        // add helpers can call add on them from the first LDEV onward.
        TCPvolInfo tcPvolStorageDataInfo = createEmptyTCPvolInfo();
        URPvolInfo urPvolStorageDataInfo = createEmptyURPvolInfo();
        URMasterJournalInfo urMasterJournalStorageDataInfo = createEmptyURMasterJournalInfo();
        URRemoteJournalInfo urRemoteJournalStorageDataInfo = createEmptyURRemoteJournalInfo();
        // Holds one UR P-VOL running total per journal id. Each is created the first time that
        // journal is seen at the map lookup near the end of the UR P-VOL block.
        HashMap<Integer, URPvolInfo> urPvolByJournalDataInfoMap = new HashMap<>();

        // Each counter rises once per LDEV that produced metrics of its kind. After the loop, a
        // storage-wide entry is emitted only when its counter is above zero.
        int tcPvolDataCount = 0;
        int urPvolDataCount = 0;
        int urMasterJournalDataCount = 0;
        int urRemoteJournalDataCount = 0;
        // The -1 start values never reach a calculation. The newer list is known to be non-empty
        // here, so the loop sets both units at least once.
        long HRCHURDataLengthUnit = -1;
        long HRCHURTimeUnit = -1;
        // Cursor into the older list. Because it only moves forward, each search starts just after
        // the last match instead of at index 0.
        int oldTcurLdevIndex = 0;

        for (IDevInfoCU newTcurLdev : newTcurLdevList) {
            ICommonInfo newCommonInfo = newTcurLdev.getCommonInfo();
            IDEVInfo newDevInfo = newTcurLdev.getDevInfo();
            ICollectionInfo newCollectionInfo = newTcurLdev.getCollectionInfo();
            long ldevId = newDevInfo.getLdevNumber();
            int journalId = newDevInfo.getExtJnlGroupID();
            VolAttributeType volAttr = newCollectionInfo.getVolAttributeType();

            // The units are overwritten on every pass, even for LDEVs skipped further down. The
            // totals after the loop are therefore computed with the units of the last LDEV in the
            // newer list.
            HRCHURDataLengthUnit = newCommonInfo.getHRCHURDataLengthUnit();
            HRCHURTimeUnit = newCommonInfo.getHRCHURTimeUnit();

            IDevInfoCU oldTcurLdev = null;
            ICollectionInfo oldCollectionInfo = null;

            // Returns -1 when the LDEV is absent from the older sample. In that case the cursor
            // stays where it was, so a later LDEV can still match entries the search passed over.
            int foundOldTcurLdevIndex = searceLdevData(oldTcurLdevList, oldTcurLdevIndex, ldevId);
            if (foundOldTcurLdevIndex >= 0) {
                oldTcurLdev = oldTcurLdevList.get(foundOldTcurLdevIndex);
                oldCollectionInfo = oldTcurLdev.getCollectionInfo();
                // Moving the cursor past the match keeps the total cost linear when both lists are
                // sorted. For example, a match at index 4 makes the next search start at 5.
                oldTcurLdevIndex = foundOldTcurLdevIndex + 1;
            }

            // An LDEV that is new, has no collection info in the older sample, or changed
            // attribute between the samples has no comparable counters, so no metrics are produced
            // for it.
            if (oldTcurLdev == null
                || (oldCollectionInfo == null)
                || (volAttr != oldCollectionInfo.getVolAttributeType())) {
                continue;
            }

            // TC metrics need TC info in both samples, the TrueCopy group selected, and a
            // P-VOL-type attribute. Without them a multi-target LDEV still reaches the UR checks.
            if (newCollectionInfo.getTCPvolInfo()!= null
                && oldCollectionInfo.getTCPvolInfo() != null
                && groupList.contains(ExportDataExecParamInfo.MetricsGroup.TrueCopy)
                && (volAttr == VolAttributeType.TRUE_COPY_PVOL
                    || volAttr == VolAttributeType.MULTI_TARGET_VOL
                    || volAttr == VolAttributeType.CASCADE_PVOL_SVOL)) {

                ITCPvolInfo newTCPvolInfo = newCollectionInfo.getTCPvolInfo();
                ITCPvolInfo oldTCPvolInfo = null;
                if (oldCollectionInfo == null) {
                    continue;
                }
                if (oldCollectionInfo.getTCPvolInfo() == null) {
                    // Not reached: the condition above already needs the older TC info.
                    continue;
                }
                oldTCPvolInfo = oldCollectionInfo.getTCPvolInfo();

                // Counted before the metrics are built, so it reflects exactly the LDEVs added to
                // the TrueCopy total below.
                tcPvolDataCount++;

                // The difference carries the per-interval counter deltas. newTCPvolInfo is passed
                // as well because the track counts are read as absolute values from the newer
                // sample.
                ITCPvolInfo diffTCPvolInfo = createDiffTCPvolInfo(	oldTCPvolInfo,
                                                                    newTCPvolInfo);
                TCPvolMetricsData tcPvolMetricsData = calculateTCPvolMetrics(	diffTCPvolInfo,
                                                                                newTCPvolInfo,
                                                                                intervalTimeSecond,
                                                                                HRCHURDataLengthUnit,
                                                                                HRCHURTimeUnit);
                ArrayList<MetricsDataNameAndValue> metricsDataNameAndValueList = createMetricsDataNameAndValueList(tcPvolMetricsData);

                // Adds into tcPvolStorageDataInfo in place and returns it. The casts require the
                // concrete TCPvolInfo type, and createDiffTCPvolInfo always returns one.
                tcPvolStorageDataInfo = addTCPvolInfo(tcPvolStorageDataInfo,
                                                              (TCPvolInfo)diffTCPvolInfo,
                                                              (TCPvolInfo)newTCPvolInfo);

                // The LDEV's own entry, keyed only by the getLdevIdHex6Columns string of its
                // number.
                MetricsDataOneResourceId metricsDataOneResourceIdLDEV = new MetricsDataOneResourceId(TC_NAME,
                                                                                                     "LDEV",
                                                                                                     StringUtil.getLdevIdHex6Columns(ldevId));
                metricsDataOneResourceIdLDEV.setMetricsDataList(metricsDataNameAndValueList);
                metricsDataOneResourceIdList.add(metricsDataOneResourceIdLDEV);


                // Every host path (port, group, LUN) that maps this LDEV gets its own LU entry
                // carrying the same values as the LDEV entry.
                List<ISGLtoHDEVNumberFormat> HDEVInfoList = newTcurLdev.getHDEVInfo();
                if (HDEVInfoList != null) {
                    for (ISGLtoHDEVNumberFormat HDEVInfo : HDEVInfoList) {
                        int portIDnum = HDEVInfo.getPortID();
                        String portIDString = PortUtil.getPortName(portIDnum);
                        // A port id with no name gives no usable LU key, so that path is left out.
                        if (StringUtil.isNullOrEmpty(portIDString)) {
                            continue;
                        }
                        // The key is the port name, the group number as at least two uppercase hex
                        // digits, and the LUN in decimal. For example, group 10 and LUN 3 give
                        // "<port name>/0A/3".
                        String resourceIdLU = portIDString
                                            + "/"
                                            + String.format("%02X", HDEVInfo.getGroupsNumber())
                                            + "/"
                                            + HDEVInfo.getLun();
                        MetricsDataOneResourceId metricsDataOneResourceIdLU = new MetricsDataOneResourceId(TC_NAME,
                                                                                                             "LU",
                                                                                                             resourceIdLU);
                        // The same list object given to the LDEV entry is passed to each LU entry.
                        metricsDataOneResourceIdLU.setMetricsDataList(metricsDataNameAndValueList);
                        metricsDataOneResourceIdList.add(metricsDataOneResourceIdLU);
                    }
                }
            }


            // Checked independently of the TrueCopy block, so a MULTI_TARGET_VOL LDEV can yield
            // both TrueCopy and UR entries. Unlike the TrueCopy condition, only the newer UR info
            // is tested here; the older one is tested inside.
            if (newCollectionInfo.getURPvolInfo() != null
                && groupList.contains(ExportDataExecParamInfo.MetricsGroup.UR)
                && (volAttr == VolAttributeType.UNIVERSAL_REPLICATOR_PVOL
                    || volAttr == VolAttributeType.MULTI_TARGET_VOL
                    || volAttr == VolAttributeType.CASCADE_SVOL_PVOL)) {

                IURPvolInfo newURPvolInfo = newCollectionInfo.getURPvolInfo();
                IURPvolInfo oldURPvolInfo = null;

                if (oldCollectionInfo == null) {
                    continue;
                }
                // continue ends the whole pass for this LDEV. Nothing is lost, because the journal
                // blocks below require UNIVERSAL_REPLICATOR_MJNL or UNIVERSAL_REPLICATOR_RJNL,
                // which this attribute cannot be.
                if (oldCollectionInfo.getURPvolInfo() == null) {
                    continue;
                }
                oldURPvolInfo = oldCollectionInfo.getURPvolInfo();

                urPvolDataCount++;

                IURPvolInfo diffURPvolInfo = createDiffURPvolInfo(oldURPvolInfo,
                                                                  newURPvolInfo);
                // Only the difference is passed. Every UR P-VOL metric is a per-interval rate or
                // ratio, so no absolute value from the newer sample is needed.
                URPvolMetricsData urPvolMetricsData = calculateURPvolMetrics(	diffURPvolInfo,
                                                                                intervalTimeSecond,
                                                                                HRCHURDataLengthUnit,
                                                                                HRCHURTimeUnit);
                ArrayList<MetricsDataNameAndValue> metricsDataNameAndValueList = createMetricsDataNameAndValueList(urPvolMetricsData);

                // The same difference object is added again to the per-journal total below. The
                // add helper only reads its second argument, so adding it twice does not change
                // it.
                urPvolStorageDataInfo = addURPvolInfo(urPvolStorageDataInfo,
                                                              (URPvolInfo)diffURPvolInfo);

                // The key places the journal id before the LDEV string. For example, journal 10
                // gives "0A/" followed by the getLdevIdHex6Columns value.
                MetricsDataOneResourceId metricsDataOneResourceIdLDEV = new MetricsDataOneResourceId(UR_NAME,
                                                                                                     "LDEV",
                                                                                                     String.format("%02X", journalId) + "/" + StringUtil.getLdevIdHex6Columns(ldevId));
                metricsDataOneResourceIdLDEV.setMetricsDataList(metricsDataNameAndValueList);
                metricsDataOneResourceIdList.add(metricsDataOneResourceIdLDEV);


                List<ISGLtoHDEVNumberFormat> HDEVInfoList = newTcurLdev.getHDEVInfo();
                if (HDEVInfoList != null) {
                    for (ISGLtoHDEVNumberFormat HDEVInfo : HDEVInfoList) {
                        int portIDnum = HDEVInfo.getPortID();
                        String portIDString = PortUtil.getPortName(portIDnum);
                        if (StringUtil.isNullOrEmpty(portIDString)) {
                            continue;
                        }
                        String resourceIdLU = portIDString
                                            + "/"
                                            + String.format("%02X", HDEVInfo.getGroupsNumber())
                                            + "/"
                                            + HDEVInfo.getLun();
                        MetricsDataOneResourceId metricsDataOneResourceIdLU = new MetricsDataOneResourceId(UR_NAME,
                                                                                                             "LU",
                                                                                                             resourceIdLU);
                        metricsDataOneResourceIdLU.setMetricsDataList(metricsDataNameAndValueList);
                        metricsDataOneResourceIdList.add(metricsDataOneResourceIdLU);
                    }
                }


                // Looked up by the journal id of the newer sample. The total is stored back even
                // though addURPvolInfo changes it in place, because a first-time total exists only
                // in the local variable until it is put in the map.
                URPvolInfo urPvolJnlInfo = urPvolByJournalDataInfoMap.get(Integer.valueOf(journalId));
                if (urPvolJnlInfo == null) {
                    urPvolJnlInfo = createEmptyURPvolInfo();
                }
                urPvolJnlInfo = addURPvolInfo(urPvolJnlInfo, (URPvolInfo)diffURPvolInfo);
                urPvolByJournalDataInfoMap.put(Integer.valueOf(journalId), urPvolJnlInfo);
            }


            // Master journal volumes are matched only by the exact UNIVERSAL_REPLICATOR_MJNL
            // attribute.
            if (newCollectionInfo.getURMasterJournalInfo() != null
                && groupList.contains(ExportDataExecParamInfo.MetricsGroup.UR)
                && volAttr == VolAttributeType.UNIVERSAL_REPLICATOR_MJNL) {


                IURMasterJournalInfo newURMasterJournalInfo = newCollectionInfo.getURMasterJournalInfo();
                IURMasterJournalInfo oldURMasterJournalInfo = null;

                if (oldCollectionInfo == null) {
                    continue;
                }
                // As in the UR P-VOL block, continue skips the rest of the pass, and no later
                // block can match this attribute.
                if (oldCollectionInfo.getURMasterJournalInfo() == null) {
                    continue;
                }
                oldURMasterJournalInfo = oldCollectionInfo.getURMasterJournalInfo();

                urMasterJournalDataCount++;

                IURMasterJournalInfo diffURMasterJournalInfo = createDiffURMasterJournalInfo(	oldURMasterJournalInfo,
                                                                                                newURMasterJournalInfo);
                URMasterJournalMetricsData urJournalMetricsData = calculateURMasterJournalMetrics(	diffURMasterJournalInfo,
                                                                                                    newURMasterJournalInfo,
                                                                                                    intervalTimeSecond,
                                                                                                    HRCHURDataLengthUnit,
                                                                                                    HRCHURTimeUnit);
                ArrayList<MetricsDataNameAndValue> metricsDataNameAndValueList = createMetricsDataNameAndValueList(urJournalMetricsData);

                urMasterJournalStorageDataInfo = addURMasterJournal(urMasterJournalStorageDataInfo,
                                                                    (URMasterJournalInfo)diffURMasterJournalInfo);

                // Uses the same "Journal" type and two-digit hex id as the per-journal P-VOL
                // entries emitted after the loop, so one journal id can appear in more than one
                // Journal entry.
                MetricsDataOneResourceId metricsDataOneResourceIdLDEV = new MetricsDataOneResourceId(UR_NAME,
                                                                                                     "Journal",
                                                                                                     String.format("%02X", journalId));
                metricsDataOneResourceIdLDEV.setMetricsDataList(metricsDataNameAndValueList);
                metricsDataOneResourceIdList.add(metricsDataOneResourceIdLDEV);
            }


            // Remote journal volumes are matched only by the exact UNIVERSAL_REPLICATOR_RJNL
            // attribute.
            if (newCollectionInfo.getURRemoteJournalInfo() != null
                && groupList.contains(ExportDataExecParamInfo.MetricsGroup.UR)
                && volAttr == VolAttributeType.UNIVERSAL_REPLICATOR_RJNL) {


                IURRemoteJournalInfo newURRemoteJournalInfo = newCollectionInfo.getURRemoteJournalInfo();
                IURRemoteJournalInfo oldURemoteJournalInfo = null;

                if (oldCollectionInfo == null) {
                    continue;
                }
                if (oldCollectionInfo.getURRemoteJournalInfo() == null) {
                    continue;
                }
                oldURemoteJournalInfo = oldCollectionInfo.getURRemoteJournalInfo();

                urRemoteJournalDataCount++;

                IURRemoteJournalInfo diffURRemoteJournalInfo = createDiffURRemoteJournalInfo(	oldURemoteJournalInfo,
                                                                                                newURRemoteJournalInfo);
                URRemoteJournalMetricsData urJournalMetricsData = calculateURRemoteJournalMetrics(	diffURRemoteJournalInfo,
                                                                                                    newURRemoteJournalInfo,
                                                                                                    intervalTimeSecond,
                                                                                                    HRCHURDataLengthUnit,
                                                                                                    HRCHURTimeUnit);
                ArrayList<MetricsDataNameAndValue> metricsDataNameAndValueList = createMetricsDataNameAndValueList(urJournalMetricsData);

                urRemoteJournalStorageDataInfo = addURRemoteJournal(urRemoteJournalStorageDataInfo,
                                                                    (URRemoteJournalInfo)diffURRemoteJournalInfo);

                // Keyed like the master journal entry, with the journal id as at least two
                // uppercase hex digits.
                MetricsDataOneResourceId metricsDataOneResourceIdLDEV = new MetricsDataOneResourceId(UR_NAME,
                                                                                                     "Journal",
                                                                                                     String.format("%02X", journalId));
                metricsDataOneResourceIdLDEV.setMetricsDataList(metricsDataNameAndValueList);
                metricsDataOneResourceIdList.add(metricsDataOneResourceIdLDEV);
            }

        }

        // The totals object is passed as both the difference and the newer sample. As a result,
        // the pair synchronous rate and the differential track are computed from the summed
        // absolute track counts of every counted LDEV.
        if (groupList.contains(ExportDataExecParamInfo.MetricsGroup.TrueCopy)
            && (tcPvolDataCount > 0)) {

            TCPvolMetricsData tcPvolMetricsDataForStorage = calculateTCPvolMetrics(	tcPvolStorageDataInfo,
                                                                                    tcPvolStorageDataInfo,
                                                                                    intervalTimeSecond,
                                                                                    HRCHURDataLengthUnit,
                                                                                    HRCHURTimeUnit);
            ArrayList<MetricsDataNameAndValue> metricsDataNameAndValueList = createMetricsDataNameAndValueList(tcPvolMetricsDataForStorage);

            MetricsDataOneResourceId metricsDataOneResourceStorageSystem = new MetricsDataOneResourceId(TC_NAME,
                                                                                                          "StorageSystem",
                                                                                                          "Storage System");
            metricsDataOneResourceStorageSystem.setMetricsDataList(metricsDataNameAndValueList);
            metricsDataOneResourceIdList.add(metricsDataOneResourceStorageSystem);
        }

        // Totals of every UR P-VOL difference, emitted under the same StorageSystem key that the
        // master and remote journal totals use below.
        if (groupList.contains(ExportDataExecParamInfo.MetricsGroup.UR)
            && (urPvolDataCount > 0)) {

            URPvolMetricsData urPvolMetricsDataForStorage = calculateURPvolMetrics(urPvolStorageDataInfo, intervalTimeSecond, HRCHURDataLengthUnit, HRCHURTimeUnit);
            ArrayList<MetricsDataNameAndValue> metricsDataNameAndValueList = createMetricsDataNameAndValueList(urPvolMetricsDataForStorage);

            MetricsDataOneResourceId metricsDataOneResourceStorageSystem = new MetricsDataOneResourceId(UR_NAME,
                                                                                                          "StorageSystem",
                                                                                                          "Storage System");
            metricsDataOneResourceStorageSystem.setMetricsDataList(metricsDataNameAndValueList);
            metricsDataOneResourceIdList.add(metricsDataOneResourceStorageSystem);
        }

        // HashMap iteration order is not defined, so the per-journal entries do not come out
        // sorted by journal id. The map is empty when no UR P-VOL was counted, so the loop then
        // adds nothing.
        if (groupList.contains(ExportDataExecParamInfo.MetricsGroup.UR)) {
            for (Map.Entry<Integer, URPvolInfo> urJournalCollectionDataEntry : urPvolByJournalDataInfoMap.entrySet()) {
                URPvolMetricsData urPvolMetricsDataForJournal = calculateURPvolMetrics(urJournalCollectionDataEntry.getValue(), intervalTimeSecond, HRCHURDataLengthUnit, HRCHURTimeUnit);
                ArrayList<MetricsDataNameAndValue> metricsDataNameAndValueList = createMetricsDataNameAndValueList(urPvolMetricsDataForJournal);

                MetricsDataOneResourceId metricsDataOneResourceJournal = new MetricsDataOneResourceId(UR_NAME,
                                                                                                         "Journal",
                                                                                                         String.format("%02X", urJournalCollectionDataEntry.getKey()));
                metricsDataOneResourceJournal.setMetricsDataList(metricsDataNameAndValueList);
                metricsDataOneResourceIdList.add(metricsDataOneResourceJournal);
            }
        }

        // The totals object is passed as both arguments, so the usage-rate metrics are read from
        // the totals object. addURMasterJournal does not add those fields.
        if (groupList.contains(ExportDataExecParamInfo.MetricsGroup.UR)
            && (urMasterJournalDataCount > 0)) {

            URMasterJournalMetricsData urMasterJournalMetricsDataForStorage = calculateURMasterJournalMetrics( urMasterJournalStorageDataInfo,
                                                                                                               urMasterJournalStorageDataInfo,
                                                                                                               intervalTimeSecond,
                                                                                                               HRCHURDataLengthUnit,
                                                                                                               HRCHURTimeUnit);
            ArrayList<MetricsDataNameAndValue> metricsDataNameAndValueList = createMetricsDataNameAndValueList(urMasterJournalMetricsDataForStorage);

            MetricsDataOneResourceId metricsDataOneResourceStorageSystem = new MetricsDataOneResourceId(UR_NAME,
                                                                                                          "StorageSystem",
                                                                                                          "Storage System");
            metricsDataOneResourceStorageSystem.setMetricsDataList(metricsDataNameAndValueList);
            metricsDataOneResourceIdList.add(metricsDataOneResourceStorageSystem);
        }

        // Emitted only when at least one remote journal LDEV was paired in this call.
        if (groupList.contains(ExportDataExecParamInfo.MetricsGroup.UR)
            && (urRemoteJournalDataCount > 0)) {

            URRemoteJournalMetricsData urRemoteJournalMetricsDataForStorage = calculateURRemoteJournalMetrics(urRemoteJournalStorageDataInfo,
                                                                                                              urRemoteJournalStorageDataInfo,
                                                                                                              intervalTimeSecond,
                                                                                                              HRCHURDataLengthUnit,
                                                                                                              HRCHURTimeUnit);
            ArrayList<MetricsDataNameAndValue> metricsDataNameAndValueList = createMetricsDataNameAndValueList(urRemoteJournalMetricsDataForStorage);

            MetricsDataOneResourceId metricsDataOneResourceStorageSystem = new MetricsDataOneResourceId(UR_NAME,
                                                                                                          "StorageSystem",
                                                                                                          "Storage System");
            metricsDataOneResourceStorageSystem.setMetricsDataList(metricsDataNameAndValueList);
            metricsDataOneResourceIdList.add(metricsDataOneResourceStorageSystem);
        }

        ExpLogger.debug("finish");

        // No branch reports an error through this value; LDEVs that cannot be compared are simply
        // left out of the output.
        return 0;
    }

    /**
     * Turns one TrueCopy P-VOL difference into metrics. Counts and times come from diffTCPvolInfo,
     * while the track counts come from newTCPvolInfo. The same method serves both a single LDEV
     * and the storage-wide totals.
     */
    private TCPvolMetricsData calculateTCPvolMetrics(   ITCPvolInfo diffTCPvolInfo,
                                                        ITCPvolInfo newTCPvolInfo,
                                                        long intervalTimeSecond,
                                                        long HRCHURDataLengthUnit,
                                                        long HRCHURTimeUnit) {
        TCPvolMetricsData tcPvolMetricsData = new TCPvolMetricsData();

        tcPvolMetricsData.setRIO_Error_Count(diffTCPvolInfo.getRioUckCount());
        // Uses the absolute track counts of the newer side rather than their difference, because
        // synchronisation is a state at sample time and not an amount over the interval.
        tcPvolMetricsData.setPair_Synchronous_Rate(calculatePairSynchronousRate(newTCPvolInfo.getTrkCount(), newTCPvolInfo.getDiffTrkCount()));
        tcPvolMetricsData.setDifferential_Track(newTCPvolInfo.getDiffTrkCount());
        tcPvolMetricsData.setInitial_Copy_RIOPS(calculateRowCountPerSecond(diffTCPvolInfo.getFormationCopyIOCount(), intervalTimeSecond));
        // The data amount is scaled by the data length unit, then integer-divided by 1024 before
        // the per-second step. For example, a difference of 2048 with a unit of 512 gives 1048576,
        // which becomes 1024.
        tcPvolMetricsData.setInitial_Copy_Data_Transfer_Rate(calculateRowCountPerSecond(diffTCPvolInfo.getRemoteCopyDataMultiplication().multiply(BigInteger.valueOf(HRCHURDataLengthUnit)).divide(BigInteger.valueOf(1024)), intervalTimeSecond));
        // The run time difference is scaled by the time unit before being set against the I/O
        // count of the same interval.
        tcPvolMetricsData.setInitial_Copy_Response_Time(calculateResponceTime(diffTCPvolInfo.getFormationCopyIOCount(), diffTCPvolInfo.getRemoteCopyRioRunTime().multiply(BigInteger.valueOf(HRCHURTimeUnit))));
        tcPvolMetricsData.setUpdate_Copy_RIOPS(calculateRowCountPerSecond(diffTCPvolInfo.getModifyCopyIOCount(), intervalTimeSecond));
        tcPvolMetricsData.setUpdate_Copy_Data_Transfer_Rate(calculateRowCountPerSecond(diffTCPvolInfo.getModifyCopyDataMultiplication().multiply(BigInteger.valueOf(HRCHURDataLengthUnit)).divide(BigInteger.valueOf(1024)), intervalTimeSecond));
        tcPvolMetricsData.setUpdate_Copy_Response_Time(calculateResponceTime(diffTCPvolInfo.getModifyCopyIOCount(), diffTCPvolInfo.getModifyCopyRioRunTime().multiply(BigInteger.valueOf(HRCHURTimeUnit))));
        // Initial-copy and update-copy I/O counts are added before the per-second step. For
        // example, 30 and 90 become a single count of 120.
        tcPvolMetricsData.setTotal_RIOPS(calculateRowCountPerSecond(diffTCPvolInfo.getFormationCopyIOCount() + diffTCPvolInfo.getModifyCopyIOCount(), intervalTimeSecond));

        // Write RIOPS is not computed separately; it takes the Total RIOPS value already set on
        // the object.
        tcPvolMetricsData.setWrite_RIOPS(tcPvolMetricsData.getTotal_RIOPS());

        return tcPvolMetricsData;
    }


    /**
     * All four values come from the difference. The write and initial-copy transfer rates use the
     * same scale-by-unit, divide-by-1024 steps as the TrueCopy transfer rates.
     */
    private URPvolMetricsData calculateURPvolMetrics(   IURPvolInfo diffURPvolInfo,
                                                        long intervalTimeSecond,
                                                        long HRCHURDataLengthUnit,
                                                        long HRCHURTimeUnit) {
        URPvolMetricsData urPvolMetricsData = new URPvolMetricsData();

        urPvolMetricsData.setWrite_IOPS(calculateRowCountPerSecond(diffURPvolInfo.getHostWriteRecordCount(), intervalTimeSecond));
        urPvolMetricsData.setWrite_Transfer_Rate(calculateRowCountPerSecond(diffURPvolInfo.getWriteDataMultiplication().multiply(BigInteger.valueOf(HRCHURDataLengthUnit)).divide(BigInteger.valueOf(1024)), intervalTimeSecond));
        // longValue keeps only the low 64 bits of the BigInteger, so the denominator passed to
        // calculateProbability is a long.
        urPvolMetricsData.setInitial_Copy_Hit_Rate(calculateProbability(diffURPvolInfo.getBaseReadHitRecordCount(), diffURPvolInfo.getBaseReadMultiplication().longValue()));
        urPvolMetricsData.setInitial_Copy_Transfer_Rate(calculateRowCountPerSecond(diffURPvolInfo.getBaseReadMultiplication().multiply(BigInteger.valueOf(HRCHURDataLengthUnit)).divide(BigInteger.valueOf(1024)), intervalTimeSecond));

        return urPvolMetricsData;
    }


    /**
     * Per-interval rates come from the difference. The two usage rates are taken from the newer
     * sample as they stand, without any difference.
     */
    private URMasterJournalMetricsData calculateURMasterJournalMetrics( IURMasterJournalInfo diffURMasterJournalInfo,
                                                                        IURMasterJournalInfo newURMasterJournalInfo,
                                                                        long intervalTimeSecond,
                                                                        long HRCHURDataLengthUnit,
                                                                        long HRCHURTimeUnit) {

        URMasterJournalMetricsData urMasterJournalMetricsData = new URMasterJournalMetricsData();

        urMasterJournalMetricsData.setMaster_JNL_RIOPS(calculateRowCountPerSecond(diffURMasterJournalInfo.getUrIoCount(), intervalTimeSecond));
        urMasterJournalMetricsData.setMaster_JNL_Journal_Count(calculateRowCountPerSecond(diffURMasterJournalInfo.getProcessingJncbCount(), intervalTimeSecond));
        urMasterJournalMetricsData.setMaster_JNL_Transfer_Rate(calculateRowCountPerSecond(diffURMasterJournalInfo.getUrDataMultiplication().multiply(BigInteger.valueOf(HRCHURDataLengthUnit)).divide(BigInteger.valueOf(1024)), intervalTimeSecond));
        urMasterJournalMetricsData.setMaster_JNL_RIO_Response_Time(calculateResponceTime(diffURMasterJournalInfo.getUrIoCount(), diffURMasterJournalInfo.getMcuRunTime().multiply(BigInteger.valueOf(HRCHURTimeUnit))));
        // For storage-wide totals, the caller passes the totals object as newURMasterJournalInfo,
        // so these two values are read from that object.
        urMasterJournalMetricsData.setMaster_JNL_Data_Usage_Rate(newURMasterJournalInfo.getDataFillingRate());
        urMasterJournalMetricsData.setMaster_JNL_Meta_Data_Usage_Rate(newURMasterJournalInfo.getJncbFillingRate());

        return urMasterJournalMetricsData;
    }


    /**
     * Mirrors the master journal method, but uses the RIO reply time difference for the response
     * time.
     */
    private URRemoteJournalMetricsData calculateURRemoteJournalMetrics( IURRemoteJournalInfo diffURRemoteJournalInfo,
                                                                        IURRemoteJournalInfo newURRemoteJournalInfo,
                                                                        long intervalTimeSecond,
                                                                        long HRCHURDataLengthUnit,
                                                                        long HRCHURTimeUnit) {

        URRemoteJournalMetricsData urRemoteJournalMetricsData = new URRemoteJournalMetricsData();

        urRemoteJournalMetricsData.setRemote_JNL_RIOPS(calculateRowCountPerSecond(diffURRemoteJournalInfo.getUrIoCount(), intervalTimeSecond));
        urRemoteJournalMetricsData.setRemote_JNL_Journal_Count(calculateRowCountPerSecond(diffURRemoteJournalInfo.getProcessingJncbCount(), intervalTimeSecond));
        urRemoteJournalMetricsData.setRemote_JNL_Transfer_Rate(calculateRowCountPerSecond(diffURRemoteJournalInfo.getUrDataMultiplication().multiply(BigInteger.valueOf(HRCHURDataLengthUnit)).divide(BigInteger.valueOf(1024)), intervalTimeSecond));
        urRemoteJournalMetricsData.setRemote_JNL_RIO_Response_Time(calculateResponceTime(diffURRemoteJournalInfo.getUrIoCount(), diffURRemoteJournalInfo.getRioReplyTime().multiply(BigInteger.valueOf(HRCHURTimeUnit))));
        urRemoteJournalMetricsData.setRemote_JNL_Data_Usage_Rate(newURRemoteJournalInfo.getDataFillingRate());
        urRemoteJournalMetricsData.setRemote_JNL_Meta_Data_Usage_Rate(newURRemoteJournalInfo.getJncbFillingRate());

        return urRemoteJournalMetricsData;
    }


    /**
     * Linear scan from startIndex that requires devInfoList to be in ascending LDEV-number order.
     * A startIndex at or past the end returns -1 at once.
     */
    private int searceLdevData(List<IDevInfoCU> devInfoList, int startIndex, long searchLdevId) {
        for (int i = startIndex; i < devInfoList.size(); i++) {
            IDevInfoCU devInfo = devInfoList.get(i);
            long workLdevId = devInfo.getDevInfo().getLdevNumber();

            if (workLdevId == searchLdevId) {
                return i;
            }

            // The early stop relies on the sort order. For example, searching 4 in [1, 3, 5] stops
            // at 5 and returns -1 without scanning further.
            if (workLdevId > searchLdevId) {
                return -1;
            }
        }
        return -1;
    }

    /**
     * Only the BigInteger fields are set, because the add helpers call add on them and they must
     * not be null. The other counters keep whatever the new object holds.
     */
    private TCPvolInfo createEmptyTCPvolInfo() {
        TCPvolInfo emptyTCPvolInfo = new TCPvolInfo();
        emptyTCPvolInfo.setRemoteCopyDataMultiplication(BigInteger.ZERO);
        emptyTCPvolInfo.setRemoteCopyRioRunTime(BigInteger.ZERO);
        emptyTCPvolInfo.setModifyCopyDataMultiplication(BigInteger.ZERO);
        emptyTCPvolInfo.setModifyCopyRioRunTime(BigInteger.ZERO);
        return emptyTCPvolInfo;
    }

    private URPvolInfo createEmptyURPvolInfo() {
        URPvolInfo emptyURPvolInfo = new URPvolInfo();
        emptyURPvolInfo.setWriteDataMultiplication(BigInteger.ZERO);
        emptyURPvolInfo.setBaseReadMultiplication(BigInteger.ZERO);
        return emptyURPvolInfo;
    }

    private URMasterJournalInfo createEmptyURMasterJournalInfo() {
        URMasterJournalInfo emptyURMasterJournalInfo = new URMasterJournalInfo();
        emptyURMasterJournalInfo.setUrDataMultiplication(BigInteger.ZERO);
        emptyURMasterJournalInfo.setMcuRunTime(BigInteger.ZERO);
        return emptyURMasterJournalInfo;
    }

    private URRemoteJournalInfo createEmptyURRemoteJournalInfo() {
        URRemoteJournalInfo emptyURRemoteJournalInfo = new URRemoteJournalInfo();
        emptyURRemoteJournalInfo.setUrDataMultiplication(BigInteger.ZERO);
        emptyURRemoteJournalInfo.setRioReplyTime(BigInteger.ZERO);
        return emptyURRemoteJournalInfo;
    }

    /**
     * Each field pairs the older and newer values through getDiffVal, always passing the older
     * value first.
     */
    private TCPvolInfo createDiffTCPvolInfo(ITCPvolInfo oldTCPvolInfo,
                                            ITCPvolInfo newTCPvolInfo) {
        TCPvolInfo diffTCPvolInfo = new TCPvolInfo();

        diffTCPvolInfo.setFormationCopyIOCount(getDiffVal(oldTCPvolInfo.getFormationCopyIOCount(), newTCPvolInfo.getFormationCopyIOCount()));
        diffTCPvolInfo.setModifyCopyIOCount(getDiffVal(oldTCPvolInfo.getModifyCopyIOCount(), newTCPvolInfo.getModifyCopyIOCount()));
        diffTCPvolInfo.setRemoteCopyDataMultiplication(getDiffVal(oldTCPvolInfo.getRemoteCopyDataMultiplication(), newTCPvolInfo.getRemoteCopyDataMultiplication()));
        diffTCPvolInfo.setRemoteCopyRioRunTime(getDiffVal(oldTCPvolInfo.getRemoteCopyRioRunTime(), newTCPvolInfo.getRemoteCopyRioRunTime()));
        diffTCPvolInfo.setModifyCopyDataMultiplication(getDiffVal(oldTCPvolInfo.getModifyCopyDataMultiplication(), newTCPvolInfo.getModifyCopyDataMultiplication()));
        diffTCPvolInfo.setModifyCopyRioRunTime(getDiffVal(oldTCPvolInfo.getModifyCopyRioRunTime(), newTCPvolInfo.getModifyCopyRioRunTime()));
        diffTCPvolInfo.setRioUckCount(getDiffVal(oldTCPvolInfo.getRioUckCount(), newTCPvolInfo.getRioUckCount()));
        diffTCPvolInfo.setTrkCount(getDiffVal(oldTCPvolInfo.getTrkCount(), newTCPvolInfo.getTrkCount()));
        diffTCPvolInfo.setDiffTrkCount(getDiffVal(oldTCPvolInfo.getDiffTrkCount(), newTCPvolInfo.getDiffTrkCount()));

        return diffTCPvolInfo;
    }

    private URPvolInfo createDiffURPvolInfo(IURPvolInfo oldURPvolInfo,
                                            IURPvolInfo newURPvolInfo) {
        URPvolInfo diffURPvolInfo = new URPvolInfo();

        diffURPvolInfo.setHostWriteRecordCount(getDiffVal(oldURPvolInfo.getHostWriteRecordCount(), newURPvolInfo.getHostWriteRecordCount()));
        diffURPvolInfo.setWriteDataMultiplication(getDiffVal(oldURPvolInfo.getWriteDataMultiplication(), newURPvolInfo.getWriteDataMultiplication()));
        diffURPvolInfo.setBaseReadMultiplication(getDiffVal(oldURPvolInfo.getBaseReadMultiplication(), newURPvolInfo.getBaseReadMultiplication()));
        diffURPvolInfo.setBaseReadHitRecordCount(getDiffVal(oldURPvolInfo.getBaseReadHitRecordCount(), newURPvolInfo.getBaseReadHitRecordCount()));

        return diffURPvolInfo;
    }

    private URMasterJournalInfo createDiffURMasterJournalInfo(  IURMasterJournalInfo oldURMasterJournalInfo,
                                                                IURMasterJournalInfo newURMasterJournalInfo) {
        URMasterJournalInfo diffTURMasterJournalInfo = new URMasterJournalInfo();

        diffTURMasterJournalInfo.setCashJudgmentCount(getDiffVal(oldURMasterJournalInfo.getCashJudgmentCount(), newURMasterJournalInfo.getCashJudgmentCount()));
        diffTURMasterJournalInfo.setStageCount(getDiffVal(oldURMasterJournalInfo.getStageCount(), newURMasterJournalInfo.getStageCount()));
        diffTURMasterJournalInfo.setSlotBusyCount(getDiffVal(oldURMasterJournalInfo.getSlotBusyCount(), newURMasterJournalInfo.getSlotBusyCount()));
        diffTURMasterJournalInfo.setDataFillingRate(getDiffVal(oldURMasterJournalInfo.getDataFillingRate(), newURMasterJournalInfo.getDataFillingRate()));
        diffTURMasterJournalInfo.setJncbFillingRate(getDiffVal(oldURMasterJournalInfo.getJncbFillingRate(), newURMasterJournalInfo.getJncbFillingRate()));
        diffTURMasterJournalInfo.setBaseJnlMakeStartCount(getDiffVal(oldURMasterJournalInfo.getBaseJnlMakeStartCount(), newURMasterJournalInfo.getBaseJnlMakeStartCount()));
        diffTURMasterJournalInfo.setJobSleepCount(getDiffVal(oldURMasterJournalInfo.getJobSleepCount(), newURMasterJournalInfo.getJobSleepCount()));
        diffTURMasterJournalInfo.setMovementPairCount(getDiffVal(oldURMasterJournalInfo.getMovementPairCount(), newURMasterJournalInfo.getMovementPairCount()));
        diffTURMasterJournalInfo.setProcessingJncbCount(getDiffVal(oldURMasterJournalInfo.getProcessingJncbCount(), newURMasterJournalInfo.getProcessingJncbCount()));
        diffTURMasterJournalInfo.setUrIoCount(getDiffVal(oldURMasterJournalInfo.getUrIoCount(), newURMasterJournalInfo.getUrIoCount()));
        diffTURMasterJournalInfo.setUrDataMultiplication(getDiffVal(oldURMasterJournalInfo.getUrDataMultiplication(), newURMasterJournalInfo.getUrDataMultiplication()));
        diffTURMasterJournalInfo.setMcuRunTime(getDiffVal(oldURMasterJournalInfo.getMcuRunTime(), newURMasterJournalInfo.getMcuRunTime()));

        return diffTURMasterJournalInfo;
    }

    private URRemoteJournalInfo createDiffURRemoteJournalInfo(  IURRemoteJournalInfo oldURRemoteJournalInfo,
                                                                IURRemoteJournalInfo newURRemoteJournalInfo) {
        URRemoteJournalInfo diffTURRemoteJournalInfo = new URRemoteJournalInfo();

        diffTURRemoteJournalInfo.setPostReceiptCount(getDiffVal(oldURRemoteJournalInfo.getPostReceiptCount(), newURRemoteJournalInfo.getPostReceiptCount()));
        diffTURRemoteJournalInfo.setDownPathCount(getDiffVal(oldURRemoteJournalInfo.getDownPathCount(), newURRemoteJournalInfo.getDownPathCount()));
        diffTURRemoteJournalInfo.setRioRestraintCount(getDiffVal(oldURRemoteJournalInfo.getRioRestraintCount(), newURRemoteJournalInfo.getRioRestraintCount()));
        diffTURRemoteJournalInfo.setDataFillingRate(getDiffVal(oldURRemoteJournalInfo.getDataFillingRate(), newURRemoteJournalInfo.getDataFillingRate()));
        diffTURRemoteJournalInfo.setJncbFillingRate(getDiffVal(oldURRemoteJournalInfo.getJncbFillingRate(), newURRemoteJournalInfo.getJncbFillingRate()));
        diffTURRemoteJournalInfo.setNonMjnlPostReceiptCount(getDiffVal(oldURRemoteJournalInfo.getNonMjnlPostReceiptCount(), newURRemoteJournalInfo.getNonMjnlPostReceiptCount()));
        diffTURRemoteJournalInfo.setRioUckCount(getDiffVal(oldURRemoteJournalInfo.getRioUckCount(), newURRemoteJournalInfo.getRioUckCount()));
        diffTURRemoteJournalInfo.setSegmentWaitCount(getDiffVal(oldURRemoteJournalInfo.getSegmentWaitCount(), newURRemoteJournalInfo.getSegmentWaitCount()));
        diffTURRemoteJournalInfo.setProcessingJncbCount(getDiffVal(oldURRemoteJournalInfo.getProcessingJncbCount(), newURRemoteJournalInfo.getProcessingJncbCount()));
        diffTURRemoteJournalInfo.setUrIoCount(getDiffVal(oldURRemoteJournalInfo.getUrIoCount(), newURRemoteJournalInfo.getUrIoCount()));
        diffTURRemoteJournalInfo.setUrDataMultiplication(getDiffVal(oldURRemoteJournalInfo.getUrDataMultiplication(), newURRemoteJournalInfo.getUrDataMultiplication()));
        diffTURRemoteJournalInfo.setRioReplyTime(getDiffVal(oldURRemoteJournalInfo.getRioReplyTime(), newURRemoteJournalInfo.getRioReplyTime()));

        return diffTURRemoteJournalInfo;
    }


    /**
     * Guards the ratio: a negative count on either side gives -1, and zero total tracks gives 0
     * without calling calculateProbability.
     */
    private long calculatePairSynchronousRate(long allTrkCount, long diffTrkCount) {
        if (allTrkCount < 0) {
            return -1;
        } else if (diffTrkCount < 0) {
            return -1;
        } else if (allTrkCount == 0) {
            return 0;
        } else {
            // The synchronised share is the tracks not marked as differential. For example, 1000
            // tracks with 250 differential pass 750 and 1000 to calculateProbability.
            return calculateProbability((allTrkCount - diffTrkCount), allTrkCount);
        }
    }


    /**
     * Updates baseData in place and returns the same object. Counters and times are summed from
     * the differences, but the track counts are summed from the newer sample.
     */
    private TCPvolInfo addTCPvolInfo(   TCPvolInfo baseData,
                                        TCPvolInfo diffData,
                                        TCPvolInfo newData) {
        baseData.setFormationCopyIOCount(baseData.getFormationCopyIOCount() + diffData.getFormationCopyIOCount());
        baseData.setModifyCopyIOCount(baseData.getModifyCopyIOCount() + diffData.getModifyCopyIOCount());
        baseData.setRemoteCopyDataMultiplication(baseData.getRemoteCopyDataMultiplication().add(diffData.getRemoteCopyDataMultiplication()));
        baseData.setRemoteCopyRioRunTime(baseData.getRemoteCopyRioRunTime().add(diffData.getRemoteCopyRioRunTime()));
        baseData.setModifyCopyDataMultiplication(baseData.getModifyCopyDataMultiplication().add(diffData.getModifyCopyDataMultiplication()));
        baseData.setModifyCopyRioRunTime(baseData.getModifyCopyRioRunTime().add(diffData.getModifyCopyRioRunTime()));
        baseData.setRioUckCount(baseData.getRioUckCount() + diffData.getRioUckCount());
        // Absolute track counts are summed so the storage-wide pair synchronous rate covers every
        // counted LDEV. For example, 100/10 and 300/30 give totals of 400/40.
        baseData.setTrkCount(baseData.getTrkCount() + newData.getTrkCount());
        baseData.setDiffTrkCount(baseData.getDiffTrkCount() + newData.getDiffTrkCount());

        return baseData;
    }

    /**
     * Sums the four fields that calculateURPvolMetrics reads and returns the same object, which is
     * used both for the storage total and for each per-journal total.
     */
    private URPvolInfo addURPvolInfo(   URPvolInfo base,
                                        URPvolInfo added) {
        base.setHostWriteRecordCount(base.getHostWriteRecordCount() + added.getHostWriteRecordCount());
        base.setWriteDataMultiplication(base.getWriteDataMultiplication().add(added.getWriteDataMultiplication()));
        base.setBaseReadMultiplication(base.getBaseReadMultiplication().add(added.getBaseReadMultiplication()));
        base.setBaseReadHitRecordCount(base.getBaseReadHitRecordCount() + added.getBaseReadHitRecordCount());
        return base;
    }

    /**
     * Sums only the four fields used for the rate and response-time metrics, updating base in
     * place.
     */
    private URMasterJournalInfo addURMasterJournal( URMasterJournalInfo base,
                                                    URMasterJournalInfo added) {
        base.setProcessingJncbCount(base.getProcessingJncbCount() + added.getProcessingJncbCount());
        base.setUrIoCount(base.getUrIoCount() + added.getUrIoCount());
        base.setUrDataMultiplication(base.getUrDataMultiplication().add(added.getUrDataMultiplication()));
        base.setMcuRunTime(base.getMcuRunTime().add(added.getMcuRunTime()));
        return base;
    }

    /**
     * Sums the remote journal counterparts of the fields summed for the master journal, updating
     * base in place.
     */
    private URRemoteJournalInfo addURRemoteJournal( URRemoteJournalInfo base,
                                                    URRemoteJournalInfo added) {
        base.setProcessingJncbCount(base.getProcessingJncbCount() + added.getProcessingJncbCount());
        base.setUrIoCount(base.getUrIoCount() + added.getUrIoCount());
        base.setUrDataMultiplication(base.getUrDataMultiplication().add(added.getUrDataMultiplication()));
        base.setRioReplyTime(base.getRioReplyTime().add(added.getRioReplyTime()));
        return base;
    }

}
