/*
 * Defines three negative long codes, -1, -3 and -4, that cannot collide with non-negative
 * readings.
 */
package com.elbelio.exporttool.agent.constants;

public class InvalidMonitoringData {

    public static final long INVALID_MONITORING_DATA_GENERAL = -1L;

    public static final long INVALID_MONITORING_DATA_NO_IO_EVENT = -3L;

    public static final long INVALID_MONITORING_DATA_OUT_OF_RANGE = -4L;
}
