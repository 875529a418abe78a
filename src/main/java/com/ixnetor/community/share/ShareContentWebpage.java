/*
 * Webpage share content holding a title, text, link and optional local and network image
 * references, each returned unchanged by its getter. The constructor logs all five values at info
 * level.
 */
package com.ixnetor.community.share;

import com.ixnetor.common.util.LogUtils;

public class ShareContentWebpage implements IShareContent {

	private String title;
	private String content;
	private String url;
	private String imageUrl;
	private String netImageUrl;

	public ShareContentWebpage(String title, String content, String url,
			String imageUrl, String netImageUrl) {
		this.title = title;
		this.content = content;
		this.url = url;
		this.imageUrl = imageUrl;
		this.netImageUrl = netImageUrl;
		// Runs for both constructors, so a missing image shows up in the log as "imageUrlnull".
		LogUtils.i("title:" + title + " content:" + content + " url:" + url
				+ " imageUrl" + imageUrl + " netImageUrl" + netImageUrl);
	}

	/**
	 * With no images given, YzShareManager sees both image getters return null and substitutes its
	 * default PNG path as the local image.
	 */
	public ShareContentWebpage(String title, String content, String url) {
		this(title, content, url, null, null);
	}

	@Override
	public String getContent() {
		return content;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public String getURL() {
		return url;
	}

	@Override
	public String getImageUrl() {
		return imageUrl;
	}

	@Override
	public String getNetImageUrl() {
		return netImageUrl;
	}

	@Override
	public String getMusicUrl() {
		return null;
	}

	/**
	 * Way 3 selects each platform's webpage branch, which YzShareManager maps to ShareSDK share
	 * type 4.
	 */
	@Override
	public int getShareWay() {
		// 网页
		return 3;
	}

}
