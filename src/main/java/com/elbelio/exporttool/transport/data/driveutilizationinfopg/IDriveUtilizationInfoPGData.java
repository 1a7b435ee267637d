/*
 * Per-group utilization counters as longs, identified by getPgID. The other seven getters match
 * the first seven getters of ILDEVWorkingData.
 */
package com.elbelio.exporttool.transport.data.driveutilizationinfopg;

public interface IDriveUtilizationInfoPGData
{
	public long getMICHigh();
	public long getRandomRead();
	public long getRandomWriteData();
	public long getRandomWriteParity();
	public long getSequentialRead();
	public long getSequentialWriteData();
	public long getSequentialWriteParity();
	public long getPgID();

}
