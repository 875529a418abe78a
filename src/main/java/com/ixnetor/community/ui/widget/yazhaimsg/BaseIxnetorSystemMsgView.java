/*
 * Shared base for the system message views: a LinearLayout holding the time label and main content
 * container that each subclass fills in after inflating its own layout.
 */
package com.ixnetor.community.ui.widget.yazhaimsg;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 亚宅头条的消息基类view
 */
public class BaseIxnetorSystemMsgView extends LinearLayout {
    /**
     * Left null here, since this class inflates nothing; each subclass must assign both fields in
     * its own init step.
     */
    public TextView       ixnetorMsgTime;
    public LinearLayout mMainContent ;

    public BaseIxnetorSystemMsgView(Context context) {
        this(context, null);
    }

    public BaseIxnetorSystemMsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
