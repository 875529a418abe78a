package com.ixnetor.community.entity.webview;

import com.ixnetor.community.entity.base.BaseWebViewBean;

public class WebViewBeanGoWebView extends BaseWebViewBean {
	/**
	 * data
	 * url       // 要跳转的网址
	 * share     //  是否展示分享按钮0-不展示 1-展示
	 * viewHeight // 窗口高度
	 * isShowHalf // 是否有顶部空隙 0为没有 1为有
	 * heightScale // 高度比例 0-1
	 *
	 */

	public DataBean data;

	public static class DataBean {
		public float viewHeight;
		public float heightScale;
		public String url;
		/**
		 * Defaults to no top gap; SHOW_HALF marks the value asking for one.
		 */
		public int isShowHalf = 0;
		public int share; //是否显示分享按钮
	}

	public static final int SHOW_HALF = 1;

}
