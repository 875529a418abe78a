/*
 * Binds a voice chat message row. The message drives both voice animation images, the duration
 * text and a marker shown while message.isClick is 0. The view model supplies the avatar through
 * FriendFace and handles a long press on the bubble and a click on the play icon. Setters mark
 * bits in mDirtyFlags and request a rebind, and executeBindings consumes and clears those bits so
 * it updates only the affected views. The included common layout gets the message and is
 * invalidated and rebound together with this binding.
 */
package com.ixnetor.community.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter;
import com.ixnetor.community.ui.bindingadapter.ChatVoiceBindingAdapter;

/**
 * Listener source ids: 1 for the bubble long press, 2 for the play icon click.
 */
public class ItemSinglechatMessageVoiceToBindingImpl extends ItemSinglechatMessageVoiceToBinding implements com.ixnetor.community.generated.callback.OnLongClickListener.Listener, com.ixnetor.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots; slot 7 holds the included common layout, which sits inside the root
        // view at index 0.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_singlechat_message_common"},
            new int[] {7},
            new int[] {com.ixnetor.community.R.layout.layout_singlechat_message_common});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnLongClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;

    public ItemSinglechatMessageVoiceToBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array from the layout's tags; the private constructor then
        // picks each view out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemSinglechatMessageVoiceToBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One locally observed field: the common include at field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) bindings[7]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        this.animationVoice.setTag(null);
        this.bubble.setTag(null);
        this.ivUserhead.setTag(null);
        this.ivVoicePlay.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.rlPrivate.setTag(null);
        this.tvLength.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new com.ixnetor.community.generated.callback.OnLongClickListener(this, 1);
        mCallback48 = new com.ixnetor.community.generated.callback.OnClickListener(this, 2);
        // Runs after the listeners exist, because the first rebind attaches them under bit 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings, so this one bit forces a
                // full rebind.
                mDirtyFlags = 0x10L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; id 27 needs a non-null Integer, because setPosition unboxes
        // it.
        if (27 == variableId) {
            setPosition((Integer) variable);
        }
        else if (47 == variableId) {
            setMessage((com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage) variable);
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
            // Position changes no view; click callbacks read mPosition when they fire.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setMessage(@Nullable com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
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
        common.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the common include, is observed here.
        switch (localFieldId) {
            case 0 :
                return onChangeCommon((com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommon(com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding CommonObj, int fieldId) {
        // Field id 0 sets bit 0x1 so a rebind runs and refreshes the include.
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
        // Read and cleared under one lock so setters running during this pass mark bits for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage message = mMessage;
        final com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        String messageResidualDuration = null;
        int messageIsClickInt0ViewVisibleViewGone = 0;
        String viewModelFriendFace = null;

        // With a null message isClick stays 0, so the marker shows and the duration text is set to
        // null.
        if ((dirtyFlags & 0x14L) != 0) {
            int messageIsClick = 0;
            if (message != null) {
                messageResidualDuration = message.getResidualDuration();
                messageIsClick = message.isClick;
            }
            // Any nonzero isClick, such as 1, hides the marker.
            boolean messageIsClickInt0 = messageIsClick == 0;
            if ((dirtyFlags & 0x14L) != 0) {
                dirtyFlags |= messageIsClickInt0 ? 0x40L : 0x20L;
            }
            // the unread marker is shown until the voice message has been clicked
            messageIsClickInt0ViewVisibleViewGone = messageIsClickInt0 ? View.VISIBLE : View.GONE;
        }
        // A null view model leaves the avatar URL null, and that null still reaches loadImage
        // below.
        if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
            viewModelFriendFace = viewModel.FriendFace();
        }
        if ((dirtyFlags & 0x14L) != 0) {
            ChatVoiceBindingAdapter.playingVoiceAnimationUi(this.animationVoice, message);
            // The include is given the message now and renders it in executeBindingsOn at the end.
            this.common.setMessage(message);
            ChatVoiceBindingAdapter.playingVoiceAnimationUi(this.ivVoicePlay, message);
            ViewBindingAdapter.setVisibility(this.mboundView6, messageIsClickInt0ViewVisibleViewGone);
            TextViewBindingAdapter.setText(this.tvLength, messageResidualDuration);
        }
        // The listeners never change, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
                this.bubble.setOnLongClickListener(mCallback47);
                this.ivVoicePlay.setOnClickListener(mCallback48);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            YzImageViewBindingAdapter.loadImage(this.ivUserhead, viewModelFriendFace);
        }
        // Rebinding the include last lets it pick up the message set above in the same pass.
        executeBindingsOn(common);
    }
    // callback impls
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {

        // Returns false when no view model is set, leaving the long press unconsumed.
        boolean result = false;
        // localize variables for thread safety
        int position = mPosition;
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        boolean viewModelNull = false;
        // viewModelNull is true when the view model is present, despite its name.
        viewModelNull = (viewModel) != (null);
        com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage message = mMessage;

        if (viewModelNull) {
            result = viewModel.onLongClick(callbackArg_0, message, position);
        }
        return result;
    }
    /**
     * sourceId is not checked because only the play icon's listener, id 2, calls this method;
     * without a view model the click is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        int position = mPosition;
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        boolean viewModelNull = false;
        viewModelNull = (viewModel) != (null);
        com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage message = mMessage;

        if (viewModelNull) {
            viewModel.onItemClick(callbackArg_0, message, position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
