/*
 * Fetches one plot's raw performance dump, either from the storage system through its connection
 * APIs or from a local file named in the properties. It then picks a converter from the dump's
 * first four bytes and turns the dump into PlotData. run keeps its outcome in fields: success sets
 * plot and isSuccess, each handled failure sets exception. getPlotData then returns the plot or
 * rethrows the error, so the owner should call it only after the thread has ended.
 */
package com.elbelio.exporttool.transport;

import com.elbelio.exporttool.Display.DisplayControl;
import com.elbelio.exporttool.cli.common.CommonParamManager;
import com.elbelio.exporttool.cli.property.PropertyFileAnalyzer;
import com.elbelio.exporttool.logger.ExpLogger;
import com.elbelio.exporttool.message.Message;
import com.elbelio.exporttool.transport.connection.DumpApi;
import com.elbelio.exporttool.transport.connection.GumJsonApi;
import com.elbelio.exporttool.transport.converter.IPlotDumpConverter;
import com.elbelio.exporttool.transport.exception.ConnectionException;
import com.elbelio.exporttool.transport.exception.FileIOException;
import com.elbelio.exporttool.transport.exception.PlotVersionUnsupportedException;
import com.elbelio.exporttool.transport.exception.TransportInterruptedException;
import com.elbelio.exporttool.util.ByteUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Date;
import java.util.List;

public class PlotDataAcquisitionThread extends Thread {

    /**
     * Becomes true only after conversion returns; the failure paths leave it false.
     */
    private boolean isSuccess = false;
    private ConnectionException exception = null;
    private int plotno;
    private String ssoKey;
    private PlotData plot = null;
    private CommonParamManager commonParams = CommonParamManager.getInstance();
    private PropertyFileAnalyzer prop = PropertyFileAnalyzer.getInstance();
    private boolean connectStorage = true;
    /**
     * A non-empty plotdatafile property switches this thread to file mode. Its value is a format
     * string that receives the plot number, e.g. "plot_%d.bin" with plot 5 reads plot_5.bin.
     */
    private String plotdatafilename = null;

    public PlotDataAcquisitionThread(int plotno, String ssoKey) {
        this.plotno = plotno;
        this.ssoKey = ssoKey;

        plotdatafilename = prop.getPropertyValue("plotdatafile");
        if ((plotdatafilename != null) && (!plotdatafilename.isEmpty())) {
            plotdatafilename = String.format(plotdatafilename, this.plotno);
            connectStorage = false;
        }
    }

    @Override
    public void run() {
        ExpLogger.info("start: plotNo=%d", plotno);

        try {
            byte[] plotdumpData = null;
            if (connectStorage) {
                String protocol = prop.getProtocol();
                String storageIp = commonParams.getStorageIp();
                String port = Integer.toString(commonParams.getPortNumber());

                try {
                    // A caller-supplied SSO key is used as is; otherwise one is obtained by
                    // logging in with the stored user id and password.
                    if (ssoKey == null) {
                        String userId = commonParams.getStorageUserId();
                        String password = commonParams.getStoragePassword();

                        if (connectStorage) {
                            GumJsonApi gumApi = new GumJsonApi(protocol, storageIp, port);
                            ssoKey = gumApi.getSSOKey(userId, password);
                        }
                    }

                    DumpApi dumpApi = new DumpApi(protocol, storageIp, port);
                    // The plot number is passed as both ends of the range to ask for a single
                    // plot, and only the first returned element is used.
                    List<byte[]> bin = dumpApi.getPerformance(ssoKey, plotno, plotno);
                    plotdumpData = bin.get(0);

                } catch (ConnectionException e) {
                    isSuccess = false;
                    plot = null;
                    exception = e;
                    // rt=1 in the finish log marks a failed run and rt=0 a successful one.
                    ExpLogger.info("finish: plotNo=%d rt=%d", plotno, 1);
                    return;
                }
            } else {
                ExpLogger.info("plot data file: " + plotdatafilename);

                try (FileInputStream input = new FileInputStream(plotdatafilename)) {
                    // The buffer size comes from available(), the byte count the stream reports as
                    // readable without blocking, and a single read call fills the buffer.
                    int inputSize = input.available();
                    plotdumpData = new byte[inputSize];
                    input.read(plotdumpData);
                } catch (FileNotFoundException e) {
                    isSuccess = false;
                    plot = null;
                    exception = new FileIOException(e);
                    ExpLogger.log(Message.TRANSPORT_ERROR_8000, e.getMessage());
                    DisplayControl.outputMessage(Message.TRANSPORT_ERROR_8000, e.getMessage());
                    ExpLogger.info("finish: plotNo=%d rt=%d", plotno, 1);
                    return;
                } catch (IOException e) {
                    isSuccess = false;
                    plot = null;
                    exception = new FileIOException(e);
                    ExpLogger.log(Message.TRANSPORT_ERROR_8000, e.getMessage());
                    DisplayControl.outputMessage(Message.TRANSPORT_ERROR_8000, e.getMessage());
                    ExpLogger.info("finish: plotNo=%d rt=%d", plotno, 1);
                    return;
                }
            }

            // The first four bytes are the version header that ConverterManager matches; an
            // unknown header gives no converter.
            byte[] versionData = ByteUtils.read4Byte(plotdumpData, 0);
            IPlotDumpConverter converter = ConverterManager.getConverter(versionData);
            if (converter == null) {

                isSuccess = false;
                plot = null;
                exception = new PlotVersionUnsupportedException();
                ExpLogger.log(Message.TRANSPORT_ERROR_8003);
                DisplayControl.outputMessage(Message.TRANSPORT_ERROR_8003);
                ExpLogger.info("finish: plotNo=%d rt=%d", plotno, 1);
                return;
            }

            // The acquisition time handed on is the local clock at conversion time, not a value
            // read from the dump.
            plot = converter.convert(new Date(), plotno, plotdumpData);
            isSuccess = true;
        } catch (Throwable e) {
            ExpLogger.outputStackTraceLog(e);
            // TransportInterruptedException is assignable to the ConnectionException field, so
            // getPlotData can rethrow it, while the original throwable still ends the thread after
            // being logged.
            exception = new TransportInterruptedException();
            throw e;
        }
        ExpLogger.info("finish: plotNo=%d rt=%d", plotno, 0);
    }

    public void doStop() {

        interrupt();
    }

    /**
     * Checks the stored error before plot, so a recorded failure reaches the caller as an
     * exception rather than a null result.
     */
    public PlotData getPlotData() throws ConnectionException {
        if (exception != null) {
            throw exception;
        }
        return plot;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
