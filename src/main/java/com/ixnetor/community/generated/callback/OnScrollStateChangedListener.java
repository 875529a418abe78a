/*
 * Delivers RecyclerView scroll-state changes from a binding adapter to one shared Listener. Each
 * call is tagged with the source id given at construction, so several bound lists can share a
 * single handler.
 */
package com.ixnetor.community.generated.callback;

public final class OnScrollStateChangedListener implements com.kelin.mvvmlight.bindingadapter.recyclerview.ViewBindingAdapter.OnScrollStateChangedListener {
    // listener field
    final com.ixnetor.community.generated.callback.OnScrollStateChangedListener.Listener mListener;
    // index field
    final int mSourceId;
    // constructor
    public OnScrollStateChangedListener(com.ixnetor.community.generated.callback.OnScrollStateChangedListener.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    // exec method
    public void onScrollStateChanged(int newState) {
        int callbackArg = mSourceId;
        // listener
        com.ixnetor.community.generated.callback.OnScrollStateChangedListener.Listener listener = mListener;

        // newState is forwarded as received after the id; this wrapper does not check or map it.
        listener._internalCallbackOnScrollStateChanged(callbackArg, newState);
    }
    // listener interface
    public interface Listener {
        void _internalCallbackOnScrollStateChanged(int sourceId , int newState);
    }
}
