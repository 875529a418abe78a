/*
 * Declares the base type for a hot-live recommend appointment item. Its constructor receives a
 * text view, a centre layout and an InterceprtRecyclerView, but passes only the component, root
 * and field count on to ViewDataBinding.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.ixnetor.community.ui.biz.zone.view.InterceprtRecyclerView;

public abstract class ItemHotLiveRecommendAppontemtBinding extends ViewDataBinding {

    protected ItemHotLiveRecommendAppontemtBinding(Object _bindingComponent, View _root,
                                                   int _localFieldCount, com.ixnetor.community.ui.widget.YzTextView iconChangeOthers,
                                                   LinearLayout llCenter, InterceprtRecyclerView recyclerview) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
