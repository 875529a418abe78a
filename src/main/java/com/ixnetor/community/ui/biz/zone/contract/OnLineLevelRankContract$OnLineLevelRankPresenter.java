package com.ixnetor.community.ui.biz.zone.contract;

import com.ixnetor.common.base.BasePresenter;

/**
 * Binds the level-rank model and view types; loads my rank or the whole rank list, page by page.
 */
public abstract class OnLineLevelRankContract$OnLineLevelRankPresenter extends BasePresenter<OnLineLevelRankContract$Model, OnLineLevelRankContract$View> {
    public abstract void getData();

    public abstract void refresh();

    public abstract void getMyRank();

    public abstract void getOnLineLevelAndRankList();
}
