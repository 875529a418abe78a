/*
 * One page of invited users; BaseNextPageEntity gets the rows through getPageData, which returns
 * the data list as held, so it may be null.
 */
package com.ixnetor.community.entity.net.invite;

import com.ixnetor.community.entity.base.BaseNextPageEntity;

import java.util.List;

/**
 * 我邀请的人，一页
 */
public class RespUserInviteBean extends BaseNextPageEntity<InviteDetialBean> {

    private List<InviteDetialBean> data;

    @Override
    public List<InviteDetialBean> getPageData() {
        return data;
    }
}
