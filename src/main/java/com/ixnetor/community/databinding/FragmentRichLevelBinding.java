/*
 * Holds the rich level page's eight views as public final fields: a RelativeLayout, two
 * YzImageViews, an ImageView, a RichLevelCrownView, a RecyclerView and two YzTextViews. The
 * implementation fills them from one tree walk. Each field is set exactly once in the constructor,
 * so references taken by a caller stay valid for the life of the binding.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * View fields of the rich level page.
 */
public abstract class FragmentRichLevelBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout clMyLevelProgress;
    /**
     * imgMyLevelNext and imgMyLevelNow share the type YzImageView and arrive as slots 2 and 3.
     * Only argument order tells them apart.
     */
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView imgMyLevelNext;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView imgMyLevelNow;
    @NonNull
    public final android.widget.ImageView imgQuestionMark;
    @NonNull
    public final com.ixnetor.community.ui.widget.RichLevelCrownView myLevelRichbgIconView;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerRichLevelPrivileges;
    /**
     * tvMyLevelNext and tvMyLevelNow are both YzTextView, fed from slots 7 and 8. Swapping
     * arguments would not fail a cast, it would just exchange the views.
     */
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView tvMyLevelNext;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView tvMyLevelNow;

    /**
     * Parameters come in the same order as the slots 1 to 8 in the implementation's id map.
     */
    protected FragmentRichLevelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout clMyLevelProgress
        , com.ixnetor.common.ui.widget.YzImageView imgMyLevelNext
        , com.ixnetor.common.ui.widget.YzImageView imgMyLevelNow
        , android.widget.ImageView imgQuestionMark
        , com.ixnetor.community.ui.widget.RichLevelCrownView myLevelRichbgIconView
        , android.support.v7.widget.RecyclerView recyclerRichLevelPrivileges
        , com.ixnetor.community.ui.widget.YzTextView tvMyLevelNext
        , com.ixnetor.community.ui.widget.YzTextView tvMyLevelNow
        ) {
        // Zero local fields is what the implementation passes, so no observable is registered.
        super(_bindingComponent, _root, _localFieldCount);
        this.clMyLevelProgress = clMyLevelProgress;
        this.imgMyLevelNext = imgMyLevelNext;
        this.imgMyLevelNow = imgMyLevelNow;
        this.imgQuestionMark = imgQuestionMark;
        this.myLevelRichbgIconView = myLevelRichbgIconView;
        this.recyclerRichLevelPrivileges = recyclerRichLevelPrivileges;
        this.tvMyLevelNext = tvMyLevelNext;
        this.tvMyLevelNow = tvMyLevelNow;
    }
}
