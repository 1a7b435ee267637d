/*
 * Holds six long counters for I/O operations per second and transfer rate, each split into total,
 * read and write. The fields are public and also exposed through get/set pairs, so both access
 * styles read and write the same values. No validation or derivation happens here, so the total is
 * never computed from read plus write.
 */
package com.elbelio.exporttool.agent.data.group.v1;

public class BackendPortMetricsData {

    /**
     * Every counter starts at 0 until set, and no invalid-value code is applied by default.
     */
    public long Total_IOPS;

    public long Total_Transfer_Rate;

    public long Read_IOPS;

    public long Read_Transfer_Rate;

    public long Write_IOPS;

    public long Write_Transfer_Rate;

    public long getTotal_IOPS() {
        return Total_IOPS;
    }

    public void setTotal_IOPS(long total_IOPS) {
        this.Total_IOPS = total_IOPS;
    }

    public long getTotal_Transfer_Rate() {
        return Total_Transfer_Rate;
    }

    public void setTotal_Transfer_Rate(long total_Transfer_Rate) {
        this.Total_Transfer_Rate = total_Transfer_Rate;
    }

    public long getRead_IOPS() {
        return Read_IOPS;
    }

    public void setRead_IOPS(long read_IOPS) {
        this.Read_IOPS = read_IOPS;
    }

    public long getRead_Transfer_Rate() {
        return Read_Transfer_Rate;
    }

    public void setRead_Transfer_Rate(long read_Transfer_Rate) {
        this.Read_Transfer_Rate = read_Transfer_Rate;
    }

    public long getWrite_IOPS() {
        return Write_IOPS;
    }

    public void setWrite_IOPS(long write_IOPS) {
        this.Write_IOPS = write_IOPS;
    }

    public long getWrite_Transfer_Rate() {
        return Write_Transfer_Rate;
    }

    public void setWrite_Transfer_Rate(long write_Transfer_Rate) {
        this.Write_Transfer_Rate = write_Transfer_Rate;
    }
}
