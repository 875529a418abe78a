/*
 * Holds typed references to the views of the friend-search screen so callers can use them without
 * looking them up by id. A subclass finds the views in the inflated layout and passes them to the
 * protected constructor. The constructor hands the root and field count to ViewDataBinding, then
 * stores each reference in a final field that callers read directly.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.community.ui.widget.SearchFriendPullToRefreshListView;
import com.ixnetor.community.ui.widget.YzTextView;

/**
 * Abstract because finding the views and running bindings is left to a subclass; this type only
 * fixes the field set.
 */
public abstract class FragmentSearchFriendBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnCancelSearch;
    @NonNull
    public final EditText etSearchAddFriend;
    @NonNull
    public final SearchFriendPullToRefreshListView searchFriendListview;
    @NonNull
    public final YzTextView yztvAddFriendHint;


    /**
     * localFieldCount is the number of observable fields the binding tracks;
     * FragmentSearchFriendBindingImpl passes 0 because it observes none.
     */
    protected FragmentSearchFriendBinding(Object bindingComponent, View root, int localFieldCount,
                                          TextView btnCancelSearch, EditText etSearchAddFriend,
                                          LinearLayout linearSearchInput,
                                          SearchFriendPullToRefreshListView searchFriendListview,
                                          View viewDivide, View viewLine, YzTextView yztvAddFriendHint) {
        super(bindingComponent, root, localFieldCount);
        this.btnCancelSearch = btnCancelSearch;
        this.etSearchAddFriend = etSearchAddFriend;
        this.searchFriendListview = searchFriendListview;
        this.yztvAddFriendHint = yztvAddFriendHint;
    }
}
