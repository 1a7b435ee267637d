package com.elbelio.exporttool.transport.data.tcur;

/**
 * Device information
 */
public interface IDEVInfo {
    /**
	 * get LDEV Number.
	 * @return LDEV Number.
	 */
    long getLdevNumber();
    
    /**
	 * get Volume Attribute.
	 * @return Volume Attribute.
	 */
    int getVolAttribute();
    
    /**
	 * get EXTernal JouNaL Group ID.
	 * @return EXTernal JouNaL Group ID.
	 */
    int getExtJnlGroupID(); 
    
    /**
	 * get Nx Hur Previous HDEV Number.
	 * @return Nx Hur Previous HDEV Number.
	 */
    long getHurPreHdevNumber();
    
    /**
	 * get Nx Hur Mirror Number.
	 * @return Nx Hur Mirror Number.
	 */
    int getHurMirrorNumber();
    
    /**
	 * get Nx Hur Mirror Unit Info.
	 * @return Nx Hur Mirror Unit Info.
	 */
    short getHurMirrorUnitInfo();
    
    /**
	 * get Nx Hur Mirror Unit Info Attribute.
	 * @return Nx Hur Mirror Unit Info Attribute.
	 */
    short getHurMirrorUnitInfoAttribute();
    
    /**
	 * get Port ID.
	 * @return Port ID.
	 */
    long getPortID();
    
    /**
	 * get Host Group ID.
	 * @return Host Group ID.
	 */
    long getHostGroupID();
    
    /**
	 * get LUN ID.
	 * @return LUN ID.
	 */
    long getLunID();
}
