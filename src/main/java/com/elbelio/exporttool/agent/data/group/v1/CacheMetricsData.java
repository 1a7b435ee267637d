/*
 * Holds three cache figures as plain long values that start at 0. Each one can be read or written
 * through its public field or through the matching getter and setter, and both routes act on the
 * same field.
 */
package com.elbelio.exporttool.agent.data.group.v1;

public class CacheMetricsData {

    public long Used_Size;
    public long Usage_Rate;
    public long Write_Pending_Rate;

    public long getUsed_Size() {
        return Used_Size;
    }

    public void setUsed_Size(long used_Size) {
        Used_Size = used_Size;
    }

    public long getUsage_Rate() {
        return Usage_Rate;
    }

    public void setUsage_Rate(long usage_Rate) {
        Usage_Rate = usage_Rate;
    }

    public long getWrite_Pending_Rate() {
        return Write_Pending_Rate;
    }

    public void setWrite_Pending_Rate(long write_Pending_Rate) {
        Write_Pending_Rate = write_Pending_Rate;
    }

}
