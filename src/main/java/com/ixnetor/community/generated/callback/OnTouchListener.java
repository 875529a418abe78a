/*
 * Routes Android touch events to one shared Listener. Each event is tagged with the source id
 * fixed at construction, and the listener decides whether the touch is consumed.
 */
package com.ixnetor.community.generated.callback;

public final class OnTouchListener implements android.view.View.OnTouchListener {
    // listener field
    final com.ixnetor.community.generated.callback.OnTouchListener.Listener mListener;
    // index field
    final int mSourceId;
    // constructor
    public OnTouchListener(com.ixnetor.community.generated.callback.OnTouchListener.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    // exec method
    public boolean onTouch(android.view.View arg0, android.view.MotionEvent arg1) {
        int callbackArg_0 = mSourceId;
        // listener
        com.ixnetor.community.generated.callback.OnTouchListener.Listener listener = mListener;

        // The listener's boolean is returned as is; under View.OnTouchListener, true means the
        // view consumed the event.
        return listener._internalCallbackOnTouch(callbackArg_0, arg0, arg1);
    }
    // listener interface
    public interface Listener {
        boolean _internalCallbackOnTouch(int sourceId , android.view.View callbackArg_0, android.view.MotionEvent callbackArg_1);
    }
}
