/*
 * Collection record for a volume of type TRUE_COPY_PVOL whose only section is the TC P-VOL data.
 * setTCPvolInfo stores the reference and getTCPvolInfo hands it back unchanged, returning null
 * before the setter runs. All UR, journal and mirror getters return null, so callers reading this
 * record only need the TC P-VOL section.
 */
package com.elbelio.exporttool.transport.data.impl.v1.tcur;

import com.elbelio.exporttool.transport.data.tcur.ICollectionInfo;
import com.elbelio.exporttool.transport.data.tcur.IMirrorInfo;
import com.elbelio.exporttool.transport.data.tcur.ITCPvolInfo;
import com.elbelio.exporttool.transport.data.tcur.IURMasterJournalInfo;
import com.elbelio.exporttool.transport.data.tcur.IURPvolInfo;
import com.elbelio.exporttool.transport.data.tcur.IURRemoteJournalInfo;
import com.elbelio.exporttool.transport.data.tcur.IURSvolInfo;
import com.elbelio.exporttool.transport.data.tcur.VolAttributeType;

/**
 * This class implements ICollectionInfo interface and represents
 * the VOL Info smart collection. This class contains information related to
 * TrueCopyPVol volume attribute type.
 * 
 */
public class TrueCopyPVol implements ICollectionInfo {

    /**
     * Holds the TC P-VOL statistics, the same field shape as the TC section on the cascade and
     * multi-target records.
     */
    private ITCPvolInfo tcPvolInfo;

    @Override
    public VolAttributeType getVolAttributeType() {
        return VolAttributeType.TRUE_COPY_PVOL;
    }

    @Override
    public ITCPvolInfo getTCPvolInfo() {
        return tcPvolInfo;
    }

    /**
     * This type has no UR sections, so this null is fixed here rather than coming from an unset
     * field.
     */
    @Override
    public IURPvolInfo getURPvolInfo() {
        return null;
    }

    @Override
    public IURSvolInfo getURSvolInfo() {
        return null;
    }

    @Override
    public IURMasterJournalInfo getURMasterJournalInfo() {
        return null;
    }

    @Override
    public IMirrorInfo getMirrorInfo1() {
        return null;
    }

    @Override
    public IMirrorInfo getMirrorInfo2() {
        return null;
    }

    @Override
    public IURRemoteJournalInfo getURRemoteJournalInfo() {
        return null;
    }
    
    /**
     * The last call wins, and because no copy or check is made, a null argument leaves the section
     * empty.
     */
    public void setTCPvolInfo(ITCPvolInfo tcpVolInfo){
        this.tcPvolInfo = tcpVolInfo;
    }
}
