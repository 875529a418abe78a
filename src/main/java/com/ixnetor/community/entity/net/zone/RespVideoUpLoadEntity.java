/*
 * Carries a video upload result: one public field, downUrl, filled from the response.
 */
package com.ixnetor.community.entity.net.zone;

import com.ixnetor.common.base.BaseBean;

/**
 * 视频上传结果：视频的下载地址
 */
public class RespVideoUpLoadEntity extends BaseBean {
    public String downUrl;
}
