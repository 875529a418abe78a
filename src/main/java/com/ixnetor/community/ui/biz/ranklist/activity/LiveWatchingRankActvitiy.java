/*
 * Subclass of OnLineAndLiveWatchBaseActvity that returns the inherited presenter and gives 0 as
 * its layout id.
 */
package com.ixnetor.community.ui.biz.ranklist.activity;

import com.ixnetor.common.base.BasePresenter;

public class LiveWatchingRankActvitiy extends OnLineAndLiveWatchBaseActvity {
    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
