/*
 * Collection entry tagged UNIVERSAL_REPLICATOR_MJNL that exposes master-journal data and up to two
 * mirror entries through ICollectionInfo. The tag from getVolAttributeType tells a reader which
 * getters can return data. Here that is only getURMasterJournalInfo and the two mirror getters;
 * the TCPvol, P-vol, S-vol and remote-journal getters always return null. The three held
 * references start null and are set independently, in any order.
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

public class UniversalReplicatorMJnl implements ICollectionInfo
{
    private IURMasterJournalInfo urMasterJournalInfo;
    private IMirrorInfo          mirrorUnitInfo1;
    private IMirrorInfo          mirrorUnitInfo2;

    public UniversalReplicatorMJnl() {
        super();
    }

    /*-------- implements ICollectionInfo --------*/
    public VolAttributeType getVolAttributeType() {
    	return VolAttributeType.UNIVERSAL_REPLICATOR_MJNL;
    }

	/**
	 * This getter and the next two return null for every instance of this class, whatever was set.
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
		return urMasterJournalInfo;
	}

	/**
	 * Returns what setMirrorUnitInfo1 stored; the getter and setter names differ, so both must be
	 * found when renaming.
	 */
	public IMirrorInfo getMirrorInfo1()
    {
		return mirrorUnitInfo1;
    }

	public IMirrorInfo getMirrorInfo2() {
		return mirrorUnitInfo2;
	}

	public IURRemoteJournalInfo getURRemoteJournalInfo() {
		return null;
	}

	/**
	 * Stores the reference as given; passing null clears the section again.
	 */
	public void setURMasterJournalInfo(final IURMasterJournalInfo urMasterJournalInfo) {
		this.urMasterJournalInfo = urMasterJournalInfo;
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
