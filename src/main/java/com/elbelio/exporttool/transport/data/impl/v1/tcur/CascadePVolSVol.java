/*
 * Collection record for a volume whose attribute type is fixed to CASCADE_PVOL_SVOL, carrying a TC
 * P-VOL section and a UR S-VOL section that are filled through the two setters. Every other
 * ICollectionInfo section getter returns null, so callers should check the attribute type or test
 * for null before reading a section. Both fields start null and stay null until their setter runs,
 * and the two setters can be called in either order.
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
 * CascadePVolSVol  volume attribute type.
 * 
 */
public class CascadePVolSVol implements ICollectionInfo {

    /**
     * Null until setTCPvolInfo is called, after which getTCPvolInfo returns the stored reference
     * as is.
     */
    private ITCPvolInfo tcPvolInfo;
    private IURSvolInfo urSvolInfo;

    /**
     * The type is a constant tied to the class, not to the stored sections, so it holds even while
     * both fields are still null.
     */
    @Override
    public VolAttributeType getVolAttributeType() {
        return VolAttributeType.CASCADE_PVOL_SVOL;
    }

    @Override
    public ITCPvolInfo getTCPvolInfo() {
        return tcPvolInfo;
    }

    @Override
    public IURPvolInfo getURPvolInfo() {
        // This type has no UR P-VOL section, so this null is a fixed answer and not an unset
        // field.
        return null;
    }

    @Override
    public IURSvolInfo getURSvolInfo() {
        return urSvolInfo;
    }

    @Override
    public IURMasterJournalInfo getURMasterJournalInfo() {
        return null;
    }

    /**
     * Neither mirror slot applies to this type, so both mirror getters return null whatever state
     * the object holds.
     */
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
     * The reference is stored without a copy and replaces any earlier value, and passing null
     * clears the section.
     */
    public void setTCPvolInfo(ITCPvolInfo tcPvolInfo){
        this.tcPvolInfo = tcPvolInfo;
    }

    public void setURSvolInfo(IURSvolInfo urSvolInfo){
        this.urSvolInfo = urSvolInfo;
    }
}
