/*
 * Fills a card message row: the friendface image, name, age and sex, the image from the view
 * model's MineFace(), delivery and read indicators, and click handlers, and hands the message to
 * the included common layout. Setters store a value, set a bit in mDirtyFlags and request a
 * rebind. executeBindings snapshots the bits, derives display values only for groups whose bits
 * are set, and writes them to the views. Clicks reach the two callback methods through listener
 * objects numbered by source id; those methods read the current fields at click time and forward
 * to the view model. The included binding is invalidated, queried, given the lifecycle owner and
 * executed together with this one.
 */
package com.ixnetor.community.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCardMessage;
import com.ixnetor.community.generated.callback.OnClickListener;
import com.ixnetor.community.generated.callback.OnLongClickListener;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel;
import com.ixnetor.community.ui.widget.YzTextView;

public class ItemSinglechatMessageCardFromBindingImpl extends ItemSinglechatMessageCardFromBinding implements OnLongClickListener.Listener, OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are thirteen slots: 0 is the root, 1–10 are tagged views, 11 is the included
        // common layout and 12 is the card_line view.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(13);
        // The include belongs to the root (index 0) and goes into slot 11.
        sIncludes.setIncludes(0, new String[]{"layout_singlechat_message_common"}, new int[]{11}, new int[]{R.layout.layout_singlechat_message_common});
        sViewsWithIds = new android.util.SparseIntArray();
        // card_line has an id but no expressions, so it is found by id and stored in slot 12.
        sViewsWithIds.put(R.id.card_line, 12);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final YzTextView mboundView7;
    @NonNull
    private final YzTextView mboundView8;
    @NonNull
    private final YzTextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnLongClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ItemSinglechatMessageCardFromBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemSinglechatMessageCardFromBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, the common binding, observed as field 0 so its changes reach
        // onFieldChange. Slot order must match the parent constructor: 12 line, 2 card, 11 common,
        // 3 friend face, 10 resend icon, 1 user head, 6 age, 4 name, 5 sex.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[12]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) bindings[11]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[3]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[10]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[1]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[6]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[4]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[5]
            );
        this.chatCardMessage.setTag(null);
        this.friendFaceIcon.setTag(null);
        this.ivResendIcon.setTag(null);
        this.ivUserhead.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (com.ixnetor.community.ui.widget.YzTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.ixnetor.community.ui.widget.YzTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.ixnetor.community.ui.widget.YzTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvFriendAge.setTag(null);
        this.tvFriendName.setTag(null);
        this.tvFriendSex.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnLongClickListener(this, 2);
        mCallback4 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 1);
        // This must run after the listeners exist, because the first pass, with the all bit set,
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The all bit 0x20 alone passes every mask in executeBindings: 0x22, 0x30 and
                // 0x20.
                mDirtyFlags = 0x20L;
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
        // Work pending in the included binding counts as pending here too.
        if (common.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (47 == variableId) {
            setMessage((SingleCardMessage) variable);
        }
        else if (16 == variableId) {
            setAdapter((SingleChatMessageAdapter) variable);
        }
        else if (27 == variableId) {
            // A null for id 27 throws NullPointerException when unboxed to int.
            setPosition((Integer) variable);
        }
        else if (26 == variableId) {
            setViewModel((SingleChatMessageAdapterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessage(@Nullable SingleCardMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public void setAdapter(@Nullable SingleChatMessageAdapter Adapter) {
    }
    /**
     * Bit 0x8 is in no mask of executeBindings, so a new position updates no views. It only
     * changes what the click callbacks read.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setViewModel(@Nullable SingleChatMessageAdapterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the owner on makes the included binding observe under the same lifecycle.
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
    private boolean onChangeCommon(LayoutSinglechatMessageCommonBinding CommonBinding, int fieldId) {
        // Field id 0 sets bit 0x1, which no mask reads. The resulting rebind therefore only
        // reaches executeBindingsOn(common).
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together means a setter called mid-pass schedules another
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageFriendage = null;
        java.lang.String messageFriendname = null;
        java.lang.String messageFriendface = null;
        java.lang.String messageFriendsexText = null;
        java.lang.String mineFace = null;
        int messageSendStateInt2Visibility = 0;
        int messageSendStateInt1Visibility = 0;
        int messageSendStateInt3Visibility = 0;
        int messageReadStateInt1Visibility = 0;
        int messageFriendsexColor = 0;
        // Fields are read once into locals so every view binds from the same values.
        com.ixnetor.community.entity.biz.im.singlechat.SingleCardMessage message = mMessage;
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        // 0x22 is message 0x2 + all 0x20, so message-derived values are recomputed only when the
        // message changed or everything was invalidated.
        if ((dirtyFlags & 0x22L) != 0) {
                int messageSendState = 0;
                int messageReadState = 0;
                int messageFriendsex = 0;

                // A null message leaves the defaults in place: state 0 hides all four indicators,
                // the texts and face stay null, and sex 0 picks R.string.beauty and the girl
                // colour.
                if (message != null) {
                    messageSendState = message.sendState;
                    messageFriendface = message.friendface;
                    messageReadState = message.readState;
                    messageFriendname = message.friendnickname;
                    messageFriendage = message.friendage;
                    messageFriendsex = message.friendsex;
                }


                boolean messageSendStateInt2 = (messageSendState) == (2);
                boolean messageSendStateInt1 = (messageSendState) == (1);
                boolean messageSendStateInt3 = (messageSendState) == (3);
                boolean messageReadStateInt1 = (messageReadState) == (1);
                // any friendsex other than 0 is shown as male
                boolean messageFriendsexNotInt0 = (messageFriendsex) != (0);
            // These bits record in the local copy only which branch each condition took;
            // mDirtyFlags is untouched.
            if((dirtyFlags & 0x22L) != 0) {
                if(messageSendStateInt2) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x22L) != 0) {
                if(messageSendStateInt1) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x22L) != 0) {
                if(messageSendStateInt3) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x22L) != 0) {
                if(messageReadStateInt1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x22L) != 0) {
                if(messageFriendsexNotInt0) {
                        dirtyFlags |= 0x8000L | 0x20000L;
                }
                else {
                        dirtyFlags |= 0x4000L | 0x10000L;
                }
            }
                // For example, sendState 1 with readState 1 makes the resend icon and mboundView9
                // VISIBLE and leaves mboundView7 and mboundView8 GONE. sendState 2 shows only
                // mboundView7, and 3 only mboundView8.
                messageSendStateInt2Visibility = ((messageSendStateInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                messageSendStateInt1Visibility = ((messageSendStateInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                messageSendStateInt3Visibility = ((messageSendStateInt3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                messageReadStateInt1Visibility = ((messageReadStateInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // For example, friendsex 2 yields R.string.male shown in R.color.boy_text_color,
                // both read through the label's own resources.
                messageFriendsexColor = getColorFromResource(tvFriendSex, (messageFriendsexNotInt0) ? (R.color.boy_text_color) : (R.color.girl_text_color));
                messageFriendsexText = tvFriendSex.getResources().getString((messageFriendsexNotInt0) ? (R.string.male) : (R.string.beauty));
        }
        // 0x30 is viewModel 0x10 + all 0x20. With a null view model, mineFace stays null and that
        // null is passed to loadImage.
        if ((dirtyFlags & 0x30L) != 0) {

                if(viewModel != null) {
                    mineFace = viewModel.MineFace();
                }
        }
        // The listeners never change, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {

            this.chatCardMessage.setOnClickListener(mCallback2);
            this.chatCardMessage.setOnLongClickListener(mCallback3);
            this.ivResendIcon.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // The message also goes to the included layout, which binds its own views from it.
            this.common.setMessage(message);
            YzImageViewBindingAdapter.loadImage(this.friendFaceIcon, messageFriendface);
            ViewBindingAdapter.setVisibility(this.ivResendIcon, messageSendStateInt1Visibility);
            ViewBindingAdapter.setVisibility(this.mboundView7, messageSendStateInt2Visibility);
            ViewBindingAdapter.setVisibility(this.mboundView8, messageSendStateInt3Visibility);
            ViewBindingAdapter.setVisibility(this.mboundView9, messageReadStateInt1Visibility);
            TextViewBindingAdapter.setText(this.tvFriendAge, messageFriendage);
            TextViewBindingAdapter.setText(this.tvFriendName, messageFriendname);
            TextViewBindingAdapter.setText(this.tvFriendSex, messageFriendsexText);
            this.tvFriendSex.setTextColor(messageFriendsexColor);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            YzImageViewBindingAdapter.loadImage(this.ivUserhead, mineFace);
        }
        // This runs on every pass so the included binding can apply its own pending changes, even
        // when nothing else here changed.
        executeBindingsOn(common);
    }
    // callback impls
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        // message
        com.ixnetor.community.entity.biz.im.singlechat.SingleCardMessage message = mMessage;
        // position
        int position = mPosition;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onLongClick(view, message, position)
        boolean viewModelOnLongClickViewMessagePosition = false;



        // With no view model the long click returns false. sourceId is not checked because the
        // only long-click listener uses 2.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelOnLongClickViewMessagePosition = viewModel.onLongClick(callbackArg_0, message, position);
        }
        return viewModelOnLongClickViewMessagePosition;
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        // message
        com.ixnetor.community.entity.biz.im.singlechat.SingleCardMessage message = mMessage;
        // position
        int position = mPosition;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Sources 1 and 3 make the same onItemClick call with the view, current message and
        // position; any other id does nothing.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onItemClick(callbackArg_0, message, position);
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onItemClick(callbackArg_0, message, position);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: common
        0x2L: message
        0x8L: position
        0x10L: viewModel
        0x20L: all
    flag mapping end*/
}
