/*
 * Passes RecyclerView scroll deltas from a binding adapter's scroll-changed callback to a shared
 * Listener. Each call is tagged with the source id fixed at construction, so one handler can tell
 * which list scrolled.
 */
package com.ixnetor.community.generated.callback;

public final class OnScrollChangedListener implements com.kelin.mvvmlight.bindingadapter.recyclerview.ViewBindingAdapter.OnScrollChangedListener {
    // listener field
    final com.ixnetor.community.generated.callback.OnScrollChangedListener.Listener mListener;
    // index field
    final int mSourceId;
    // constructor
    public OnScrollChangedListener(com.ixnetor.community.generated.callback.OnScrollChangedListener.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    // exec method
    public void onScroll(int dx, int dy) {
        int callbackArg_0 = mSourceId;
        // listener
        com.ixnetor.community.generated.callback.OnScrollChangedListener.Listener listener = mListener;

        // dx and dy reach the listener in the same order as received, after the id.
        listener._internalCallbackOnScroll(callbackArg_0, dx, dy);
    }
    // listener interface
    public interface Listener {
        void _internalCallbackOnScroll(int sourceId , int callbackArg_0, int callbackArg_1);
    }
}
