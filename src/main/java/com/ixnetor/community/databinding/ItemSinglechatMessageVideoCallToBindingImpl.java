/*
 * Binds a video-call message row whose layout also has an indicator image that is visible only
 * while message.isClick is 0. Setters store the position, message or view model, set a dirty bit
 * and schedule a rebind. executeBindings applies the call texts, the indicator visibility and the
 * included common layout from the message, and loads the avatar from viewModel.FriendFace(). Taps
 * and long taps on the bubble reach the view model with the values current at tap time.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCallVideoMessage;
import com.ixnetor.community.generated.callback.OnClickListener;
import com.ixnetor.community.generated.callback.OnLongClickListener;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel;

public class ItemSinglechatMessageVideoCallToBindingImpl extends ItemSinglechatMessageVideoCallToBinding implements OnLongClickListener.Listener, OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_singlechat_message_common"},
            new int[] {6},
            new int[] {R.layout.layout_singlechat_message_common});
        sViewsWithIds = new SparseIntArray();
        // The voice icon has no binding expression, so it is found by id and placed at index 7.
        sViewsWithIds.put(R.id.iv_voice, 7);
    }
    // views
    @NonNull
    private final ImageView mboundView5;
    // variables
    private long mDirtyFlags = -1L;
    @Nullable
    private final View.OnLongClickListener mCallback191;
    @Nullable
    private final View.OnClickListener mCallback190;

    public ItemSinglechatMessageVideoCallToBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array slots: 0 container, 1 avatar, 2 bubble, 3 and 4 call texts, 5 indicator image, 6
        // included binding, 7 voice icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemSinglechatMessageVideoCallToBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 1 because the included common binding is observed as local field 0.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[2]
            , (LayoutSinglechatMessageCommonBinding) bindings[6]
            , (YzImageView) bindings[1]
            , (ImageView) bindings[7]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.bubbleVideo.setTag(null);
        this.ivUserhead.setTag(null);
        // Index 5 has a binding expression but no public field, so this class keeps it privately.
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.rlPrivate.setTag(null);
        this.tvCallEndState.setTag(null);
        this.tvCallEndTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback191 = new OnLongClickListener(this, 2);
        // Source ids 2 and 1 come back to the matching _internalCallback method. Each kind has
        // only one listener, so the id is not checked.
        mCallback190 = new OnClickListener(this, 1);
        // Runs after the listeners exist, because the first full pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 marks every binding, and common.invalidateAll makes the included layout
                // rebind fully as well.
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
        // Pending work in the included binding counts as pending for this row.
        if (common.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // For id 27 the value is unboxed, so it must be a non-null Integer. Any other id returns
        // false.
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
            // 0x2 drives no view update; the position is only read when the bubble is tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setMessage(@Nullable SingleCallVideoMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            // 0x4 selects the message updates under mask 0x14L.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public void setViewModel(@Nullable SingleChatMessageAdapterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 selects the avatar update under mask 0x18L.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding shares this owner's lifecycle.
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
        // Only field id 0 from the included binding sets bit 0x1 and counts as handled.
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
        int messageIsClickViewVISIBLEViewGONE = 0;
        String messageLength = null;
        SingleCallVideoMessage message = mMessage;
        String facePeerFace = null;
        SingleChatMessageAdapterViewModel viewModel = mViewModel;
        int messageIsClick = 0;
        String messageContext = null;
        boolean messageIsClick0 = false;

        // 0x14L is 0x4 | 0x10. With a null message the strings stay null and isClick keeps its
        // default 0, so the indicator ends up visible.
        if ((dirtyFlags & 0x14L) != 0) {
                if (message != null) {
                    // read message.length
                    messageLength = message.length;
                    // read message.context
                    messageContext = message.context;
                    // read message.isClick
                    messageIsClick = message.isClick;
                }
            // read (message.isClick) == (0)
            messageIsClick0 = (messageIsClick) == (0);
            if((dirtyFlags & 0x14L) != 0) {
                if(messageIsClick0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read (message.isClick) == (0) ? View.VISIBLE : View.GONE
                messageIsClickViewVISIBLEViewGONE = (messageIsClick0) ? (View.VISIBLE) : (View.GONE);
        }
        // If the view model is null, facePeerFace stays null and null is passed to loadImage.
        if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.FriendFace()
                    facePeerFace = viewModel.FriendFace();
                }
        }
        // Listeners are attached only during a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            this.bubbleVideo.setOnClickListener(mCallback190);
            this.bubbleVideo.setOnLongClickListener(mCallback191);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.common.setMessage(message);
            // An isClick of 0 gives View.VISIBLE, and any other value, for example 1, gives
            // View.GONE.
            ViewBindingAdapter.setVisibility(this.mboundView5, messageIsClickViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvCallEndState, messageContext);
            TextViewBindingAdapter.setText(this.tvCallEndTime, messageLength);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // After setViewModel alone the flags are 0x8. 0x8 & 0x18 is nonzero, so the avatar
            // reloads, while 0x8 & 0x14 is zero, so the texts are left alone.
            YzImageViewBindingAdapter.loadImage(this.ivUserhead, facePeerFace);
        }
        // Runs the included binding's pending work after the message has been pushed into it.
        executeBindingsOn(common);
    }

    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId, View callbackArg_0) {
        // Read at tap time, so the latest values set on this row are reported.
        int position = mPosition;
        SingleChatMessageAdapterViewModel viewModel = mViewModel;
        SingleCallVideoMessage message = mMessage;
        // With no view model the long click returns false and is not consumed.
        if (viewModel != null) {
            return viewModel.onLongClick(callbackArg_0, message, position);
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Uses the current position and message. Nothing happens when no view model is set.
        int position = mPosition;
        SingleChatMessageAdapterViewModel viewModel = mViewModel;
        SingleCallVideoMessage message = mMessage;
        if (viewModel != null) {
            viewModel.onItemClick(callbackArg_0, message, position);
        }
    }
}
