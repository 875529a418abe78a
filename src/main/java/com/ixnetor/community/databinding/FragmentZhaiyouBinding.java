/*
 * Holds typed references to the views of a layout: a title bar, two image views, a pull-to-refresh
 * container and a RecyclerView. A subclass finds these views in the inflated tree and passes them
 * to the protected constructor. The fields then stay fixed for the binding's life, so callers use
 * them instead of looking views up by id.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.ui.widget.YZTitleBar;

public abstract class FragmentZhaiyouBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView lvFriends;
    @NonNull
    public final RelativeLayout rlContinar;
    @NonNull
    public final YZTitleBar titleBar;
    @NonNull
    public final TwinklingRefreshLayout tkRefresh;
    @NonNull
    public final YzImageView zhaiyouAddFriend;
    @NonNull
    public final YzImageView zhaiyouApplyMsg;

    /**
     * The views arrive already cast by the subclass. _localFieldCount goes to ViewDataBinding,
     * which sizes its table of observed fields from it.
     */
    protected FragmentZhaiyouBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llTab, RecyclerView lvFriends, RelativeLayout rlContinar, YZTitleBar titleBar, TwinklingRefreshLayout tkRefresh, YzImageView zhaiyouAddFriend, YzImageView zhaiyouApplyMsg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lvFriends = lvFriends;
        this.rlContinar = rlContinar;
        this.titleBar = titleBar;
        this.tkRefresh = tkRefresh;
        this.zhaiyouAddFriend = zhaiyouAddFriend;
        this.zhaiyouApplyMsg = zhaiyouApplyMsg;
    }
}
