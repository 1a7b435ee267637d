/*
 * Extends ExecResult with the interval in minutes that a set-interval run reports; it is 0 until
 * set.
 */
package com.elbelio.exporttool.agent.executer.result;

/**
 * 运行结果クラス
 *
 */
public class SetIntervalExecResult extends ExecResult {
    // インターバル（分）
    private int interval;

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }
}
