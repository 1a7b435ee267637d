/*
 * Supplies a plot-dump converter whose inherited converter fields are all filled with version-1
 * implementations when it is constructed.
 */
package com.elbelio.exporttool.transport.converter.v1;

import com.elbelio.exporttool.transport.converter.DefaultPlotDumpConverter;

public class PlotDumpConverterV1 extends DefaultPlotDumpConverter {
	/**
	 * Each converter is created once here and assigned to a field declared in
	 * DefaultPlotDumpConverter.
	 */
	public PlotDumpConverterV1 () {
		monitorHeaderConv= new MonitorHeaderConverterV1();
		configDataConv=new ConfigrationInfoConverterV1();
		portErrorInfoFCConv= new OpenPortErrorInfoFCConverterV1();
		portErrorInfoiSCSIConv= new OpenPortErrorInfoISCSIConverterV1();
		frontendInfoPortConv= new FrontendInfoPortConveterV1();
		spmInfoFCConv= new SPMInfoFCConverterV1();
		pgInfoConv= new ParityGroupConverterV1();
		ldevInfoConv= new LDEVInfoConverterV1();
		processorInfoConv= new ProcessorInfoConverterV1();
		cacheInfoConv= new CacheInfoConverterV1();
		backendInfoConv= new BackendConverterV1();
		driveUtilizationInfoLDEVConv= new DriveUtilizationInfoLDEVConverterV1();
		driveUtilizationInfoPGConv= new DriveUtilizationInfoPGConveterV1();
		tcurConv= new TCURConverterV1();
		pdevNumberInfoConv= new PDEVNumberInfoConverterV1();
	}
}
