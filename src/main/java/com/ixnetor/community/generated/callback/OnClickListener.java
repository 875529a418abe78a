/*
 * Turns a plain Android click into a call on one shared Listener. The click is tagged with the
 * source id fixed at construction, so a single handler can serve many clickable views.
 */
package com.ixnetor.community.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    // listener field
    final com.ixnetor.community.generated.callback.OnClickListener.Listener mListener;
    // index field
    final int mSourceId;
    // constructor
    public OnClickListener(com.ixnetor.community.generated.callback.OnClickListener.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    // exec method
    public void onClick(android.view.View view) {
        int callbackArg = mSourceId;
        // listener
        com.ixnetor.community.generated.callback.OnClickListener.Listener listener = mListener;

        // The clicked view is passed along with the id, so the handler also gets the exact view
        // instance.
        listener._internalCallbackOnClick(callbackArg, view);
    }
    // listener interface
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
