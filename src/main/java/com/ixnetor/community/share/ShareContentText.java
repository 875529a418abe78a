/*
 * Text-only share content whose only data is its content string; title, URLs and images are always
 * null.
 */
package com.ixnetor.community.share;

public class ShareContentText implements IShareContent {
	private String content;

	public ShareContentText(String content) {
		this.content = content;
	}

	@Override
	public String getTitle() {
		return null;
	}

	@Override
	public String getContent() {
		return content;
	}

	@Override
	public String getURL() {
		return null;
	}

	@Override
	public String getMusicUrl() {
		return null;
	}

	@Override
	public String getImageUrl() {
		return null;
	}

	@Override
	public String getNetImageUrl() {
		return null;
	}

	/**
	 * Way 1 selects the text branch in every YzShareManager shareTo method, which sends only
	 * getContent().
	 */
	@Override
	public int getShareWay() {
		// 文本
		return 1;
	}
}
