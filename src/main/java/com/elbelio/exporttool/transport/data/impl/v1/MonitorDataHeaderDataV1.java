/*
 * Header record that implements IMonitorDataHeaderData with six long values, each with a setter
 * and an interface getter that returns the field directly.
 */
package com.elbelio.exporttool.transport.data.impl.v1;

import com.elbelio.exporttool.transport.data.monitordataheader.IMonitorDataHeaderData;

public class MonitorDataHeaderDataV1 implements IMonitorDataHeaderData
{
	/**
	 * The fields are public, so they can be assigned directly as well as through the setters, and
	 * all start at 0.
	 */
	public long dataIdentifer;
	public long dataAreaSize;
	public long validDataSize;
	public long samplingResult;
	public long splitSamplingCount;
	public long headerFisrtOffset;


	/**
	 * Empty constructor: every field stays 0 until a setter or a direct assignment changes it.
	 */
	public MonitorDataHeaderDataV1(){
	}

	/**
	 * The setters are plain assignments, with no range checks and no consistency checks between
	 * sizes or offsets.
	 */
	public void setHeaderFisrtOffset(long geaderFisrtOffset){this.headerFisrtOffset = geaderFisrtOffset;}
	public void setDataIdentifer(long dataIdentifer){this.dataIdentifer = dataIdentifer;}
	public void setDataAreaSize(long dataAreaSize){this.dataAreaSize = dataAreaSize;}
	public void setValidDataSize(long validDataSize){this.validDataSize = validDataSize;}
	public void setSamplingResult(long saplingResult){this.samplingResult = saplingResult;}
	public void setSplitSamplingCount(long splitSamplingCount){this.splitSamplingCount = splitSamplingCount;}

	@Override
	public long getDataIdentifer()
	{
		return dataIdentifer;
	}

	@Override
	public long getDataAreaSize()
	{
		return dataAreaSize;
	}

	@Override
	public long getValidDataSize()
	{
		return validDataSize;
	}

	@Override
	public long getSamplingResult()
	{
		return  samplingResult;
	}

	@Override
	public long getSplitSamplingCount()
	{
		return  splitSamplingCount;
	}

	@Override
	public long getHeaderFisrtOffset()
	{
		return headerFisrtOffset;
	}

}
