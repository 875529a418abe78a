/*
 * Holds the views of the video live verification page as public final fields. They are an apply
 * button, three image views for steps already done, a precondition block with its tip and two "not
 * verified" texts, and the verification view itself. A subclass maps these nine views and passes
 * them to the constructor in a fixed order.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * View fields of the video live verification page.
 */
public abstract class FragmentVideoVerifyLayoutBinding extends ViewDataBinding {
    /**
     * Field names are used as they stand, including imgAlreadVerifyVedio. The subclass's slot
     * order relies on these same names.
     */
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView applyBtn;
    /**
     * The three ImageView fields share a type, so swapping them in the constructor would compile
     * but show the wrong one.
     */
    @NonNull
    public final android.widget.ImageView imgAlreadVerifyPersonal;
    @NonNull
    public final android.widget.ImageView imgAlreadVerifyPhone;
    @NonNull
    public final android.widget.ImageView imgAlreadVerifyVedio;
    @NonNull
    public final android.widget.RelativeLayout rlPrecondition;
    /**
     * The three YzTextView fields after the layout also share a type, so their order in the
     * constructor matters for the same reason.
     */
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView tvNotVerifyPersonal;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView tvNotVerifyPhone;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView tvPreconditionTips;
    @NonNull
    public final com.ixnetor.community.ui.biz.verify.view.ViewVideoVerify videoVerify;

    /**
     * Views come in the same order as the fields. The subclass casts them from slots 1 to 9 in
     * this sequence.
     */
    protected FragmentVideoVerifyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixnetor.community.ui.widget.YzTextView applyBtn
        , android.widget.ImageView imgAlreadVerifyPersonal
        , android.widget.ImageView imgAlreadVerifyPhone
        , android.widget.ImageView imgAlreadVerifyVedio
        , android.widget.RelativeLayout rlPrecondition
        , com.ixnetor.community.ui.widget.YzTextView tvNotVerifyPersonal
        , com.ixnetor.community.ui.widget.YzTextView tvNotVerifyPhone
        , com.ixnetor.community.ui.widget.YzTextView tvPreconditionTips
        , com.ixnetor.community.ui.biz.verify.view.ViewVideoVerify videoVerify
        ) {
        // The parent is built first, then each view is stored in its final field.
        super(_bindingComponent, _root, _localFieldCount);
        this.applyBtn = applyBtn;
        this.imgAlreadVerifyPersonal = imgAlreadVerifyPersonal;
        this.imgAlreadVerifyPhone = imgAlreadVerifyPhone;
        this.imgAlreadVerifyVedio = imgAlreadVerifyVedio;
        this.rlPrecondition = rlPrecondition;
        this.tvNotVerifyPersonal = tvNotVerifyPersonal;
        this.tvNotVerifyPhone = tvNotVerifyPhone;
        this.tvPreconditionTips = tvPreconditionTips;
        this.videoVerify = videoVerify;
    }
}
