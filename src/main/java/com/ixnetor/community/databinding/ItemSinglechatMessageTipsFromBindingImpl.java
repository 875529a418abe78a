/*
 * Binds a single-chat tips row, made of a root RelativeLayout, a message TextView and a background
 * view. Setting the message or the fragment stores the value, sets a dirty bit and schedules a
 * rebind. executeBindings later takes the bits and, when a relevant bit is set, passes the text
 * view, message and fragment to ChatTipsMessageBindingAdapter.setDeletFriendTips. The
 * constructor's invalidateAll marks the row dirty, so the first pass always fills the text.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTipsMessage;
import com.ixnetor.community.ui.bindingadapter.ChatTipsMessageBindingAdapter;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment;

public class ItemSinglechatMessageTipsFromBindingImpl extends ItemSinglechatMessageTipsFromBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The background view has no binding expression, so it is found by id and put at index 2,
        // which the constructor casts to RelativeLayout.
        sViewsWithIds.put(R.id.tv_text_bg, 2);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    public ItemSinglechatMessageTipsFromBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3-slot array holds the root layout at 0, the message text at 1 and the background at
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSinglechatMessageTipsFromBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (RelativeLayout) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMessageContent.setTag(null);
        setRootTag(root);
        // Without this, a row whose setters are never called would stay empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit, and it belongs to the mask that executeBindings
                // tests.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids this layout does not take, so the caller knows the value was
        // ignored. A value of the wrong type fails the cast.
        if (27 == variableId) {
            setPosition((Integer) variable);
        }
        else if (50 == variableId) {
            setBaseView((SingleChatFragment) variable);
        }
        else if (26 == variableId) {
            setViewModel((SingleChatMessageAdapterViewModel) variable);
        }
        else if (47 == variableId) {
            setMessage((SingleTipsMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBaseView(@Nullable SingleChatFragment BaseView) {
        this.mBaseView = BaseView;
        synchronized(this) {
            // Bit 0x2, one of the bits in the 0x1aL mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    public void setMessage(@Nullable SingleTipsMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Bit 0x8, also inside the 0x1aL mask.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    // position and view model are not used by this layout
    public void setPosition(int Position) {
    }
    public void setViewModel(@Nullable SingleChatMessageAdapterViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setter that runs during binding
            // marks its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SingleChatFragment baseViewModel = mBaseView;
        SingleTipsMessage messageMessage = mMessage;

        // 0x1aL is 0x2 | 0x8 | 0x10. For example, after only setMessage the flags are 0x8, and 0x8
        // & 0x1a is nonzero, so the tips text is rebound.
        if ((dirtyFlags & 0x1aL) != 0) {
            ChatTipsMessageBindingAdapter.setDeletFriendTips(tvMessageContent, messageMessage, baseViewModel);
        }
    }
}
