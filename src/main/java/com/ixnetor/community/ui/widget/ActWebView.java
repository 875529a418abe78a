package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ixnetor.community.ui.biz.webview.widget.YzWebView;

/**
 * The activity web view laid over the live room. The page shows it or hides it through the
 * WebViewRPC show/hide call; its own background stays transparent.
 */
public class ActWebView extends YzWebView {

    public ActWebView(Context context) {
        super(context);
        setBackgroundColor(0);
    }

    public ActWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0);
    }
}
