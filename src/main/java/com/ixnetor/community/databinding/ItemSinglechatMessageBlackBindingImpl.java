/*
 * Binds a chat list item whose root FrameLayout holds one text view, which
 * ChatNoticeMessageBindingAdapter.setDefriendNotice fills from the current message, friend and
 * fragment. Each setter stores its value, ORs a bit into mDirtyFlags under the object lock and
 * requests a rebind. executeBindings later takes and clears those bits and calls the adapter once
 * if any relevant bit is set. onFieldChange reports no observed fields, so only setter calls or
 * invalidateAll cause work.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.im.singlechat.SingleNoticeMessage;
import com.ixnetor.community.ui.bindingadapter.ChatNoticeMessageBindingAdapter;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment;

public class ItemSinglechatMessageBlackBindingImpl extends ItemSinglechatMessageBlackBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemSinglechatMessageBlackBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has two bound views: slot 0 is the root FrameLayout and slot 1 the text view,
        // hence the count of 2. There are no includes or id-only views, so both tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSinglechatMessageBlackBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means this binding observes no observable objects, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills the text even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the all bit, and it alone passes the 0x35 test in executeBindings.
                mDirtyFlags = 0x20L;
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
        // Each id matches the value the corresponding setter passes to notifyPropertyChanged. A
        // wrong object type for a known id throws ClassCastException, and a null for id 27 throws
        // NullPointerException when unboxed to int.
        if (11 == variableId) {
            setFriend((Friend) variable);
        }
        else if (27 == variableId) {
            setPosition((Integer) variable);
        }
        else if (50 == variableId) {
            setBaseView((SingleChatFragment) variable);
        }
        else if (26 == variableId) {
            setViewModel((SingleChatMessageAdapterViewModel) variable);
        }
        else if (47 == variableId) {
            setMessage((SingleNoticeMessage) variable);
        }
        else {
            variableSet = false;
        }
            // False for any other id, with no state changed.
            return variableSet;
    }

    public void setFriend(@Nullable Friend Friend) {
        this.mFriend = Friend;
        // The field is written before the lock is taken, because the lock only guards the flag
        // word.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setPosition(int Position) {
    }
    public void setBaseView(@Nullable SingleChatFragment BaseView) {
        this.mBaseView = BaseView;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    public void setViewModel(@Nullable SingleChatMessageAdapterViewModel ViewModel) {
    }
    public void setMessage(@Nullable SingleNoticeMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags together means a setter running during binding sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Friend friend = mFriend;
        SingleChatFragment baseView = mBaseView;
        SingleNoticeMessage message = mMessage;
        // 0x35 is friend 0x1 + baseView 0x4 + message 0x10 + all 0x20. For example, after
        // setMessage alone the flags are 0x10, 0x10 & 0x35 is nonzero, and all three current
        // values are passed, nulls included.
        if ((dirtyFlags & 0x35L) != 0) {

                ChatNoticeMessageBindingAdapter.setDefriendNotice(this.tvContent, message, friend, baseView);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: friend
        0x4L: baseView
        0x10L: message
        0x20L: all
    flag mapping end*/
}
