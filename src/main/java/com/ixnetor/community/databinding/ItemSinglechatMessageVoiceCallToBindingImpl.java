/*
 * Binds one "To" voice-call row with the same dirty-flag scheme as the other call row. Setters set
 * a bit and request a rebind, and executeBindings snapshots and clears the flags, then updates
 * only the views whose inputs changed. This row also keeps the slot-5 image view itself and shows
 * or hides it from message.isClick. Its avatar comes from viewModel.FriendFace(). Taps and long
 * presses on the bubble are forwarded to the view model with the current message and position.
 */
package com.ixnetor.community.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ItemSinglechatMessageVoiceCallToBindingImpl extends ItemSinglechatMessageVoiceCallToBinding implements com.ixnetor.community.generated.callback.OnLongClickListener.Listener, com.ixnetor.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the common layout is included inside the slot-0 view and lands in slot 6,
        // and iv_voice, found by id, takes slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_singlechat_message_common"},
            new int[] {6},
            new int[] {com.ixnetor.community.R.layout.layout_singlechat_message_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixnetor.community.R.id.iv_voice, 7);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView5;
    // listeners
    @Nullable
    private final View.OnLongClickListener mCallback52;
    /**
     * Both listener fields are created once in the constructor and attached only on a pass with
     * bit 0x10 set.
     */
    @Nullable
    private final View.OnClickListener mCallback51;

    public ItemSinglechatMessageVoiceCallToBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array from the inflated tree in one walk; the private
        // constructor unpacks it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemSinglechatMessageVoiceCallToBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the included common binding, seen as local field id 0.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) bindings[6]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags used to find bound views during mapping, including slot 5's, before
        // setRootTag attaches this binding to the root.
        this.bubbleVoice.setTag(null);
        this.ivUserhead.setTag(null);
        // Slot 5 has no field in the base class, so this class keeps its own reference for the
        // isClick visibility update.
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.rlPrivate.setTag(null);
        this.tvCallEndState.setTag(null);
        this.tvCallEndTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new com.ixnetor.community.generated.callback.OnLongClickListener(this, 2);
        mCallback51 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites with 0x10, a bit that lies in both the 0x14 and 0x18 masks and
                // triggers listener attachment, so the next pass rebinds every view.
                mDirtyFlags = 0x10L;
        }
        common.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any local bit is set or while the included binding still has pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (common.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 27 goes to position, 47 to message, 26 to view model; other ids return false. A null
        // value for id 27 fails on the cast to int.
        boolean variableSet = true;
        if (27 == variableId) {
            setPosition((int) variable);
        }
        else if (47 == variableId) {
            setMessage((com.ixnetor.community.entity.biz.im.singlechat.SingleCallVoiceMessage) variable);
        }
        else if (26 == variableId) {
            setViewModel((com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No mask in executeBindings tests bit 0x2, so position changes no view; it is read only by
     * the click stubs.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    /**
     * Bit 0x4 lies in the 0x14 mask only: it refreshes the texts, the slot-5 visibility and the
     * common message, but not the avatar.
     */
    public void setMessage(@Nullable com.ixnetor.community.entity.biz.im.singlechat.SingleCallVoiceMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    /**
     * Bit 0x8 lies in the 0x18 mask only, so only the avatar is reloaded.
     */
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner.
        common.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included common binding, is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeCommon((com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommon(com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding CommonBinding, int fieldId) {
        // Field id 0 sets bit 0x1, which no mask below tests; the included binding is still
        // executed at the end of each pass.
        switch (fieldId) {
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
        // Copy-and-clear under the setters' lock, so a bit set during this pass is kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixnetor.community.entity.biz.im.singlechat.SingleCallVoiceMessage message = mMessage;
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        java.lang.String messageLength = null;
        int messageIsClickJavaLangObjectNullViewGONEViewVISIBLE = 0;
        java.lang.String messageContext = null;
        java.lang.String viewModelFriendFace = null;
        int messageIsClick = 0;
        boolean messageIsClickJavaLangObjectNull = false;

            // With a null message, the strings stay null and isClick stays 0.
            if ((dirtyFlags & 0x14L) != 0) {

                    if (message != null) {
                        // read message.length
                        messageLength = message.length;
                        // read message.context
                        messageContext = message.context;
                        // read message.isClick
                        messageIsClick = message.isClick;
                    }


                // read message.isClick != 0
                messageIsClickJavaLangObjectNull = !(messageIsClick == 0);
            }
            // isClick 0 gives VISIBLE and any other value gives GONE. For example, isClick = 1
            // hides the slot-5 view, while a null message leaves it at 0 and shows it.
            if ((dirtyFlags & 0x14L) != 0) {

                    // read message.isClick != 0 ? View.GONE : View.VISIBLE
                    messageIsClickJavaLangObjectNullViewGONEViewVISIBLE = ((messageIsClickJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The avatar source is viewModel.FriendFace(); with a null view model, loadImage
            // receives null.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.FriendFace()
                        viewModelFriendFace = viewModel.FriendFace();
                    }
            }
        // Bit 0x10 comes only from invalidateAll, so the listeners are set on the first bind and
        // after each full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            this.bubbleVoice.setOnClickListener(mCallback51);
            this.bubbleVoice.setOnLongClickListener(mCallback52);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.common.setMessage(message);
            // Applies the VISIBLE or GONE value worked out above through
            // ViewBindingAdapter.setVisibility.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.mboundView5, messageIsClickJavaLangObjectNullViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.tvCallEndState, messageContext);
            TextViewBindingAdapter.setText(this.tvCallEndTime, messageLength);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.ivUserhead, viewModelFriendFace);
        }
        // Runs the included binding's pending work last, in the same pass.
        android.databinding.ViewDataBinding.executeBindingsOn(common);
    }
    // Listener Stub Implementations
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // position
        int position = mPosition;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // message
        com.ixnetor.community.entity.biz.im.singlechat.SingleCallVoiceMessage message = mMessage;
        // viewModel
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        // viewModel.onLongClick(view, message, position)
        boolean viewModelOnLongClickViewMessagePositionBoolean = false;



        // With no view model the long press is not consumed and returns false; otherwise the view
        // model's result is returned.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModelOnLongClickViewMessagePositionBoolean = viewModel.onLongClick(callbackArg_0, message, position);
            return viewModelOnLongClickViewMessagePositionBoolean;
        }
        return false;
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // position
        int position = mPosition;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // message
        com.ixnetor.community.entity.biz.im.singlechat.SingleCallVoiceMessage message = mMessage;
        // viewModel
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;



        // A null view model makes the tap a no-op; otherwise onItemClick gets the message and
        // position current at tap time.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onItemClick(callbackArg_0, message, position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): common
        flag 1 (0x2L): position
        flag 2 (0x4L): message
        flag 3 (0x8L): viewModel
    flag mapping end*/
}
