/*
 * Holds final references to seven views of the invitation QR code layout: a FrameLayout, a title
 * bar, three YzImageView instances and two YzTextView instances. Each is set once in the
 * constructor after the local field count goes to ViewDataBinding.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * View fields of the invitation QR code page: the part that is saved as a picture and its contents.
 */
public abstract class FragmentMyInvitationQrCodeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout screenShootingView;
    @NonNull
    public final com.ixnetor.community.ui.widget.YZTitleBar yzTitleBar;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView yzimFace;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView yzimQrcode;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView yzivQrAvatar;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView yztvGender;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView yztvNickname;

    /**
     * FragmentMyInvitationQrCodeBindingImpl passes these in slot order 1 to 7. Swapping two
     * arguments of the same type, such as the three image views, would still compile but wire the
     * wrong view to each field.
     */
    protected FragmentMyInvitationQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout screenShootingView
        , com.ixnetor.community.ui.widget.YZTitleBar yzTitleBar
        , com.ixnetor.common.ui.widget.YzImageView yzimFace
        , com.ixnetor.common.ui.widget.YzImageView yzimQrcode
        , com.ixnetor.common.ui.widget.YzImageView yzivQrAvatar
        , com.ixnetor.community.ui.widget.YzTextView yztvGender
        , com.ixnetor.community.ui.widget.YzTextView yztvNickname
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.screenShootingView = screenShootingView;
        this.yzTitleBar = yzTitleBar;
        this.yzimFace = yzimFace;
        this.yzimQrcode = yzimQrcode;
        this.yzivQrAvatar = yzivQrAvatar;
        this.yztvGender = yztvGender;
        this.yztvNickname = yztvNickname;
    }
}
