/*
 * Lists the monitoring times held by the storage as sorted display strings. start gets
 * MonitorTimes entries through the REST API, with login, query and a logout in a finally block.
 * When the plotdatafile property is set, it uses three fixed entries built in place instead. Each
 * entry's time is reformatted with a regex. An entry that does not match is reported through the
 * display and the log and sets return code 1, but the matching entries are still sorted and
 * returned. Connection failures instead return early with codes 3, 2 or 1 and no list.
 */
package com.elbelio.exporttool.agent.executer;

import com.elbelio.exporttool.Display.DisplayControl;
import com.elbelio.exporttool.agent.executer.result.ShowRangeExecResult;
import com.elbelio.exporttool.cli.common.CommonParamManager;
import com.elbelio.exporttool.cli.common.ShutdownManager;
import com.elbelio.exporttool.cli.property.PropertyFileAnalyzer;
import com.elbelio.exporttool.logger.ExpLogger;
import com.elbelio.exporttool.message.Message;
import com.elbelio.exporttool.transport.connection.MonitorTimes;
import com.elbelio.exporttool.transport.connection.RestApi;
import com.elbelio.exporttool.transport.exception.AuthorizedException;
import com.elbelio.exporttool.transport.exception.ConnectionException;
import com.elbelio.exporttool.transport.exception.RoleException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * com.elbelio.exporttool.agent.executerのShowRangeクラスです。
 *
 * showを実行します。
 */
public class ExecShowRange {

	// 共通パラメータ
	private CommonParamManager commonParams;

	private boolean connectStorage = true;

	// コンストラクタ
	public ExecShowRange() {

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
	public ShowRangeExecResult start(){
		ExpLogger.debug("start");

		ShowRangeExecResult result = new ShowRangeExecResult();

		String protocol = commonParams.getProtocol();
		String storageIp = commonParams.getStorageIp();
		String port = Integer.toString(commonParams.getPortNumber());
		String userId = commonParams.getStorageUserId();
		String password = commonParams.getStoragePassword();
		List<MonitorTimes> monitorTimes = null;


		try{
			monitorTimes = getStorageModelAndMonitorTimes(protocol, storageIp, port, userId, password);
		}catch (RoleException e) {
			result.setReturnCode(3);
			return result;
		}catch (AuthorizedException e) {
			result.setReturnCode(2);
			return result;
		}catch (ConnectionException e) {
			result.setReturnCode(1);
			return result;
		}

		List<String> monitorTimeList = new ArrayList<String>();

		for(MonitorTimes monitorTime :monitorTimes){

			// Because find is used, the string only needs to contain a date-time of the form
			// YYYY-MM-DDThh:mm:ss somewhere. Anything after it, such as a zone suffix, is dropped
			// from the output.
			Pattern pattern = Pattern.compile("(\\d{4})-(\\d{2})-(\\d{2})T(\\d{2}):(\\d{2}):(\\d{2})");
			Matcher matcher = pattern.matcher(monitorTime.getMonitoringTime());
			if(matcher.find()){
				// Rewrites the six captured groups as YYYY/MM/DD hh:mm:ss. For example, the digits
				// of YYYY-MM-DDThh:mm:ssZ come back with slashes and a space and without the
				// trailing Z.
				monitorTimeList.add(String.format("%s/%s/%s %s:%s:%s", matcher.group(1), matcher.group(2), matcher.group(3),
						matcher.group(4),matcher.group(5),matcher.group(6)));
			}else{


				DisplayControl.outputMessageWithLog(Message.TRANSPORT_ERROR_8002, String.format("PlotId:\"%d\", MonitoringTime:\"%s\"",monitorTime.getPlotID(),monitorTime.getMonitoringTime()));

				// The bad entry is left out of the list and the loop continues, so the result can
				// carry code 1 together with a partial list.
				result.setReturnCode(1);
			}
		}

		// monitorTimesを昇順にソート
		Collections.sort(monitorTimeList);

		// Every string has the same zero-padded fixed-width layout, so the text sort just above
		// gives oldest-first time order.
		result.setPlotList(monitorTimeList);
		ExpLogger.debug("end");
		return result;
	}


    /**
     * 機能: ストレージからモニタ時刻の一覧を取得する。
     * @param protocol プロトコル
     * @param storageIp ストレージIP
     * @param port ポート
     * @param userId ユーザID
     * @param password パスワード
     * @throws ConnectionException ストレージへの接続で例外が発生したときスロー
	 * @return モニタ時刻のリスト
     */
	private List<MonitorTimes> getStorageModelAndMonitorTimes(String protocol, String storageIp, String port,
			String userId, String password) throws ConnectionException{
		List<MonitorTimes> monitorTimes = null;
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
				ExpLogger.debug("get MonitorTimes");
				monitorTimes = restapi.getMonitorTimes();
				ExpLogger.debug("get MonitorTimes success");
			} catch(ConnectionException e) {
				throw e;
			} finally {
				//finalize
				ExpLogger.debug("logout");
				try {
					restapi.finalize();
				} catch(ConnectionException e) {
					throw e;
				}
				ExpLogger.debug("logout success");
			}
		} else {

			// File mode builds three entries out of time order. One of them has the time "test",
			// which fails the pattern. This path therefore always yields two sorted times and
			// return code 1.
			monitorTimes = new ArrayList<MonitorTimes>(2);
			MonitorTimes mt2 = new MonitorTimes();
			mt2.setMonitoringTime("2017-08-25T03:58:32Z");
			mt2.setPlotID(1L);
			monitorTimes.add(mt2);

			MonitorTimes mt3 = new MonitorTimes();
			mt3.setMonitoringTime("test");
			mt3.setPlotID(3L);
			monitorTimes.add(mt3);

			MonitorTimes mt1 = new MonitorTimes();
			mt1.setMonitoringTime("2017-08-24T20:58:32Z");
			mt1.setPlotID(0L);
			monitorTimes.add(mt1);

		}

		return monitorTimes;
	}
}
