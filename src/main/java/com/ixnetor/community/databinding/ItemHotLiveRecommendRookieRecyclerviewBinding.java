/*
 * Abstract binding for a layout wrapping one HotLiveRookiesRecommondView: the constructor passes
 * the binding component, root and field count up to ViewDataBinding and stores that view in the
 * public final itemRoomkies field.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;

import com.ixnetor.community.ui.biz.livelist.view.HotLiveRookiesRecommondView;

public abstract class ItemHotLiveRecommendRookieRecyclerviewBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final HotLiveRookiesRecommondView itemRoomkies;

    protected ItemHotLiveRecommendRookieRecyclerviewBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , HotLiveRookiesRecommondView itemRoomkies) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemRoomkies = itemRoomkies;
    }
}
