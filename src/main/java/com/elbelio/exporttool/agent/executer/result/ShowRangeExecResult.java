/*
 * Extends ExecResult with plot times as strings; the list is null until setPlotList stores the
 * caller's list.
 */
package com.elbelio.exporttool.agent.executer.result;

import java.util.List;

/**
 * 运行结果クラス
 *
 */
public class ShowRangeExecResult extends ExecResult {
    // プロット時刻リスト
    private List<String> plotList;

    public List<String> getPlotList() {
        return plotList;
    }

    public void setPlotList(List<String> plotList) {
        this.plotList = plotList;
    }
}
