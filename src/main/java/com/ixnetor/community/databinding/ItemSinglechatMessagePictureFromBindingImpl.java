/*
 * Binds a chat row for a picture message: the picture view, three status text views, a resend icon
 * and a progress image driven by message.sendState and message.readState, the user-head image from
 * viewModel.MineFace(), and a shared common sub-layout. Setters record a variable and a bit in
 * mDirtyFlags and request a rebind. executeBindings snapshots and clears the bits, derives
 * View.VISIBLE or View.GONE for each status view, updates only the groups whose masks match, and
 * then flushes the include. Three click sources and one long-click source forward to the view
 * model, with message and position read at tap time.
 */
package com.ixnetor.community.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class ItemSinglechatMessagePictureFromBindingImpl extends ItemSinglechatMessagePictureFromBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener, com.ixnetor.community.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots are mapped: 0 root, 1 user head, 2 picture, 3 to 5 status text views, 6
        // resend icon, 7 progress image, and 8 the common include under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_singlechat_message_common"},
            new int[] {8},
            new int[] {R.layout.layout_singlechat_message_common});
        // No views are looked up by id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * These are the status text views at slots 3, 4 and 5. They have no public field and are shown
     * or hidden from sendState and readState.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback104;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback102;
    @Nullable
    private final android.view.View.OnClickListener mCallback103;
    @Nullable
    private final android.view.View.OnClickListener mCallback101;
    // bit set of bindings that still need to be executed
    private long mDirtyFlags = -1L;

    /**
     * Maps the root into a 9-element slot array and hands it to the private constructor.
     */
    public ItemSinglechatMessagePictureFromBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemSinglechatMessagePictureFromBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, the include at slot 8. The casts must match the slot
        // table; for example, slot 6 is the resend ImageView and slot 7 the progress YzImageView.
        super(bindingComponent, root, 1
            , (com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[1]
            , (com.ixnetor.community.ui.widget.ChatPictureImageView) bindings[2]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[7]
            );
        // Clears the mapping tag on every bound view.
        this.ivResendIcon.setTag(null);
        this.ivUserhead.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.picImageView.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback104 = new com.ixnetor.community.generated.callback.OnClickListener(this, 4);
        // Source ids are 1 for a picture click, 2 for a picture long click, 3 for the picture's
        // failed-click listener and 4 for a resend-icon click. They must match the branches in
        // _internalCallbackOnClick.
        mCallback102 = new com.ixnetor.community.generated.callback.OnLongClickListener(this, 2);
        mCallback103 = new com.ixnetor.community.generated.callback.OnClickListener(this, 3);
        mCallback101 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        // This runs after all four callbacks exist, so the first pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 passes the 0x24, 0x30 and 0x20 masks, so the next pass recomputes every
                // status view and reattaches all listeners.
                mDirtyFlags = 0x20L;
        }
        // The include's own flags are reset separately.
        common.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any bit of this binding is set; otherwise it defers to the include.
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
        // Uses the same id table as the location row: 27 position, 47 message (here a
        // SinglePictureMessage), 16 adapter and 26 view model. A message of another type fails the
        // cast.
        if (27 == variableId) {
            setPosition((int) variable);
        }
        else if (47 == variableId) {
            setMessage((com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage) variable);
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
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x2: no view depends on position; the callbacks read it at tap time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setMessage(@Nullable com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Bit 0x4 drives every status view and the picture update through the 0x24 mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    /**
     * Stores nothing and sets no bit, so an adapter change never rebinds.
     */
    public void setAdapter(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter Adapter) {
    }
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 reloads the user-head image through the 0x30 mask.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include follows the same lifecycle owner.
        common.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the include.
                return onChangeCommon((com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommon(com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding CommonObj, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and asks for a rebind.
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
        // Copy and clear happen under the lock, so bits set by setters mid-pass survive for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage message = mMessage;
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;

        int messageSendState = 0;
        int messageReadState = 0;
        boolean messageMessageStateIsSending = false;
        int messageMessageStateErrorSendingViewVISIBLEViewGONE = 0;
        boolean messageIsRead = false;
        int messageMessageStateSendDoneViewVISIBLEViewGONE = 0;
        int messageMessageStateReceiveDoneViewVISIBLEViewGONE = 0;
        java.lang.String viewModelMineFace = null;
        int messageReadStateMessageIsRead1View = 0;
        boolean messageMessageStateErrorSending = false;
        boolean messageMessageStateSendDone = false;
        boolean messageMessageStateReceiveDone = false;
        int messageMessageStateSendingViewVISIBLEViewGONE = 0;

        // This block runs when the message changed (0x4) or everything was invalidated (0x20).
        // Example: sendState 4 with readState 0 makes the progress image VISIBLE and the resend
        // icon, all three text views GONE.
        if ((dirtyFlags & 0x24L) != 0) {


            // On a null message sendState and readState stay 0, which matches none of the tested
            // values 1 to 4. Every status view then ends up GONE.
            if (message != null) {
                // read message.sendState
                messageSendState = message.sendState;
                // read message.readState
                messageReadState = message.readState;
            }
            // read message.sendState == 4
            messageMessageStateIsSending = (messageSendState) == (4);
            // read message.sendState == 2
            messageMessageStateErrorSending = (messageSendState) == (2);
            // read message.sendState == 1
            messageMessageStateSendDone = (messageSendState) == (1);
            // read message.sendState == 3
            messageMessageStateReceiveDone = (messageSendState) == (3);
            // read message.readState == 1
            messageIsRead = (messageReadState) == (1);
            if((dirtyFlags & 0x24L) != 0) {
                if(messageMessageStateIsSending) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x24L) != 0) {
                if(messageMessageStateErrorSending) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x24L) != 0) {
                if(messageMessageStateSendDone) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x24L) != 0) {
                if(messageMessageStateReceiveDone) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x24L) != 0) {
                if(messageIsRead) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            // read message.sendState == 4 ? VISIBLE : GONE
            messageMessageStateSendingViewVISIBLEViewGONE = ((messageMessageStateIsSending) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // read message.sendState == 2 ? VISIBLE : GONE
            messageMessageStateErrorSendingViewVISIBLEViewGONE = ((messageMessageStateErrorSending) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read message.sendState == 1 ? VISIBLE : GONE
            messageMessageStateSendDoneViewVISIBLEViewGONE = ((messageMessageStateSendDone) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read message.sendState == 3 ? VISIBLE : GONE
            messageMessageStateReceiveDoneViewVISIBLEViewGONE = ((messageMessageStateReceiveDone) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read message.readState == 1 ? VISIBLE : GONE
            messageReadStateMessageIsRead1View = ((messageIsRead) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

        }
        // Runs on a view-model change or a full invalidation. A null view model passes a null
        // image to loadImage.
        if ((dirtyFlags & 0x30L) != 0) {



                if (viewModel != null) {
                    // read viewModel.MineFace()
                    viewModelMineFace = viewModel.MineFace();
                }
        }
        // Example: sendState 2 makes mboundView3 VISIBLE and leaves ivResendIcon, mboundView4 and
        // progressBar GONE. readState 1 alone controls mboundView5.
        if ((dirtyFlags & 0x24L) != 0) {

            // The include receives the same message, null included.
            this.common.setMessage(message);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.ivResendIcon, messageMessageStateSendDoneViewVISIBLEViewGONE);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.mboundView3, messageMessageStateErrorSendingViewVISIBLEViewGONE);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.mboundView4, messageMessageStateReceiveDoneViewVISIBLEViewGONE);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.mboundView5, messageReadStateMessageIsRead1View);
            // The picture and progress image take the whole message, so they refresh on every
            // message change even when sendState is unchanged.
            com.ixnetor.community.ui.bindingadapter.ChatPictureImageViewBindingAdapter.update(this.picImageView, message, null);
            com.ixnetor.community.ui.bindingadapter.ChatPictureImageViewBindingAdapter.setAnimation(this.progressBar, message);
            // This call comes after setAnimation, so the visibility from sendState == 4 is the
            // last one set on the progress image in this pass.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.progressBar, messageMessageStateSendingViewVISIBLEViewGONE);
        }
        // All four listeners, including the picture's failed-click listener set through its
        // binding adapter, are attached only on a full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {

            this.ivResendIcon.setOnClickListener(mCallback104);
            this.picImageView.setOnClickListener(mCallback101);
            this.picImageView.setOnLongClickListener(mCallback102);
            com.ixnetor.community.ui.bindingadapter.ChatPictureImageViewBindingAdapter.setOnFailedClickListener(this.picImageView, mCallback103);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.ivUserhead, viewModelMineFace);
        }
        // The include is flushed on every pass whatever the flags are.
        executeBindingsOn(common);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All three click sources forward to onItemClick with their view, the message and the
        // position. The view model can tell the picture (1), the failed-click listener (3) and the
        // resend icon (4) apart only through the View argument. Any other id does nothing.
        if (sourceId==1) {
                // position
                int position = mPosition;
                // viewModel
                com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
                // message
                com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage message = mMessage;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The fields are read now, not at bind time. Without a view model the tap is
                // dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onItemClick(callbackArg_0, message, position);
                }
        }
        else if (sourceId==4) {
                // position
                int position = mPosition;
                // viewModel
                com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
                // message
                com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage message = mMessage;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onItemClick(callbackArg_0, message, position);
                }
        }
        else if (sourceId==3) {
                // position
                int position = mPosition;
                // viewModel
                com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
                // message
                com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage message = mMessage;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onItemClick(callbackArg_0, message, position);
                }
        }
    }
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // position
        int position = mPosition;
        // viewModel
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        // message
        com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage message = mMessage;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The only long-click source is id 2, so sourceId is not checked here.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // The view model's result decides whether the press is consumed; without one the
            // method returns false.
            return viewModel.onLongClick(callbackArg_0, message, position);
        }
        return false;
    }
}
