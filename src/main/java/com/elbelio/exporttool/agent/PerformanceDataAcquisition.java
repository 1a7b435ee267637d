/*
 * Fetches one plot's data on a separate thread through PlotDataAcquisition and holds the outcome
 * until getPlotData is called after the thread ends.
 */
package com.elbelio.exporttool.agent;

import com.elbelio.exporttool.transport.PlotData;
import com.elbelio.exporttool.transport.PlotDataAcquisition;
import com.elbelio.exporttool.transport.exception.ConnectionException;
import com.elbelio.exporttool.transport.exception.UnexpectedConnectionException;

public class PerformanceDataAcquisition extends Thread {

	private int plotno;
	private String ssoKey;
	private PlotData plotdata;
	private boolean isSuccess;
	private ConnectionException exception;
	PlotDataAcquisition lda = null;

	public PerformanceDataAcquisition (int plotno, String ssoKey) {
		this.plotno = plotno;
		this.ssoKey = ssoKey;
		this.plotdata = null;
		this.isSuccess = false;
		// Preset so that getPlotData throws unless run has finished successfully, including when
		// exec fails with something other than a ConnectionException.
		this.exception = new UnexpectedConnectionException();
		this.lda = null;
	}

	// スレッドの実行部分
	@Override
	public void run() {
		// データ取得クラスを使用してデータを取得
		this.lda = new PlotDataAcquisition();
		try {
			this.plotdata = lda.exec(this.plotno, this.ssoKey);
			this.exception = null;
			this.isSuccess = true;
		} catch (ConnectionException e) {
			this.isSuccess = false;
			this.exception = e;
		}
	}

	// 取得成否
	public boolean isSuccess() { return this.isSuccess; }

	// 戻り値
	public PlotData getPlotData() throws ConnectionException {
		// A failed fetch surfaces here as the ConnectionException caught in run.
		if (this.exception != null) { throw this.exception; }
		else { return this.plotdata; }
	}

	public void doStop() {
		// lda is created only in run, so this may be called only after the thread has started.
		this.lda.doStop();
	}
}
