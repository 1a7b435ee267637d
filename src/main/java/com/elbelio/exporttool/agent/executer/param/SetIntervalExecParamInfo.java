/*
 * Carries the interval in minutes for a set-interval run; it stays 0 until setInterval is called.
 */
package com.elbelio.exporttool.agent.executer.param;

/**
 * 运行时参数クラス
 * 运行时参数単位に保持する
 *
 */
public class SetIntervalExecParamInfo {
    // インターバル（分）
    private int interval;

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }
}
