/*
 * Binds an invite bean's title to the PK invite dialog layout and routes back-button and
 * records-button clicks to the dialog object. Setters OR bits into mDirtyFlags (0x1 bean, 0x2
 * dialog, 0x4 full invalidation) and request a rebind. executeBindings takes and clears those bits
 * under the lock, updating the title on 0x1 or 0x4 and the listeners on 0x4 only.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class DialogInvitePkBindingImpl extends DialogInvitePkBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with no binding expressions are found by resource id and placed at indexes 4 to 6
        // of the 7-slot bindings array, after the tagged views at 0 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_line, 4);
        sViewsWithIds.put(R.id.twinkling_refresh_layout, 5);
        sViewsWithIds.put(R.id.recycler_view_pk_list, 6);
    }

    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback142;
    @Nullable
    private final android.view.View.OnClickListener mCallback141;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogInvitePkBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogInvitePkBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[3]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[2]
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[5]
            , (android.view.View) bindings[4]
            );
        this.ivBack.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPkRecorders.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback142 = new com.ixnetor.community.generated.callback.OnClickListener(this, 2);
        // Source id 1 is wired to ivBack and 2 to tvPkRecorders in executeBindings; both reach the
        // same dialog call.
        mCallback141 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with the full bit, which matches both the
                // 0x5 and 0x4 masks. The first pass therefore sets the title, which is null while
                // no bean is set, and attaches both listeners.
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
        if (14 == variableId) {
            setBean((com.ixnetor.community.entity.biz.ui.UiPkInvitePkBean) variable);
        }
        else if (34 == variableId) {
            setDialog((com.ixnetor.community.ui.biz.live.widget.pk.BasePkDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.ixnetor.community.entity.biz.ui.UiPkInvitePkBean Bean) {
        // Observes the new bean in slot 0 so its change notifications reach onFieldChange.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setDialog(@Nullable com.ixnetor.community.ui.biz.live.widget.pk.BasePkDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // No view reads the dialog during binding, so this bit only makes hasPendingBindings
            // true.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((com.ixnetor.community.entity.biz.ui.UiPkInvitePkBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.ixnetor.community.entity.biz.ui.UiPkInvitePkBean Bean, int fieldId) {
        // Only a whole-bean change (field id 0) re-reads the title. A change reported for any
        // other property returns false, so no rebind is requested and the title stays as last
        // bound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixnetor.community.entity.biz.ui.UiPkInvitePkBean bean = mBean;
        java.lang.String beanGetTitle = null;

        // Example: setBean alone gives 0x1, and 0x1 & 0x5 is nonzero, so the title is re-read and
        // set. The listeners need 0x4, so they are left as they are.
        if ((dirtyFlags & 0x5L) != 0) {

                if (bean != null) {
                    // read bean.getTitle()
                    beanGetTitle = bean.getTitle();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivBack.setOnClickListener(mCallback141);
            this.tvPkRecorders.setOnClickListener(mCallback142);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, beanGetTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1:
            case 2: {
                // localize variables for thread safety
                // dialog
                com.ixnetor.community.ui.biz.live.widget.pk.BasePkDialog dialog = mDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;

                // The dialog was read once into a local so the check and the call use the same
                // object, and clicks before a dialog is set do nothing. The dialog receives the
                // clicked view, not the source id.
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {

                    dialog.doClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
