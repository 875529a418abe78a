package com.ixnetor.community.constant;

/**
 * webp文件读取地址
 */
public class WebpConstant {

    public static String WEBP_PATH_GUIREN = "asset:///level_webp/guiren.webp";



}
