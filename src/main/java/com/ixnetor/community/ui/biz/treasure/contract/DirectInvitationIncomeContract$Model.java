/*
 * Model side of the direct-invitation rank screen, with paged requests for first-level and
 * second-level rank lists. Each request takes a page, a limit and an isOnlyZh filter flag, and
 * returns an ObservableWrapper of its own response type.
 */
package com.ixnetor.community.ui.biz.treasure.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.invite.RespDirectInviteRankOneLevelBean;
import com.ixnetor.community.entity.net.invite.RespDirectInviteRankSecondLevelBean;

public interface DirectInvitationIncomeContract$Model extends BaseModel {
    /**
     * 一级邀请榜
     */
    ObservableWrapper<RespDirectInviteRankOneLevelBean> requestOneLevelRankList(int page, int limit, boolean isOnlyZh);
    /**
     * 二级邀请榜
     */
    ObservableWrapper<RespDirectInviteRankSecondLevelBean> requestSecondLevelRankList(int page, int limit, boolean isOnlyZh);
}
