/*
 * Collects request parameters in a string map and renders them as "key=value&" pairs, URL-encoded
 * for getFullUrl or raw for toString; YzNetUtils uses the raw form for logs, download queries and
 * cache keys.
 */
package com.ixnetor.community.net;

import android.net.Uri;
import android.text.TextUtils;

import com.ixnetor.common.constant.CommonConfig;
import com.ixnetor.common.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求参数的应用对象
 */
public class YzNetParams {

	private Map<String, String> paramsMap;
	public YzNetParams() {
		paramsMap = new HashMap<String, String>();
	}
	/**
	 * put and add behave the same, since both route through putNotNullData, and a later call with
	 * the same key overwrites the earlier value.
	 */
	public void put(String key, String value) {
		putNotNullData(key, value);
	}

	public void put(String key, int value) {
		putNotNullData(key, value + "");
	}

	public void add(String key, String value) {
		putNotNullData(key, value);
	}

	public void add(String key, long value) {
		putNotNullData(key, value + "");
	}

	public void add(String key, int value) {
		putNotNullData(key, value + "");
	}

	public Map<String, String> getParamsMap() {
		return paramsMap;
	}

	/**
	 * A null or empty key is dropped silently; the value is passed through
	 * StringUtils.getNotNullString before it is stored.
	 */
	private void putNotNullData(String key, String value) {
		if (!TextUtils.isEmpty(key)) {
			paramsMap.put(key, StringUtils.getNotNullString(value));
		}
	}

	public String getFullUrl(String url) {
		return url + "?" + join(true);
	}

	@Override
	public String toString() {
		return join(false);
	}

	/** The "key=value&" pairs, URL-encoded or not, as toString describes them. */
	private String join(boolean encode) {
		StringBuilder builder = new StringBuilder();
		// os2 不拼接进参数串
		for (String key : paramsMap.keySet()) {
			if(key.equals("os2")){
				continue;
			}
			String value = paramsMap.get(key);
			builder.append(encode ? Uri.encode(key) : key).append("=").append(encode ? Uri.encode(value) : value).append("&");
		}
		if(CommonConfig.DEBUG_MODE){
			builder.append("debug=nimo");
		}
		return builder.toString();
	}
}
