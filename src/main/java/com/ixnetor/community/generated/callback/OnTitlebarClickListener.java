/*
 * Forwards YZTitleBar click events to a shared Listener, tagged with the source id fixed at
 * construction. One handler can then serve the title bars of several bindings.
 */
package com.ixnetor.community.generated.callback;

public final class OnTitlebarClickListener implements com.ixnetor.community.ui.widget.YZTitleBar.OnTitlebarClickListener {
    // listener field
    final com.ixnetor.community.generated.callback.OnTitlebarClickListener.Listener mListener;
    // index field
    final int mSourceId;
    // constructor
    public OnTitlebarClickListener(com.ixnetor.community.generated.callback.OnTitlebarClickListener.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    // exec method
    public void onTitlebarClick(android.view.View view, int actionType) {
        // listener
        com.ixnetor.community.generated.callback.OnTitlebarClickListener.Listener listener = mListener;
        int callbackArg_0 = mSourceId;

        // The clicked view and the actionType value reach the listener unchanged; this wrapper
        // does not check or map actionType.
        listener._internalCallbackOnTitlebarClick(callbackArg_0, view, actionType);
    }
    // listener interface
    public interface Listener {
        void _internalCallbackOnTitlebarClick(int sourceId , android.view.View callbackArg_0, int actionType);
    }
}
