/*
 * Binds a card-style chat row. A SingleCardMessage fills a friend's avatar, name and age, plus a
 * sex label whose text and color depend on friendsex; the view model supplies the row's own avatar
 * and receives the row's click and long-click events. Each setter stores its value, ORs a bit into
 * mDirtyFlags under the object lock and requests a rebind. executeBindings later takes and clears
 * those bits and updates only the view groups whose mask matches. The included common layout
 * binding gets the same message, is invalidated with this binding and is flushed at the end of
 * each pass.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class ItemSinglechatMessageCardToBindingImpl extends ItemSinglechatMessageCardToBinding implements com.ixnetor.community.generated.callback.OnLongClickListener.Listener, com.ixnetor.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 9 must match the count passed to mapBindings, because slots 0 to 8 are read
        // directly by index in the private constructor.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        // Registers the common layout as an include under the root view (slot 0) and stores its
        // binding in slot 7, which the constructor casts to LayoutSinglechatMessageCommonBinding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_singlechat_message_common"},
            new int[] {7},
            new int[] { com.ixnetor.community.R.layout.layout_singlechat_message_common});
        sViewsWithIds = new android.util.SparseIntArray();
        // card_line is located by its view id rather than by a tag and is placed in slot 8.
        sViewsWithIds.put(com.ixnetor.community.R.id.card_line, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Both listeners are created once in the constructor with this binding as their listener:
     * source id 1 for the long click and id 2 for the click.
     */
    @Nullable
    private final android.view.View.OnLongClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;

    public ItemSinglechatMessageCardToBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and returns the 9-slot array of views and the
        // include binding, which the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemSinglechatMessageCardToBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is the included common binding
        // handled in onFieldChange. The casts must follow the base constructor's parameter order,
        // so slot 8 (card_line) comes first and slot 2 (the card container) second.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) bindings[7]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[3]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to find each view so setTag is free for other use;
        // card_line was found by id and is left alone.
        this.chatCardMessage.setTag(null);
        this.friendFaceIcon.setTag(null);
        this.ivUserhead.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFriendAge.setTag(null);
        this.tvFriendName.setTag(null);
        this.tvFriendSex.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback45 = new com.ixnetor.community.generated.callback.OnLongClickListener(this, 1);
        mCallback46 = new com.ixnetor.community.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x20 rather than ORing. Every mask in executeBindings (0x24, 0x30,
     * 0x20) contains 0x20, so a full invalidate rebinds all views and reattaches the listeners.
     * The included binding is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        common.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or the included common binding still
     * has its own.
     */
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

    /**
     * Ids 27, 47, 16 and 26 go to the position, message, adapter and view model setters; any other
     * id returns false. A null passed for 27 fails when it is unboxed to int.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (27 == variableId) {
                setPosition((int) variable);
            }
            else if (47 == variableId) {
                setMessage((com.ixnetor.community.entity.biz.im.singlechat.SingleCardMessage) variable);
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
     * No mask in executeBindings includes 0x2, so a new position changes no view; the callbacks
     * read mPosition at the moment of a click instead.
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
     * Bit 0x4 lies in mask 0x24. A new message therefore refreshes the friend texts, face image,
     * sex label and common block, but not ivUserhead (mask 0x30) or the listeners (0x20).
     */
    public void setMessage(@Nullable com.ixnetor.community.entity.biz.im.singlechat.SingleCardMessage Message) {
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
     * Bit 0x10 lies only in mask 0x30, so a new view model reloads ivUserhead alone; the callbacks
     * use the new model on the next click.
     */
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * The included binding gets the same lifecycle owner as this one.
     */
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
    /**
     * Only field id 0 of the included binding is tracked. It sets bit 0x1 and returns true, so the
     * base class schedules a rebind; any other field id returns false.
     */
    private boolean onChangeCommon(com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding CommonBinding, int fieldId) {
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

    /**
     * Copying and zeroing the bits in one locked step means a setter that runs during this pass
     * leaves its bit for a later pass instead of losing it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageFriendnickname = null;
        java.lang.String viewModelFriendFace = null;
        com.ixnetor.community.entity.biz.im.singlechat.SingleCardMessage message = mMessage;
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        java.lang.String messageFriendface = null;
        java.lang.String messageFriendage = null;
        boolean messageFriendsex = false;
        java.lang.String messageFriendSexBoyGirlTText = null;
        int messageFriendSexTvFriendSexAndroidColorBoyTextColorTvFriendSexAndroidColorGirlTextColor = 0;

        if ((dirtyFlags & 0x24L) != 0) {



                // With a null message the texts stay null and friendsex stays false, so the label
                // uses girl_text_color and the beauty string. Any nonzero friendsex counts as
                // true: for example, 1 selects boy_text_color and the male string.
                if (message != null) {
                    // read message.friendnickname
                    messageFriendnickname = message.friendnickname;
                    // read message.friendface
                    messageFriendface = message.friendface;
                    // read message.friendage
                    messageFriendage = message.friendage;
                    // read message.friendsex
                    messageFriendsex = message.friendsex != 0;
                }
                if((dirtyFlags & 0x24L) != 0) {
                    if(messageFriendsex) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
            // read message.friendsex ? @color/boy_text_color : @color/girl_text_color
            messageFriendSexTvFriendSexAndroidColorBoyTextColorTvFriendSexAndroidColorGirlTextColor = ViewDataBinding.getColorFromResource(tvFriendSex, messageFriendsex ? R.color.boy_text_color : R.color.girl_text_color);
            // read message.friendsex ? @string/male : @string/beauty
            messageFriendSexBoyGirlTText = tvFriendSex.getResources().getString(messageFriendsex ? R.string.male : R.string.beauty);
        }
        // A null view model leaves the avatar string null.
        if ((dirtyFlags & 0x30L) != 0) {



                if (viewModel != null) {
                    // read viewModel.FriendFace()
                    viewModelFriendFace = viewModel.FriendFace();
                }
        }
        // The listeners are attached only on a full invalidate, since the callback objects are
        // final and never change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.chatCardMessage.setOnLongClickListener(mCallback45);
            this.chatCardMessage.setOnClickListener(mCallback46);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // Set before executeBindingsOn(common) at the end, so the included block binds this
            // message in the same pass.
            this.common.setMessage(message);
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.friendFaceIcon, messageFriendface);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFriendAge, messageFriendage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFriendName, messageFriendnickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFriendSex, messageFriendSexBoyGirlTText);
            // The color was resolved with getColorFromResource using tvFriendSex, so it comes from
            // that view's resources.
            this.tvFriendSex.setTextColor(messageFriendSexTvFriendSexAndroidColorBoyTextColorTvFriendSexAndroidColorGirlTextColor);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // ivUserhead shows whatever string FriendFace() on the view model returned.
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.ivUserhead, viewModelFriendFace);
        }
        // Runs the included binding's pending updates now instead of waiting for its own scheduled
        // pass.
        executeBindingsOn(common);
    }
    // Listener Stub Implementations
    // callback impls
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        // position
        int position = mPosition;
        // message
        com.ixnetor.community.entity.biz.im.singlechat.SingleCardMessage message = mMessage;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onLongClick(message, position)
        boolean viewModelOnLongClickMessagePosition = false;



        // The fields were read once into locals, so the null check and the call use the same view
        // model. With no view model the method returns false, and the long click is not consumed.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // sourceId is not checked because the only long-click listener here uses id 1.
            viewModelOnLongClickMessagePosition = viewModel.onLongClick(callbackArg_0, message, position);
        }
        return viewModelOnLongClickMessagePosition;
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        // position
        int position = mPosition;
        // message
        com.ixnetor.community.entity.biz.im.singlechat.SingleCardMessage message = mMessage;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click with no view model is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Passes the clicked view, the message and the position current at click time.
            // sourceId is ignored because only the card container's listener, id 2, leads here.
            viewModel.onItemClick(callbackArg_0, message, position);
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
        flag 6 (0x40L): message.friendsex ? @color/boy_text_color : @color/girl_text_color
        flag 7 (0x80L): message.friendsex ? @color/boy_text_color : @color/girl_text_color
        flag 8 (0x100L): message.friendsex ? @string/male : @string/beauty
        flag 9 (0x200L): message.friendsex ? @string/male : @string/beauty
    flag mapping end*/
}
