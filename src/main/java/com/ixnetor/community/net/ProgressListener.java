package com.ixnetor.community.net;

/**
 * Receives upload byte progress. Callers in this package only forward calls where done is false.
 */
public interface ProgressListener {
    /**
     * @param current 当前的进度
     * @param total 要遍历总的大小
     * @param done 是否完成
     */
    void onProgress(long current, long total, boolean done);
}
