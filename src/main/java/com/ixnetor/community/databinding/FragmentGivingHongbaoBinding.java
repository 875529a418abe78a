/*
 * Declares five views of the red packet layout as final fields, plus a bindable mViewModel that
 * the subclass assigns through setViewModel. The views are fixed at construction. mViewModel can
 * be replaced at any time and is only read when a click arrives, so replacing it does not require
 * a rebind.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding of the red packet screen: the two mode buttons with their underlines and the pager of
 * the two forms; viewModel receives the title bar clicks.
 */
public abstract class FragmentGivingHongbaoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnCommandRedpackets;
    @NonNull
    public final android.widget.TextView btnCommonRedpackets;
    @NonNull
    public final android.view.View commandLine;
    @NonNull
    public final android.view.View commonLine;
    @NonNull
    public final android.support.v4.view.ViewPager viewpager;
    /**
     * Holds a GivingHongBaoFragment. It stays null until setViewModel is called, and while it is
     * null title bar clicks are dropped.
     */
    @Bindable
    protected com.ixnetor.community.ui.biz.hongbao.fragment.GivingHongBaoFragment mViewModel;

    protected FragmentGivingHongbaoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnCommandRedpackets
        , android.widget.TextView btnCommonRedpackets
        , android.view.View commandLine
        , android.view.View commonLine
        , android.support.v4.view.ViewPager viewpager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCommandRedpackets = btnCommandRedpackets;
        this.btnCommonRedpackets = btnCommonRedpackets;
        this.commandLine = commandLine;
        this.commonLine = commonLine;
        this.viewpager = viewpager;
    }

    /**
     * The subclass accepts null and only stores the reference; it does not request a rebind.
     */
    public abstract void setViewModel(@Nullable com.ixnetor.community.ui.biz.hongbao.fragment.GivingHongBaoFragment viewModel);
}
