/*
 * Forwards Android long clicks to a shared Listener, tagged with the source id fixed at
 * construction. The listener's answer is returned to the view.
 */
package com.ixnetor.community.generated.callback;

public final class OnLongClickListener implements android.view.View.OnLongClickListener {
    // listener field
    final com.ixnetor.community.generated.callback.OnLongClickListener.Listener mListener;
    // index field
    final int mSourceId;
    // constructor
    public OnLongClickListener(com.ixnetor.community.generated.callback.OnLongClickListener.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    // exec method
    public boolean onLongClick(android.view.View view) {
        int callbackArg = mSourceId;
        // listener
        com.ixnetor.community.generated.callback.OnLongClickListener.Listener listener = mListener;

        // Under View.OnLongClickListener, returning true marks the long click as consumed; that
        // decision is left wholly to the listener.
        return listener._internalCallbackOnLongClick(callbackArg, view);
    }
    // listener interface
    public interface Listener {
        boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0);
    }
}
