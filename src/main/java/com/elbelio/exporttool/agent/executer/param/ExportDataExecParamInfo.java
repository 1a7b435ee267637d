/*
 * Holds the run-time parameters for one data export: whether to write a CSV header, the output
 * path, the start and end of the retrieval range as plain strings, the metric groups to fetch, and
 * whether to compress. Every field is a reference or boxed type with no initial value, so each
 * getter returns null until its setter runs.
 */
package com.elbelio.exporttool.agent.executer.param;

import java.util.List;

/**
 * 运行时参数クラス
 * 运行时参数単位に保持する
 *
 */
public class ExportDataExecParamInfo {
    // CSVヘッダオプション
    private Boolean isCsvHeader;

    // 出力パス
    private String outPath;

    // 取得范围
    private String startTime;
    private String endTime;

    // 取得対象
    private List<MetricsGroup> groupList;
    // 压缩
    private Boolean isCompress;

    /**
     * Metric groups that can be chosen for retrieval.
     */
    public enum MetricsGroup {
        MP, Cache, ParityGroup, LDEV, LU, Port, PortError, LoginWWN, BackendPort, TrueCopy, UR,;
    }

    /**
     * Returns the boxed value itself, so using it directly in a condition throws
     * NullPointerException if it was never set.
     */
    public Boolean getIsCsvHeader() {
        return isCsvHeader;
    }

    public void setIsCsvHeader(Boolean isCsvHeader) {
        this.isCsvHeader = isCsvHeader;
    }

    public String getOutPath() {
        return outPath;
    }

    public void setOutPath(String outPath) {
        this.outPath = outPath;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Returns the stored list, not a copy, so the caller's changes show up here.
     */
    public List<MetricsGroup> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<MetricsGroup> groupList) {
        this.groupList = groupList;
    }

    public Boolean getIsCompress() {
        return isCompress;
    }

    public void setIsCompress(Boolean isCompress) {
        this.isCompress = isCompress;
    }
}
