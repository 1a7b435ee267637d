package com.elbelio.exporttool.transport.data.impl.v1.frontendinfo;

import com.elbelio.exporttool.transport.data.frontendinfo.ITargetPortInfo;

import java.math.BigInteger;

/**
 * Mutable holder for one target port's figures. Setters store values as given, with no range
 * checks, so negative values are kept. Long fields read 0 and response fields read null until set.
 */
public class TargetPortInfo implements ITargetPortInfo
{

    /**
     * MIC_HigHT
     */
    private long micHigh;
    
    /**
     * Response(ms)
     */
    private BigInteger totalResponse;
    
    /**
     * Read Response(ms)
     */
    private BigInteger inputResponse;
    
    /**
     * Write Response(ms)
     */
    private BigInteger outputResponse;
    
    /**
     * IOPS
     */
    private long totalIO;
    
    /**
     * Read IOPS
     */
    private long inputIO;
    
    /**
     * Write IOPS
     */
    private long outputIO;
    
    /**
     *  Transfer(IO/s)
     */
    private long totalTransfer;
    
    /**
     * Read Transfer(IO/s)
     */
    private long inputTransfer;
    
    /**
     * Write Transfer(IO/s)
     */
    private long outputTransfer;

	@Override
	public long getMICHigh() {
		return micHigh;
	}

	/**
	 * @param value the micHigh to set
	 */
	public void setMICHigh( long value) {
		this.micHigh = value;
	}

	/**
	 * Totals are stored apart from the read and write figures. Nothing here keeps totalIO equal to
	 * inputIO plus outputIO, so set all three together.
	 */
	@Override
	public long getTotalIO() {
		return totalIO;
	}

	/**
	 * @param value the totalIO to set
	 */
	public void setTotalIO( long value ) {
		this.totalIO = value;
	}

	@Override
	public long getInputIO() {
		return inputIO;
	}

	/**
	 * @param value the inputIO to set
	 */
	public void setInputIO( long value ) {
		this.inputIO = value;
	}

	@Override
	public long getOutputIO() {
		return outputIO;
	}

	/**
	 * @param value the outputIO to set
	 */
	public void setOutputIO( long value ) {
		this.outputIO = value;
	}

	@Override
	public long getTotalTransfer() {
		return totalTransfer;
	}

	/**
	 * @param value the totalTransfer to set
	 */
	public void setTotalTransfer( long value ) {
		this.totalTransfer = value;
	}

	@Override
	public long getInputTransfer() {
		return inputTransfer;
	}

	/**
	 * @param value the inputTransfer to set
	 */
	public void setInputTransfer( long value ) {
		this.inputTransfer = value;
	}

	@Override
	public long getOutputTransfer() {
		return outputTransfer;
	}

	/**
	 * @param value the outputTransfer to set
	 */
	public void setOutputTransfer( long value ) {
		this.outputTransfer = value;
	}

	/**
	 * Returns null until setTotalResponse is called, unlike the long fields, which start at 0.
	 */
	@Override
	public BigInteger getTotalResponse() {
		return totalResponse;
	}

	/**
	 * @param value the totalResponse to set
	 */
	public void setTotalResponse( BigInteger value ) {
		// Keeps the reference passed in, null included.
		this.totalResponse = value;
	}

	@Override
	public BigInteger getInputResponse() {
		return inputResponse;
	}

	/**
	 * @param value the inputResponse to set
	 */
	public void setInputResponse( BigInteger value ) {
		this.inputResponse = value;
	}

	@Override
	public BigInteger getOutputResponse() {
		return outputResponse;
	}

	/**
	 * @param value the outputResponse to set
	 */
	public void setOutputResponse( BigInteger value ) {
		this.outputResponse = value;
	}

}
