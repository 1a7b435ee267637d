/*
 * Collection record for a volume of type CASCADE_SVOL_PVOL that holds only a UR P-VOL section.
 * getURPvolInfo returns whatever setURPvolInfo last stored, or null before any call, while every
 * other section getter always returns null. Callers that dispatch on getVolAttributeType can
 * therefore expect the UR P-VOL section and nothing else.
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
 * CascadeSVolPVol  volume attribute type.
 * 
 */
public class CascadeSVolPVol implements ICollectionInfo {

    /**
     * This is the only mutable state, and the setter keeps the reference it is given, so later
     * changes to that object show through the getter.
     */
    private IURPvolInfo urPvolInfo;

    @Override
    public VolAttributeType getVolAttributeType() {
        return VolAttributeType.CASCADE_SVOL_PVOL;
    }

    @Override
    public ITCPvolInfo getTCPvolInfo() {
        // This type carries no TC P-VOL section, unlike the CASCADE_PVOL_SVOL record, so callers
        // get null here.
        return null;
    }

    @Override
    public IURPvolInfo getURPvolInfo() {
        return urPvolInfo;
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
    
    public void setURPvolInfo(IURPvolInfo urPvolInfo){
        this.urPvolInfo = urPvolInfo;
    }
}
