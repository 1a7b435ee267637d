/*
 * Holds an IOPS figure and a transfer rate as long values beside a response time held as a
 * BigInteger, which can grow beyond the long range.
 */
package com.elbelio.exporttool.agent.data.group.v1;

import java.math.BigInteger;

public class LoginWWNMetricsData {

    public long Total_IOPS;
    public long Total_Transfer_Rate;
    /**
     * This field starts at BigInteger.ZERO, not null, so a read before any set returns zero. The
     * setter still accepts null.
     */
    public BigInteger Total_Response_Time = BigInteger.ZERO;

    public long getTotal_IOPS() {
        return Total_IOPS;
    }

    public void setTotal_IOPS(long total_IOPS) {
        Total_IOPS = total_IOPS;
    }

    public long getTotal_Transfer_Rate() {
        return Total_Transfer_Rate;
    }

    public void setTotal_Transfer_Rate(long total_Transfer_Rate) {
        Total_Transfer_Rate = total_Transfer_Rate;
    }

    public BigInteger getTotal_Response_Time() {
        return Total_Response_Time;
    }

    public void setTotal_Response_Time(BigInteger total_Response_Time) {
        Total_Response_Time = total_Response_Time;
    }
}
