/*
 * Builds the recording overlay binding. One mapBindings pass over the inflated tree fills an
 * eight-slot array, holding the root RelativeLayout plus seven id lookups. The constructor casts
 * the child views and forwards them to the base class. With no variables, the dirty bit serves
 * only the first bind, which clears it without writing to any view.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class LayoutRecorderVideoAboveViewBindingImpl extends LayoutRecorderVideoAboveViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // These slot numbers decide the bindings indexes read in the constructor; renumbering one
        // means changing the matching cast.
        sViewsWithIds.put(R.id.flash_toggle, 1);
        sViewsWithIds.put(R.id.time_counter, 2);
        sViewsWithIds.put(R.id.video_text, 3);
        sViewsWithIds.put(R.id.bottm_layout, 4);
        sViewsWithIds.put(R.id.cancel_recorder, 5);
        sViewsWithIds.put(R.id.start_recorder_btn, 6);
        sViewsWithIds.put(R.id.switch_camera, 7);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutRecorderVideoAboveViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LayoutRecorderVideoAboveViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: flashToggle comes from slot 1 and startRecorderBtn from slot 6, in parameter
        // order rather than slot order.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[4]
                , (com.ixnetor.community.ui.widget.YzTextView) bindings[5]
                , (com.ixnetor.common.ui.widget.YzImageView) bindings[1]
                , (com.ixnetor.common.ui.widget.YzImageView) bindings[6]
                , (com.ixnetor.common.ui.widget.YzImageView) bindings[7]
                , (com.ixnetor.community.ui.widget.TimeChronometer) bindings[2]
                , (com.ixnetor.community.ui.widget.YzTextView) bindings[3]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the plain tag mapBindings read from the root; setRootTag then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 covers the whole layout and keeps hasPendingBindings true until the
            // scheduled executeBindings clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There is nothing to store, and every id returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
