/*
 * A LinearLayout fixed to horizontal orientation by both constructors; removeAllViews is
 * overridden only to call the superclass.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RoomActIndicator extends LinearLayout
{


    public RoomActIndicator(Context context)
    {
        super(context);
        init();
    }

    public RoomActIndicator(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }
    private void init(){
        this.setOrientation(HORIZONTAL);

    }
    @Override
    public void removeAllViews() {
        super.removeAllViews();
    }
}
