/*
 * Binds the stats block layout. It locates the root LinearLayout and four items through fixed
 * id-to-slot entries and passes them to the base class. setVariable accepts id 33, marked as
 * result, and routes it to setResult. executeBindings only clears the dirty flag, so the binding
 * itself writes nothing into the items.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class LayoutMyInfoItemPartBindingImpl extends LayoutMyInfoItemPartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Array size 5 covers the root in slot 0 plus these four ids.
        sViewsWithIds.put(R.id.zone_charm_count_item, 1);
        sViewsWithIds.put(R.id.rich_man_factor, 2);
        sViewsWithIds.put(R.id.orange_diamond, 3);
        sViewsWithIds.put(R.id.orange_ticket, 4);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutMyInfoItemPartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutMyInfoItemPartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: orangeDiamond, the first parameter, comes from slot 3, and zoneCharmCountItem,
        // the last, comes from slot 1.
        super(bindingComponent, root, 0
                , (com.ixnetor.community.ui.widget.ViewZoneItem) bindings[3]
                , (com.ixnetor.community.ui.widget.ViewZoneItem) bindings[4]
                , (com.ixnetor.community.ui.widget.ViewZoneItem) bindings[2]
                , (com.ixnetor.community.ui.widget.ViewZoneItem) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks the first bind. Because executeBindings ignores which bits are set, this
            // only keeps hasPendingBindings true until that pass.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Id 33 returns true after the call to setResult; any other id returns false.
        switch (variableId) {
            // result
            case 33:
                setResult((com.ixnetor.community.entity.net.ZoneDataEntity) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setResult(@Nullable com.ixnetor.community.entity.net.ZoneDataEntity Result) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag ends the pending state; no view is touched.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
