package com.ixnetor.community.ui.widget.keyboardswitch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ixnetor.common.base.EventBus;
import com.ixnetor.community.entity.eventbus.KeyboardEvent;

/**
 * A root layout that tells when the soft keyboard opens or closes from how its own height changes
 * (in an adjustResize window the keyboard takes the height away). It records the state and the
 * keyboard height in KeyboardUtil and posts a KeyboardEvent on each change.
 */
public class CustomRootLayout extends RelativeLayout {

    private int maxHeight;

    public CustomRootLayout(Context context) {
        super(context);
    }

    public CustomRootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (h > maxHeight) {
            maxHeight = h;
        }
        int threshold = (int) (100 * getResources().getDisplayMetrics().density);
        boolean showing = maxHeight - h > threshold;
        if (showing) {
            KeyboardUtil.saveKeyboardHeight(maxHeight - h);
        }
        if (showing != KeyboardUtil.isKeybordShowing()) {
            KeyboardUtil.setKeyboardShowing(showing);
            EventBus.get().post(new KeyboardEvent(showing));
        }
    }
}
