package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The content of a chat input panel (the area the panel shows in place of the keyboard); it holds
 * the views its layout gives it.
 */
public class ChatPanelContentView extends FrameLayout {

    public ChatPanelContentView(Context context) {
        super(context);
    }

    public ChatPanelContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
