/*
 * Connects the level-update layout to its base binding. The constructor fills a six-slot array
 * from the view tree, passes five views to the base class and keeps the root ConstraintLayout
 * itself. It then schedules a binding pass. No variables are bound, so each pass only clears the
 * single dirty bit.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class ViewUpdateLevelLayoutBindingImpl extends ViewUpdateLevelLayoutBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 5 hold the tips text, level text, bar layout, image and next-level text; slot
        // 0 is the root.
        sViewsWithIds.put(R.id.current_level_tips, 1);
        sViewsWithIds.put(R.id.current_level, 2);
        sViewsWithIds.put(R.id.level_bar_layout, 3);
        sViewsWithIds.put(R.id.update_level_imageview, 4);
        sViewsWithIds.put(R.id.next_level_hour, 5);
    }

    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ViewUpdateLevelLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5, so bindings[5] in the next constructor stays in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ViewUpdateLevelLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed before slot 1 because the base constructor lists currentLevel before
        // currentLevelTips.
        super(bindingComponent, root, 0
                , (com.ixnetor.community.ui.widget.YzTextView) bindings[2]
                , (com.ixnetor.community.ui.widget.YzTextView) bindings[1]
                , (android.widget.RelativeLayout) bindings[3]
                , (com.ixnetor.community.ui.widget.YzTextView) bindings[5]
                , (com.ixnetor.common.ui.widget.YzImageView) bindings[4]
        );
        this.mDirtyFlags = 0xffffffffffffffffL;
        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x1 is the only flag; setting it makes hasPendingBindings true until the
                // pass runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Returns true for any variable id and stores nothing, since the layout declares no
            // variables.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to views, so the pass only resets the flag to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
