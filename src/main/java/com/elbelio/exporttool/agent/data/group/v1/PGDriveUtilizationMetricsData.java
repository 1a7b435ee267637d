/*
 * Holds one long Utilization_Rate starting at 0. LdevDriveUtilizationMetricsData extends this
 * class, so changing this field also changes that subclass.
 */
package com.elbelio.exporttool.agent.data.group.v1;

/**
 * PG Drive IO utilization
 */
public class PGDriveUtilizationMetricsData {

    public long Utilization_Rate;

    public long getUtilization_Rate() {
        return Utilization_Rate;
    }

    public void setUtilization_Rate(long utilization_Rate) {
        Utilization_Rate = utilization_Rate;
    }

}
