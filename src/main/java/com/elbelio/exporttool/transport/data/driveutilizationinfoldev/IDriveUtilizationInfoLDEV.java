/*
 * Top-level view that lists ILDEVInfoCU entries, each holding its own working-data list.
 */
package com.elbelio.exporttool.transport.data.driveutilizationinfoldev;

import java.util.List;

public interface IDriveUtilizationInfoLDEV
{
	public List<ILDEVInfoCU> getLDEVInfoCUs();
}
