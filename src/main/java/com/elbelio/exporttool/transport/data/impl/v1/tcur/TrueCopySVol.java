/*
 * Collection record for a volume of type TRUE_COPY_SVOL that carries no section data at all. It
 * has no fields and no setters, and every section getter returns null. The only information it
 * conveys is its attribute type, so any two instances behave the same.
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
 * TrueCopySVol  volume attribute type.
 * 
 */
public class TrueCopySVol implements ICollectionInfo {

    /**
     * The attribute type is the record's whole content, so consumers must not expect any TC or UR
     * statistics after matching it.
     */
    @Override
    public VolAttributeType getVolAttributeType() {
        return VolAttributeType.TRUE_COPY_SVOL;
    }

    /**
     * Returns null without reading any state, as do all the getters below it.
     */
    @Override
    public ITCPvolInfo getTCPvolInfo() {
        return null;
    }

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
}
