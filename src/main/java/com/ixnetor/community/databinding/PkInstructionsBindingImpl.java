/*
 * Binds the PK instructions screen: the bean's title goes into tvTitle, and clicks on ivBack are
 * forwarded to the dialog's doClick. setBean sets dirty bit 0x1, setDialog sets 0x2 and
 * invalidateAll sets 0x4, and each then requests a rebind. executeBindings clears the bits,
 * refreshes the title only when 0x1 or 0x4 is set, and attaches the click callback only on 0x4.
 * Because the fixed callback reads mDialog at click time rather than at bind time, a dialog set
 * after binding still receives clicks without any rebind.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class PkInstructionsBindingImpl extends PkInstructionsBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 and 4 hold the divider line and the recycler view, which have ids but no binding
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_line, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback160;

    public PkInstructionsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the back icon, the title and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PkInstructionsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.ivBack.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback160 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        // The callback must already exist before this first pass, because the 0x4 bit set here is
        // what attaches it to ivBack. Its source id 1 is the value _internalCallbackOnClick
        // receives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 stands for bindings that depend on no variable, which here is the click
                // callback. It also triggers the title through the 0x5 test.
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
        // Id 14 routes to setBean and id 34 to setDialog; any other id returns false.
        if (14 == variableId) {
            setBean((com.ixnetor.community.entity.biz.ui.UiPKInstructionBean) variable);
        }
        else if (34 == variableId) {
            setDialog((com.ixnetor.community.ui.biz.live.widget.pk.BasePkDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.ixnetor.community.entity.biz.ui.UiPKInstructionBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setDialog(@Nullable com.ixnetor.community.ui.biz.live.widget.pk.BasePkDialog Dialog) {
        // The click listener needs no re-attachment when the dialog changes, and the 0x2 bit set
        // here matches no test in executeBindings.
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        com.ixnetor.community.entity.biz.ui.UiPKInstructionBean bean = mBean;
        java.lang.String beanTitle = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null bean leaves beanTitle null, so tvTitle is given a null title.
                if (bean != null) {
                    // read bean.title
                    beanTitle = bean.getTitle();
                }
        }
        // Only the all-bound bit attaches the listener. For example, a later setBean sets 0x1,
        // which passes the 0x5 title test but not this one.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivBack.setOnClickListener(mCallback160);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, beanTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        // dialog
        com.ixnetor.community.ui.biz.live.widget.pk.BasePkDialog dialog = mDialog;



        // mDialog is read once into a local when the click happens. A null dialog makes the click
        // do nothing.
        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {


            dialog.doClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): dialog
        flag 2 (0x4L): null
    flag mapping end*/
}
