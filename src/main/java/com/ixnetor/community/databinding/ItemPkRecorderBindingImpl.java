/*
 * Binds a PK record item from an observable record bean: grade text, avatar, rich-level icon,
 * name, a status image and a text shown only for friends. setBean registers the bean and sets bit
 * 0x1, invalidateAll sets 0x2, and executeBindings refreshes every bound view when either bit is
 * present. Only a whole-bean notification from the bean marks it dirty; single-property
 * notifications are ignored.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class ItemPkRecorderBindingImpl extends ItemPkRecorderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // v_line has no binding expression, so it is found by id and placed in slot 7.
        sViewsWithIds.put(R.id.v_line, 7);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;

    public ItemPkRecorderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root, 1 to 6 are tagged bound views, and 7 comes from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemPkRecorderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Count 1: the bean is observed as local field 0.
        super(bindingComponent, root, 1
            , (com.ixnetor.community.ui.widget.CircleTextView) bindings[4]
            , (com.ixnetor.community.ui.widget.FaceImageView) bindings[2]
            , (com.ixnetor.community.ui.widget.RichBgWithIconView) bindings[1]
            , (android.view.View) bindings[7]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[3]
            );
        this.circleTvUserGrade.setTag(null);
        this.headView.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 5 and 6 have no public field. They are kept here as the friend text and the status
        // image.
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.richBgWithIcon.setTag(null);
        this.yztvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind, and the 0x3 mask below treats it the same as a bean
                // change.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 14 binds; others return false.
        if (14 == variableId) {
            setBean((com.ixnetor.community.entity.biz.ui.UiPkRecorderBean.RecorderItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.ixnetor.community.entity.biz.ui.UiPkRecorderBean.RecorderItemBean Bean) {
        // Registering as local field 0 routes the bean's notifications to onFieldChange.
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
                return onChangeBean((com.ixnetor.community.entity.biz.ui.UiPkRecorderBean.RecorderItemBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.ixnetor.community.entity.biz.ui.UiPkRecorderBean.RecorderItemBean Bean, int fieldId) {
        // Only fieldId 0, a whole-bean change, sets 0x1 and returns true. Any specific property id
        // returns false, so the views keep their old values until the bean signals a full change
        // or setBean runs again.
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
        int beanStatusRes = 0;
        java.lang.String beanGetTimeLevel = null;
        int beanRichLevel = 0;
        boolean beanIsFriend = false;
        int beanIsFriendViewVisibleViewGone = 0;
        java.lang.String beanGetName = null;
        com.ixnetor.community.entity.biz.ui.UiPkRecorderBean.RecorderItemBean bean = mBean;
        java.lang.String posViewVisibleViewGone = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null bean leaves status resource 0, level 0, isFriend false and null texts, so
                // the friend text is hidden.
                if (bean != null) {
                    // read bean.timeLevel
                    beanGetTimeLevel = bean.getTimeLevel();
                    // read bean.richLevel
                    beanRichLevel = bean.getRichLevel();
                    // read bean.isFriend
                    beanIsFriend = bean.isFriend();
                    // read bean.name
                    beanGetName = bean.getName();
                    // read bean.statusRes
                    beanStatusRes = bean.getStatusRes();
                    // read bean.avatarUrl
                    posViewVisibleViewGone = bean.getAvatarUrl();
                }
            // Bits 0x4 and 0x8 record the branch on the local copy only; no mask tests them.
            if((dirtyFlags & 0x3L) != 0) {
                if(beanIsFriend) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read bean.isFriend ? View.VISIBLE : View.GONE
                beanIsFriendViewVisibleViewGone = ((beanIsFriend) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read UiTool.getSrcPic(bean.avatarUrl)
                posViewVisibleViewGone = com.ixnetor.community.util.UiTool.getSrcPic(posViewVisibleViewGone);
        }

        // Example: isFriend true makes mboundView5 VISIBLE, and false makes it GONE. The avatar
        // URL passes through UiTool.getSrcPic even when it is null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.circleTvUserGrade.setTextContent(beanGetTimeLevel);
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.headView, posViewVisibleViewGone);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.mboundView5, beanIsFriendViewVisibleViewGone);
            this.mboundView6.setImageResource(beanStatusRes);
            this.richBgWithIcon.setIconResByLevel(beanRichLevel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.yztvName, beanGetName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
