/*
 * Carries the fixed fields of one monitor header as plain longs, together with the nested per-type
 * data header and split-sampling header. Each value is stored and returned unchanged, with no
 * range checks or derived fields, so unset longs read as 0 and unset nested headers read as null.
 * toString prints every field and uses the nested headers' own toString for the last two.
 */
package com.elbelio.exporttool.transport.data.impl.v1;

import com.elbelio.exporttool.transport.data.monitordataheader.IMonitorDataHeader;
import com.elbelio.exporttool.transport.data.monitorheader.IMonitorHeader;
import com.elbelio.exporttool.transport.data.monitorsplitsampling.IMonitorSplitSamplingHeader;

public class MonitorHeaderV1 implements IMonitorHeader {
    /**
     * Every numeric field is a long, so values wider than 32 bits fit; no unit or range is
     * enforced here.
     */
    long headerVersion;
    long headerVersionReserved;
    long samplingPeriodSequenceNumber;
    long dataSize;
    /**
     * Not compared with dataSize, so a valid size larger than the total size is stored as given.
     */
    long validDataSize;
    long TOD;
    long MICHigh;
    long result;
    long samplingPeriod;
    /**
     * Set independently of the nested data header, so nothing here checks that it matches the
     * number of entries held there.
     */
    long validMonitorDataHeaderNumber;
    /**
     * The per-type headers, one per DataIdentifer; null until setMonitorDataHeader is called.
     */
    IMonitorDataHeader monitorDataHeader;
    /**
     * The per-type lists of split-sampling records; null until setMonitorSplitSamplingHeader is
     * called.
     */
    IMonitorSplitSamplingHeader monitorSplitSamplingHeader;

    @Override
    public long getHeaderVersion() {
        return headerVersion;
    }

    @Override
    public long getHeaderVersionReserved() {
        return headerVersionReserved;
    }

    @Override
    public long getSamplingPeriodSequenceNumber() {
        return samplingPeriodSequenceNumber;
    }

    @Override
    public long getDataSize() {
        return dataSize;
    }

    @Override
    public long getValidDataSize() {
        return validDataSize;
    }

    @Override
    public long getTOD() {
        return TOD;
    }

    @Override
    public long getMICHigh() {
        return MICHigh;
    }

    @Override
    public long getResult() {
        return result;
    }

    @Override
    public long getSamplingPeriod() {
        return samplingPeriod;
    }

    @Override
    public long getValidMonitorDataHeaderNumber() {
        return validMonitorDataHeaderNumber;
    }

    @Override
    public IMonitorDataHeader getMonitorDataHeader() {
        return monitorDataHeader;
    }

    /**
     * Returns the object given to setMonitorSplitSamplingHeader, or null if none was set.
     */
    @Override
    public IMonitorSplitSamplingHeader getMonitoSplitSamplingHeader() {
        return monitorSplitSamplingHeader;
    }

    public void setMonitorDataHeader(IMonitorDataHeader monitorDataHeader) {
        this.monitorDataHeader = monitorDataHeader;
    }

    public void setMonitorSplitSamplingHeader(IMonitorSplitSamplingHeader monitorSplitSamplingHeader) {
        this.monitorSplitSamplingHeader = monitorSplitSamplingHeader;
    }
    public void setHeaderVersion(long headerVersion) {
        this.headerVersion = headerVersion;
    }

    public void setHeaderVersionReserved(long headerVersionReserved) {
        this.headerVersionReserved = headerVersionReserved;
    }

    public void setSamplingPeriodSequenceNumber(long samplingPeriodSequenceNumber) {
        this.samplingPeriodSequenceNumber = samplingPeriodSequenceNumber;
    }

    public void setDataSize(long dataSize) {
        this.dataSize = dataSize;
    }

    public void setValidDataSize(long validDataSize) {
        this.validDataSize = validDataSize;
    }

    /**
     * Assigns the field named TOD; the parameter tOD differs from it in case, so no this qualifier
     * is needed.
     */
    public void setTOD(long tOD) {
        TOD = tOD;
    }

    public void setMICHigh(long mICHigh) {
        MICHigh = mICHigh;
    }

    public void setResult(long result) {
        this.result = result;
    }

    public void setSamplingPeriod(long samplingPeriod) {
        this.samplingPeriod = samplingPeriod;
    }

    public void setValidMonitorDataHeaderNumber(long validMonitorDataHeaderNumber) {
        this.validMonitorDataHeaderNumber = validMonitorDataHeaderNumber;
    }

    /**
     * String concatenation renders a null nested header as the text null, so toString works before
     * both nested headers are set.
     */
    @Override
    public String toString() {
        return "MonitorHeaderV1 [headerVersion=" + headerVersion + ", headerVersionReserved=" + headerVersionReserved
                + ", samplingPeriodSequenceNumber=" + samplingPeriodSequenceNumber + ", dataSize=" + dataSize
                + ", validDataSize=" + validDataSize + ", TOD=" + TOD + ", MICHigh=" + MICHigh + ", result=" + result
                + ", samplingPeriod=" + samplingPeriod + ", validMonitorDataHeaderNumber="
                + validMonitorDataHeaderNumber + ", monitorDataHeader=" + monitorDataHeader
                + ", monitorSplitSamplingHeader=" + monitorSplitSamplingHeader + "]";
    }

}
