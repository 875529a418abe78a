/*
 * Binds a UiPkBean.DevoteUser to a single avatar image: the bean's avatar URL is passed through
 * UiTool.getSrcPic and loaded into yzIvAvatar. Unlike a plain variable, the bean is registered as
 * observed field 0, so a change event from it marks the binding dirty just as calling setBean
 * does. executeBindings then reloads the image whenever the bean bit or the first-bind bit is set.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.entity.biz.ui.UiPkBean;
import com.ixnetor.community.util.UiTool;

public class ItemPkDevoteUserBindingImpl extends ItemPkDevoteUserBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No id-only views are mapped; the single slot holds the avatar view.
        sViewsWithIds = null;
    }

    public ItemPkDevoteUserBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemPkDevoteUserBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The localFieldCount of 1 reserves the one observed slot that setBean fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
                , (com.ixnetor.common.ui.widget.YzImageView) bindings[0]
        );
        this.yzIvAvatar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the first-bind bit, and the 0x3 mask in executeBindings covers it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (14 == variableId) {
            setBean((UiPkBean.DevoteUser) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Field 0 is the registered bean; change events for any other local field id are
                // ignored.
                return onChangeBean((UiPkBean.DevoteUser) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBean(UiPkBean.DevoteUser Bean, int fieldId) {
        switch (fieldId) {
            // Only a property id of 0 marks the bean dirty; any other property id returns false
            // and causes no rebind.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/

    public void setBean(@Nullable UiPkBean.DevoteUser Bean) {
        // The bean is registered before it is stored, so change listening moves from the old bean
        // to the new one; passing null only drops the old registration.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixnetor.community.entity.biz.ui.UiPkBean.DevoteUser bean = mBean;
        java.lang.String beanAvatarUrl = null;

        // 0x3 means bean changed (0x1) or first bind (0x2). A null bean still calls getSrcPic with
        // null and loads that result, so the image is always reloaded rather than left as it was.
        if ((dirtyFlags & 0x3L) != 0) {
            if (bean != null) {
                // read bean.avatarUrl
                beanAvatarUrl = bean.getAvatarUrl();
            }

            // read UiTool.getSrcPic(bean.avatarUrl)
            beanAvatarUrl = UiTool.getSrcPic(beanAvatarUrl);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.yzIvAvatar, beanAvatarUrl);
        }
    }
}
