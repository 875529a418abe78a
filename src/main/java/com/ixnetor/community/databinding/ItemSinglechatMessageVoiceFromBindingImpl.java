/*
 * Binds a voice chat message row to its views. The message drives bubble visibility, the
 * send-state and read-state indicators, both voice animation images and the duration text. The
 * view model supplies the avatar through MineFace and receives click and long-click events. Each
 * setter records which input changed as a bit in mDirtyFlags and requests a rebind;
 * executeBindings later reads and clears those bits under the lock and updates only the views
 * whose inputs changed. The included common layout binding gets the same message and is
 * invalidated, rebound and given the lifecycle owner together with this binding.
 */
package com.ixnetor.community.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter;
import com.ixnetor.community.ui.bindingadapter.ChatVoiceBindingAdapter;

/**
 * Implements both listener callbacks so every view listener forwards here with a numeric source
 * id: 1 for the bubble long press, 2 for the play icon click and 3 for the resend icon click.
 */
public class ItemSinglechatMessageVoiceFromBindingImpl extends ItemSinglechatMessageVoiceFromBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener, com.ixnetor.community.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen binding slots; slot 12 holds the included common layout, which sits inside the
        // root view at index 0.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"layout_singlechat_message_common"},
            new int[] {12},
            new int[] {com.ixnetor.community.R.layout.layout_singlechat_message_common});
        // Null means mapBindings collects no extra views by resource id beyond the tagged ones.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback138;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback136;
    @Nullable
    private final android.view.View.OnClickListener mCallback137;

    public ItemSinglechatMessageVoiceFromBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 13-slot array indexed by the layout's tags; the
        // private constructor then picks each view out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemSinglechatMessageVoiceFromBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of locally observed fields; field 0 is the common include, handled
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            );
        // The tags were needed only by mapBindings to index the views, so they are cleared once
        // each view is held in a field.
        this.animationVoice.setTag(null);
        this.bubble.setTag(null);
        this.bubbleNone.setTag(null);
        this.ivResendIcon.setTag(null);
        this.ivUserhead.setTag(null);
        this.ivVoicePlay.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.progressBar.setTag(null);
        this.rlPrivate.setTag(null);
        this.tvLength.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback138 = new com.ixnetor.community.generated.callback.OnClickListener(this, 3);
        mCallback136 = new com.ixnetor.community.generated.callback.OnLongClickListener(this, 1);
        mCallback137 = new com.ixnetor.community.generated.callback.OnClickListener(this, 2);
        // Must run after the listeners are created, because the first executeBindings attaches
        // them under the 0x10 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x10 alone forces every update block, since each mask
                // tested in executeBindings contains 0x10. It also replaces the all-ones starting
                // value of the field.
                mDirtyFlags = 0x10L;
        }
        // The include is invalidated too, so its own views are rebound on the same pass.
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
        // Pending work in the include counts as pending here, because executeBindings rebinds the
        // include at its end.
        if (common.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids route to setters: 27 to position, 47 to message and 26 to view model; any other id
        // returns false. For id 27 the value must be a non-null Integer, since passing it to
        // setPosition unboxes it.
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
            // Position changes no view; the click callbacks read mPosition directly when they
            // fire.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setMessage(@Nullable com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Bit 0x4 selects the message-driven block of executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 selects the avatar reload from the view model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include observes the same lifecycle as this binding.
        common.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the common include registered by the base constructor; other ids report
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCommon((com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommon(com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding CommonObj, int fieldId) {
        // Only field id 0 is acted on; it sets bit 0x1, which makes hasPendingBindings true so a
        // rebind runs and refreshes the include through executeBindingsOn.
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
        // Reading and clearing in one locked step means a setter that runs during this pass sets
        // fresh bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied to locals so the whole pass works on one message and one view model even if a
        // setter replaces them meanwhile.
        final com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage message = mMessage;
        final com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        String messageResidualDuration = null;
        int messageIsRealViewGoneViewVisible = 0;
        int messageIsRealViewVisibleViewGone = 0;
        int messageSendStateInt4ViewVisibleViewGone = 0;
        int messageSendStateInt2ViewVisibleViewGone = 0;
        int messageSendStateInt1ViewVisibleViewGone = 0;
        int messageSendStateInt3ViewVisibleViewGone = 0;
        int messageReadStateInt1ViewVisibleViewGone = 0;
        String viewModelMineFace = null;

        // Mask 0x14 matches when the message changed (0x4) or everything is invalid (0x10).
        if ((dirtyFlags & 0x14L) != 0) {
            boolean messageIsReal = false;
            int messageSendState = 0;
            int messageReadState = 0;
            // With a null message every flag stays false or 0, so bubble is gone, bubbleNone is
            // visible, all status views are gone and the length text is set to null.
            if (message != null) {
                messageResidualDuration = message.getResidualDuration();
                messageIsReal = message.isReal;
                messageSendState = message.sendState;
                messageReadState = message.readState;
            }
            if (messageIsReal) {
                dirtyFlags |= 0x40L | 0x4000L;
            } else {
                dirtyFlags |= 0x20L | 0x2000L;
            }
            // Exactly one of bubble and bubbleNone is visible: isReal true shows bubble and hides
            // bubbleNone.
            messageIsRealViewGoneViewVisible = messageIsReal ? View.GONE : View.VISIBLE;
            messageIsRealViewVisibleViewGone = messageIsReal ? View.VISIBLE : View.GONE;
            // Send state picks at most one indicator: 1 shows the resend icon, 2 mboundView7, 3
            // mboundView8 and 4 the progress bar, while any other value hides all four. For
            // example sendState 4 with readState 1 shows only the progress bar and mboundView9.
            boolean messageSendStateInt4 = messageSendState == 4;
            boolean messageSendStateInt2 = messageSendState == 2;
            boolean messageSendStateInt1 = messageSendState == 1;
            boolean messageSendStateInt3 = messageSendState == 3;
            boolean messageReadStateInt1 = messageReadState == 1;
            if ((dirtyFlags & 0x14L) != 0) {
                dirtyFlags |= messageSendStateInt4 ? 0x10000L : 0x8000L;
                dirtyFlags |= messageSendStateInt2 ? 0x400L : 0x200L;
                dirtyFlags |= messageSendStateInt1 ? 0x1000L : 0x800L;
                dirtyFlags |= messageSendStateInt3 ? 0x40000L : 0x20000L;
                dirtyFlags |= messageReadStateInt1 ? 0x100L : 0x80L;
            }
            messageSendStateInt4ViewVisibleViewGone = messageSendStateInt4 ? View.VISIBLE : View.GONE;
            messageSendStateInt2ViewVisibleViewGone = messageSendStateInt2 ? View.VISIBLE : View.GONE;
            messageSendStateInt1ViewVisibleViewGone = messageSendStateInt1 ? View.VISIBLE : View.GONE;
            messageSendStateInt3ViewVisibleViewGone = messageSendStateInt3 ? View.VISIBLE : View.GONE;
            messageReadStateInt1ViewVisibleViewGone = messageReadStateInt1 ? View.VISIBLE : View.GONE;
        }
        // The avatar URL is fetched only when the view model changed or everything is invalid;
        // with a null view model it stays null and null is still passed to loadImage below.
        if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
            viewModelMineFace = viewModel.MineFace();
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Both voice images take their playback animation state from the same message.
            ChatVoiceBindingAdapter.playingVoiceAnimationUi(this.animationVoice, message);
            ViewBindingAdapter.setVisibility(this.bubble, messageIsRealViewVisibleViewGone);
            ViewBindingAdapter.setVisibility(this.bubbleNone, messageIsRealViewGoneViewVisible);
            // The include receives the message here but renders it only when
            // executeBindingsOn(common) runs at the end.
            this.common.setMessage(message);
            ViewBindingAdapter.setVisibility(this.ivResendIcon, messageSendStateInt1ViewVisibleViewGone);
            ChatVoiceBindingAdapter.playingVoiceAnimationUi(this.ivVoicePlay, message);
            ViewBindingAdapter.setVisibility(this.mboundView7, messageSendStateInt2ViewVisibleViewGone);
            ViewBindingAdapter.setVisibility(this.mboundView8, messageSendStateInt3ViewVisibleViewGone);
            ViewBindingAdapter.setVisibility(this.mboundView9, messageReadStateInt1ViewVisibleViewGone);
            ViewBindingAdapter.setVisibility(this.progressBar, messageSendStateInt4ViewVisibleViewGone);
            ChatVoiceBindingAdapter.setAnimation(this.progressBar, message);
            TextViewBindingAdapter.setText(this.tvLength, messageResidualDuration);
        }
        // The listeners never change, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
                this.bubble.setOnLongClickListener(mCallback136);
                this.ivResendIcon.setOnClickListener(mCallback138);
                this.ivVoicePlay.setOnClickListener(mCallback137);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            YzImageViewBindingAdapter.loadImage(this.ivUserhead, viewModelMineFace);
        }
        // Runs the include's pending bindings after its message was set above, so it renders the
        // new value in this same pass.
        executeBindingsOn(common);
    }
    // callback impls
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {

        // Returns false when no view model is set, so the long press is not consumed; sourceId is
        // not checked because only the bubble has a long-click listener.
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
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The play icon (2) and resend icon (3) both call onItemClick, which receives the clicked
        // view; any other id does nothing.
        switch(sourceId) {
            case 2:
            case 3: {
                // localize variables for thread safety
                int position = mPosition;
                com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
                boolean viewModelNull = false;
                viewModelNull = (viewModel) != (null);
                com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage message = mMessage;

                if (viewModelNull) {
                    viewModel.onItemClick(callbackArg_0, message, position);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
