/*
 * Holder for the CU list of IDriveUtilizationInfoLDEV: the setter stores the list reference
 * unchanged, and the getter returns it, or null until it is set.
 */
package com.elbelio.exporttool.transport.data.impl.v1;

import com.elbelio.exporttool.transport.data.driveutilizationinfoldev.IDriveUtilizationInfoLDEV;
import com.elbelio.exporttool.transport.data.driveutilizationinfoldev.ILDEVInfoCU;

import java.util.List;

public class DriveUtilizationInfoLDEVV1 implements IDriveUtilizationInfoLDEV
{
	private List<ILDEVInfoCU> ldevInfoCUList;

	@Override
	public List<ILDEVInfoCU> getLDEVInfoCUs()
	{
		return ldevInfoCUList;
	}
	
	public void setLDEVInfoCUs(List<ILDEVInfoCU> ldevInfoCUList)
	{
		this.ldevInfoCUList = ldevInfoCUList;
	}
}
