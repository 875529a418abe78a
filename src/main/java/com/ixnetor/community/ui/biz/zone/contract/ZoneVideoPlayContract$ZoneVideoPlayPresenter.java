package com.ixnetor.community.ui.biz.zone.contract;

/**
 * 预览媒体MVP
 */
public abstract class ZoneVideoPlayContract$ZoneVideoPlayPresenter {

}
