/*
 * Collection entry tagged UNIVERSAL_REPLICATOR_PVOL that carries a single IURPvolInfo through
 * ICollectionInfo. getURPvolInfo returns whatever setURPvolInfo stored, or null before that call.
 * Every other section getter always returns null, so the tag tells a reader that only the P-vol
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

public class UniversalReplicatorPVol implements ICollectionInfo
{
    private IURPvolInfo urPvolInfo;

    public UniversalReplicatorPVol() {
        super();
    }

    /*-------- implements ICollectionInfo --------*/
	public VolAttributeType getVolAttributeType() {
		return VolAttributeType.UNIVERSAL_REPLICATOR_PVOL;
	}

	/**
	 * Fixed null, as with each getter below except getURPvolInfo.
	 */
	public ITCPvolInfo getTCPvolInfo() {
		return null;
	}

	public IURPvolInfo getURPvolInfo() {
		return urPvolInfo;
	}

	public IURSvolInfo getURSvolInfo() {
		return null;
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
	 * Stores the reference itself, so later changes through that object show through
	 * getURPvolInfo.
	 */
	public void setURPvolInfo(final IURPvolInfo urPvolInfo) {
		this.urPvolInfo = urPvolInfo;
	}
}

//
// EOF
//
