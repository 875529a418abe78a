/*
 * Binds one outgoing picture-message row: it holds a position, message, adapter and view model,
 * plus a bitmask of what changed. Each setter stores its value, sets one bit and asks for a
 * rebind. executeBindings then takes and clears the mask under the lock and updates only the views
 * that those bits touch: the user head image, the picture view and the included common layout.
 * Clicks and long clicks on the picture go through callback objects tagged with source ids. Those
 * ids lead back into the view model, which gets the message and position as they are at click
 * time.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemSinglechatMessagePictureToBindingImpl extends ItemSinglechatMessagePictureToBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener, com.ixnetor.community.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_singlechat_message_common"},
            new int[] {3},
            new int[] {com.ixnetor.community.R.layout.layout_singlechat_message_common});
        // With no id-only views, every slot in the bindings array comes either from a tagged view
        // or from the include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback149;
    /**
     * Source ids are 1 for the picture click, 2 for the failed-state click and 3 for the long
     * click. The callback methods below branch on these ids.
     */
    @Nullable
    private final android.view.View.OnLongClickListener mCallback151;
    @Nullable
    private final android.view.View.OnClickListener mCallback150;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemSinglechatMessagePictureToBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view into a four-slot array using the include table. The
        // private constructor then casts each slot to its view or binding type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSinglechatMessagePictureToBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the single observed slot, the included common binding,
        // which arrives in onFieldChange as localFieldId 0. Slot 3 is common, slot 1 the user head
        // and slot 2 the picture.
        super(bindingComponent, root, 1
            , (com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) bindings[3]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[1]
            , (com.ixnetor.community.ui.widget.ChatPictureImageView) bindings[2]
            );
        // Clears the tag that mapBindings used to find each view, now that the reference is held
        // in a field.
        this.ivUserhead.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.picImageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback149 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        mCallback151 = new com.ixnetor.community.generated.callback.OnLongClickListener(this, 3);
        mCallback150 = new com.ixnetor.community.generated.callback.OnClickListener(this, 2);
        // Leaves the mask at 0x20, so the first executeBindings runs every step, including
        // attaching the listeners.
        invalidateAll();
    }

    /**
     * Bits in the mask are 0x1 for a common change, 0x2 position, 0x4 message, 0x8 adapter, 0x10
     * view model and 0x20 full rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 is part of every mask that executeBindings
                // tests (0x34, 0x24, 0x20, 0x2c), so each step runs anyway.
                mDirtyFlags = 0x20L;
        }
        // The included layout is invalidated as well, so that it also redraws fully.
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
        if (27 == variableId) {
            setPosition((int) variable);
        }
        else if (47 == variableId) {
            setMessage((com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage) variable);
        }
        else if (16 == variableId) {
            setAdapter((com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter) variable);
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
     * No setter compares the new value with the old one, so setting the same value again still
     * marks it dirty and requests a rebind.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setMessage(@Nullable com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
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
        // The mask is copied and zeroed inside one lock. A setter that runs meanwhile sets its bit
        // for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage message = mMessage;
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter adapter = mAdapter;
        java.lang.String strFriendFace = null;
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        boolean viewModelNotNull = false;

        // 0x34 = message (0x4), view model (0x10) or full rebind (0x20). With no view model the
        // face string stays null and is still passed to loadImage.
        if ((dirtyFlags & 0x34L) != 0) {
                // read viewModel != null
                viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {
                // read viewModel.FriendFace()
                strFriendFace = viewModel.FriendFace();
            }
        }
        // Worked cases: setMessage alone gives 0x4, which matches 0x34, 0x24 and 0x2c, so the
        // face, head and picture update. setAdapter alone gives 0x8, which matches only 0x2c.
        // setPosition alone gives 0x2, which matches no mask.
        if ((dirtyFlags & 0x24L) != 0) {
            this.common.setMessage(message);
            com.ixnetor.community.ui.bindingadapter.ChatByCustomerBindingAdapter.setCustomerFace(this.ivUserhead, message);
        }
        // Runs after setCustomerFace on the same view, whenever that runs, so loadImage is always
        // the later call.
        if ((dirtyFlags & 0x34L) != 0) {
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.ivUserhead, strFriendFace);
        }
        // The callback objects are final, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            this.picImageView.setOnClickListener(mCallback149);
            com.ixnetor.community.ui.bindingadapter.ChatPictureImageViewBindingAdapter.setOnFailedClickListener(this.picImageView, mCallback150);
            this.picImageView.setOnLongClickListener(mCallback151);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // The picture view is refreshed when either the message or the adapter changes. A
            // position change does not refresh it.
            com.ixnetor.community.ui.bindingadapter.ChatPictureImageViewBindingAdapter.update(this.picImageView, message, adapter);
        }
        // The included common binding runs after this binding's own views have been updated.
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
        com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage message = mMessage;
        // viewModel != null
        boolean viewModelNotNull = false;

        // both the picture click and the failed-state click open the item
        if (sourceId == 1) {
            // With a null view model the click does nothing. The position passed on is the field's
            // current value, even if no rebind has run since it was set.
            viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {
                (viewModel).onItemClick(callbackArg_0, message, position);
            }
        }
        else if (sourceId == 2) {
            viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {
                (viewModel).onItemClick(callbackArg_0, message, position);
            }
        }
    }
    /**
     * Returns false when the view model is null, so the long click is not consumed; otherwise it
     * returns the view model's answer. Source id 3 is the only long-click source, so the id is not
     * checked.
     */
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        int position = mPosition;
        // viewModel
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        // message
        com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage message = mMessage;
        // viewModel != null
        boolean viewModelNotNull = false;

        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {
            return (viewModel).onLongClick(callbackArg_0, message, position);
        }
        return false;
    }
}
