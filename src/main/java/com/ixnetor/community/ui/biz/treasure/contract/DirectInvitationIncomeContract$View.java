/*
 * View callbacks for the direct-invitation rank screen. First-level data arrives as an inner
 * DataEntity, while second-level data arrives as the whole response. Separate hooks cover the
 * empty state, clearing, request completion and the end of paging.
 */
package com.ixnetor.community.ui.biz.treasure.contract;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.invite.RespDirectInviteRankOneLevelBean;
import com.ixnetor.community.entity.net.invite.RespDirectInviteRankSecondLevelBean;

public interface DirectInvitationIncomeContract$View extends BaseView {
    void setOneLevelRankListData(RespDirectInviteRankOneLevelBean.DataEntity data);

    void setSecondLevelRankListData(RespDirectInviteRankSecondLevelBean data);

    /**
     * isRefresh tells the view whether the empty result came from a refresh.
     */
    void showEmptyData(boolean isRefresh);

    void clearData();

    void requestComplete();

    void noMoreData();
}
