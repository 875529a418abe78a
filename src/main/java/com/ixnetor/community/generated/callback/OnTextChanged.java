/*
 * Wraps the data binding on-text-changed callback so that each text change reaches one shared
 * Listener. Each change is tagged with the source id fixed at construction, which identifies the
 * bound view that changed.
 */
package com.ixnetor.community.generated.callback;

public final class OnTextChanged implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
    // listener field
    final com.ixnetor.community.generated.callback.OnTextChanged.Listener mListener;
    // index field
    final int mSourceId;
    // constructor
    public OnTextChanged(com.ixnetor.community.generated.callback.OnTextChanged.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    // exec method
    public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
        // listener
        com.ixnetor.community.generated.callback.OnTextChanged.Listener listener = mListener;
        int callbackArg_0 = mSourceId;

        // Here the listener is read before the id, but the call still passes the id first and then
        // the text and the three ints in their original order.
        listener._internalCallbackOnTextChanged(callbackArg_0, arg0, arg1, arg2, arg3);
    }
    // listener interface
    public interface Listener {
        void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3);
    }
}
