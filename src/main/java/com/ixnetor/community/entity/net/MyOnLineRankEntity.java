/*
 * Holds only a ranking list whose rows reuse OnLineLevelRankEntity.RanklistEntity, so a change to
 * that nested class changes these rows too.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;
import java.util.List;

/**
 * 我附近的在线时长排行
 */
public class MyOnLineRankEntity extends BaseBean {
    private List<OnLineLevelRankEntity.RanklistEntity> ranklist;

    public List<OnLineLevelRankEntity.RanklistEntity> getRanklist() {
        return ranklist;
    }

    public void setRanklist(List<OnLineLevelRankEntity.RanklistEntity> ranklist) {
        this.ranklist = ranklist;
    }
}
