/*
 * Bridges AdapterView item clicks to a shared Listener. Each click is tagged with the source id
 * given at construction, so one listener can handle several bound lists or grids.
 */
package com.ixnetor.community.generated.callback;

public final class OnItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    // listener field
    final com.ixnetor.community.generated.callback.OnItemClickListener.Listener mListener;
    // index field
    final int mSourceId;
    // constructor
    public OnItemClickListener(com.ixnetor.community.generated.callback.OnItemClickListener.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    // exec method
    public void onItemClick(android.widget.AdapterView arg0, android.view.View arg1, int arg2, long arg3) {
        int callbackArg_0 = mSourceId;
        // listener
        com.ixnetor.community.generated.callback.OnItemClickListener.Listener listener = mListener;

        // The adapter view, the item view, the position and the long row id are passed through
        // unchanged after the source id.
        listener._internalCallbackOnItemClick(callbackArg_0, arg0, arg1, arg2, arg3);
    }
    // listener interface
    public interface Listener {
        void _internalCallbackOnItemClick(int sourceId , android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3);
    }
}
