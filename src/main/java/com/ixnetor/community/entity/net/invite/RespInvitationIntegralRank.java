/*
 * One page of the invite points ranking, with the caller's own rank beside it; BaseNextPageEntity
 * reads the rows through getPageData.
 */
package com.ixnetor.community.entity.net.invite;

import com.ixnetor.community.entity.base.BaseNextPageEntity;

import java.util.List;

/**
 * 邀请积分榜，一页，带我的排名、积分和邀请等级
 */
public class RespInvitationIntegralRank extends BaseNextPageEntity<RespInvitationIntegralRank.RankListBean> {

    public int myrank;
    public int myscore;
    public int myinvlevel;
    public List<RankListBean> ranklist;

    @Override
    public List<RankListBean> getPageData() {
        return ranklist;
    }

    public static class RankListBean {
        public int rankId;
        public int uid;
        public String nickname;
        public String face;
        public int level;
        public int invlevel;
        /**
         * score is text while myscore is an int, so compare the two only after parsing.
         */
        public String score;
    }
}
