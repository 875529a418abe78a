/*
 * Binds a mode selector item from a plain item bean: its left icon resource, its name text and
 * whether the limited-time marker shows. The bean is not observed, so only setBean or
 * invalidateAll mark the binding dirty. executeBindings refreshes all three views together when
 * either bit is set.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class ItemPkModeSelectorBindingImpl extends ItemPkModeSelectorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views without binding expressions are found by id: iv_bg goes to slot 4 and pk_word to
        // slot 5 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 4);
        sViewsWithIds.put(R.id.pk_word, 5);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final com.ixnetor.community.ui.widget.YzTextView mboundView3;

    public ItemPkModeSelectorBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 to 3 are tagged bound views, and 4 and 5 come from the id
        // map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemPkModeSelectorBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered, so bean property changes
        // never reach this binding.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            );
        this.ivLimitTime.setTag(null);
        this.leftIcon.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.ixnetor.community.ui.widget.YzTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. Together with 0x1 for the bean, the 0x3 mask below
                // covers both ways of getting dirty.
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
        // Only id 14 is accepted; any other id returns false.
        if (14 == variableId) {
            setBean((com.ixnetor.community.entity.biz.ui.UiPkTypeBean.UiPkTypeItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * There is no updateRegistration here. Later changes inside the bean are not seen until
     * setBean or invalidateAll runs again.
     */
    public void setBean(@Nullable com.ixnetor.community.entity.biz.ui.UiPkTypeBean.UiPkTypeItemBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is registered, so there is nothing to map.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int beanLeftIconResource = 0;
        boolean beanIsLimitTime = false;
        int beanIsLimitTimeViewVisibleViewGone = 0;
        java.lang.String beanName = null;
        com.ixnetor.community.entity.biz.ui.UiPkTypeBean.UiPkTypeItemBean bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves icon resource 0, limited-time false and name null, so the
                // marker is hidden. The name is read from a field, not a getter.
                if (bean != null) {
                    // read bean.leftIconResource
                    beanLeftIconResource = bean.getLeftIconResource();
                    // read bean.isLimitTime
                    beanIsLimitTime = bean.isLimitTime();
                    // read bean.name
                    beanName = bean.name;
                }
            // Bits 0x4 and 0x8 record the branch on the local copy only.
            if((dirtyFlags & 0x3L) != 0) {
                if(beanIsLimitTime) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read bean.isLimitTime ? View.VISIBLE : View.GONE
                beanIsLimitTimeViewVisibleViewGone = ((beanIsLimitTime) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // All three views update together. isLimitTime true gives VISIBLE; false gives GONE, so
        // the marker takes no space.
        if ((dirtyFlags & 0x3L) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.ivLimitTime, beanIsLimitTimeViewVisibleViewGone);
            this.leftIcon.setImageResource(beanLeftIconResource);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
