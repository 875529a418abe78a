/*
 * Holds the advertisement view of the splash layout and the bindable presenter; subclasses supply
 * the view and implement setPresenter.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding of the splash screen: the advertisement picture; presenter is the splash presenter.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView yivAdvertise;
    @Bindable
    protected com.ixnetor.community.ui.biz.splash.presenter.SplashPresenter mPresenter;

    protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixnetor.common.ui.widget.YzImageView yivAdvertise
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.yivAdvertise = yivAdvertise;
    }

    public abstract void setPresenter(@Nullable com.ixnetor.community.ui.biz.splash.presenter.SplashPresenter presenter);
}
