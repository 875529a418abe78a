package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

public class OnLineLevelRankEntity extends BaseBean {

    public static class RanklistEntity {
    }
}
