package com.ixnetor.community.ui.biz.zone.contract;

public interface OnLineLevelRankContract {
    interface Model extends OnLineLevelRankContract$Model {
    }

    abstract class OnLineLevelRankPresenter extends OnLineLevelRankContract$OnLineLevelRankPresenter {
    }

    interface View extends OnLineLevelRankContract$View {
    }
}
