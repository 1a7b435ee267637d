/*
 * Settable record that implements ILDEVPGAndAttributeInfo with three long values and a long array.
 */
package com.elbelio.exporttool.transport.data.impl.v1;

import com.elbelio.exporttool.transport.data.ldevinfo.ILDEVPGAndAttributeInfo;

public class LDEVPGAndAttrbteInfoV1 implements ILDEVPGAndAttributeInfo
{
	/**
	 * These fields are package-private, so code in the same package can write them without the
	 * setters; an unset long reads as 0.
	 */
	long attribute;
	long pgid;
	long dispersedPGInfo;
	/**
	 * The array is stored and returned by reference, so later writes to it through any holder show
	 * through getDispersedPGIDs.
	 */
	long[] dispersedPGIDs;


	@Override
	public long getAttribute()
	{
		return attribute;
	}

	public void setAttribute(long attribute){
		this.attribute=attribute;
	}
	@Override
	public long getPGID()
	{
		return pgid;
	}
	public void setPGID(long pgid){
		this.pgid=pgid;
	}

	@Override
	public long[] getDispersedPGIDs()
	{
		return dispersedPGIDs;
	}
	public void setDispersedPGIDs(long[] dispersedPGIDs){
		this.dispersedPGIDs=dispersedPGIDs;
	}
	@Override
	public long getDispersedPGInfo()
	{
		return dispersedPGInfo;
	}
	public void setDispersedPGInfo(long dispersedPGInfo){
		this.dispersedPGInfo=dispersedPGInfo;
	}

}
