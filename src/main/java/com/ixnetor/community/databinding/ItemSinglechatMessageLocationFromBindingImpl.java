/*
 * Binds a location chat item to a location message, a list position and a view model. It shows
 * address and detail text and a map image, loads the user's own head image from the view model,
 * and sets four views' visibility from the message's send and read states. Setters set dirty bits
 * and request a rebind. executeBindings snapshots and clears the bits, derives each visibility
 * from the message, and updates only the groups whose mask matches. Taps on the location box and
 * on the resend icon both reach onItemClick, and a long press on the box reaches onLongClick, each
 * reading its values at event time.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemSinglechatMessageLocationFromBindingImpl extends ItemSinglechatMessageLocationFromBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener, com.ixnetor.community.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Eleven slots in total. The root in slot 0 includes the common layout, whose binding goes
        // to slot 10.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"layout_singlechat_message_common"}, new int[]{10}, new int[]{com.ixnetor.community.R.layout.layout_singlechat_message_common});
        // No view is located by id alone, so every slot comes from a view with a binding
        // expression or from the include.
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slots 6, 7 and 8 have no field in the base class. They are kept here so executeBindings can
     * set their visibility from send state 2, send state 3 and read state 1 respectively.
     */
    @NonNull
    private final com.ixnetor.community.ui.widget.YzTextView mboundView6;
    @NonNull
    private final com.ixnetor.community.ui.widget.YzTextView mboundView7;
    @NonNull
    private final com.ixnetor.community.ui.widget.YzTextView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback168;
    /**
     * Source id 1 is the click on the location box, 3 the click on the resend icon and 2 the long
     * press on the box. The shared click handler switches on these ids.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback170;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback169;

    public ItemSinglechatMessageLocationFromBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an eleven-element array by slot index, and the private constructor
        // casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemSinglechatMessageLocationFromBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives slots 2, 10, 5, 9, 1, 3 and 4 in its parameter order. One local
        // field, the common binding, is observed.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) bindings[10]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[5]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[9]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[1]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[3]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[4]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.chatLocationMessage.setTag(null);
        this.iconMap.setTag(null);
        this.ivResendIcon.setTag(null);
        this.ivUserhead.setTag(null);
        this.locationAddress.setTag(null);
        this.locationDetail.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (com.ixnetor.community.ui.widget.YzTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.ixnetor.community.ui.widget.YzTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.ixnetor.community.ui.widget.YzTextView) bindings[8];
        this.mboundView8.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback168 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        mCallback170 = new com.ixnetor.community.generated.callback.OnClickListener(this, 3);
        mCallback169 = new com.ixnetor.community.generated.callback.OnLongClickListener(this, 2);
        // The first pass after construction binds every group and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the invalidate-all bit, above the variable bits listed in the flag
                // mapping. It is assigned rather than ORed because it covers them all, and the
                // included binding is invalidated too.
                mDirtyFlags = 0x40L;
        }
        common.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if this binding has bits set or the included common binding
            // still has work.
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
        boolean variableSet = true;
        // Returns false only for ids not listed here. The position is unboxed from an Integer, so
        // it must not be null.
        if (27 == variableId) {
            setPosition((int) variable);
        }
        else if (50 == variableId) {
            setBaseView((com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment) variable);
        }
        else if (47 == variableId) {
            setMessage((com.ixnetor.community.entity.biz.im.singlechat.SingleLocationMessage) variable);
        }
        else if (16 == variableId) {
            setAdapter((com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter) variable);
        }
        else if (26 == variableId) {
            setViewModel((com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(int Position) {
        // Bit 0x2 appears in no mask in executeBindings. The position only reaches the view model
        // through the callbacks at event time.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setBaseView(@Nullable com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment BaseView) {
    }
    public void setMessage(@Nullable com.ixnetor.community.entity.biz.im.singlechat.SingleLocationMessage Message) {
        // Bit 0x8 is in the 0x48 mask, so a new message refreshes text, map, common layout and all
        // four state visibilities.
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter Adapter) {
    }
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel ViewModel) {
        // Bit 0x20 is in the 0x60 mask, so a new view model reloads the head image from MineFace.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to the included binding so both observe with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        common.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included common binding. Other local ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeCommon((com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommon(com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding CommonObj, int fieldId) {
        // A fieldId of 0 means the whole included binding changed. This sets bit 0x1 and schedules
        // a rebind.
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
        // The bits are copied and cleared under the lock, so a setter running during binding sets
        // its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixnetor.community.entity.biz.im.singlechat.SingleLocationMessage message = mMessage;
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        int messageSendState = 0;
        int messageReadState = 0;
        java.lang.String messageAddress = null;
        java.lang.String messageLocationDetail = null;
        boolean messageSendStateInt2 = false;
        boolean messageSendStateInt1 = false;
        boolean messageSendStateInt3 = false;
        boolean messageReadStateInt1 = false;
        int messageSendStateInt2Visibility = 0;
        int messageSendStateInt1Visibility = 0;
        int messageSendStateInt3Visibility = 0;
        int messageReadStateInt1Visibility = 0;
        java.lang.String viewModelMineFace = null;

        // 0x48 combines the message bit 0x8 with invalidate-all 0x40.
        if ((dirtyFlags & 0x48L) != 0) {

                // With a null message, sendState and readState stay 0 and both strings stay null.
                // All four state views then become GONE and both text views get null.
                if (message != null) {
                    // read message.sendState
                    messageSendState = message.sendState;
                    // read message.address
                    messageAddress = message.address;
                    // read message.location_detail
                    messageLocationDetail = message.location_detail;
                    // read message.readState
                    messageReadState = message.readState;
                }

                // read message.sendState == 2
                messageSendStateInt2 = (messageSendState) == (2);
                // read message.sendState == 1
                messageSendStateInt1 = (messageSendState) == (1);
                // read message.sendState == 3
                messageSendStateInt3 = (messageSendState) == (3);
                // read message.readState == 1
                messageReadStateInt1 = (messageReadState) == (1);
            // These higher bits record which branch each condition took. They are set only on the
            // local copy, so mDirtyFlags is not affected.
            if((dirtyFlags & 0x48L) != 0) {
                if(messageSendStateInt2) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x48L) != 0) {
                if(messageSendStateInt1) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x48L) != 0) {
                if(messageSendStateInt3) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x48L) != 0) {
                if(messageReadStateInt1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read message.sendState == 2 ? View.VISIBLE : View.GONE
                messageSendStateInt2Visibility = ((messageSendStateInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read message.sendState == 1 ? View.VISIBLE : View.GONE
                messageSendStateInt1Visibility = ((messageSendStateInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read message.sendState == 3 ? View.VISIBLE : View.GONE
                messageSendStateInt3Visibility = ((messageSendStateInt3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read message.readState == 1 ? View.VISIBLE : View.GONE
                messageReadStateInt1Visibility = ((messageReadStateInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // 0x60 combines the view model bit 0x20 with invalidate-all 0x40. With a null view model,
        // MineFace stays null and loadImage receives null.
        if ((dirtyFlags & 0x60L) != 0) {

                if (viewModel != null) {
                    // read viewModel.MineFace()
                    viewModelMineFace = viewModel.MineFace();
                }
        }

        // The listener objects are final, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x40L) != 0) {
            this.chatLocationMessage.setOnClickListener(mCallback168);
            this.chatLocationMessage.setOnLongClickListener(mCallback169);
            this.ivResendIcon.setOnClickListener(mCallback170);
        }
        // Example: sendState 1 with readState 0 makes ivResendIcon VISIBLE and slots 6, 7 and 8
        // GONE, while sendState 2 shows only slot 6. At most one send-state view is visible
        // because each tests a different value.
        if ((dirtyFlags & 0x48L) != 0) {
            this.common.setMessage(message);
            com.ixnetor.community.ui.bindingadapter.ChatLocationMessageBindingAdapter.locationMessage(this.iconMap, message);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.ivResendIcon, messageSendStateInt1Visibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.locationAddress, messageAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.locationDetail, messageLocationDetail);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.mboundView6, messageSendStateInt2Visibility);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.mboundView7, messageSendStateInt3Visibility);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.mboundView8, messageReadStateInt1Visibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Runs on a view model change or a full invalidation, independent of message changes.
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.ivUserhead, viewModelMineFace);
        }
        // The included common binding always runs its own pending bindings after this binding's
        // views are set.
        executeBindingsOn(common);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // Position
        int CommonPosition = mPosition;
        // viewModel
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel CommonViewModel = mViewModel;
        // message
        com.ixnetor.community.entity.biz.im.singlechat.SingleLocationMessage MessageMessage = mMessage;

        // Ids 1 and 3 make the same onItemClick call. The view model can tell the location box
        // from the resend icon only by the view passed in. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (CommonViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    CommonViewModel.onItemClick(callbackArg_0, MessageMessage, CommonPosition);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (CommonViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    CommonViewModel.onItemClick(callbackArg_0, MessageMessage, CommonPosition);
                }
                break;
            }
        }
    }
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel.onLongClick(v, message, position)
        boolean viewModelOnLongClickVMessageMessagePositionInt3169 = false;
        // Position
        int CommonPosition = mPosition;
        // viewModel
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel CommonViewModel = mViewModel;
        // message
        com.ixnetor.community.entity.biz.im.singlechat.SingleLocationMessage MessageMessage = mMessage;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Returns the view model's onLongClick result, or false when no view model is set, leaving
        // the long press unconsumed.
        viewModelJavaLangObjectNull = (CommonViewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModelOnLongClickVMessageMessagePositionInt3169 = CommonViewModel.onLongClick(callbackArg_0, MessageMessage, CommonPosition);
        }
        return viewModelOnLongClickVMessageMessagePositionInt3169;
    }
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /** flag mapping
        common
            0x1L: common
        position
            0x2L: position
        message
            0x8L: message
        viewModel
            0x20L: viewModel
    flag mapping end*/
}
