/*
 * Target-port counters: I/O counts and transfer amounts are longs in total, input and output
 * forms, and the three response values are BigInteger. The method set is identical to
 * IInitiatorPortInfo.
 */
package com.elbelio.exporttool.transport.data.frontendinfo;

import java.math.BigInteger;

public interface ITargetPortInfo
{
	public long getMICHigh();

	public long getTotalIO();
	public long getInputIO();
	public long getOutputIO();

	public long getTotalTransfer();
	public long getInputTransfer();
	public long getOutputTransfer();

	public BigInteger getTotalResponse();
	public BigInteger getInputResponse();
	public BigInteger getOutputResponse();
}
