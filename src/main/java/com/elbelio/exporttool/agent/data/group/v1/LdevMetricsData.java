/*
 * Holds a flat set of counters and rates as public long fields, each starting at 0, with a getter
 * and setter per field. The fields fall into cache and drive transfer counts, random and
 * sequential read and write figures, combined read and write figures, and totals. No field is
 * derived from another. Each setter stores its argument unchanged, with no range check, so
 * negative or inconsistent values are kept exactly as given.
 */
package com.elbelio.exporttool.agent.data.group.v1;

public class LdevMetricsData {

    /**
     * None of these three transfer counts is added into Backend_Transfer_Count_Total. A caller
     * that sets the parts must also set the total itself.
     */
    public long Cache_to_Drive;
    public long Drive_to_Cache_Random;
    public long Drive_to_Cache_Sequential;
    public long Backend_Transfer_Count_Total;
    /**
     * The random read and write figures come as IOPS, hit rate and transfer rate, in that order.
     * The sequential group below uses the same three-field pattern.
     */
    public long Random_Read_IOPS;
    public long Random_Read_Hit_Rate;
    public long Random_Read_Transfer_Rate;
    public long Random_Write_IOPS;
    public long Random_Write_Hit_Rate;
    public long Random_Write_Transfer_Rate;
    public long Sequential_Read_IOPS;
    public long Sequential_Read_Hit_Rate;
    public long Sequential_Read_Transfer_Rate;
    public long Sequential_Write_IOPS;
    public long Sequential_Write_Hit_Rate;
    public long Sequential_Write_Transfer_Rate;
    /**
     * The combined read and write groups add a response time to the same three figures. These
     * response times are long here, unlike the BigInteger response times in the port classes, so a
     * value above Long.MAX_VALUE cannot be stored.
     */
    public long Read_IOPS;
    public long Read_Hit_Rate;
    public long Read_Transfer_Rate;
    public long Read_Response_Time;
    public long Write_IOPS;
    public long Write_Hit_Rate;
    public long Write_Transfer_Rate;
    public long Write_Response_Time;
    /**
     * The totals sit beside the read and write groups but are set on their own.
     */
    public long Total_IOPS;
    public long Total_Transfer_Rate;
    public long Total_Response_Time;

    /**
     * Each getter returns the public field directly. Code that writes the field, and code that
     * calls the setter, change the same value.
     */
    public long getCache_to_Drive() {
        return Cache_to_Drive;
    }

    /**
     * The parameter starts with a lower-case letter, so it does not hide the field, and the plain
     * assignment writes the field without this.
     */
    public void setCache_to_Drive(long cache_to_Drive) {
        Cache_to_Drive = cache_to_Drive;
    }

    public long getDrive_to_Cache_Random() {
        return Drive_to_Cache_Random;
    }

    public void setDrive_to_Cache_Random(long drive_to_Cache_Random) {
        Drive_to_Cache_Random = drive_to_Cache_Random;
    }

    public long getDrive_to_Cache_Sequential() {
        return Drive_to_Cache_Sequential;
    }

    public void setDrive_to_Cache_Sequential(long drive_to_Cache_Sequential) {
        Drive_to_Cache_Sequential = drive_to_Cache_Sequential;
    }

    public long getBackend_Transfer_Count_Total() {
        return Backend_Transfer_Count_Total;
    }

    public void setBackend_Transfer_Count_Total(long backend_Transfer_Count_Total) {
        Backend_Transfer_Count_Total = backend_Transfer_Count_Total;
    }

    public long getRandom_Read_IOPS() {
        return Random_Read_IOPS;
    }

    public void setRandom_Read_IOPS(long random_Read_IOPS) {
        Random_Read_IOPS = random_Read_IOPS;
    }

    /**
     * Hit rates are long like every other field and cannot hold a fraction. A caller with a
     * fractional rate has to scale or round it before calling the setter.
     */
    public long getRandom_Read_Hit_Rate() {
        return Random_Read_Hit_Rate;
    }

    public void setRandom_Read_Hit_Rate(long random_Read_Hit_Rate) {
        Random_Read_Hit_Rate = random_Read_Hit_Rate;
    }

    public long getRandom_Read_Transfer_Rate() {
        return Random_Read_Transfer_Rate;
    }

    public void setRandom_Read_Transfer_Rate(long random_Read_Transfer_Rate) {
        Random_Read_Transfer_Rate = random_Read_Transfer_Rate;
    }

    public long getRandom_Write_IOPS() {
        return Random_Write_IOPS;
    }

    public void setRandom_Write_IOPS(long random_Write_IOPS) {
        Random_Write_IOPS = random_Write_IOPS;
    }

    public long getRandom_Write_Hit_Rate() {
        return Random_Write_Hit_Rate;
    }

    public void setRandom_Write_Hit_Rate(long random_Write_Hit_Rate) {
        Random_Write_Hit_Rate = random_Write_Hit_Rate;
    }

    public long getRandom_Write_Transfer_Rate() {
        return Random_Write_Transfer_Rate;
    }

    public void setRandom_Write_Transfer_Rate(long random_Write_Transfer_Rate) {
        Random_Write_Transfer_Rate = random_Write_Transfer_Rate;
    }

    /**
     * The sequential getters and setters repeat the random ones field for field. Adding a figure
     * to one group leaves the other unchanged.
     */
    public long getSequential_Read_IOPS() {
        return Sequential_Read_IOPS;
    }

    public void setSequential_Read_IOPS(long sequential_Read_IOPS) {
        Sequential_Read_IOPS = sequential_Read_IOPS;
    }

    public long getSequential_Read_Hit_Rate() {
        return Sequential_Read_Hit_Rate;
    }

    public void setSequential_Read_Hit_Rate(long sequential_Read_Hit_Rate) {
        Sequential_Read_Hit_Rate = sequential_Read_Hit_Rate;
    }

    public long getSequential_Read_Transfer_Rate() {
        return Sequential_Read_Transfer_Rate;
    }

    public void setSequential_Read_Transfer_Rate(long sequential_Read_Transfer_Rate) {
        Sequential_Read_Transfer_Rate = sequential_Read_Transfer_Rate;
    }

    public long getSequential_Write_IOPS() {
        return Sequential_Write_IOPS;
    }

    public void setSequential_Write_IOPS(long sequential_Write_IOPS) {
        Sequential_Write_IOPS = sequential_Write_IOPS;
    }

    public long getSequential_Write_Hit_Rate() {
        return Sequential_Write_Hit_Rate;
    }

    public void setSequential_Write_Hit_Rate(long sequential_Write_Hit_Rate) {
        Sequential_Write_Hit_Rate = sequential_Write_Hit_Rate;
    }

    public long getSequential_Write_Transfer_Rate() {
        return Sequential_Write_Transfer_Rate;
    }

    public void setSequential_Write_Transfer_Rate(long sequential_Write_Transfer_Rate) {
        Sequential_Write_Transfer_Rate = sequential_Write_Transfer_Rate;
    }

    /**
     * Read_IOPS is not worked out from its parts. For example, after setRandom_Read_IOPS(100) and
     * setSequential_Read_IOPS(50), this still returns 0 until setRead_IOPS is called.
     */
    public long getRead_IOPS() {
        return Read_IOPS;
    }

    public void setRead_IOPS(long read_IOPS) {
        Read_IOPS = read_IOPS;
    }

    public long getRead_Hit_Rate() {
        return Read_Hit_Rate;
    }

    public void setRead_Hit_Rate(long read_Hit_Rate) {
        Read_Hit_Rate = read_Hit_Rate;
    }

    public long getRead_Transfer_Rate() {
        return Read_Transfer_Rate;
    }

    public void setRead_Transfer_Rate(long read_Transfer_Rate) {
        Read_Transfer_Rate = read_Transfer_Rate;
    }

    /**
     * The read response time is stored as given. Nothing here relates it to Read_IOPS or to the
     * transfer rate.
     */
    public long getRead_Response_Time() {
        return Read_Response_Time;
    }

    public void setRead_Response_Time(long read_Response_Time) {
        Read_Response_Time = read_Response_Time;
    }

    /**
     * Write_IOPS, like Read_IOPS, is kept apart from the random and sequential write counts.
     */
    public long getWrite_IOPS() {
        return Write_IOPS;
    }

    public void setWrite_IOPS(long write_IOPS) {
        Write_IOPS = write_IOPS;
    }

    public long getWrite_Hit_Rate() {
        return Write_Hit_Rate;
    }

    public void setWrite_Hit_Rate(long write_Hit_Rate) {
        Write_Hit_Rate = write_Hit_Rate;
    }

    public long getWrite_Transfer_Rate() {
        return Write_Transfer_Rate;
    }

    public void setWrite_Transfer_Rate(long write_Transfer_Rate) {
        Write_Transfer_Rate = write_Transfer_Rate;
    }

    public long getWrite_Response_Time() {
        return Write_Response_Time;
    }

    public void setWrite_Response_Time(long write_Response_Time) {
        Write_Response_Time = write_Response_Time;
    }

    /**
     * Total_IOPS is not the sum of the read and write counts. With Read_IOPS at 150 and Write_IOPS
     * at 50, it returns 0 unless setTotal_IOPS(200) was called.
     */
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

    public long getTotal_Response_Time() {
        return Total_Response_Time;
    }

    /**
     * There is no validation, so setTotal_Response_Time(-1) stores -1 and the getter then returns
     * -1.
     */
    public void setTotal_Response_Time(long total_Response_Time) {
        Total_Response_Time = total_Response_Time;
    }
}
