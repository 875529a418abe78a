/*
 * Implements the no-screen PK binding: it finds the layout's views once, then copies names, user
 * ids and avatar images from the bound UiPkBean into them. setBean and the bean's property events
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the same lock and updates only the views whose mask matches. The constructor ends
 * with invalidateAll, so the first pass carries the initial-bind bit and writes every bound view,
 * including the fixed level 0 icons.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.ui.UiPkBean;

public class ViewNoScreenPkBindingImpl extends ViewNoScreenPkBinding  {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings resolves only this
     * layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot in the array from mapBindings: R.id.iv_icon lands in bindings[9],
        // which the private constructor passes on as ivIcon. Slots 1 to 8 hold the views found by
        // binding tag instead of by id, and slot 0 holds the root.
        sViewsWithIds.put(R.id.iv_icon, 9);
        sViewsWithIds.put(R.id.iv_crown, 10);
        sViewsWithIds.put(R.id.tv_name, 11);
        sViewsWithIds.put(R.id.pk_rank_level_big_view, 12);
        sViewsWithIds.put(R.id.pk_result, 13);
        sViewsWithIds.put(R.id.img_winning_streak, 14);
        sViewsWithIds.put(R.id.tv_winning_streak, 15);
        sViewsWithIds.put(R.id.group_winning_streak, 16);
        sViewsWithIds.put(R.id.group_mvp, 17);
        sViewsWithIds.put(R.id.cl_left_start_container, 18);
        sViewsWithIds.put(R.id.cl_right_start_container, 19);
        sViewsWithIds.put(R.id.iv_vs, 20);
        sViewsWithIds.put(R.id.web_anni, 21);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    /**
     * 22 is the slot count, one more than the highest slot, 21, used in sViewsWithIds.
     */
    public ViewNoScreenPkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ViewNoScreenPkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable locals: only the bean, at local field id 0. The casts must
        // stay in the superclass parameter order.
        super(bindingComponent, root, 1
            , (android.support.constraint.ConstraintLayout) bindings[18]
            , (android.support.constraint.ConstraintLayout) bindings[19]
            , (android.support.constraint.Group) bindings[17]
            , (android.support.constraint.Group) bindings[16]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[14]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[10]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[9]
            , (com.ixnetor.community.ui.widget.WebpAnimationView) bindings[20]
            , (com.ixnetor.community.ui.widget.FaceImageView) bindings[2]
            , (com.ixnetor.community.ui.widget.RichBgWithIconView) bindings[1]
            , (com.ixnetor.community.ui.widget.RKRankLevelBigView) bindings[12]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[13]
            , (com.ixnetor.community.ui.widget.FaceImageView) bindings[6]
            , (com.ixnetor.community.ui.widget.RichBgWithIconView) bindings[5]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[4]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[11]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[3]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[7]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[8]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[15]
            , (com.ixnetor.community.ui.widget.WebpAnimationView) bindings[21]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings used to locate these views; the root then gets
        // the binding itself as its tag through setRootTag.
        this.mboundView0.setTag(null);
        this.pkLeftHeadView.setTag(null);
        this.pkLeftRichBgWithIcon.setTag(null);
        this.pkRightHeadView.setTag(null);
        this.pkRightRichBgWithIcon.setTag(null);
        this.tvAnchorUid.setTag(null);
        this.tvPkAnchorNickname.setTag(null);
        this.tvPkRightNickname.setTag(null);
        this.tvRightUid.setTag(null);
        setRootTag(root);
        // Starts the first pass with the initial-bind bit, replacing the all-ones starting value
        // of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x10 matches every mask in
                // executeBindings and so covers any bits already pending.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial bind, counts as pending until executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 routes to the presenter and 14 to the bean. Any other id returns false and leaves the
        // binding unchanged.
        if (17 == variableId) {
            setPresenter((com.ixnetor.community.ui.biz.live.contract.AnchorContract$AnchorPresent) variable);
        }
        else if (14 == variableId) {
            setBean((UiPkBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.ixnetor.community.ui.biz.live.contract.AnchorContract$AnchorPresent Presenter) {
    }
    @Override
    public void setBean(@Nullable UiPkBean Bean) {
        // Local field 0 is the bean. Registering it sends the bean's property events back through
        // onFieldChange, and passing a new bean replaces the old registration.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 14 is the same id that setVariable routes to setBean.
        notifyPropertyChanged(14);
        // Schedules executeBindings instead of running it now, so several setters in a row share
        // one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((UiPkBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(UiPkBean Bean, int fieldId) {
        // fieldId 0 means any property may have changed, so it is handled like a new bean (0x1).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanAnchorAvatarUrl = null;
        java.lang.String beanAnchorName = null;
        java.lang.String beanRightAvatarUrl = null;
        java.lang.String srcPic = null;
        java.lang.String beanRightName = null;
        java.lang.String beanRightUidStr = null;
        java.lang.String srcPic2 = null;
        java.lang.String beanAnchorUid = null;
        // Read once into a local, so every getter in this pass uses the same bean even if setBean
        // runs meanwhile.
        com.ixnetor.community.entity.biz.ui.UiPkBean bean = mBean;

        // 0x1d is bean, rightAvatarUrl, rightName and initial bind together. It contains the inner
        // 0x11 mask, so the outer test never blocks a case the inner one would pass.
        if ((dirtyFlags & 0x1dL) != 0) {

            // 0x11 is bean or initial bind. A rightAvatarUrl or rightName event alone skips these
            // getters.
            if ((dirtyFlags & 0x11L) != 0) {

                // With a null bean every string stays null, and getSrcPic is still called with a
                // null url, so clearing the bean pushes nulls into the views.
                if (bean != null) {
                    // read bean.anchorAvatarUrl
                    beanAnchorAvatarUrl = bean.getAnchorAvatarUrl();
                    // read bean.anchorName
                    beanAnchorName = bean.getAnchorName();
                    // read bean.anchorUid
                    beanAnchorUid = bean.getAnchorUid();
                    // read bean.rightUidStr
                    beanRightUidStr = bean.getRightUidStr();
                }


                // read UiTool.getSrcPic(bean.anchorAvatarUrl)
                srcPic2 = com.ixnetor.community.util.UiTool.getSrcPic(beanAnchorAvatarUrl);
            }
        }
        // 0x15 is bean, rightAvatarUrl or initial bind. For example, an event with fieldId 5 sets
        // 0x4, so only this read and its matching loadImage run.
        if ((dirtyFlags & 0x15L) != 0) {



                if (bean != null) {
                    // read bean.rightAvatarUrl
                    beanRightAvatarUrl = bean.getRightAvatarUrl();
                }


                // read UiTool.getSrcPic(bean.rightAvatarUrl)
                srcPic = com.ixnetor.community.util.UiTool.getSrcPic(beanRightAvatarUrl);
        }
        if ((dirtyFlags & 0x19L) != 0) {



                if (bean != null) {
                    // read bean.rightName
                    beanRightName = bean.getRightName();
                }
        }
        // Views are written with the same masks as the reads, so no view is set from a string this
        // pass left unread. setBean sets 0x1, which matches 0x11, 0x15 and 0x19 but not 0x10.
        if ((dirtyFlags & 0x11L) != 0) {

            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.pkLeftHeadView, srcPic2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAnchorUid, beanAnchorUid);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPkAnchorNickname, beanAnchorName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRightUid, beanRightUidStr);
        }
        // Only the initial-bind bit reaches this block, so only invalidateAll reapplies the
        // constant level 0; setBean and bean events do not.
        if ((dirtyFlags & 0x10L) != 0) {

            this.pkLeftRichBgWithIcon.setIconResByLevel(0);
            this.pkRightRichBgWithIcon.setIconResByLevel(0);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.pkRightHeadView, srcPic);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPkRightNickname, beanRightName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: bean
        0x4L: bean.rightAvatarUrl
        0x8L: bean.rightName
        0x10L: initial bind
    */
}
