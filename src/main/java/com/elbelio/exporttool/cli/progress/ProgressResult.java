package com.elbelio.exporttool.cli.progress;

/**
 * 処理進捗取得用クラス
 *
 */
public class ProgressResult
{
    // 全体プロット数
    private int AllPlotCount = -1;
    // 完了プロット数
    private int CompletePlotCount = -1;
    // 全ファイル数
    private int AllCompFileCount = -1;
    // 圧縮済ファイル数
    private int CpmpleteCompFileCount = -1;

    /**
     * 全体プロット数を取得する
     *
     * @return int AllPlotCount
     */
    public int getAllPlotCount()
    {
        // Starts at -1, meaning not yet reported. The progress calculation treats it as 0 percent.
        return AllPlotCount;
    }

    /**
     * 全体プロット数を設定する
     *
     * @param allPlotCount 全体プロット数
     */
    public void setAllPlotCount(int allPlotCount)
    {
        this.AllPlotCount = allPlotCount;
    }

    /**
     * 完了プロット数を取得する
     *
     * @return int CompletePlotCount
     */
    public int getCompletePlotCount()
    {
        return CompletePlotCount;
    }

    /**
     * 完了プロット数を設定する
     *
     * @param completePlotCount 完了プロット数
     */
    public void setCompletePlotCount(int completePlotCount)
    {
        // The completed count is never checked against the total here.
        this.CompletePlotCount = completePlotCount;
    }

    /**
     * 圧縮対象の全てのファイル数を取得する
     *
     * @return int AllCompFileCount
     */
    public int getAllCompFileCount()
    {
        // Starts at -1 until compression progress is reported. Only the compressed path reads it.
        return AllCompFileCount;
    }

    /**
     * 圧縮対象の全てのファイル数を設定する
     *
     * @param allCompFileCount 圧縮対象の全てのファイル数
     */
    public void setAllCompFileCount(int allCompFileCount)
    {
        this.AllCompFileCount = allCompFileCount;
    }

    /**
     * 圧縮済ファイル数を取得する
     *
     * @return int CpmpleteCompFileCount
     */
    public int getCpmpleteCompFileCount()
    {
        // Starts at -1. A negative value makes the ZIP share 0 percent.
        return CpmpleteCompFileCount;
    }

    /**
     * 圧縮済ファイル数を設定する
     *
     * @param cpmpleteCompFileCount 圧縮済ファイル数
     */
    public void setCpmpleteCompFileCount(int cpmpleteCompFileCount)
    {
        this.CpmpleteCompFileCount = cpmpleteCompFileCount;
    }

}
