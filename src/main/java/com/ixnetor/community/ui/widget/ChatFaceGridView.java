/*
 * Emoji grid that reuses BaseGridView's measuring, so it always takes the full height of its rows.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 表情网格
 */
public class ChatFaceGridView extends BaseGridView {

    public ChatFaceGridView(Context context) {
        super(context);
    }

    public ChatFaceGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
