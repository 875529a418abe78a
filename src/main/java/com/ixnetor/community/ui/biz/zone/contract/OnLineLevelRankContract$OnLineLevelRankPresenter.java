package com.ixnetor.community.ui.biz.zone.contract;

import com.ixnetor.common.base.BasePresenter;

/**
 * Binds the level-rank model and view types and adds nothing of its own.
 */
public abstract class OnLineLevelRankContract$OnLineLevelRankPresenter extends BasePresenter<OnLineLevelRankContract$Model, OnLineLevelRankContract$View> {
}
