package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding of the photo preview screen: the pager of photos, the title bar and the send bar.
 * viewModel receives the page changes, the title bar clicks and the send click.
 */
public abstract class ActivityPhotoPreviewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout bottomView;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView tvSending;
    @NonNull
    public final com.ixnetor.community.ui.widget.ViewPagerFixedView viewPager;
    @NonNull
    public final com.ixnetor.community.ui.widget.YZTitleBar yzTitleBar;
    @Bindable
    protected com.ixnetor.community.ui.biz.photo.activity.PreviewPhotoActivity mViewModel;

    protected ActivityPhotoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout bottomView
        , com.ixnetor.community.ui.widget.YzTextView tvSending
        , com.ixnetor.community.ui.widget.ViewPagerFixedView viewPager
        , com.ixnetor.community.ui.widget.YZTitleBar yzTitleBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomView = bottomView;
        this.tvSending = tvSending;
        this.viewPager = viewPager;
        this.yzTitleBar = yzTitleBar;
    }

    public abstract void setViewModel(@Nullable com.ixnetor.community.ui.biz.photo.activity.PreviewPhotoActivity viewModel);
}
