/*
 * Formats seconds-since-epoch or Date values as UTC "yyyy/MM/dd HH:mm" text. It also turns the
 * MICHigh counters of two PlotData samples into an elapsed count with a wrap correction, then into
 * rounded seconds.
 */
package com.elbelio.exporttool.util;

import com.elbelio.exporttool.transport.PlotData;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateUtil {
	public static String[] getDayAndTimeStringFromTOD(long TOD) {
		// TOD is in seconds while Date takes milliseconds. Splitting on the space gives {date,
		// time}.
		Date d = new Date(TOD * 1000);
		DateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm");
		df.setTimeZone(TimeZone.getTimeZone("UTC"));
		String str = df.format(d);
		return str.split(" ");
	}

	public static String getDayAndTimeStringFromTOD(Date TOD) {
		DateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm");
		df.setTimeZone(TimeZone.getTimeZone("UTC"));
		return df.format(TOD);
	}

	public static long getIntervalTimeSecond(PlotData oldPlotData,
			PlotData newPlotData) {
		long diffPlotMICHigh = getIntervalTimeMICHigh(oldPlotData, newPlotData);
		// Scales the counter difference by 24576/100000000 and rounds, so 1000000 becomes 245.76
		// and then 246.
		double rtd = ((double) diffPlotMICHigh * 24576) / (100000000);
		return Math.round(rtd);
	}

	public static long getIntervalTimeMICHigh(PlotData oldPlotData,
			PlotData newPlotData) {
		long oldPlotMICHigh = oldPlotData.getMonitorData().getMICHigh();
		long newPlotMICHigh = newPlotData.getMonitorData().getMICHigh();
		
		
		long CORRECTION_THJRESHOLD_BASE = 28800000L;
		long CORRECTION_THJRESHOLD_TOP = 2118683647L;
		long CORRECTION_THJRESHOLD_BOTTOM = 28800000L;
		// An old value near the top and a new value near zero is treated as a counter wrap: old
		// 2147483000 and new 100 give 2147483647 - 2147483000 + 100 = 747.
		if(oldPlotMICHigh >= CORRECTION_THJRESHOLD_TOP && newPlotMICHigh <= CORRECTION_THJRESHOLD_BOTTOM){
			return Integer.MAX_VALUE - oldPlotMICHigh + newPlotMICHigh;
		}

		return newPlotMICHigh - oldPlotMICHigh;
	}
}
