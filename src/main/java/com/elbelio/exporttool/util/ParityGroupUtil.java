/*
 * Formats parity group IDs as "row-column" text and picks the smallest used ID from a list.
 */
package com.elbelio.exporttool.util;

public class ParityGroupUtil {
	public static String getParityGroupIdString(long pgId) {
		// There are 32 per row, numbered from 1, so 33 gives "2-2".
		if (0 <= pgId && pgId <= 479) {
			return String.valueOf((pgId / 32) + 1) + "-"
					+ String.valueOf((pgId % 32) + 1);
		} else {
			return null;
		}
	}

	public static long getMainParityGroupId(long[] dispersedPGIDs) {
		/* 0xFFFFFFFF marks an unused parity group ID */
		long representativePGID = 4294967295L;
		if (dispersedPGIDs != null && dispersedPGIDs.length > 0) {
			for (long dispersedPGID : dispersedPGIDs) {
				if (dispersedPGID != 4294967295L) {
					representativePGID = Math.min(representativePGID, dispersedPGID);
				}
			}
		}
		return representativePGID;
	}
}
