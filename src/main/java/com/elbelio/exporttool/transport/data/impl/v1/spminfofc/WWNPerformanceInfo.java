package com.elbelio.exporttool.transport.data.impl.v1.spminfofc;

import com.elbelio.exporttool.transport.data.spminfofc.IWWNPerformanceInfo;

import java.math.BigInteger;

/**
 * This class is named without the V1 suffix that the other classes in this package carry, so
 * search for it by this exact name.
 */
public class WWNPerformanceInfo implements IWWNPerformanceInfo
{
    int        portNumber;
    /**
     * smWWNTableIndex is stored as given and is not checked against any table here.
     */
    int        smWWNTableIndex;
    long       iopsCumulativeValue;
    long       transferCumulativeValue;
    /**
     * The field is spelled responseTimecumulativeValue, while its accessors use Cumulative. It is
     * a BigInteger so the total can go past the long range, and it is null until set.
     */
    BigInteger responseTimecumulativeValue;

    /**
     * @return the portNumber
     */
    @Override
    public int getPortNumber()
    {
        return portNumber;
    }

    /**
     * @param portNumber
     *            the portNumber to set
     */
    public void setPortNumber(int portNumber)
    {
        this.portNumber = portNumber;
    }

    /**
     * @return the smWWNTableIndex
     */
    @Override
    public int getSMWWNTableIndex()
    {
        return smWWNTableIndex;
    }

    /**
     * @param smWWNTableIndex
     *            the smWWNTableIndex to set
     */
    public void setSMWWNTableIndex(int smWWNTableIndex)
    {
        this.smWWNTableIndex = smWWNTableIndex;
    }

    /**
     * @return the iopsCumulativeValue
     */
    @Override
    public long getIOPSCumulativeValue()
    {
        return iopsCumulativeValue;
    }

    /**
     * @param iopsCumulativeValue
     *            the iopsCumulativeValue to set
     */
    public void setIOPSCumulativeValue(long iopsCumulativeValue)
    {
        this.iopsCumulativeValue = iopsCumulativeValue;
    }

    /**
     * @return the transferCumulativeValue
     */
    @Override
    public long getTransferCumulativeValue()
    {
        return transferCumulativeValue;
    }

    /**
     * @param transferCumulativeValue
     *            the transferCumulativeValue to set
     */
    public void setTransferCumulativeValue(long transferCumulativeValue)
    {
        this.transferCumulativeValue = transferCumulativeValue;
    }

    /**
     * @return the responseTimecumulativeValue
     */
    @Override
    public BigInteger getResponseTimeCumulativeValue()
    {
        return responseTimecumulativeValue;
    }

    /**
     * @param responseTimecumulativeValue
     *            the responseTimecumulativeValue to set
     */
    public void setResponseTimeCumulativeValue(BigInteger responseTimecumulativeValue)
    {
        this.responseTimecumulativeValue = responseTimecumulativeValue;
    }


}
