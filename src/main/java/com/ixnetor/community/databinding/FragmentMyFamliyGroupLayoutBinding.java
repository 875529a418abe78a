/*
 * Abstract binding for the my-family layout that exposes the create and enter buttons and a
 * CommonEmptyView as public final fields. The constructor sets them once from the views the Impl
 * finds by id, and the class declares no variables.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * View fields of the my-family page: the join and create buttons and the empty view.
 */
public abstract class FragmentMyFamliyGroupLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView createFamilyGroup;
    @NonNull
    public final com.ixnetor.community.ui.widget.CommonEmptyView emptyView;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView enterFamilyGroup;

    /**
     * The arguments come in the order create, empty, enter, matching slots 1, 2 and 3 of the
     * Impl's array.
     */
    protected FragmentMyFamliyGroupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixnetor.community.ui.widget.YzTextView createFamilyGroup
        , com.ixnetor.community.ui.widget.CommonEmptyView emptyView
        , com.ixnetor.community.ui.widget.YzTextView enterFamilyGroup
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.createFamilyGroup = createFamilyGroup;
        this.emptyView = emptyView;
        this.enterFamilyGroup = enterFamilyGroup;
    }
}
