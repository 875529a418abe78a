/*
 * Binds a random or activity PK dialog layout. It fills the avatar, rich-level icon, tips, title
 * and detail-link visibility from an observable UiPkRandomOrActBean, and routes four clickable
 * views to a BasePkDialog. setBean registers the bean in observed slot 0, so its change
 * notifications mark bit 0x1 and schedule a rebind. executeBindings snapshots and clears the dirty
 * bits under the binding's lock. It refreshes bean-driven views when the bean bit or the
 * full-invalidation bit 0x4 is set, and attaches listeners only on full invalidation. The dialog
 * is read only at click time.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class DialogRandomOrActPkBindingImpl extends DialogRandomOrActPkBinding  implements com.ixnetor.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.v_line, 9);
        sViewsWithIds.put(R.id.iv_in_pk, 10);
        sViewsWithIds.put(R.id.iv_other_avatar, 11);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback106;
    @Nullable
    private final android.view.View.OnClickListener mCallback108;
    @Nullable
    private final android.view.View.OnClickListener mCallback107;
    @Nullable
    private final android.view.View.OnClickListener mCallback109;

    public DialogRandomOrActPkBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indices 0 to 11, matching the highest id-mapped index, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogRandomOrActPkBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field slot is reserved, which setBean uses as slot 0.
        super(bindingComponent, root, 1
            , (com.ixnetor.community.ui.widget.FaceImageView) bindings[5]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (com.ixnetor.community.ui.widget.RichBgWithIconView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[3]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[2]
            , (android.view.View) bindings[9]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[7]
            );
        this.headView.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.richBgWithIcon.setTag(null);
        this.seeTails.setTag(null);
        this.tips.setTag(null);
        this.tvPkRecorders.setTag(null);
        this.tvTitle.setTag(null);
        this.yztvStartpk.setTag(null);
        setRootTag(root);
        // listeners
        mCallback106 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        mCallback108 = new com.ixnetor.community.generated.callback.OnClickListener(this, 3);
        mCallback107 = new com.ixnetor.community.generated.callback.OnClickListener(this, 2);
        mCallback109 = new com.ixnetor.community.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Clears the bean and dialog bits. Because 0x4 lies inside the 0x5 mask,
                // bean-driven views still refresh on this pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 34 goes to setDialog and id 14 to setBean. Any other id returns false without
        // changing state.
        if (34 == variableId) {
            setDialog((com.ixnetor.community.ui.biz.live.widget.pk.BasePkDialog) variable);
        }
        else if (14 == variableId) {
            setBean((com.ixnetor.community.entity.biz.ui.UiPkRandomOrActBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable com.ixnetor.community.ui.biz.live.widget.pk.BasePkDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x2 appears in no mask of executeBindings, so a dialog change schedules a pass
            // that updates no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.ixnetor.community.entity.biz.ui.UiPkRandomOrActBean Bean) {
        // Swaps the bean watched in slot 0 before the field is assigned, so later notifications
        // from the new bean reach onFieldChange.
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
                // Slot 0 is the only observed slot. Any other id returns false and does not
                // rebind.
                return onChangeBean((com.ixnetor.community.entity.biz.ui.UiPkRandomOrActBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.ixnetor.community.entity.biz.ui.UiPkRandomOrActBean Bean, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the bean dirty. Notifications for any other single property
            // return false and leave the views as they are.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bean is read once so every view in this pass draws from the same object, even if
        // setBean runs concurrently.
        com.ixnetor.community.entity.biz.ui.UiPkRandomOrActBean bean = mBean;
        java.lang.String beanAvatarUrl = null;
        java.lang.String beanTips = null;
        int beanRichLevel = 0;
        int beanActDetailVisibility = 0;
        java.lang.String beanTitle = null;

        // The 0x5 mask is bean (0x1) plus full invalidation (0x4). Example: after setBean the
        // flags are 0x1, so 0x1 & 0x5 is nonzero and the content refreshes, while 0x1 & 0x4 is 0
        // and the listeners are untouched.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null bean the defaults stay: null strings, rich level 0 and visibility 0,
                // which is the value of View.VISIBLE.
                if (bean != null) {
                    // read bean.avatarUrl
                    beanAvatarUrl = bean.avatarUrl;
                    // read bean.tips
                    beanTips = bean.tips;
                    // read bean.richLevel
                    beanRichLevel = bean.richLevel;
                    // read bean.actDetailVisibility
                    beanActDetailVisibility = bean.getActDetailVisibility();
                    // read bean.title
                    beanTitle = bean.title;
                }


                // read UiTool.getSrcPic(bean.avatarUrl)
                beanAvatarUrl = com.ixnetor.community.util.UiTool.getSrcPic(beanAvatarUrl);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.headView, beanAvatarUrl);
            this.richBgWithIcon.setIconResByLevel(beanRichLevel);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.seeTails, beanActDetailVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tips, beanTips);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, beanTitle);
        }
        // Listeners are attached only on full invalidation, which happens at construction: after
        // the first pass the flags are 0x4, so 0x4 & 0x4 is nonzero.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivBack.setOnClickListener(mCallback106);
            this.seeTails.setOnClickListener(mCallback109);
            this.tvPkRecorders.setOnClickListener(mCallback107);
            this.yztvStartpk.setOnClickListener(mCallback108);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            // Ids map to ivBack (1), tvPkRecorders (2), yztvStartpk (3) and seeTails (4). All four
            // share one path, so doClick must distinguish them by the view it receives. A null
            // dialog drops the click.
            case 1:
            case 2:
            case 3:
            case 4: {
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
        flag 0 (0x1L): bean
        flag 1 (0x2L): dialog
        flag 2 (0x4L): null
    flag mapping end*/
}
