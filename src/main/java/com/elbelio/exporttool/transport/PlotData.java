/*
 * Holds the result of converting one plot dump: its acquisition date, plot number, model name and
 * one object per parsed data section. Instances are plain mutable holders. Every getter returns
 * the stored reference and every setter replaces it, with no checks or copies, so a section never
 * set stays null and readers must allow for that. The fields are package-private, so classes in
 * this package can read or write them without the accessors.
 */
package com.elbelio.exporttool.transport;

import com.elbelio.exporttool.transport.data.backendinfo.IBackendInfo;
import com.elbelio.exporttool.transport.data.cacheinfo.ICacheInfo;
import com.elbelio.exporttool.transport.data.configinfo.IConfigrationInfo;
import com.elbelio.exporttool.transport.data.driveutilizationinfoldev.IDriveUtilizationInfoLDEV;
import com.elbelio.exporttool.transport.data.driveutilizationinfopg.IDriveUtilizationInfoPG;
import com.elbelio.exporttool.transport.data.frontendinfo.IFrontendInfoPort;
import com.elbelio.exporttool.transport.data.ldevinfo.ILDEVInfo;
import com.elbelio.exporttool.transport.data.monitorheader.IMonitorHeader;
import com.elbelio.exporttool.transport.data.openporterrorfc.IOpenPortErrorInfoFC;
import com.elbelio.exporttool.transport.data.openporterroriscsi.IOpenPortErrorInfoiSCSI;
import com.elbelio.exporttool.transport.data.pdevnuminfo.IPDEVNumberInfo;
import com.elbelio.exporttool.transport.data.pginfo.IPGInfo;
import com.elbelio.exporttool.transport.data.processorinfo.IProcessorInfo;
import com.elbelio.exporttool.transport.data.spminfofc.ISPMInfoFC;
import com.elbelio.exporttool.transport.data.tcur.ITCUR;

import java.util.Date;

public class PlotData {

    /**
     * The same mutable Date instance is stored and returned, so a caller that changes it through
     * the getter changes this object's value too.
     */
    Date acquisitionDate;
    long plotNumber;
    String modelName;

    /**
     * Each field from here down holds one parsed section of the dump, typed by its section
     * interface; which sections get filled depends on the converter that builds the object.
     */
    IMonitorHeader monitorData;
    IConfigrationInfo configrationInfoData;
    IOpenPortErrorInfoFC openPortErrorInfoFCData;
    IOpenPortErrorInfoiSCSI openPortErrorInfoiSCSIData;
    IFrontendInfoPort frontendInfoPortData;
    ISPMInfoFC spmInfoFCData;
    IPGInfo pgInfoData;
    ILDEVInfo ldevInfoData;
    IProcessorInfo processorInfoData;
    ICacheInfo cacheInfoData;
    IBackendInfo backendInfoData;
    IDriveUtilizationInfoLDEV driveUtilizationInfoLDEVData;
    IDriveUtilizationInfoPG driveUtilizationInfoPGData;
    ITCUR tcurData;
    IPDEVNumberInfo pdevNumberInfoData;

    /**
     * Returns null for a PlotData that has not been filled yet.
     */
    public Date getAcquisitionDate() {
        return acquisitionDate;
    }

    public void setAcquisitionDate(Date acquisitionDate) {
        this.acquisitionDate = acquisitionDate;
    }

    /**
     * Defaults to 0 until set, so 0 cannot tell an unset plot from plot number 0.
     */
    public long getPlotNumber() {
        return plotNumber;
    }

    public void setPlotNumber(long plotNumber) {
        this.plotNumber = plotNumber;
    }

    public IMonitorHeader getMonitorData() {
        return monitorData;
    }

    /**
     * Setters accept null, which clears the section so later readers see it as absent.
     */
    public void setMonitorData(IMonitorHeader monitorData) {
        this.monitorData = monitorData;
    }

    public IConfigrationInfo getConfigrationInfoData() {
        return configrationInfoData;
    }

    public void setConfigrationInfoData(IConfigrationInfo configrationInfoData) {
        this.configrationInfoData = configrationInfoData;
    }

    public IOpenPortErrorInfoFC getOpenPortErrorInfoFCData() {
        return openPortErrorInfoFCData;
    }

    public void setOpenPortErrorInfoFCData(IOpenPortErrorInfoFC openPortErrorInfoFCData) {
        this.openPortErrorInfoFCData = openPortErrorInfoFCData;
    }

    public IOpenPortErrorInfoiSCSI getOpenPortErrorInfoiSCSIData() {
        return openPortErrorInfoiSCSIData;
    }

    public void setOpenPortErrorInfoiSCSIData(IOpenPortErrorInfoiSCSI openPortErrorInfoiSCSIData) {
        this.openPortErrorInfoiSCSIData = openPortErrorInfoiSCSIData;
    }

    public IFrontendInfoPort getFrontendInfoPortData() {
        return frontendInfoPortData;
    }

    public void setFrontendInfoPortData(IFrontendInfoPort frontendInfoPortData) {
        this.frontendInfoPortData = frontendInfoPortData;
    }

    public ISPMInfoFC getSpmInfoFCData() {
        return spmInfoFCData;
    }

    public void setSpmInfoFCData(ISPMInfoFC spmInfoFCData) {
        this.spmInfoFCData = spmInfoFCData;
    }

    public IPGInfo getPgInfoData() {
        return pgInfoData;
    }

    public void setPgInfoData(IPGInfo pgInfoData) {
        this.pgInfoData = pgInfoData;
    }

    public ILDEVInfo getLdevInfoData() {
        return ldevInfoData;
    }

    public void setLdevInfoData(ILDEVInfo ldevInfoData) {
        this.ldevInfoData = ldevInfoData;
    }

    public IProcessorInfo getProcessorInfoData() {
        return processorInfoData;
    }

    public void setProcessorInfoData(IProcessorInfo processorInfoData) {
        this.processorInfoData = processorInfoData;
    }

    public ICacheInfo getCacheInfoData() {
        return cacheInfoData;
    }

    public void setCacheInfoData(ICacheInfo cacheInfoData) {
        this.cacheInfoData = cacheInfoData;
    }

    public IBackendInfo getBackendInfoData() {
        return backendInfoData;
    }

    public void setBackendInfoData(IBackendInfo backendInfoData) {
        this.backendInfoData = backendInfoData;
    }

    public IDriveUtilizationInfoLDEV getDriveUtilizationInfoLDEVData() {
        return driveUtilizationInfoLDEVData;
    }

    public void setDriveUtilizationInfoLDEVData(IDriveUtilizationInfoLDEV driveUtilizationInfoLDEVData) {
        this.driveUtilizationInfoLDEVData = driveUtilizationInfoLDEVData;
    }

    public IDriveUtilizationInfoPG getDriveUtilizationInfoPGData() {
        return driveUtilizationInfoPGData;
    }

    public void setDriveUtilizationInfoPGData(IDriveUtilizationInfoPG driveUtilizationInfoPGData) {
        this.driveUtilizationInfoPGData = driveUtilizationInfoPGData;
    }

    public ITCUR getTcurData() {
        return tcurData;
    }

    public void setTcurData(ITCUR tcurData) {
        this.tcurData = tcurData;
    }

    /**
     * The accessor names use PDEV in capitals, so bean-style introspection sees the property as
     * PDEVNumberInfoData rather than the field's name.
     */
    public IPDEVNumberInfo getPDEVNumberInfoData() {
        return pdevNumberInfoData;
    }

    public void setPDEVNumberInfoData(IPDEVNumberInfo pdevNumberInfoData) {
        this.pdevNumberInfoData = pdevNumberInfoData;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

}
