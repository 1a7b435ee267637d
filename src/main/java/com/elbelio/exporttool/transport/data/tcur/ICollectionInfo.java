package com.elbelio.exporttool.transport.data.tcur;

/**
 * Collection information
 */
public interface ICollectionInfo {
    /**
	 * get Vol Attribute Type.
	 * @return Vol Attribute Type.
	 */
    VolAttributeType getVolAttributeType();
    
    /**
	 * get TCP vol Information.
	 * @return TCP vol Information.
	 */
    ITCPvolInfo getTCPvolInfo();
    
    /**
	 * get UR P vol Information.
	 * @return UR P vol Information.
	 */
    IURPvolInfo getURPvolInfo();
    
    /**
	 * get UR S vol Information.
	 * @return UR S vol Information.
	 */
    IURSvolInfo getURSvolInfo();
    
    /**
	 * get UR Master Journal Information.
	 * @return UR Master Journal Information.
	 */
    IURMasterJournalInfo getURMasterJournalInfo();
    
    /**
	 * get Mirror Information 1.
	 * @return Mirror Information 1.
	 */
    IMirrorInfo getMirrorInfo1();
    
    /**
	 * get Mirror Information 2.
	 * @return Mirror Information 2.
	 */
    IMirrorInfo getMirrorInfo2();
    
    /**
	 * get UR Remote Journal Information.
	 * @return UR Remote Journal Information.
	 */
    IURRemoteJournalInfo getURRemoteJournalInfo();
}
