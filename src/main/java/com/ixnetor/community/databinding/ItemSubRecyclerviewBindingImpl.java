/*
 * Binds one list row whose root is a LeftSlideView holding fourteen inner views, and gives each of
 * those views a typed field through the parent binding class. The static id map tells mapBindings
 * which array slot each view id fills. The private constructor then casts those slots in the
 * parent's parameter order. The class holds no bound data, so the dirty flag only records that a
 * pass is due, and executeBindings just clears it.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixnetor.community.R;

public class ItemSubRecyclerviewBindingImpl extends ItemSubRecyclerviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are positions in the array that mapBindings returns. Slot 0 is the root, so
        // the ids start at 1, and the count of 15 passed to mapBindings must cover slot 14.
        sViewsWithIds.put(R.id.ll_content, 1);
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.live_item_user_header, 3);
        sViewsWithIds.put(R.id.ll_logo_content, 4);
        sViewsWithIds.put(R.id.viewer_count_tv, 5);
        sViewsWithIds.put(R.id.live_item_user_name, 6);
        sViewsWithIds.put(R.id.ll_city, 7);
        sViewsWithIds.put(R.id.live_item_city, 8);
        sViewsWithIds.put(R.id.last_time_desc, 9);
        sViewsWithIds.put(R.id.live_item_last_time, 10);
        sViewsWithIds.put(R.id.ll_check, 11);
        sViewsWithIds.put(R.id.tv_time, 12);
        sViewsWithIds.put(R.id.live_item_fensi_tv, 13);
        sViewsWithIds.put(R.id.tv_del, 14);
    }
    /**
     * Every bit starts set, so the binding counts as pending from creation. invalidateAll replaces
     * this value with bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemSubRecyclerviewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 15-slot array from the id map. The
        // private constructor receives that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemSubRecyclerviewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order. For example,
        // the first argument is slot 9, which the id map ties to last_time_desc.
        super(bindingComponent, root, 0
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[9]
            , (android.view.View) bindings[2]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[8]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[13]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[10]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[3]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (com.ixnetor.community.ui.widget.LeftSlideView) bindings[0]
            , (android.widget.TextView) bindings[14]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[12]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[5]
            );
        // Clears the plain tag the layout put on the root view. setRootTag then links this binding
        // to the root so it can be looked up from that view.
        this.slideView.setTag(null);

        setRootTag(root);
        // Marks everything dirty and schedules a first pass, so hasPendingBindings returns true
        // until executeBindings runs.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, because 0x1 is the only bit this class
                // uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the writes in invalidateAll and executeBindings, which may run on
        // different threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no data to push into views, a pass only resets the flags, after which
        // hasPendingBindings reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
