/*
 * Decodes SAS port counters for backend information from a plot dump. The header's backend entry
 * and its split-sampling entries are checked first; a missing entry or a nonzero result logs a
 * warning and returns an empty BackendInfoV1. Each split entry whose identifier passes the
 * BACKEND_INFO check and whose valid size is nonzero then yields 16 port records of four counters
 * each, read from that entry's offset. All records go into one list that is set on the result.
 */
package com.elbelio.exporttool.transport.converter.v1;

import com.elbelio.exporttool.logger.ExpLogger;
import com.elbelio.exporttool.message.Message;
import com.elbelio.exporttool.transport.converter.DataIdentifer;
import com.elbelio.exporttool.transport.converter.IMonitorDataConverter;
import com.elbelio.exporttool.transport.data.backendinfo.ISASPortInfo;
import com.elbelio.exporttool.transport.data.configinfo.IConfigrationInfo;
import com.elbelio.exporttool.transport.data.impl.v1.backendinfo.BackendInfoV1;
import com.elbelio.exporttool.transport.data.impl.v1.backendinfo.SASPortInfoV1;
import com.elbelio.exporttool.transport.data.monitordataheader.IMonitorDataHeader;
import com.elbelio.exporttool.transport.data.monitordataheader.IMonitorDataHeaderData;
import com.elbelio.exporttool.transport.data.monitorheader.IMonitorHeader;
import com.elbelio.exporttool.transport.data.monitorsplitsampling.IMonitorSplitSamplingHeader;
import com.elbelio.exporttool.transport.data.monitorsplitsampling.IMonitorSplitSamplingHeaderData;
import com.elbelio.exporttool.util.ByteUtils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/*
 * Converter : BackendInformation 
 */
public class BackendConverterV1 implements IMonitorDataConverter<BackendInfoV1> {

	/**
	 * Inserted into each warning so the log shows which data type was skipped.
	 */
	private static final String MONITOR_DATA_TYPE_NAME = "BackendInformation";
	/**
	 * Bytes per port: four counters placed 8 bytes apart, at relative offsets 0, 8, 16 and 24.
	 */
	private static final int SASPORT_INFO_SIZE = 32;
	/**
	 * Ports read per split entry, so each entry spans 16 * 32 = 512 bytes from its offset.
	 */
	private static final int SASPORT_COUNT = 16;
	
	/**
	 * Early returns hand back the BackendInfoV1 without calling setSASPortInfoList, while the full
	 * path sets the list even when every entry was skipped.
	 */
	@Override
	public BackendInfoV1 convert(byte[] plotDumpData, IMonitorHeader header, IConfigrationInfo conf) {

		ExpLogger.debug("start");

		BackendInfoV1 info = new BackendInfoV1();
		List<ISASPortInfo> sasportList = new ArrayList<ISASPortInfo>();

		IMonitorDataHeader dataHeader = header.getMonitorDataHeader();
		if (dataHeader == null) {
			ExpLogger.log(Message.TRANSPORT_WARN_7002, MONITOR_DATA_TYPE_NAME);
			ExpLogger.debug("finish");
			return info;
		}
		IMonitorDataHeaderData backendFrontHeader = dataHeader.getBackendInfoHeader();
		if (backendFrontHeader == null) {
			ExpLogger.log(Message.TRANSPORT_WARN_7002, MONITOR_DATA_TYPE_NAME);
			ExpLogger.debug("finish");
			return info;
		}
		// A nonzero sampling result stops conversion with a different warning from the one used
		// for a missing header.
		if (backendFrontHeader.getSamplingResult() != 0) {
			ExpLogger.log(Message.TRANSPORT_WARN_7004, MONITOR_DATA_TYPE_NAME);
			ExpLogger.debug("finish");
			return info;
		}
		
		IMonitorSplitSamplingHeader splitHeader = header.getMonitoSplitSamplingHeader();
		if(splitHeader == null){
			ExpLogger.log(Message.TRANSPORT_WARN_7003, MONITOR_DATA_TYPE_NAME);
			ExpLogger.debug("finish");
			return info;
		}
		
		List<IMonitorSplitSamplingHeaderData> backendSplitHeaders = splitHeader.getBackendInfoHeaders();
		// Both null and empty lists stop here, so the loop below always has at least one entry.
		if(backendSplitHeaders == null || backendSplitHeaders.size() == 0){
			ExpLogger.log(Message.TRANSPORT_WARN_7003, MONITOR_DATA_TYPE_NAME);
			ExpLogger.debug("finish");
			return info;
		}
		
		// Only the first split entry's result is checked; later entries are read without checking
		// theirs.
		if(backendSplitHeaders.get(0).getSplitSamplingResult() != 0){
			ExpLogger.log(Message.TRANSPORT_WARN_7005, MONITOR_DATA_TYPE_NAME);
			ExpLogger.debug("finish");
			return info;
		}

		// convert
		for (IMonitorSplitSamplingHeaderData headerData : backendSplitHeaders) {
			// Used directly as an index into plotDumpData, so it is an absolute position in the
			// dump.
			int firstOffset = (int)headerData.getSplitSamplingOffset();
			
			// A rejected entry is skipped rather than fatal, so the remaining entries still
			// contribute ports.
			if(!DataIdentifer.BACKEND_INFO.isSplitIdentifer(headerData.getSplitSamplingDataIdentifer())){
				ExpLogger.debug("Invalid identifier[" + headerData.getSplitSamplingDataIdentifer() + "]");
				continue;
			}
			
			int validDataSize = (int)headerData.getSplitSamplingValidDataSize();
			// Only zero is tested; any nonzero size still reads all 16 ports.
			if(validDataSize == 0){
				ExpLogger.debug("BackendInformation validDataSize is 0");
				continue;
			}
			
			for(int port = 0; port < SASPORT_COUNT; port++){
				// Example: firstOffset 1000 and port 3 give 1000 + 96 = 1096, with the counters at
				// 1096, 1104, 1112 and 1120.
				int offset = firstOffset + port * SASPORT_INFO_SIZE;
				SASPortInfoV1 sasportInfo = new SASPortInfoV1();
				BigInteger readCommmandCount = ByteUtils.readBigInt(plotDumpData, offset + 0);
				BigInteger readTransferCount = ByteUtils.readBigInt(plotDumpData, offset + 8);
				BigInteger writeCommandCount = ByteUtils.readBigInt(plotDumpData, offset + 16);
				BigInteger writeTransferCount = ByteUtils.readBigInt(plotDumpData, offset + 24);
				
				sasportInfo.setReadCommandCount(readCommmandCount);
				sasportInfo.setReadTransferCount(readTransferCount);
				sasportInfo.setWriteCommandCount(writeCommandCount);
				sasportInfo.setWriteTransferCount(writeTransferCount);
				// Ports from all accepted entries go into one flat list in entry order, 16 per
				// entry, so a port's position alone does not show which entry it came from.
				sasportList.add(sasportInfo);
			}
		}
		info.setSASPortInfoList(sasportList);

		ExpLogger.debug("finish");

		return info;
	}
}
