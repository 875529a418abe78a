/*
 * Abstract binding for the store layout. It keeps public final references to the background image,
 * the root layout and the clear-time text, each assigned once in the constructor.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.view.View;

public abstract class FragmentDrawPrizeStoreLayoutBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView imgBg;
    @NonNull
    public final android.widget.RelativeLayout rlRootStore;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView tvClearTime;

    /**
     * Parameters follow alphabetical name order, and the subclass's casts must match it position
     * by position.
     */
    protected FragmentDrawPrizeStoreLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixnetor.common.ui.widget.YzImageView imgBg
        , android.widget.LinearLayout lyDeadline
        , android.widget.RelativeLayout rlRootStore
        , android.support.v7.widget.RecyclerView ryStore
        , com.ixnetor.community.ui.widget.YzTextView tvClearTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBg = imgBg;
        this.rlRootStore = rlRootStore;
        this.tvClearTime = tvClearTime;
    }

}
