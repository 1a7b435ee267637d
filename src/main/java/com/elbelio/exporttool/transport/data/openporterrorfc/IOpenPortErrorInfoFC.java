package com.elbelio.exporttool.transport.data.openporterrorfc;

import java.util.List;

/**
 * <pre>
 * Open port error information (fibre).
 * </pre>
 *
 */
public interface IOpenPortErrorInfoFC {
	/**
	 * Returns the PortErrorInfoFC getFibreLog.
	 *
	 * @return PortErrorInfoFC getFibreLog
	 */
	public List<IFibreLog> getFibreLogs();
}
