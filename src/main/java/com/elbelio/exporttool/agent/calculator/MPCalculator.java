/*
 * Turns one processor's sampled plot data into MP metric rows and appends them to a list the
 * caller owns. calculate runs two passes in a fixed order. The working pass pairs each MP in the
 * new sample with the same MP in the old sample, diffs their counters, and divides each busy-time
 * delta by the measuring-time delta, capping each result at 100. The ranking pass reads only the
 * new sample's owner work info and emits one utilization row per device, at most 20 per ownership
 * kind for each MP. Every row is keyed by an MP unit ID from MPUtil, and ranking rows also carry a
 * port-type name and a device label.
 */
package com.elbelio.exporttool.agent.calculator;

import com.elbelio.exporttool.agent.data.group.v1.MPMetricsData;
import com.elbelio.exporttool.agent.data.group.v1.MPMetricsDataExGTop20;
import com.elbelio.exporttool.agent.data.group.v1.MPMetricsDataJNLGTop20;
import com.elbelio.exporttool.agent.data.group.v1.MPMetricsDataLDEVTop20;
import com.elbelio.exporttool.agent.data.metrics.MetricsDataNameAndValue;
import com.elbelio.exporttool.agent.data.metrics.MetricsDataOneResourceId;
import com.elbelio.exporttool.agent.executer.param.ExportDataExecParamInfo;
import com.elbelio.exporttool.logger.ExpLogger;
import com.elbelio.exporttool.transport.PlotData;
import com.elbelio.exporttool.transport.data.impl.v1.processorinfo.MPWorkInfoV1;
import com.elbelio.exporttool.transport.data.processorinfo.IDeviceInfo;
import com.elbelio.exporttool.transport.data.processorinfo.IMPWorkInfo;
import com.elbelio.exporttool.transport.data.processorinfo.IOwnerWorkInfo;
import com.elbelio.exporttool.transport.data.processorinfo.IProcessorInfo;
import com.elbelio.exporttool.util.MPUtil;
import com.elbelio.exporttool.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * MPの計算クラス
 *
 */
public class MPCalculator extends CommonCalculator {

    /**
     * Created eagerly when the class loads. Because the constructor is private, getInstance always
     * hands out this one shared instance, and it holds no per-call state.
     */
    private static MPCalculator singleton = new MPCalculator();

    /**
     * 単一インスタンスを取得する
     * @return 単一インスタンス
     */
    public static MPCalculator getInstance() {
        return singleton;
    }

    /**
     * コンストラクタ
     */
    private MPCalculator() {
    }

    /**
     * Working-data rows are appended before ranking rows, so that order is what the caller sees in
     * the list. Either pass adds nothing when its inputs are null or empty. The result is always
     * 0.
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

        // MP作業情報計算処理
        calculateMPWorkingData(oldPlotData, newPlotData, metricsDataOneResourceIdList);

        // MPランキング計算処理
        calculateMPRankingData(newPlotData, metricsDataOneResourceIdList);

        ExpLogger.debug("finish");
        return 0;
    }


    /**
     * MP作業情報メトリクス値計算処理
     *  ※ 第1引数 … 自プロセッサの前回情報
     *  ※ 第2引数 … 前回格納した自プロセッサの情報
     *
     * @param oldPlotData 前回の自プロセッサの情報
     * @param newPlotData 前回格納した自プロセッサの情報
     */
    protected void calculateMPWorkingData(PlotData oldPlotData, PlotData newPlotData, ArrayList<MetricsDataOneResourceId> metricsDataOneResourceIdList) {

        // A diff needs both a previous and a current sample, so a missing side produces no working
        // rows rather than an error.
        if (oldPlotData == null || oldPlotData.getProcessorInfoData() == null){
            return;
        }

        if (newPlotData == null || newPlotData.getProcessorInfoData() == null){
            return;
        }

        IProcessorInfo oldProcessorInfo = oldPlotData.getProcessorInfoData();
        IProcessorInfo newProcessorInfo = newPlotData.getProcessorInfoData();

        if (oldProcessorInfo.getMPWorkInfoList() == null || oldProcessorInfo.getMPWorkInfoList().isEmpty()) {
            return;
        }

        if (newProcessorInfo.getMPWorkInfoList() == null || newProcessorInfo.getMPWorkInfoList().isEmpty()) {
            return;
        }

        List<IMPWorkInfo> oldMpworkList = oldProcessorInfo.getMPWorkInfoList();
        List<IMPWorkInfo> newMpWorkList = newProcessorInfo.getMPWorkInfoList();
        IMPWorkInfo oldMpWorkInfo;
        // This cursor into the old list only moves forward. It relies on both lists being in
        // ascending MP-number order, so each lookup resumes just after the previous match.
        int oldMpWorkInfoIndex = 0;
        int foundOldMpIndex;

        for (IMPWorkInfo newMpWorkInfo : newMpWorkList) { 

            int mpNumber = newMpWorkInfo.getMPNumber();
            oldMpWorkInfo = null;
            // Example: old MPs are [0,1,3] and new MPs are [0,2,3]. MP 0 is found at index 0 and
            // the cursor becomes 1. For MP 2 the search passes 1 and stops at 3 because 3 > 2, so
            // it returns -1, MP 2 is skipped, and the cursor stays at 1. MP 3 is then found at
            // index 2.
            foundOldMpIndex = searchMpWorkData(oldMpworkList, oldMpWorkInfoIndex, mpNumber);
            if (foundOldMpIndex >= 0) {
                oldMpWorkInfo = oldMpworkList.get(foundOldMpIndex);
                // Moving past the match stops a later MP from matching the same entry again and
                // keeps the whole walk linear.
                oldMpWorkInfoIndex = foundOldMpIndex + 1;
                IMPWorkInfo diffMpWorkInfo = createDiffMPWorkInfoV1(oldMpWorkInfo, newMpWorkInfo);

                // メトリクス値計算処理
                MPMetricsData metricsData = calculateMetrics(diffMpWorkInfo);

                // MP-ID
                String resourceId = MPUtil.getMPUnitID(mpNumber); 
                // MP numbers without a unit ID are dropped, and the metrics already computed for
                // them are discarded.
                if (resourceId == null) {
                    continue;
                }

                // Working rows use group "MP", an empty subgroup, and the bare unit ID, with no
                // port or device suffix.
                MetricsDataOneResourceId metricsDataOneResourceIdMP = new MetricsDataOneResourceId("MP", "", resourceId);

                // 計算されたメトリクスデータをクラスからリストに変換。
                ArrayList<MetricsDataNameAndValue> metricsDataMPList = createMetricsDataNameAndValueList(metricsData);

                // 引数のリストに格納する。
                metricsDataOneResourceIdMP.setMetricsDataList(metricsDataMPList);
                metricsDataOneResourceIdList.add(metricsDataOneResourceIdMP);
            }
        }
    }

    /**
     * MPランキング計算処理
     *  ※ 第1引数 … 前回格納した自プロセッサの情報
     *
     * @param newPlotData
     */
    protected void calculateMPRankingData(PlotData newPlotData, ArrayList<MetricsDataOneResourceId> metricsDataOneResourceIdList) {

        if (newPlotData == null || newPlotData.getProcessorInfoData() == null){
            return;
        }
        IProcessorInfo newProcessorInfo = newPlotData.getProcessorInfoData();

        if (newProcessorInfo.getOwnerWorkInfoList() == null || newProcessorInfo.getOwnerWorkInfoList().isEmpty()) {
            return;
        }

        // Ranking uses only the new sample. Uptime is compared with that sample's own measuring
        // time and is not diffed against the previous sample.
        List<IOwnerWorkInfo> newOwnerworkList = newProcessorInfo.getOwnerWorkInfoList();
        
        for (IOwnerWorkInfo newOwnerWorkInfo : newOwnerworkList) {
            // These counters reset for each owner entry, so the 20-row cap applies per MP and
            // separately for each ownership kind. The first 20 devices of a kind, in list order,
            // are kept and the rest are skipped.
            int ldevNums = 0;
            int jnlgNums = 0;
            int vdevNums = 0;
            List<IDeviceInfo> deviceList = newOwnerWorkInfo.getDeviceInfoList();
            String mpUnitId = MPUtil.getMPUnitID(newOwnerWorkInfo.getMPNumber());
            // An MP number with no unit ID gives no rows, as in the working-data path.
            if (mpUnitId == null) {
                continue;
            }
            // Owners with a sampling count of zero emit nothing. The count is not used in any
            // other way.
            long count = newOwnerWorkInfo.getSamplingCount();
            if (count == 0) {
                continue;
            }
            long measuringTime = newOwnerWorkInfo.getMeasuringTime();
            for (IDeviceInfo info : deviceList) {
                short ownership = info.getOwnership();
                long deviceNumber = info.getDeviceNumber();
                int portTypeNum = info.getPortType();
                long uptime = info.getUptime();
                // Utilization is uptime over measuringTime, computed by calculateProbability and
                // clipped at 100.
                long utilizationRate = calculateProbabilityRound100(Arrays.asList(uptime), Arrays.asList(measuringTime));
                String deviceName = "";
                String resourceId = "";
                // Ownership 0 gives an LDEV row, 1 a JNLG row, and 2 an ExG row. Any other value
                // adds no row and counts toward no cap.
                if (ownership == 0) {
                    if (ldevNums >= 20) {
                        continue;
                    }
                    deviceName = StringUtil.getLdevIdHex6Columns(deviceNumber);
                    ldevNums++;

                    // The resource ID has the form unitId/portName/label; for example, port type 3
                    // gives "MF_Target" in the middle. PortType.getPortType throws
                    // IllegalArgumentException for a port number outside 0–6, and that exception
                    // leaves calculate.
                    resourceId = mpUnitId + "/" + PortType.getPortType(portTypeNum).toString() + "/" + deviceName;

                    MPMetricsDataLDEVTop20 ldevTop20 = new MPMetricsDataLDEVTop20();
                    ldevTop20.setUtilization_Rate_LDEV_TOP20(utilizationRate);
                    ArrayList<MetricsDataNameAndValue> metricsDataRankingList = createMetricsDataNameAndValueList(ldevTop20);

                    MetricsDataOneResourceId metricsDataOneResourceIdMP = new MetricsDataOneResourceId("MP", "", resourceId);
                    metricsDataOneResourceIdMP.setMetricsDataList(metricsDataRankingList);
                    metricsDataOneResourceIdList.add(metricsDataOneResourceIdMP);
                } else if (ownership == 1) {
                    if (jnlgNums >= 20) {
                        continue;
                    }
                    // Device number 26 becomes "01A". Numbers wider than three hex digits print in
                    // full, so 4096 becomes "1000".
                    deviceName = String.format("%03X", deviceNumber);
                    jnlgNums++;
    
                    resourceId = mpUnitId + "/" + PortType.getPortType(portTypeNum).toString() + "/" + deviceName;

                    MPMetricsDataJNLGTop20 jnlgTop20 = new MPMetricsDataJNLGTop20();
                    jnlgTop20.setUtilization_Rate_JNLG_TOP20(utilizationRate);
                    ArrayList<MetricsDataNameAndValue> metricsDataRankingList = createMetricsDataNameAndValueList(jnlgTop20);
    
                    MetricsDataOneResourceId metricsDataOneResourceIdMP = new MetricsDataOneResourceId("MP", "", resourceId);
                    metricsDataOneResourceIdMP.setMetricsDataList(metricsDataRankingList);
                    metricsDataOneResourceIdList.add(metricsDataOneResourceIdMP);

                } else if (ownership == 2) {
                    if (vdevNums >= 20) {
                        continue;
                    }
                    // Device number 26 becomes "001A". The padding is to four hex digits, unlike
                    // the three used for ownership 1.
                    deviceName = String.format("%04X", deviceNumber);
                    vdevNums++;
                    resourceId = mpUnitId + "/" + PortType.getPortType(portTypeNum).toString() + "/" + deviceName;

                    MPMetricsDataExGTop20 exgTop20 = new MPMetricsDataExGTop20();
                    exgTop20.setUtilization_Rate_ExG_TOP20(utilizationRate);
                    ArrayList<MetricsDataNameAndValue> metricsDataRankingList = createMetricsDataNameAndValueList(exgTop20);
    
                    MetricsDataOneResourceId metricsDataOneResourceIdMP = new MetricsDataOneResourceId("MP", "", resourceId);
                    metricsDataOneResourceIdMP.setMetricsDataList(metricsDataRankingList);
                    metricsDataOneResourceIdList.add(metricsDataOneResourceIdMP);
                }
            }
        }
    }

    /**
     * 100を上限とした確率を計算する。
     *
     * @param molecule 分子
     * @param denominator 分母
     * @return 割り算結果
     */
    protected long calculateProbabilityRound100(List<Long> molecule, List<Long> denominator) {
        // If calculateProbability yields 130, the result is 100. Values of 100 or below, including
        // negative ones, pass through unchanged.
        long probabliity = calculateProbability(molecule, denominator);
        if (probabliity > 100) {
            return 100;
        }
        return probabliity;
    }

    /**
     * 前回のMP作業情報リストから目的のMPの作業情報を検索する
     *
     * @param oldMpWorkList
     * @param startIndex
     * @param searchMpNumber
     * @return リストのＩｎｄｅｘ
     */
    private int searchMpWorkData(List<IMPWorkInfo> oldMpWorkList, int startIndex, int searchMpNumber)
    {
        // This is a forward scan from startIndex. Because the list is taken to be in ascending MP
        // order, meeting a larger MP number proves the target is absent, so the scan stops early.
        for (int i = startIndex; i < oldMpWorkList.size(); i++) {
            IMPWorkInfo mpWorkInfo = oldMpWorkList.get(i);
            if (mpWorkInfo.getMPNumber() == searchMpNumber) {
                return i;
            }
            if (mpWorkInfo.getMPNumber() > searchMpNumber) {
                return -1;
            }
        }

        return -1;
    }

    /**
     * 差分値を格納した新たなV1のMP作業情報を生成して返す
     * 
     * @param oldMpWorkInfo
     * @param newMpWorkInfo
     * @return MP作業情報の差分値
     */
    private IMPWorkInfo createDiffMPWorkInfoV1(IMPWorkInfo oldMpWorkInfo, IMPWorkInfo newMpWorkInfo) {
        MPWorkInfoV1 diffMpWorkInfo = new MPWorkInfoV1();

        // The MP number is copied from the old entry. It equals the new entry's number because the
        // search matched on it.
        diffMpWorkInfo.setMPNumber(oldMpWorkInfo.getMPNumber());
        // Each counter is passed to getDiffVal with the old value first and the new value second,
        // and the same order holds for every field below.
        diffMpWorkInfo.setMeasuringTime(getDiffVal(oldMpWorkInfo.getMeasuringTime(),newMpWorkInfo.getMeasuringTime()));
        diffMpWorkInfo.setOpenTargetPort(getDiffVal(oldMpWorkInfo.getOpenTargetPort(),newMpWorkInfo.getOpenTargetPort()));
        diffMpWorkInfo.setOpenInitiatorPort(getDiffVal(oldMpWorkInfo.getOpenInitiatorPort(),newMpWorkInfo.getOpenInitiatorPort()));
        diffMpWorkInfo.setOpenExternalPort(getDiffVal(oldMpWorkInfo.getOpenExternalPort(),newMpWorkInfo.getOpenExternalPort()));
        diffMpWorkInfo.setMFTargetPort(getDiffVal(oldMpWorkInfo.getMFTargetPort(),newMpWorkInfo.getMFTargetPort()));
        diffMpWorkInfo.setMFExternalPort(getDiffVal(oldMpWorkInfo.getMFExternalPort(),newMpWorkInfo.getMFExternalPort()));
        diffMpWorkInfo.setDKAPort(getDiffVal(oldMpWorkInfo.getDKAPort(),newMpWorkInfo.getDKAPort()));
        diffMpWorkInfo.setAsync(getDiffVal(oldMpWorkInfo.getAsync(),newMpWorkInfo.getAsync()));

        return diffMpWorkInfo;
    }

    /**
     * 引数のMP作業情報の差分値を使用してMPのメトリクス値を計算する
     * 
     * @param diffMpWorkInfo
     * @return MPメトリクス情報
     */
    private MPMetricsData calculateMetrics(IMPWorkInfo diffMpWorkInfo) {
        MPMetricsData metricsData = new MPMetricsData();

        // jobTime is the sum of all seven busy-time deltas. Overall utilization divides it by the
        // measuring-time delta, and each per-port share below uses that same denominator. Each
        // value is capped at 100 on its own.
        long jobTime = sumValue(Arrays.asList(
            diffMpWorkInfo.getOpenTargetPort(), diffMpWorkInfo.getOpenInitiatorPort(), diffMpWorkInfo.getOpenExternalPort(),
            diffMpWorkInfo.getMFTargetPort(), diffMpWorkInfo.getMFExternalPort(), diffMpWorkInfo.getDKAPort(),
            diffMpWorkInfo.getAsync()));

        metricsData.setUtilization_Rate(calculateProbabilityRound100(Arrays.asList(jobTime), 
            Arrays.asList(diffMpWorkInfo.getMeasuringTime())));

        metricsData.setOpen_Target(calculateProbabilityRound100(Arrays.asList(diffMpWorkInfo.getOpenTargetPort()), 
            Arrays.asList(diffMpWorkInfo.getMeasuringTime())));

        metricsData.setOpen_Initiator(calculateProbabilityRound100(Arrays.asList(diffMpWorkInfo.getOpenInitiatorPort()), 
            Arrays.asList(diffMpWorkInfo.getMeasuringTime())));

        metricsData.setOpen_External(calculateProbabilityRound100(Arrays.asList(diffMpWorkInfo.getOpenExternalPort()), 
            Arrays.asList(diffMpWorkInfo.getMeasuringTime())));

        metricsData.setMF_Target(calculateProbabilityRound100(Arrays.asList(diffMpWorkInfo.getMFTargetPort()), 
            Arrays.asList(diffMpWorkInfo.getMeasuringTime())));

        metricsData.setMF_External(calculateProbabilityRound100(Arrays.asList(diffMpWorkInfo.getMFExternalPort()), 
            Arrays.asList(diffMpWorkInfo.getMeasuringTime())));

        // The DKA port counter feeds the Backend metric, and Async feeds Others.
        metricsData.setBackend(calculateProbabilityRound100(Arrays.asList(diffMpWorkInfo.getDKAPort()), 
            Arrays.asList(diffMpWorkInfo.getMeasuringTime())));

        metricsData.setOthers(calculateProbabilityRound100(Arrays.asList(diffMpWorkInfo.getAsync()), 
            Arrays.asList(diffMpWorkInfo.getMeasuringTime())));

        return metricsData;
    }

    // OwnerDevice内のデバイスとリソースIDを紐づけるデータクラス
    class RankingData {
        /**
         * The constructor resolves the number through getPortType, so an unknown port number
         * throws when the object is built.
         */
        PortType portType;
        String deviceId;
        /** コンストラクタ */
        public RankingData(int portTypeNum, String deviceId) {
            this.portType = PortType.getPortType(portTypeNum);
            this.deviceId = deviceId;
        }
    }

    /**
     * ポート種別を返す列挙型
     */
    enum PortType {
        /**
         * The numbers 0–6 are matched against IDeviceInfo.getPortType. The string is the text that
         * appears inside ranking resource IDs.
         */
        OPEN_TARGET(0, "Open_Target"),
        OPEN_INITIATOR(1, "Open_Initiator"),
        OPEN_EXTERNAL(2, "Open_External"),
        MF_TARGET(3, "MF_Target"),
        MF_EXTERNAL(4, "MF_External"),
        BACKEND(5, "Backend"),
        OTHER(6, "Others");

        private int portTypeNum;
        private String portTypeStr;

        /** コンストラクタ */
        PortType(int portTypeNum, String portTypeStr) {
            this.portTypeNum = portTypeNum;
            this.portTypeStr = portTypeStr;
        }

        /**
         * ポート種別番号をPortTypeに変換する。
         * 
         * @param portTypeNum
         * @return PortType
         */
        public static PortType getPortType(int portTypeNum) {
            // A linear scan over the seven constants. If none matches, it throws
            // IllegalArgumentException without a message.
            for (PortType p : PortType.values()) {
                if (p.portTypeNum == portTypeNum) {
                    return p;
                }
            }
            throw new IllegalArgumentException();
        }

        /**
         * ポート種別名を返す。
         *
         * @return ポート種別名
         */
        @Override
        public String toString() {
            // Returns the display name rather than the constant name, so concatenation yields
            // "Open_Target" instead of "OPEN_TARGET".
            return portTypeStr;
        }
    }

}
