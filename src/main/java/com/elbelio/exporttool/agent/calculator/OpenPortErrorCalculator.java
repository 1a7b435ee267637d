/*
 * Produces per-port error-counter deltas for FC and iSCSI ports between two consecutive samples
 * and appends them to a list the caller owns. calculate reads the FC and iSCSI logs from both
 * samples and pairs old and new entries by list position. It treats that position as the port
 * index that PortUtil turns into a port name. Each named port yields one row of getDiffVal
 * results, grouped as PortError/FC or PortError/iSCSI, and all FC rows are added before any iSCSI
 * row.
 */
package com.elbelio.exporttool.agent.calculator;

import com.elbelio.exporttool.agent.data.group.v1.PortErrorFCMetricsData;
import com.elbelio.exporttool.agent.data.group.v1.PortErrorISCSIMetricsData;
import com.elbelio.exporttool.agent.data.metrics.MetricsDataNameAndValue;
import com.elbelio.exporttool.agent.data.metrics.MetricsDataOneResourceId;
import com.elbelio.exporttool.agent.executer.param.ExportDataExecParamInfo;
import com.elbelio.exporttool.logger.ExpLogger;
import com.elbelio.exporttool.transport.PlotData;
import com.elbelio.exporttool.transport.data.openporterrorfc.IFibreLog;
import com.elbelio.exporttool.transport.data.openporterrorfc.IOpenPortErrorInfoFC;
import com.elbelio.exporttool.transport.data.openporterroriscsi.IISCSILog;
import com.elbelio.exporttool.transport.data.openporterroriscsi.IOpenPortErrorInfoiSCSI;
import com.elbelio.exporttool.util.PortUtil;
import com.elbelio.exporttool.util.StorageModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Open Portのエラーのメトリクスを計算する。
 *
 */
public class OpenPortErrorCalculator extends CommonCalculator {

    /**
     * Created eagerly when the class loads. The private constructor makes this the only instance,
     * and it keeps no per-call state.
     */
    private static OpenPortErrorCalculator singleton = new OpenPortErrorCalculator();

    /**
     * 単一インスタンスを取得する
     * @return 単一インスタンス
     */
    public static OpenPortErrorCalculator getInstance() {
        return singleton;
    }

    /**
     * コンストラクタ
     */
    private OpenPortErrorCalculator() {
    }

    /**
     * Unlike the MP passes, there are no null guards here. Both plot data objects, their FC and
     * iSCSI info, and all four log lists must be non-null, or a NullPointerException ends the call
     * before any row is added. The result is always 0.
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

        // PortError情報を取得 
        //  ※ 第1引数 … 前回の自プロセッサの情報
        //  ※ 第2引数 … 前回格納した自プロセッサの情報
        IOpenPortErrorInfoFC oldFCinfo = oldPlotData.getOpenPortErrorInfoFCData();
        IOpenPortErrorInfoiSCSI oldISCSIinfo = oldPlotData.getOpenPortErrorInfoiSCSIData();
        IOpenPortErrorInfoFC newFCinfo = newPlotData.getOpenPortErrorInfoFCData();
        IOpenPortErrorInfoiSCSI newISCSIinfo = newPlotData.getOpenPortErrorInfoiSCSIData();

        List<IFibreLog> oldFibreLogList = oldFCinfo.getFibreLogs();
        List<IISCSILog> oldISCSILogList = oldISCSIinfo.getISCSILogs();
        List<IFibreLog> newFibreLogList = newFCinfo.getFibreLogs();
        List<IISCSILog> newISCSILogList = newISCSIinfo.getISCSILogs();

        // The storage model's port count caps the index. The FC loop runs up to the smallest of
        // that count and the two list sizes; for example, with 64 ports and 80 entries in each
        // list, only indices 0–63 are used.
        int maxPortCount = StorageModel.getCurrentStorageModel().getPortNum();

        // FCポートメトリクス算出
        for (int i = 0; i < maxPortCount && i < newFibreLogList.size() && i < oldFibreLogList.size(); i++) {
            // The entry at the same position in both lists is taken to be the same port.
            IFibreLog fclog0 = oldFibreLogList.get(i);
            IFibreLog fclog = newFibreLogList.get(i);

            //ポートマップからポート名を引く
            String resourceId = PortUtil.getPortName(i);
            
            // ポート名が存在しない場合はスキップする
            if (resourceId == null || resourceId.isEmpty()) {
                continue;
            }

            // FC rows use group "PortError", subgroup "FC", and the port name as the resource ID.
            MetricsDataOneResourceId metricsDataOneResourceIdFC = new MetricsDataOneResourceId("PortError", "FC", resourceId);

            PortErrorFCMetricsData portErrorFCMetricsData = new PortErrorFCMetricsData();
            // Each counter is the getDiffVal of the old and new values, passed in that order, and
            // the order is the same for all ten FC counters.
            portErrorFCMetricsData.setLoss_of_Signal_Count(getDiffVal(fclog0.getLossOfSignalCount(), fclog.getLossOfSignalCount()));
            portErrorFCMetricsData.setBad_Received_Character_Count(getDiffVal(fclog0.getBadReceiveCharacterCount(), fclog.getBadReceiveCharacterCount()));
            portErrorFCMetricsData.setLoss_of_Synchronization_Count(getDiffVal(fclog0.getLossOfSynchronizationCount(), fclog.getLossOfSynchronizationCount()));
            portErrorFCMetricsData.setLink_Failure_Count(getDiffVal(fclog0.getLinkFailureCount(), fclog.getLinkFailureCount()));
            portErrorFCMetricsData.setReceived_EOFa_Count(getDiffVal(fclog0.getReceivedEOFaCount(), fclog.getReceivedEOFaCount()));
            portErrorFCMetricsData.setDiscarded_Frame_Count(getDiffVal(fclog0.getDiscardedFrameCount(), fclog.getDiscardedFrameCount()));
            portErrorFCMetricsData.setBad_CRC_Count(getDiffVal(fclog0.getBadCRCCount(), fclog.getBadCRCCount()));
            portErrorFCMetricsData.setProtocol_Error_Count(getDiffVal(fclog0.getProtocolErrorCount(), fclog.getProtocolErrorCount()));
            portErrorFCMetricsData.setExpired_Frame_Count(getDiffVal(fclog0.getExpiredFrameCount(), fclog.getExpiredFrameCount()));
            portErrorFCMetricsData.setFEC_Un_correctable_Count(getDiffVal(fclog0.getFECUncorrectableCount(), fclog.getFECUncorrectableCount()));

            // 計算されたメトリクスデータをクラスからリストに変換。
            ArrayList<MetricsDataNameAndValue> metricsDataFCList = createMetricsDataNameAndValueList(portErrorFCMetricsData);

            // 引数のリストに格納する。
            metricsDataOneResourceIdFC.setMetricsDataList(metricsDataFCList);
            metricsDataOneResourceIdList.add(metricsDataOneResourceIdFC);
        }

        // iSCSIポートメトリクス算出
        for (int i = 0; i < maxPortCount && i < newISCSILogList.size() && i < oldISCSILogList.size(); i++) {
            IISCSILog iscsilog0 = oldISCSILogList.get(i);
            IISCSILog iscsilog = newISCSILogList.get(i);

            //ポートマップからポート名を引く
            String resourceId = PortUtil.getPortName(i);

            // ポート名が存在しない場合はスキップする
            if (resourceId == null || resourceId.isEmpty()) {
                continue;
            }

            // iSCSI rows share the "PortError" group and are told apart from FC rows only by the
            // "iSCSI" subgroup, since a port index gives the same name in both passes.
            MetricsDataOneResourceId metricsDataOneResourceIdISCSI = new MetricsDataOneResourceId("PortError", "iSCSI", resourceId);

            PortErrorISCSIMetricsData portErrorISCSIMetricsData = new PortErrorISCSIMetricsData();
            // Six counters are diffed in the same old-then-new order, one metric per counter.
            portErrorISCSIMetricsData.setMAC_CRC_Error_Count(getDiffVal(iscsilog0.getMacCRCErrorCount(), iscsilog.getMacCRCErrorCount()));
            portErrorISCSIMetricsData.setIP_Error_Packet_Count(getDiffVal(iscsilog0.getIpErrorPacketCount(), iscsilog.getIpErrorPacketCount()));
            portErrorISCSIMetricsData.setIPv6_Error_Packet_Count(getDiffVal(iscsilog0.getIpv6ErrorPacketCount(), iscsilog.getIpv6ErrorPacketCount()));
            portErrorISCSIMetricsData.setTCP_Retransmit_Timer_Expired_Count(getDiffVal(iscsilog0.getTcpRetransmitTimerExpiredCount(), iscsilog.getTcpRetransmitTimerExpiredCount()));
            portErrorISCSIMetricsData.setHeader_Digest_Error_Count(getDiffVal(iscsilog0.getiSCSIHeaderDigestErrorCount(), iscsilog.getiSCSIHeaderDigestErrorCount()));
            portErrorISCSIMetricsData.setData_Digest_Error_Count(getDiffVal(iscsilog0.getiSCSIDataDigestErrorCount(), iscsilog.getiSCSIDataDigestErrorCount()));

            // 計算されたメトリクスデータをクラスからリストに変換。
            ArrayList<MetricsDataNameAndValue> metricsDataISCSIList = createMetricsDataNameAndValueList(portErrorISCSIMetricsData);

            // 引数のリストに格納する。
            metricsDataOneResourceIdISCSI.setMetricsDataList(metricsDataISCSIList);
            metricsDataOneResourceIdList.add(metricsDataOneResourceIdISCSI);
        }

        ExpLogger.debug("finish");
        return 0;
    }

}
