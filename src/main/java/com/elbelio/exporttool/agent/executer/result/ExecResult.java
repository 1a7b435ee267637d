/*
 * Holds a run's integer return code, which stays 0 unless it is set.
 */
package com.elbelio.exporttool.agent.executer.result;

/**
 * 运行结果クラス
 *
 */
public class ExecResult {
    private int returnCode = 0;

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }
}
