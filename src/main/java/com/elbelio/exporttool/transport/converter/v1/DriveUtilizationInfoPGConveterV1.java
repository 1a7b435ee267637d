/*
 * Reads parity-group drive-utilization counters from a raw dump byte array into a
 * DriveUtilizationInfoPGV1. convert checks the monitor data header and the PG split-sampling
 * headers. If any is missing, failed, mismatched or has no valid data, it logs and returns an
 * empty result. Only the first PG split-sampling header is used: starting at its offset, the
 * method reads 576 fixed-size records, each holding a PG ID and six read/write counters. Each
 * record is stamped with the header's MIC high value.
 */
package com.elbelio.exporttool.transport.converter.v1;

import com.elbelio.exporttool.logger.ExpLogger;
import com.elbelio.exporttool.message.Message;
import com.elbelio.exporttool.transport.converter.DataIdentifer;
import com.elbelio.exporttool.transport.converter.IMonitorDataConverter;
import com.elbelio.exporttool.transport.data.configinfo.IConfigrationInfo;
import com.elbelio.exporttool.transport.data.driveutilizationinfopg.IDriveUtilizationInfoPGData;
import com.elbelio.exporttool.transport.data.impl.v1.DriveUtilizationInfoPGV1;
import com.elbelio.exporttool.transport.data.impl.v1.driveutilizaationinfopg.DriveUtilizationInfoPGData;
import com.elbelio.exporttool.transport.data.monitordataheader.IMonitorDataHeader;
import com.elbelio.exporttool.transport.data.monitordataheader.IMonitorDataHeaderData;
import com.elbelio.exporttool.transport.data.monitorheader.IMonitorHeader;
import com.elbelio.exporttool.transport.data.monitorsplitsampling.IMonitorSplitSamplingHeader;
import com.elbelio.exporttool.transport.data.monitorsplitsampling.IMonitorSplitSamplingHeaderData;
import com.elbelio.exporttool.util.ByteUtils;

import java.util.ArrayList;
import java.util.List;

public class DriveUtilizationInfoPGConveterV1 implements IMonitorDataConverter<DriveUtilizationInfoPGV1>{
	private static final String MONITOR_DATA_TYPE_NAME = "DriveUtilization Infromation PG";

	/**
	 * Number of PG records read from the sample (576); the loop reads all of them no matter what
	 * validDataSize is.
	 */
	static final int EXP_PGMAX = 0x240;
	static final int EXP_PG_HEADER_SZ = 0x14;
	static final int EXP_PG_DATA_SZ = 0x1C;
	/**
	 * Stride between PG records: 0x14 + 0x1C = 0x30 = 48 bytes.
	 */
	static final int EXP_PG_DRIVE_UTILIZATION_SZ = (EXP_PG_HEADER_SZ + EXP_PG_DATA_SZ);
	/**
	 * The PG ID is at the start of each record, and the counters begin at 0x18.
	 */
	static final int EXP_PGID_OFST = 0x0;
	/**
	 * Counter offsets inside one record run from 0x18 to 0x2c at 4-byte steps.
	 */
	static final int EXP_RANDOM_READ_OFST = 0x0000000000000018;
	static final int EXP_RANDOM_WRITE_DATA_OFST = 0x000000000000001c;
	static final int EXP_RANDOM_WRITE_PARITY_OFST = 0x0000000000000020;
	static final int EXP_SEQUENTIAL_READ_OFST = 0x0000000000000024;
	static final int EXP_SEQUENTIAL_WRITE_DATA_OFST = 0x0000000000000028;
	static final int EXP_SEQUENTIAL_WRITE_PARITY_OFST = 0x000000000000002c;

	/**
	 * The data list on the result is set only after every check passes; each failure returns early
	 * and leaves it unset.
	 */
	@Override
	public DriveUtilizationInfoPGV1 convert(byte[] plotDumpData, IMonitorHeader header, IConfigrationInfo conf) {
		ExpLogger.debug("start");

		DriveUtilizationInfoPGV1 info = new DriveUtilizationInfoPGV1();

		// monitorDataHeaderの確認
		IMonitorDataHeader dataHeader = header.getMonitorDataHeader();

		if (dataHeader == null) {
			ExpLogger.log(Message.TRANSPORT_WARN_7002, MONITOR_DATA_TYPE_NAME);
			ExpLogger.debug("finish");
			return info;
		}

		IMonitorDataHeaderData driveutilizationPGHeader = dataHeader.getDriveUtilizationInfoPGHeader();

		if (driveutilizationPGHeader == null) {
			ExpLogger.log(Message.TRANSPORT_WARN_7002, MONITOR_DATA_TYPE_NAME);
			ExpLogger.debug("finish");
			return info;
		}

		if (driveutilizationPGHeader.getSamplingResult() != 0L) {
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

		List<IMonitorSplitSamplingHeaderData> driveutlizationPGInfoHeaderList = splitHeader.getDriveUtilizationInfoPGHeaders();

		if (driveutlizationPGInfoHeaderList == null || driveutlizationPGInfoHeaderList.size() == 0) {
			ExpLogger.log(Message.TRANSPORT_WARN_7003, MONITOR_DATA_TYPE_NAME);
			ExpLogger.debug("finish");
			return info;
		}

		// Only the first split-sampling header is examined here, unlike the loop over all samples
		// in the LDEV converter, and any failure in it ends the conversion.
		if (splitHeader.getDriveUtilizationInfoPGHeaders().get(0).getSplitSamplingResult() != 0L) {
			ExpLogger.log(Message.TRANSPORT_WARN_7005, MONITOR_DATA_TYPE_NAME);
			ExpLogger.debug("finish");
			return info;
		}

		if(!DataIdentifer.DRIVE_UTILIZATION_INFO_PG.isSplitIdentifer(splitHeader.getDriveUtilizationInfoPGHeaders().get(0).getSplitSamplingDataIdentifer())) {
			ExpLogger.debug("Invalid identifier["
					+ splitHeader.getDriveUtilizationInfoPGHeaders().get(0).getSplitSamplingDataIdentifer()
					+ "]");
			ExpLogger.debug("finish");
			return info;
		}

		// Offset and valid size are cast to int, so the byte positions used below must fit in an
		// int.
		int offset = (int) splitHeader.getDriveUtilizationInfoPGHeaders().get(0).getSplitSamplingOffset();
		int validDataSize = (int) splitHeader.getDriveUtilizationInfoPGHeaders().get(0).getSplitSamplingValidDataSize();
		//validDataSizeが0の場合はスキップ
		if (validDataSize == 0) {
			ExpLogger.debug(MONITOR_DATA_TYPE_NAME + " validDataSize is " + 0);
			ExpLogger.debug("finish");
			return info;
		}

		ArrayList<IDriveUtilizationInfoPGData> infoPGList = new ArrayList<IDriveUtilizationInfoPGData>();

		long micHigh = header.getMICHigh();

		// All 576 slots are read and added, so from here the list always ends up with 576 entries,
		// including slots whose ID or counters are zero.
		for (int pg=0; pg< EXP_PGMAX; pg++) {

			// For example, pg 2 starts at offset + 96, and its random read counter is at offset +
			// 96 + 0x18 = offset + 120.
			int off = offset + pg * EXP_PG_DRIVE_UTILIZATION_SZ;
			long pgID = ByteUtils.readLong(plotDumpData, off + EXP_PGID_OFST);

			long randomRead = ByteUtils.readLong(plotDumpData, off + EXP_RANDOM_READ_OFST);
			long randomWriteData = ByteUtils.readLong(plotDumpData, off + EXP_RANDOM_WRITE_DATA_OFST);
			long randomWriteParity = ByteUtils.readLong(plotDumpData, off + EXP_RANDOM_WRITE_PARITY_OFST);

			long sequentialRead = ByteUtils.readLong(plotDumpData, off + EXP_SEQUENTIAL_READ_OFST);
			long sequentialWriteData = ByteUtils.readLong(plotDumpData, off + EXP_SEQUENTIAL_WRITE_DATA_OFST);
			long sequentialWriteParity = ByteUtils.readLong(plotDumpData, off + EXP_SEQUENTIAL_WRITE_PARITY_OFST);

			DriveUtilizationInfoPGData infoPGData = new DriveUtilizationInfoPGData();
			infoPGData.setMICHigh(micHigh);
			infoPGData.setPgID(pgID);
			infoPGData.setRandomRead(randomRead);
			infoPGData.setRandomWriteData(randomWriteData);
			infoPGData.setRandomWriteParity(randomWriteParity);
			infoPGData.setSequentialRead(sequentialRead);
			infoPGData.setSequentialWriteData(sequentialWriteData);
			infoPGData.setSequentialWriteParity(sequentialWriteParity);

			// Records are added in slot order, so a record's list position equals its slot index,
			// which may differ from the pgID read from the record.
			infoPGList.add(infoPGData);
		}

		// The list replaces the data on the result only on this full-success path.
		info.setDriveUtilizationInfoPGData(infoPGList);

		ExpLogger.debug("finish");

		return info;
	}

}
