/*
 * Turns color strings into Android color ints with fallbacks, and returns the gray777_color
 * resource from getHongbaoColor for any level.
 */
package com.ixnetor.community.util;

import android.graphics.Color;

import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;

public class ColorUtils {
	
	public static int getHongbaoColor(int personal_hongbao_level) {
		return YzApplication.context.getResources().getColor(R.color.gray777_color);
	}
	
	/**
	 * 判断字符串是否是一个颜色变量
	 *
	 * @return boolean
	 */
	public static boolean isColor(String color) {
		// Any exception from parsing, including for null or empty input, counts as not a color.
		try {
			Color.parseColor(color);
			return true;
		} catch (Exception e) {
			return false;
		}
	}
	/**
	 * color是"#FF4455" 或 "FF5544
	 */
	public static int parseColor(String color) {
		return parseColor(color, "FF6600");
	}
	/**
	 * color是"#FF4455" 或 "FF5544
	 */
	public static int parseColor(String color, String defaultColor) {
		// A "#" is added when missing, so "FF4455" becomes "#FF4455". A name such as "red" becomes
		// "#red" and falls back.
		if (StringUtils.isNotEmpty(color) && !color.contains("#")) {
			color = "#" + color;
		}
		if (StringUtils.isNotEmpty(defaultColor) && !defaultColor.contains("#")) {
			defaultColor = "#" + defaultColor;
		}
		// The order is the given color, then defaultColor, then #FF6600, so a value is always
		// returned.
		if (isColor(color)) {
			return Color.parseColor(color);
		} else if (isColor(defaultColor)) {
			return Color.parseColor(defaultColor);
		} else {
			return Color.parseColor("#FF6600");
		}
	}
}
