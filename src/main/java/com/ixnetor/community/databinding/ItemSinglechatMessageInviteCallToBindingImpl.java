/*
 * Binds an invite-call chat row by handing its text view, the message and the SingleChatFragment
 * to ChatInviteCallMessageBindingAdapter.setInviteCallMessage. Setting the message or the base
 * view sets a dirty bit and requests a rebind. executeBindings clears the bits and calls the
 * adapter when either value changed or after a full invalidate. setVariable accepts position and
 * view model, but their setters store nothing, and no observable field is watched.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class ItemSinglechatMessageInviteCallToBindingImpl extends ItemSinglechatMessageInviteCallToBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are three slots: 0 is the root RelativeLayout, 1 the message text view, and 2 the
        // view with id tv_text_bg, which is found through this id table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_text_bg, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemSinglechatMessageInviteCallToBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSinglechatMessageInviteCallToBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0: nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMessageContent.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass calls the adapter even before any variable
        // is set, with both values null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone means a full rebind, and it lies within the 0x1a mask that
                // executeBindings tests.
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
        // Ids 27 and 26 still return true even though their setters ignore the value. Id 27 also
        // needs a non-null Integer, because the cast unboxes it.
        if (27 == variableId) {
            setPosition((int) variable);
        }
        else if (50 == variableId) {
            setBaseView((com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment) variable);
        }
        else if (26 == variableId) {
            setViewModel((com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel) variable);
        }
        else if (47 == variableId) {
            setMessage((com.ixnetor.community.entity.biz.im.singlechat.SingleInviteCallMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores nothing and marks nothing dirty, so position never reaches this layout.
     */
    public void setPosition(int Position) {
    }
    public void setBaseView(@Nullable com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment BaseView) {
        this.mBaseView = BaseView;
        synchronized(this) {
            // Bit 0x2 lies within mask 0x1a, so a new base view reruns the adapter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    /**
     * Does nothing, like setPosition.
     */
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel ViewModel) {
    }
    public void setMessage(@Nullable com.ixnetor.community.entity.biz.im.singlechat.SingleInviteCallMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Bit 0x8 also lies within 0x1a, so a new message reruns the adapter.
            mDirtyFlags |= 0x8L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment baseView = mBaseView;
        com.ixnetor.community.entity.biz.im.singlechat.SingleInviteCallMessage message = mMessage;

        // 0x1a is 0x10 | 0x8 | 0x2, covering a full rebind, a new message or a new base view. For
        // example, after setMessage alone the flags are 0x8, and 0x8 & 0x1a is nonzero.
        if ((dirtyFlags & 0x1aL) != 0) {

            // The message and base view may each be null here, for example on the first pass
            // before setVariable is called.
            com.ixnetor.community.ui.bindingadapter.ChatInviteCallMessageBindingAdapter.setInviteCallMessage(this.tvMessageContent, message, baseView);
        }
    }
}
