/*
 * Collection entry tagged UNIVERSAL_REPLICATOR_RJNL that exposes remote-journal data plus up to
 * two mirror entries through ICollectionInfo. Only getURRemoteJournalInfo and the two mirror
 * getters return stored references. The TCPvol, P-vol, S-vol and master-journal getters always
 * return null. Each reference starts null and has its own setter, so the sections can be filled in
 * any order or left empty.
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

public class UniversalReplicatorRJnl implements ICollectionInfo
{
	private IURRemoteJournalInfo urRemoteJournalInfo;
	private IMirrorInfo          mirrorUnitInfo1;
	private IMirrorInfo          mirrorUnitInfo2;

	public UniversalReplicatorRJnl() {
		super();
	}

	/*-------- implements ICollectionInfo --------*/
	public VolAttributeType getVolAttributeType() {
		return VolAttributeType.UNIVERSAL_REPLICATOR_RJNL;
	}

	/**
	 * This getter and the next three return null for every instance, regardless of what was set.
	 */
	public ITCPvolInfo getTCPvolInfo() {
		return null;
	}

	public IURPvolInfo getURPvolInfo() {
		return null;
	}

	public IURSvolInfo getURSvolInfo() {
		return null;
	}

	public IURMasterJournalInfo getURMasterJournalInfo()  {
		return null;
	}

	/**
	 * Returns the value given to setMirrorUnitInfo1; the getter and setter names differ.
	 */
	public IMirrorInfo getMirrorInfo1() {
        return mirrorUnitInfo1;
    }

	public IMirrorInfo getMirrorInfo2() {
        return mirrorUnitInfo2;
    }

	public IURRemoteJournalInfo getURRemoteJournalInfo() {
		return urRemoteJournalInfo;
	}

	/**
	 * Stores the reference as given; null is accepted and makes the getter return null.
	 */
	public void setURRemoteJournalInfo(final IURRemoteJournalInfo urRemoteJournalInfo) {
		this.urRemoteJournalInfo = urRemoteJournalInfo;
	}

	public void setMirrorUnitInfo1(final IMirrorInfo mirrorUnitInfo1) {
		this.mirrorUnitInfo1 = mirrorUnitInfo1;
	}

	public void setMirrorUnitInfo2(final IMirrorInfo mirrorUnitInfo2) {
		this.mirrorUnitInfo2 = mirrorUnitInfo2;
	}
}

//
// EOF
//
