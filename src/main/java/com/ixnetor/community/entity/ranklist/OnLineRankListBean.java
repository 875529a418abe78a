/*
 * Holds one page of an online ranking: a data key, the rows, the current user's rank, the page
 * number and a hide status. All of these are public.
 */
package com.ixnetor.community.entity.ranklist;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

public class OnLineRankListBean extends BaseBean {
    public String datakey;
    public List<RankListEntity> ranklist;
    public int myrank;
    public int page;
    public int hidestatus;

    public int getHidestatus() {
        return hidestatus;
    }

    public void setHidestatus(int hidestatus) {
        this.hidestatus = hidestatus;
    }
}
