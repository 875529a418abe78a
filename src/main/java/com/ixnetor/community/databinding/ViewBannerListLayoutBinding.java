/*
 * Base binding for the banner row: the auto-scrolling pager and the dot layout, held as final
 * public fields for callers to drive directly.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * View fields of the banner row: the auto-scrolling pager and its dots.
 */
public abstract class ViewBannerListLayoutBinding extends ViewDataBinding {
    @NonNull
    public final me.angeldevil.autoscrollviewpager.AutoScrollViewPager adverViewpager;
    @NonNull
    public final com.ixnetor.community.ui.widget.HomePageBannerDotLayoutView selectDotLayout;

    /**
     * Receives the pager from slot 1 and the dot layout from slot 2; the local field count passes
     * through to ViewDataBinding.
     */
    protected ViewBannerListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , me.angeldevil.autoscrollviewpager.AutoScrollViewPager adverViewpager
        , com.ixnetor.community.ui.widget.HomePageBannerDotLayoutView selectDotLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adverViewpager = adverViewpager;
        this.selectDotLayout = selectDotLayout;
    }
}
