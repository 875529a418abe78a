/*
 * Binds an invite item layout. It copies fields from an observable invite user bean onto the
 * avatar, level, name, sub-text and invite views, hides the divider line for position 0, and
 * forwards invite-button clicks to the dialog that was set. Setters and bean change callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later snapshots and clears those
 * bits and updates just the views whose bit mask matches. The dialog is bound to no view and is
 * read only when a click arrives.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Implements the click Listener so the single OnClickListener built in the constructor can call
 * back into _internalCallbackOnClick with its source id.
 */
public class ItemPkInviteBindingImpl extends ItemPkInviteBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener {

    /**
     * Both are null: the layout has no included layouts and no views looked up by id alone, so
     * mapBindings finds every bound view by its tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public ItemPkInviteBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 9 entries. Slot 0 is the root
        // ConstraintLayout and slots 1 to 8 are the child views passed up to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemPkInviteBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields. Only the bean is observed, and setBean
        // registers it as local field 0.
        super(bindingComponent, root, 1
            , (com.ixnetor.community.ui.widget.CircleTextView) bindings[8]
            , (com.ixnetor.community.ui.widget.FaceImageView) bindings[3]
            , (com.ixnetor.community.ui.widget.RichBgWithIconView) bindings[2]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[5]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[6]
            , (android.view.View) bindings[1]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[7]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[4]
            );
        // Clear the tags mapBindings used to locate each view, then tag the root so the binding
        // can be found from it.
        this.circleTvUserGrade.setTag(null);
        this.headView.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.richBgWithIcon.setTag(null);
        this.text1.setTag(null);
        this.text2.setTag(null);
        this.vLine.setTag(null);
        this.yztvInvite.setTag(null);
        this.yztvName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind. Until executeBindings runs, the views keep their layout
        // defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit, and every mask tested in executeBindings includes
                // it, so all views are refreshed. It replaces the flags instead of ORing them
                // because everything is redone anyway.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the moment a setter, a bean change or invalidateAll sets a bit until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id: 27 is position, 34 is dialog and 14 is bean. Any other id returns
     * false and changes nothing. A value of the wrong type fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setPosition((Integer) variable);
        }
        else if (34 == variableId) {
            setDialog((com.ixnetor.community.ui.biz.live.widget.pk.PkInviteDialog) variable);
        }
        else if (14 == variableId) {
            setBean((com.ixnetor.community.entity.biz.ui.UiPkInvitePkBean.UiInvitePkUserBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 drives only the vLine visibility. A null position unboxes to 0 and so hides the
     * line.
     */
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is tested by no mask in executeBindings, so setting the dialog updates no view. The
     * new dialog takes effect at the next click.
     */
    public void setDialog(@Nullable com.ixnetor.community.ui.biz.live.widget.pk.PkInviteDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setBean(@Nullable com.ixnetor.community.entity.biz.ui.UiPkInvitePkBean.UiInvitePkUserBean Bean) {
        // Registering first makes the binding listen to the new bean in place of the old one
        // before the rebind reads it.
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
        // Only local field 0, the bean, is registered. Any other id returns false and requests no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBean((com.ixnetor.community.entity.biz.ui.UiPkInvitePkBean.UiInvitePkUserBean) object, fieldId);
        }
        return false;
    }
    /**
     * Maps bean property ids to dirty bits. 0 means the whole bean changed and sets 0x1, which
     * refreshes every bean-driven view. 12 sets 0x8, which only re-evaluates state and the invite
     * button's enabled flag. 28 sets 0x10, which only resets the invite text. Returning true tells
     * the base class to rebind; other ids return false and cause none.
     */
    private boolean onChangeBean(com.ixnetor.community.entity.biz.ui.UiPkInvitePkBean.UiInvitePkUserBean Bean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the flags under the lock. Changes that arrive while the views are being
        // updated then set fresh bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanGetName = null;
        java.lang.String beanGetSubText1 = null;
        int beanGetSubTextVisibility = 0;
        // Fields are copied to locals once, so the whole pass uses one consistent bean and
        // position.
        com.ixnetor.community.entity.biz.ui.UiPkInvitePkBean.UiInvitePkUserBean bean = mBean;
        boolean posViewGone = false;
        java.lang.String beanGetTimeLevel = null;
        java.lang.String posViewVisibleViewGone = null;
        java.lang.Integer position = mPosition;
        int beanGetRichLevel = 0;
        java.lang.String beanGetSubText2 = null;
        boolean posBeanGetState = false;
        int posViewGoneViewVisible = 0;
        int beanGetState = 0;
        java.lang.String beanGetInviteText = null;

        // Mask 0x22 means a full rebind or a position change. Example: position 0 gives GONE for
        // vLine, and position 3 gives VISIBLE.
        if ((dirtyFlags & 0x22L) != 0) {

                // read position == 0
                posViewGone = ViewDataBinding.safeUnbox(position) == 0;
            // The 0x80 and 0x40 bits only mark which branch was taken. They are set on the local
            // copy, and no later mask tests them.
            if((dirtyFlags & 0x22L) != 0) {
                if(posViewGone) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                if (posViewGone) {
                    posViewGoneViewVisible = View.GONE;
                }
                else {
                    posViewGoneViewVisible = View.VISIBLE;
                }
        }
        // 0x39 joins the bean bit 0x1, the state bit 0x8, the text bit 0x10 and the full bit 0x20.
        // Bean reads are therefore skipped when only position or dialog changed.
        if ((dirtyFlags & 0x39L) != 0) {

            if ((dirtyFlags & 0x21L) != 0) {

                // With a null bean every value keeps its default: null texts, level 0 and
                // visibility 0, which is View.VISIBLE, so both sub-texts stay shown.
                if (bean != null) {
                    // read bean.timeLevel
                    beanGetTimeLevel = bean.getTimeLevel();
                    // read bean.avatarUrl
                    posViewVisibleViewGone = bean.getAvatarUrl();
                    // read bean.richLevel
                    beanGetRichLevel = bean.getRichLevel();
                    // read bean.subText1
                    beanGetSubText1 = bean.getSubText1();
                    // read bean.name
                    beanGetName = bean.getName();
                    // read bean.subText2
                    beanGetSubText2 = bean.getSubText2();
                    // read bean.subTextVisibility
                    beanGetSubTextVisibility = bean.getSubTextVisibility();
                }


                // read UiTool.getSrcPic(bean.avatarUrl)
                posViewVisibleViewGone = com.ixnetor.community.util.UiTool.getSrcPic(posViewVisibleViewGone);
            }
            // Invite text has its own bit 0x10, so a change to property 28 alone reloads neither
            // the avatar nor the other texts.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (bean != null) {
                        // read bean.inviteText
                        beanGetInviteText = bean.getInviteText();
                    }
            }
            // A null bean leaves state at 0, which enables the button. Example: state 0 gives
            // enabled true, and state 2 gives false.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (bean != null) {
                        // read bean.state
                        beanGetState = bean.getState();
                    }


                    // read bean.state == 0
                    posBeanGetState = (beanGetState) == (0);
            }
        }

        // These run on a bean change or a full rebind. When the bean is null, UiTool.getSrcPic has
        // been called with null and its result still goes to loadImage.
        if ((dirtyFlags & 0x21L) != 0) {

            this.circleTvUserGrade.setTextContent(beanGetTimeLevel);
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.headView, posViewVisibleViewGone);
            this.richBgWithIcon.setIconResByLevel(beanGetRichLevel);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.vLine, posViewGoneViewVisible);
        }
        // The click listener depends on no variable, so it is attached only on a full rebind (bit
        // 0x20), as after construction or invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            this.yztvInvite.setOnClickListener(mCallback);
        }
        // Both sub-texts share the single visibility value read from the bean.
        if ((dirtyFlags & 0x21L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.text1, beanGetSubText1);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.text1, beanGetSubTextVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.text2, beanGetSubText2);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.text2, beanGetSubTextVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.yztvName, beanGetName);
        }
        // Runs on a bean change, a property 12 change or a full rebind, and applies the state test
        // from above.
        if ((dirtyFlags & 0x29L) != 0) {

            this.yztvInvite.setEnabled(posBeanGetState);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.yztvInvite, beanGetInviteText);
        }
    }

    /**
     * The only callback built here uses id 1, so sourceId is not checked.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        com.ixnetor.community.entity.biz.ui.UiPkInvitePkBean.UiInvitePkUserBean bean = mBean;
        // localize variables for thread safety
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        com.ixnetor.community.ui.biz.live.widget.pk.PkInviteDialog dialog = mDialog;



        // With no dialog set, the click is dropped. The bean is passed as it is and may be null.
        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {

            dialog.onItemClick(bean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
