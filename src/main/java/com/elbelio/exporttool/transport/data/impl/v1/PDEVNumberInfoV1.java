/*
 * Pairs a CU count with an array of PDEV numbers. Both are stored as given, so the array length is
 * not checked against the count, and the array is shared, not copied.
 */
package com.elbelio.exporttool.transport.data.impl.v1;

import com.elbelio.exporttool.transport.data.pdevnuminfo.IPDEVNumberInfo;

public class PDEVNumberInfoV1 implements IPDEVNumberInfo {
    private long cuCount;
    private int[] pdevNumbers;

    @Override
    public long getCUCount() {
        return cuCount;
    }

    @Override
    public int[] getPDEVNumbers() {
        return pdevNumbers;
    }
    public void setCUCount(long cuCount) {
        this.cuCount = cuCount;
    }
    public void setPDEVNumbers(int[] pdevNumbers) {
        this.pdevNumbers = pdevNumbers;
    }
}
