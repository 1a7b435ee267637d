/*
 * Coordinates JVM shutdown with a running export. A single eagerly created instance is wrapped in
 * a hook thread and registered with the runtime. When shutdown begins, run raises the shared
 * shutdown flag in CommonParamManager, then polls once a second until another thread sets the
 * status to End or the forced-termination limit passes, and finally shuts logging down. Call init
 * first so the flag starts false and log4j registers no hook of its own, keeping logging available
 * until run calls ExpLogger.shutdown.
 */
package com.elbelio.exporttool.cli.common;

import com.elbelio.exporttool.Display.DisplayControl;
import com.elbelio.exporttool.cli.command.CommandAnalyzer;
import com.elbelio.exporttool.logger.ExpLogger;
import com.elbelio.exporttool.message.Message;

public class ShutdownManager extends Thread
{
    // シングルトン
    private static ShutdownManager shutdownManager = new ShutdownManager();
    // ShutdownHook
    private Thread shutdownHook = null;
    // ShutdownHookが呼ばれたか
    private Boolean ShutdownHookCall = false;
    // 実行ステータス
    private volatile ExecStatus execStatus = ExecStatus.Stop;
    // 強制終了までの時間(秒)
    public int forcedTerminationTime = 180;

    // 実行ステータス
    public enum ExecStatus
    {
        /**
         * Stop is the initial value; run announces stopping only while the status is Start, and
         * stops waiting once it sees End.
         */
        Stop,
        Start,
        End;
    }

    /**
     * コンストラクタ.
     *
     */
    private ShutdownManager()
    {
        // 処理なし
    }

    /**
     * インスタンス取得.
     *
     * @return ShutdownManager：ShutdownManager
     */
    public static ShutdownManager getInstance()
    {
        return shutdownManager;
    }

    /**
     * 初期化を行う.
     *
     */
    public void init()
    {
        // log4jに対してShutdownHookが動かないように設定
        System.setProperty("log4j.shutdownHookEnabled", "disable");
        // Shutdownフラグを初期化
        CommonParamManager.getInstance().setShutdownFlag(false);
    }

    /**
     * ShutdownManagerを動作させる.
     *
     */
    public void run()
    {
        ExpLogger.info("ShutdownHook");
        // ShutdownManagerが呼ばれたことを設定
        setShutdownHookCall(true);
        // Shutdownが呼ばれたことを設定
        CommonParamManager.getInstance().setShutdownFlag(true);
        // The message appears only for ExportData with work in progress; otherwise the wait below
        // still runs, silently.
        if(CommandAnalyzer.getInstance().getFuncType() == CommandAnalyzer.FuncType.ExportData
            && this.execStatus == ExecStatus.Start){
            // 他処理が実行中の場合は、処理停止中の旨を表示する
            DisplayControl.outputMessageWithLog(Message.LogType.INFO,"Stopping...");
        }
        // 他処理の終了を待つ
        for(int i = 0; i < forcedTerminationTime && this.execStatus != ExecStatus.End; i++)
        {
            // An interrupted sleep is only logged and still counts as a pass, so the wait is at
            // most forcedTerminationTime passes of up to one second each, 180 seconds by default.
            try
            {
                Thread.sleep(1000);
            }
            catch (InterruptedException e)
            {
                ExpLogger.outputStackTraceLog(e);
            }
            // タイムアウト時間に達したとき
            if(i == (this.forcedTerminationTime - 1))
            {
                // Printed once, after the last allowed pass (i = 179 by default); logging is then
                // shut down without waiting longer.
                DisplayControl.outputMessageWithLog(Message.CLI_WARN_1000);
            }
        }

        // log4jのシャットダウン
        ExpLogger.shutdown();
    }

    /**
     * ShutdownHookをセットする.
     *
     */
    public void addShutdownHook()
    {
        // ShutdownHookが未セットの場合
        if(shutdownHook == null)
        {
            // ShutdownHookスレッドを設定
            shutdownHook = new Thread(shutdownManager);
            // ShutdownHookを登録
            Runtime.getRuntime().addShutdownHook(shutdownHook);
        }
    }

    /**
     * ShutdownHookを除去する.
     *
     */
    public void removeShutdownHook()
    {
        // ShutdownHookを削除
        Runtime.getRuntime().removeShutdownHook(shutdownHook);
    }

    /**
     * ShutdownHookを取得する.
     *
     */
    public Thread getShutdownHook()
    {
        return this.shutdownHook;
    }

    /**
     * ShutdownHookが呼ばれたかを取得する.
     *
     */
    public Boolean getShutdownHookCall()
    {
        return this.ShutdownHookCall;
    }

    /**
     * ShutdownHookが呼ばれたかを設定する.
     *
     */
    public void setShutdownHookCall(Boolean ShutdownHookCall)
    {
        this.ShutdownHookCall = ShutdownHookCall;
    }

    /**
     * 実行ステータスを取得する.
     *
     */
    public ExecStatus getExecStatus()
    {
        return this.execStatus;
    }

    /**
     * 実行ステータスを設定する.
     *
     */
    public void setExecStatus(ExecStatus execStatus)
    {
        // execStatus is volatile so a status set here by a worker thread is seen by the hook
        // thread's polling loop.
        this.execStatus = execStatus;
    }
}
