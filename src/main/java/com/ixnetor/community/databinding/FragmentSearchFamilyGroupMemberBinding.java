/*
 * Holds the four views of the family member search page as public final fields: the cancel button,
 * the search box, the list and the refresh layout. Callers can reach them without looking up ids.
 * A subclass finds the views and passes them to the constructor, which stores each one once.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * View fields of the family member search page.
 */
public abstract class FragmentSearchFamilyGroupMemberBinding extends ViewDataBinding {
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView btnCancelSearch;
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout twRefresh;

    /**
     * Views must come in this order. The subclass casts each one from its own slot of the mapped
     * array, and any swap would put a view in the wrong field.
     */
    protected FragmentSearchFamilyGroupMemberBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixnetor.community.ui.widget.YzTextView btnCancelSearch
        , android.widget.EditText etSearch
        , android.support.v7.widget.RecyclerView recyclerView
        , com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout twRefresh
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancelSearch = btnCancelSearch;
        this.etSearch = etSearch;
        this.recyclerView = recyclerView;
        this.twRefresh = twRefresh;
    }
}
