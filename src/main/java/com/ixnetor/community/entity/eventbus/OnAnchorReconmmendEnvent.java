package com.ixnetor.community.entity.eventbus;

/**
 * The IM push that recommends anchors to follow; dataJson is the push body.
 */
public class OnAnchorReconmmendEnvent {

    public String dataJson;

    public OnAnchorReconmmendEnvent(String dataJson) {
        this.dataJson = dataJson;
    }
}
