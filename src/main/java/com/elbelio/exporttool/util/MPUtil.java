/*
 * Maps an MP number to an "MPU-<chassis>0/<hex>" label using a per-model chassis boundary and a
 * per-chassis maximum. Numbers below the boundary go to chassis 1, the rest go to chassis 2 offset
 * by the boundary, and numbers outside either range return null. The one-argument variants read
 * the model from StorageModel's shared current setting.
 */
package com.elbelio.exporttool.util;

public class MPUtil {

	/* First MP number that belongs to chassis 2 */
	private final static int H_M3_S2_BOUNDARY = 0x20;
	/**
	 * The chassis 2 start for S1 and S0, and then for XS.
	 */
	private final static int S1_S0_BOUNDARY = 0x8;
	private final static int XS_BOUNDARY = 0x4;

	/* Highest MP number within one chassis for each of H, M3, S2, S1/S0 and XS respectively */
	private final static int H_1MP_MAX = 19;
	private final static int M3_1MP_MAX = 11;
	private final static int S2_1MP_MAX = 9;
	private final static int S0_S1_1MP_MAX = 5;
	private final static int XS_1MP_MAX = 1;

	/**
	 * With chassis 1 and MP 5 this yields "MPU-10/05".
	 */
	private final static String MPU_FORMAT = "MPU-%d0/%02X";

	public static String getMPUnitID(int mpNumber, StorageModel storageModel) {
		if (mpNumber < 0) {
			return null;
		}

		int boundary = 0;
		int mp_max = 0;
		switch (storageModel) {
			case H:
				boundary = H_M3_S2_BOUNDARY;
				mp_max = H_1MP_MAX;
				break;
			case M3:
				boundary = H_M3_S2_BOUNDARY;
				mp_max = M3_1MP_MAX;
				break;
			case S2:
				boundary = H_M3_S2_BOUNDARY;
				mp_max = S2_1MP_MAX;
				break;
			case S1:
			case S0:
				boundary = S1_S0_BOUNDARY;
				mp_max = S0_S1_1MP_MAX;
				break;
			case XS:
				boundary = XS_BOUNDARY;
				mp_max = XS_1MP_MAX;
				break;
		}

		// For S1 (boundary 8, max 5), 3 gives "MPU-10/03", 6 gives null, 10 gives "MPU-20/02" and
		// 14 gives null.
		if (mpNumber < boundary) {
			if (mpNumber > mp_max) {
				return null;
			} else {
				return String.format(MPU_FORMAT, 1, mpNumber);
			}
		} else {
			if (mpNumber > (boundary + mp_max)) {
				return null;
			} else {
				return String.format(MPU_FORMAT, 2, mpNumber - boundary);
			}
		}
	}

	public static String getMPUnitID(int mpNumber) {
		//getCurrentStorageModel() could be null
		StorageModel model = StorageModel.getCurrentStorageModel();
		return MPUtil.getMPUnitID(mpNumber, model);
	}
	/**
	 * Return MP Unit for Cache counter.
	 * Uses the 0x20 chassis boundary for every model.
	 * @param mpNumber
	 * @return
	 */
	public static String getMPUnitIDForCache(int mpNumber) {
		StorageModel model = StorageModel.getCurrentStorageModel();
		if (mpNumber < 0) {
			return null;
		}

		int boundary = 0x20;
		int mp_max = 0;
		switch (model) {
			case H:
				mp_max = H_1MP_MAX;
				break;
			case M3:
				mp_max = M3_1MP_MAX;
				break;
			case S2:
				mp_max = S2_1MP_MAX;
				break;
			case S1:
			case S0:
				mp_max = S0_S1_1MP_MAX;
				break;
			case XS:
				mp_max = XS_1MP_MAX;
				break;
		}

		// For XS (max 1), 2 through 0x1F give null, while 0x20 and 0x21 map to "MPU-20/00" and
		// "MPU-20/01".
		if (mpNumber < boundary) {
			if (mpNumber > mp_max) {
				return null;
			} else {
				return String.format(MPU_FORMAT, 1, mpNumber);
			}
		} else {
			if (mpNumber > (boundary + mp_max)) {
				return null;
			} else {
				return String.format(MPU_FORMAT, 2, mpNumber - boundary);
			}
		}
	}
}
