/*
 * Turns the Fibre Channel open-port error section of a dump into one FibreLog per port. A chain of
 * checks runs first. The data header and its FC entry must exist with sampling result 0, the split
 * header must hold at least one FC record, and that record must have result 0, a matching
 * identifier and a non-zero valid size. Each failed check logs a warning or debug line and returns
 * info with its empty list. Otherwise records are read from the first split record's offset, up to
 * the port count of the current StorageModel.
 */
package com.elbelio.exporttool.transport.converter.v1;

import com.elbelio.exporttool.logger.ExpLogger;
import com.elbelio.exporttool.message.Message;
import com.elbelio.exporttool.transport.converter.DataIdentifer;
import com.elbelio.exporttool.transport.converter.IMonitorDataConverter;
import com.elbelio.exporttool.transport.data.configinfo.IConfigrationInfo;
import com.elbelio.exporttool.transport.data.impl.v1.OpenPortErrorInfoFCV1;
import com.elbelio.exporttool.transport.data.impl.v1.openporterrorfc.FibreLog;
import com.elbelio.exporttool.transport.data.monitordataheader.IMonitorDataHeader;
import com.elbelio.exporttool.transport.data.monitordataheader.IMonitorDataHeaderData;
import com.elbelio.exporttool.transport.data.monitorheader.IMonitorHeader;
import com.elbelio.exporttool.transport.data.monitorsplitsampling.IMonitorSplitSamplingHeader;
import com.elbelio.exporttool.transport.data.monitorsplitsampling.IMonitorSplitSamplingHeaderData;
import com.elbelio.exporttool.transport.data.openporterrorfc.IFibreLog;
import com.elbelio.exporttool.util.ByteUtils;
import com.elbelio.exporttool.util.StorageModel;

import java.util.ArrayList;
import java.util.List;

public class OpenPortErrorInfoFCConverterV1 implements IMonitorDataConverter<OpenPortErrorInfoFCV1> {

	/**
	 * Type name included in every warning this converter logs.
	 */
	private static final String MONITOR_DATA_TYPE_NAME = "OpenPortErrorInformation-FibreChannel";
	/**
	 * Bytes per port record in the split data. Port n's record starts at offset + 48 * n.
	 */
	private static final int FIBRELOG_SIZE = 48;

	@Override
	public OpenPortErrorInfoFCV1 convert(byte[] plotDumpData, IMonitorHeader header, IConfigrationInfo conf) {
		ExpLogger.debug("start");
		OpenPortErrorInfoFCV1 info = new OpenPortErrorInfoFCV1();
		// The list is attached before any check, so every early return still hands back info with
		// an empty, non-null list.
		ArrayList<IFibreLog> fibreLogList = new ArrayList<IFibreLog>();
		info.setFibreLogs(fibreLogList);
		IMonitorDataHeader dataHeader = header.getMonitorDataHeader();
		if (dataHeader == null) {
			ExpLogger.log(Message.TRANSPORT_WARN_7002, MONITOR_DATA_TYPE_NAME);
			ExpLogger.debug("finish");
			return info;
		}

		IMonitorDataHeaderData openPortFCDataHeader = dataHeader.getPortErrorInfoFCHeader();
		if (openPortFCDataHeader == null) {
			ExpLogger.log(Message.TRANSPORT_WARN_7002, MONITOR_DATA_TYPE_NAME);
			ExpLogger.debug("finish");
			return info;
		}

		// Any non-zero result stops here. That includes the -1 placeholder
		// MonitorDataHeaderConverterV1 sets for identifiers absent from the dump, which logs
		// WARN_7004.
		if (openPortFCDataHeader.getSamplingResult() != 0) {
			ExpLogger.log(Message.TRANSPORT_WARN_7004, MONITOR_DATA_TYPE_NAME);
			ExpLogger.debug("finish");
			return info;
		}

		IMonitorSplitSamplingHeader splitHeader = header.getMonitoSplitSamplingHeader();
		if (splitHeader == null) {
			ExpLogger.log(Message.TRANSPORT_WARN_7003, MONITOR_DATA_TYPE_NAME);
			ExpLogger.debug("finish");
			return info;
		}

		List<IMonitorSplitSamplingHeaderData>  openPortFCSplitHeader = splitHeader.getPortErrorInfoFCHeaders();
		if (openPortFCSplitHeader == null || openPortFCSplitHeader.size() == 0) {
			ExpLogger.log(Message.TRANSPORT_WARN_7003, MONITOR_DATA_TYPE_NAME);
			ExpLogger.debug("finish");
			return info;
		}

		// Only the first split record is used for this type; any further records are ignored.
		if (openPortFCSplitHeader.get(0).getSplitSamplingResult() != 0) {
			ExpLogger.log(Message.TRANSPORT_WARN_7005, MONITOR_DATA_TYPE_NAME);
			ExpLogger.debug("finish");
			return info;
		}

		// A record filed under this type but carrying a different split identifier is skipped with
		// only a debug log, not a warning.
		if (!DataIdentifer.OPEN_PORT_ERROR_INFO_FC.isSplitIdentifer(openPortFCSplitHeader.get(0).getSplitSamplingDataIdentifer())) {
			ExpLogger.debug("Invalid identifier[" + openPortFCSplitHeader.get(0).getSplitSamplingDataIdentifer() + "]");
			ExpLogger.debug("finish");
			return info;
		}

		// The number of ports in the current storage model caps how many records are read, however
		// large validDataSize is.
		int maxPortCount = StorageModel.getCurrentStorageModel().getPortNum();
		long offset = openPortFCSplitHeader.get(0).getSplitSamplingOffset();
		long validDataSize = openPortFCSplitHeader.get(0).getSplitSamplingValidDataSize();
		// With no valid data the result holds no FibreLog entries, even though every header check
		// passed.
		if (validDataSize == 0) {
			ExpLogger.debug(MONITOR_DATA_TYPE_NAME + " validDataSize is 0");
			ExpLogger.debug("finish");
			return info;
		}



		// Only the records that lie inside the valid data are read.
		for (int port = 0; port < maxPortCount && FIBRELOG_SIZE * (port + 1) <= validDataSize; port++) {
			// The loop stops at whichever limit comes first. For example, with validDataSize 100
			// and 4 ports, port 0 needs 48 and port 1 needs 96, both within 100. Port 2 needs 144,
			// so 2 records are read.
			int off = (int)offset + FIBRELOG_SIZE * port;

			long lossOfSignalCount = ByteUtils.readLong(plotDumpData, off + 0);
			long badReceiveCharacterCount = ByteUtils.readLong(plotDumpData, off + 4);
			long lossOfSynchronizationCount = ByteUtils.readLong(plotDumpData, off + 8);
			long linkFailureCount = ByteUtils.readLong(plotDumpData, off + 12);
			long receivedEOFaCount = ByteUtils.readLong(plotDumpData, off + 16);
			long discardedFrameCount = ByteUtils.readLong(plotDumpData, off + 20);
			long badCRCCount = ByteUtils.readLong(plotDumpData, off + 24);
			long protocolErrorCount = ByteUtils.readLong(plotDumpData, off + 28);
			long expiredFrameCount = ByteUtils.readLong(plotDumpData, off + 32);
			long badALPA = ByteUtils.readLong(plotDumpData, off + 36);
			long fecUncorrectableCount= ByteUtils.readLong(plotDumpData, off + 44);

			FibreLog fibreLog = new FibreLog();

			fibreLog.setLossOfSignalCount(lossOfSignalCount);
			fibreLog.setBadReceiveCharacterCount(badReceiveCharacterCount);
			fibreLog.setLossOfSynchronizationCount(lossOfSynchronizationCount);
			fibreLog.setLinkFailureCount(linkFailureCount);
			fibreLog.setReceivedEOFaCount(receivedEOFaCount);
			fibreLog.setDiscardedFrameCount(discardedFrameCount);
			fibreLog.setBadCRCCount(badCRCCount);
			fibreLog.setProtocolErrorCount(protocolErrorCount);
			fibreLog.setExpiredFrameCount(expiredFrameCount);
			fibreLog.setBadAL_PA(badALPA);
			fibreLog.setFECUncorrectableCount(fecUncorrectableCount);

			fibreLogList.add(fibreLog);

		}

		ExpLogger.debug("finish");
		return info;
	}

}
