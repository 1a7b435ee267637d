package com.elbelio.exporttool.util;

public class StringUtil {
	public static boolean isNullOrEmpty(String str) {
		return str == null || str.isEmpty();
	}

	/**
	 * 300 becomes "00012C", then "00:01:2C".
	 */
	public static String getLdevIdHex6Columns(long ldevIdDec) {
		//1. change to six-digit hex
		String work = String.format("%06X", ldevIdDec);

		//2. split into three two-digit columns joined by colons
		return work.substring(0, 2) + ":" + work.substring(2, 4) + ":" + work.substring(4, 6);
	}

	/**
	 * Takes the text between the last '/' and the last '.', so "out/PhyPG.csv" gives "PhyPG".
	 */
	public static String getMetricsNameFromCSVFilePathName(String csvPath) {
		int id1 = csvPath.lastIndexOf("/");
		int id2 = csvPath.lastIndexOf(".");
		return csvPath.substring(id1 + 1, id2);
	}
}
