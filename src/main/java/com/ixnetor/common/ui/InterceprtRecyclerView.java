package com.ixnetor.common.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

/**
 * The RecyclerView that keeps a horizontal drag from its parents, under the name the bindings use;
 * the behaviour is that of the zone page's InterceprtRecyclerView.
 */
public class InterceprtRecyclerView extends com.ixnetor.community.ui.biz.zone.view.InterceprtRecyclerView {

    public InterceprtRecyclerView(Context context) {
        super(context);
    }

    public InterceprtRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
