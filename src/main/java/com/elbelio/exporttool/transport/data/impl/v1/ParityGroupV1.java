/*
 * Holds one parity-group sample: a MICHigh value and the list of per-group data records. Both are
 * stored and returned unchanged, and the list is null until setPGDataList is called.
 */
package com.elbelio.exporttool.transport.data.impl.v1;

import com.elbelio.exporttool.transport.data.pginfo.IPGData;
import com.elbelio.exporttool.transport.data.pginfo.IPGInfo;

import java.util.List;

public class ParityGroupV1 implements IPGInfo {
    private long michigh;
    private List<IPGData> pgDataList;
    @Override
    public long getMICHigh() {
        return michigh;
    }
    public void setMICHigh(long michigh) {
        this.michigh = michigh;
    }

    @Override
    public List<IPGData> getPGDataList() {
        return pgDataList;
    }
    public void setPGDataList(List<IPGData> pgDataList) {
        this.pgDataList = pgDataList;
    }

}
