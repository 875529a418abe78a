/*
 * Binds the video preview layout. mapBindings fills a five-slot array, with the root
 * RelativeLayout in slot 0 and four id lookups after it. The constructor casts the four child
 * views and hands them to the base class. With no variables, the single dirty bit only schedules
 * the first bind, which clears it.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class LayoutRevideoPreviewViewBindingImpl extends LayoutRevideoPreviewViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot numbers set the bindings indexes used below; the array size of 5 is the root plus
        // these four.
        sViewsWithIds.put(R.id.back_btn, 1);
        sViewsWithIds.put(R.id.play_btn, 2);
        sViewsWithIds.put(R.id.canel_btn, 3);
        sViewsWithIds.put(R.id.confirm_btn, 4);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutRevideoPreviewViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutRevideoPreviewViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: canelBtn, the second parameter, is taken from slot 3, and playBtn, the last,
        // from slot 2.
        super(bindingComponent, root, 0
                , (com.ixnetor.common.ui.widget.YzImageView) bindings[1]
                , (com.ixnetor.community.ui.widget.YzTextView) bindings[3]
                , (com.ixnetor.community.ui.widget.YzTextView) bindings[4]
                , (com.ixnetor.common.ui.widget.YzImageView) bindings[2]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x1 makes hasPendingBindings true until executeBindings resets it to 0.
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
        // Returns true for any id without storing anything, since the layout declares no
        // variables.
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
