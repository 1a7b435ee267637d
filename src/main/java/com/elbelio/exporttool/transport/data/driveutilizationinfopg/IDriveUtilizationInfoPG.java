/*
 * Top-level view that holds one list of per-group utilization records.
 */
package com.elbelio.exporttool.transport.data.driveutilizationinfopg;

import java.util.List;

public interface IDriveUtilizationInfoPG
{
	public List<IDriveUtilizationInfoPGData> getDriveUtilizationInfoPGData();

}
