package com.ixnetor.community.helper.picture;

/**
 * Told when TinyCompressUtils has finished compressing a bitmap to its file.
 */
public interface YzTinyCallback {

    void finish(boolean isSuccess);
}
