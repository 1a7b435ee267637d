package com.elbelio.exporttool.cli.common;

/**
 * cli共通パラメータ管理クラス
 *
 */
public class CommonParamManager
{
    // シングルトン
    private static CommonParamManager commonParamManager = new CommonParamManager();
    // ShutdownFlag
    private Boolean shutdownFlag;
    // 接続先IP
    private String storageIp;
    // 接続先ID
    private String storageUserId;
    // 接続先パスワード
    private String storagePassword;
    // GUM_API実行時のTimeout
    private int gumApiTimeout;
    // GUM_API実行時のリトライ回数
    private int gumApiMaxRetryCount;
    // GUM_API実行時のリトライ間隔
    private int gumApiRetryInterval;
    // REST_API実行時のTimeout
    private int restApiTimeout;
    // REST_API実行時のリトライ回数
    private int restApiMaxRetryCount;
    // REST_API実行時のリトライ間隔
    private int restApiRetryInterval;
    // ダンプ取得時のTimeout
    private int dumpApiTimeout;
    // ダンプ取得時のリトライ回数
    private int dumpApiMaxRetryCount;
    // ダンプ取得時のリトライ間隔
    private int dumpApiRetryInterval;
    // 使用プロトコル
    private String protocol;
    // 解析対象システムポート番号
    private int portNumber;
    // ProxyIP
    private String proxyIp;
    // Proxyポート番号
    private int proxyPortNumber;
    // ProxyユーザID
    private String proxyUserId;
    // Proxyパスワード
    private String proxyPassword;

    /**
     * コンストラクタ.
     *
     */
    private CommonParamManager()
    {
        // 処理なし
    }

    /**
     * インスタンス取得.
     *
     * @return CommonParamManager：Singletonでインスタンス生成したCommonParamManager
     */
    public static CommonParamManager getInstance()
    {
        // Created eagerly when the class loads, so every caller shares this one instance and its
        // values. There is no reset; values stay until overwritten.
        return commonParamManager;
    }

    /**
     * ShutdownFlagを取得する.
     *
     * @return Boolean shutdownFlag：状態のboolean
     */
    public Boolean getShutdownFlag()
    {
        // Returns null until setShutdownFlag is called. ShutdownManager.init sets false and the
        // shutdown hook sets true. Unboxing it to boolean before init throws NullPointerException.
        return shutdownFlag;
    }

    /**
     * ShutdownFlagを設定する.
     *
     * @param Boolean shutdownFlag：状態のboolean
     */
    public void setShutdownFlag(Boolean shutdownFlag)
    {
        // Called from the main flow through ShutdownManager.init and again from the shutdown-hook
        // thread in ShutdownManager.run.
        this.shutdownFlag = shutdownFlag;
    }

    /**
     * グローバル変数の接続先IPを取得する.
     *
     * @return String storageIp：グローバル変数の接続先IP
     */
    public String getStorageIp()
    {
        // Null until set. No format check is made here or in the setter.
        return storageIp;
    }

    /**
     * グローバル変数の接続先IPを設定する.
     *
     * @param String storageIp：設定するグローバル変数の接続先IP
     */
    public void setStorageIp(String storageIp)
    {
        this.storageIp = storageIp;
    }

    /**
     * グローバル変数の接続先ユーザーIDを取得する.
     *
     * @return String storageUserId：グローバル変数の接続先ユーザーID
     */
    public String getStorageUserId()
    {
        return storageUserId;
    }

    /**
     * グローバル変数の接続先ユーザーIDを設定する.
     *
     * @param String storageUserId：設定するグローバル変数の接続先ユーザーID
     */
    public void setStorageUserId(String storageUserId)
    {
        this.storageUserId = storageUserId;
    }

    /**
     * グローバル変数の接続先パスワードを取得する.
     *
     * @return String storagePassword：グローバル変数の接続先パスワード
     */
    public String getStoragePassword()
    {
        // Returns the same String that was stored, with no copy or masking.
        return storagePassword;
    }

    /**
     * グローバル変数の接続先パスワードを設定する.
     *
     * @param String storagePassword：設定するグローバル変数の接続先パスワード
     */
    public void setStoragePassword(String storagePassword)
    {
        // Stored as given, with no validation. Null is accepted and later returned unchanged.
        this.storagePassword = storagePassword;
    }

    /**
     * グローバル変数のGUM_API実行時のTimeoutを取得する.
     *
     * @return int gumApiTimeout：グローバル変数のGUM_API実行時のTimeout
     */
    public int getGumApiTimeout()
    {
        // Int fields default to 0 until a setter runs, and no setter here checks the range. Zero
        // or negative timeouts, retry counts and intervals reach callers exactly as given.
        return gumApiTimeout;
    }

    /**
     * グローバル変数のGUM_API実行時のTimeoutを設定する.
     *
     * @param int gumApiTimeout：設定するグローバル変数のGUM_API実行時のTimeout
     */
    public void setGumApiTimeout(int gumApiTimeout)
    {
        // The unit is whatever the caller supplies, because this class does no conversion.
        this.gumApiTimeout = gumApiTimeout;
    }

    /**
     * グローバル変数のGUM_API実行時のリトライ回数を取得する.
     *
     * @return int gumApiMaxRetryCount：グローバル変数のGUM_API実行時のリトライ回数
     */
    public int getGumApiMaxRetryCount()
    {
        // A count of 0, the default, is passed on like any other value.
        return gumApiMaxRetryCount;
    }

    /**
     * グローバル変数のGUM_API実行時のリトライ回数を設定する.
     *
     * @param int gumApiMaxRetryCount：設定するグローバル変数のGUM_API実行時のリトライ回数
     */
    public void setGumApiMaxRetryCount(int gumApiMaxRetryCount)
    {
        this.gumApiMaxRetryCount = gumApiMaxRetryCount;
    }

    /**
     * グローバル変数のGUM_API実行時のリトライ間隔を取得する.
     *
     * @return int gumApiRetryInterval：グローバル変数のGUM_API実行時のリトライ間隔
     */
    public int getGumApiRetryInterval()
    {
        return gumApiRetryInterval;
    }

    /**
     * グローバル変数のGUM_API実行時のリトライ間隔を設定する.
     *
     * @param int gumApiRetryInterval：設定するグローバル変数のGUM_API実行時のリトライ間隔
     */
    public void setGumApiRetryInterval(int gumApiRetryInterval)
    {
        this.gumApiRetryInterval = gumApiRetryInterval;
    }

    /**
     * グローバル変数のREST_API実行時のTimeoutを取得する.
     *
     * @return int restApiTimeout：グローバル変数のREST_API実行時のTimeout
     */
    public int getRestApiTimeout()
    {
        return restApiTimeout;
    }

    /**
     * グローバル変数のREST_API実行時のTimeoutを設定する.
     *
     * @param int restApiTimeout：設定するグローバル変数のREST_API実行時のTimeout
     */
    public void setRestApiTimeout(int restApiTimeout)
    {
        this.restApiTimeout = restApiTimeout;
    }

    /**
     * グローバル変数のREST_API実行時のリトライ回数を取得する.
     *
     * @return int restApiMaxRetryCount：グローバル変数のREST_API実行時のリトライ回数
     */
    public int getRestApiMaxRetryCount()
    {
        return restApiMaxRetryCount;
    }

    /**
     * グローバル変数のREST_API実行時のリトライ回数を設定する.
     *
     * @param int restApiMaxRetryCount：設定するグローバル変数のREST_API実行時のリトライ回数
     */
    public void setRestApiMaxRetryCount(int restApiMaxRetryCount)
    {
        this.restApiMaxRetryCount = restApiMaxRetryCount;
    }

    /**
     * グローバル変数のREST_API実行時のリトライ間隔を取得する.
     *
     * @return int restApiRetryInterval：グローバル変数のREST_API実行時のリトライ間隔
     */
    public int getRestApiRetryInterval()
    {
        return restApiRetryInterval;
    }

    /**
     * グローバル変数のREST_API実行時のリトライ間隔を設定する.
     *
     * @param int restApiRetryInterval：設定するグローバル変数のREST_API実行時のリトライ間隔
     */
    public void setRestApiRetryInterval(int restApiRetryInterval)
    {
        this.restApiRetryInterval = restApiRetryInterval;
    }

    /**
     * グローバル変数のダンプ取得時のTimeoutを取得する.
     *
     * @return int dumpApiTimeout：グローバル変数のダンプ取得時のTimeout
     */
    public int getDumpApiTimeout()
    {
        return dumpApiTimeout;
    }

    /**
     * グローバル変数のダンプ取得時のTimeoutを設定する.
     *
     * @param int dumpApiTimeout：設定するグローバル変数のダンプ取得時のTimeout
     */
    public void setDumpApiTimeout(int dumpApiTimeout)
    {
        this.dumpApiTimeout = dumpApiTimeout;
    }

    /**
     * グローバル変数のダンプ取得時のリトライ回数を取得する.
     *
     * @return int dumpApiMaxRetryCount：グローバル変数のダンプ取得時のリトライ回数
     */
    public int getDumpApiMaxRetryCount()
    {
        return dumpApiMaxRetryCount;
    }

    /**
     * グローバル変数のダンプ取得時のリトライ回数を設定する.
     *
     * @param int dumpApiMaxRetryCount：設定するグローバル変数のダンプ取得時のリトライ回数
     */
    public void setDumpApiMaxRetryCount(int dumpApiMaxRetryCount)
    {
        this.dumpApiMaxRetryCount = dumpApiMaxRetryCount;
    }

    /**
     * グローバル変数のダンプ取得時のリトライ間隔を取得する.
     *
     * @return int dumpApiRetryInterval：グローバル変数のダンプ取得時のリトライ間隔
     */
    public int getDumpApiRetryInterval()
    {
        return dumpApiRetryInterval;
    }

    /**
     * グローバル変数のダンプ取得時のリトライ間隔を設定する.
     *
     * @param int dumpApiRetryInterval：設定するグローバル変数のダンプ取得時のリトライ間隔
     */
    public void setDumpApiRetryInterval(int dumpApiRetryInterval)
    {
        this.dumpApiRetryInterval = dumpApiRetryInterval;
    }

    /**
     * グローバル変数の使用プロトコルを取得する.
     *
     * @return String protocol：グローバル変数の使用プロトコル
     */
    public String getProtocol()
    {
        // Null until set. No value is checked here.
        return protocol;
    }

    /**
     * グローバル変数の使用プロトコルを設定する.
     *
     * @param String protocol：設定するグローバル変数の使用プロトコル
     */
    public void setProtocol(String protocol)
    {
        this.protocol = protocol;
    }

    /**
     * グローバル変数の解析対象システムポート番号を取得する.
     *
     * @return int portNumber：グローバル変数の解析対象システムポート番号
     */
    public int getPortNumber()
    {
        // Defaults to 0 until set. Values outside the TCP port range are not rejected.
        return portNumber;
    }

    /**
     * グローバル変数の解析対象システムポート番号を設定する.
     *
     * @param int portNumber：設定するグローバル変数の解析対象システムポート番号
     */
    public void setPortNumber(int portNumber)
    {
        this.portNumber = portNumber;
    }

    /**
     * ProxyIPを取得する.
     *
     * @return String proxyIp：ProxyIP
     */
    public String getProxyIp()
    {
        // Null when no proxy has been set. The proxy fields are independent, so any of them may be
        // set alone.
        return proxyIp;
    }

    /**
     * ProxyIPを設定する.
     *
     * @param String proxyIp：設定するProxyIP
     */
    public void setProxyIp(String proxyIp)
    {
        this.proxyIp = proxyIp;
    }

    /**
     * Proxyポート番号を取得する.
     *
     * @return int proxyPortNumber：Proxyポート番号
     */
    public int getProxyPortNumber()
    {
        // Defaults to 0 until set, with no range check.
        return proxyPortNumber;
    }

    /**
     * Proxyポート番号を設定する.
     *
     * @param int proxyPortNumber：設定するProxyポート番号
     */
    public void setProxyPortNumber(int proxyPortNumber)
    {
        this.proxyPortNumber = proxyPortNumber;
    }

    /**
     * ProxyユーザIDを取得する.
     *
     * @return String proxyUserId：ProxyユーザID
     */
    public String getProxyUserId()
    {
        return proxyUserId;
    }

    /**
     * ProxyユーザIDを設定する.
     *
     * @param String proxyUserId：設定するProxyユーザID
     */
    public void setProxyUserId(String proxyUserId)
    {
        this.proxyUserId = proxyUserId;
    }

    /**
     * Proxyパスワードを取得する.
     *
     * @return String proxyPassword：Proxyパスワード
     */
    public String getProxyPassword()
    {
        // Returned as stored. Null when no proxy password was set.
        return proxyPassword;
    }

    /**
     * Proxyパスワードを設定する.
     *
     * @param String proxyPassword：設定するProxyパスワード
     */
    public void setProxyPassword(String proxyPassword)
    {
        this.proxyPassword = proxyPassword;
    }
}
