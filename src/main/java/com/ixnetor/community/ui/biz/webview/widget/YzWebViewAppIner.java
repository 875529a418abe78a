/*
 * Adds three plain holder fields to the base web view: whether it may be shown, the last
 * show-request time and a cached web-data string. The shown code never reads them, so callers use
 * the accessors, and each constructor only forwards to the base for all setup.
 */
package com.ixnetor.community.ui.biz.webview.widget;

import android.content.Context;
import android.util.AttributeSet;

public class YzWebViewAppIner extends YzWebView {
	public YzWebViewAppIner(Context context) {
		super(context);
	}

	public YzWebViewAppIner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public YzWebViewAppIner(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public YzWebViewAppIner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	private boolean isCouldShow;// 是否可以显示

	/**
	 * A bare long with no unit enforced here; this class never compares it with the clock.
	 */
	private long showTime;// 上次请求显示时间

	private String webDta;//缓存web数据

	public boolean isCouldShow() {
		return isCouldShow;
	}

	public void setCouldShow(boolean iscouldshow) {
		isCouldShow = iscouldshow;
	}

	public String getWebDta() {
		return webDta;
	}

	public void setWebDta(String webDta) {
		this.webDta = webDta;
	}

	public long getShowTime() {
		return showTime;
	}

	public void setShowTime(long showTime) {
		this.showTime = showTime;
	}

}
