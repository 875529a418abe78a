/*
 * Binds one outgoing red-packet chat row. The message decides whether a HongBaoMessageRecordView
 * or a plain YzTextView is shown and what each one displays, and the included common layout
 * receives the same message. Each setter stores its value, sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings then takes and clears those bits and updates only the views whose
 * inputs changed. Position and view model are never drawn; they are read only when the record view
 * is clicked, which passes the click, message and position to the view model.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class ItemSinglechatMessageHongbaoToBindingImpl extends ItemSinglechatMessageHongbaoToBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four binding slots: 0 is the root RelativeLayout, 1 the record view, 2 the
        // text view and 3 the included common layout, which is attached under slot 0.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_singlechat_message_common"},
            new int[] {3},
            new int[] {R.layout.layout_singlechat_message_common});
        // No extra views are looked up by id, so only the four slots above are mapped.
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemSinglechatMessageHongbaoToBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-element array, indexed as laid out for sIncludes, and the
        // private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSinglechatMessageHongbaoToBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the included common binding is watched as local field 0,
        // which onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) bindings[3]
            , (com.ixnetor.community.ui.widget.HongBaoMessageRecordView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[2]
            );
        // Clears the binding tags on these views now that mapBindings has located them.
        this.hongbaoView.setTag(null);
        this.rlPrivate.setTag(null);
        this.tvAniContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback28 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        // Must come after the listener is created, because the full pass this triggers is what
        // attaches mCallback28.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x10 alone stands for a full rebind: every mask
                // that executeBindings tests includes it, directly or through the bits derived
                // from 0x14.
                mDirtyFlags = 0x10L;
        }
        // The included layout keeps its own flags, so it has to be invalidated separately.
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
        // Pending work in the included binding also counts as pending here.
        if (common.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, so the caller can tell the variable does not belong to this
        // layout. Each matched id is the same one its setter passes to notifyPropertyChanged.
        boolean variableSet = true;
        if (27 == variableId) {
            // The value for this id must be a non-null Integer, because the cast unboxes it.
            setPosition((int) variable);
        }
        else if (47 == variableId) {
            setMessage((com.ixnetor.community.entity.biz.im.singlechat.SingleHongBaoMessage) variable);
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
            // Bit 0x2 is in no mask that executeBindings draws from, so a new position changes no
            // view; it is read only on click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setMessage(@Nullable com.ixnetor.community.entity.biz.im.singlechat.SingleHongBaoMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Bit 0x4 is part of mask 0x14, so a new message redraws both views and updates the
            // included layout's message.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Like position, bit 0x8 triggers no view update; the view model is read only when the
            // record view is clicked.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included layout observes with the same owner.
        common.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included common binding, registered through the
                // constructor's field count of 1.
                return onChangeCommon((com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommon(com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding CommonObj, int fieldId) {
        // Only field id 0 sets bit 0x1; any other id returns false and is ignored.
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
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter running meanwhile sets
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageNickname = null;
        boolean messageTypeDeleted = false;
        int messageType = 0;
        java.lang.String messageContent = null;
        boolean messageTypeSystem = false;
        int messageState = 0;
        int messageTypeDefaultViewVISIBLEViewGONE = 0;
        int messageTypeHongbaoViewVISIBLEViewGONE = 0;
        com.ixnetor.community.entity.biz.im.singlechat.SingleHongBaoMessage message = mMessage;
        boolean messageNicknameEmpty = false;
        android.text.SpannableString messageNicknameEmptyMessageNicknameMessageContentProcessColorMessageContentColorUtilsGetHongbaoColor1Empty = null;
        boolean messageTypeDefault = false;
        boolean messageTypeHongbao = false;
        java.lang.CharSequence messageNicknameEmptyMessageContent = null;

        // Runs on a message change or a full rebind. With a null message the locals keep their
        // defaults: type 0 and null strings.
        if ((dirtyFlags & 0x14L) != 0) {



                if (message != null) {
                    // read message.type
                    messageType = message.type;
                    // read message.state
                    messageState = message.state;
                    // read message.nickname
                    messageNickname = message.nickname;
                    // read message.content
                    messageContent = message.content;
                }
            // compare message.type != 1
            messageTypeDeleted = (messageType) != (1L);
            // compare message.type == 1
            messageTypeSystem = (messageType) == (1L);
            // Bits 0x400/0x200 and 0x100/0x80 record which side of the type-1 test the message
            // fell on, so the comparisons with 2 below run only when the type is not 1.
            if((dirtyFlags & 0x14L) != 0) {
                if(messageTypeDeleted) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(messageTypeSystem) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read StringUtils.isEmpty(message.nickname)
                messageNicknameEmpty = com.ixnetor.common.util.StringUtils.isEmpty(messageNickname);
            // Nickname emptiness chooses between the plain content (0x1000) and the processColor
            // result (0x800).
            if((dirtyFlags & 0x14L) != 0) {
                if(messageNicknameEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }

        // Example, type 2: it is not 1, so 0x400 is set and messageTypeDefault becomes false. It
        // is also not 1 for the second test, so 0x80 is set and messageTypeHongbao becomes true.
        if ((dirtyFlags & 0x400L) != 0) {
            // read message.type != 2
            messageTypeDefault = (messageType) != (2);
        }
        if ((dirtyFlags & 0x800L) != 0) {

                    // read StringUtils.processColor(message.content, ColorUtils.getHongbaoColor(1), message.nickname)
                    messageNicknameEmptyMessageNicknameMessageContentProcessColorMessageContentColorUtilsGetHongbaoColor1Empty = com.ixnetor.common.util.StringUtils.processColor(messageContent, com.ixnetor.community.util.ColorUtils.getHongbaoColor(1), new java.lang.String[] {messageNickname});
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // read message.type == 2
            messageTypeHongbao = (messageType) == (2);
        }
        // Type 1 sets messageTypeHongbao directly, because the 0x80 branch that compares with 2
        // was skipped for it.
        if((dirtyFlags & 0x14L) != 0) {
            if(messageTypeSystem) {
                    messageTypeHongbao = true;
            }
        }
        // Type 1 likewise forces messageTypeDefault to false. A type such as 3, or 0 from a null
        // message, leaves it true, so the text view shows.
        if((dirtyFlags & 0x14L) != 0) {
            if(!messageTypeDeleted) {
                    messageTypeDefault = false;
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {



                // An empty nickname shows the content unchanged. Otherwise the row shows the
                // SpannableString that StringUtils.processColor built from the content,
                // ColorUtils.getHongbaoColor(1) and the nickname.
                if (messageNicknameEmpty) {
                    // read message.content
                    messageNicknameEmptyMessageContent = messageContent;
                }
                else {
                    // read StringUtils.processColor(message.content, ColorUtils.getHongbaoColor(1), message.nickname)
                    messageNicknameEmptyMessageContent = messageNicknameEmptyMessageNicknameMessageContentProcessColorMessageContentColorUtilsGetHongbaoColor1Empty;
                }
        }


        if ((dirtyFlags & 0x14L) != 0) {

                if (messageTypeHongbao) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
                if (messageTypeDefault) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                // the record view shows for type 1 and 2, the text for every other type
                messageTypeHongbaoViewVISIBLEViewGONE = messageTypeHongbao ? android.view.View.VISIBLE : android.view.View.GONE;
                messageTypeDefaultViewVISIBLEViewGONE = messageTypeDefault ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The included layout gets the same message object before its own bindings run at the
            // end of this method.
            common.setMessage(message);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.hongbaoView, messageTypeHongbaoViewVISIBLEViewGONE);
            // The record view is fed type, content and state from the same message even when it is
            // set to GONE.
            com.ixnetor.community.ui.bindingadapter.HongBaoMessageRecordViewBindingAdapter.setMessage(this.hongbaoView, messageType, messageContent, messageState, false);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAniContent, messageNicknameEmptyMessageContent);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.tvAniContent, messageTypeDefaultViewVISIBLEViewGONE);
        }
        // Only a full rebind attaches the listener. It is a single final instance, so variable
        // changes never need to reattach it.
        if ((dirtyFlags & 0x10L) != 0) {

            this.hongbaoView.setOnClickListener(mCallback28);
        }
        // Runs the included binding's pending work after this binding has handed it the message.
        executeBindingsOn(common);
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety

        int mPosition = this.mPosition;
        // The fields are copied into locals first, so one click works on a single consistent
        // position, view model and message.
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel mViewModel = this.mViewModel;
        com.ixnetor.community.entity.biz.im.singlechat.SingleHongBaoMessage mMessage = this.mMessage;


        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (mViewModel) != (null);
        // With no view model the click is dropped. sourceId is not consulted because this binding
        // registers only one callback.
        if (viewModelJavaLangObjectNull) {


            // The message may be null here and is passed on as it is.
            mViewModel.onItemClick(callbackArg_0, mMessage, mPosition);
        }
    }
}
