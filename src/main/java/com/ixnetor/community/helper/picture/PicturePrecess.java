package com.ixnetor.community.helper.picture;

/**
 * 图片处理执行器
 */
public interface PicturePrecess {
}
