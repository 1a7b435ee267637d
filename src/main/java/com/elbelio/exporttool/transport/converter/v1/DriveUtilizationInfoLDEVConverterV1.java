/*
 * Parses drive-utilization LDEV counters from a raw dump byte array into a
 * DriveUtilizationInfoLDEVV1 that holds a list of CUs, each with its own list of LDEV records.
 * convert first checks the monitor data header and the split-sampling headers for two sections:
 * LDEV info and drive-utilization LDEV. If any of these is missing or failed, it logs a warning
 * and returns an empty result. Otherwise it walks each drive-utilization split sample, reads a CU
 * count, and for each CU reads 256 fixed-size LDEV entries. For each entry it also reads one
 * counter from the matching place in the separate LDEV info section. Each record is stamped with
 * the header's MIC high value.
 */
package com.elbelio.exporttool.transport.converter.v1;

import com.elbelio.exporttool.logger.ExpLogger;
import com.elbelio.exporttool.message.Message;
import com.elbelio.exporttool.transport.converter.DataIdentifer;
import com.elbelio.exporttool.transport.converter.IMonitorDataConverter;
import com.elbelio.exporttool.transport.data.configinfo.IConfigrationInfo;
import com.elbelio.exporttool.transport.data.driveutilizationinfoldev.IDriveUtilizationInfoLDEV;
import com.elbelio.exporttool.transport.data.driveutilizationinfoldev.ILDEVInfoCU;
import com.elbelio.exporttool.transport.data.driveutilizationinfoldev.ILDEVWorkingData;
import com.elbelio.exporttool.transport.data.impl.v1.DriveUtilizationInfoLDEVV1;
import com.elbelio.exporttool.transport.data.impl.v1.driveutilizationinfoldev.LDEVInfoCU;
import com.elbelio.exporttool.transport.data.impl.v1.driveutilizationinfoldev.LDEVWorkingData;
import com.elbelio.exporttool.transport.data.monitordataheader.IMonitorDataHeader;
import com.elbelio.exporttool.transport.data.monitordataheader.IMonitorDataHeaderData;
import com.elbelio.exporttool.transport.data.monitorheader.IMonitorHeader;
import com.elbelio.exporttool.transport.data.monitorsplitsampling.IMonitorSplitSamplingHeader;
import com.elbelio.exporttool.transport.data.monitorsplitsampling.IMonitorSplitSamplingHeaderData;
import com.elbelio.exporttool.util.ByteUtils;

import java.util.ArrayList;
import java.util.List;

public class DriveUtilizationInfoLDEVConverterV1  implements IMonitorDataConverter<IDriveUtilizationInfoLDEV>{
	private static final String MONITOR_DATA_TYPE_NAME = "DriveUtilization Infromation LDEV";

	// LDEV INFO
	static final int EXP_LDEV_INFO_CU_HEADER_SZ = 0x0000000000000010;

	// AsyncDestageTrucksCountは対応するLDEV Infoデータ中に含まれるため両方精査する
	static final int EXP_LDEV_INFO_SZ = 0x00000000000000e0;


	/**
	 * Offset of the async destage track counter inside one 0xe0-byte LDEV info entry.
	 */
	static final int EXP_ASYNC_DESTAGE_TRACK_COUNT_OFST = 0x0000000000000070;

	// LDEV INFO CU
	static final int EXP_UTL_LDEV_INFO_SZ = 0x0000000000000028;

	/**
	 * One drive-utilization CU block is an 8-byte prefix holding the CU number, followed by 256
	 * entries of 0x28 bytes: 8 + 256 * 40 = 10248 = 0x2808.
	 */
	static final int EXP_UTL_LDEV_INFO_CU_SZ = 0x0000000000002808;

	/**
	 * Split-sample header that comes before the first CU block; the transfer CU count sits at
	 * offset 4 inside it.
	 */
	static final int EXP_UTL_LDEV_HEADER_SZ = 0x0000000000000010;

	/**
	 * A header plus sixteen CU blocks: 16 * 10248 + 16 = 163984 bytes.
	 */
	static final int EXP_UTL_LDEV_MONITOR_SZ = (EXP_UTL_LDEV_INFO_CU_SZ * 16) + EXP_UTL_LDEV_HEADER_SZ;

	static final int EXP_UTL_VERSION_OFST = 0x0000000000000000;
	static final int EXP_UTL_TRANSFER_CU_NUMBER_OFST = 0x0000000000000004;
	static final int EXP_LDEVMAX = 0x100;
	static final int EXP_CU_OFST = 0x00000000;
	static final int EXP_RANDOM_READ_OFST = 0x00000000;
	static final int EXP_RANDOM_WRITE_DATA_OFST = 0x00000004;
	static final int EXP_RANDOM_WRITE_PARITY_OFST = 0x00000008;
	static final int EXP_SEQUENTIAL_READ_OFST = 0x0000000c;
	static final int EXP_SEQUENTIAL_WRITE_DATA_OFST = 0x00000010;
	static final int EXP_SEQUENTIAL_WRITE_PARITY_OFST = 0x00000014;
	static final int EXP_PDEV_SLOT_COUNT_OFST = 0x00000018;
	static final int EXP_PDEV_OLD_SLOT_COUNT_OFST = 0x0000001c;
	static final int EXP_MEXP_COPY_SLOT_COUNT_OFST = 0x00000020;
	static final int EXP_MEXP_READ_COUNT_OFST = 0x00000024;

	/**
	 * Four LDEV info CU blocks of 16 + 256 * 224 = 57360 bytes each, 229440 in total; this matches
	 * the lookup below, which treats one LDEV info split sample as four consecutive CU blocks.
	 */
	static final int LDEV_INFO_SIZE = (EXP_LDEV_INFO_CU_HEADER_SZ + (EXP_LDEV_INFO_SZ * EXP_LDEVMAX)) * 4;
	static final int CU_INFO_SIZE = EXP_UTL_LDEV_INFO_CU_SZ;

	/**
	 * The CU list on the result is set only after every header check passes; each early return
	 * leaves it unset.
	 */
	@Override
	public IDriveUtilizationInfoLDEV convert(byte[] plotDumpData, IMonitorHeader header, IConfigrationInfo conf) {
		ExpLogger.debug("start");

		DriveUtilizationInfoLDEVV1 info = new DriveUtilizationInfoLDEVV1();

		// monitorDataHeaderの確認
		IMonitorDataHeader dataHeader = header.getMonitorDataHeader();

		if (dataHeader == null) {
			ExpLogger.log(Message.TRANSPORT_WARN_7002, MONITOR_DATA_TYPE_NAME);
			ExpLogger.debug("finish");
			return info;
		}

		IMonitorDataHeaderData  ldevDataHeader = dataHeader.getLDEVInfoHeader();

		if (ldevDataHeader == null) {
			ExpLogger.log(Message.TRANSPORT_WARN_7002, MONITOR_DATA_TYPE_NAME);
			ExpLogger.debug("finish");
			return info;
		}

		// A nonzero sampling result stops the conversion. The drive-utilization header gets the
		// same check below, because every record reads from both sections.
		if (ldevDataHeader.getSamplingResult() != 0L) {
			ExpLogger.log(Message.TRANSPORT_WARN_7004, MONITOR_DATA_TYPE_NAME);
			ExpLogger.debug("finish");
			return info;
		}

		IMonitorDataHeaderData  utilInfoLDEVDataHeader = dataHeader.getDriveUtilizationInfoLDEVHeader();

		if (utilInfoLDEVDataHeader == null) {
			ExpLogger.log(Message.TRANSPORT_WARN_7002, MONITOR_DATA_TYPE_NAME);
			ExpLogger.debug("finish");
			return info;
		}

		if (utilInfoLDEVDataHeader.getSamplingResult() != 0L) {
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

		List<IMonitorSplitSamplingHeaderData> ldevInfoHeaderList = splitHeader.getLDEVInfoHeaders();

		if (ldevInfoHeaderList == null || ldevInfoHeaderList.size() == 0) {
			ExpLogger.log(Message.TRANSPORT_WARN_7003, MONITOR_DATA_TYPE_NAME);
			ExpLogger.debug("finish");
			return info;
		}
		List<IMonitorSplitSamplingHeaderData> utilInfoLDEVHeaderList = splitHeader.getDriveUtilizationInfoLDEVHeaders();

		if (utilInfoLDEVHeaderList == null || utilInfoLDEVHeaderList.size() == 0) {
			ExpLogger.log(Message.TRANSPORT_WARN_7003, MONITOR_DATA_TYPE_NAME);
			ExpLogger.debug("finish");
			return info;
		}

		// The number of split samples to walk comes from the data header, not from the list size,
		// so the list must hold at least this many entries or get() throws.
		long utilInfoSplitCount = dataHeader.getDriveUtilizationInfoLDEVHeader().getSplitSamplingCount();

		ArrayList<ILDEVInfoCU> ldevInfoCUList = new ArrayList<ILDEVInfoCU>();

		long michl = header.getMICHigh();

		// A failed, mismatched or empty split sample is skipped with continue rather than ending
		// the method, so the remaining samples are still converted.
		for (int sptCnt = 0; sptCnt < utilInfoSplitCount; sptCnt++) {
			IMonitorSplitSamplingHeaderData sampligHeader= utilInfoLDEVHeaderList.get(sptCnt);

			if (sampligHeader.getSplitSamplingResult() != 0L) {
				ExpLogger.log(Message.TRANSPORT_WARN_7005, MONITOR_DATA_TYPE_NAME);
				continue;
			}

			if(!DataIdentifer.DRIVE_UTILIZATION_INFO_LDEV.isSplitIdentifer(sampligHeader.getSplitSamplingDataIdentifer())) {
				ExpLogger.debug("Invalid identifier["
						+ sampligHeader.getSplitSamplingDataIdentifer()
						+ "]");
				continue;
			}

			int offset = (int) sampligHeader.getSplitSamplingOffset();
			int validDataSize = (int) sampligHeader.getSplitSamplingValidDataSize();

			if (validDataSize == 0) {
				ExpLogger.debug(MONITOR_DATA_TYPE_NAME + " validDataSize is " + 0);
				continue;
			}

			// The number of CU blocks this split sample carries, read from its header and cast to
			// int to bound the loop.
			long transferCUNumber = ByteUtils.readLong(plotDumpData, offset + EXP_UTL_TRANSFER_CU_NUMBER_OFST);

			for (int ldevInfoCUCnt = 0; ldevInfoCUCnt < (int) transferCUNumber; ldevInfoCUCnt++) {

				ArrayList<ILDEVWorkingData> ldevWorkingDataList = new ArrayList<ILDEVWorkingData>();
				// CU blocks follow the 0x10-byte split header back to back; for example, CU index
				// 2 starts at offset + 16 + 2 * 10248 = offset + 20512.
				int offsetLdevInfoCu = offset + EXP_UTL_LDEV_HEADER_SZ + (ldevInfoCUCnt * EXP_UTL_LDEV_INFO_CU_SZ);
				// The CU number read from the block prefix is stored on the result and also drives
				// the lookup into the LDEV info section.
				long cuNumber = ByteUtils.readLong(plotDumpData, offsetLdevInfoCu + EXP_CU_OFST);

				for (int ldev = 0; ldev < EXP_LDEVMAX; ldev++) {

					// Entries start after the 8-byte CU prefix; for example, LDEV 3 begins at
					// offsetLdevInfoCu + 8 + 3 * 40 = offsetLdevInfoCu + 128.
					int offsetLdev = offsetLdevInfoCu + 0x08 + (ldev * EXP_UTL_LDEV_INFO_SZ);

					long randomRead = ByteUtils.readLong(plotDumpData, offsetLdev + EXP_RANDOM_READ_OFST);
					long randomWriteData = ByteUtils.readLong(plotDumpData, offsetLdev + EXP_RANDOM_WRITE_DATA_OFST);
					long randomWriteParity = ByteUtils.readLong(plotDumpData, offsetLdev + EXP_RANDOM_WRITE_PARITY_OFST);

					long sequentialRead = ByteUtils.readLong(plotDumpData, offsetLdev + EXP_SEQUENTIAL_READ_OFST);
					long sequentialWriteData = ByteUtils.readLong(plotDumpData, offsetLdev + EXP_SEQUENTIAL_WRITE_DATA_OFST);
					long sequentialWriteParity = ByteUtils.readLong(plotDumpData, offsetLdev + EXP_SEQUENTIAL_WRITE_PARITY_OFST);

					long pdevSlotCount = ByteUtils.readLong(plotDumpData, offsetLdev + EXP_PDEV_SLOT_COUNT_OFST);
					long pdevOldSlotCount = ByteUtils.readLong(plotDumpData, offsetLdev + EXP_PDEV_OLD_SLOT_COUNT_OFST);
					long mrcfCopySlotCount = ByteUtils.readLong(plotDumpData, offsetLdev + EXP_MEXP_COPY_SLOT_COUNT_OFST);
					long mrcfReadCount = ByteUtils.readLong(plotDumpData, offsetLdev + EXP_MEXP_READ_COUNT_OFST);

					// Each LDEV info split sample holds four CUs, so cuNumber / 4 picks the split
					// sample; this index must be within ldevInfoHeaderList.
					long ofstLdevInf = cuNumber / 4;
					IMonitorSplitSamplingHeaderData ldevSamplig = ldevInfoHeaderList.get((int) ofstLdevInf);
					int ofstCU = (int) ldevSamplig.getSplitSamplingOffset();

					// Inside that sample, cuNumber % 4 picks the CU block, then the 16-byte header
					// and the earlier 224-byte entries are skipped. For example, cuNumber 6 and
					// ldev 1 give ofstCU + 2 * 57360 + 16 + 224 = ofstCU + 114960, and the counter
					// is read 0x70 further on.
					int ofstLdev = (int) (ofstCU
							+ ((cuNumber % 4) * (EXP_LDEV_INFO_CU_HEADER_SZ + EXP_LDEV_INFO_SZ * EXP_LDEVMAX))
							+ EXP_LDEV_INFO_CU_HEADER_SZ
							+ (ldev * EXP_LDEV_INFO_SZ));
					long asyncDestageTrucksCount = ByteUtils.readLong(plotDumpData, ofstLdev + EXP_ASYNC_DESTAGE_TRACK_COUNT_OFST);

					LDEVWorkingData ldevWorkingData = new LDEVWorkingData();
					ldevWorkingData.setMICHigh(michl);
					ldevWorkingData.setRandomRead(randomRead);
					ldevWorkingData.setRandomWriteData(randomWriteData);
					ldevWorkingData.setRandomWriteParity(randomWriteParity);
					ldevWorkingData.setSequentialRead(sequentialRead);
					ldevWorkingData.setSequentialWriteData(sequentialWriteData);
					ldevWorkingData.setSequentialWriteParity(sequentialWriteParity);
					ldevWorkingData.setPDEVSlotCount(pdevSlotCount);
					ldevWorkingData.setPDEVOldSlotCount(pdevOldSlotCount);
					ldevWorkingData.setMRCFCopySlotCount(mrcfCopySlotCount);
					ldevWorkingData.setMRCFReadCount(mrcfReadCount);
					ldevWorkingData.setAsyncDestageTrucksCount(asyncDestageTrucksCount);

					// Records are added in LDEV order 0 to 255, so a record's position in the list
					// equals its LDEV index within the CU.
					ldevWorkingDataList.add(ldevWorkingData);
				}
				LDEVInfoCU ldevInfoCU = new LDEVInfoCU();
				ldevInfoCU.setCUNumber(cuNumber);
				ldevInfoCU.setLDEVWorkingDatas(ldevWorkingDataList);

				// One LDEVInfoCU is added per transferred CU, in order, across all split samples
				// that were not skipped.
				ldevInfoCUList.add(ldevInfoCU);
			}
		}

		// This runs even when every split sample was skipped, giving an empty list rather than
		// none.
		info.setLDEVInfoCUs(ldevInfoCUList);

		ExpLogger.debug("finish");

		return info;
	}



}
