/*
 * Binds a PK record bean to the record dialog: the win rate drives the progress view and the
 * total-times and win-rate texts, and the back button forwards its click to the dialog object.
 * Setters OR bits into mDirtyFlags (0x1 bean, 0x2 dialog, 0x4 full invalidation) and request a
 * rebind. executeBindings snapshots and clears those bits under the lock, rewriting the three bean
 * views on 0x1 or 0x4 and attaching the listener on 0x4 only.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class DialogPkRecorderBindingImpl extends DialogPkRecorderBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The eight views with no binding expressions are found by resource id and put at indexes
        // 5 to 12 of the bindings array; the tagged views fill 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(com.ixnetor.community.R.id.v_line, 6);
        sViewsWithIds.put(com.ixnetor.community.R.id.v_pktimes, 7);
        sViewsWithIds.put(com.ixnetor.community.R.id.yztv_times_title, 8);
        sViewsWithIds.put(com.ixnetor.community.R.id.yztv_winofrate_title, 9);
        sViewsWithIds.put(com.ixnetor.community.R.id.twinkling_refresh_layout, 10);
        sViewsWithIds.put(com.ixnetor.community.R.id.recycler_view_recorder, 11);
        sViewsWithIds.put(com.ixnetor.community.R.id.top_content, 12);
    }

    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback185;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogPkRecorderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size, covering indexes 0 to 12. The private constructor casts each index
        // and passes the views to the parent in its parameter order rather than index order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogPkRecorderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[11]
            , (android.support.constraint.Group) bindings[12]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[5]
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[10]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (com.ixnetor.community.ui.biz.live.widget.pk.PkWinOfRateProgressView) bindings[3]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[8]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[2]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[4]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[9]
            );
        this.ivBack.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.winOfRate.setTag(null);
        this.yztvTotalTimes.setTag(null);
        this.yztvWinofrateStr.setTag(null);
        setRootTag(root);
        // listeners
        mCallback185 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        // Starts the first pass with only the full bit, replacing the initial all-ones value. That
        // pass attaches the back listener and, while no bean is set, shows progress 0 and null
        // texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids that match neither the dialog nor the bean return false and change nothing; a value
        // of the wrong type fails the cast.
        if (34 == variableId) {
            setDialog((com.ixnetor.community.ui.biz.live.widget.pk.BasePkDialog) variable);
        }
        else if (14 == variableId) {
            setBean((com.ixnetor.community.entity.biz.ui.UiPkRecorderBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable com.ixnetor.community.ui.biz.live.widget.pk.BasePkDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // The dialog is read only at click time, so this bit triggers no view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setBean(@Nullable com.ixnetor.community.entity.biz.ui.UiPkRecorderBean Bean) {
        // Registers the bean as slot 0's observable so its notifications reach onFieldChange.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((com.ixnetor.community.entity.biz.ui.UiPkRecorderBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.ixnetor.community.entity.biz.ui.UiPkRecorderBean Bean, int fieldId) {
        // Only a whole-bean change (field id 0) counts. Other property ids return false, so no
        // rebind is requested, and the progress and texts keep their values until the bean is set
        // again or wholly changed.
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
        String beanGetPkTimes = null;
        int beanGetRateOfWin = 0;
        String beanGetRateOfWinStr = null;
        synchronized(this) {
            // Taking and clearing the bits in one lock keeps any changes made during the pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixnetor.community.entity.biz.ui.UiPkRecorderBean bean = mBean;


        if ((dirtyFlags & 0x5L) != 0) {

                // With a null bean the defaults apply: rate 0 and null texts.
                if (bean != null) {
                    // read bean.getPkTimes()
                    beanGetPkTimes = bean.getPkTimes();
                    // read bean.getRateOfWin()
                    beanGetRateOfWin = bean.getRateOfWin();
                    // read bean.getRateOfWinStr()
                    beanGetRateOfWinStr = bean.getRateOfWinStr();
                }
        }
        // Uses the same 0x5 test as the read above. Example: setBean alone gives 0x1, so the three
        // views update while the listener, which needs 0x4, is left in place.
        if ((dirtyFlags & 0x5L) != 0) {

            this.winOfRate.setProgress(beanGetRateOfWin);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.yztvTotalTimes, beanGetPkTimes);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.yztvWinofrateStr, beanGetRateOfWinStr);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivBack.setOnClickListener(mCallback185);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // dialog
        com.ixnetor.community.ui.biz.live.widget.pk.BasePkDialog dialog = mDialog;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;

        // The source id is ignored because only one listener exists. The dialog was copied to a
        // local so the check and the call see the same object, and a click with no dialog does
        // nothing.
        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {

            dialog.doClick(callbackArg_0);
        }
    }
}
