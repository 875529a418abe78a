/*
 * Binds the rich level page by walking the inflated tree once into a nine-slot array: the root at
 * 0 and eight id-tagged views at 1 to 8. Those eight are cast and passed to the parent's fields in
 * slot order, and the root is kept locally. The layout binds no variables and watches no
 * observables. Its single dirty bit only says whether the rebind requested at construction or by
 * invalidateAll has yet run through executeBindings.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentRichLevelBindingImpl extends FragmentRichLevelBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put fixes a slot, and the super call reads the slots in the same order. For
        // example, my_level_richbg_icon_view is put at 5, so bindings[5] is cast to
        // RichLevelCrownView. Both image ids and both text ids sit next to each other, so a swap
        // would go unnoticed by the casts.
        sViewsWithIds.put(com.ixnetor.community.R.id.cl_my_level_progress, 1);
        sViewsWithIds.put(com.ixnetor.community.R.id.img_my_level_next, 2);
        sViewsWithIds.put(com.ixnetor.community.R.id.img_my_level_now, 3);
        sViewsWithIds.put(com.ixnetor.community.R.id.img_question_mark, 4);
        sViewsWithIds.put(com.ixnetor.community.R.id.my_level_richbg_icon_view, 5);
        sViewsWithIds.put(com.ixnetor.community.R.id.recycler_rich_level_privileges, 6);
        sViewsWithIds.put(com.ixnetor.community.R.id.tv_my_level_next, 7);
        sViewsWithIds.put(com.ixnetor.community.R.id.tv_my_level_now, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentRichLevelBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: root plus eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentRichLevelBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must agree with the type the layout declares for that id, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[2]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.ixnetor.community.ui.widget.RichLevelCrownView) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[7]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[8]
            );
        // The root must be a LinearLayout; note cl_my_level_progress at slot 1 is a
        // RelativeLayout, not the root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's mapping tag is cleared since mapping has completed.
        this.mboundView0.setTag(null);
        // Links the root view back to this binding.
        setRootTag(root);
        // Field initialization already ran, leaving all bits set; this reduces them to 0x1 and
        // schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist in this layout; true is returned for any id and nothing is kept.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never triggers a rebind, as no observable fields were registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work of the pass is to reset the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
