package com.elbelio.exporttool.transport.data.openporterroriscsi;

import java.util.List;

/**
 * <pre>
 * Open port error information (iSCSI).
 * </pre>
 *
 */
public interface IOpenPortErrorInfoiSCSI {
	/**
	 * Returns the PortErrorInfoISCSI getiSCSILog.
	 *
	 * @return PortErrorInfoISCSI getiSCSILog
	 */
	public List<IISCSILog> getISCSILogs();
}
