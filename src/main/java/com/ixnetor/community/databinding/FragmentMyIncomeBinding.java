/*
 * Abstract binding for the income page layout that exposes ten views as public final fields: three
 * plain TextViews, a YZTitleBar and six YzTextViews. The constructor only stores what the Impl
 * passes in, and there are no bindable variables, so text and click handling for these views are
 * set from outside through the fields.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * View fields of the income page; the page reads them through ButterKnife.
 */
public abstract class FragmentMyIncomeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView availableIncomeCount;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView exchangeZhaiTicket;
    @NonNull
    public final com.ixnetor.community.ui.widget.YZTitleBar myZoneTitlebar;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView tvRecode;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView tvStockDetail;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView tvWechat;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView withdrawToWeichat;
    @NonNull
    public final android.widget.TextView ytvAvaliableBoundsCount;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView yztvExchangeDiamond;
    @NonNull
    public final android.widget.TextView zhaiTicketsCount;

    /**
     * The arguments are in alphabetical order of field name, and the Impl must pass its slots in
     * this same order. Adjacent YzTextView parameters would accept swapped views without any type
     * error.
     */
    protected FragmentMyIncomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView availableIncomeCount
        , com.ixnetor.community.ui.widget.YzTextView exchangeZhaiTicket
        , com.ixnetor.community.ui.widget.YZTitleBar myZoneTitlebar
        , com.ixnetor.community.ui.widget.YzTextView tvRecode
        , com.ixnetor.community.ui.widget.YzTextView tvStockDetail
        , com.ixnetor.community.ui.widget.YzTextView tvWechat
        , com.ixnetor.community.ui.widget.YzTextView withdrawToWeichat
        , android.widget.TextView ytvAvaliableBoundsCount
        , com.ixnetor.community.ui.widget.YzTextView yztvExchangeDiamond
        , android.widget.TextView zhaiTicketsCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.availableIncomeCount = availableIncomeCount;
        this.exchangeZhaiTicket = exchangeZhaiTicket;
        this.myZoneTitlebar = myZoneTitlebar;
        this.tvRecode = tvRecode;
        this.tvStockDetail = tvStockDetail;
        this.tvWechat = tvWechat;
        this.withdrawToWeichat = withdrawToWeichat;
        this.ytvAvaliableBoundsCount = ytvAvaliableBoundsCount;
        this.yztvExchangeDiamond = yztvExchangeDiamond;
        // Each field is final and assigned only here, so a binding always refers to the views it
        // was built with.
        this.zhaiTicketsCount = zhaiTicketsCount;
    }
}
