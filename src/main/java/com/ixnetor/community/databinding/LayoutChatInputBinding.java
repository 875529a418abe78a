/*
 * Declares the binding type for a chat input layout whose view model is a KeFuFragment, exposing
 * the send button, emoji-capable edit text, camera and face icons and the send-message container
 * as public final fields.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment;

public abstract class LayoutChatInputBinding extends android.databinding.ViewDataBinding {

    @Bindable
    protected KeFuFragment mViewModel;
    @NonNull
    public final android.widget.Button btnSend;
    @NonNull
    public final io.github.rockerhieu.emojicon.EmojiconEditText etInput;
    @NonNull
    public final android.widget.ImageView ivCamera;
    @NonNull
    public final android.widget.ImageView ivFaceNormal;
    @NonNull
    public final android.widget.RelativeLayout sendMsgLayout;
    protected LayoutChatInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnSend
        , io.github.rockerhieu.emojicon.EmojiconEditText etInput
        , android.widget.ImageView ivCamera
        , android.widget.ImageView ivFaceNormal
        , android.view.View line
        , android.widget.LinearLayout llFace
        , android.widget.RelativeLayout sendMsgLayout
        , android.widget.ScrollView svInputMsg
    ) {
        // Fields are assigned only after the ViewDataBinding constructor returns, so they are
        // unset while it runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSend = btnSend;
        this.etInput = etInput;
        this.ivCamera = ivCamera;
        this.ivFaceNormal = ivFaceNormal;
        this.sendMsgLayout = sendMsgLayout;
    }
    public abstract void setViewModel(@Nullable KeFuFragment ViewModel);
}
