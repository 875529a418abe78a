/*
 * Abstract data-binding base for the rookie-recommend item layout: its constructor accepts the
 * layout's three views but passes only the binding component, root and field count up to
 * ViewDataBinding, keeping none of the views.
 */
package com.ixnetor.community.databinding;

import android.support.v7.widget.RecyclerView;

import com.ixnetor.community.ui.widget.YzTextView;

public abstract class ItemHotLiveRecommendRookieBinding extends android.databinding.ViewDataBinding {

    protected ItemHotLiveRecommendRookieBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , YzTextView iconChangeOthers, RecyclerView recyclerview, YzTextView tvRookieRecommend) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
