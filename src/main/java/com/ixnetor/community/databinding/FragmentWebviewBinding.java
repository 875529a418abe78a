/*
 * Holds references to the views of a web page layout as final fields: a frame, a progress bar, two
 * RelativeLayouts (one of them the root), the web view, a title bar and two image views. Each
 * field is set once by the protected constructor, which a generated subclass calls with views cast
 * from its bindings array.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * View fields of the web page screen: title bar with share and more buttons, progress bar and the web view's frame.
 */
public abstract class FragmentWebviewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout flContent;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.RelativeLayout rlTitle;
    @NonNull
    public final android.widget.RelativeLayout rootView;
    @NonNull
    public final com.ixnetor.community.ui.biz.webview.widget.YzWebView webView;
    @NonNull
    public final com.ixnetor.community.ui.widget.YZTitleBar yzTitleBar;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView yzivMore;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView yzivWebpageShare;

    /**
     * Parameter order must match the order in which the subclass passes its cast views. Same-typed
     * pairs such as rlTitle and rootView, or yzivMore and yzivWebpageShare, would silently swap if
     * that order changed. _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected FragmentWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flContent
        , android.widget.ProgressBar progressBar
        , android.widget.RelativeLayout rlTitle
        , android.widget.RelativeLayout rootView
        , com.ixnetor.community.ui.biz.webview.widget.YzWebView webView
        , com.ixnetor.community.ui.widget.YZTitleBar yzTitleBar
        , com.ixnetor.common.ui.widget.YzImageView yzivMore
        , com.ixnetor.common.ui.widget.YzImageView yzivWebpageShare
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContent = flContent;
        this.progressBar = progressBar;
        this.rlTitle = rlTitle;
        this.rootView = rootView;
        this.webView = webView;
        this.yzTitleBar = yzTitleBar;
        this.yzivMore = yzivMore;
        this.yzivWebpageShare = yzivWebpageShare;
    }
}
