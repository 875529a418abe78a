/*
 * Debug-only timing: each logTime call stores a timestamp under its key, and every call after the
 * first logs the milliseconds since the previous call. Nothing removes entries, so each key's list
 * grows with every call.
 */
package com.ixnetor.common.util;

import com.ixnetor.common.constant.CommonConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimeRecorderUtils {
	private static Map<String, List<Long>> timeMap = new HashMap<String, List<Long>>();

	public static void logTime(String key) {
		if (!CommonConfig.DEBUG_MODE)
			return;
		long time = System.currentTimeMillis();
		List<Long> timeList = timeMap.get(key);
		if (timeList == null) {
			timeList = new ArrayList<Long>();
			timeMap.put(key, timeList);
		} else {
			LogUtils.i("TimeRecorderUtils->" + key + " : " + (time - timeList.get(timeList.size() - 1)));
		}
		timeList.add(time);
	}
}
