/*
 * Exposes a LinearLayout and three YzTextViews of its layout as final fields. Each is set once by
 * the protected constructor from views a generated subclass passes in.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * View fields of the coupon exchange page.
 */
public abstract class FragmentZhaiquanExchangeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout linearExchangeDiamondList;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView yztvBuyDiamondWarm;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView yztvMyOrangeDiamondNum;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView yztvMyZhaiquanNum;

    /**
     * The three YzTextView parameters share one type, so passing them in a different order would
     * still compile and could silently point yztvMyZhaiquanNum at another text view, for example.
     * _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected FragmentZhaiquanExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout linearExchangeDiamondList
        , com.ixnetor.community.ui.widget.YzTextView yztvBuyDiamondWarm
        , com.ixnetor.community.ui.widget.YzTextView yztvMyOrangeDiamondNum
        , com.ixnetor.community.ui.widget.YzTextView yztvMyZhaiquanNum
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearExchangeDiamondList = linearExchangeDiamondList;
        this.yztvBuyDiamondWarm = yztvBuyDiamondWarm;
        this.yztvMyOrangeDiamondNum = yztvMyOrangeDiamondNum;
        this.yztvMyZhaiquanNum = yztvMyZhaiquanNum;
    }
}
