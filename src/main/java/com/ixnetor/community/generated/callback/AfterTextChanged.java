/*
 * Adapts the data binding after-text-changed callback to a shared Listener. Each instance holds a
 * fixed source id and forwards every edit, tagged with that id, so one listener can tell which
 * bound view fired.
 */
package com.ixnetor.community.generated.callback;

public final class AfterTextChanged implements android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {
    // listener field
    final com.ixnetor.community.generated.callback.AfterTextChanged.Listener mListener;
    // index field
    final int mSourceId;
    // constructor
    public AfterTextChanged(com.ixnetor.community.generated.callback.AfterTextChanged.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    // exec method
    public void afterTextChanged(android.text.Editable arg0) {
        int callbackArg_0 = mSourceId;
        // listener
        com.ixnetor.community.generated.callback.AfterTextChanged.Listener listener = mListener;

        // The listener must be non-null, or this call throws NullPointerException; the Editable is
        // passed on as received.
        listener._internalCallbackAfterTextChanged(callbackArg_0, arg0);
    }
    // listener interface
    public interface Listener {
        void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0);
    }
}
