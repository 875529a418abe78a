/*
 * Binds the my-info layout, where the header and item-part layouts are included inside the
 * LinearLayout in slot 1, each with its own binding. Its single variable, the zone data result, is
 * stored here and pushed to both included bindings in executeBindings. Those two bindings are also
 * observed as local fields 0 and 1, so changes in them mark this binding dirty. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each reach into both included bindings as well.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentMyInfoLayoutBindingImpl extends FragmentMyInfoLayoutBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six slots: 0 is the root, 1 is the LinearLayout holding the includes, 2 and 3
        // are the header and item-part bindings, and 4 and 5 are the RecyclerView and title bar.
        // setIncludes ties the two layout names to slots 2 and 3 under the view in slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"layout_my_info_header", "layout_my_info_item_part"},
            new int[] {2, 3},
            new int[] {com.ixnetor.community.R.layout.layout_my_info_header,
                com.ixnetor.community.R.layout.layout_my_info_item_part});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixnetor.community.R.id.recyclerview, 4);
        sViewsWithIds.put(com.ixnetor.community.R.id.yz_title_bar, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentMyInfoLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMyInfoLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves ids 0 and 1, which onFieldChange switches on for the
        // header and item-part bindings.
        super(bindingComponent, root, 2
            , (com.ixnetor.community.databinding.LayoutMyInfoHeaderBinding) bindings[2]
            , (com.ixnetor.community.databinding.LayoutMyInfoItemPartBinding) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (com.ixnetor.community.ui.widget.YZTitleBar) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, so a full rebind re-runs every binding in the header
        // and item part, not just the result hand-off.
        headerLayout.invalidateAll();
        itemLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports true while an included binding still has work, even when this binding's own
        // flags are 0.
        if (headerLayout.hasPendingBindings()) {
                return true;
        }
        if (itemLayout.hasPendingBindings()) {
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this binding has no such variable.
        if (33 == variableId) {
            setResult((com.ixnetor.community.entity.net.ZoneDataEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setResult(@Nullable com.ixnetor.community.entity.net.ZoneDataEntity Result) {
        this.mResult = Result;
        synchronized(this) {
            // Sets only the result bit. notifyPropertyChanged then informs this binding's
            // listeners, and requestRebind schedules executeBindings to push the new value.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
        itemLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderLayout((com.ixnetor.community.databinding.LayoutMyInfoHeaderBinding) object, fieldId);
            case 1 :
                return onChangeItemLayout((com.ixnetor.community.databinding.LayoutMyInfoItemPartBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderLayout(com.ixnetor.community.databinding.LayoutMyInfoHeaderBinding HeaderLayout, int fieldId) {
        // Only the _all id marks the header dirty; any other field id returns false and leaves the
        // flags unchanged.
        if (fieldId == com.ixnetor.community.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemLayout(com.ixnetor.community.databinding.LayoutMyInfoItemPartBinding ItemLayout, int fieldId) {
        if (fieldId == com.ixnetor.community.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock keeps a flag set by another thread during this pass
        // for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixnetor.community.entity.net.ZoneDataEntity result = mResult;
        // The mask 0xc covers result and full invalidation. After setResult the flags are 0x4, and
        // 0x4 & 0xc is nonzero, so both includes get the result. A header-only change leaves 0x1,
        // and 0x1 & 0xc is 0, so the result is not pushed again.
        if ((dirtyFlags & 0xcL) != 0) {
            headerLayout.setResult(result);
            itemLayout.setResult(result);
        }
        // These calls run on every pass, so pending work in an included binding is flushed even
        // when the result is unchanged.
        executeBindingsOn(headerLayout);
        executeBindingsOn(itemLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerLayout
        flag 1 (0x2L): itemLayout
        flag 2 (0x4L): result
        flag 3 (0x8L): null
    flag mapping end*/
}
