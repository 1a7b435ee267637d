/*
 * Adds Utilization_Rate_SI to the inherited Utilization_Rate. The setter needs this because its
 * parameter has the same name as the field.
 */
package com.elbelio.exporttool.agent.data.group.v1;

/**
 * LDEV Drive IO utilization
 */
public class LdevDriveUtilizationMetricsData extends PGDriveUtilizationMetricsData {

    public long Utilization_Rate_SI;

    public long getUtilization_Rate_SI() {
        return Utilization_Rate_SI;
    }

    public void setUtilization_Rate_SI(long Utilization_Rate_SI) {
        this.Utilization_Rate_SI = Utilization_Rate_SI;
    }

}
