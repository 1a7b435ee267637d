/*
 * Turns the iSCSI open-port error section of a dump into one ISCSILog per port. It runs the same
 * checks, in the same order, as the Fibre Channel converter. The data header and its iSCSI entry
 * must exist with sampling result 0, the split header must hold a first record with result 0, a
 * matching identifier and a non-zero valid size. A failed check logs and returns info with its
 * empty list. Otherwise six counters are read from each 48-byte port record.
 */
package com.elbelio.exporttool.transport.converter.v1;

import com.elbelio.exporttool.logger.ExpLogger;
import com.elbelio.exporttool.message.Message;
import com.elbelio.exporttool.transport.converter.DataIdentifer;
import com.elbelio.exporttool.transport.converter.IMonitorDataConverter;
import com.elbelio.exporttool.transport.data.configinfo.IConfigrationInfo;
import com.elbelio.exporttool.transport.data.impl.v1.OpenPortErrorInfoISCSIV1;
import com.elbelio.exporttool.transport.data.impl.v1.openporterroriscsi.ISCSILog;
import com.elbelio.exporttool.transport.data.monitordataheader.IMonitorDataHeader;
import com.elbelio.exporttool.transport.data.monitordataheader.IMonitorDataHeaderData;
import com.elbelio.exporttool.transport.data.monitorheader.IMonitorHeader;
import com.elbelio.exporttool.transport.data.monitorsplitsampling.IMonitorSplitSamplingHeader;
import com.elbelio.exporttool.transport.data.monitorsplitsampling.IMonitorSplitSamplingHeaderData;
import com.elbelio.exporttool.transport.data.openporterroriscsi.IISCSILog;
import com.elbelio.exporttool.util.ByteUtils;
import com.elbelio.exporttool.util.StorageModel;

import java.util.ArrayList;
import java.util.List;

public class OpenPortErrorInfoISCSIConverterV1 implements IMonitorDataConverter<OpenPortErrorInfoISCSIV1> {

	/**
	 * Type name included in every warning this converter logs.
	 */
	private static final String MONITOR_DATA_TYPE_NAME = "OpenPortErrorInformation-iSCSI";
	/**
	 * Bytes per port record, as for Fibre Channel. Only the first 24 bytes of each record are read
	 * below.
	 */
	private static final int FIBRELOG_SIZE = 48;

	@Override
	public OpenPortErrorInfoISCSIV1 convert(byte[] plotDumpData, IMonitorHeader header, IConfigrationInfo conf) {
		ExpLogger.debug("start");
		OpenPortErrorInfoISCSIV1 info = new OpenPortErrorInfoISCSIV1();
		// The list is attached before any check, so every early return still hands back info with
		// an empty, non-null list.
		ArrayList<IISCSILog> iscsiLogList = new ArrayList<IISCSILog>();
		info.setISCSILogs(iscsiLogList);
		IMonitorDataHeader dataHeader = header.getMonitorDataHeader();
		if (dataHeader == null) {
			ExpLogger.log(Message.TRANSPORT_WARN_7002, MONITOR_DATA_TYPE_NAME);
			ExpLogger.debug("finish");
			return info;
		}

		IMonitorDataHeaderData openPortISCSIDataHeader = dataHeader.getPortErrorInfoISCSIHeader();
		if (openPortISCSIDataHeader == null) {
			ExpLogger.log(Message.TRANSPORT_WARN_7002, MONITOR_DATA_TYPE_NAME);
			ExpLogger.debug("finish");
			return info;
		}

		// Any non-zero result stops here. That includes the -1 placeholder set for identifiers
		// absent from the dump, which logs WARN_7004.
		if (openPortISCSIDataHeader.getSamplingResult() != 0) {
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

		List<IMonitorSplitSamplingHeaderData> openPortISCSSplitHeaders = splitHeader.getPortErrorInfoISCSIHeaders();
		if (openPortISCSSplitHeaders == null || openPortISCSSplitHeaders.size() == 0) {
			ExpLogger.log(Message.TRANSPORT_WARN_7003, MONITOR_DATA_TYPE_NAME);
			ExpLogger.debug("finish");
			return info;
		}

		// Only the first split record is used for this type; any further records are ignored.
		if (openPortISCSSplitHeaders.get(0).getSplitSamplingResult() != 0) {
			ExpLogger.log(Message.TRANSPORT_WARN_7005, MONITOR_DATA_TYPE_NAME);
			ExpLogger.debug("finish");
			return info;
		}

		// A mismatched split identifier ends conversion with only a debug log, not a warning.
		if (!DataIdentifer.OPEN_PORT_ERROR_INFO_ISCSI.isSplitIdentifer(openPortISCSSplitHeaders.get(0).getSplitSamplingDataIdentifer())) {
			ExpLogger.debug("Invalid identifier[" + openPortISCSSplitHeaders.get(0).getSplitSamplingDataIdentifer() + "]");
			ExpLogger.debug("finish");
			return info;
		}

		// The current storage model's port count caps the records read, whatever validDataSize
		// allows.
		int maxPortCount = StorageModel.getCurrentStorageModel().getPortNum();
		long offset = openPortISCSSplitHeaders.get(0).getSplitSamplingOffset();
		long validDataSize = openPortISCSSplitHeaders.get(0).getSplitSamplingValidDataSize();
		if (validDataSize == 0) {
			ExpLogger.debug(MONITOR_DATA_TYPE_NAME + " validDataSize is 0");
			ExpLogger.debug("finish");
			return info;
		}


		// Only the records that lie inside the valid data are read.
		for (int port = 0; port < maxPortCount && FIBRELOG_SIZE * (port + 1) <= validDataSize; port++) {
			// For example, with validDataSize 150 and 8 ports, ports 0 to 2 need 48, 96 and 144
			// bytes, all within 150. Port 3 needs 192, so 3 records are read, starting at offset,
			// offset + 48 and offset + 96.
			int off = (int)offset + FIBRELOG_SIZE * port;

			long macCRCErrorCount = ByteUtils.readLong(plotDumpData, off + 0);
			long ipErrorPacketCount = ByteUtils.readLong(plotDumpData, off + 4);
			long ipv6ErrorPacketCount = ByteUtils.readLong(plotDumpData, off + 8);
			long tcpRetransmitTimerExpiredCount = ByteUtils.readLong(plotDumpData, off + 12);
			long iscsiHeaderDigestErrorCount = ByteUtils.readLong(plotDumpData, off + 16);
			long iscsiDataDigestErrorCount = ByteUtils.readLong(plotDumpData, off + 20);

			ISCSILog iscsiLog = new ISCSILog();

			iscsiLog.setMacCRCErrorCount(macCRCErrorCount);
			iscsiLog.setIpErrorPacketCount(ipErrorPacketCount);
			iscsiLog.setIpv6ErrorPacketCount(ipv6ErrorPacketCount);
			iscsiLog.setTcpRetransmitTimerExpiredCount(tcpRetransmitTimerExpiredCount);
			iscsiLog.setiSCSIHeaderDigestErrorCount(iscsiHeaderDigestErrorCount);
			iscsiLog.setiSCSIDataDigestErrorCount(iscsiDataDigestErrorCount);

			iscsiLogList.add(iscsiLog);

		}

		ExpLogger.debug("finish");
		return info;
	}

}
