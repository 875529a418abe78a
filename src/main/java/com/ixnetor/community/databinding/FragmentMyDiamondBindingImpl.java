/*
 * Binds the diamond screen's layout. Eight view ids get slots 1 to 8, and mapBindings fills a
 * 9-slot array from the root. The private constructor casts the slots into the superclass
 * parameters and keeps the root LinearLayout from slot 0. No variables or observed fields exist,
 * so mDirtyFlags alone tracks pending work: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings resets it.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class FragmentMyDiamondBindingImpl extends FragmentMyDiamondBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * R.id.tv_my_diamond_count maps to 2, so bindings[2] becomes the tvMyDiamondCount argument.
     * The four CommonListItem ids take slots 5 to 8.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.yz_title_bar, 1);
        sViewsWithIds.put(R.id.tv_my_diamond_count, 2);
        sViewsWithIds.put(R.id.tv_my_diamond_zhaibi, 3);
        sViewsWithIds.put(R.id.tv_my_diamond_recharge_zhaibi, 4);
        sViewsWithIds.put(R.id.CommonListItem_buy_invite, 5);
        sViewsWithIds.put(R.id.CommonListItem_buy_diamond, 6);
        sViewsWithIds.put(R.id.commonListItem_exchange_diamond, 7);
        sViewsWithIds.put(R.id.CommonListItem_earn_zhaibi, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMyDiamondBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root slot plus the eight ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMyDiamondBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four CommonListItem arguments come first, read from slots 6, 5, 8 and 7. The text
        // views follow from 2, 4 and 3, and the title bar last from 1.
        super(bindingComponent, root, 0
            , (com.ixnetor.community.ui.widget.CommonListItem) bindings[6]
            , (com.ixnetor.community.ui.widget.CommonListItem) bindings[5]
            , (com.ixnetor.community.ui.widget.CommonListItem) bindings[8]
            , (com.ixnetor.community.ui.widget.CommonListItem) bindings[7]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[2]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[4]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[3]
            , (com.ixnetor.community.ui.widget.YZTitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag replaces the layout marker with a
        // reference to this binding. invalidateAll then schedules the first, empty rebind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Narrows the flags to bit 0x1 before requesting the rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any bit remains set. It consults no child bindings because
     * this layout includes none.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored and true comes back for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
