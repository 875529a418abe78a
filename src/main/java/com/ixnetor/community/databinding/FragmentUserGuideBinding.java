/*
 * Holds typed references to the guide-and-login screen's views, plus the presenter variable whose
 * click listener the subclass attaches to the buttons. The subclass resolves every view and passes
 * them all to the constructor, which keeps twelve of them as public final fields. Callers reach
 * the buttons, logo, surface and license texts through those fields. setPresenter is left abstract
 * so the subclass can store the value, mark its dirty state and schedule a rebind.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.ui.biz.login.presenter.UserGuidePresenter;
import com.ixnetor.community.ui.widget.YzTextView;

/**
 * 引导以及登录页面布局databinding
 */
public abstract class FragmentUserGuideBinding extends ViewDataBinding {
    @NonNull
    public final YzTextView btnLogin;
    @NonNull
    public final YzImageView btnPeopleLogin;
    @NonNull
    public final YzImageView btnPhoneLogin;
    @NonNull
    public final YzImageView btnQqLogin;
    @NonNull
    public final YzTextView btnRegister;
    @NonNull
    public final YzImageView btnSinaweiboLogin;
    @NonNull
    public final YzImageView btnWechatLogin;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final SurfaceView surfaceView;
    @NonNull
    public final YzTextView tvLicense;
    @NonNull
    public final YzTextView tvLicense2;
    @NonNull
    public final YzTextView tvProtocolTips;
    /**
     * Written only through setPresenter; the subclass reads it each time bindings run to fetch the
     * click listener it shares across the views.
     */
    @Bindable
    protected UserGuidePresenter mPresenter;

    /**
     * Argument order must match the order in which the subclass casts views out of its bindings
     * array; swapping two arguments of the same type would bind a field to the wrong view without
     * any error.
     */
    protected FragmentUserGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
            YzTextView btnLogin, YzImageView btnPeopleLogin, YzImageView btnPhoneLogin,
            YzImageView btnQqLogin, YzTextView btnRegister, YzImageView btnSinaweiboLogin,
            YzImageView btnWechatLogin, ImageView ivLogo, RelativeLayout rlThirdPartyLogin,
            SurfaceView surfaceView, RelativeLayout thirdPartyTips, YzTextView tvLicense,
            YzTextView tvLicense2, YzTextView tvProtocolTips, YzTextView tvProtocolTips2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.btnPeopleLogin = btnPeopleLogin;
        this.btnPhoneLogin = btnPhoneLogin;
        this.btnQqLogin = btnQqLogin;
        this.btnRegister = btnRegister;
        this.btnSinaweiboLogin = btnSinaweiboLogin;
        this.btnWechatLogin = btnWechatLogin;
        this.ivLogo = ivLogo;
        this.surfaceView = surfaceView;
        this.tvLicense = tvLicense;
        this.tvLicense2 = tvLicense2;
        this.tvProtocolTips = tvProtocolTips;
    }

    /**
     * Null is accepted: a null presenter makes the next rebind set a null click listener on every
     * wired view.
     */
    public abstract void setPresenter(@Nullable UserGuidePresenter presenter);
}
