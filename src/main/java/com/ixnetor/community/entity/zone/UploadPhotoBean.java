/*
 * Upload response with one public field, path, which is filled directly.
 */
package com.ixnetor.community.entity.zone;

import com.ixnetor.common.base.BaseBean;

/**
 * 头像上传的结果：path 为新头像
 */
public class UploadPhotoBean extends BaseBean {
    public String path;

}
