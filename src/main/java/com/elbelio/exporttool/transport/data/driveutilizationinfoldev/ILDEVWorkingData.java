/*
 * Per-entry working counters, every one a long: random and sequential reads, writes split into
 * data and parity, and slot, copy, read and destage counts.
 */
package com.elbelio.exporttool.transport.data.driveutilizationinfoldev;

public interface ILDEVWorkingData
{

	public long getMICHigh();
	public long getRandomRead();
	public long getRandomWriteData();
	public long getRandomWriteParity();
	public long getSequentialRead();
	public long getSequentialWriteData();
	public long getSequentialWriteParity();
	
	public long getPDEVSlotCount();
	public long getPDEVOldSlotCount();
	public long getMRCFCopySlotCount();

	public long getMRCFReadCount();

	public long getAsyncDestageTrucksCount();
	
}
