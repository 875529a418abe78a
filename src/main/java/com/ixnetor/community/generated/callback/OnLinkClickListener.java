/*
 * Implements LinkTextView's link-click callback by forwarding to one shared Listener. The call is
 * tagged with the fixed source id, so a single handler can tell which bound text view had a link
 * tapped.
 */
package com.ixnetor.community.generated.callback;

public final class OnLinkClickListener implements com.ixnetor.community.ui.widget.LinkTextView.OnLinkClickListener {
    // listener field
    final com.ixnetor.community.generated.callback.OnLinkClickListener.Listener mListener;
    // index field
    final int mSourceId;
    // constructor
    public OnLinkClickListener(com.ixnetor.community.generated.callback.OnLinkClickListener.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    // exec method
    public void onClick(android.view.View view, java.lang.String url) {
        com.ixnetor.community.generated.callback.OnLinkClickListener.Listener listener = mListener;
        int callbackArg = mSourceId;

        // The view and the url string are forwarded unchanged; the handler method is
        // _internalCallbackOnClick1, not _internalCallbackOnClick.
        listener._internalCallbackOnClick1(callbackArg, view, url);
    }
    // listener interface
    public interface Listener {
        void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg, java.lang.String url);
    }
}
