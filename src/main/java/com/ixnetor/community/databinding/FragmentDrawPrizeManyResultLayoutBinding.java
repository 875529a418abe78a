/*
 * Abstract binding for the many-result layout. It holds one public final reference per named view,
 * each set once in the constructor, and the implementing subclass supplies every view from its
 * mapped slot array.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.view.View;

public abstract class FragmentDrawPrizeManyResultLayoutBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView drawResultRecycleView;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView imgManyResultAgain;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView imgManyResultOk;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView imgResultTitleBg;
    @NonNull
    public final android.widget.RelativeLayout rlRootManyResult;

    /**
     * Views arrive in alphabetical name order, not in slot order. The subclass's casts must follow
     * this order, since swapping the three image views would still compile but bind the wrong
     * view.
     */
    protected FragmentDrawPrizeManyResultLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.RecyclerView drawResultRecycleView
        , com.ixnetor.common.ui.widget.YzImageView imgManyResultAgain
        , com.ixnetor.common.ui.widget.YzImageView imgManyResultOk
        , com.ixnetor.common.ui.widget.YzImageView imgResultTitleBg
        , android.widget.RelativeLayout rlRootManyResult
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawResultRecycleView = drawResultRecycleView;
        this.imgManyResultAgain = imgManyResultAgain;
        this.imgManyResultOk = imgManyResultOk;
        this.imgResultTitleBg = imgResultTitleBg;
        this.rlRootManyResult = rlRootManyResult;
    }

}
