/*
 * Binds a settings dialog layout. Its back icon and save text forward clicks to a BasePkDialog,
 * and its recycler view is only looked up, never bound. The constructor captures views from a
 * four-slot array, builds two click listeners and marks the binding dirty. The first
 * executeBindings then attaches those listeners. The dialog is read only when a click arrives, so
 * setting it needs no view update. Dirty bits are read and written while synchronized on the
 * binding.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class DialogPkSettingsBindingImpl extends DialogPkSettingsBinding  implements com.ixnetor.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public DialogPkSettingsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogPkSettingsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields because no variable is registered for change tracking. Slot 2
        // is the save text, slot 1 the back icon.
        super(bindingComponent, root, 0
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[2]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            );
        // Tags used to find views during mapping are cleared once the views are captured.
        this.btnSave.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.ixnetor.community.generated.callback.OnClickListener(this, 2);
        mCallback2 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        // Runs after the field initializer has set every dirty bit and replaces them with 0x2
        // alone, so the first executeBindings attaches the listeners.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (34 == variableId) {
            setDialog((com.ixnetor.community.ui.biz.live.widget.pk.BasePkDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.ixnetor.community.ui.biz.live.widget.pk.BasePkDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x1 schedules a rebind, but executeBindings never tests it, because clicks read
            // mDialog directly.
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
        // Only a full invalidation attaches listeners. After setDialog alone the flags are 0x1,
        // and 0x1 & 0x2 is 0, so nothing runs.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnSave.setOnClickListener(mCallback3);
            this.ivBack.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1:
            // The back icon (id 1) and save text (id 2) share one path that hands the clicked view
            // to doClick, which must tell them apart. With no dialog set, the click is dropped.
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
