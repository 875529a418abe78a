/*
 * Binds a video-call message row to its message and view model. Each setter stores its value, sets
 * its own dirty bit and schedules a rebind. executeBindings then updates only the views that
 * depend on changed inputs: the call texts, read state and included common layout come from the
 * message, and the avatar comes from the view model. Clicks and long clicks on the bubble come
 * back through this class and reach the view model with the position, message and view model
 * current at tap time.
 */
package com.ixnetor.community.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCallVideoMessage;
import com.ixnetor.community.generated.callback.OnClickListener;
import com.ixnetor.community.generated.callback.OnLongClickListener;
import com.ixnetor.community.ui.bindingadapter.ChatCallMessageBindingAdapter;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel;
import com.ixnetor.community.ui.widget.YzTextView;

public class ItemSinglechatMessageVideoCallFromBindingImpl extends ItemSinglechatMessageVideoCallFromBinding implements OnClickListener.Listener, OnLongClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) includes layout_singlechat_message_common, which goes at index 6 of
        // the 8-entry bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_singlechat_message_common"},
            new int[] {6},
            new int[] {R.layout.layout_singlechat_message_common});
        sViewsWithIds = new SparseIntArray();
        // The voice icon has no binding expression, so it is found by id at index 7.
        sViewsWithIds.put(R.id.iv_voice, 7);
    }
    // variables
    private long mDirtyFlags = -1L;
    @Nullable
    private final View.OnClickListener mCallback146;
    @Nullable
    private final View.OnLongClickListener mCallback147;

    public ItemSinglechatMessageVideoCallFromBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The indexes match the casts below: 0 container, 1 avatar, 2 bubble, 3 and 4 call texts,
        // 5 read indicator, 6 included binding, 7 voice icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemSinglechatMessageVideoCallFromBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 1 because the included common binding is observed as local field 0; see
        // onFieldChange.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[2]
            , (LayoutSinglechatMessageCommonBinding) bindings[6]
            , (YzImageView) bindings[1]
            , (YzImageView) bindings[7]
            , (RelativeLayout) bindings[0]
            , (YzTextView) bindings[3]
            , (YzTextView) bindings[4]
            , (YzTextView) bindings[5]
            );
        this.bubbleVideo.setTag(null);
        this.ivUserhead.setTag(null);
        this.rlPrivate.setTag(null);
        this.tvCallEndState.setTag(null);
        this.tvCallEndTime.setTag(null);
        this.tvMessageRead.setTag(null);
        setRootTag(root);
        // listeners
        mCallback146 = new OnClickListener(this, 1);
        // Source ids 1 and 2 are passed back to the _internalCallback methods. There is one
        // listener of each kind, so those methods ignore the id.
        mCallback147 = new OnLongClickListener(this, 2);
        // Comes after the listeners are created, because the first full pass attaches them to the
        // bubble.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 marks everything. Together with common.invalidateAll, the included layout
                // is fully rebound too.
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
        // Pending work in the included binding also counts as pending for this row.
        if (common.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // For id 27 the value is unboxed to int, so it must be a non-null Integer. An unknown id
        // returns false and changes nothing.
        if (27 == variableId) {
            setPosition((Integer) variable);
        }
        else if (47 == variableId) {
            setMessage((SingleCallVideoMessage) variable);
        }
        else if (26 == variableId) {
            setViewModel((SingleChatMessageAdapterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // 0x2 is in no mask of executeBindings, so a new position changes no view and is only
            // read when the bubble is tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setMessage(@Nullable SingleCallVideoMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            // 0x4 selects the message updates (mask 0x14L).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public void setViewModel(@Nullable SingleChatMessageAdapterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 selects the avatar update (mask 0x18L).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so it follows the same lifecycle.
        common.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommon((LayoutSinglechatMessageCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommon(LayoutSinglechatMessageCommonBinding Common, int fieldId) {
        // Only field id 0 from the included binding marks bit 0x1 and is reported as handled.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String messageLength = null;
        SingleCallVideoMessage message = mMessage;
        String messageContext = null;
        SingleChatMessageAdapterViewModel viewModel = mViewModel;
        String faceMineFace = null;

        // 0x14L is 0x4 | 0x10. With a null message both strings stay null, and null is passed to
        // setText.
        if ((dirtyFlags & 0x14L) != 0) {
                if (message != null) {
                    // read message.length
                    messageLength = message.length;
                    // read message.context
                    messageContext = message.context;
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.MineFace()
                    faceMineFace = viewModel.MineFace();
                }
        }
        // Listeners are attached only on a full invalidation, so later setters never attach them
        // again.
        if ((dirtyFlags & 0x10L) != 0) {
            this.bubbleVideo.setOnClickListener(mCallback146);
            this.bubbleVideo.setOnLongClickListener(mCallback147);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Example: after setMessage alone the flags are 0x4. 0x4 & 0x14 is nonzero, so the
            // texts and read state update, while 0x4 & 0x18 is zero, so the avatar is not
            // reloaded.
            this.common.setMessage(message);
            TextViewBindingAdapter.setText(this.tvCallEndState, messageContext);
            TextViewBindingAdapter.setText(this.tvCallEndTime, messageLength);
            ChatCallMessageBindingAdapter.setCallMessageIsRead(this.tvMessageRead, message);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // If the view model is null, faceMineFace stays null and that null is still passed to
            // loadImage.
            YzImageViewBindingAdapter.loadImage(this.ivUserhead, faceMineFace);
        }
        // Runs the included binding's pending work after the message has been pushed into it
        // above.
        executeBindingsOn(common);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The fields are read at tap time, so the most recent position and message set on this row
        // are reported.
        int position = mPosition;
        SingleChatMessageAdapterViewModel viewModel = mViewModel;
        SingleCallVideoMessage message = mMessage;
        if (viewModel != null) {
            viewModel.onItemClick(callbackArg_0, message, position);
        }
    }

    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId, View callbackArg_0) {
        int position = mPosition;
        SingleChatMessageAdapterViewModel viewModel = mViewModel;
        SingleCallVideoMessage message = mMessage;
        // With no view model the long click returns false and is not consumed.
        if (viewModel != null) {
            return viewModel.onLongClick(callbackArg_0, message, position);
        }
        return false;
    }
}
