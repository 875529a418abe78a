package com.ixnetor.community.entity.eventbus;

import com.ixnetor.community.entity.base.BaseResourceBean;

/**
 * Posted when a gift resource has finished downloading.
 */
public class GiftResourceDownloadEvent {

    public BaseResourceBean giftBean;

    public GiftResourceDownloadEvent(BaseResourceBean giftBean) {
        this.giftBean = giftBean;
    }
}
