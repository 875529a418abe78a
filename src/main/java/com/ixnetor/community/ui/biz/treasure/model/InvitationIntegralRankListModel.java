/*
 * Model for the invitation points rank list. It passes the page number, page size and invite type
 * unchanged to HttpUtils and returns the resulting observable for the caller to subscribe to.
 */
package com.ixnetor.community.ui.biz.treasure.model;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.invite.RespInvitationIntegralRank;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.treasure.contract.InvitationIntegralRankListContract$Model;

/**
 * @desc 邀请积分
 */
public class InvitationIntegralRankListModel implements InvitationIntegralRankListContract$Model {

    public InvitationIntegralRankListModel() {
    }

    @Override
    public ObservableWrapper<RespInvitationIntegralRank> requestInvitationIntegralRank(int currentPage, int pageSize, int inviteType) {
        return HttpUtils.getYaInvitationIntegralRank(currentPage, pageSize, inviteType);
    }
}
