/*
 * Abstract binding for a layout with a LinearLayout, a RecyclerView and three text views, all
 * exposed as final public fields, plus a bindable mViewModel of a fragment type. A generated
 * subclass supplies the views through the constructor and implements setViewModel for callers to
 * set that variable.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding of the chat panel that sends pictures: the album, take-photo and send buttons and the
 * recent pictures list; viewModel receives the clicks.
 */
public abstract class FragmentChatSendPicBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout fragmentView;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView tvAlbum;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView tvSend;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView tvTakePhoto;
    @Bindable
    protected com.ixnetor.community.ui.biz.chat.fragment.ChatSendPicFragment mViewModel;

    protected FragmentChatSendPicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout fragmentView
        , android.support.v7.widget.RecyclerView recyclerView
        , com.ixnetor.community.ui.widget.YzTextView tvAlbum
        , com.ixnetor.community.ui.widget.YzTextView tvSend
        , com.ixnetor.community.ui.widget.YzTextView tvTakePhoto
        ) {
        // super must run first; the five views are then stored once and stay fixed.
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentView = fragmentView;
        this.recyclerView = recyclerView;
        this.tvAlbum = tvAlbum;
        this.tvSend = tvSend;
        this.tvTakePhoto = tvTakePhoto;
    }

    public abstract void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.fragment.ChatSendPicFragment viewModel);
}
