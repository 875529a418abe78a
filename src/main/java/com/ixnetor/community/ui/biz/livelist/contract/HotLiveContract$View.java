/*
 * Shared live-list callbacks plus one that reports an AnchorTrailerBean loaded for a room id.
 */
package com.ixnetor.community.ui.biz.livelist.contract;

import com.ixnetor.community.entity.AnchorTrailerBean;

public interface HotLiveContract$View extends LiveCommonContract$CommonView {
    void getSubListSuccess(AnchorTrailerBean anchorTrailerBean, int roomId);
}
