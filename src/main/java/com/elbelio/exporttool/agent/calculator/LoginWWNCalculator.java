/*
 * Turns two successive snapshots of SPM performance data into per-login-WWN rate metrics and
 * appends them to the caller's list. calculate validates both snapshots, buckets performance
 * entries by port and hands them to createPortPerformanceData, which diffs old and new cumulative
 * counters per port and WWN and emits one "Port" resource per WWN. When group settings exist,
 * calculateSPMGroupInfo re-buckets the same entries by WWN table index, sums each WWN's diffs
 * across ports and emits group resources. Both paths share createDiffWWNPerformanceInfoList and
 * calculateMetricsData, which turns a diff into IOPS, transfer rate and a scaled response time
 * over the interval.
 */
package com.elbelio.exporttool.agent.calculator;

import com.elbelio.exporttool.agent.data.group.v1.LoginWWNMetricsData;
import com.elbelio.exporttool.agent.data.metrics.MetricsDataNameAndValue;
import com.elbelio.exporttool.agent.data.metrics.MetricsDataOneResourceId;
import com.elbelio.exporttool.agent.executer.param.ExportDataExecParamInfo;
import com.elbelio.exporttool.logger.ExpLogger;
import com.elbelio.exporttool.product.ProductMessageManager;
import com.elbelio.exporttool.transport.PlotData;
import com.elbelio.exporttool.transport.data.impl.v1.spminfofc.WWNPerformanceInfo;
import com.elbelio.exporttool.transport.data.spminfofc.IGroupInfo;
import com.elbelio.exporttool.transport.data.spminfofc.IPort;
import com.elbelio.exporttool.transport.data.spminfofc.ISPMInfoFC;
import com.elbelio.exporttool.transport.data.spminfofc.ISPMSettingInfo;
import com.elbelio.exporttool.transport.data.spminfofc.IWWNInfo;
import com.elbelio.exporttool.transport.data.spminfofc.IWWNPerformanceInfo;
import com.elbelio.exporttool.util.PortUtil;
import com.elbelio.exporttool.util.StringUtil;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Singleton calculator; its methods keep their working data in locals and parameters, so the one
 * shared instance can serve repeated calls.
 */
public class LoginWWNCalculator extends CommonCalculator {

    /**
     * Singleton Instance
     */
    private static LoginWWNCalculator singleton = new LoginWWNCalculator();

    public static LoginWWNCalculator getInstance() {
        return singleton;
    }

    /**
     * Resolved once when the class loads; it is prefixed to "Group" to form the category of every
     * group resource.
     */
    private final static String SPM_NAME = ProductMessageManager.getInstance().getMessage("DIR_NAME_SPM");

    /**
     * Private so that the static instance is the only one.
     */
    private LoginWWNCalculator() {
    };

    /**
     * Returns 0 on every path; the real output is the MetricsDataOneResourceId entries appended to
     * metricsDataOneResourceIdList, port entries first and then group entries.
     */
    public int calculate(int plotNo, PlotData oldPlotData, PlotData newPlotData,
            ArrayList<MetricsDataOneResourceId> metricsDataOneResourceIdList,
            List<ExportDataExecParamInfo.MetricsGroup> groupList, long intervalTimeSecond, long intervalTimeMICHigh) {

        ExpLogger.debug("start");

        // Both snapshots are required because every metric is a difference between old and new
        // cumulative counters.
        if (newPlotData == null || newPlotData.getSpmInfoFCData() == null
                || oldPlotData == null || oldPlotData.getSpmInfoFCData() == null) {
            ExpLogger.debug("finish");
            return 0;
        }

        ISPMInfoFC newspmInfo = newPlotData.getSpmInfoFCData();
        ISPMInfoFC oldspmInfo = oldPlotData.getSpmInfoFCData();

        // ***************************************************************
        // Step1 : ポートが一個もないとき
        // ***************************************************************
        if (((newspmInfo.getInitiatorPortList() == null) || newspmInfo.getInitiatorPortList()
                .isEmpty())
                && ((newspmInfo.getTargetPortList() == null) || newspmInfo.getTargetPortList()
                        .isEmpty())) {
            // Only the new snapshot's port lists are checked here; a port missing from the old
            // snapshot is skipped later in createPortPerformanceData instead.
            ExpLogger.debug("finish");
            return 0;
        }

        // ***************************************************************
        // Step2 : Performance Info が取得できないとき
        // ***************************************************************
        if (((newspmInfo.getWWNPerformanceInfoList() == null) || newspmInfo
                .getWWNPerformanceInfoList()
                .isEmpty())) {
            ExpLogger.debug("finish");
            return 0;
        }

        // ***************************************************************
        // Step3 : WWN Info が取得できないとき
        // ***************************************************************
        // NewPlotData
        if ((newspmInfo.getSPMSettingInfo() == null)
                || (newspmInfo.getSPMSettingInfo().getWWNInfoList() == null)
                || (newspmInfo.getSPMSettingInfo().getWWNInfoList().isEmpty())) {
            ExpLogger.debug("finish");
            return 0;
        }

        // OldPlotData
        if (((oldspmInfo.getWWNPerformanceInfoList() == null) || oldspmInfo
                .getWWNPerformanceInfoList()
                .isEmpty())) {
            ExpLogger.debug("finish");
            return 0;
        }

        if ((oldspmInfo.getSPMSettingInfo() == null)
                || (oldspmInfo.getSPMSettingInfo().getWWNInfoList() == null)
                || (oldspmInfo.getSPMSettingInfo().getWWNInfoList().isEmpty())) {
            ExpLogger.debug("finish");
            return 0;
        }

        List<IPort> newTargetPorts = newspmInfo.getTargetPortList();
        List<IPort> newInitiatorPorts = newspmInfo.getInitiatorPortList();

        List<IWWNPerformanceInfo> newWWNPerformanceData = newspmInfo.getWWNPerformanceInfoList();
        List<IWWNPerformanceInfo> oldWWNPerformanceData = oldspmInfo.getWWNPerformanceInfoList();

        // Buckets old entries by port number so that one port's WWN entries are diffed together,
        // e.g. entries (port 1, index 5), (port 1, index 7) and (port 2, index 5) give port 1 with
        // two entries and port 2 with one.
        HashMap<Integer, List<IWWNPerformanceInfo>> oldPerfomanceMap = new HashMap<Integer, List<IWWNPerformanceInfo>>();
        for (IWWNPerformanceInfo info : oldWWNPerformanceData) {
            List<IWWNPerformanceInfo> infoList = oldPerfomanceMap.get(info.getPortNumber());
            if (infoList == null) {
                infoList = new ArrayList<IWWNPerformanceInfo>();
            }
            infoList.add(info);
            oldPerfomanceMap.put(info.getPortNumber(), infoList);
        }

        // Same port bucketing for the new snapshot; a port absent from either map produces no
        // output.
        HashMap<Integer, List<IWWNPerformanceInfo>> newPerfomanceMap = new HashMap<Integer, List<IWWNPerformanceInfo>>();
        for (IWWNPerformanceInfo info : newWWNPerformanceData) {
            List<IWWNPerformanceInfo> infoList = newPerfomanceMap.get(info.getPortNumber());
            if (infoList == null) {
                infoList = new ArrayList<IWWNPerformanceInfo>();
            }
            infoList.add(info);
            newPerfomanceMap.put(info.getPortNumber(), infoList);
        }

        ISPMSettingInfo newSpmSettingInfo = newspmInfo.getSPMSettingInfo();
        List<IWWNInfo> newWWNInfoList = newSpmSettingInfo.getWWNInfoList();
        // Keyed through the WWNIndex getter; performance entries refer to these settings through
        // their SMWWNTableIndex, which is how WWN and nickname are attached to each diff.
        Map<Integer, IWWNInfo> newWWNInfoMap = toMap(newWWNInfoList, "WWNIndex");

        // A set is used so that a port listed as both target and initiator is reported only once.
        // Step1 lets one of the two lists be null; a null list adds no port.
        Set<Integer> portNumList = new HashSet<Integer>();
        for (IPort port : (newTargetPorts != null) ? newTargetPorts : new ArrayList<IPort>()) {
            portNumList.add(port.getPortNumber());
        }
        for (IPort port : (newInitiatorPorts != null) ? newInitiatorPorts : new ArrayList<IPort>()) {
            portNumList.add(port.getPortNumber());
        }

        // ************
        // * Port算出 *
        // ************
        createPortPerformanceData(portNumList,
                newPerfomanceMap,
                oldPerfomanceMap,
                newWWNInfoMap,
                metricsDataOneResourceIdList,
                intervalTimeSecond);

        // *******************
        // * Group算出 *
        // *******************
        if ((newspmInfo.getSPMSettingInfo().getGroupInfoList() == null)
                || (newspmInfo.getSPMSettingInfo().getGroupInfoList().isEmpty())) {
            // Port metrics are already appended at this point, so a missing group list only
            // suppresses group output.
            ExpLogger.debug("finish");
            return 0;
        }

        // Receives the flat lists rather than the port maps because group output is re-bucketed by
        // WWN table index, gathering one WWN's entries from all ports.
        calculateSPMGroupInfo(newSpmSettingInfo,
                newWWNInfoList,
                oldWWNPerformanceData,
                newWWNPerformanceData,
                metricsDataOneResourceIdList,
                intervalTimeSecond);

        ExpLogger.debug("finish");
        return 0;
    }

    /**
     * For each WWN in the new settings that has entries in both snapshots, diffs them per port,
     * sums those diffs into one entry and appends a resource "groupName/WWN<nickName>" when its
     * group index has a group definition; WWNs missing from either snapshot, or in an undefined
     * group, produce nothing.
     */
    protected void calculateSPMGroupInfo(ISPMSettingInfo newSpmSettingInfo,
            List<IWWNInfo> newWWNInfoList,
            List<IWWNPerformanceInfo> oldWWNPerformanceData,
            List<IWWNPerformanceInfo> newWWNPerformanceData,
            ArrayList<MetricsDataOneResourceId> metricsDataOneResourceIdList,
            long intervalTimeSecond) {
        List<IGroupInfo> newGroups = newSpmSettingInfo.getGroupInfoList();
        // A later group with the same groupIndex overwrites an earlier one in this map.
        Map<Integer, IGroupInfo> newGroupMap = toMap(newGroups, "groupIndex");

        // Buckets WWN settings by group index so that each group's members are visited together in
        // the loop below.
        HashMap<Integer, List<IWWNInfo>> newGroupIndexMap = new HashMap<Integer, List<IWWNInfo>>();
        for (IWWNInfo wwnInfo : newWWNInfoList) {
            List<IWWNInfo> wwnInfos = newGroupIndexMap.get(wwnInfo.getGroupIndex());
            if (wwnInfos == null) {
                wwnInfos = new ArrayList<IWWNInfo>();
            }
            wwnInfos.add(wwnInfo);
            newGroupIndexMap.put(wwnInfo.getGroupIndex(), wwnInfos);
        }

        // Keyed by SMWWNTableIndex, the value that matches IWWNInfo.getWWNIndex, so one WWN's
        // entries from every port land in one list.
        HashMap<Integer, List<IWWNPerformanceInfo>> newPerfomanceMap = new HashMap<Integer, List<IWWNPerformanceInfo>>();
        for (IWWNPerformanceInfo info : newWWNPerformanceData) {
            List<IWWNPerformanceInfo> infoList = newPerfomanceMap.get(info.getSMWWNTableIndex());
            if (infoList == null) {
                infoList = new ArrayList<IWWNPerformanceInfo>();
            }
            infoList.add(info);
            newPerfomanceMap.put(info.getSMWWNTableIndex(), infoList);
        }

        HashMap<Integer, List<IWWNPerformanceInfo>> oldPerfomanceMap = new HashMap<Integer, List<IWWNPerformanceInfo>>();
        for (IWWNPerformanceInfo info : oldWWNPerformanceData) {
            List<IWWNPerformanceInfo> infoList = oldPerfomanceMap.get(info.getSMWWNTableIndex());
            if (infoList == null) {
                infoList = new ArrayList<IWWNPerformanceInfo>();
            }
            infoList.add(info);
            oldPerfomanceMap.put(info.getSMWWNTableIndex(), infoList);
        }

        for (int groupIndex : newGroupIndexMap.keySet()) {

            List<IWWNInfo> newWWNs = newGroupIndexMap.get(groupIndex);

            // Reassigned for each WWN, so each emitted resource carries one WWN's totals, not the
            // whole group's.
            IWWNPerformanceInfo diffWWNPerfomanceInfo = null;

            for (IWWNInfo wwn : newWWNs) {

                // Both lookups use the WWN's own index; when either snapshot lacks it the WWN is
                // skipped by the continue below.
                List<IWWNPerformanceInfo> oldList = oldPerfomanceMap.get(wwn.getWWNIndex());
                List<IWWNPerformanceInfo> newList = newPerfomanceMap.get(wwn.getWWNIndex());

                List<IWWNPerformanceInfo> diffWWNPerformanceInfoList;

                if ((newList != null) && (oldList != null)) {
                    // All entries here share one table index, so the diff list holds one entry per
                    // port, keyed by "port:index".
                    diffWWNPerformanceInfoList = createDiffWWNPerformanceInfoList(oldList,
                            newList);
                } else {
                    continue;
                }

                // Collapses the per-port diffs into one entry, e.g. IOPS diffs of 30 on port 1 and
                // 20 on port 2 give 50.
                diffWWNPerfomanceInfo = createSumWWNPerformanceInfoV1(diffWWNPerformanceInfoList);

                // Looked up per WWN; a WWN whose group index has no group definition emits
                // nothing.
                IGroupInfo newGroupInfo = newGroupMap.get(groupIndex);
                if (newGroupInfo != null) {
                    String groupName = newGroupInfo.getGroupName();
                    String wwnName = wwn.getWWN() + "<" + wwn.getNickName() + ">";
                    String resourceId = groupName + "/" + wwnName;

                    MetricsDataOneResourceId metricsDataOneResourceIdGroup = new MetricsDataOneResourceId(
                            "LoginWWN",
                            SPM_NAME + "Group",
                            resourceId);

                    ArrayList<MetricsDataNameAndValue> metricsDataGroupList = createMetricsDataNameAndValueList(calculateMetricsData(
                            diffWWNPerfomanceInfo, intervalTimeSecond));
                    metricsDataOneResourceIdGroup.getMetricsDataList().addAll(
                            metricsDataGroupList);

                    metricsDataOneResourceIdList.add(metricsDataOneResourceIdGroup);
                }
            }
        }
    }

    /**
     * コレクションをマップ形式に変換します。
     * 
     * @param c コレクション
     * @param field マッピングのキーとして使用するフィールド
     * @return マップ
     */
    public static <K, V> Map<K, V> toMap(Collection<V> c, String field) {
        // Reads each key through the JavaBeans getter for field, so field must name a readable
        // property of the element's runtime class, e.g. "WWNIndex" reads getWWNIndex. A null
        // collection gives an empty map and a repeated key keeps the last element. On the first
        // reflection failure the stack trace is logged and the map built so far is returned,
        // dropping the remaining elements.
        Map<K, V> m = new HashMap<>();
        if (c == null) {
            return m;
        }
        for (V v : c) {
            try {
                PropertyDescriptor pd = new PropertyDescriptor(field, v.getClass());
                @SuppressWarnings("unchecked")
                K k = (K)pd.getReadMethod().invoke(v, (Object[])null);
                m.put(k, v);
            } catch (IllegalAccessException
            | IllegalArgumentException
            | IntrospectionException
            | InvocationTargetException e) {
                ExpLogger.outputStackTraceLog(e);
                return m;
            }
        }
        return m;
    }

    /**
     * Sums the IOPS, transfer and response-time counters over the list; port number and table
     * index are taken from the last element, so the port number is only meaningful when all
     * elements share it.
     */
    private IWWNPerformanceInfo createSumWWNPerformanceInfoV1(List<IWWNPerformanceInfo> newWWNinfos) {
        WWNPerformanceInfo newSumWWNInfo = new WWNPerformanceInfo();

        // Seeded with BigInteger.ZERO because the loop accumulates with add, which needs a
        // non-null starting value.
        newSumWWNInfo.setResponseTimeCumulativeValue(BigInteger.ZERO);
        for (IWWNPerformanceInfo info : newWWNinfos) {
            newSumWWNInfo.setPortNumber(info.getPortNumber());
            newSumWWNInfo.setSMWWNTableIndex(info.getSMWWNTableIndex());
            newSumWWNInfo.setIOPSCumulativeValue(newSumWWNInfo.getIOPSCumulativeValue() + info
                    .getIOPSCumulativeValue());
            newSumWWNInfo.setTransferCumulativeValue(newSumWWNInfo.getTransferCumulativeValue()
                    + info.getTransferCumulativeValue());
            newSumWWNInfo.setResponseTimeCumulativeValue(newSumWWNInfo
                    .getResponseTimeCumulativeValue().add(
                            info.getResponseTimeCumulativeValue()));
        }
        return newSumWWNInfo;
    }

    /**
     * The result takes its port and table index from the old entry; each counter is handed to
     * getDiffVal in (old, new) order.
     */
    private IWWNPerformanceInfo createDiffWWNPerformanceInfoV1(IWWNPerformanceInfo oldWWNinfo,
            IWWNPerformanceInfo newWWNinfo) {
        WWNPerformanceInfo diffPerformanceInfo = new WWNPerformanceInfo();

        diffPerformanceInfo.setSMWWNTableIndex(oldWWNinfo.getSMWWNTableIndex());
        diffPerformanceInfo.setPortNumber(oldWWNinfo.getPortNumber());

        diffPerformanceInfo.setResponseTimeCumulativeValue(BigInteger.ZERO);
        diffPerformanceInfo.setIOPSCumulativeValue(getDiffVal(oldWWNinfo.getIOPSCumulativeValue(),
                newWWNinfo.getIOPSCumulativeValue()));
        diffPerformanceInfo.setTransferCumulativeValue(getDiffVal(
                oldWWNinfo.getTransferCumulativeValue(), newWWNinfo.getTransferCumulativeValue()));
        diffPerformanceInfo.setResponseTimeCumulativeValue(getDiffVal(
                oldWWNinfo.getResponseTimeCumulativeValue(),
                newWWNinfo.getResponseTimeCumulativeValue()));

        return diffPerformanceInfo;
    }

    /**
     * IOPS and transfer rate are per-second values over intervalTimeSecond; response time is
     * derived from both the IOPS diff and the response-time diff.
     */
    private LoginWWNMetricsData calculateMetricsData(IWWNPerformanceInfo diffPerfomanceInfo,
            long intervalTimeSecond) {
        LoginWWNMetricsData metricsData = new LoginWWNMetricsData();

        metricsData.setTotal_IOPS(calculateRowCountPerSecond(
                diffPerfomanceInfo.getIOPSCumulativeValue(), intervalTimeSecond));
        metricsData.setTotal_Transfer_Rate(calculateTransferRate(
                diffPerfomanceInfo.getTransferCumulativeValue(), intervalTimeSecond));
        BigInteger responseTime = BigInteger.valueOf(calculateResponceTime(
                diffPerfomanceInfo.getIOPSCumulativeValue(),
                diffPerfomanceInfo.getResponseTimeCumulativeValue()));
        // Non-negative response times are scaled to 96 percent with truncating integer division,
        // e.g. 250 becomes 240 and 1 becomes 0; negative values pass through unchanged.
        if (responseTime.compareTo(BigInteger.ZERO) >= 0) {
            responseTime = responseTime.multiply(BigInteger.valueOf(96L)).divide(
                    BigInteger.valueOf(100L));
        }
        metricsData.setTotal_Response_Time(responseTime);

        return metricsData;
    }

    // [4.] Port算出
    protected void createPortPerformanceData(Set<Integer> newPortList,
            Map<Integer, List<IWWNPerformanceInfo>> newWwnInfoMap,
            Map<Integer, List<IWWNPerformanceInfo>> oldWwnInfoMap, final Map<Integer, IWWNInfo> newWWNMap,
            ArrayList<MetricsDataOneResourceId> metricsDataOneResourceIdList,
            long intervalTimeSecond) {

        // Collected locally and appended in one step at the end, so the caller's list grows only
        // after every port has been processed.
        List<MetricsDataOneResourceId> returnValue = new ArrayList<MetricsDataOneResourceId>();

        // Iteration follows HashSet order, so ports are not emitted in numeric order; only the
        // WWNs within one port are sorted.
        for (Integer portNumber : newPortList) {

            List<IWWNPerformanceInfo> newPerformanceList = newWwnInfoMap.get(portNumber);
            List<IWWNPerformanceInfo> oldPerformanceList = oldWwnInfoMap.get(portNumber);

            if ((newPerformanceList == null) || (oldPerformanceList == null)) {
                // 新旧どちらかの情報が取得できなければスキップ
                continue;
            }

            // [4-1.] 新旧の差分を求める
            List<IWWNPerformanceInfo> diffPerformanceList = createDiffWWNPerformanceInfoList(
                    oldPerformanceList, newPerformanceList);

            // 出力用に、次のキー(portName + '/' + WWN<nickname>)の形に合成します。
            String portName = PortUtil.getPortName(portNumber);
            if (StringUtil.isNullOrEmpty(portName)) {
                // ポート名が取得できなければスキップ
                continue;
            }

            // ポート番号、WWN名の昇順にソートする
            Collections.sort(diffPerformanceList, new Comparator<IWWNPerformanceInfo>() {
                @Override
                public int compare(IWWNPerformanceInfo o1, IWWNPerformanceInfo o2) {
                    // Every entry here came from one port's bucket, so this difference is 0 and
                    // ordering falls to the "WWN<nickName>" string; an entry whose index has no
                    // WWN setting compares as an empty string and sorts first.
                    int port = o1.getPortNumber() - o2.getPortNumber();
                    if (port == 0) {
                        IWWNInfo wwnInfo = newWWNMap.get(o1.getSMWWNTableIndex());
                        String o1WwnName = "";
                        if (wwnInfo != null) {
                            o1WwnName = wwnInfo.getWWN() + "<" + wwnInfo.getNickName() + ">";
                        }
                        wwnInfo = newWWNMap.get(o2.getSMWWNTableIndex());
                        String o2WwnName = "";
                        if (wwnInfo != null) {
                            o2WwnName = wwnInfo.getWWN() + "<" + wwnInfo.getNickName() + ">";
                        }
                        return o1WwnName.compareTo(o2WwnName);
                    } else {
                        return port;
                    }
                }
            });

            for (IWWNPerformanceInfo info : diffPerformanceList) {
                // Entries whose table index has no WWN setting in the new snapshot are dropped,
                // since no resource name can be built for them.
                IWWNInfo wwnInfo = newWWNMap.get(info.getSMWWNTableIndex());
                String wwnName = "";
                if (wwnInfo != null) {
                    wwnName = wwnInfo.getWWN() + "<" + wwnInfo.getNickName() + ">";
                } else {
                    continue;
                }
                // Resource ids take the form "portName/WWN<nickName>", matching the group path's
                // "groupName/WWN<nickName>".
                String resourceId = portName + "/" + wwnName;

                MetricsDataOneResourceId metricsDataOneResourceIdPort = new MetricsDataOneResourceId(
                        "LoginWWN", "Port",
                        resourceId);

                ArrayList<MetricsDataNameAndValue> metricsDataPortList = createMetricsDataNameAndValueList(calculateMetricsData(
                        info, intervalTimeSecond));
                // Replaces the metrics list of the fresh resource outright, whereas the group path
                // appends to the existing list.
                metricsDataOneResourceIdPort.setMetricsDataList(metricsDataPortList);

                returnValue.add(metricsDataOneResourceIdPort);

            }
        }
        metricsDataOneResourceIdList.addAll(returnValue);
    }

    /**
     * Transfer Rateを算出して返します。
     * 
     * @param count 転送量の差分
     * @param intervalTime 間隔（秒）
     * @return Transfer Rate、算出できない場合は-1
     */
    protected long calculateTransferRate(long count, long intervalTime) {
        // A non-positive count yields -1 rather than a rate.
        if (count <= 0L) {
            return -1L;
        }
        // A non-positive interval also yields -1, which also keeps the division below from
        // dividing by zero.
        if (intervalTime <= 0L) {
            return -1L;
        }
        // The per-second count is truncated before scaling: count 1000 over 60 seconds gives
        // 1000/60 = 16, 16*512 = 8192, 8192/1024 = 8.
        long ret = ((count / intervalTime * 512L) / 1024L);
        // A positive count that truncates to 0, e.g. 10 over 60 seconds, is reported as 1 so that
        // real activity never shows as zero.
        if ((count > 0L) && (ret == 0L)) {
            ret = 1L;
        }
        return ret;
    }

    /**
     * 旧WWNPerformanceInfo情報Listと新WWNPerformanceInfo情報Listから差分を取った
     * DiffWWNPerformanceInfo情報Listを返します。
     * 
     * @param oldList 旧WWNPerformanceInfo情報リスト
     * @param newList 新WWNPerformanceInfo情報リスト
     * @return 差分のDiffWWNPerformanceInfo情報リスト
     */
    protected List<IWWNPerformanceInfo> createDiffWWNPerformanceInfoList(
            List<IWWNPerformanceInfo> oldList, List<IWWNPerformanceInfo> newList) {

        // Pairs old and new entries by a "port:index" string key, so a repeated pair within one
        // list keeps only its last entry. The key union lets an entry present on only one side
        // still be diffed against a placeholder. The result follows HashSet order, which is why
        // createPortPerformanceData sorts it.
        List<IWWNPerformanceInfo> diffList = new ArrayList<IWWNPerformanceInfo>();
        Map<String, IWWNPerformanceInfo> oldMap = new HashMap<String, IWWNPerformanceInfo>();
        Map<String, IWWNPerformanceInfo> newMap = new HashMap<String, IWWNPerformanceInfo>();
        // まずポート番号とWWNごとにマップ化する
        for (IWWNPerformanceInfo info : oldList) {
            String key = info.getPortNumber() + ":" + info.getSMWWNTableIndex();
            oldMap.put(key, info);
        }
        for (IWWNPerformanceInfo info : newList) {
            String key = info.getPortNumber() + ":" + info.getSMWWNTableIndex();
            newMap.put(key, info);
        }
        Set<String> wwnKeySet = new HashSet<String>();
        wwnKeySet.addAll(oldMap.keySet());
        wwnKeySet.addAll(newMap.keySet());

        for (String key : wwnKeySet) {
            IWWNPerformanceInfo oldPerformance = oldMap.get(key);
            IWWNPerformanceInfo newPerformance = newMap.get(key);

            if ((oldPerformance == null) && (newPerformance == null)) {
                continue;
            }
            // 値を出力する場合、newとoldの両方のキーがあって差分をとる
            // どちらかの値がない場合は0とする
            if (oldPerformance == null) {
                // Placeholder for an entry that appears only in the new snapshot; it copies the
                // new entry's port and index, and its response time is set explicitly so the
                // BigInteger counter is not left unset.
                WWNPerformanceInfo tmpPerformance = new WWNPerformanceInfo();

                // Responseの初期化
                tmpPerformance.setResponseTimeCumulativeValue(BigInteger.ZERO);
                tmpPerformance.setPortNumber(newPerformance.getPortNumber());
                tmpPerformance.setSMWWNTableIndex(newPerformance.getSMWWNTableIndex());

                oldPerformance = tmpPerformance;
            }

            if (newPerformance == null) {
                // Mirror case for an entry that appears only in the old snapshot, copying the old
                // entry's port and index.
                WWNPerformanceInfo tmpPerformance = new WWNPerformanceInfo();

                // Responseの初期化
                tmpPerformance.setResponseTimeCumulativeValue(BigInteger.ZERO);
                tmpPerformance.setPortNumber(oldPerformance.getPortNumber());
                tmpPerformance.setSMWWNTableIndex(oldPerformance.getSMWWNTableIndex());

                newPerformance = tmpPerformance;
            }

            // Arguments go in (old, new) order, as createDiffWWNPerformanceInfoV1 expects.
            diffList.add(createDiffWWNPerformanceInfoV1(oldPerformance, newPerformance));
        }
        return diffList;
    }

}
