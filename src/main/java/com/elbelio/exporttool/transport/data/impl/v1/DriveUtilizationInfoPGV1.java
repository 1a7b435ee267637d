/*
 * Holder for the per-group record list: setDriveUtilizationInfoPGData stores the reference as
 * given, and the getter returns it. The list is therefore shared with the caller and is null
 * before any set.
 */
package com.elbelio.exporttool.transport.data.impl.v1;

import com.elbelio.exporttool.transport.data.driveutilizationinfopg.IDriveUtilizationInfoPG;
import com.elbelio.exporttool.transport.data.driveutilizationinfopg.IDriveUtilizationInfoPGData;

import java.util.List;

public class DriveUtilizationInfoPGV1 implements IDriveUtilizationInfoPG
{
	private List<IDriveUtilizationInfoPGData> infoPGList;

	@Override
	public List<IDriveUtilizationInfoPGData> getDriveUtilizationInfoPGData()
	{
		return infoPGList;
	}
	
	public void setDriveUtilizationInfoPGData(List<IDriveUtilizationInfoPGData> infoPGList)
	{
		this.infoPGList = infoPGList;
	}
}
