/*
 * Collection entry tagged UNIVERSAL_REPLICATOR_SVOL that carries a single IURSvolInfo through
 * ICollectionInfo. getURSvolInfo returns what setURSvolInfo stored, or null before that call.
 * Every other section getter always returns null, so the tag tells a reader that only the S-vol
 * section can hold data.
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

public class UniversalReplicatorSVol implements ICollectionInfo
{
    private IURSvolInfo urSvolInfo;

    public UniversalReplicatorSVol() {
        super();
    }

    /*-------- implements ICollectionInfo --------*/
	public VolAttributeType getVolAttributeType() {
		return VolAttributeType.UNIVERSAL_REPLICATOR_SVOL;
	}

	/**
	 * Fixed null, as with each getter below except getURSvolInfo.
	 */
	public ITCPvolInfo getTCPvolInfo() {
		return null;
	}

	public IURPvolInfo getURPvolInfo() {
		return null;
	}

	public IURSvolInfo getURSvolInfo() {
		return urSvolInfo;
	}

	public IURMasterJournalInfo getURMasterJournalInfo() {
		return null;
	}

	public IMirrorInfo getMirrorInfo1() {
		return null;
	}

	public IMirrorInfo getMirrorInfo2() {
		return null;
	}

	public IURRemoteJournalInfo getURRemoteJournalInfo() {
		return null;
	}

	/**
	 * Stores the reference itself, so changes made later through that object show through
	 * getURSvolInfo.
	 */
	public void setURSvolInfo(final IURSvolInfo urSvolInfo) {
		this.urSvolInfo = urSvolInfo;
	}

}

//
// EOF
//
