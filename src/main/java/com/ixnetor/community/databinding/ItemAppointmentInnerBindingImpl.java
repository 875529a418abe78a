/*
 * Binds a card layout whose root RelativeLayout is exposed as rlRoot, with six more views found by
 * id. mapBindings fills seven slots: the root at 0 and the id views at 1 to 6. The constructor
 * passes them to the base class in its parameter order, which is not the slot order. With no
 * variables or observed fields, the binding only tracks one dirty bit. invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it, each under this object's lock.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemAppointmentInnerBindingImpl extends ItemAppointmentInnerBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Six ids take slots 1 to 6; the root needs no entry because it always fills slot 0.
        sViewsWithIds.put(com.ixnetor.community.R.id.card_view, 1);
        sViewsWithIds.put(com.ixnetor.community.R.id.iv_aleary_sub, 2);
        sViewsWithIds.put(com.ixnetor.community.R.id.iv_text, 3);
        sViewsWithIds.put(com.ixnetor.community.R.id.tv_live, 4);
        sViewsWithIds.put(com.ixnetor.community.R.id.tv_sub_num, 5);
        sViewsWithIds.put(com.ixnetor.community.R.id.yz_face, 6);
    }
    // views

    public ItemAppointmentInnerBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemAppointmentInnerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // rlRoot comes fourth in the parameter list but is read from slot 0, the root, so argument
        // order and slot order differ. A wrong view type at any slot throws ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[4]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[5]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[6]
            );
        // The root's tag is cleared through rlRoot, since no separate root field exists.
        this.rlRoot.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty with a rebind scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit, 0x1, makes up the whole mask.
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
        // Any id returns true and nothing is kept, as the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to write to the card views, so the pass only resets the bit.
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
