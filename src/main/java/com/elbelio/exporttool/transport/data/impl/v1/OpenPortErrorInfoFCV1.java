/*
 * Wraps the list of fibre-channel port error log entries. The list is stored and returned as the
 * same reference, and it is null until setFibreLogs is called.
 */
package com.elbelio.exporttool.transport.data.impl.v1;

import com.elbelio.exporttool.transport.data.openporterrorfc.IFibreLog;
import com.elbelio.exporttool.transport.data.openporterrorfc.IOpenPortErrorInfoFC;

import java.util.List;

public class OpenPortErrorInfoFCV1 implements IOpenPortErrorInfoFC {

    private List<IFibreLog> fibreLogList;

    @Override
    public List<IFibreLog> getFibreLogs() {
        return fibreLogList;
    }
    public void setFibreLogs(List<IFibreLog> fibreLogList) {
        this.fibreLogList = fibreLogList;
    }

}
