/*
 * Runs one plot acquisition on a worker thread and waits for it by polling. The caller blocks
 * until the worker ends and then gets its plot or its stored error. doStop can interrupt the
 * worker from elsewhere, but only after exec, which creates it.
 */
package com.elbelio.exporttool.transport;

import com.elbelio.exporttool.Display.DisplayControl;
import com.elbelio.exporttool.logger.ExpLogger;
import com.elbelio.exporttool.message.Message;
import com.elbelio.exporttool.transport.exception.ConnectionException;
import com.elbelio.exporttool.transport.exception.TransportInterruptedException;

public class PlotDataAcquisition {//NOPMD

    private static final int CHECK_INTERVAL = 3000;
    private PlotDataAcquisitionThread thread = null;

    public PlotDataAcquisition() {
    }

    public PlotData exec(int plotno, String ssoKey) throws ConnectionException {
        thread = new PlotDataAcquisitionThread(plotno, ssoKey);

        thread.start();

        int count = 0;
        while (true) {
            try {
                // Polling every 3000 ms means exec takes at least 3 s and returns up to 3 s after
                // the worker finishes.
                Thread.sleep(CHECK_INTERVAL);
                count += CHECK_INTERVAL;
            } catch (InterruptedException e) {

                ExpLogger.log(Message.TRANSPORT_WARN_7000);
                DisplayControl.outputMessage(Message.TRANSPORT_WARN_7000);
                // The worker is not interrupted here and keeps running.
                throw new TransportInterruptedException();
            }

            if (!thread.isAlive()) {
                break;
            }
        }

        return thread.getPlotData();
    }

    public void doStop() {

        while (thread.isAlive()) {
            thread.doStop();
        }
        ExpLogger.log(Message.TRANSPORT_WARN_7000);
        DisplayControl.outputMessage(Message.TRANSPORT_WARN_7000);
    }
}
