/*
 * Binds a chat row that shows a location message: the message's address and detail text, a map
 * icon drawn from the whole message, the user-head image from viewModel.FriendFace(), and a shared
 * common sub-layout. Each setter stores its variable, ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings later snapshots and clears those bits, updates only the view groups
 * whose masks match, and then flushes the included common binding. Click and long-click on the
 * message container reach the view model through the two callback fields, which read position,
 * message and view model at the moment of the tap.
 */
package com.ixnetor.community.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class ItemSinglechatMessageLocationToBindingImpl extends ItemSinglechatMessageLocationToBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener, com.ixnetor.community.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots are mapped from the layout. The common include hangs under the root
        // (index 0) and is stored in slot 6, which the constructor casts to
        // LayoutSinglechatMessageCommonBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_singlechat_message_common"},
            new int[] {6},
            new int[] {R.layout.layout_singlechat_message_common});
        // No views are looked up by id alone, so every bound view comes from the slot array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback117;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback118;
    // bit set of bindings that still need to be executed
    private long mDirtyFlags = -1L;

    /**
     * Maps the inflated root into a 7-element slot array (indices 0 to 6) and hands it to the
     * private constructor.
     */
    public ItemSinglechatMessageLocationToBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSinglechatMessageLocationToBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the common include, handled in
        // onFieldChange. The slot indices cast here must match the static include table, for
        // example slot 6 for the include.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) bindings[6]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[5]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[1]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[3]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[4]
            );
        // Clears the tag each bound view carried during mapping, so none keeps a stale marker.
        this.chatLocationMessage.setTag(null);
        this.iconMap.setTag(null);
        this.ivUserhead.setTag(null);
        this.locationAddress.setTag(null);
        this.locationDetail.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates this binding with the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback117 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        // The long-click source id 2 pairs with click source id 1 just above, and both route back
        // into this class's _internalCallback methods.
        mCallback118 = new com.ixnetor.community.generated.callback.OnLongClickListener(this, 2);
        // This runs last, after both callbacks exist, so the first executeBindings attaches them
        // and binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 rather than ORing replaces any partial bits. Because 0x20 passes
                // every mask in executeBindings (0x24, 0x30 and 0x20), the next pass rebinds
                // everything and reattaches the listeners.
                mDirtyFlags = 0x20L;
        }
        // The include keeps its own flags, so it has to be invalidated separately.
        common.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 from the include and 0x2 from position.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding's own flags are clear, the include may still have work queued.
        if (common.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids map to setters: 27 to position, 47 to message, 16 to adapter and 26 to view
        // model. Any other id returns false, telling the caller this layout lacks that variable.
        // Id 27 needs a non-null Integer because the value is unboxed to int.
        if (27 == variableId) {
            setPosition((int) variable);
        }
        else if (47 == variableId) {
            setMessage((com.ixnetor.community.entity.biz.im.singlechat.SingleLocationMessage) variable);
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

    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x2 marks position. No view reads it in executeBindings, but the click callbacks
            // read mPosition at tap time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setMessage(@Nullable com.ixnetor.community.entity.biz.im.singlechat.SingleLocationMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Bit 0x4 marks message. Together with 0x20 it forms the 0x24 mask, which rebinds the
            // address, the detail, the map icon and the include's message.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    /**
     * Stores nothing and sets no dirty bit, so passing an adapter triggers no rebind.
     */
    public void setAdapter(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter Adapter) {
    }
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 marks the view model. Together with 0x20 it forms the 0x30 mask, which
            // reloads the user-head image.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include observes the same lifecycle owner as this binding.
        common.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the common include registered in the constructor.
                return onChangeCommon((com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommon(com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding CommonObj, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true to schedule a rebind; all other field ids
        // are ignored.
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
        // Flags are copied and then zeroed under the lock. A setter that runs during this pass
        // therefore sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixnetor.community.entity.biz.im.singlechat.SingleLocationMessage message = mMessage;
        java.lang.String messageAddress = null;
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        java.lang.String messageLocation_detail = null;
        java.lang.String viewModelFriendFace = null;

        // Example: after only setMessage the flags are 0x4. Since 0x4 & 0x24 is nonzero the text
        // values are read, while 0x4 & 0x30 is zero, so the user-head image is left untouched.
        if ((dirtyFlags & 0x24L) != 0) {



                // A null message leaves both strings null, and the two text views are then set
                // with null.
                if (message != null) {
                    // read message.address
                    messageAddress = message.address;
                    // read message.location_detail
                    messageLocation_detail = message.location_detail;
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {



                // A null view model leaves the image source null when it reaches loadImage.
                if (viewModel != null) {
                    // read viewModel.FriendFace()
                    viewModelFriendFace = viewModel.FriendFace();
                }
        }
        // Listeners are reattached only on a full invalidation (0x20), which the constructor
        // guarantees at least once.
        if ((dirtyFlags & 0x20L) != 0) {

            this.chatLocationMessage.setOnClickListener(mCallback117);
            this.chatLocationMessage.setOnLongClickListener(mCallback118);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // The include receives the same message, including a null one.
            this.common.setMessage(message);
            com.ixnetor.community.ui.bindingadapter.ChatLocationMessageBindingAdapter.locationMessage(this.iconMap, message);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.locationAddress, messageAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.locationDetail, messageLocation_detail);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.ivUserhead, viewModelFriendFace);
        }
        // This runs on every pass whatever the flags are, so work flagged only inside the include
        // still gets applied.
        executeBindingsOn(common);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // position
        int position = mPosition;
        // viewModel
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        // message
        com.ixnetor.community.entity.biz.im.singlechat.SingleLocationMessage message = mMessage;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The fields are read at tap time, so a later setPosition or setMessage affects the next
        // tap without needing a rebind. Without a view model the tap does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onItemClick(callbackArg_0, message, position);
        }
    }
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // position
        int position = mPosition;
        // viewModel
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        // message
        com.ixnetor.community.entity.biz.im.singlechat.SingleLocationMessage message = mMessage;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // The view model's result decides whether the long press is consumed. With no view
            // model the method returns false and the press is not consumed.
            return viewModel.onLongClick(callbackArg_0, message, position);
        }
        return false;
    }
}
