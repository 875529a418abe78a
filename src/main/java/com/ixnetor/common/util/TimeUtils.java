/*
 * Turns durations into display values: seconds into fractional hours, milliseconds into "mm:ss"
 * text, and countdowns into arrays of hour, minute, second and day strings, plus formatting of an
 * absolute time. Only msFormat is shared; every other method works from its argument alone.
 */
package com.ixnetor.common.util;

import java.text.SimpleDateFormat;

public class TimeUtils {
	private static final float HOUR_SECONDS = 60 * 60;
	private static final float MINUTES_SECONDS = 60;

	private static final float HOUR_MINUTES = 60; 

	private static SimpleDateFormat msFormat = new SimpleDateFormat("mm:ss");

	/**
	 * 将秒数转换为小时，保留一位小数
	 * 
	 * @param seconds
	 * @return
	 */
	public static float seconds2Hour(float seconds) {
		// 小时数
		int hour = (int) (seconds / HOUR_SECONDS);
		// 小时以下剩余的分钟数
		float mod = (seconds % HOUR_SECONDS) / MINUTES_SECONDS;
		// Any leftover under one whole minute is dropped: 3630 s has a leftover of 0.5 minutes and
		// returns 1.0.
		if (mod < 1) {
			mod = 0;
		}
		// 向上取整保留一位小数
		double modResult = Math.ceil(mod * 10 / HOUR_MINUTES) / 10;
		// Multiplying by 10, truncating and dividing by 10 trims float error to one decimal.
		float value = hour + (int) ((float) modResult * 10F) / 10F;
		return value;
	}
	/**
	 * 从毫秒解析时间
	 * @param time
	 * @return
	 */
	public static String timeParse(long time) {
		String timeText = "";

		if (time < 0) {
			// Negative values are formatted as a date instant through msFormat instead of the
			// arithmetic below.
			timeText = timeParseMinute(time);
		} else {
			// Rounded to whole seconds first, so 59.6 s gives "01:00", not "00:60".
			long seconds = Math.round(time / 1000f);
			// Minutes are not capped at 60, so 3,725,000 ms gives "62:05".
			long minute = seconds / 60;
			long secondInt = seconds % 60;
			if (minute < 10) {
				timeText += "0";
			}
			timeText += minute + ":";
			if (secondInt < 10) {
				timeText += "0";
			}
			timeText += secondInt;
		}
		return timeText;
	}

	/**
	 * 用毫秒 表示 分 秒
	 * 
	 * @param time
	 * @return
	 */
	public static String timeParseMinute(long time) {
		try {
			return msFormat.format(time);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "0:00";
	}
	/**
	 * 根据毫秒数 解析时间
	 * 
	 * @param time
	 * @return 数组 索引0标识时 索引1标识分 索引2标识秒 索引3标识天 不足1天时为1
	 */
	public static String[] getDefaultCountDownStrategyTime(long time) {
		long hour = 0;
		long minute = 0;
		long second = 0;
		long day = 0;
		try {
			// For 90,061,000 ms, each unit subtracts the larger units already counted: day 1, hour
			// 25 - 24 = 1, minute 1501 - 1440 - 60 = 1, second 1.
			day = time / (1000 * 60 * 60 * 24);
			hour = time / (1000 * 60 * 60) - (24 * day);
			minute = time / (1000 * 60) - (24 * day) * 60 - hour * 60;
			second = time / 1000 - (24 * day) * 60 * 60 - hour * 60 * 60 - minute * 60;
		} catch (Exception e) {
			e.printStackTrace();
		}
		String[] result = new String[4];
		String timeTemp = "";
		if (day >= 1) {
			timeTemp += day;
		} else {
			timeTemp = "1";
		}
		// From one day upward, the hours include the days and are not zero-padded, so the example
		// gives "25", "01", "01", "1". Under one day, index 3 is "1", the same as exactly one day.
		result[0] = day < 1 ? (hour < 10 ? "0" + hour : hour + "") : ((hour + day * 24) + "");
		result[1] = minute < 10 ? "0" + minute : minute + "";
		result[2] = second < 10 ? "0" + second : second + "";
		result[3] = timeTemp;
		return result;
	}
	/**
	 * 根据秒数 解析时间
	 * 
	 * @param time
	 * @return 数组 索引0标识时 索引1标识分 索引2标识秒 索引3标识天 不足1天时为1
	 */
	public static String[] getDefaultCountDownStrategyTimeBySecond(long time) {
		long hour = 0;
		long minute = 0;
		long second = 0;
		long day = 0;
		try {
			day = time / (3600 * 24);
			hour = time / (3600) - (24 * day);
			minute = time / (60) - (24 * day) * 60 - hour * 60;
			second = time - (24 * day) * 60 * 60 - hour * 60 * 60 - minute * 60;
		} catch (Exception e) {
			e.printStackTrace();
		}
		String[] result = new String[4];
		String timeTemp = "";
		if (day >= 1) {
			// Unlike the millisecond version, whole days are reported plus one, so 1 day and 1 s
			// gives "2".
			timeTemp += (day + 1);
		} else {
			timeTemp = "1";
		}
		result[0] = day < 1 ? (hour < 10 ? "0" + hour : hour + "") : ((hour + day * 24) + "");
		result[1] = minute < 10 ? "0" + minute : minute + "";
		result[2] = second < 10 ? "0" + second : second + "";
		result[3] = timeTemp;
		return result;
	}
	public static String[] getDefaultCountDownStrategyTimeWithoutDouble(long time) {
		long hour = 0;
		long minute = 0;
		long second = 0;
		long day = 0;
		try {
			day = time / (1000 * 60 * 60 * 24);
			hour = time / (1000 * 60 * 60) - (24 * day);
			minute = time / (1000 * 60) - (24 * day) * 60 - hour * 60;
			second = time / 1000 - (24 * day) * 60 * 60 - hour * 60 * 60 - minute * 60;
		} catch (Exception e) {
			e.printStackTrace();
		}
		String[] result = new String[4];
		String timeTemp = "";
		if (day >= 1) {
			timeTemp += day;
		} else {
			timeTemp = "1";
		}
		// Same split as the millisecond version but without zero-padding: 61,000 ms gives "0",
		// "1", "1", "1".
		result[0] = day < 1 ? (hour + "") : ((hour + day * 24) + "");
		result[1] = minute + "";
		result[2] = second + "";
		result[3] = timeTemp;
		return result;
	}

	/**
	 * 根据毫秒数解析时间
	 */
	public static String getTimeByDetail(long time) {
		// A new formatter on each call, using the default time zone.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return format.format(time);
	}

}
