/*
 * View for the invitation-points rank, which shows or hides the caller's own rank row. It also
 * exposes its RecyclerView and TwinklingRefreshLayout so the presenter can drive the list and
 * refresh control directly.
 */
package com.ixnetor.community.ui.biz.treasure.contract;

import android.support.v7.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ixnetor.common.base.BaseView;

public interface InvitationIntegralRankListContract$View extends BaseView {
    void showMyRankView(int myRankNumber, int score, int integral);

    void hideMyRankView();

    RecyclerView getListRecyclerView();

    TwinklingRefreshLayout getTwinklingRefreshLayout();
}
