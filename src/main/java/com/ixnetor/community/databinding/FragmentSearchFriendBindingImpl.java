/*
 * Finds the friend-search views in an inflated tree and hands them to the abstract binding. The
 * public constructor runs mapBindings over the root with the static id table, which yields an
 * array with the root at slot 0 and each registered view at its table slot. The private
 * constructor casts each slot into the matching parameter. No variables or observed fields exist,
 * so a rebind only clears the dirty flag.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixnetor.community.R;

public class FragmentSearchFriendBindingImpl extends FragmentSearchFriendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array, and the private constructor's casts read
        // those same slots, so the two must change together; for example, et_search_add_friend
        // goes to slot 2 and is cast to EditText.
        sViewsWithIds.put(R.id.linear_search_input, 1);
        sViewsWithIds.put(R.id.et_search_add_friend, 2);
        sViewsWithIds.put(R.id.btn_cancel_search, 3);
        sViewsWithIds.put(R.id.view_line, 4);
        sViewsWithIds.put(R.id.view_divide, 5);
        sViewsWithIds.put(R.id.search_friend_listview, 6);
        sViewsWithIds.put(R.id.yztv_add_friend_hint, 7);
    }

    @NonNull
    private final com.ixnetor.community.ui.widget.keyboardswitch.KeyboardHideRootLayout mboundView0;

    public FragmentSearchFriendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array length: slot 0 for the root plus the seven ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

private FragmentSearchFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.ixnetor.community.ui.widget.SearchFriendPullToRefreshListView) bindings[6]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[7]
            );
        // Slot 0 is the root, cast to KeyboardHideRootLayout, so the layout's top element must be
        // that type or the cast fails.
        this.mboundView0 = (com.ixnetor.community.ui.widget.keyboardswitch.KeyboardHideRootLayout) bindings[0];
        // Clears the tag that mapBindings read from the root element; setRootTag then attaches
        // this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a pending rebind so the first frame still runs executeBindings and clears the
        // flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts as all ones and is narrowed here to the single invalidate-all
                // bit, the only bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, counts as pending until
            // executeBindings zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered, so nothing triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are applied to the views, so a rebind only resets the flags, after
            // which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
