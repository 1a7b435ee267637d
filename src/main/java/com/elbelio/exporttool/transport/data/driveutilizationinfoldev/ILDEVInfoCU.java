/*
 * Pairs a long CU number with the ILDEVWorkingData records listed under it.
 */
package com.elbelio.exporttool.transport.data.driveutilizationinfoldev;

import java.util.List;

public interface ILDEVInfoCU
{
	public long getCUNumber();
	public List<ILDEVWorkingData> getLDEVWorkingDatas();
}
