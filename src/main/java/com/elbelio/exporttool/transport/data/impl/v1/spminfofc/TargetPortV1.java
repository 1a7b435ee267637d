package com.elbelio.exporttool.transport.data.impl.v1.spminfofc;

import com.elbelio.exporttool.transport.data.spminfofc.ITargetPort;

import java.math.BigInteger;

/**
 * The setters here are setIOPSCumlativeValue and setTarnsferCumlativeValue, unlike the getters and
 * unlike the InitiatorPortV1 setters. Code that fills either port type must use each class's own
 * spelling.
 */
public class TargetPortV1 implements ITargetPort
{
    int    portNumber;
    short  infoValidFlag;
    long   iopsCumlativeValue;
    long   tarnsferCumlativeValue;
    /**
     * The response time is a BigInteger, so its total can go past the long range. It is null until
     * set, while the long counters start at 0.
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
     * @return the infoValidFlag
     */
    @Override
    public short getInfoValidFlag()
    {
        return infoValidFlag;
    }

    /**
     * @param infoValidFlag
     *            the infoValidFlag to set
     */
    public void setInfoValidFlag(short infoValidFlag)
    {
        this.infoValidFlag = infoValidFlag;
    }

    /**
     * @return the iopsCumlativeValue
     */
    @Override
    public long getIOPSCumulativeValue()
    {
        return iopsCumlativeValue;
    }

    /**
     * @param iopsCumlativeValue
     *            the iopsCumlativeValue to set
     */
    public void setIOPSCumlativeValue(long iopsCumlativeValue)
    {
        this.iopsCumlativeValue = iopsCumlativeValue;
    }

    /**
     * @return the tarnsferCumlativeValue
     */
    @Override
    public long getTransferCumulativeValue()
    {
        return tarnsferCumlativeValue;
    }

    /**
     * @param tarnsferCumlativeValue
     *            the tarnsferCumlativeValue to set
     */
    public void setTarnsferCumlativeValue(long tarnsferCumlativeValue)
    {
        this.tarnsferCumlativeValue = tarnsferCumlativeValue;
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
