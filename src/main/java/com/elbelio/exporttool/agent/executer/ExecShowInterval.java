/*
 * Reads the current sampling interval from the storage over its REST API and wraps it, or a
 * failure code, in a result. The constructor checks the plotdatafile property once. When that
 * property is non-empty, start skips the storage and reports a fixed interval. Otherwise it logs
 * in with the shared connection settings, registers the shutdown hook and queries the interval. It
 * then logs out in a finally block.
 */
package com.elbelio.exporttool.agent.executer;

import com.elbelio.exporttool.agent.executer.result.ShowIntervalExecResult;
import com.elbelio.exporttool.cli.common.CommonParamManager;
import com.elbelio.exporttool.cli.common.ShutdownManager;
import com.elbelio.exporttool.cli.property.PropertyFileAnalyzer;
import com.elbelio.exporttool.logger.ExpLogger;
import com.elbelio.exporttool.transport.connection.RestApi;
import com.elbelio.exporttool.transport.exception.AuthorizedException;
import com.elbelio.exporttool.transport.exception.ConnectionException;
import com.elbelio.exporttool.transport.exception.RoleException;

/**
 * com.elbelio.exporttool.agent.executerのShowIntervalクラスです。
 *
 * showを実行します。
 */
public class ExecShowInterval {

	// 共通パラメータ
	private CommonParamManager commonParams;

	/**
	 * This flag stays true unless the plotdatafile property holds a non-empty value when the
	 * object is constructed.
	 */
	private boolean connectStorage = true;

	// コンストラクタ
	public ExecShowInterval() {

		// 共通パラメータ
		this.commonParams = CommonParamManager.getInstance();


		//プロパティに、プロットデータファイルのパスが設定されている場合、直接読み込む
		String plotdatafilename = PropertyFileAnalyzer.getInstance().getPropertyValue("plotdatafile");

		if(plotdatafilename != null && !plotdatafilename.isEmpty()) {
			connectStorage = false;
		}
	}



	/**
	 * 機能: showの実行メインメソッド
	 *
	 */
	public ShowIntervalExecResult start(){
		ExpLogger.debug("start");

		ShowIntervalExecResult result = new ShowIntervalExecResult();

		String protocol = commonParams.getProtocol();
		String storageIp = commonParams.getStorageIp();
		String port = Integer.toString(commonParams.getPortNumber());
		String userId = commonParams.getStorageUserId();
		String password = commonParams.getStoragePassword();
		int samplingInterval = -1;


		try{
			samplingInterval = getStorageModelAndGetSamplingInterval(protocol, storageIp, port, userId, password);
		}catch (RoleException e) {
			// Each failure returns at once with its code (3 for role, 2 for authorization, 1 for
			// connection) and leaves no interval set.
			result.setReturnCode(3);
			return result;
		}catch (AuthorizedException e) {
			result.setReturnCode(2);
			return result;
		}catch (ConnectionException e) {
			result.setReturnCode(1);
			return result;
		}

		result.setInterval(samplingInterval);
		ExpLogger.debug("end");
		return result;
	}


    /**
     * 機能: ストレージからサンプリング間隔を取得する。
     * @param protocol プロトコル
     * @param storageIp ストレージIP
     * @param port ポート
     * @param userId ユーザID
     * @param password パスワード
     * @throws ConnectionException ストレージへの接続で例外が発生したときスロー
	 * @return サンプリング間隔
     */
	private int getStorageModelAndGetSamplingInterval(String protocol, String storageIp, String port,
			String userId, String password) throws ConnectionException{
		int samplingInterval = -1;
		if(connectStorage) {
			ExpLogger.debug("login");
			RestApi restapi = new RestApi(protocol, storageIp, port);
			//初期化
			try {
				// If login fails, the exception propagates before the shutdown hook is registered
				// or a logout is attempted.
				restapi.initialize(userId, password);
			} catch (ConnectionException e) {
				throw e;
			}
			ExpLogger.debug("login success");


			// ShutdownManagerへの案内（shutdown時に所定の処理をさせるため）
			ShutdownManager.getInstance().addShutdownHook();

			try {
				ExpLogger.debug("get SamplingInterval");
				samplingInterval = restapi.getSamplingInterval();
				ExpLogger.debug("get SamplingInterval success");
			} catch(ConnectionException e) {
				throw e;
			} finally {
				//finalize
				ExpLogger.debug("logout");
				try {
					// Logout runs even when the query fails. A ConnectionException from logout
					// replaces any exception thrown by the query.
					restapi.finalize();
				} catch(ConnectionException e) {
					throw e;
				}
				ExpLogger.debug("logout success");
			}
		} else {
			// File mode returns the fixed value 5 without contacting the storage.
			samplingInterval = 5;
		}

		return samplingInterval;
	}
}
