/*
 * Applies a requested sampling interval to the storage over its REST API and reports the outcome
 * as a result with a return code. The constructor reads the plotdatafile property once, and when
 * that property is set, start never connects and simply returns the requested interval. Otherwise
 * start takes the connection settings from the shared parameter singleton and logs in. It then
 * sets the interval and logs out in a finally block. Each exception type maps to its own return
 * code.
 */
package com.elbelio.exporttool.agent.executer;

import com.elbelio.exporttool.agent.executer.param.SetIntervalExecParamInfo;
import com.elbelio.exporttool.agent.executer.result.SetIntervalExecResult;
import com.elbelio.exporttool.cli.common.CommonParamManager;
import com.elbelio.exporttool.cli.common.ShutdownManager;
import com.elbelio.exporttool.cli.property.PropertyFileAnalyzer;
import com.elbelio.exporttool.logger.ExpLogger;
import com.elbelio.exporttool.transport.connection.RestApi;
import com.elbelio.exporttool.transport.exception.AuthorizedException;
import com.elbelio.exporttool.transport.exception.ConnectionException;
import com.elbelio.exporttool.transport.exception.RoleException;

/**
 * com.elbelio.exporttool.agent.executerのSetIntervalクラスです。
 *
 * setを実行します。
 */
public class ExecSetInterval {

	/**
	 * Ex-Toolで採取するサンプリング間隔
	 *
	 */
	private SetIntervalExecParamInfo execParams;

	/**
	 * 共通パラメータ
	 *
	 */
	private CommonParamManager commonParams;

	/**
	 * This flag is fixed at construction, so later changes to the property do not affect an
	 * existing instance.
	 */
	private boolean connectStorage = true;

	// コンストラクタ
	public ExecSetInterval(SetIntervalExecParamInfo execParamInfo) {

		// 指定のExTool実行パラメータ設定
		this.execParams = execParamInfo;

		// 共通パラメータ
		this.commonParams = CommonParamManager.getInstance();


		//プロパティに、プロットデータファイルのパスが設定されている場合、直接読み込む
		String plotdatafilename = PropertyFileAnalyzer.getInstance().getPropertyValue("plotdatafile");

		// Null and an empty string both count as unset, so only a non-empty path turns off storage
		// access.
		if(plotdatafilename != null && !plotdatafilename.isEmpty()) {
			connectStorage = false;
		}
	}



	/**
	 * 機能: setの実行メインメソッド
	 *
	 */
	public SetIntervalExecResult start(){
		ExpLogger.debug("start");

		SetIntervalExecResult result = new SetIntervalExecResult();

		String protocol = commonParams.getProtocol();
		String storageIp = commonParams.getStorageIp();
		String port = Integer.toString(commonParams.getPortNumber());
		String userId = commonParams.getStorageUserId();
		String password = commonParams.getStoragePassword();
		int samplingInterval = -1;


		try{
			samplingInterval = getStorageModelAndSetSamplingInterval(protocol, storageIp, port, userId, password);
		}catch (RoleException e) {
			// The return codes are 3 for RoleException, 2 for AuthorizedException and 1 for
			// ConnectionException. In each case the method returns at once and leaves the interval
			// unset on the result.
			result.setReturnCode(3);
			return result;
		}catch (AuthorizedException e) {
			result.setReturnCode(2);
			return result;
		}catch (ConnectionException e) {
			result.setReturnCode(1);
			return result;
		}

		// This line is reached only when no exception was thrown. The stored interval is either
		// the one the storage call returned or, in file mode, the requested one.
		result.setInterval(samplingInterval);
		ExpLogger.debug("end");
		return result;
	}


    /**
     * 機能: ストレージにサンプリング間隔を設定する。
     * @param protocol プロトコル
     * @param storageIp ストレージIP
     * @param port ポート
     * @param userId ユーザID
     * @param password パスワード
     * @throws ConnectionException ストレージへの接続で例外が発生したときスロー
	 * @return サンプリング間隔
     */
	private int getStorageModelAndSetSamplingInterval(String protocol, String storageIp, String port,
			String userId, String password) throws ConnectionException{
		int samplingInterval = -1;
		if(connectStorage) {
			ExpLogger.debug("login");
			RestApi restapi = new RestApi(protocol, storageIp, port);
			//初期化
			try {
				restapi.initialize(userId, password);
			} catch (ConnectionException e) {
				throw e;
			}
			ExpLogger.debug("login success");


			// ShutdownManagerへの案内（shutdown時に所定の処理をさせるため）
			ShutdownManager.getInstance().addShutdownHook();

			try {
				ExpLogger.debug("set SamplingInterval");
				// The method reports whatever setSamplingInterval returns rather than the value
				// passed in.
				samplingInterval = restapi.setSamplingInterval(this.execParams.getInterval());
				ExpLogger.debug("set SamplingInterval success");
			} catch(ConnectionException e) {
				throw e;
			} finally {
				//finalize
				ExpLogger.debug("logout");
				try {
					// Logout runs whether or not the set call succeeded. A ConnectionException
					// thrown here replaces any exception already propagating from the try block.
					restapi.finalize();
				} catch(ConnectionException e) {
					throw e;
				}
				ExpLogger.debug("logout success");
			}
		} else {
			// In file mode there is no login or shutdown hook, and the requested interval is
			// returned as if it had been applied.
			samplingInterval = this.execParams.getInterval();
		}

		return samplingInterval;
	}


	public SetIntervalExecParamInfo getExecParamInfo() {
		return execParams;
	}

	public void setExecParamInfo(SetIntervalExecParamInfo execParamInfo) {
		this.execParams = execParamInfo;
	}

}
