/*
 * Loads a UTF-8 properties file from a fixed path relative to the working directory into one
 * shared instance, validates fifteen settings and keeps them in typed fields that start with
 * built-in defaults. analyze() must run before the getters return values from the file: it reads
 * the file, then calls the private setters in a fixed order. The first setter that rejects its
 * value shows an error message and throws IllegalArgumentException, which analyze() turns into the
 * return code 2. Setters that accept a value turn on a matching trace flag, and
 * tracePropertyParam() later logs the flagged values plus five that are always logged; a DEBUG log
 * level turns on every flag.
 */
package com.elbelio.exporttool.cli.property;

import com.elbelio.exporttool.Display.DisplayControl;
import com.elbelio.exporttool.logger.ExpLogger;
import com.elbelio.exporttool.logger.LogLevel;
import com.elbelio.exporttool.message.Message;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * プロパティファイルの内容を解析し、値の設定を行う
 */
public class PropertyFileAnalyzer {
    /** プロパティファイルのパス */
    public static final String PROPERTY_FILE_PATH = "./exportTool.properties";

    /** プロパティキー GUMAPI 接続タイムアウト時間のキー */
    public static final String PROPERTY_KEY_GUM_API_TIMEOUT = "gumjsonapi.timeout";
    /** プロパティキー GUMAPI 最大リトライ回数のキー */
    public static final String PROPERTY_KEY_GUM_API_RETRY_COUNT = "gumjsonapi.maxRetryCount";
    /** プロパティキー GUMAPI リトライ間隔のキー */
    public static final String PROPERTY_KEY_GUM_API_RETRY_INTERVAL = "gumjsonapi.retryInterval";   
    /** プロパティキー restapi 接続タイムアウト時間のキー */
    public static final String PROPERTY_KEY_REST_API_TIMEOUT = "restapi.timeout";
    /** プロパティキー restapi 最大リトライ回数のキー */
    public static final String PROPERTY_KEY_REST_API_RETRY_COUNT = "restapi.maxRetryCount";
    /** プロパティキー restapi リトライ間隔のキー */
    public static final String PROPERTY_KEY_REST_API_RETRY_INTERVAL = "restapi.retryInterval";
    /** プロパティキー dumpapi 接続タイムアウト時間のキー */
    public static final String PROPERTY_KEY_DUMP_API_TIMEOUT = "dumpapi.timeout";
    /** プロパティキー dumpapi 最大リトライ回数のキー */
    public static final String PROPERTY_KEY_DUMP_API_RETRY_COUNT = "dumpapi.maxRetryCount";
    /** プロパティキー dumpapi リトライ間隔のキー */
    public static final String PROPERTY_KEY_DUMP_API_RETRY_INTERVAL = "dumpapi.retryInterval";    
    /** プロパティキー protocolのキー */
    public static final String PROPERTY_KEY_PROTOCOL = "exportdata.protocol";
    /** プロパティキー PortNumberのキー */
    public static final String PROPERTY_KEY_PORT_NUMBER = "exportdata.portNumber";
    /** プロパティキー isCsvHeaderのキー */
    public static final String PROPERTY_KEY_CSV_HEADER = "exportdata.isCsvHeader";
    /** プロパティキー logLevelのキー */
    public static final String PROPERTY_KEY_LOG_LEVEL = "log.level";
    /** プロパティキー logDirectoryのキー */
    public static final String PROPERTY_KEY_LOG_DIRECTORY = "log.directory";
    /** プロパティキー logKeepPeriodのキー */
    public static final String PROPERTY_KEY_LOG_KEEP_PERIOD = "log.keepPeriod";

    /** GUMAPI 値 接続タイムアウト時間 */
    private int property_value_gum_api_timeout = 20;
    
    /** GUMAPI 値 最大リトライ回数 */
    private int property_value_gum_api_retry_count = 5;
    
    /** GUMAPI 値 リトライ間隔所要時間 */
    private int property_value_gum_api_retry_interval = 2;  
    
    /** restapi 値 接続タイムアウト時間 */
    private int property_value_rest_api_timeout = 1;
    
    /** restapi 値 最大リトライ回数 */
    private int property_value_rest_api_retry_count = 5;
    
    /** restapi 値 リトライ間隔所要時間 */
    private int property_value_rest_api_retry_interval = 5;
    
    /** dumpapi 値 接続タイムアウト時間 */
    private int property_value_dump_api_timeout = 20;
    
    /** dumpapi 値 最大リトライ回数 */
    private int property_value_dump_api_retry_count = 10;
    
    /** dumpapi 値 リトライ間隔所要時間 */
    private int property_value_dump_api_retry_interval = 1;    
    
    /** プロパティ値 プロトコル */
    private String property_value_protocol = "HTTPS";
    /** プロパティ値 ポート番号 */
    private int property_value_port_number = 443;
    /** プロパティ値 CSVヘッダ */
    private Boolean property_value_csv_header = true;
    /** プロパティ値 ログレベル */
    private LogLevel property_value_log_level = LogLevel.NORMAL;
    /** プロパティ値 ログ出力先 */
    private String property_value_log_directory = "./log";
    /** プロパティ値 保持日数 */
    private int property_value_log_keep_period = 30;

    /** プロパティログ出力有無 GUMAPI 値 接続タイムアウト時間 */
    private Boolean gum_api_timeout_trace_on = false;
    
    /** プロパティログ出力有無 GUMAPI 値 最大リトライ回数 */
    private Boolean gum_api_retry_count_trace_on = false;
    
    /**  プロパティログ出力有無GUMAPI 値 リトライ間隔所要時間 */
    private Boolean gum_api_retry_interval_trace_on = false;
    
    /** プロパティログ出力有無 restapi 値 接続タイムアウト時間 */
    private Boolean rest_api_timeout_trace_on = false;
    
    /** プロパティログ出力有無 restapi 値 最大リトライ回数 */
    private Boolean rest_api_retry_count_trace_on = false;
    
    /** プロパティログ出力有無 restapi 値 リトライ間隔所要時間 */
    private Boolean rest_api_retry_interval_trace_on = false;
    
    /** プロパティログ出力有無 dumpapi 値 接続タイムアウト時間 */
    private Boolean dump_api_timeout_trace_on = false;
    
    /** プロパティログ出力有無 dumpapi 値 最大リトライ回数 */
    private Boolean dump_api_retry_count_trace_on = false;
    
    /** プロパティログ出力有無 dumpapi 値 リトライ間隔所要時間 */
    private Boolean dump_api_retry_interval_trace_on = false;    
    
    /** プロパティログ出力有無 保持日数 */
    private Boolean log_keep_period_trace_on = false;

    /** プロパティファイルから読み出されたpropertiesクラス */
    private Properties properties = new Properties();

    /** 自クラスの唯一のインスタンスを持つ */
    private static PropertyFileAnalyzer propertyFileAnalyzer = new PropertyFileAnalyzer();

    /**
     * プライベートコンストラクタ
     */
    private PropertyFileAnalyzer() {
    }

    /**
     * インスタンス取得メソッド
     *
     * @return 自クラスの唯一のインスタンス
     */
    public static PropertyFileAnalyzer getInstance() {
        // The instance is created eagerly in the static field initializer, so every caller shares
        // the same loaded properties, parsed values and trace flags, and any call to analyze()
        // changes that shared state for all of them.
        return propertyFileAnalyzer;
    }

    /**
     * プロパティファイルの解析と値取得をおこなう
     * @return 正常終了時: 0、異常終了時: 2
     */
    public int analyze() {
       
        // Declared outside the try so the finally block can close it; it stays null when opening
        // the file fails, and the close is then skipped.
        BufferedReader bufferedReader = null;

        try {

            // The reader decodes the file as UTF-8, whereas Properties.load(InputStream) would
            // read ISO-8859-1, so non-ASCII values such as a Japanese log directory name come
            // through intact.
            bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(PROPERTY_FILE_PATH), "UTF-8"));
            
            properties.load(bufferedReader);

        } catch(IllegalArgumentException err) {
            // A malformed escape is reported with the same message as a general read failure.
            DisplayControl.outputMessage(Message.CLI_ERROR_2003);
            return 2;
        }catch(IOException err) {
            // FileNotFoundException is a subclass of IOException, so it has to be tested first to
            // get its own message; the else-if branch always holds for the remaining cases.
            if(err instanceof FileNotFoundException) {
                DisplayControl.outputMessage(Message.CLI_ERROR_2002);
            }else if (err instanceof IOException) {
                DisplayControl.outputMessage(Message.CLI_ERROR_2003);
            }

            return 2;
        }finally {
            // A return inside finally replaces any earlier return or exception. After a read error
            // a failing close adds a second message but the result is still 2; after a successful
            // load a failing close returns 2 and none of the values are applied.
            try {
                if(bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (IOException e) {
                DisplayControl.outputMessage(Message.CLI_ERROR_2004);
                return 2;
            }
        }

        // The setters run in this order and the first one to throw stops the rest. Settings
        // checked earlier keep their new values while later ones keep their defaults, and only the
        // message for the first invalid setting is shown.
        try{
            setGumApiTimeout(properties.getProperty(PROPERTY_KEY_GUM_API_TIMEOUT));            
            setGumApiRetryCount(properties.getProperty(PROPERTY_KEY_GUM_API_RETRY_COUNT));            
            setGumApiRetryInterval(properties.getProperty(PROPERTY_KEY_GUM_API_RETRY_INTERVAL));            
            setRestApiTimeout(properties.getProperty(PROPERTY_KEY_REST_API_TIMEOUT));            
            setRestApiRetryCount(properties.getProperty(PROPERTY_KEY_REST_API_RETRY_COUNT));            
            setRestApiRetryInterval(properties.getProperty(PROPERTY_KEY_REST_API_RETRY_INTERVAL));
            setDumpApiTimeout(properties.getProperty(PROPERTY_KEY_DUMP_API_TIMEOUT));            
            setDumpApiRetryCount(properties.getProperty(PROPERTY_KEY_DUMP_API_RETRY_COUNT));            
            setDumpApiRetryInterval(properties.getProperty(PROPERTY_KEY_DUMP_API_RETRY_INTERVAL));            
            setProtocol(properties.getProperty(PROPERTY_KEY_PROTOCOL));
            setPortNumber(properties.getProperty(PROPERTY_KEY_PORT_NUMBER));
            setIsCsvHeader(properties.getProperty(PROPERTY_KEY_CSV_HEADER));
            setLogLevel(properties.getProperty(PROPERTY_KEY_LOG_LEVEL));
            setLogDirectory(properties.getProperty(PROPERTY_KEY_LOG_DIRECTORY));
            setLogKeepPeriod(properties.getProperty(PROPERTY_KEY_LOG_KEEP_PERIOD));
        }catch(IllegalArgumentException err) {
            // The failing setter has already shown its specific message, so nothing more is shown
            // here.
            return 2;
        }        
        // ログレベルがデバッグの場合、全プロパティの値を出力する
        if(getLogLevel()==LogLevel.DEBUG) {
          // Flags are only switched on, here and in the setters, and never reset, so once set a
          // value stays traced for the life of the process.
          gum_api_timeout_trace_on = true;
          gum_api_retry_count_trace_on = true;
          gum_api_retry_interval_trace_on = true;
          rest_api_timeout_trace_on = true;
          rest_api_retry_count_trace_on = true;
          rest_api_retry_interval_trace_on = true;
          dump_api_timeout_trace_on = true;
          dump_api_retry_count_trace_on = true;
          dump_api_retry_interval_trace_on = true;
          log_keep_period_trace_on = true;
        }
        

        // 0 means every key present passed its check and every optional key that was absent kept
        // its default.
        return 0;
    }


    /**
     * 設定されたプロパティの値をログに出力する
     */
    public void tracePropertyParam() {          
          
        // Each of the nine API blocks logs a value only when its key was accepted from the file or
        // the log level is DEBUG, so defaults used at NORMAL level are not logged.
        if(gum_api_timeout_trace_on==true) {
          ExpLogger.info("GumApiTimeout = [%s]", getGumApiTimeout());
        }
        
        if(gum_api_retry_count_trace_on==true) {
          ExpLogger.info("GumApiRetryCount = [%s]", getGumApiRetryCount());  
        }
        
        if(gum_api_retry_interval_trace_on==true) {
          ExpLogger.info("GumApiRetryInterval = [%s]", getGumApiRetryInterval());
        }
        
        if(rest_api_timeout_trace_on==true) {
          ExpLogger.info("RestApiTimeout = [%s]", getRestApiTimeout());
        }
          
        if(rest_api_retry_count_trace_on==true) {
          ExpLogger.info("RestApiRetryCount = [%s]", getRestApiRetryCount());
        }
          
        if(rest_api_retry_interval_trace_on==true) {
          ExpLogger.info("RestApiRetryInterval = [%s]", getRestApiRetryInterval());
        }     
        
        if(dump_api_timeout_trace_on==true) {
          ExpLogger.info("DumpApiTimeout = [%s]", getDumpApiTimeout());
        }
          
        if(dump_api_retry_count_trace_on==true) {
          ExpLogger.info("DumpApiRetryCount = [%s]", getDumpApiRetryCount());
        }
        
        if(dump_api_retry_interval_trace_on==true) {
          ExpLogger.info("DumpApiRetryInterval = [%s]", getDumpApiRetryInterval());          
        }
                
        // These five are logged without a flag because their setters reject a missing key, so
        // after analyze() returns 0 each of them holds a value read from the file.
        ExpLogger.info("Protocol = [%s]", getProtocol());
        ExpLogger.info("PortNumber = [%s]", getPortNumber());
        ExpLogger.info("IsCsvHeader = [%s]", getIsCsvHeader());
        ExpLogger.info("LogLevel = [%s]", getLogLevel());
        ExpLogger.info("LogDirectory = [%s]", getLogDirectory());
        // The keep period is optional, so it follows the same flag rule as the API values.
        if(log_keep_period_trace_on==true) {
          ExpLogger.info("LogKeepPeriod = [%s]", getLogKeepPeriod());
        }       
        
    }
   
    /**
     * プロパティファイルから指定したキーの値を取得する
     *
     * @param propertyKey 指定プロパティキー
     * @return プロパティファイルの指定キーの値
     */
    public String getPropertyValue(String propertyKey) {
        // Returns the raw text for any key, including keys this class never parses; the result is
        // null when the key is absent or when no file has been loaded yet.
        return properties.getProperty(propertyKey);
    }


    /**
     * GUMAPIの接続タイムアウト時間を取得する
     *
     * @return GUMAPIの接続タイムアウト時間
     */
    public int getGumApiTimeout() {
        return property_value_gum_api_timeout;
    }

    /**
     * GUMAPIの接続タイムアウト時間を設定する
     *
     * @param property_value_gum_api_timeout GUMAPIの接続タイムアウト時間
     */
    private void setGumApiTimeout(String property_value_gum_api_timeout) {
        // A missing key leaves the default of 20. For example "30" is stored and its flag set, "0"
        // shows 2005, and "abc", "99999999999" or "30 " with a trailing space (Properties keeps
        // trailing blanks and parseInt does not trim) fail parsing and show 2006.
        try {
            if (property_value_gum_api_timeout != null){
                int timeout = Integer.parseInt(property_value_gum_api_timeout);
                if(timeout < 1) {
                    //タイムアウト時間が1秒未満の場合はエラー
                    DisplayControl.outputMessage(Message.CLI_ERROR_2005);
                    // This plain IllegalArgumentException is not caught by the
                    // NumberFormatException handler below, even though NumberFormatException is
                    // its subclass, so it passes straight out to analyze().
                    throw new IllegalArgumentException();
                }
                this.property_value_gum_api_timeout = timeout;
                // The flag is set only after the value passes its check, so rejected values are
                // never traced.
                gum_api_timeout_trace_on = true;
            }            
        }catch (NumberFormatException e) {
            //タイムアウト時間の設定値に、数字以外の文字が含まれています。
            DisplayControl.outputMessage(Message.CLI_ERROR_2006);
            throw new IllegalArgumentException();
        }

    }
    
    /**
     * Returns the file value if one was accepted, otherwise the default of 5.
     */
    public int getGumApiRetryCount() {
        return property_value_gum_api_retry_count;
    }

    /**
     * Unlike the timeout, zero is allowed here: "0" is stored, "-1" shows 2007 and non-numeric
     * text shows 2008. No upper limit is checked.
     */
    private void setGumApiRetryCount(String property_value_gum_api_retry_count) {
        try {
            if (property_value_gum_api_retry_count != null){
                int retryCount = Integer.parseInt(property_value_gum_api_retry_count);
                if(retryCount < 0) {
                    //最大リトライ回数が負の場合はエラー
                    DisplayControl.outputMessage(Message.CLI_ERROR_2007);
                    throw new IllegalArgumentException();
                }
                this.property_value_gum_api_retry_count = retryCount;
                gum_api_retry_count_trace_on = true;
            }            
        }catch (NumberFormatException e) {
            //最大リトライ回数の設定値に、数字以外の文字が含まれています。
            DisplayControl.outputMessage(Message.CLI_ERROR_2008);
            throw new IllegalArgumentException();
        }

    }
    
    public int getGumApiRetryInterval() {
        return property_value_gum_api_retry_interval;
    }

    /**
     * The accepted range is 1 to 59 inclusive: "59" is stored, while "0" or "60" shows 2009 and
     * non-numeric text shows 2010.
     */
    private void setGumApiRetryInterval(String property_value_gum_api_retry_interval) {
        try {
            if (property_value_gum_api_retry_interval != null){
                int retryInterval = Integer.parseInt(property_value_gum_api_retry_interval);
                if((retryInterval < 1) || (retryInterval > 59)) {
                    //リトライ間隔が1～59秒の範囲外の場合はエラー
                    DisplayControl.outputMessage(Message.CLI_ERROR_2009);
                    throw new IllegalArgumentException();
                }
                this.property_value_gum_api_retry_interval = retryInterval;
                gum_api_retry_interval_trace_on = true;
            }           
        }catch (NumberFormatException e) {
            //リトライ間隔の設定値に、数字以外の文字が含まれています。
            DisplayControl.outputMessage(Message.CLI_ERROR_2010);
            throw new IllegalArgumentException();
        }
    }


    /**
     * restapiの接続タイムアウト時間を取得する
     *
     * @return restapiの接続タイムアウト時間
     */
    public int getRestApiTimeout() {
        // The default here is 1, not the 20 used for the other two APIs, so a missing key gives
        // the shortest allowed timeout.
        return property_value_rest_api_timeout;
    }

    /**
     * restapiの接続タイムアウト時間を設定する
     *
     * @param property_value_rest_api_timeout restapiの接続タイムアウト時間
     */
    private void setRestApiTimeout(String property_value_rest_api_timeout) {
        // Same rule as the GUMAPI timeout: at least 1, with 2011 for a value below it and 2012 for
        // text that does not parse.
        try {
            if (property_value_rest_api_timeout != null){
                int timeout = Integer.parseInt(property_value_rest_api_timeout);
                if(timeout < 1) {
                    //タイムアウト時間が1秒未満の場合はエラー
                    DisplayControl.outputMessage(Message.CLI_ERROR_2011);
                    throw new IllegalArgumentException();
                }
                this.property_value_rest_api_timeout = timeout;
                rest_api_timeout_trace_on = true;
            }                       
        }catch (NumberFormatException e) {
            //タイムアウト時間の設定値に、数字以外の文字が含まれています。
            DisplayControl.outputMessage(Message.CLI_ERROR_2012);
            throw new IllegalArgumentException();
        }

    }
    
    /**
     * Returns the accepted file value or the default of 5.
     */
    public int getRestApiRetryCount() {
        return property_value_rest_api_retry_count;
    }

    /**
     * Zero or more is accepted; a negative value shows 2013 and non-numeric text shows 2014.
     */
    private void setRestApiRetryCount(String property_value_rest_api_retry_count) {
        try {
            if (property_value_rest_api_retry_count != null){                
                int retryCount = Integer.parseInt(property_value_rest_api_retry_count);
                if(retryCount < 0) {
                    //最大リトライ回数が負の場合はエラー
                    DisplayControl.outputMessage(Message.CLI_ERROR_2013);
                    throw new IllegalArgumentException();
                }
                this.property_value_rest_api_retry_count = retryCount;
                rest_api_retry_count_trace_on = true;
            }           
        }catch (NumberFormatException e) {
            //最大リトライ回数の設定値に、数字以外の文字が含まれています。
            DisplayControl.outputMessage(Message.CLI_ERROR_2014);
            throw new IllegalArgumentException();
        }

    }
    
    /**
     * Returns the accepted file value or the default of 5.
     */
    public int getRestApiRetryInterval() {
        return property_value_rest_api_retry_interval;
    }

    /**
     * Same 1 to 59 range as the GUMAPI interval; a value outside it shows 2015 and non-numeric
     * text shows 2016.
     */
    private void setRestApiRetryInterval(String property_value_rest_api_retry_interval) {
        try {
            if (property_value_rest_api_retry_interval != null){
                int retryInterval = Integer.parseInt(property_value_rest_api_retry_interval);
                if((retryInterval < 1) || (retryInterval > 59)) {
                    //リトライ間隔が1～59秒の範囲外の場合はエラー
                    DisplayControl.outputMessage(Message.CLI_ERROR_2015);
                    throw new IllegalArgumentException();
                }
                this.property_value_rest_api_retry_interval = retryInterval;
                rest_api_retry_interval_trace_on = true;
            }            
        }catch (NumberFormatException e) {
            //リトライ間隔の設定値に、数字以外の文字が含まれています。
            DisplayControl.outputMessage(Message.CLI_ERROR_2016);
            throw new IllegalArgumentException();
        }

    }

    /**
     * dumpapiの接続タイムアウト時間を取得する
     *
     * @return dumpapiの接続タイムアウト時間
     */
    public int getDumpApiTimeout() {
        // Returns the accepted file value or the default of 20.
        return property_value_dump_api_timeout;
    }

    /**
     * dumpapiの接続タイムアウト時間を設定する
     *
     * @param property_value_dump_api_timeout dumpapiの接続タイムアウト時間
     */
    private void setDumpApiTimeout(String property_value_dump_api_timeout) {
        // At least 1 is required; a lower value shows 2017 and non-numeric text shows 2018.
        try {
            if (property_value_dump_api_timeout != null){                
                int timeout = Integer.parseInt(property_value_dump_api_timeout);
                if(timeout < 1) {
                    //タイムアウト時間が1秒未満の場合はエラー
                    DisplayControl.outputMessage(Message.CLI_ERROR_2017);
                    throw new IllegalArgumentException();
                }
                this.property_value_dump_api_timeout = timeout;
                dump_api_timeout_trace_on = true;
            }            
        }catch (NumberFormatException e) {
            //タイムアウト時間の設定値に、数字以外の文字が含まれています。
            DisplayControl.outputMessage(Message.CLI_ERROR_2018);
            throw new IllegalArgumentException();
        }

    }
    
    /**
     * Returns the accepted file value or the default of 10.
     */
    public int getDumpApiRetryCount() {
        return property_value_dump_api_retry_count;
    }

    /**
     * Zero or more is accepted; a negative value shows 2019 and non-numeric text shows 2020.
     */
    private void setDumpApiRetryCount(String property_value_dump_api_retry_count) {
        try {
            if (property_value_dump_api_retry_count != null){                
                int retryCount = Integer.parseInt(property_value_dump_api_retry_count);
                if(retryCount < 0) {
                    //最大リトライ回数が負の場合はエラー
                    DisplayControl.outputMessage(Message.CLI_ERROR_2019);
                    throw new IllegalArgumentException();
                }
                this.property_value_dump_api_retry_count = retryCount;
                dump_api_retry_count_trace_on = true;
                
            }            
        }catch (NumberFormatException e) {
            //最大リトライ回数の設定値に、数字以外の文字が含まれています。
            DisplayControl.outputMessage(Message.CLI_ERROR_2020);
            throw new IllegalArgumentException();
        }

    }
    
    /**
     * Returns the accepted file value or the default of 1.
     */
    public int getDumpApiRetryInterval() {
        return property_value_dump_api_retry_interval;
    }

    /**
     * Same 1 to 59 range; a value outside it shows 2021 and non-numeric text shows 2022.
     */
    private void setDumpApiRetryInterval(String property_value_dump_api_retry_interval) {
        try {
            if (property_value_dump_api_retry_interval != null){                
                int retryInterval = Integer.parseInt(property_value_dump_api_retry_interval);
                if((retryInterval < 1) || (retryInterval > 59)) {
                    //リトライ間隔が1～59秒の範囲外の場合はエラー
                    DisplayControl.outputMessage(Message.CLI_ERROR_2021);
                    throw new IllegalArgumentException();
                }
                this.property_value_dump_api_retry_interval = retryInterval;
                dump_api_retry_interval_trace_on = true;
            }            
        }catch (NumberFormatException e) {
            //リトライ間隔の設定値に、数字以外の文字が含まれています。
            DisplayControl.outputMessage(Message.CLI_ERROR_2022);
            throw new IllegalArgumentException();
        }

    }

    /**
     * プロトコルを取得する
     *
     * @return プロトコル
     */
    public String getProtocol() {
        // Returns the text exactly as written in the file, so its case can differ from "HTTPS".
        return property_value_protocol;
    }

    /**
     * プロトコルを設定する
     *
     * @param property_value_protocol プロトコル
     */
    private void setProtocol(String property_value_protocol) {
        // Unlike the API settings, this key is required: when it is missing analyze() fails with
        // 2023 rather than keeping the default.
        if(property_value_protocol == null) {
            DisplayControl.outputMessage(Message.CLI_ERROR_2023);
            throw new IllegalArgumentException();
        }

        // Case is ignored only in the check. "https" passes and is stored in lower case, so
        // callers comparing the result have to ignore case too, while "FTP" or "HTTPS " with a
        // trailing blank shows 2024.
        if(property_value_protocol.equalsIgnoreCase("HTTP") != true) {
            if(property_value_protocol.equalsIgnoreCase("HTTPS") != true) {
                DisplayControl.outputMessage(Message.CLI_ERROR_2024);
                throw new IllegalArgumentException();
            }
        }

        this.property_value_protocol = property_value_protocol;
    }

    /**
     * ポート番号を取得する
     *
     * @return ポート番号
     */
    public int getPortNumber() {
        return property_value_port_number;
    }

    /**
     *  ポート番号を設定する
     *
     * @param property_value_port_number ポート番号
     */
    private void setPortNumber(String property_value_port_number) {
        // This key is required. Missing shows 2025; "8080" is stored; "0" or "65536" is outside 1
        // to 65535 and shows 2026; "80a" fails parsing and shows 2027.
        try {
            if(property_value_port_number == null) {
                DisplayControl.outputMessage(Message.CLI_ERROR_2025);
                // Thrown inside the try, but it is not a NumberFormatException, so it is not
                // caught here and no second message is shown.
                throw new IllegalArgumentException();
            }

            int portNumber = Integer.parseInt(property_value_port_number);
            if((portNumber>65535)||(portNumber<1)) {
                DisplayControl.outputMessage(Message.CLI_ERROR_2026);
                throw new IllegalArgumentException();
            }

            this.property_value_port_number = portNumber;
        }catch(NumberFormatException e) {
            DisplayControl.outputMessage(Message.CLI_ERROR_2027);
            throw new IllegalArgumentException();
        }
    }

    /**
     * ヘッダー出力の有無を取得する
     *
     * @return true: ヘッダー出力有り false: ヘッダー出力無し
     */
    public Boolean getIsCsvHeader() {
        // Returns a boxed Boolean; analyze() either sets it from the file or fails, and it is
        // never set to null.
        return property_value_csv_header;
    }

    /**
     * ヘッダー出力の有無を設定する
     *
     * @param property_value_csv_header ヘッダー出力設定の値
     */
    private void setIsCsvHeader(String property_value_csv_header) {
        // This key is required. Only "true" or "false" in any case is accepted, so "yes" or "1"
        // shows 2029 instead of being read as false the way Boolean.parseBoolean would.
        if(property_value_csv_header == null) {
            DisplayControl.outputMessage(Message.CLI_ERROR_2028);
            throw new IllegalArgumentException();
        }

        if(property_value_csv_header.equalsIgnoreCase("true")) {
            this.property_value_csv_header = true;
        }else if(property_value_csv_header.equalsIgnoreCase("false")) {
            this.property_value_csv_header = false;
        }else {
            DisplayControl.outputMessage(Message.CLI_ERROR_2029);
            throw new IllegalArgumentException();
        }

    }

    /**
     * ログレベルを取得する
     *
     * @return ログレベル
     */
    public LogLevel getLogLevel() {
        // analyze() compares this value to decide whether every trace flag is switched on.
        return property_value_log_level;
    }

    /**
     * ログレベルを設定する
     *
     * @param property_value_log_level ログレベル
     */
    private void setLogLevel(String property_value_log_level) {
        // This key is required. "normal" and "DEBUG" map to their enum constants regardless of
        // case; any other text shows 2031.
        if(property_value_log_level == null) {
            DisplayControl.outputMessage(Message.CLI_ERROR_2030);
            throw new IllegalArgumentException();
        }

        if(property_value_log_level.equalsIgnoreCase("NORMAL")) {
            this.property_value_log_level = LogLevel.NORMAL;
        }else if(property_value_log_level.equalsIgnoreCase("DEBUG")) {
            this.property_value_log_level = LogLevel.DEBUG;
        }else {
            DisplayControl.outputMessage(Message.CLI_ERROR_2031);
            throw new IllegalArgumentException();
        }

    }

    /**
    * ログディレクトリを取得する
    *
    * @return ログディレクトリ
    */
    public String getLogDirectory() {
       // Returns the text as written in the file; no check of the path is made in this class.
       return property_value_log_directory;
    }

    /**
     * ログディレクトリを設定する
     *
     * @param property_value_log_directory ログディレクトリ
     */
    private void setLogDirectory(String property_value_log_directory) {

        // This key is required, but any text present is stored without checking that the directory
        // exists or can be written.
        if(property_value_log_directory == null) {
            DisplayControl.outputMessage(Message.CLI_ERROR_2032);
            throw new IllegalArgumentException();
        }

        this.property_value_log_directory = property_value_log_directory;
    }

    /**
     * ログ保持期間を取得する
     *
     * @return ログ保持期間
     */
    public int getLogKeepPeriod() {
        // Returns the accepted file value or the default of 30.
        return property_value_log_keep_period;
    }

    /**
     * ログ保持期間を設定する
     *
     * @param property_value_log_keep_period ログ保持期間
     */
    private void setLogKeepPeriod(String property_value_log_keep_period) {
        // An optional key, checked to lie in 7 to 365 inclusive: "7" is stored, "6" or "366" shows
        // 2035 and non-numeric text shows 2036; a missing key keeps 30 and leaves the flag off.
        try {
            if (property_value_log_keep_period != null){                
                int keepCount = Integer.parseInt(property_value_log_keep_period);
                if((keepCount < 7) || (keepCount > 365)) {
                    //ログ保持日数は、7～365日の範囲で設定してください。
                    DisplayControl.outputMessage(Message.CLI_ERROR_2035);
                    throw new IllegalArgumentException();
                }
                this.property_value_log_keep_period = keepCount;
                log_keep_period_trace_on = true;
            }           
        }catch (NumberFormatException e) {
            //ログ保持日数の設定値に、数字以外の文字が含まれています。
            DisplayControl.outputMessage(Message.CLI_ERROR_2036);
            throw new IllegalArgumentException();
        }

    }

}
