/*
 * Wraps the single long Utilization_Rate_LDEV_TOP20, starting at 0, with a getter and setter that
 * read and overwrite it.
 */
package com.elbelio.exporttool.agent.data.group.v1;

public class MPMetricsDataLDEVTop20 {

    public long Utilization_Rate_LDEV_TOP20;

    public long getUtilization_Rate_LDEV_TOP20() {
        return Utilization_Rate_LDEV_TOP20;
    }

    public void setUtilization_Rate_LDEV_TOP20(long utilization_Rate_LDEV_TOP20) {
        Utilization_Rate_LDEV_TOP20 = utilization_Rate_LDEV_TOP20;
    }

}
