package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

/**
 * Reply to a friend request with its gift: the diamonds left.
 */
public class RespAddFriendVerifyInfoBean extends BaseBean {

    private DiamondEntity diamond;

    public DiamondEntity getDiamond() {
        return diamond;
    }

    public static class DiamondEntity {
        private String diamond;

        public String getDiamond() {
            return diamond;
        }
    }
}
