package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The live list's header over its RecyclerView; the work is the library view's.
 */
public class RecyclerViewHeader extends com.bartoszlipinski.recyclerviewheader.RecyclerViewHeader {

    public RecyclerViewHeader(Context context) {
        super(context);
    }

    public RecyclerViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
