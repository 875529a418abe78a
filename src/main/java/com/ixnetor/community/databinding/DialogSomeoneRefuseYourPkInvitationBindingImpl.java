/*
 * Binds a dialog layout (a frame holding a content text view and two clickable text views) to a
 * UiPkSomeoneRefuseBean and a PkSomeoneRefuseYourInvitationDialog. The bean supplies the content
 * text and decides whether tvInviteOthers is shown, and the dialog receives both clicks through
 * doClick. Setters and bean change notices set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock, then updates only the
 * views whose bits are set. The click listeners read the current dialog when a click happens, so
 * they are attached once and never need a rebind.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import com.ixnetor.community.generated.callback.OnClickListener;

public class DialogSomeoneRefuseYourPkInvitationBindingImpl extends DialogSomeoneRefuseYourPkInvitationBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback139;
    @Nullable
    private final android.view.View.OnClickListener mCallback140;

    public DialogSomeoneRefuseYourPkInvitationBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array: 0 is the root frame, 1 yztvContent, 2
        // tvInviteOthers and 3 tvCancel, matching the casts in the private constructor; no
        // included layouts or id-only views are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogSomeoneRefuseYourPkInvitationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, used by updateRegistration(0, Bean)
        // in setBean and by case 0 of onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tags on the bound views once they are held in fields.
        this.mboundView0.setTag(null);
        this.tvCancel.setTag(null);
        this.tvInviteOthers.setTag(null);
        this.yztvContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback139 = new OnClickListener(this, 1);
        // Both listeners call back into this binding with their source id, 1 for tvInviteOthers
        // and 2 for tvCancel, as attached in executeBindings.
        mCallback140 = new OnClickListener(this, 2);
        // Runs after the listeners are assigned, so the full bind it requests has them to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-bind bit: it makes executeBindings attach the click listeners,
                // and because 0x4 lies inside the 0x5 mask it also refreshes the bean views.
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
        // Ids 34 and 14 are the ids the two setters pass to notifyPropertyChanged; any other id
        // returns false and changes nothing.
        if (34 == variableId) {
            setDialog((com.ixnetor.community.ui.biz.live.widget.pk.PkSomeoneRefuseYourInvitationDialog) variable);
        }
        else if (14 == variableId) {
            setBean((com.ixnetor.community.entity.biz.ui.UiPkSomeoneRefuseBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable com.ixnetor.community.ui.biz.live.widget.pk.PkSomeoneRefuseYourInvitationDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // No branch of executeBindings tests 0x2, so a new dialog touches no view; the bit
            // only keeps hasPendingBindings true until the next bind clears it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.ixnetor.community.entity.biz.ui.UiPkSomeoneRefuseBean Bean) {
        // Watches the bean in observable slot 0 so that its change notices arrive in
        // onFieldChange.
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
                return onChangeBean((com.ixnetor.community.entity.biz.ui.UiPkSomeoneRefuseBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.ixnetor.community.entity.biz.ui.UiPkSomeoneRefuseBean Bean, int fieldId) {
        // Only field id 0 marks the bean dirty and returns true to ask for a rebind; notices for
        // any other field id are ignored.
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
            // The snapshot and clear happen together under the lock, so bits set by a setter
            // during this bind stay for a later bind instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixnetor.community.entity.biz.ui.UiPkSomeoneRefuseBean bean = mBean;
        int beanOncemoreViewGONEViewVISIBLE = 0;
        SpannableString beanPkTips = null;
        boolean beanOncemore = false;

        // Mask 0x5 means the bean changed or a full bind is due. After setBean alone the flags are
        // 0x1: 0x1 & 0x5 is nonzero, so text and visibility update, while 0x1 & 0x4 is zero, so
        // the listeners are left alone.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null bean, oncemore stays false and pkTips stays null, so tvInviteOthers
                // becomes visible and the content text is set to null.
                if (bean != null) {
                    // read bean.oncemore
                    beanOncemore = bean.oncemore;
                    // read bean.pkTips()
                    beanPkTips = bean.pkTips();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(beanOncemore) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read bean.oncemore ? View.GONE : View.VISIBLE
                beanOncemoreViewGONEViewVISIBLE = ((beanOncemore) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the full-bind bit set by invalidateAll reaches here, so neither bean nor dialog
            // changes reattach the listeners.
            this.tvCancel.setOnClickListener(mCallback140);
            this.tvInviteOthers.setOnClickListener(mCallback139);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // tvInviteOthers is GONE when bean.oncemore is true and VISIBLE otherwise, including
            // when no bean is set.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.tvInviteOthers, beanOncemoreViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.yztvContent, beanPkTips);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1:
            // Ids 1 and 2 share this branch, so both views go to dialog.doClick with the clicked
            // view as the argument; with no dialog set, the click does nothing.
            case 2: {
                // localize variables for thread safety
                // dialog != null
                boolean dialogJavaLangObjectNull = false;
                // dialog
                com.ixnetor.community.ui.biz.live.widget.pk.PkSomeoneRefuseYourInvitationDialog dialog = mDialog;


                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {




                    dialog.doClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): dialog
        flag 2 (0x4L): null
        flag 3 (0x8L): bean.oncemore ? View.GONE : View.VISIBLE
        flag 4 (0x10L): bean.oncemore ? View.GONE : View.VISIBLE
    flag mapping end*/
}
