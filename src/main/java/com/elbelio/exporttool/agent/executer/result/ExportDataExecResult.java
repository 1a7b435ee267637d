/*
 * Extends the return code with the start and end times of the retrieved plot range and the count
 * of completed plots.
 */
package com.elbelio.exporttool.agent.executer.result;

import java.util.Date;

/**
 * 运行结果クラス
 *
 */
public class ExportDataExecResult extends ExecResult {
    // 取得终了时间
    private Date calcEndPlotTime;

    // 取得开始时间
    private Date calcStartPlotTime;

    // 取得完了件数
    private int calcCompletePlotCount;

    /**
     * Starts as not yet computed: the count is -1, which is below any real count of 0 or more, and
     * both times stay null until set.
     */
    public ExportDataExecResult() {
        this.calcCompletePlotCount = -1;
        this.calcStartPlotTime = null;
        this.calcEndPlotTime = null;
    }

    public int getCalcCompletePlotCount() {
        return calcCompletePlotCount;
    }

    public void setCalcCompletePlotCount(int calcCompletePlotCount) {
        this.calcCompletePlotCount = calcCompletePlotCount;
    }

    /**
     * Returns the stored mutable Date, not a copy, so changing it changes this result.
     */
    public Date getCalcStartPlotTime() {
        return calcStartPlotTime;
    }

    public void setCalcStartPlotTime(Date calcStartPlotTime) {
        this.calcStartPlotTime = calcStartPlotTime;
    }

    public Date getCalcEndPlotTime() {
        return calcEndPlotTime;
    }

    public void setCalcEndPlotTime(Date calcEndPlotTime) {
        this.calcEndPlotTime = calcEndPlotTime;
    }
}
