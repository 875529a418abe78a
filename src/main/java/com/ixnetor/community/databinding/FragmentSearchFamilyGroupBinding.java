/*
 * Holds the family search page's four views as public final fields: two YzTextViews, an EditText
 * and a RecyclerView. The constructor sets each once, taking them in the order the implementation
 * casts them from slots 1 to 4.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * View fields of the family search page.
 */
public abstract class FragmentSearchFamilyGroupBinding extends ViewDataBinding {
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView btnCancelSearch;
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    /**
     * yztvEmptyView shares its type with btnCancelSearch, so only argument order keeps the two
     * apart.
     */
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView yztvEmptyView;

    /**
     * Order: cancel button, search input, list, empty text, matching slots 1, 2, 3 and 4.
     */
    protected FragmentSearchFamilyGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixnetor.community.ui.widget.YzTextView btnCancelSearch
        , android.widget.EditText etSearch
        , android.support.v7.widget.RecyclerView recyclerView
        , com.ixnetor.community.ui.widget.YzTextView yztvEmptyView
        ) {
        // A local field count of 0 comes from the implementation, so nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancelSearch = btnCancelSearch;
        this.etSearch = etSearch;
        this.recyclerView = recyclerView;
        this.yztvEmptyView = yztvEmptyView;
    }
}
