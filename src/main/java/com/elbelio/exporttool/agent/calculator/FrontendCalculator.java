/*
 * Turns two successive plot snapshots into per-port frontend performance metrics. For each port
 * index up to the current storage model's port count that has a port name, it pairs the old and
 * new target and initiator entries at that index. It derives IOPS, transfer rate and response time
 * for total, read (output counters) and write (input counters) from the getDiffVal result of each
 * counter pair. Each set is appended to the caller's list as one resource entry. The class is
 * reached through one shared instance and keeps no mutable fields.
 */
package com.elbelio.exporttool.agent.calculator;

import com.elbelio.exporttool.agent.constants.InvalidMonitoringData;
import com.elbelio.exporttool.agent.data.group.v1.PortInitiatorMetricsData;
import com.elbelio.exporttool.agent.data.group.v1.PortTargetMetricsData;
import com.elbelio.exporttool.agent.data.metrics.MetricsDataNameAndValue;
import com.elbelio.exporttool.agent.data.metrics.MetricsDataOneResourceId;
import com.elbelio.exporttool.agent.executer.param.ExportDataExecParamInfo;
import com.elbelio.exporttool.logger.ExpLogger;
import com.elbelio.exporttool.transport.PlotData;
import com.elbelio.exporttool.transport.data.frontendinfo.IFrontendInfoPort;
import com.elbelio.exporttool.transport.data.frontendinfo.IInitiatorPortInfo;
import com.elbelio.exporttool.transport.data.frontendinfo.ITargetPortInfo;
import com.elbelio.exporttool.util.PortUtil;
import com.elbelio.exporttool.util.StorageModel;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Frontend performance calculator class<br />
 */
public class FrontendCalculator extends CommonCalculator {

    /** 100000000 */
    private static final BigInteger ONEHUNDREDMEGA = new BigInteger("100000000");

    /** Correction factor applied to the interval time */
    private static final long TIMEHOSEI = 24576;

    /**
     * Multiplier applied to the response-time sum before it is divided by the IO count.
     */
    private static final BigInteger RESPONSETIME_MUL_RATE = BigInteger.valueOf(96);

    /**
     * Divisor applied after the per-IO division, so the average is scaled by 96/100.
     */
    private static final BigInteger RESPONSETIME_DIV_RATE = BigInteger.valueOf(100);

    /** Invalid monitoring data general */
    private static final BigInteger INVALID_MONITORING_DATA_GENERAL_BIG = BigInteger.valueOf(InvalidMonitoringData.INVALID_MONITORING_DATA_GENERAL);

    /**
     * Returned as the response time when the IO count is zero or negative, since no average can be
     * formed.
     */
    private static final BigInteger INVALID_MONITORING_DATA_NO_IO_EVENT_BIG = BigInteger.valueOf(InvalidMonitoringData.INVALID_MONITORING_DATA_NO_IO_EVENT);

    /** Singleton instance */
    private static FrontendCalculator singleton = new FrontendCalculator();

    /**
     *  Returns a singleton instance.
     * @return Singleton instance
     */
    public static FrontendCalculator getInstance() {
        // The instance is created when the class loads, so every caller shares this one object.
        return singleton;
    }

    /**
     * Private so that getInstance is the only way to obtain the calculator.
     */
    private FrontendCalculator() {
    }

    /**
     * Results are delivered by appending to metricsDataOneResourceIdList; the return value is
     * always 0.
     */
    @Override
    public int calculate(int plotNo, PlotData oldPlotData,
            PlotData newPlotData, ArrayList<MetricsDataOneResourceId> metricsDataOneResourceIdList,
            List<ExportDataExecParamInfo.MetricsGroup> groupList, long intervalTimeSecond, long intervalTimeMICHigh) {
        ExpLogger.debug("start");

        // Old and new snapshots are read through the same accessors so that index i refers to the
        // same port slot in both.
        IFrontendInfoPort newPortInfo = newPlotData.getFrontendInfoPortData();
        IFrontendInfoPort oldPortInfo = oldPlotData.getFrontendInfoPortData();

        List<ITargetPortInfo> newTargetList = newPortInfo.getTargetPortInfos();
        List<IInitiatorPortInfo> newInitiatorList = newPortInfo.getInitiatorPortInfos();

        List<ITargetPortInfo> oldTargetList = oldPortInfo.getTargetPortInfos();
        List<IInitiatorPortInfo> oldInitiatorList = oldPortInfo.getInitiatorPortInfos();
        
        // The loop bound comes from the storage model, not from the list sizes; the size checks
        // below guard indexes past either list's end.
        int maxPortCount = StorageModel.getCurrentStorageModel().getPortNum();
        for(int i = 0; i < maxPortCount; i++) {
            String resourceId = PortUtil.getPortName(i);
            // Indexes for which PortUtil gives no name produce no entries at all.
            if(resourceId != null) {
                // A target entry is emitted only when both snapshots hold index i, so a port
                // missing from either list is silently skipped.
                if(i < newTargetList.size() && i < oldTargetList.size()) {
                    ITargetPortInfo target = newTargetList.get(i);
                    ITargetPortInfo oldtarget = oldTargetList.get(i);
                    MetricsDataOneResourceId metricsDataOneResourceIdTarget = new MetricsDataOneResourceId("Port",
                            "Target", resourceId);
                    PortTargetMetricsData targetMetricsData = new PortTargetMetricsData();
                    // Worked example: an IO difference of 1000 over an interval of 1000000 gives
                    // 1000*100000000/(1000000*24576) = 4 IOPS after truncation.
                    targetMetricsData.setTotal_IOPS(calculateIOPS(BigInteger.valueOf(getDiffVal(oldtarget.getTotalIO(), target.getTotalIO())), intervalTimeMICHigh));
                    targetMetricsData.setTotal_Transfer_Rate(calculateTransferRate(BigInteger.valueOf(getDiffVal(oldtarget.getTotalTransfer(), target.getTotalTransfer())), intervalTimeMICHigh));
                    // The response sum difference is divided by the total IO difference, so all
                    // three response times use the IO count of the same direction.
                    targetMetricsData.setTotal_Response_Time(calculateResponseTime(getDiffVal(oldtarget.getTotalResponse(), target.getTotalResponse()), BigInteger.valueOf(getDiffVal(oldtarget.getTotalIO(), target.getTotalIO()))));
                    // Read metrics are taken from the output counters and write metrics from the
                    // input counters.
                    targetMetricsData.setRead_IOPS(calculateIOPS(BigInteger.valueOf(getDiffVal(oldtarget.getOutputIO(), target.getOutputIO())), intervalTimeMICHigh));
                    targetMetricsData.setRead_Transfer_Rate(calculateTransferRate(BigInteger.valueOf(getDiffVal(oldtarget.getOutputTransfer(), target.getOutputTransfer())), intervalTimeMICHigh));
                    targetMetricsData.setRead_Response_Time(calculateResponseTime(getDiffVal(oldtarget.getOutputResponse(), target.getOutputResponse()), BigInteger.valueOf(getDiffVal(oldtarget.getOutputIO(), target.getOutputIO()))));
                    targetMetricsData.setWrite_IOPS(calculateIOPS(BigInteger.valueOf(getDiffVal(oldtarget.getInputIO(), target.getInputIO())), intervalTimeMICHigh));
                    targetMetricsData.setWrite_Transfer_Rate(calculateTransferRate(BigInteger.valueOf(getDiffVal(oldtarget.getInputTransfer(), target.getInputTransfer())), intervalTimeMICHigh));
                    targetMetricsData.setWrite_Response_Time(calculateResponseTime(getDiffVal(oldtarget.getInputResponse(), target.getInputResponse()), BigInteger.valueOf(getDiffVal(oldtarget.getInputIO(), target.getInputIO()))));
                    // The metrics object is flattened into name/value pairs by the inherited
                    // helper before it is attached.
                    ArrayList<MetricsDataNameAndValue> metricsDataTargetList = createMetricsDataNameAndValueList(targetMetricsData);
                    metricsDataOneResourceIdTarget.setMetricsDataList(metricsDataTargetList);
                    // Entries are appended in port-index order, with a port's target entry before
                    // its initiator entry.
                    metricsDataOneResourceIdList.add(metricsDataOneResourceIdTarget);
                }

                // Initiator entries follow the same both-lists rule as targets, independently of
                // whether a target entry was made.
                if(i < newInitiatorList.size() && i < oldInitiatorList.size()) {
                    IInitiatorPortInfo initiator = newInitiatorList.get(i);
                    IInitiatorPortInfo oldinitiator = oldInitiatorList.get(i);
                    MetricsDataOneResourceId metricsDataOneResourceIdInitiator = new MetricsDataOneResourceId("Port",
                            "Initiator", resourceId);
                    PortInitiatorMetricsData initiatorMetricsData = new PortInitiatorMetricsData();
                    initiatorMetricsData.setTotal_IOPS(calculateIOPS(BigInteger.valueOf(getDiffVal(oldinitiator.getTotalIO(), initiator.getTotalIO())), intervalTimeMICHigh));
                    initiatorMetricsData.setTotal_Transfer_Rate(calculateTransferRate(BigInteger.valueOf(getDiffVal(oldinitiator.getTotalTransfer(), initiator.getTotalTransfer())), intervalTimeMICHigh));
                    initiatorMetricsData.setTotal_Response_Time(calculateResponseTime(getDiffVal(oldinitiator.getTotalResponse(), initiator.getTotalResponse()), BigInteger.valueOf(getDiffVal(oldinitiator.getTotalIO(), initiator.getTotalIO()))));
                    initiatorMetricsData.setRead_IOPS(calculateIOPS(BigInteger.valueOf(getDiffVal(oldinitiator.getOutputIO(), initiator.getOutputIO())), intervalTimeMICHigh));
                    initiatorMetricsData.setRead_Transfer_Rate(calculateTransferRate(BigInteger.valueOf(getDiffVal(oldinitiator.getOutputTransfer(), initiator.getOutputTransfer())), intervalTimeMICHigh));
                    initiatorMetricsData.setRead_Response_Time(calculateResponseTime(getDiffVal(oldinitiator.getOutputResponse(), initiator.getOutputResponse()), BigInteger.valueOf(getDiffVal(oldinitiator.getOutputIO(), initiator.getOutputIO()))));
                    initiatorMetricsData.setWrite_IOPS(calculateIOPS(BigInteger.valueOf(getDiffVal(oldinitiator.getInputIO(), initiator.getInputIO())), intervalTimeMICHigh));
                    initiatorMetricsData.setWrite_Transfer_Rate(calculateTransferRate(BigInteger.valueOf(getDiffVal(oldinitiator.getInputTransfer(), initiator.getInputTransfer())), intervalTimeMICHigh));
                    initiatorMetricsData.setWrite_Response_Time(calculateResponseTime(getDiffVal(oldinitiator.getInputResponse(), initiator.getInputResponse()), BigInteger.valueOf(getDiffVal(oldinitiator.getInputIO(), initiator.getInputIO()))));
                    ArrayList<MetricsDataNameAndValue> metricsDataInitiatorList = createMetricsDataNameAndValueList(initiatorMetricsData);
                    metricsDataOneResourceIdInitiator.setMetricsDataList(metricsDataInitiatorList);
                    metricsDataOneResourceIdList.add(metricsDataOneResourceIdInitiator);
                }

            }
        }

        ExpLogger.debug("finish");
        // There is no failure return; invalid counters show up as -1 or the invalid-monitoring
        // constants inside the entries.
        return 0;
    }

    /**
     * Calculate IO/s
     * @param count Counter value
     * @param intervalTimeMICHigh Interval time
     * @return IO/s
     */
    private long calculateIOPS(BigInteger count, long intervalTimeMICHigh) {
        // A negative counter difference is reported as -1 rather than as a negative rate.
        if(count.compareTo(BigInteger.ZERO) < 0) {
            return -1L;
        }
        // A non-positive interval is rejected here, which also keeps the divisor below from being
        // zero.
        if(intervalTimeMICHigh <= 0) {
            return -1L;
        }

        // Scaling by 100000000 before dividing keeps precision in integer arithmetic; the result
        // is truncated toward zero.
        BigInteger ret_big = count.multiply(ONEHUNDREDMEGA).divide(BigInteger.valueOf(intervalTimeMICHigh * TIMEHOSEI));
        long ret = ret_big.longValue();

        // A positive count that truncates to 0 is raised to 1 so that any activity is visible,
        // while a zero count stays 0.
        if(count.compareTo(BigInteger.ZERO) > 0) {
            if (ret == 0) {
                ret = 1;
            }
        }
        return ret;
    }

    /**
     * Same as calculateIOPS except the divisor has an extra factor of 2; for example 1000 over an
     * interval of 1000000 gives 1000*100000000/(1000000*24576*2) = 2.
     */
    protected long calculateTransferRate(BigInteger count, long intervalTime) {
        if (count.compareTo(BigInteger.ZERO) < 0) {
            return -1L;
        }
        if(intervalTime <= 0) {
            return -1L;
        }

        BigInteger ret_big = count.multiply(ONEHUNDREDMEGA).divide(BigInteger.valueOf(intervalTime * TIMEHOSEI * 2));
        long ret = ret_big.longValue();

        // As with IOPS, a positive count never reports 0 and a zero count reports 0.
        if(count.compareTo(BigInteger.ZERO) > 0) {
            if (ret == 0) {
                ret = 1;
            }
        }
        return ret;
    }

    /**
     * Unlike the other two helpers this returns a BigInteger and signals bad input with the
     * invalid-monitoring constants instead of -1.
     */
    protected BigInteger calculateResponseTime(BigInteger responsetime, BigInteger iocount) {

        // The negative-sum check comes first, so a negative sum with zero IOs reports the general
        // invalid value, not the no-IO value.
        if (responsetime.compareTo(BigInteger.ZERO) < 0) {
            return INVALID_MONITORING_DATA_GENERAL_BIG;
        }
        if (iocount.compareTo(BigInteger.ZERO) <= 0) {
            return INVALID_MONITORING_DATA_NO_IO_EVENT_BIG;
        }

        // Average per IO, scaled by 96/100
        BigInteger ret_big = responsetime.multiply(RESPONSETIME_MUL_RATE).divide(iocount).divide(RESPONSETIME_DIV_RATE);
        // Example: sum 500 over 3 IOs gives 500*96=48000, /3=16000, /100=160; sum 1 over 2 IOs
        // gives 96/2=48, /100=0, which this check raises to 1.
        if(responsetime.compareTo(BigInteger.ZERO) > 0) {
            if (ret_big.longValue() == 0) {
                ret_big = BigInteger.valueOf(1);
            }
        }

        // A zero sum with a positive IO count returns 0.
        return ret_big;
    }
}
