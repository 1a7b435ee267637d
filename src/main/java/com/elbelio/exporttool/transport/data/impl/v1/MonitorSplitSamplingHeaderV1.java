/*
 * Groups split-sampling records by data type: each DataIdentifer key maps to a list of
 * IMonitorSplitSamplingHeaderData, one list per type. Every setter and getter is a one-line put or
 * get on headerMap under a fixed key. headerMap starts out null, so setHeaderMap must run before
 * any other setter or getter; otherwise those calls throw NullPointerException. A setter replaces
 * the whole list for its type, and a getter returns the stored list itself, or null when that type
 * was never set.
 */
package com.elbelio.exporttool.transport.data.impl.v1;

import com.elbelio.exporttool.transport.converter.DataIdentifer;
import com.elbelio.exporttool.transport.data.monitorsplitsampling.IMonitorSplitSamplingHeader;
import com.elbelio.exporttool.transport.data.monitorsplitsampling.IMonitorSplitSamplingHeaderData;

import java.util.List;
import java.util.Map;

public class MonitorSplitSamplingHeaderV1 implements  IMonitorSplitSamplingHeader {
    /**
     * Replaces any list already stored under DATA_CONFIGRATION instead of appending to it, so a
     * second call discards the first list.
     */
    public void setConfigrationHeaders(List<IMonitorSplitSamplingHeaderData> configrationHeaders) {
        headerMap.put(DataIdentifer.DATA_CONFIGRATION, configrationHeaders);
    }
    public void setPortErrorInfoFCHeader(List<IMonitorSplitSamplingHeaderData> portErrorInfoFCHeader) {
        headerMap.put(DataIdentifer.OPEN_PORT_ERROR_INFO_FC, portErrorInfoFCHeader);
    }
    public void setPortErrorInfoISCSIHeader(List<IMonitorSplitSamplingHeaderData> portErrorInfoISCSIHeader) {
        headerMap.put(DataIdentifer.OPEN_PORT_ERROR_INFO_ISCSI, portErrorInfoISCSIHeader);
    }
    public void setFrontendInfoHeader(List<IMonitorSplitSamplingHeaderData> frontendInfoHeader) {
        headerMap.put(DataIdentifer.FRONTEND_INFO_PORT, frontendInfoHeader);
    }
    /**
     * Stored under SPM_INFO_FC, the key that getSPMInfoFCHeaders reads.
     */
    public void setsPMInfoFCHeader(List<IMonitorSplitSamplingHeaderData> sPMInfoFCHeader) {
        headerMap.put(DataIdentifer.SPM_INFO_FC, sPMInfoFCHeader);
    }
    public void setParityGroupInfoHeader(List<IMonitorSplitSamplingHeaderData> parityGroupInfoHeader) {
        headerMap.put(DataIdentifer.PG_INFO, parityGroupInfoHeader);
    }
    public void setlDEVInfoHeaders(List<IMonitorSplitSamplingHeaderData> lDEVInfoHeaders) {
        headerMap.put(DataIdentifer.LDEV_INFO, lDEVInfoHeaders);
    }
    public void setProcessorInfoHeader(List<IMonitorSplitSamplingHeaderData> processorInfoHeader) {
        headerMap.put(DataIdentifer.PROCESSOR_INFO, processorInfoHeader);
    }
    public void setCacheInfoHeader(List<IMonitorSplitSamplingHeaderData> cacheInfoHeader){
        headerMap.put(DataIdentifer.CACHE_INFO, cacheInfoHeader);
    }
    /**
     * The parameter name is singular, but the value is the whole list for BACKEND_INFO, which
     * getBackendInfoHeaders reads back.
     */
    public void setBackendInfoHeaders(List<IMonitorSplitSamplingHeaderData> backendInfoHeader) {
        headerMap.put(DataIdentifer.BACKEND_INFO, backendInfoHeader);
    }
    public void setDriveUtilizationInfoLDEVHeaders(List<IMonitorSplitSamplingHeaderData> driveUtilizationInfoLDEVHeaders) {
        headerMap.put(DataIdentifer.DRIVE_UTILIZATION_INFO_LDEV, driveUtilizationInfoLDEVHeaders);
    }
    public void setDriveUtilizationInfoPGHeader(List<IMonitorSplitSamplingHeaderData> driveUtilizationInfoPGHeader) {
        headerMap.put(DataIdentifer.DRIVE_UTILIZATION_INFO_PG, driveUtilizationInfoPGHeader);
    }
    /**
     * Keyed TCUR and read by getTCURHeaders.
     */
    public void settCURHeader(List<IMonitorSplitSamplingHeaderData> tCURHeader) {
        headerMap.put(DataIdentifer.TCUR, tCURHeader);
    }
    public void setPDEVNumberInfoHeader(List<IMonitorSplitSamplingHeaderData> pdevNumberInfoHeader) {
        headerMap.put(DataIdentifer.PDEV_NUMBER_INFO, pdevNumberInfoHeader);
    }

    /**
     * Has no initializer, so it stays null until setHeaderMap supplies a map. The map's type and
     * any synchronization come from the caller.
     */
    Map<DataIdentifer, List<IMonitorSplitSamplingHeaderData>> headerMap;

    @Override
    public List<IMonitorSplitSamplingHeaderData> getConfigrationHeaders() {
        // Returns the stored list reference, so changes a caller makes to it show up through this
        // object as well.
        return headerMap.get(DataIdentifer.DATA_CONFIGRATION);
    }

    @Override
    public List<IMonitorSplitSamplingHeaderData> getPortErrorInfoFCHeaders() {
        return headerMap.get(DataIdentifer.OPEN_PORT_ERROR_INFO_FC);
    }

    @Override
    public List<IMonitorSplitSamplingHeaderData> getPortErrorInfoISCSIHeaders() {
        return headerMap.get(DataIdentifer.OPEN_PORT_ERROR_INFO_ISCSI);
    }

    @Override
    public List<IMonitorSplitSamplingHeaderData> getFrontendInfoHeaders() {
        return headerMap.get(DataIdentifer.FRONTEND_INFO_PORT);
    }

    @Override
    public List<IMonitorSplitSamplingHeaderData> getSPMInfoFCHeaders() {
        return headerMap.get(DataIdentifer.SPM_INFO_FC);
    }

    @Override
    public List<IMonitorSplitSamplingHeaderData> getParityGroupInfoHeaders() {
        return headerMap.get(DataIdentifer.PG_INFO);
    }

    @Override
    public List<IMonitorSplitSamplingHeaderData> getLDEVInfoHeaders() {
        // Null for a type never set; an absent entry is not turned into an empty list, so callers
        // that iterate need a null check.
        return headerMap.get(DataIdentifer.LDEV_INFO);
    }

    @Override
    public List<IMonitorSplitSamplingHeaderData> getProcessorInfoHeaders() {
        return headerMap.get(DataIdentifer.PROCESSOR_INFO);
    }

    @Override
    public List<IMonitorSplitSamplingHeaderData> getCacheInfoHeaders() {
        return headerMap.get(DataIdentifer.CACHE_INFO);
    }

    @Override
    public List<IMonitorSplitSamplingHeaderData> getBackendInfoHeaders() {
        return headerMap.get(DataIdentifer.BACKEND_INFO);
    }

    @Override
    public List<IMonitorSplitSamplingHeaderData> getDriveUtilizationInfoLDEVHeaders() {
        return headerMap.get(DataIdentifer.DRIVE_UTILIZATION_INFO_LDEV);
    }

    @Override
    public List<IMonitorSplitSamplingHeaderData> getDriveUtilizationInfoPGHeaders() {
        return headerMap.get(DataIdentifer.DRIVE_UTILIZATION_INFO_PG);
    }

    @Override
    public List<IMonitorSplitSamplingHeaderData> getTCURHeaders() {
        return headerMap.get(DataIdentifer.TCUR);
    }

    @Override
    public List<IMonitorSplitSamplingHeaderData> getPDEVNumberInfoHeaders() {
        return headerMap.get(DataIdentifer.PDEV_NUMBER_INFO);
    }
    /**
     * Exposes the backing map itself, so puts made through it are seen by every getter here.
     */
    public Map<DataIdentifer, List<IMonitorSplitSamplingHeaderData>> getHeaderMap() {
        return headerMap;
    }
    /**
     * Sets the map that every per-type accessor uses. Lists already held in the passed map become
     * readable at once through the getters.
     */
    public void setHeaderMap(Map<DataIdentifer, List<IMonitorSplitSamplingHeaderData>> headerMap) {
        this.headerMap = headerMap;
    }
}
