/*
 * Gives callers typed, final access to the diamond screen's two YzTextView counts and its
 * YZTitleBar. These are filled once through the constructor by FragmentMyDiamondBindingImpl.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * 我的钻石。
 */
public abstract class FragmentMyDiamondBinding extends android.databinding.ViewDataBinding {

    /**
     * Comes from bindings[2], the view with id tv_my_diamond_count.
     */
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView tvMyDiamondCount;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView tvMyDiamondZhaibi;
    @NonNull
    public final com.ixnetor.community.ui.widget.YZTitleBar yzTitleBar;
    /**
     * Views arrive in parameter-name order from the Impl subclass: tvMyDiamondCount comes from
     * bindings[2] and yzTitleBar from bindings[1]. The local field count passes straight to
     * ViewDataBinding.
     */
    protected FragmentMyDiamondBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixnetor.community.ui.widget.CommonListItem CommonListItemBuyDiamond
        , com.ixnetor.community.ui.widget.CommonListItem CommonListItemBuyInvite
        , com.ixnetor.community.ui.widget.CommonListItem CommonListItemEarnZhaibi
        , com.ixnetor.community.ui.widget.CommonListItem commonListItemExchangeDiamond
        , com.ixnetor.community.ui.widget.YzTextView tvMyDiamondCount
        , com.ixnetor.community.ui.widget.YzTextView tvMyDiamondRechargeZhaibi
        , com.ixnetor.community.ui.widget.YzTextView tvMyDiamondZhaibi
        , com.ixnetor.community.ui.widget.YZTitleBar yzTitleBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMyDiamondCount = tvMyDiamondCount;
        this.tvMyDiamondZhaibi = tvMyDiamondZhaibi;
        this.yzTitleBar = yzTitleBar;
    }

}
