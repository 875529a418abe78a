/*
 * Binds one row of a PK settings list: a toggle icon and a text come from an observable item bean,
 * and a click on the row hands that bean to the settings dialog. Setters store a value, set a bit
 * in mDirtyFlags and request a rebind, and executeBindings later writes only the views whose bits
 * were set. The bean is watched as observable field 0, so its own property changes reach
 * onFieldChange and mark the same bit as setBean. The dialog is read only when the row is clicked.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemPkSettingsBindingImpl extends ItemPkSettingsBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final com.ixnetor.community.ui.widget.YzTextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemPkSettingsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPkSettingsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[1]
            );
        this.ivToggle.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.ixnetor.community.ui.widget.YzTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone is enough for a full pass because both masks
                // in executeBindings, 0x5 and 0x4, contain it.
                mDirtyFlags = 0x4L;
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
            // Ids 14 and 34 select bean and dialog; any other id returns false, and a value of the
            // wrong type throws ClassCastException at the cast.
            if (14 == variableId) {
                setBean((com.ixnetor.community.entity.biz.ui.UiPkSettingsBean.UiPkSettingsItemBean) variable);
            }
            else if (34 == variableId) {
                setDialog((com.ixnetor.community.ui.biz.live.widget.pk.PkSettingsDialog) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setBean(@Nullable com.ixnetor.community.entity.biz.ui.UiPkSettingsBean.UiPkSettingsItemBean Bean) {
        // Moves the watch in slot 0 to the new bean before storing it, so later property changes
        // on it reach onChangeBean.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setDialog(@Nullable com.ixnetor.community.ui.biz.live.widget.pk.PkSettingsDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // No mask in executeBindings contains 0x2, so this rebind changes no view; the new
            // dialog takes effect at the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((com.ixnetor.community.entity.biz.ui.UiPkSettingsBean.UiPkSettingsItemBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.ixnetor.community.entity.biz.ui.UiPkSettingsBean.UiPkSettingsItemBean Bean, int fieldId) {
        // Only property id 0 marks the bean dirty; any other id returns false and requests no
        // rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during the pass sets
        // fresh bits for the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int beanToggleResource = 0;
        com.ixnetor.community.entity.biz.ui.UiPkSettingsBean.UiPkSettingsItemBean bean = mBean;
        java.lang.String beanContent = null;

        // Example: setBean alone leaves 0x1, and 0x1 & 0x5 is nonzero, so the icon and text
        // refresh while the 0x4 click wiring is skipped. A null bean passes resource 0 and null
        // text.
        if ((dirtyFlags & 0x5L) != 0) {

                if (bean != null) {
                    // read bean.getToggleResource()
                    beanToggleResource = bean.getToggleResource();
                    // read bean.content
                    beanContent = bean.content;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.ivToggle.setImageResource(beanToggleResource);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanContent);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Fields are read at click time, so the latest bean and dialog are used even if no rebind
        // has run yet.
        com.ixnetor.community.entity.biz.ui.UiPkSettingsBean.UiPkSettingsItemBean bean = mBean;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        com.ixnetor.community.ui.biz.live.widget.pk.PkSettingsDialog dialog = mDialog;



        dialogJavaLangObjectNull = (dialog) != (null);
        // With no dialog set the click does nothing; a null bean is still passed on when a dialog
        // exists.
        if (dialogJavaLangObjectNull) {


            dialog.onItemClick(bean);
        }
    }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): dialog
        flag 2 (0x4L): null
    flag mapping end*/
}
