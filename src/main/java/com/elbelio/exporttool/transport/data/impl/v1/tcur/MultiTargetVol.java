/*
 * Collection record for a volume of type MULTI_TARGET_VOL that carries two sections at once, a TC
 * P-VOL section and a UR P-VOL section, each filled through its own setter. The two matching
 * getters return the stored references, or null if the setter was never called. The S-VOL, master
 * journal, remote journal and both mirror getters always return null. The two setters are
 * independent, so either may be called first or left out.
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
 * MultiTargetVol  volume attribute type.
 * 
 */
public class MultiTargetVol implements ICollectionInfo {

    /**
     * Both fields may be set together, so a consumer of this record should expect two independent
     * sections rather than one.
     */
    private ITCPvolInfo tcPvolInfo;
    private IURPvolInfo urPvolInfo;

    @Override
    public VolAttributeType getVolAttributeType() {
        return VolAttributeType.MULTI_TARGET_VOL;
    }

    @Override
    public ITCPvolInfo getTCPvolInfo() {
        return tcPvolInfo;
    }

    @Override
    public IURPvolInfo getURPvolInfo() {
        return urPvolInfo;
    }

    /**
     * This type has no S-VOL role, so the UR S-VOL section is always null.
     */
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
    
    public void setTCPvolInfo(ITCPvolInfo tcPvolInfo){
        this.tcPvolInfo = tcPvolInfo;
    }

    /**
     * Overwrites any earlier UR P-VOL reference, and a null argument makes getURPvolInfo return
     * null again.
     */
    public void setURPvolInfo(IURPvolInfo urPvolInfo){
        this.urPvolInfo = urPvolInfo;
    }
}
