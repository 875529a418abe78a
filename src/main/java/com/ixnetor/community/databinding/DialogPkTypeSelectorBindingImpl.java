/*
 * Binds a PK type selector layout whose instruction text and settings text forward their clicks to
 * a BasePkDialog. The constructor captures views from a six-slot array, builds two click listeners
 * and marks the binding dirty. executeBindings attaches the listeners on the first full pass only.
 * Because the dialog is read when a click arrives, changing it triggers a rebind but no view
 * update. Dirty bits are guarded by synchronizing on the binding.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class DialogPkTypeSelectorBindingImpl extends DialogPkTypeSelectorBinding  implements com.ixnetor.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_pk_title, 3);
        sViewsWithIds.put(R.id.v_line, 4);
        sViewsWithIds.put(R.id.recycler_view_pk_list, 5);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback115;
    @Nullable
    private final android.view.View.OnClickListener mCallback116;

    public DialogPkTypeSelectorBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogPkTypeSelectorBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields since nothing is registered for change tracking. The
        // instruction text is slot 1, the settings text slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[1]
            , (android.view.View) bindings[4]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[2]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Binding tags on the captured views are cleared after mapping.
        this.tvInstruction.setTag(null);
        this.yztvSettings.setTag(null);
        setRootTag(root);
        // listeners
        mCallback115 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        mCallback116 = new com.ixnetor.community.generated.callback.OnClickListener(this, 2);
        // The initializer first sets every dirty bit, and invalidateAll narrows them to 0x2, so
        // the first pass wires the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x1 from setDialog, even though executeBindings does
            // nothing for that bit alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 34 is accepted and routed to setDialog. Any other id returns false and
        // leaves the binding untouched.
        if (34 == variableId) {
            setDialog((com.ixnetor.community.ui.biz.live.widget.pk.BasePkDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable com.ixnetor.community.ui.biz.live.widget.pk.BasePkDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Marks the dialog bit and requests a rebind. No view reads the dialog during binding,
            // so the pass ends with no change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2 and the listeners are set; a later
        // setDialog leaves 0x1, and 0x1 & 0x2 is 0.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvInstruction.setOnClickListener(mCallback115);
            this.yztvSettings.setOnClickListener(mCallback116);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1:
            // The instruction text (id 1) and settings text (id 2) both pass the clicked view to
            // doClick. With mDialog null, the click has no effect.
            case 2: {
                // localize variables for thread safety
                com.ixnetor.community.ui.biz.live.widget.pk.BasePkDialog DialogJavaLangObjectNull = mDialog;
                // Dialog != null
                boolean DialogJavaLangObjectNullBoolean = false;

                DialogJavaLangObjectNullBoolean = (DialogJavaLangObjectNull) != (null);
                if (DialogJavaLangObjectNullBoolean) {

                    DialogJavaLangObjectNull.doClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Dialog
        flag 1 (0x2L): null
    flag mapping end*/
}
