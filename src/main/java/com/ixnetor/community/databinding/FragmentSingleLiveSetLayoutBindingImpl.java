/*
 * Concrete binding for the settings layout. mapBindings places the title bar and the five setting
 * rows in an array. The private constructor casts each slot and passes it to the abstract base,
 * then registers the binding on the root and marks it dirty. executeBindings only clears the
 * flags, so no view receives a bound value.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class FragmentSingleLiveSetLayoutBindingImpl extends FragmentSingleLiveSetLayoutBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots are yzTitleBar 1, voice_live_item_switch 2, voice_live_price 3,
        // video_live_item_switch 4, video_live_price 5 and priority_set 6. Slot 0 is the top-level
        // LinearLayout kept as mboundView0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.yzTitleBar, 1);
        sViewsWithIds.put(R.id.voice_live_item_switch, 2);
        sViewsWithIds.put(R.id.voice_live_price, 3);
        sViewsWithIds.put(R.id.video_live_item_switch, 4);
        sViewsWithIds.put(R.id.video_live_price, 5);
        sViewsWithIds.put(R.id.priority_set, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSingleLiveSetLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 7 covers slots 0 through 6; bindings[6] is the largest index read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSingleLiveSetLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base order differs from slot order: bindings[6] (priority_set) is passed first as
        // prioritySet, then bindings[4], [5], [2], [3] and finally bindings[1] for the title bar.
        // Because five casts go to the same type, a wrong index here raises no ClassCastException
        // and silently binds another row.
        super(bindingComponent, root, 0
            , (com.ixnetor.community.ui.widget.SingleLiveSettingItem) bindings[6]
            , (com.ixnetor.community.ui.widget.SingleLiveSettingItem) bindings[4]
            , (com.ixnetor.community.ui.widget.SingleLiveSettingItem) bindings[5]
            , (com.ixnetor.community.ui.widget.SingleLiveSettingItem) bindings[2]
            , (com.ixnetor.community.ui.widget.SingleLiveSettingItem) bindings[3]
            , (com.ixnetor.community.ui.widget.YZTitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The top-level view's tag is cleared, then setRootTag records this binding on the root
        // before invalidateAll schedules the first rebind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever set. Any nonzero value counts as pending, so
                // hasPendingBindings returns true until the next executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
            // Resetting to 0 is all the rebind does, because no view here takes a value from a
            // variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
