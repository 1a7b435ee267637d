/*
 * Holds one header object per monitored data type in a single map keyed by DataIdentifer, which
 * each per-type setter writes and each per-type getter reads. Every setX/getX pair touches one
 * fixed key, so setting a type twice keeps only the last value, and reading a type never set
 * returns null. A reserved byte array is kept apart from the map. setHeaderMap swaps the whole
 * backing map, and after that every accessor works on the caller's map.
 */
package com.elbelio.exporttool.transport.data.impl.v1;

import com.elbelio.exporttool.transport.converter.DataIdentifer;
import com.elbelio.exporttool.transport.data.monitordataheader.IMonitorDataHeader;
import com.elbelio.exporttool.transport.data.monitordataheader.IMonitorDataHeaderData;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MonitorDataHeaderV1 implements IMonitorDataHeader {
    /**
     * Starts as a synchronized HashMap, so single put and get calls from different threads are
     * serialized. It holds at most one header per DataIdentifer key.
     */
    Map<DataIdentifer, IMonitorDataHeaderData> headerMap = Collections.synchronizedMap(new HashMap<DataIdentifer, IMonitorDataHeaderData>());;
    /**
     * Stored under SPM_INFO_FC and read back by getSPMInfoPortHeader, not by a getter with a
     * matching name.
     */
    public void setSpmInfoHeader(IMonitorDataHeaderData spmInfoHeader) {
        headerMap.put(DataIdentifer.SPM_INFO_FC, spmInfoHeader);
    }
    /**
     * Keyed LDEV_INFO, the same key that getLDEVInfoHeader reads.
     */
    public void setlDEVInfoHeader(IMonitorDataHeaderData lDEVInfoHeader) {
        headerMap.put(DataIdentifer.LDEV_INFO, lDEVInfoHeader);
    }
    public void settCURHeader(IMonitorDataHeaderData tCURHeader) {
        headerMap.put(DataIdentifer.TCUR, tCURHeader);
    }
    public void setConfigrationHeader(IMonitorDataHeaderData configrationHeader) {
        headerMap.put(DataIdentifer.DATA_CONFIGRATION, configrationHeader);
    }
    public void setPortErrorInfoFCHeader(IMonitorDataHeaderData portErrorInfoFCHeader) {
        headerMap.put(DataIdentifer.OPEN_PORT_ERROR_INFO_FC, portErrorInfoFCHeader);
    }
    public void setPortErrorInfoISCSIHeader(IMonitorDataHeaderData portErrorInfoISCSIHeader) {
        headerMap.put(DataIdentifer.OPEN_PORT_ERROR_INFO_ISCSI, portErrorInfoISCSIHeader);
    }
    public void setFrontendInfoPortHeader(IMonitorDataHeaderData frontendInfoPortHeader) {
        headerMap.put(DataIdentifer.FRONTEND_INFO_PORT, frontendInfoPortHeader);
    }
    public void setParityGroupInfoHeader(IMonitorDataHeaderData parityGroupInfoHeader) {
        headerMap.put(DataIdentifer.PG_INFO, parityGroupInfoHeader);
    }
    public void setProcessorInfoHeader(IMonitorDataHeaderData processorInfoHeader) {
        headerMap.put(DataIdentifer.PROCESSOR_INFO, processorInfoHeader);
    }
    public void setCacheInfoHeader(IMonitorDataHeaderData cacheInfoHeader){
        headerMap.put(DataIdentifer.CACHE_INFO, cacheInfoHeader);
    }
    public void setBackendInfoHeader(IMonitorDataHeaderData backendInfoHeader) {
        headerMap.put(DataIdentifer.BACKEND_INFO, backendInfoHeader);
    }
    public void setDriveUtilizationInfoLDEVHeader(IMonitorDataHeaderData driveUtilizationInfoLDEVHeader) {
        headerMap.put(DataIdentifer.DRIVE_UTILIZATION_INFO_LDEV, driveUtilizationInfoLDEVHeader);
    }
    public void setDriveUtilizationInfoPGHeader(IMonitorDataHeaderData driveUtilizationInfoPGHeader) {
        headerMap.put(DataIdentifer.DRIVE_UTILIZATION_INFO_PG, driveUtilizationInfoPGHeader);
    }
    /**
     * Keyed PDEV_NUMBER_INFO; a null argument is stored as a null value, so the getter returns
     * null just as it does for an unset type.
     */
    public void setPDEVNumberInfoHeader(IMonitorDataHeaderData pdevNumberInfoHeader) {
        headerMap.put(DataIdentifer.PDEV_NUMBER_INFO, pdevNumberInfoHeader);
    }

    /**
     * Raw reserved bytes held outside headerMap, so getHeaderMap and setHeaderMap never include or
     * replace them.
     */
    byte[] reserved;

    @Deprecated
    public void setReserved(byte[] reserved) {
        this.reserved = reserved;
    }

    /**
     * Replaces the map reference rather than copying entries. Headers set earlier are dropped
     * unless the new map holds them, and later setters write into the caller's map, so the caller
     * sees those changes. Thread safety then depends on the map passed in.
     */
    public void setHeaderMap(Map<DataIdentifer, IMonitorDataHeaderData> headerMap) {
        this.headerMap = headerMap;
    }
    @Override
    public IMonitorDataHeaderData getConfigrationHeader() {
        // Returns null when no configuration header has been stored, because Map.get yields null
        // for a missing key.
        return headerMap.get(DataIdentifer.DATA_CONFIGRATION);
    }
    @Override
    public IMonitorDataHeaderData getPortErrorInfoFCHeader() {
        return headerMap.get(DataIdentifer.OPEN_PORT_ERROR_INFO_FC);
    }
    @Override
    public IMonitorDataHeaderData getPortErrorInfoISCSIHeader() {
        return headerMap.get(DataIdentifer.OPEN_PORT_ERROR_INFO_ISCSI);
    }
    @Override
    public IMonitorDataHeaderData getFrontendInfoPortHeader() {
        return headerMap.get(DataIdentifer.FRONTEND_INFO_PORT);
    }
    @Override
    public IMonitorDataHeaderData getParityGroupInfoHeader() {
        return headerMap.get(DataIdentifer.PG_INFO);
    }
    @Override
    public IMonitorDataHeaderData getLDEVInfoHeader() {
        return headerMap.get(DataIdentifer.LDEV_INFO);
    }
    @Override
    public IMonitorDataHeaderData getProcessorInfoHeader() {
        return headerMap.get(DataIdentifer.PROCESSOR_INFO);
    }
    @Override
    public IMonitorDataHeaderData getCacheInfoHeader(){
        return headerMap.get(DataIdentifer.CACHE_INFO);
    }
    @Override
    public IMonitorDataHeaderData getBackendInfoHeader() {
        return headerMap.get(DataIdentifer.BACKEND_INFO);
    }

    @Override
    public IMonitorDataHeaderData getDriveUtilizationInfoLDEVHeader() {
        return headerMap.get(DataIdentifer.DRIVE_UTILIZATION_INFO_LDEV);
    }

    @Override
    public IMonitorDataHeaderData getDriveUtilizationInfoPGHeader() {
        return headerMap.get(DataIdentifer.DRIVE_UTILIZATION_INFO_PG);
    }
    @Override
    public IMonitorDataHeaderData getTCURHeader() {
        return headerMap.get(DataIdentifer.TCUR);
    }

    @Override
    public IMonitorDataHeaderData getPDEVNumberInfoHeader() {
        return headerMap.get(DataIdentifer.PDEV_NUMBER_INFO);
    }

    @Override
    @Deprecated
    public byte[] getReserved() {
        return reserved;
    }
    /**
     * Reads the SPM_INFO_FC entry written by setSpmInfoHeader.
     */
    @Override
    public IMonitorDataHeaderData getSPMInfoPortHeader() {
        return headerMap.get(DataIdentifer.SPM_INFO_FC);
    }
    /**
     * Returns the live map, not a copy. When it is still the initial synchronized map, iterating
     * it while other threads write needs a synchronized block on the map, as
     * Collections.synchronizedMap requires.
     */
    @Override
    public Map<DataIdentifer, IMonitorDataHeaderData> getHeaderMap() {
        return headerMap;
    }


}
