/*
 * Holds the list of per-CU device info records. setDevInfoCUs stores it, and the getter returns
 * the same reference, or null before it is set.
 */
package com.elbelio.exporttool.transport.data.impl.v1;

import com.elbelio.exporttool.transport.data.tcur.IDevInfoCU;
import com.elbelio.exporttool.transport.data.tcur.ITCUR;

import java.util.List;

public class TCURV1 implements ITCUR {

    private List<IDevInfoCU> devInfoCUList;

    @Override
    public List<IDevInfoCU> getDevInfoCUs() {
        return devInfoCUList;
    }
    public void setDevInfoCUs(List<IDevInfoCU> devInfoCUList) {
        this.devInfoCUList = devInfoCUList;
    }

}
