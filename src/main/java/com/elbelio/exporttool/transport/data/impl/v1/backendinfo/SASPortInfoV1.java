/*
 * Carries four BigInteger values for one SAS port, reads and writes each split into a command
 * count and a transfer count, set one by one and read back through ISASPortInfo.
 */
package com.elbelio.exporttool.transport.data.impl.v1.backendinfo;

import com.elbelio.exporttool.transport.data.backendinfo.ISASPortInfo;

import java.math.BigInteger;

public class SASPortInfoV1 implements ISASPortInfo
{

    /**
     * All four fields start null until set, and BigInteger holds values beyond the range of long
     * without overflow.
     */
    BigInteger readCommaondCount;
    BigInteger readTransferCount;
    BigInteger writeCommandCount;
    BigInteger writeTransferCount;

    @Override
    public BigInteger getReadCommandCount()
    {
        return readCommaondCount;
    }

    /**
     * Fills the field that getReadCommandCount returns; there is no check, so null is stored as
     * given.
     */
    public void setReadCommandCount(BigInteger readCommaondCount)
    {
        this.readCommaondCount = readCommaondCount;
    }

    @Override
    public BigInteger getReadTransferCount()
    {
        return readTransferCount;
    }

    public void setReadTransferCount(BigInteger readTransferCount)
    {
        this.readTransferCount = readTransferCount;
    }

    @Override
    public BigInteger getWriteCommandCount()
    {
        return writeCommandCount;
    }

    public void setWriteCommandCount(BigInteger writeCommandCount)
    {
        this.writeCommandCount = writeCommandCount;
    }

    @Override
    public BigInteger getWriteTransferCount()
    {
        return writeTransferCount;
    }

    public void setWriteTransferCount(BigInteger writeTransferCount)
    {
        this.writeTransferCount = writeTransferCount;
    }

}
