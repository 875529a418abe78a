/*
 * Implements the page-selected callback of a ViewPager binding adapter by delegating to one shared
 * Listener. The call carries the source id fixed at construction, so one handler can serve several
 * pagers.
 */
package com.ixnetor.community.generated.callback;

public final class OnPageSelectedListener implements com.kelin.mvvmlight.bindingadapter.viewpager.ViewBindingAdapter.OnPageSelectedListener {
    // listener field
    final com.ixnetor.community.generated.callback.OnPageSelectedListener.Listener mListener;
    // index field
    final int mSourceId;
    // constructor
    public OnPageSelectedListener(com.ixnetor.community.generated.callback.OnPageSelectedListener.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    // exec method
    public void onPageSelected(int position) {
        int callbackArg = mSourceId;
        // listener
        com.ixnetor.community.generated.callback.OnPageSelectedListener.Listener listener = mListener;

        // The selected page position is passed through unchanged after the source id.
        listener._internalCallbackOnPageSelected(callbackArg, position);
    }
    // listener interface
    public interface Listener {
        void _internalCallbackOnPageSelected(int sourceId , int position);
    }
}
