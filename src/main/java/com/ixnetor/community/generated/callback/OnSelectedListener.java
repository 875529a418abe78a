/*
 * Implements SelectableLayout's selection callback by forwarding to a shared Listener. The call is
 * tagged with the source id set at construction, so one handler can serve many selectable layouts.
 */
package com.ixnetor.community.generated.callback;

public final class OnSelectedListener implements com.ixnetor.community.ui.widget.SelectableLayout.OnSelectedListener {
    // listener field
    final com.ixnetor.community.generated.callback.OnSelectedListener.Listener mListener;
    // index field
    final int mSourceId;
    // constructor
    public OnSelectedListener(com.ixnetor.community.generated.callback.OnSelectedListener.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    // exec method
    public void onSelected(android.view.View view, boolean selected) {
        int callbackArg_0 = mSourceId;
        // listener
        com.ixnetor.community.generated.callback.OnSelectedListener.Listener listener = mListener;

        // The view and its new selected flag follow the id unchanged.
        listener._internalCallbackOnSelected(callbackArg_0, view, selected);
    }
    // listener interface
    public interface Listener {
        void _internalCallbackOnSelected(int sourceId , android.view.View view, boolean selected);
    }
}
