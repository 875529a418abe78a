/*
 * Binds one "From" voice-call row. Three setters record the message, position and view model, each
 * setting one bit in a shared dirty-flag word and requesting a rebind. executeBindings later
 * copies and clears that word under a lock and refreshes only the views whose inputs changed. The
 * included common layout binding is invalidated, observed and executed together with this one. Two
 * listeners built once in the constructor forward taps and long presses on the voice bubble to the
 * view model, reading the message and position at the moment of the event.
 */
package com.ixnetor.community.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixnetor.community.ui.bindingadapter.ChatCallMessageBindingAdapter;

public class ItemSinglechatMessageVoiceCallFromBindingImpl extends ItemSinglechatMessageVoiceCallFromBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener, com.ixnetor.community.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots; the common layout is included inside the view at slot 0 and lands
        // in slot 6, and iv_voice, found by id rather than by a binding tag, is mapped to slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_singlechat_message_common"},
            new int[] {6},
            new int[] {com.ixnetor.community.R.layout.layout_singlechat_message_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixnetor.community.R.id.iv_voice, 7);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback126;
    /**
     * Both listener fields are built once in the constructor and attached to the bubble only on a
     * pass with bit 0x10 set, so ordinary data changes never re-attach them.
     */
    @Nullable
    private final View.OnLongClickListener mCallback127;

    public ItemSinglechatMessageVoiceCallFromBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and fills the 8-slot array that the
        // private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemSinglechatMessageVoiceCallFromBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the only one is the included common
        // binding, which onFieldChange sees as local field id 0.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) bindings[6]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[1]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[3]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[4]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[5]
            );
        // Clears the tags that were used to find the bound views during mapping; setRootTag then
        // attaches this binding to the root view.
        this.bubbleVoice.setTag(null);
        this.ivUserhead.setTag(null);
        this.rlPrivate.setTag(null);
        this.tvCallEndState.setTag(null);
        this.tvCallEndTime.setTag(null);
        this.tvMessageRead.setTag(null);
        setRootTag(root);
        // listeners
        mCallback126 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        mCallback127 = new com.ixnetor.community.generated.callback.OnLongClickListener(this, 2);
        // Replaces the all-ones starting flags with 0x10 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites instead of ORing: 0x10 alone is enough, because it is part of both the 0x14
        // and 0x18 masks and also triggers listener attachment, so the next pass refreshes
        // everything.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The included binding is fully invalidated too, so the executeBindingsOn(common) call at
        // the end of the next pass rebinds all of it.
        common.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if any bit of this binding is set or if the included binding still
        // has pending bindings of its own.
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
        // Routes an id to its typed setter: 27 to position, 47 to message, 26 to view model; any
        // other id returns false. A null value for id 27 fails on the unboxing cast to int.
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
     * Bit 0x2 is tested by no mask in executeBindings, so a new position changes no view; it is
     * used only when a click or long click fires.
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
     * Bit 0x4 example: flags 0x4 & 0x14 = 0x4 rebinds the texts, the read marker and the common
     * message, while 0x4 & 0x18 = 0 leaves the avatar alone.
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
     * Bit 0x8 matches only the 0x18 mask, so a new view model reloads the avatar and nothing else.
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
        // Hands the same lifecycle owner to the included binding as well.
        super.setLifecycleOwner(lifecycleOwner);
        common.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included common binding; changes reported for any other id are
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeCommon((com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommon(com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding CommonBinding, int fieldId) {
        // Only field id 0 sets bit 0x1. No mask in executeBindings includes that bit, so it causes
        // no view change here beyond the executeBindingsOn(common) call that ends every pass.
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
        // Snapshot and clear happen under the same lock the setters use, so a setter running
        // during this pass leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the variables into locals once, so every view in this pass sees the same message
        // and view model.
        com.ixnetor.community.entity.biz.im.singlechat.SingleCallVoiceMessage message = mMessage;
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        java.lang.String viewModelMineFace = null;
        java.lang.String messageContext = null;
        java.lang.String messageLength = null;

            if ((dirtyFlags & 0x14L) != 0) {

                    // With a null message both strings stay null, which clears the two call-end
                    // texts.
                    if (message != null) {
                        // read message.context
                        messageContext = message.context;
                        // read message.length
                        messageLength = message.length;
                    }
            }
                if ((dirtyFlags & 0x18L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.MineFace()
                            viewModelMineFace = viewModel.MineFace();
                        }
                }
        // Bit 0x10 is set only by invalidateAll, so the listeners are attached on the first bind
        // and after each full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            this.bubbleVoice.setOnClickListener(mCallback126);
            this.bubbleVoice.setOnLongClickListener(mCallback127);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Passes the message, even null, on to the included layout, and gives the whole
            // message to setCallMessageIsRead to set the read text view.
            this.common.setMessage(message);
            TextViewBindingAdapter.setText(this.tvCallEndState, messageContext);
            TextViewBindingAdapter.setText(this.tvCallEndTime, messageLength);
            ChatCallMessageBindingAdapter.setCallMessageIsRead(this.tvMessageRead, message);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The avatar source is viewModel.MineFace(); with a null view model, loadImage
            // receives null.
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.ivUserhead, viewModelMineFace);
        }
        // The included binding runs its own pending work after this binding's views are set,
        // within the same pass.
        android.databinding.ViewDataBinding.executeBindingsOn(common);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        // position
        int position = mPosition;
        // message
        com.ixnetor.community.entity.biz.im.singlechat.SingleCallVoiceMessage message = mMessage;



        // A null view model makes the tap do nothing; otherwise the view model gets the tapped
        // view with the message and position as they are now, not as last bound.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onItemClick(callbackArg_0, message, position);
        }
    }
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



        // Without a view model the long press returns false, so the event is not consumed;
        // otherwise the view model's return value decides.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModelOnLongClickViewMessagePositionBoolean = viewModel.onLongClick(callbackArg_0, message, position);
            return viewModelOnLongClickViewMessagePositionBoolean;
        }
        return false;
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
