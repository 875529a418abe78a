/*
 * Declares the three text views of an invite-income row (charge income, live income and time) as
 * public final fields. The protected constructor sets them once and passes the binding component,
 * root and local field count on to ViewDataBinding.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class ItemTreasureInviteIncomeLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView chargeIncome;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView liveIncome;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView timeTv;

    /**
     * The order of the view arguments must match the casts in the subclass: charge income, then
     * live income, then time.
     */
    protected ItemTreasureInviteIncomeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixnetor.community.ui.widget.YzTextView chargeIncome
        , com.ixnetor.community.ui.widget.YzTextView liveIncome
        , com.ixnetor.community.ui.widget.YzTextView timeTv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chargeIncome = chargeIncome;
        this.liveIncome = liveIncome;
        this.timeTv = timeTv;
    }
}
