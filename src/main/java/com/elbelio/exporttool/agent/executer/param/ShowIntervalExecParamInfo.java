package com.elbelio.exporttool.agent.executer.param;

/**
 * 运行时参数クラス
 * 运行时参数単位に保持する
 *
 */
public class ShowIntervalExecParamInfo {

}
