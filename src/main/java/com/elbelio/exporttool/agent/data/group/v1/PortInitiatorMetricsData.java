/*
 * Holds total, read and write groups, each made of an IOPS count and a transfer rate as long, plus
 * a response time as BigInteger. The long fields start at 0, but the three BigInteger fields start
 * at null. A caller that does arithmetic on a response time before setting it therefore gets a
 * NullPointerException.
 */
package com.elbelio.exporttool.agent.data.group.v1;

import java.math.BigInteger;

public class PortInitiatorMetricsData {

    public long Total_IOPS;
    public long Total_Transfer_Rate;
    /**
     * Unlike LoginWWNMetricsData, this field has no ZERO default. For example,
     * getTotal_Response_Time().add(x) on a fresh instance throws before any setter has run.
     */
    public BigInteger Total_Response_Time;
    public long Read_IOPS;
    public long Read_Transfer_Rate;
    public BigInteger Read_Response_Time;
    public long Write_IOPS;
    public long Write_Transfer_Rate;
    public BigInteger Write_Response_Time;

    public long getTotal_IOPS() {
        return Total_IOPS;
    }

    /**
     * The parameters share the field names, so this is required. Without it, the parameter would
     * be assigned to itself and the field would keep its old value.
     */
    public void setTotal_IOPS(long Total_IOPS) {
        this.Total_IOPS = Total_IOPS;
    }

    public long getTotal_Transfer_Rate() {
        return Total_Transfer_Rate;
    }

    public void setTotal_Transfer_Rate(long Total_Transfer_Rate) {
        this.Total_Transfer_Rate = Total_Transfer_Rate;
    }

    public BigInteger getTotal_Response_Time() {
        return Total_Response_Time;
    }

    public void setTotal_Response_Time(BigInteger Total_Response_Time) {
        this.Total_Response_Time = Total_Response_Time;
    }

    public long getRead_IOPS() {
        return Read_IOPS;
    }

    public void setRead_IOPS(long Read_IOPS) {
        this.Read_IOPS = Read_IOPS;
    }

    public long getRead_Transfer_Rate() {
        return Read_Transfer_Rate;
    }

    public void setRead_Transfer_Rate(long Read_Transfer_Rate) {
        this.Read_Transfer_Rate = Read_Transfer_Rate;
    }

    public BigInteger getRead_Response_Time() {
        return Read_Response_Time;
    }

    public void setRead_Response_Time(BigInteger Read_Response_Time) {
        this.Read_Response_Time = Read_Response_Time;
    }

    /**
     * The totals are not derived from the parts. After setRead_IOPS(30) and setWrite_IOPS(20),
     * Total_IOPS is still 0 until setTotal_IOPS(50) is called.
     */
    public long getWrite_IOPS() {
        return Write_IOPS;
    }

    public void setWrite_IOPS(long Write_IOPS) {
        this.Write_IOPS = Write_IOPS;
    }

    public long getWrite_Transfer_Rate() {
        return Write_Transfer_Rate;
    }

    public void setWrite_Transfer_Rate(long Write_Transfer_Rate) {
        this.Write_Transfer_Rate = Write_Transfer_Rate;
    }

    public BigInteger getWrite_Response_Time() {
        return Write_Response_Time;
    }

    /**
     * The setter accepts null, which puts the field back to its starting state.
     */
    public void setWrite_Response_Time(BigInteger Write_Response_Time) {
        this.Write_Response_Time = Write_Response_Time;
    }

}
