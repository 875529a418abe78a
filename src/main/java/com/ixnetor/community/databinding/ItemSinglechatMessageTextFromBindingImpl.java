/*
 * Binds one chat text row whose head image comes from viewModel.MineFace() and which shows send
 * and read status views. Each setter records which variable changed as a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits and refreshes only the
 * views tied to them. The message drives the status views, the linked text and the included common
 * layout, and position is read only when an event arrives. Click, long-click and link-click events
 * return through the _internalCallback methods, which forward them to the view model with the
 * current message and position.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemSinglechatMessageTextFromBindingImpl extends ItemSinglechatMessageTextFromBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener, com.ixnetor.community.generated.callback.OnLinkClickListener.Listener, com.ixnetor.community.generated.callback.OnLongClickListener.Listener {

    /**
     * The root (index 0) holds one included layout_singlechat_message_common, whose binding lands
     * in slot 7; the 10 is the size of the bindings array that mapBindings fills.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_singlechat_message_common"},
            new int[] {7},
            new int[] { com.ixnetor.community.R.layout.layout_singlechat_message_common});
        // Views that have an id but no binding expression get fixed slots: the text background at
        // 8 and the message-state container at 9. The constructor passes both to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixnetor.community.R.id.tv_text_bg, 8);
        sViewsWithIds.put(com.ixnetor.community.R.id.message_state, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView2, 3 and 4 are status TextViews, shown only for send state 2, send state 3 and
     * read state 1 respectively.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final com.ixnetor.community.ui.widget.LinkTextView.OnLinkClickListener mCallback29;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated root and fills a 10-slot array using sIncludes and
     * sViewsWithIds; the private constructor then casts each slot to its view type.
     */
    public ItemSinglechatMessageTextFromBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemSinglechatMessageTextFromBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the only observed field is the common binding, which is
        // local field id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.ixnetor.community.ui.widget.LinkTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            );
        // Clears the tags the layout used to locate the bound views; setRootTag then stores this
        // binding on the root view.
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
        this.tvMessageContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.ixnetor.community.generated.callback.OnClickListener(this, 2);
        // Each wrapper carries a source id: 1 is the resend-icon click, 2 the text click, 3 the
        // text long click and 4 the link click. Each one calls back into the _internalCallback
        // methods below. They are built once here and attached in executeBindings.
        mCallback29 = new com.ixnetor.community.generated.callback.OnLinkClickListener(this, 4);
        mCallback28 = new com.ixnetor.community.generated.callback.OnLongClickListener(this, 3);
        mCallback26 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        // Starts with a full rebind, so the first executeBindings fills every view and attaches
        // the listeners.
        invalidateAll();
    }

    /**
     * mDirtyFlags bits: 0x1 common binding changed, 0x2 position, 0x4 message, 0x8 view model,
     * 0x10 full rebind. Setting only 0x10 is enough here, because every refresh block in
     * executeBindings tests a mask that includes it (0x14, 0x18 or 0x10).
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The included layout keeps its own dirty bits, so it has to be invalidated separately.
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
        // The row still counts as pending while the included layout has unbound changes, even if
        // this row's bits are clear.
        if (common.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 27, 47 and 26 are position, message and view model. Any other id returns
        // false, so the caller knows this layout does not use it. For id 27 the value is unboxed,
        // so it must be a non-null Integer.
        if (27 == variableId) {
            setPosition((int) variable);
        }
        else if (47 == variableId) {
            setMessage((com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage) variable);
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
     * Bit 0x2 is tested by no refresh block, so a new position changes no view and is only read
     * when a callback fires.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setMessage(@Nullable com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    /**
     * Bit 0x8 reloads only the head image.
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
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes the same lifecycle owner.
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
    private boolean onChangeCommon(com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding CommonInstance, int fieldId) {
        // fieldId 0 from the common binding marks bit 0x1 and is reported as handled. That bit
        // alone refreshes none of this row's views and only leads to executeBindingsOn(common).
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
        // The bits are copied and cleared under the lock, so a setter that runs during this pass
        // marks a fresh set for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage message = mMessage;
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        int messageSendState = 0;
        int messageReadState = 0;
        java.lang.String messageContent = null;
        boolean messageSendStateInt2 = false;
        boolean messageSendStateInt1 = false;
        boolean messageSendStateInt3 = false;
        boolean messageReadStateInt1 = false;
        int messageSendStateInt2ViewVisibleViewGone = 0;
        int messageSendStateInt1ViewVisibleViewGone = 0;
        int messageSendStateInt3ViewVisibleViewGone = 0;
        int messageReadStateInt1ViewVisibleViewGone = 0;
        java.lang.String face = null;

        // 0x14 is message (0x4) or full rebind (0x10). With a null message both states stay 0 and
        // content stays null, so every status view becomes GONE and the text adapter receives
        // null.
        if ((dirtyFlags & 0x14L) != 0) {

                    if (message != null) {
                        // read message.sendState
                        messageSendState = message.sendState;
                        // read message.readState
                        messageReadState = message.readState;
                        // read message.content
                        messageContent = message.content;
                    }

                    // Example: sendState 2 and readState 1 make mboundView2 and mboundView4
                    // VISIBLE and leave the resend icon and mboundView3 GONE. Only sendState 1
                    // shows the resend icon.
                    messageSendStateInt2 = (messageSendState) == (2);
                    messageSendStateInt1 = (messageSendState) == (1);
                    messageSendStateInt3 = (messageSendState) == (3);
                    messageReadStateInt1 = (messageReadState) == (1);
                // These bits (0x20 to 0x1000) record which branch each condition took. They are
                // set only on the local copy, and no later block tests them.
                if((dirtyFlags & 0x14L) != 0) {
                    if(messageSendStateInt2) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x14L) != 0) {
                    if(messageSendStateInt1) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x14L) != 0) {
                    if(messageSendStateInt3) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x14L) != 0) {
                    if(messageReadStateInt1) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                messageSendStateInt2ViewVisibleViewGone = ((messageSendStateInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                messageSendStateInt1ViewVisibleViewGone = ((messageSendStateInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                messageSendStateInt3ViewVisibleViewGone = ((messageSendStateInt3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                messageReadStateInt1ViewVisibleViewGone = ((messageReadStateInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x18 is view model (0x8) or full rebind. With a null view model, face stays null and
        // loadImage is still called with null.
        if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.MineFace()
                        face = viewModel.MineFace();
                    }
        }
        if ((dirtyFlags & 0x14L) != 0) {

                // The included layout gets the same message here and binds it in
                // executeBindingsOn(common) at the end.
                this.common.setMessage(message);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.ivResendIcon, messageSendStateInt1ViewVisibleViewGone);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.mboundView2, messageSendStateInt2ViewVisibleViewGone);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.mboundView3, messageSendStateInt3ViewVisibleViewGone);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.mboundView4, messageReadStateInt1ViewVisibleViewGone);
            com.ixnetor.community.ui.bindingadapter.LinkTextViewBindingAdapter.setLinkTextAndExpression(this.tvMessageContent, messageContent, (int)0);
        }
        // Listeners are attached only on a full rebind. They read mViewModel, mMessage and
        // mPosition at event time, so later setter calls need no reattachment.
        if ((dirtyFlags & 0x10L) != 0) {

            this.ivResendIcon.setOnClickListener(mCallback26);
            this.tvMessageContent.setOnClickListener(mCallback27);
            this.tvMessageContent.setOnLongClickListener(mCallback28);
            com.ixnetor.community.ui.bindingadapter.LinkTextViewBindingAdapter.setOnLinkClickListener(this.tvMessageContent, mCallback29);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.ivUserhead, face);
        }
        // Runs after this row's views so the included layout binds with the message set above.
        executeBindingsOn(common);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        // message
        com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage message = mMessage;
        // position
        int position = mPosition;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // sourceId is not checked, so a tap on the resend icon (id 1) and a tap on the text (id 2)
        // both reach onItemClick; the View argument is what tells them apart. Nothing happens
        // until a view model is set.
        if (viewModelJavaLangObjectNull) {
            viewModel.onItemClick(callbackArg_0, message, position);
        }
    }
    public final void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0, java.lang.String callbackArg_1) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        // position
        int position = mPosition;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Forwards the tapped link string with the position; the message is not passed on link
        // taps.
        if (viewModelJavaLangObjectNull) {
            viewModel.onLinkClick(callbackArg_0, callbackArg_1, position);
        }
    }
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        // message
        com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage message = mMessage;
        // position
        int position = mPosition;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model the method returns false, so the long press is not consumed.
        if (viewModelJavaLangObjectNull) {
            return viewModel.onLongClick(callbackArg_0, message, position);
        }
        return false;
    }
}
