/*
 * Model for the invitation-points rank: a single paged request whose rankType integer selects
 * which ranking to fetch.
 */
package com.ixnetor.community.ui.biz.treasure.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.invite.RespInvitationIntegralRank;

public interface InvitationIntegralRankListContract$Model extends BaseModel {
    //请求邀请积分
    ObservableWrapper<RespInvitationIntegralRank> requestInvitationIntegralRank(int page, int limit, int rankType);
}
