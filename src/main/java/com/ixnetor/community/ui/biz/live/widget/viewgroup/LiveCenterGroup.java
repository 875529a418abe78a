/*
 * A ViewGroup that reads its children's XML attributes as margin layout params and positions no
 * children itself, since onLayout is empty.
 */
package com.ixnetor.community.ui.biz.live.widget.viewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class LiveCenterGroup extends ViewGroup {


    public LiveCenterGroup(Context context) {
        super(context);
    }

    public LiveCenterGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveCenterGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Returning MarginLayoutParams keeps the children's layout_margin attributes available.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

    }
}
