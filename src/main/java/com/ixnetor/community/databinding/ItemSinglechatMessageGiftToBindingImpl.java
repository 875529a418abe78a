/*
 * Binds one gift message row of a chat list: a SingleGiftMessage fills the gift image, gift name
 * and income text, the view model supplies the friend's head image, and the same message is handed
 * to the included common message layout. Setters record which input changed in mDirtyFlags and ask
 * for a rebind. executeBindings later takes and clears those flags under the object lock and
 * refreshes only the views tied to the changed inputs. Clicks and long presses on the gift area go
 * through two callback objects to the view model, together with the message and position read at
 * the moment of the event.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class ItemSinglechatMessageGiftToBindingImpl extends ItemSinglechatMessageGiftToBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener, com.ixnetor.community.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots in all; slot 0, the root, includes the common message layout, whose
        // binding is placed in slot 6.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_singlechat_message_common"},
            new int[] {6},
            new int[] {com.ixnetor.community.R.layout.layout_singlechat_message_common});
        // Views that have an id but no binding expressions still get slots, here 7 and 8, so the
        // constructor can pass them to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gift_details, 7);
        sViewsWithIds.put(R.id.send_gift_tips, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Click callback with source id 1; it is created once in the constructor and attached only
     * during the first binding pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback128;
    /**
     * Long-click callback with source id 2, attached in the same first pass as the click callback.
     */
    @Nullable
    private final android.view.View.OnLongClickListener mCallback129;

    public ItemSinglechatMessageGiftToBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and returns a nine-element array indexed by
        // slot, which the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemSinglechatMessageGiftToBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the included common binding, watched as
        // local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[5]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[4]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[1]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[8]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[3]
            );
        this.chatGiftMessage.setTag(null);
        this.giftFaceIcon.setTag(null);
        this.giftIncomeDetail.setTag(null);
        this.ivUserhead.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGiftName.setTag(null);
        // Links the root view to this binding so the binding can be looked up again from the root.
        setRootTag(root);
        // listeners
        mCallback128 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        mCallback129 = new com.ixnetor.community.generated.callback.OnLongClickListener(this, 2);
        // Sets the one-time flag so the first pass runs every branch and attaches the listeners;
        // this also replaces the all-ones start value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 alone enters every branch of executeBindings,
                // because each mask tested there includes that bit.
                mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated as well, so executeBindingsOn at the end of the next
        // pass refreshes it.
        common.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding or the included common binding still has
            // unapplied changes.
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
            // Variable ids pick the setter: 27 position, 47 message, 16 adapter, 26 view model.
            // Any other id leaves the binding unchanged and returns false. For id 27 a null value
            // fails when it is unboxed to int.
            if (27 == variableId) {
                setPosition((int) variable);
            }
            else if (47 == variableId) {
                setMessage((com.ixnetor.community.entity.biz.im.singlechat.SingleGiftMessage) variable);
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
     * No branch of executeBindings tests the position bit; position is read only by the two
     * callbacks, so a new value takes effect on the next click.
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
     * Sets bit 0x4, so the next pass reloads the gift image, both texts and the common layout's
     * message.
     */
    public void setMessage(@Nullable com.ixnetor.community.entity.biz.im.singlechat.SingleGiftMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter Adapter) {
    }
    /**
     * Sets bit 0x10, so the next pass reloads only the friend head image.
     */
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
        // Forwarded so the included binding observes the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        common.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included common binding, as registered by the field count
                // passed to the base constructor.
                return onChangeCommon((com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommon(com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding CommonObj, int fieldId) {
        // Only field id 0 of the common binding marks this row dirty with bit 0x1; any other field
        // id returns false.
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
        // Flags are copied and cleared under the lock, so a setter that runs during this pass
        // marks a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixnetor.community.entity.biz.im.singlechat.SingleGiftMessage message = mMessage;
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        java.lang.String viewModelFriendFace = null;
        java.lang.String messageGiftface = null;
        java.lang.String messageGiftIncomeDetail = null;
        java.lang.String messageGiftname = null;

        // Example: after setMessage alone the flags are 0x4, and 0x4 & 0x24 is nonzero, so the
        // message fields are read. 0x4 & 0x30 is zero, so the head image is left as it was. A null
        // message leaves all three strings null.
        if ((dirtyFlags & 0x24L) != 0) {

                if (message != null) {
                    // read message.giftface
                    messageGiftface = message.giftface;
                    // read message.gift_income_detail
                    messageGiftIncomeDetail = message.gift_income_detail;
                    // read message.giftname
                    messageGiftname = message.giftname;
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {



                if (viewModel != null) {
                    // read viewModel.FriendFace
                    viewModelFriendFace = viewModel.FriendFace();
                }
        }
        // Only the first pass carries 0x20, so the listeners are attached once.
        if ((dirtyFlags & 0x20L) != 0) {

            this.chatGiftMessage.setOnClickListener(mCallback128);
            this.chatGiftMessage.setOnLongClickListener(mCallback129);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.common.setMessage(message);
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.giftFaceIcon, messageGiftface);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.giftIncomeDetail, messageGiftIncomeDetail);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGiftName, messageGiftname);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.ivUserhead, viewModelFriendFace);
        }
        // Runs the included binding's pending work after its message was set above.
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
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // message
        com.ixnetor.community.entity.biz.im.singlechat.SingleGiftMessage message = mMessage;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // The clicked view, the message and the position as they stand at click time go to the
            // view model; with no view model the click does nothing.
            viewModel.onItemClick(callbackArg_0, message, position);
        }
    }
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        int position = mPosition;
        // viewModel
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // message
        com.ixnetor.community.entity.biz.im.singlechat.SingleGiftMessage message = mMessage;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Returns the view model's answer, and false when no view model is set.
            return viewModel.onLongClick(callbackArg_0, message, position);
        }
        else {
            return false;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): common
        flag 1 (0x2L): position
        flag 2 (0x4L): message
        flag 3 (0x8L): adapter
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
