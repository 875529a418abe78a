/*
 * Wraps the data binding before-text-changed callback so that one shared Listener gets each event.
 * The event is tagged with the source id fixed at construction, which tells the listener which
 * view is about to change.
 */
package com.ixnetor.community.generated.callback;

public final class BeforeTextChanged implements android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged {
    // listener field
    final com.ixnetor.community.generated.callback.BeforeTextChanged.Listener mListener;
    // index field
    final int mSourceId;
    // constructor
    public BeforeTextChanged(com.ixnetor.community.generated.callback.BeforeTextChanged.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    // exec method
    public void beforeTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
        int callbackArg_0 = mSourceId;
        // listener
        com.ixnetor.community.generated.callback.BeforeTextChanged.Listener listener = mListener;

        // The id goes first; the text and the three int arguments follow unchanged, in their
        // original order.
        listener._internalCallbackBeforeTextChanged(callbackArg_0, arg0, arg1, arg2, arg3);
    }
    // listener interface
    public interface Listener {
        void _internalCallbackBeforeTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3);
    }
}
