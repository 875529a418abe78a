/*
 * Holds the views and the view-model slot of a second chat input layout, which is bound to a
 * SingleChatFragment. Seven views are exposed as public non-null fields, and mViewModel is
 * @Bindable so a concrete subclass can raise change notices for it.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class LayoutChatInputNewBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.Button btnMore;
    @NonNull
    public final android.widget.Button btnSend;
    @NonNull
    public final android.widget.Button btnSetModeKeyboard;
    @NonNull
    public final android.widget.Button btnSetModeVoice;
    @NonNull
    public final io.github.rockerhieu.emojicon.EmojiconEditText etInput;
    @NonNull
    public final android.widget.ImageView ivFaceNormal;
    @NonNull
    public final android.widget.RelativeLayout sendMsgLayout;
    // variables
    @Bindable
    protected com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment mViewModel;

    /**
     * The view arguments follow the order used when the layout's views are mapped;
     * _localFieldCount sets how many observed fields the subclass tracks.
     */
    protected LayoutChatInputNewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnMore
            , android.widget.Button btnSend
            , android.widget.Button btnSetModeKeyboard
            , android.widget.Button btnSetModeVoice
            , io.github.rockerhieu.emojicon.EmojiconEditText etInput
            , android.widget.ImageView ivFaceNormal
            , android.view.View lineView
            , android.widget.LinearLayout rlInput
            , android.widget.RelativeLayout sendMsgLayout
            , android.widget.ScrollView svInput
    ) {
        // The base class must be set up first, and only then are the views stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMore = btnMore;
        this.btnSend = btnSend;
        this.btnSetModeKeyboard = btnSetModeKeyboard;
        this.btnSetModeVoice = btnSetModeVoice;
        this.etInput = etInput;
        this.ivFaceNormal = ivFaceNormal;
        this.sendMsgLayout = sendMsgLayout;
    }

    /**
     * The subclass decides how a new SingleChatFragment is stored and when the views are
     * refreshed.
     */
    public abstract void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment ViewModel);

}
