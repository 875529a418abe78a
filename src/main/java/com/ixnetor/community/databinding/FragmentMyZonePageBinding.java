/*
 * Holds typed references to the zone page views. The implementing subclass fills them once through
 * the protected constructor. The class also declares setViewModel, which takes a
 * MyZonePageFragment and which the subclass reaches through variable id 26.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Abstract so that only the subclass, which maps each view to a binding slot, can construct it.
 */
public abstract class FragmentMyZonePageBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout flBg;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView imageView;
    @NonNull
    public final android.widget.LinearLayout llPublish;
    @NonNull
    public final android.widget.RelativeLayout rlRoot;
    @NonNull
    public final android.widget.LinearLayout statusBarHeight;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView tvUpload;
    @NonNull
    public final com.ecloud.pulltozoomview.PullToZoomScrollViewEx zoneScrollbar;
    @NonNull
    public final com.ixnetor.community.ui.widget.YZTitleBar zoneTitleBar;

    /**
     * The parameter order must match the order the subclass passes in. Passing rlRoot as the root
     * view's own slot means no separate root field is needed.
     */
    protected FragmentMyZonePageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flBg, com.ixnetor.common.ui.widget.YzImageView imageView, android.widget.LinearLayout llPublish, android.widget.RelativeLayout rlRoot, android.widget.LinearLayout statusBarHeight, com.ixnetor.community.ui.widget.YzTextView tvUpload, com.ecloud.pulltozoomview.PullToZoomScrollViewEx zoneScrollbar, com.ixnetor.community.ui.widget.YZTitleBar zoneTitleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flBg = flBg;
        this.imageView = imageView;
        this.llPublish = llPublish;
        this.rlRoot = rlRoot;
        this.statusBarHeight = statusBarHeight;
        this.tvUpload = tvUpload;
        this.zoneScrollbar = zoneScrollbar;
        this.zoneTitleBar = zoneTitleBar;
    }
    /**
     * Callers can set the fragment through this method without depending on the implementing
     * class.
     */
    public abstract void setViewModel(@Nullable com.ixnetor.community.ui.biz.zone.fragment.MyZonePageFragment viewModel);

}
