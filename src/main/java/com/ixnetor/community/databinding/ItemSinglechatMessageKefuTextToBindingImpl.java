/*
 * Binds a customer-service text chat item to a text message, a list position and a view model, and
 * sends taps on the message text to that view model. Each setter sets a dirty bit and requests a
 * rebind. executeBindings later takes and clears those bits under the object's lock, updates only
 * the views whose inputs changed, and then rebinds the included common layout. The three callbacks
 * read position, message and view model at the moment of the event, so these values need no view
 * update of their own. The constructor ends with invalidateAll, whose 0x10 bit is the only path
 * that attaches the listeners.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemSinglechatMessageKefuTextToBindingImpl extends ItemSinglechatMessageKefuTextToBinding implements com.ixnetor.community.generated.callback.OnLinkClickListener.Listener, com.ixnetor.community.generated.callback.OnClickListener.Listener, com.ixnetor.community.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The layout has five binding slots. Slot 0, the root, includes the common message layout,
        // and that layout's binding is placed in slot 3.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"layout_singlechat_message_common"}, new int[]{3}, new int[]{com.ixnetor.community.R.layout.layout_singlechat_message_common});
        // tv_text_bg has an id but no binding expression. Mapping it to slot 4 lets mapBindings
        // find it, so the constructor can hand it to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixnetor.community.R.id.tv_text_bg, 4);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final com.ixnetor.community.ui.widget.LinkTextView.OnLinkClickListener mCallback197;
    /**
     * The callback objects are created once in the constructor with fixed source ids: 1 for the
     * text click, 2 for the long press and 3 for a link click. Each callback passes its id back to
     * the matching _internalCallback method.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback195;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback196;

    public ItemSinglechatMessageKefuTextToBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a five-element array indexed by slot. The
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSinglechatMessageKefuTextToBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. Only the included common binding is
        // observed, as local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) bindings[3]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[1]
            , (com.ixnetor.community.ui.widget.LinkTextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.ivUserhead.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMessageContent.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback197 = new com.ixnetor.community.generated.callback.OnLinkClickListener(this, 3);
        mCallback195 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        mCallback196 = new com.ixnetor.community.generated.callback.OnLongClickListener(this, 2);
        // Sets the invalidate-all bit, which is the only bit that makes executeBindings attach the
        // three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit and sits above the four variable bits in the flag
                // mapping. It is assigned rather than ORed because it covers every other bit. The
                // included binding is then invalidated as well before a rebind is requested.
                mDirtyFlags = 0x10L;
        }
        common.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if any bit of this binding is set or if the included common
            // binding still has work.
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
        // Ids 27, 47 and 26 select position, message and view model. Any other id returns false,
        // telling the caller the variable belongs to another layout. The position is unboxed from
        // an Integer, so it must not be null.
        if (27 == variableId) {
            setPosition((int) variable);
        }
        else if (47 == variableId) {
            setMessage((com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage) variable);
        }
        else if (26 == variableId) {
            setViewModel((com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(int Position) {
        // Bit 0x2 is in no mask that executeBindings checks. A new position therefore changes no
        // view and only matters when a callback reads mPosition at tap time.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setMessage(@Nullable com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage Message) {
        // Bit 0x4 is part of the 0x14 mask in executeBindings. A new message is therefore re-sent
        // to the common layout, the head image and the text view.
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapterViewModel ViewModel) {
        // Bit 0x8 is in no mask in executeBindings, because the view model is used only by the
        // click callbacks.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
        // Local field 0 is the included common binding. Changes reported under any other local id
        // are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeCommon((com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommon(com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding CommonObj, int fieldId) {
        // A fieldId of 0 means the whole included binding reported a change. This sets bit 0x1 and
        // returns true so a rebind is scheduled.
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
        // The bits are copied and cleared under the lock. A setter that runs during binding
        // therefore sets its bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The message is held as its base type to read content. When no message is set, content
        // stays null and the text view is given null.
        com.ixnetor.community.entity.biz.im.singlechat.BaseSingleContentMessage message = mMessage;
        java.lang.String messageTextMessageContent = null;

        // 0x14 combines the message bit 0x4 with invalidate-all 0x10. Example: after only
        // setMessage, dirtyFlags is 0x4. Then 0x4 & 0x14 is nonzero, so the message views rebind,
        // while 0x4 & 0x10 is zero, so the listeners are left alone.
        if ((dirtyFlags & 0x14L) != 0) {
                if (message != null) {
                    // read message.content
                    messageTextMessageContent = message.content;
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.common.setMessage(message);
            com.ixnetor.community.ui.bindingadapter.ChatByCustomerBindingAdapter.setCustomerFace(this.ivUserhead, message);
            com.ixnetor.community.ui.bindingadapter.LinkTextViewBindingAdapter.setLinkTextAndExpression(this.tvMessageContent, messageTextMessageContent, 0);
        }
        // The listener objects are final, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            this.tvMessageContent.setOnClickListener(mCallback195);
            this.tvMessageContent.setOnLongClickListener(mCallback196);
            com.ixnetor.community.ui.bindingadapter.LinkTextViewBindingAdapter.setOnLinkClickListener(this.tvMessageContent, mCallback197);
        }
        // The included common binding always runs its own pending bindings, even when this binding
        // had no bits set.
        executeBindingsOn(common);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0, java.lang.String callbackArg_1) {
        // localize variables for thread safety
        // Position
        int CommonPosition = mPosition;
        // viewModel
        com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapterViewModel CommonViewModel = mViewModel;

        // Link taps arrive here with the view and the link string. sourceId is not checked because
        // only one link callback exists. Position and view model are copied to locals at tap time,
        // and a null view model makes the tap do nothing.
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (CommonViewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            CommonViewModel.onLinkClick(callbackArg_0, callbackArg_1, CommonPosition);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Position
        int CommonPosition = mPosition;
        // viewModel
        com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapterViewModel CommonViewModel = mViewModel;
        // message
        com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage MessageMessage = mMessage;

        // A tap on the text passes the view, the current message and the position to onItemClick.
        // Nothing happens when no view model is set.
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (CommonViewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            CommonViewModel.onItemClick(callbackArg_0, MessageMessage, CommonPosition);
        }
    }
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Position
        int CommonPosition = mPosition;
        // viewModel
        com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapterViewModel CommonViewModel = mViewModel;
        // message
        com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage MessageMessage = mMessage;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onLongClick(v, message, position)
        boolean viewModelOnLongClickVMessageMessagePositionInt3197 = false;

        // Returns the view model's onLongClick result. With no view model it returns false, which
        // tells the view that the long press was not consumed.
        viewModelJavaLangObjectNull = (CommonViewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModelOnLongClickVMessageMessagePositionInt3197 = CommonViewModel.onLongClick(callbackArg_0, MessageMessage, CommonPosition);
        }
        return viewModelOnLongClickVMessageMessagePositionInt3197;
    }
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /** flag mapping
        common
            0x1L: common
        position
            0x2L: position
        message
            0x4L: message
        viewModel
            0x8L: viewModel
    flag mapping end*/
}
