/*
 * Model contract for the guard list: fetch one page of a user's guard data, or send a hide status
 * for given member IDs.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.rx.ObservableWrapper;

public interface GuardContract$Model extends BaseModel {
    ObservableWrapper getGuardDataList(int page, String userId);

    /**
     * 隐藏守护榜
     */
    ObservableWrapper getHideMysteryMen(int hideStatus, String hideRankMemberId);
}
