/*
 * Binds a received PK invitation bean to a dialog layout (avatar, level icon, tips, toggle image,
 * refuse text) and forwards clicks on four views to the dialog object. Setters OR bits into
 * mDirtyFlags and then request a rebind: 0x1 means the bean was replaced or wholly changed, 0x2
 * the dialog was replaced, 0x4 bean field 53 changed, and 0x8 is full invalidation.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose inputs changed.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class DialogCurrentPkReceivedInvitationBindingImpl extends DialogCurrentPkReceivedInvitationBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback76;
    @Nullable
    private final android.view.View.OnClickListener mCallback74;
    @Nullable
    private final android.view.View.OnClickListener mCallback75;
    @Nullable
    private final android.view.View.OnClickListener mCallback73;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogCurrentPkReceivedInvitationBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the mapped view array. With no include or id tables, every view is
        // found by its binding tag, and the private constructor casts each index to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogCurrentPkReceivedInvitationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.ixnetor.community.ui.widget.FaceImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.ixnetor.community.ui.widget.RichBgWithIconView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.headView.setTag(null);
        this.ivAlwaysRefuse.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.richBgWithIcon.setTag(null);
        this.tvAccept.setTag(null);
        this.tvAlwaysRefuse.setTag(null);
        this.tvPkTips.setTag(null);
        this.tvRefuse.setTag(null);
        setRootTag(root);
        // listeners
        mCallback76 = new com.ixnetor.community.generated.callback.OnClickListener(this, 4);
        // Source ids match views in executeBindings: 1 is ivAlwaysRefuse, 2 is tvAlwaysRefuse, 3
        // is tvAccept and 4 is tvRefuse.
        mCallback74 = new com.ixnetor.community.generated.callback.OnClickListener(this, 2);
        mCallback75 = new com.ixnetor.community.generated.callback.OnClickListener(this, 3);
        mCallback73 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the initial all-ones value. 0x8 alone matches
                // both the 0xd and 0x9 masks, so the first pass attaches the listeners and fills
                // the views with defaults, since no bean is set yet.
                mDirtyFlags = 0x8L;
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
        // Ids match those the setters pass to notifyPropertyChanged; an unknown id returns false
        // and changes nothing.
        if (34 == variableId) {
            setDialog((com.ixnetor.community.ui.biz.live.widget.pk.PkReceivedSomeonePkInvitationDialog) variable);
        }
        else if (14 == variableId) {
            setBean((com.ixnetor.community.entity.biz.ui.UiReceivedInvitationBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable com.ixnetor.community.ui.biz.live.widget.pk.PkReceivedSomeonePkInvitationDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // No view reads the dialog during binding, so this bit only marks a pass as pending.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.ixnetor.community.entity.biz.ui.UiReceivedInvitationBean Bean) {
        // Observes this bean in slot 0 so its change notifications reach onFieldChange.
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
                return onChangeBean((com.ixnetor.community.entity.biz.ui.UiReceivedInvitationBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.ixnetor.community.entity.biz.ui.UiReceivedInvitationBean Bean, int fieldId) {
        // Field id 0 means the whole bean changed and redoes all bean-driven views. Id 53 sets
        // 0x4, which only refreshes the refuse text. Any other id returns false, so no rebind
        // follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen in one lock, so bits set during the pass are kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanGetAvatarUrl = null;
        int beanRichLevel = 0;
        int bean_getToggleResource = 0;
        java.lang.String uiUtilGetSrcPicBeanAvatarUrl = null;
        android.text.Spannable beanPkTips = null;
        com.ixnetor.community.entity.biz.ui.UiReceivedInvitationBean bean = mBean;
        java.lang.String beanGetRefuseBtnStr = null;

        // 0xd is bean, field 53 or full; 0x9 narrows that to bean or full. Example: if only field
        // 53 changed, the flags are 0x4, so the avatar, icon, tips and toggle image are skipped
        // and only the refuse text is recomputed.
        if ((dirtyFlags & 0xdL) != 0) {
            if((dirtyFlags & 0x9L) != 0) {

                // A null bean leaves level 0, resource 0 and null texts, and getSrcPic below still
                // runs with a null URL.
                if (bean != null) {
                    // read bean.richLevel
                    beanRichLevel = bean.richLevel;
                    // read bean.getToggleResource()
                    bean_getToggleResource = bean.getToggleResource();
                    // read bean.pkTips()
                    beanPkTips = bean.pkTips();
                    // read bean.avatarUrl
                    beanGetAvatarUrl = bean.avatarUrl;
                }

                        // read UiTool.getSrcPic(bean.avatarUrl)
                        uiUtilGetSrcPicBeanAvatarUrl = com.ixnetor.community.util.UiTool.getSrcPic(beanGetAvatarUrl);
            }

            if (bean != null) {
                // read bean.getRefuseBtnStr()
                beanGetRefuseBtnStr = bean.getRefuseBtnStr();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.headView, uiUtilGetSrcPicBeanAvatarUrl);
            this.ivAlwaysRefuse.setImageResource(bean_getToggleResource);
            this.richBgWithIcon.setIconResByLevel(beanRichLevel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPkTips, beanPkTips);
        }
        // Listeners are attached only on full invalidation, since each click reads the dialog at
        // the moment it happens.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivAlwaysRefuse.setOnClickListener(mCallback73);
            this.tvAccept.setOnClickListener(mCallback75);
            this.tvAlwaysRefuse.setOnClickListener(mCallback74);
            this.tvRefuse.setOnClickListener(mCallback76);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRefuse, beanGetRefuseBtnStr);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1:
            // The source id is not passed on; the dialog tells the four views apart by the clicked
            // view it receives.
            case 2:
            case 3:
            case 4: {
                // localize variables for thread safety
                // dialog
                com.ixnetor.community.ui.biz.live.widget.pk.PkReceivedSomeonePkInvitationDialog dialog = mDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;

                // The dialog was copied to a local so the check and the call use the same object;
                // with no dialog set, the click is dropped.
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {

                    dialog.doClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
