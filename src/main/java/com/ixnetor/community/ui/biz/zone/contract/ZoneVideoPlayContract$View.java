package com.ixnetor.community.ui.biz.zone.contract;

/**
 * 预览媒体MVP
 */
public interface ZoneVideoPlayContract$View {
    /**
     * 下载到本地失败
     */
    public void downLoadVideoFail();

    /**
     *  下载到本地成功
     */
    public void downLoadVideoSuc(String url, boolean isPlayNow);
}
