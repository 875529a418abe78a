/*
 * Model for the friend-application list: it fetches one page of applications from the server by
 * page number through HttpUtils.
 */
package com.ixnetor.community.ui.biz.friend.model;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.RespFriendApplyList;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.friend.contract.ZhaiyouApplyContract$Model;

public class ZhaiyouApplyModel implements ZhaiyouApplyContract$Model {
    @Override
    public ObservableWrapper<RespFriendApplyList> getApplies(int pageNo) {
        return HttpUtils.getFriendApplyList(pageNo);
    }
}
