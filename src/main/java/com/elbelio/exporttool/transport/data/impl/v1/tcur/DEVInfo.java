package com.elbelio.exporttool.transport.data.impl.v1.tcur;

import com.elbelio.exporttool.transport.data.tcur.IDEVInfo;

/**
 * This class implements IDEVInfo interface and represents
 * the DEV Info smart collection, which contains DEV related info.
 * 
 */
public class DEVInfo implements IDEVInfo {

    /**
     * Every field is a primitive that defaults to 0, so a getter on an unset field returns 0
     * rather than signalling absence.
     */
    private long ldevNumber;
    private int volAttribute;
    private int externalJnlGroupID;
    private long hurPreHdevNumber;
    private int hurMirrorNumber;
    /**
     * These two are shorts, so callers holding an int must narrow it before calling the setters.
     */
    private short hurMirrorUnitInfo;
    private short hurMirrorUnitInfoAttribute;
    private long portID;
    private long hostGroupID;
    private long lunID;

    @Override
    public long getLdevNumber() {
        return ldevNumber;
    } 

    public void setLdevNumber(long ldevNumber){
        this.ldevNumber = ldevNumber;
    }

    /**
     * @return the volAttribute
     */
    @Override
    public int getVolAttribute() {
        return this.volAttribute;
    }

    /**
     * @param volAttribute the volAttribute to set
     */
    public void setVolAttribute(int volAttribute) {
        this.volAttribute = volAttribute;
    }

    /**
     * @return the externalJnlGroupID
     */
    @Override
    public int getExtJnlGroupID() {
        // Returns the externalJnlGroupID field; the getter and setter use the shorter
        // ExtJnlGroupID name.
        return this.externalJnlGroupID;
    }

    /**
     * @param extJnlGroupID the extJnlGroupID to set
     */
    public void setExtJnlGroupID(int extJnlGroupID) {
        this.externalJnlGroupID = extJnlGroupID;
    }

    /**
     * @return the hurPreHdevNumber
     */
    @Override
    public long getHurPreHdevNumber() {
        return this.hurPreHdevNumber;
    }

    /**
     * @param hurPreHdevNumber the hurPreHdevNumber to set
     */
    public void setHurPreHdevNumber(long hurPreHdevNumber) {
        this.hurPreHdevNumber = hurPreHdevNumber;
    }

    /**
     * @return the hurMirrorNumber
     */
    @Override
    public int getHurMirrorNumber() {
        return this.hurMirrorNumber;
    }

    /**
     * @param hurMirrorNumber the hurMirrorNumber to set
     */
    public void setHurMirrorNumber(int hurMirrorNumber) {
        this.hurMirrorNumber = hurMirrorNumber;
    }

    /**
     * @return the hurMirrorUnitInfo
     */
    @Override
    public short getHurMirrorUnitInfo() {
        return this.hurMirrorUnitInfo;
    }

    /**
     * @param hurMirrorUnitInfo the hurMirrorUnitInfo to set
     */
    public void setHurMirrorUnitInfo(short hurMirrorUnitInfo) {
        // An int value must be cast to short first, and values outside the short range wrap:
        // (short) 40000 becomes -25536.
        this.hurMirrorUnitInfo = hurMirrorUnitInfo;
    }

    /**
     * @return the hurMirrorUnitInfoAttribute
     */
    @Override
    public short getHurMirrorUnitInfoAttribute() {
        return this.hurMirrorUnitInfoAttribute;
    }

    /**
     * @param hurMirrorUnitInfoAttribute the hurMirrorUnitInfoAttribute to set
     */
    public void setHurMirrorUnitInfoAttribute(short hurMirrorUnitInfoAttribute) {
        // Same narrowing rule as setHurMirrorUnitInfo, so check the range before casting.
        this.hurMirrorUnitInfoAttribute = hurMirrorUnitInfoAttribute;
    }

    /**
     * @return the portID
     */
    @Override
    public long getPortID() {
        return this.portID;
    }

    /**
     * @param portID the portID to set
     */
    public void setPortID(long portID) {
        this.portID = portID;
    }

    /**
     * @return the hostGroupID
     */
    @Override
    public long getHostGroupID() {
        return this.hostGroupID;
    }

    /**
     * @param hostGroupID the hostGroupID to set
     */
    public void setHostGroupID(long hostGroupID) {
        this.hostGroupID = hostGroupID;
    }

    /**
     * @return the lunID
     */
    @Override
    public long getLunID() {
        return this.lunID;
    }

    /**
     * @param lunID the lunID to set
     */
    public void setLunID(long lunID) {
        this.lunID = lunID;
    }

}
