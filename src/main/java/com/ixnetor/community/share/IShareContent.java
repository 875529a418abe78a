package com.ixnetor.community.share;

/**
 * What one share carries. getShareWay picks the kind: 1 text, 2 image, 3 web page, 4 music.
 */
public interface IShareContent {

	String getTitle();

	String getContent();

	String getURL();

	String getMusicUrl();

	/** 本地图片路径 */
	String getImageUrl();

	/** 网络图片地址 */
	String getNetImageUrl();

	int getShareWay();
}
