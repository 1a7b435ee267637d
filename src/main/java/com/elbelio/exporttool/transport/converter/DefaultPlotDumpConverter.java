/*
 * Turns one plot dump byte array into a PlotData by running a fixed set of per-type converters
 * over it. The monitor header is decoded first, from offset 0, and the configuration data second,
 * with no configuration argument. Every other converter then receives the same bytes plus that
 * header and configuration. Each result is stored in a new PlotData together with the acquisition
 * date and plot number.
 */
package com.elbelio.exporttool.transport.converter;

import com.elbelio.exporttool.logger.ExpLogger;
import com.elbelio.exporttool.transport.PlotData;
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

public class DefaultPlotDumpConverter implements IPlotDumpConverter {

	/**
	 * Its result is passed to every data converter, so it must be set before convert runs; a null
	 * field throws NullPointerException on the first call.
	 */
	protected IMonitorHeaderConverter<? extends IMonitorHeader> monitorHeaderConv;
	/**
	 * Called with a null configuration argument, because its own result is the configuration the
	 * other converters take.
	 */
	protected IMonitorDataConverter<? extends IConfigrationInfo> configDataConv;
	/**
	 * These converters all take the header and configuration; each is dereferenced without a check
	 * in convert, so any one left null throws NullPointerException.
	 */
	protected IMonitorDataConverter<? extends IOpenPortErrorInfoFC> portErrorInfoFCConv;
	protected IMonitorDataConverter<? extends IOpenPortErrorInfoiSCSI> portErrorInfoiSCSIConv;
	protected IMonitorDataConverter<? extends IFrontendInfoPort> frontendInfoPortConv;
	protected IMonitorDataConverter<? extends ISPMInfoFC> spmInfoFCConv;
	protected IMonitorDataConverter<? extends IPGInfo> pgInfoConv;
	protected IMonitorDataConverter<? extends ILDEVInfo> ldevInfoConv;
	protected IMonitorDataConverter<? extends IProcessorInfo> processorInfoConv;
	protected IMonitorDataConverter<? extends ICacheInfo> cacheInfoConv;
	protected IMonitorDataConverter<? extends IBackendInfo> backendInfoConv;
	protected IMonitorDataConverter<? extends IDriveUtilizationInfoLDEV> driveUtilizationInfoLDEVConv;
	protected IMonitorDataConverter<? extends IDriveUtilizationInfoPG> driveUtilizationInfoPGConv;
	protected IMonitorDataConverter<? extends ITCUR> tcurConv;
	protected IMonitorDataConverter<? extends IPDEVNumberInfo> pdevNumberInfoConv;

	/**
	 * Whatever each converter returns is stored without checks here, so how a failed or skipped
	 * data type appears in PlotData is decided by that converter.
	 */
	@Override
	public PlotData convert(Date acquisitionDate, long plotNumber, byte[] plotDumpData) {

		ExpLogger.debug("start: plotNo=%d", plotNumber);

		// The header must be decoded before the configuration, and both before the rest, since
		// each later call takes the earlier results as arguments.
		PlotData plotData = new PlotData();

		// create monitor header data
		IMonitorHeader monitorData = monitorHeaderConv.convert(plotDumpData, 0);

		// create config data
		IConfigrationInfo configData = configDataConv.convert(plotDumpData, monitorData, null);

		// create each data
		IOpenPortErrorInfoFC		openPortErrorFCData			= portErrorInfoFCConv.convert(plotDumpData, monitorData, configData);
		IOpenPortErrorInfoiSCSI		openPortErroriSCSIData		= portErrorInfoiSCSIConv.convert(plotDumpData, monitorData, configData);
		IFrontendInfoPort			frontEndData				= frontendInfoPortConv.convert(plotDumpData, monitorData, configData);
		ISPMInfoFC					SPMData						= spmInfoFCConv.convert(plotDumpData, monitorData, configData);
		IPGInfo						PGData						= pgInfoConv.convert(plotDumpData, monitorData, configData);
		ILDEVInfo 					LDEVDatas					= ldevInfoConv.convert(plotDumpData, monitorData, configData);
		IProcessorInfo 				processorData				= processorInfoConv.convert(plotDumpData, monitorData, configData);
		ICacheInfo 					cacheData					= cacheInfoConv.convert(plotDumpData, monitorData, configData);
		IBackendInfo 				backendData					= backendInfoConv.convert(plotDumpData, monitorData, configData);
		IDriveUtilizationInfoLDEV 	duInfoLDEVData				= driveUtilizationInfoLDEVConv.convert(plotDumpData, monitorData, configData);
		IDriveUtilizationInfoPG 	duInfoPGData				= driveUtilizationInfoPGConv.convert(plotDumpData, monitorData, configData);
		ITCUR 						tcurData					= tcurConv.convert(plotDumpData, monitorData, configData);
		IPDEVNumberInfo 			pdevNumberInfoData			= pdevNumberInfoConv.convert(plotDumpData, monitorData, configData);

		// assemble plot data
		plotData.setAcquisitionDate(acquisitionDate);
		// PlotData is filled only after every converter has run, so an exception from any
		// converter means no PlotData is returned for this plot.
		plotData.setPlotNumber(plotNumber);
		plotData.setMonitorData(monitorData);
		plotData.setConfigrationInfoData(configData);
		plotData.setOpenPortErrorInfoFCData(openPortErrorFCData);
		plotData.setOpenPortErrorInfoiSCSIData(openPortErroriSCSIData);
		plotData.setFrontendInfoPortData(frontEndData);
		plotData.setSpmInfoFCData(SPMData);
		plotData.setPgInfoData(PGData);
		plotData.setLdevInfoData(LDEVDatas);
		plotData.setProcessorInfoData(processorData);
		plotData.setCacheInfoData(cacheData);
		plotData.setBackendInfoData(backendData);
		plotData.setDriveUtilizationInfoLDEVData(duInfoLDEVData);
		plotData.setDriveUtilizationInfoPGData(duInfoPGData);
		plotData.setTcurData(tcurData);
		plotData.setPDEVNumberInfoData(pdevNumberInfoData);

		// Logging the plot number in both the start and finish lines pairs them for one dump when
		// several plots are converted.
		ExpLogger.debug("finish: plotNo=%d", plotNumber);

		return plotData;
	}
}
