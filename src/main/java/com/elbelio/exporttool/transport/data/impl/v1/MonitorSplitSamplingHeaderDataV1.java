/*
 * Describes one split-sampling area as five plain longs: a data identifier, an offset, the area's
 * size, the valid size within it, and a result value. Setters and getters store and return these
 * unchanged with no checks, so fields never set read as 0.
 */
package com.elbelio.exporttool.transport.data.impl.v1;

import com.elbelio.exporttool.transport.data.monitorsplitsampling.IMonitorSplitSamplingHeaderData;

public class MonitorSplitSamplingHeaderDataV1 implements IMonitorSplitSamplingHeaderData {
    /**
     * A raw long rather than a DataIdentifer constant; no conversion to a data type happens here.
     */
    long splitSamplingDataIdentifer;
    long splitSamplingOffset;
    long splitSamplingAreaDataSize;
    /**
     * Not checked against splitSamplingAreaDataSize, so a valid size larger than the area is
     * stored as given.
     */
    long splitSamplingValidDataSize;
    long splitSamplingResult;
    public void setSplitSamplingDataIdentifer(long splitSamplingDataIdentifer) {
        this.splitSamplingDataIdentifer = splitSamplingDataIdentifer;
    }
    public void setSplitSamplingOffset(long splitSamplingOffset) {
        this.splitSamplingOffset = splitSamplingOffset;
    }
    public void setSplitSamplingAreaDataSize(long splitSamplingAreaDataSize) {
        this.splitSamplingAreaDataSize = splitSamplingAreaDataSize;
    }
    public void setSplitSamplingValidDataSize(long splitSamplingValidDataSize) {
        this.splitSamplingValidDataSize = splitSamplingValidDataSize;
    }
    public void setSplitSamplingResult(long splitSamplingResult) {
        this.splitSamplingResult = splitSamplingResult;
    }
    @Override
    public long getSplitSamplingDataIdentifer() {
        return splitSamplingDataIdentifer;
    }

    @Override
    public long getSplitSamplingOffset() {
        return splitSamplingOffset;
    }

    @Override
    public long getSplitSamplingAreaDataSize() {
        return splitSamplingAreaDataSize;
    }

    @Override
    public long getSplitSamplingValidDataSize() {
        return splitSamplingValidDataSize;
    }

    @Override
    public long getSplitSamplingResult() {
        return splitSamplingResult;
    }
 
}
