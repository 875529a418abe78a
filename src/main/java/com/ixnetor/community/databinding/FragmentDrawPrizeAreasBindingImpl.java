/*
 * Coordinates a root FrameLayout that includes three child layouts, each with its own binding,
 * plus one list view found by id. This binding binds nothing itself. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass the call on to the store,
 * single-result and many-result child bindings, in that order. The children are also watched as
 * local fields 0 to 2, and a change in one sets that child's dirty bit here.
 */
package com.ixnetor.community.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class FragmentDrawPrizeAreasBindingImpl extends FragmentDrawPrizeAreasBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five slots in all. The root at slot 0 includes three layouts that fill slots 1
        // to 3 in the order of the names, and slot 4 is found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_draw_prize_store_layout", "fragment_draw_prize_single_result_layout", "fragment_draw_prize_many_result_layout"},
            new int[] {1, 2, 3},
            new int[] {com.ixnetor.community.R.layout.fragment_draw_prize_store_layout, com.ixnetor.community.R.layout.fragment_draw_prize_single_result_layout, com.ixnetor.community.R.layout.fragment_draw_prize_many_result_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_room_luck_award_list, 4);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentDrawPrizeAreasBindingImpl(@Nullable DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDrawPrizeAreasBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 matches the three child bindings that onFieldChange handles as
        // fields 0, 1 and 2.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[0]
            , (com.ixnetor.community.databinding.FragmentDrawPrizeStoreLayoutBinding) bindings[1]
            , (com.ixnetor.community.databinding.FragmentDrawPrizeManyResultLayoutBinding) bindings[3]
            , (com.ixnetor.community.databinding.FragmentDrawPrizeSingleResultLayoutBinding) bindings[2]
            , (com.ixnetor.community.ui.widget.RoomLuckDrawListView) bindings[4]
            );
        // The root FrameLayout is slot 0 and also serves as the fyBg field.
        this.fyBg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 marks a full rebind; bits 0x1, 0x2 and 0x4 belong to manyResult, ilStore
                // and singleResult.
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, so the next pass re-runs their bindings.
        ilStore.invalidateAll();
        singleResult.invalidateAll();
        manyResult.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked after this binding's own flags. With clean flags here, a dirty
        // ilStore still makes this return true.
        if (ilStore.hasPendingBindings()) {
            return true;
        }
        if (singleResult.hasPendingBindings()) {
            return true;
        }
        if (manyResult.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Gives each included binding the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.ilStore.setLifecycleOwner(lifecycleOwner);
        this.singleResult.setLifecycleOwner(lifecycleOwner);
        this.manyResult.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each local field id to the child it watches: 0 to manyResult, 1 to ilStore, 2 to
        // singleResult. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeManyResult((com.ixnetor.community.databinding.FragmentDrawPrizeManyResultLayoutBinding) object, fieldId);
            case 1 :
                return onChangeIlStore((com.ixnetor.community.databinding.FragmentDrawPrizeStoreLayoutBinding) object, fieldId);
            case 2 :
                return onChangeSingleResult((com.ixnetor.community.databinding.FragmentDrawPrizeSingleResultLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeManyResult(com.ixnetor.community.databinding.FragmentDrawPrizeManyResultLayoutBinding ManyResult, int fieldId) {
        // Only field id 0 from the child sets its bit and reports a change; other ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIlStore(com.ixnetor.community.databinding.FragmentDrawPrizeStoreLayoutBinding IlStore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSingleResult(com.ixnetor.community.databinding.FragmentDrawPrizeSingleResultLayoutBinding SingleResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every bit, then runs each child's bindings whichever bits were set.
            mDirtyFlags = 0;
        }
        executeBindingsOn(ilStore);
        executeBindingsOn(singleResult);
        executeBindingsOn(manyResult);
    }
}
