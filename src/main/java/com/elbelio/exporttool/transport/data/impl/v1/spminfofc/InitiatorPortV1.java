package com.elbelio.exporttool.transport.data.impl.v1.spminfofc;

import com.elbelio.exporttool.transport.data.spminfofc.IInitiatorPort;

import java.math.BigInteger;

/**
 * All values are stored as given. infovalidFlag gets no range check.
 */
public class InitiatorPortV1 implements IInitiatorPort
{
    int    portNumber;
    /**
     * The field is spelled infovalidFlag, while its accessors use InfoValidFlag.
     */
    short  infovalidFlag;
    long   iopsCumulativeValue;
    long   transferCumulativeValue;
    /**
     * The response time is a BigInteger, so its running total can go past the long range the other
     * counters are limited to. It is null until set, while the long counters start at 0.
     */
    BigInteger responseTimeCumulativeValue;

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
     * @return the infovalidFlag
     */
    @Override
    public short getInfoValidFlag()
    {
        return infovalidFlag;
    }

    /**
     * @param infovalidFlag
     *            the infovalidFlag to set
     */
    public void setInfoValidFlag(short infovalidFlag)
    {
        this.infovalidFlag = infovalidFlag;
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
     * @return the responseTimeCumulativeValue
     */
    @Override
    public BigInteger getResponseTimeCumulativeValue()
    {
        return responseTimeCumulativeValue;
    }

    /**
     * @param responseTimeCumulativeValue
     *            the responseTimeCumulativeValue to set
     */
    public void setResponseTimeCumulativeValue(BigInteger responseTimeCumulativeValue)
    {
        this.responseTimeCumulativeValue = responseTimeCumulativeValue;
    }

}
