/*
 * Formats numbers for display. Durations in seconds become hour, minute and second text, floats
 * lose trailing zeros, and counts of ten thousand or more are shown in units of 万. Each method is
 * static and stands alone, except the two int myriad overloads, which pass "万" as the suffix to
 * the long version.
 */
package com.ixnetor.common.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class UnitUtils
{
	/** 将秒数（单位：秒），转换为 n小时n分n秒的形式 */
	public static String second2Hours(long second)
	{
		// Splits the total into parts, e.g. 3725 gives 1 hour, a remainder of 125, then 2 minutes
		// and 5 seconds, which prints as "1时2分5秒".
		long hours = second / 3600;// 转换小时
		long lasthours = second % 3600;
		long minutes = lasthours / 60;// 转换分钟
		long seconds = lasthours % 60;

		StringBuffer buffer = new StringBuffer();
		if (hours > 0)
		{
			buffer.append(hours);
			buffer.append("时");
		}
		// Minutes are printed whenever hours are, even when zero, so 3605 gives "1时0分5秒".
		if (minutes > 0 || hours > 0)
		{
			buffer.append(minutes);
			buffer.append("分");
		}
		// For non-negative input this always holds, so the seconds are always appended and 0 gives
		// "0秒".
		if (seconds >= 0)
		{
			buffer.append(seconds);
			buffer.append("秒");
		}
		return buffer.toString();
	}

	/** 通话时间保留单位最小到分钟,分钟数策略：滚动上舍0.5，例如8分30秒为9分钟，8分29秒为8分钟 */
	public static String roundingTime(int second)
	{
		int hours = second / 3600;// 转换小时
		int lasthours = second % 3600;
		int minutes = lasthours / 60;// 转换分钟
		int seconds = lasthours % 60;
		if (hours > 0 || minutes > 0)
		{
			// Adding 30 before the division rounds half up and can carry into the hours, e.g. 59
			// minutes 45 seconds gives 59 + 75/60 = 60 minutes, then 1 hour and 0 minutes, which
			// prints as "1小时".
			seconds = seconds + 30;// 滚动上舍0.5，例如8分30秒为9分钟，8分29秒为8分钟
			minutes = minutes + seconds / 60;// 30秒滚动上舍
			hours = hours + minutes / 60;
			minutes = minutes % 60;
			return (hours > 0 ? hours + "小时" : "") + (minutes > 0 ? minutes + "分" : "");
		}
		else
		{
			// Under one minute the raw seconds are returned unrounded, e.g. 45 gives "45秒".
			return seconds + "秒";
		}
	}

	public static String formatFloat(float num)
	{
		if (num == 0)
			return "0";
		// Formats to two decimals and then trims zeros, e.g. 3.00 becomes "3" and 2.50 becomes
		// "2.5", while 2.55 stays as it is.
		String s = new DecimalFormat("#0.00").format(num);
		if (s.endsWith(".00"))
		{
			s = s.replace(".00", "");
		}
		else if (s.endsWith(".0"))
		{
			s = s.replace(".0", "");
		}
		else if (s.endsWith("0"))
		{
			s = s.substring(0, s.length() - 1);
		}
		return s;
	}

	/**
	 * 转换30000为3万
	 * 
	 * @param num
	 * @return 3万
	 */
	public static String myriad(int num)
	{
		return myriad(num, "万", false);
	}

	/**
	 * 转换30000为3万
	 * 
	 * @param num
	 * @return 3万
	 */
	public static String myriad(int num, boolean showZero)
	{
		return myriad(num, "万", showZero);
	}

	/**
	 * Non-positive input yields "" or "0". Below 10000 the number is printed plainly. Otherwise it
	 * is divided by 10000 and truncated, e.g. 123456 gives "12.3万" and 12345678 (above ten
	 * million, no decimals) gives "1234万". Grouping is off, so no separators appear, and any
	 * exception leaves the result as "".
	 */
	public static String myriad(long num, String text, boolean showZero)
	{
		String s = "";
		if (num <= 0)
		{
			if (showZero)
			{
				s = "0";
			}
			return s;
		}
		try
		{
			if (num < 10000)
			{
				s = "" + num;
			}
			else
			{
				BigDecimal c01 = new BigDecimal(String.valueOf(num));
				BigDecimal c02 = new BigDecimal(String.valueOf(10000));
				BigDecimal c03 = c01.divide(c02);
				double cd = 0.0;
				if (num > 10000000)
				{
					c03 = c03.setScale(0, BigDecimal.ROUND_DOWN);// 暂定保留0位小数
					cd = c03.doubleValue();
				}
				else
				{
					c03 = c03.setScale(1, BigDecimal.ROUND_DOWN);
					cd = c03.doubleValue();
				}
				NumberFormat nf = NumberFormat.getInstance();
				nf.setGroupingUsed(false);
				s = nf.format(cd) + text;
			}
		}
		catch (Exception e)
		{
		}
		return s;

	}
}
