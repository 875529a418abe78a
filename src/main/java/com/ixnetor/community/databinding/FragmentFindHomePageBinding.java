/*
 * Holds the refresh layout and the YzWebView of the find page as final fields that the subclass in
 * this package sets once, so code holding the binding reaches both views without a lookup.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * View fields of the find page: the refresh layout and its web view.
 */
public abstract class FragmentFindHomePageBinding extends ViewDataBinding {
    @NonNull
    public final com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout findPageReFreshLayout;
    @NonNull
    public final com.ixnetor.community.ui.biz.webview.widget.YzWebView webViewHomePageFind;

    /**
     * The subclass passes the views already cast and 0 for _localFieldCount.
     */
    protected FragmentFindHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout findPageReFreshLayout
        , com.ixnetor.community.ui.biz.webview.widget.YzWebView webViewHomePageFind
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.findPageReFreshLayout = findPageReFreshLayout;
        this.webViewHomePageFind = webViewHomePageFind;
    }
}
