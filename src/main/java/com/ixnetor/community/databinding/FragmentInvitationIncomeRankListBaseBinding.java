/*
 * Abstract binding for an invitation income ranking layout that exposes four id-bearing views: the
 * invite button, the head view, the RecyclerView and a TwinklingRefreshLayout. The Impl hands them
 * in from slots 1 to 4 of its binding array. Nothing here binds data, so callers set up the list,
 * the refresh behaviour and the head content through these fields.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * View fields of an invitation income ranking: head view, refresh layout, list and the invite button.
 */
public abstract class FragmentInvitationIncomeRankListBaseBinding extends ViewDataBinding {
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView btnInviteFriendEarnMoney;
    @NonNull
    public final com.ixnetor.community.ui.widget.InvitationIncomeHeadView headView;
    @NonNull
    public final android.support.v7.widget.RecyclerView rcvList;
    @NonNull
    public final com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout twinklingRefreshLayout;

    /**
     * Arguments follow the field order, which matches slots 1 through 4.
     */
    protected FragmentInvitationIncomeRankListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixnetor.community.ui.widget.YzTextView btnInviteFriendEarnMoney
        , com.ixnetor.community.ui.widget.InvitationIncomeHeadView headView
        , android.support.v7.widget.RecyclerView rcvList
        , com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout twinklingRefreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnInviteFriendEarnMoney = btnInviteFriendEarnMoney;
        this.headView = headView;
        this.rcvList = rcvList;
        this.twinklingRefreshLayout = twinklingRefreshLayout;
    }
}
