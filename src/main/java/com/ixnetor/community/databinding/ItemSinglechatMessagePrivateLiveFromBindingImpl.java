/*
 * Binds an incoming private-live message row. Setters for position, view model and message store
 * the value, set a dirty bit and request a rebind. executeBindings takes and clears the mask under
 * the lock, reads the title and content from the message, and pushes them, together with the
 * message, into the text views, the image and the included common layout. A click on the root
 * container calls the view model's onItemClick with the message and position read at click time.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemSinglechatMessagePrivateLiveFromBindingImpl extends ItemSinglechatMessagePrivateLiveFromBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root container at 0, the image at 1, the title at 2 and the content at
        // 3. The include places the common binding at 4.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_singlechat_message_common"},
            new int[] {4},
            new int[] {com.ixnetor.community.R.layout.layout_singlechat_message_common});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.ixnetor.common.ui.widget.YzImageView ivPrivateLive;
    @NonNull
    private final com.ixnetor.community.ui.widget.YzTextView tvContent;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback88;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemSinglechatMessagePrivateLiveFromBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSinglechatMessagePrivateLiveFromBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the included common binding, observed as localFieldId 0.
        super(bindingComponent, root, 1
            , (com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[2]
            );
        // These two views have no field in the base class, so this subclass keeps them in its own
        // private fields.
        this.ivPrivateLive = (com.ixnetor.common.ui.widget.YzImageView) bindings[1];
        this.ivPrivateLive.setTag(null);
        this.tvContent = (com.ixnetor.community.ui.widget.YzTextView) bindings[3];
        this.tvContent.setTag(null);
        this.rlPrivate.setTag(null);
        this.yztvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback88 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits are 0x1 for a common change, 0x2 position, 0x4 view model, 0x8 message and
                // 0x10 full rebind. These values are specific to this class. Assigning 0x10 runs
                // both executeBindings steps, since 0x10 is part of 0x18.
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
        // Ids 27, 26 and 47 map to position, view model and message. Any other id returns false.
        if (27 == variableId) {
            setPosition((int) variable);
        }
        else if (26 == variableId) {
            setViewModel((com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel) variable);
        }
        else if (47 == variableId) {
            setMessage((com.ixnetor.community.entity.biz.im.singlechat.SinglePrivateLiveMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter marks its bit even when the value has not changed.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setMessage(@Nullable com.ixnetor.community.entity.biz.im.singlechat.SinglePrivateLiveMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        common.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommon((com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommon(com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding Common, int fieldId) {
        switch (fieldId) {
            case 0 :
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
        // Copying and clearing the mask inside one lock means bits set by a concurrent setter
        // carry over to the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = null;
        java.lang.String content = null;
        com.ixnetor.community.entity.biz.im.singlechat.SinglePrivateLiveMessage message = mMessage;

        // Worked cases: setMessage gives 0x8, which matches 0x18. setViewModel (0x4) or
        // setPosition (0x2) alone matches no mask, so neither redraws anything. The click still
        // reads both fields directly.
        if ((dirtyFlags & 0x18L) != 0) {
                // With a null message, title and content stay null and are still passed to
                // setText. The null message still goes to common and to loadPrivateMessage.
                if (message != null) {
                    // read message.title
                    title = message.title;
                    // read message.content
                    content = message.content;
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.common.setMessage(message);
            com.ixnetor.community.ui.bindingadapter.PrivateLiveNoticeBindingAdapter.loadPrivateMessage(this.ivPrivateLive, message);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, content);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.yztvTitle, title);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener object is final, so it is attached only on a full rebind.
            this.rlPrivate.setOnClickListener(mCallback88);
        }
        // The common binding runs after this row's own views.
        executeBindingsOn(common);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        int position = mPosition;
        // viewModel
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        // message
        com.ixnetor.community.entity.biz.im.singlechat.SinglePrivateLiveMessage message = mMessage;
        // viewModel != null
        boolean viewModelNotNull = false;

        // Without a view model the click is dropped. With one, it gets the message and position as
        // they are now, not as of the last rebind.
        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {
            (viewModel).onItemClick(callbackArg_0, message, position);
        }
    }
}
