package com.elbelio.exporttool.transport.data.impl.v1.tcur;

import com.elbelio.exporttool.transport.data.configinfo.ISGLtoHDEVNumberFormat;
import com.elbelio.exporttool.transport.data.tcur.ICollectionInfo;
import com.elbelio.exporttool.transport.data.tcur.ICommonInfo;
import com.elbelio.exporttool.transport.data.tcur.IDEVInfo;
import com.elbelio.exporttool.transport.data.tcur.IDevInfoCU;

import java.util.List;

/**
 * This class injects all property values and implement IDevInfoCU interface
 * and represent single DevInfoCU info smart collections.
 * 
 */
public class DevInfoCU implements IDevInfoCU {

    /**
     * All four references are null until their setters run; nothing here checks that they were
     * set.
     */
    private ICommonInfo commonInfo;
    private IDEVInfo devInfo;
    private ICollectionInfo collectionInfo;
    private List<ISGLtoHDEVNumberFormat> hdevInfo;

    /**
     * @return the commonInfo
     */
    @Override
    public ICommonInfo getCommonInfo() {
        return commonInfo;
    }

    /**
     * @param commonInfo the commonInfo to set
     */
    public void setCommonInfo(ICommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    /**
     * @return the devInfo
     */
    @Override
    public IDEVInfo getDevInfo() {
        return devInfo;
    }

    /**
     * @param devInfo the devInfo to set
     */
    public void setDevInfo(IDEVInfo devInfo) {
        this.devInfo = devInfo;
    }

    /**
     * @return the collectionInfo
     */
    @Override
    public ICollectionInfo getCollectionInfo() {
        return collectionInfo;
    }

    /**
     * @param collectionInfo the collectionInfo to set
     */
    public void setCollectionInfo(ICollectionInfo collectionInfo) {
        this.collectionInfo = collectionInfo;
    }

    /**
     * @return the hdevInfo
     */
    @Override
    public List<ISGLtoHDEVNumberFormat> getHDEVInfo() {
        // Returns the stored list itself, so a caller that modifies it changes this object's
        // state.
        return hdevInfo;
    }

    /**
     * @param hdevInfo the hdevInfo to set
     */
    public void setHDEVInfo(List<ISGLtoHDEVNumberFormat> hdevInfo) {
        // Keeps the caller's list rather than a copy, so later changes to that list show through
        // getHDEVInfo.
        this.hdevInfo = hdevInfo;
    }

}
