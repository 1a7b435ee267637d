/*
 * Holds the list of iSCSI port error log entries. setISCSILogs stores it, and the getter returns
 * the same reference, or null if it was never set.
 */
package com.elbelio.exporttool.transport.data.impl.v1;

import com.elbelio.exporttool.transport.data.openporterroriscsi.IISCSILog;
import com.elbelio.exporttool.transport.data.openporterroriscsi.IOpenPortErrorInfoiSCSI;

import java.util.List;

public class OpenPortErrorInfoISCSIV1 implements IOpenPortErrorInfoiSCSI {
    private List<IISCSILog> iscsiLogList;

    @Override
    public List<IISCSILog> getISCSILogs() {
        return iscsiLogList;
    }
    public void setISCSILogs(List<IISCSILog> iscsiLogList) {
        this.iscsiLogList = iscsiLogList;
    }
}
