/*
 * Binds a gift chat row. A SingleGiftMessage supplies the gift image, the gift name and the common
 * block's message, and its sendState and readState switch four status views between VISIBLE and
 * GONE. The view model supplies the row's own avatar and handles clicks. Setters record dirty bits
 * under the object lock and request a rebind; executeBindings takes and clears the bits and
 * updates only the view groups whose mask matches. Three listener objects feed two callback
 * methods that are told apart by source id.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;

public class ItemSinglechatMessageGiftFromBindingImpl extends ItemSinglechatMessageGiftFromBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener, com.ixnetor.community.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots, 0 to 10. The common include sits under the root (slot 0) and fills slot 9,
        // and send_gift_tips, found by its view id, fills slot 10.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_singlechat_message_common"},
            new int[] {9},
            new int[] { com.ixnetor.community.R.layout.layout_singlechat_message_common});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixnetor.community.R.id.send_gift_tips, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public ItemSinglechatMessageGiftFromBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The returned array is indexed by the slot numbers fixed in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemSinglechatMessageGiftFromBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order: slot 6 card container, 9
        // common, 8 gift image, 5 resend icon, 1 avatar, 10 send_gift_tips and 7 name text. Slots
        // 2, 3 and 4 are status texts held only in this class.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[6]
            , (com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) bindings[9]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags mapBindings used to find each view; slot 10 was found by id and is not
        // cleared.
        this.chatGiftMessage.setTag(null);
        this.giftFaceIcon.setTag(null);
        this.ivResendIcon.setTag(null);
        this.ivUserhead.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvFriendName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.ixnetor.community.generated.callback.OnClickListener(this, 2);
        mCallback12 = new com.ixnetor.community.generated.callback.OnLongClickListener(this, 3);
        mCallback10 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x20, which every mask in executeBindings contains, so the next
     * pass rebinds every view and reattaches the listeners. The included binding is invalidated
     * too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        common.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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

    /**
     * Ids 27, 47, 16 and 26 go to the position, message, adapter and view model setters; others
     * return false. A message of another type throws ClassCastException, and a null position fails
     * on unboxing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (27 == variableId) {
                setPosition((int) variable);
            }
            else if (47 == variableId) {
                setMessage((com.ixnetor.community.entity.biz.im.singlechat.SingleGiftMessage) variable);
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

    /**
     * No mask in executeBindings includes 0x2, so a new position changes no view; the click
     * handlers read it when a click happens.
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
     * Bit 0x4 lies in mask 0x24. It refreshes the status views, gift image, name and common block,
     * but not the avatar or the listeners.
     */
    public void setMessage(@Nullable com.ixnetor.community.entity.biz.im.singlechat.SingleGiftMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter Adapter) {
    }
    /**
     * Bit 0x10 lies only in mask 0x30, so only ivUserhead reloads.
     */
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * The included binding gets the same lifecycle owner as this one.
     */
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        common.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommon((com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 of the included binding is tracked. It sets bit 0x1 and returns true so a
     * rebind follows; other ids are ignored.
     */
    private boolean onChangeCommon(com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding CommonBinding, int fieldId) {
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
        // Reading and zeroing the bits together means a setter that fires during this pass keeps
        // its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageGiftface = null;
        com.ixnetor.community.entity.biz.im.singlechat.SingleGiftMessage message = mMessage;
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        int messageSendState = 0;
        int messageReadState = 0;
        boolean messageSendStateEqual1 = false;
        boolean messageSendStateEqual2 = false;
        boolean messageSendStateEqual3 = false;
        boolean messageReadStateEqual1 = false;
        java.lang.String viewModelMineFace = null;
        java.lang.String messageGiftname = null;
        int messageSendStateEqual1ViewVISIBLEViewGONE = 0;
        int messageSendStateEqual2ViewVISIBLEViewGONE = 0;
        int messageSendStateEqual3ViewVISIBLEViewGONE = 0;
        int messageReadStateEqual1ViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x24L) != 0) {


                // With a null message both states stay 0 and the strings stay null, so all four
                // status views become GONE and the image and name receive null.
                if (message != null) {
                    // read message.sendState
                    messageSendState = message.sendState;
                    // read message.readState
                    messageReadState = message.readState;
                    // read message.giftface
                    messageGiftface = message.giftface;
                    // read message.giftname
                    messageGiftname = message.giftname;
                }


                // read message.sendState == 2
                messageSendStateEqual2 = (messageSendState) == (2);
                // read message.sendState == 1
                messageSendStateEqual1 = (messageSendState) == (1);
                // read message.sendState == 3
                messageSendStateEqual3 = (messageSendState) == (3);
                // read message.readState == 1
                messageReadStateEqual1 = (messageReadState) == (1);
                if((dirtyFlags & 0x24L) != 0) {
                    if(messageSendStateEqual2) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x24L) != 0) {
                    if(messageSendStateEqual1) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x24L) != 0) {
                    if(messageSendStateEqual3) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x24L) != 0) {
                    if(messageReadStateEqual1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


            // read message.sendState == 2 ? View.VISIBLE : View.GONE
            messageSendStateEqual2ViewVISIBLEViewGONE = ((messageSendStateEqual2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read message.sendState == 1 ? View.VISIBLE : View.GONE
            messageSendStateEqual1ViewVISIBLEViewGONE = ((messageSendStateEqual1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read message.sendState == 3 ? View.VISIBLE : View.GONE
            messageSendStateEqual3ViewVISIBLEViewGONE = ((messageSendStateEqual3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read message.readState == 1 ? View.VISIBLE : View.GONE
            messageReadStateEqual1ViewVISIBLEViewGONE = ((messageReadStateEqual1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x30L) != 0) {



                // A null view model leaves the avatar string null.
                if (viewModel != null) {
                    // read viewModel.MineFace()
                    viewModelMineFace = viewModel.MineFace();
                }
        }
        // The listeners are attached only on a full invalidate, because the three callback objects
        // are final.
        if ((dirtyFlags & 0x20L) != 0) {

            this.chatGiftMessage.setOnClickListener(mCallback11);
            this.chatGiftMessage.setOnLongClickListener(mCallback12);
            this.ivResendIcon.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // The message reaches the common block before executeBindingsOn(common) at the end, so
            // the block binds it in this pass.
            this.common.setMessage(message);
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.giftFaceIcon, messageGiftface);
            // sendState shows at most one of three views: 1 the resend icon, 2 mboundView2, 3
            // mboundView3, and any other value hides all three. Separately, readState 1 shows
            // mboundView4. Example: sendState 3 with readState 1 leaves mboundView3 and
            // mboundView4 visible and the resend icon GONE.
            ViewBindingAdapter.setVisibility(this.ivResendIcon, messageSendStateEqual1ViewVISIBLEViewGONE);
            ViewBindingAdapter.setVisibility(this.mboundView2, messageSendStateEqual2ViewVISIBLEViewGONE);
            ViewBindingAdapter.setVisibility(this.mboundView3, messageSendStateEqual3ViewVISIBLEViewGONE);
            ViewBindingAdapter.setVisibility(this.mboundView4, messageReadStateEqual1ViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFriendName, messageGiftname);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // ivUserhead shows the string MineFace() returned.
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.ivUserhead, viewModelMineFace);
        }
        // Runs the included binding's pending work now rather than on its own schedule.
        executeBindingsOn(common);
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 (the resend icon) and source 2 (the row body) both call onItemClick with the
        // same message and position. The view model can tell them apart only by the view argument.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
                // position
                int position = mPosition;
                // message
                com.ixnetor.community.entity.biz.im.singlechat.SingleGiftMessage message = mMessage;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Each field is read once into a local, so the null check and the call see the
                // same view model; with no model the click is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onItemClick(callbackArg_0, message, position);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
                // position
                int position = mPosition;
                // message
                com.ixnetor.community.entity.biz.im.singlechat.SingleGiftMessage message = mMessage;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onItemClick(callbackArg_0, message, position);
                }
                break;
            }
        }
    }
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        // position
        int position = mPosition;
        // message
        com.ixnetor.community.entity.biz.im.singlechat.SingleGiftMessage message = mMessage;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onLongClick(message, position)
        boolean viewModelOnLongClickMessagePosition = false;



        // The one long-click listener uses id 3, so sourceId is not checked. Without a view model
        // the method returns false, and the long click stays unconsumed.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModelOnLongClickMessagePosition = viewModel.onLongClick(callbackArg_0, message, position);
        }
        return viewModelOnLongClickMessagePosition;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): common
        flag 1 (0x2L): position
        flag 2 (0x4L): message
        flag 3 (0x8L): adapter
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): message.readState == 1 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): message.readState == 1 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): message.sendState == 2 ? View.VISIBLE : View.GONE
        flag 9 (0x200L): message.sendState == 2 ? View.VISIBLE : View.GONE
        flag 10 (0x400L): message.sendState == 1 ? View.VISIBLE : View.GONE
        flag 11 (0x800L): message.sendState == 1 ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): message.sendState == 3 ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): message.sendState == 3 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
