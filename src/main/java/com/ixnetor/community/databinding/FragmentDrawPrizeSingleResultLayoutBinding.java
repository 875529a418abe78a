/*
 * Abstract binding for the single-result layout. It holds public final references to four image
 * views, the root layout and two tip texts, and the implementing subclass supplies each one from
 * its mapped slot array.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.view.View;

public abstract class FragmentDrawPrizeSingleResultLayoutBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView imgResultTitleBg;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView imgSingleCover;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView imgSingleResultAgain;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView imgSingleResultOk;
    @NonNull
    public final android.widget.RelativeLayout rlRootSingleResult;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView tvResultDiamondValueTips;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView tvResultGiftTimeTips;

    /**
     * Takes eight views in alphabetical name order. The subclass's casts must match that order
     * exactly, because the four image views share one type and a swap would compile but bind the
     * wrong view. The same holds for the text views.
     */
    protected FragmentDrawPrizeSingleResultLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixnetor.common.ui.widget.YzImageView imgResultTitleBg
        , com.ixnetor.common.ui.widget.YzImageView imgSingleCover
        , com.ixnetor.common.ui.widget.YzImageView imgSingleResultAgain
        , com.ixnetor.common.ui.widget.YzImageView imgSingleResultOk
        , android.widget.RelativeLayout rlRootSingleResult
        , com.ixnetor.community.ui.widget.YzTextView tvResultDiamondValueTips
        , com.ixnetor.community.ui.widget.YzTextView tvResultGiftTimeTips
        , com.ixnetor.community.ui.widget.YzTextView tvResultTips
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgResultTitleBg = imgResultTitleBg;
        this.imgSingleCover = imgSingleCover;
        this.imgSingleResultAgain = imgSingleResultAgain;
        this.imgSingleResultOk = imgSingleResultOk;
        this.rlRootSingleResult = rlRootSingleResult;
        this.tvResultDiamondValueTips = tvResultDiamondValueTips;
        this.tvResultGiftTimeTips = tvResultGiftTimeTips;
    }

}
