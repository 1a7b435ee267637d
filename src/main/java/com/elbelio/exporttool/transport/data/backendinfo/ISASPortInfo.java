/*
 * Per-port counters: read and write command counts and transfer counts, each returned as a
 * BigInteger.
 */
package com.elbelio.exporttool.transport.data.backendinfo;

import java.math.BigInteger;

public interface ISASPortInfo
{
	public BigInteger getReadCommandCount();
	public BigInteger getReadTransferCount();
	public BigInteger getWriteCommandCount();
	public BigInteger getWriteTransferCount();
}
