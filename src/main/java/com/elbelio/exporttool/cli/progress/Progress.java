/*
 * Draws a text progress bar for an export running on an ExecExportData thread. run prints a header
 * and 0%, then once a second reads a ProgressResult from the executer, turns it into a percentage
 * and redraws the bar, until the executer thread ends or stopProgress is called. With compression
 * on, plot progress is worth up to 95 points and compressed-file progress up to 5; without it plot
 * progress fills all 100. Each redraw first erases the previous one with backspaces, and the bar
 * never moves backwards.
 */
package com.elbelio.exporttool.cli.progress;

import com.elbelio.exporttool.Display.DisplayControl;
import com.elbelio.exporttool.agent.executer.ExecExportData;
import com.elbelio.exporttool.logger.ExpLogger;
import com.elbelio.exporttool.message.Message;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 進捗スレッドクラス
 *
 */
public class Progress extends Thread
{
    // エクスポートエクゼキュータ
    private ExecExportData executer = null;
    // プログレスバー出力　目盛り記号　「=」
    private final static String SCALE_SYMBOL_EQUAL = "=";
    // プログレスバー出力　目盛り記号　「>」
    private final static String SCALE_SYMBOL_GRATER_THAN = ">";
    // プログレスバー出力　目盛り記号　「%」
    private final static String SCALE_SYMBOL_PERCENT = "%";
    // プログレスバー出力　目盛りMAX値
    private final static int SCALE_MAX_COUNT = 51;
    // プログレスバー出力　目盛り記号　「=」あたりの進捗率
    private final static int SCALE_SYMBOL_EQUAL_PERCENTAGE = 2;
    // 空白
    private final static String SPACE = " ";
    // バックスペース
    private final static String BACKSPACE = "\b";
    // 圧縮「有」時のCSV比率
    private final static int COMPRESS_ON_CSV_RATIO = 95;
    // 圧縮「有」時のZIP比率
    private final static int COMPRESS_ON_ZIP_RATIO = 5;
    //「通常（圧縮なし）」時のCSV比率
    private final static int COMPRESS_OFF_CSV_RATIO = 100;
    // 出力パーセント
    private BigDecimal outputPercentage = new BigDecimal(-1);
    // 出力文字数
    private int outputCnt = 0;
    // LOOP継続フラグ
    private volatile Boolean running = null;

    /**
     * コンストラクタ
     *
     * @param executer ExportExecuter
     */
    public Progress(ExecExportData executer)
    {
        this.executer = executer;
        // running is volatile, so a stopProgress call from another thread ends the loop in run.
        running = true;
    }

    /**
     * 進捗スレッドのメイン処理
     */
    public void run()
    {
        // プログレスバー出力：ヘッダ行
        DisplayControl.outputMessageWithLog(Message.LogType.INFO,"+----+----+----+----+----+----+----+----+----+----+");
        // プログレスバー出力：0％
        outputProgressRate(new BigDecimal(0));
        // エクゼキュータの状態が変わるまで、LOOP
        while(executer.isAlive() && running)
        {
            // 進捗情報取得
            ProgressResult result = executer.getProgress();
            // 進捗率算出
            if(executer.getExecParamInfo().getIsCompress())
            {
                // 圧縮：「有」の場合
                BigDecimal currentPercentage_CSV = calcProgressRate_CSV(result);
                // Summed example: 37 of 120 plots gives 29.3 and 3 of 8 files gives 1.9, so the
                // bar shows 31.2.
                BigDecimal currentPercentage_ZIP = calcProgressRate_ZIP(result);
                BigDecimal currentPercentage = currentPercentage_CSV.add(currentPercentage_ZIP);
                // プログレスバー出力
                outputProgressRate(currentPercentage);
            }
            else
            {
                // 圧縮：「無」の場合
                BigDecimal currentPercentage = calcProgressRate_CSV(result);
                // プログレスバー出力
                outputProgressRate(currentPercentage);
            }

            // 1秒停止
            try
            {
                // Sets the refresh rate; an interruption is only logged and the loop goes on while
                // running stays true.
                Thread.sleep(1000);
            }
            catch (InterruptedException e)
            {
                ExpLogger.outputStackTraceLog(e);
            }
        }
    }

    /**
     * CSVの進捗を計算するメソッドです
     *
     * @param result ProgressResult
     * @return BigDecimal
     */
    private BigDecimal calcProgressRate_CSV(ProgressResult result)
    {
        // 進捗率算出
        BigDecimal percentage = new BigDecimal(0);
        // ProgressResult counts default to -1, so until the executer fills them in the guard below
        // fails and 0 is returned.
        BigDecimal allPlotCount = new BigDecimal(result.getAllPlotCount());
        BigDecimal completePlotCount = new BigDecimal(result.getCompletePlotCount());
        // 全プロット数が0より大きく、処理済プロット数が0以上の場合
        if(allPlotCount.doubleValue() > 0 && completePlotCount.doubleValue() >= 0){
            BigDecimal ratio;
            // 圧縮有無でCSV比率を変更
            if(executer.getExecParamInfo().getIsCompress()){
                ratio = new BigDecimal(COMPRESS_ON_CSV_RATIO);
            }else{
                ratio = new BigDecimal(COMPRESS_OFF_CSV_RATIO);
            }
            // 比率 * (完了プロット数／全プロット数を小数第3位に四捨五入)を小数第1位に四捨五入
            percentage = ratio.multiply(completePlotCount.divide(allPlotCount, 3, BigDecimal.ROUND_HALF_UP))
                    .setScale(1,BigDecimal.ROUND_HALF_UP);
        }
        
        // Example without compression: 37 of 120 plots is 0.30833, rounded to 0.308, times 100
        // gives 30.8; with compression 95 × 0.308 = 29.26, rounded to 29.3.
        return percentage;
    }
    
    /**
     * ZIPの進捗を計算するメソッドです
     *
     * @param result ProgressResult
     * @return BigDecimal
     */
    private BigDecimal calcProgressRate_ZIP(ProgressResult result)
    {
        // 進捗率算出
        BigDecimal percentage = new BigDecimal(0);
        BigDecimal allCompFileCount = new BigDecimal(result.getAllCompFileCount());
        BigDecimal cpmpleteCompFileCount = new BigDecimal(result.getCpmpleteCompFileCount());
        // 全ファイル数が0より大きく、完了ファイル数が0以上の場合
        if(allCompFileCount.doubleValue() > 0 && cpmpleteCompFileCount.doubleValue() >= 0){
            // 比率 * (完了ファイル数／全ファイル数を小数第3位に四捨五入)を小数第1位に四捨五入
            BigDecimal ratio = new BigDecimal(COMPRESS_ON_ZIP_RATIO);
            // Example: 3 of 8 files is 0.375, times 5 gives 1.875, rounded to 1.9; once all files
            // are done this part adds exactly 5.0.
            percentage = ratio.multiply(cpmpleteCompFileCount.divide(allCompFileCount, 3, BigDecimal.ROUND_HALF_UP))
                    .setScale(1,BigDecimal.ROUND_HALF_UP);
        }

        return percentage;
    }

    /**
     * 進捗率をプログレスバーに出力します
     *
     * @param currentPercentage BigDecimal
     */
    synchronized public void outputProgressRate(BigDecimal currentPercentage)
    {
        // 前回より大きい%の場合に限り、更新
        if(outputPercentage.compareTo(currentPercentage) == -1)
        {
            // Redraws happen only for a strictly larger value (outputPercentage starts at -1, so
            // the first 0% passes); outputCnt holds the characters written last time, so this many
            // backspaces returns to the start of the bar.
            for(int i = 0; i < outputCnt; i++){
                System.out.print(BACKSPACE);
            }
            // The counter restarts and counts each character appended below, ready for the next
            // erase.
            outputCnt = 0;

            // 出力％の更新
            outputPercentage = currentPercentage;
            // バーの更新数
            int scaleCnt = 0;
            // プログレスバー文字列
            StringBuilder progress = new StringBuilder();
            // 2%未満のとき
            if(outputPercentage.doubleValue() < SCALE_SYMBOL_EQUAL_PERCENTAGE){
                progress.append(SCALE_SYMBOL_GRATER_THAN);
                // Below 2% only the '>' head is shown, taking one of the 51 columns.
                scaleCnt = 1;
                outputCnt++;
            }
            else{
                // ＞以外の目盛りを出す
                scaleCnt = outputPercentage.intValue()/SCALE_SYMBOL_EQUAL_PERCENTAGE;
                // Each '=' stands for 2 percent, truncated: 31.2 gives 15, and 100 gives 50,
                // leaving the '>' head in column 51.
                for(int i = 0; i < scaleCnt; i++){
                    progress.append(SCALE_SYMBOL_EQUAL);
                    outputCnt++;
                }
                // ＞を出す
                progress.append(SCALE_SYMBOL_GRATER_THAN);
                scaleCnt += 1;
                outputCnt++;
            }

            // 空白を出す
            for(int i = 0; i < (SCALE_MAX_COUNT - scaleCnt); i++){
                // Pads to 51 columns so the percentage always starts at the same place: at 31.2
                // the 16 bar characters are followed by 35 spaces.
                progress.append(SPACE);
                outputCnt++;
            }
            // 空白を出す
            progress.append(SPACE);
            outputCnt++;
            // 進捗率を出す 00.0％
            DecimalFormat format = new DecimalFormat("#.#");
              
            // 最大小数点以下
            format.setMaximumFractionDigits(1);

            // 最小小数点以下
            format.setMinimumFractionDigits(1);

            // Always exactly one decimal, so 50 prints as 50.0; the length varies (4 for 31.2, 5
            // for 100.0), so it is added to outputCnt.
            String outputPercentageStr = format.format(outputPercentage);
            progress.append(outputPercentageStr);
            outputCnt += outputPercentageStr.length();
            progress.append(SCALE_SYMBOL_PERCENT);
            outputCnt++;
            // At 31.2 the line holds 16 bar characters, 35 padding spaces, one separator, 4 digits
            // and the percent sign, 57 characters to erase next time.
            DisplayControl.outputMessageProgress(progress.toString());
        }
    }

    /**
     * スレッドを終了させるメソッドです
     */
    public void stopProgress(){
        // The loop sees this at its next check, after the current one-second sleep, so the thread
        // ends within about a second.
        running = false;
    }
}
