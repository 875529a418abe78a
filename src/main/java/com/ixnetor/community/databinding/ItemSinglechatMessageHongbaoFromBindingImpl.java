/*
 * Binds a hongbao chat row from a SingleHongBaoMessage. It decides whether the record view or the
 * text view is visible, sets the text, passes type, content, state and sender flag to the record
 * view, and hands the message to the included common layout. Setters OR a bit into mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits, then adds extra bits to its local
 * copy to choose which conditions to compute. Clicks on the record view go to the view model with
 * the message and position current at click time.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemSinglechatMessageHongbaoFromBindingImpl extends ItemSinglechatMessageHongbaoFromBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: root 0, record view 1, text view 2, and the included common layout in slot
        // 3.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_singlechat_message_common"},
            new int[] {3},
            new int[] {com.ixnetor.community.R.layout.layout_singlechat_message_common});
        // No view is held by id alone, so no id map is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemSinglechatMessageHongbaoFromBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a four-element array indexed by slot, which the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSinglechatMessageHongbaoFromBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the included common binding, handled as local field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) bindings[3]
            , (com.ixnetor.community.ui.widget.HongBaoMessageRecordView) bindings[1]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[2]
            );
        this.hongbaoView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAniContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        // Sets the one-time bit 0x10, replacing the all-ones start value, so the first pass
        // computes everything and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings for first-pass work contains 0x10, so this
                // single bit is enough to enter those branches.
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
            // Unlike the gift row there is no adapter id here, so id 16 falls through and returns
            // false.
            if (27 == variableId) {
                setPosition((int) variable);
            }
            else if (47 == variableId) {
                setMessage((com.ixnetor.community.entity.biz.im.singlechat.SingleHongBaoMessage) variable);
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
     * No branch of executeBindings tests bit 0x2; position is read only by the click callback.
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
     * Bit 0x4 makes the next pass recompute visibility, text and record view data, and pass the
     * message to the common layout.
     */
    public void setMessage(@Nullable com.ixnetor.community.entity.biz.im.singlechat.SingleHongBaoMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    /**
     * No branch of executeBindings tests bit 0x8; the view model is read only when a click
     * arrives.
     */
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
                // Local field 0 is the included common binding.
                return onChangeCommon((com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommon(com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding CommonObj, int fieldId) {
        // Only field id 0 of the common binding marks this row dirty; other field ids return
        // false.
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
        // Copying and clearing under the lock keeps changes made during this pass for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int messageType = 0;
        int messageState = 0;
        boolean messageNicknameEmpty = false;
        int tvContentViewGONETvContentViewVISIBLE = 0;
        int tvContentViewVISIBLETvContentViewGONE = 0;
        boolean booleanMessageIsOne = false;
        boolean booleanMessageIsNotOne = false;
        java.lang.String messageNickname = null;
        java.lang.String messageContent = null;
        boolean booleanMessageIsTwo = false;
        boolean booleanMessageIsNotTwo = false;
        int tvContentAndroidStringColorInt1 = 0;
        android.text.SpannableString tvContentAndroidStringNewTvContentAndroidStringColorInt11CompatColorMessageNickname = null;
        java.lang.CharSequence tvAniContentText = null;
        boolean messageMe = false;
        com.ixnetor.community.entity.biz.im.singlechat.SingleHongBaoMessage message = mMessage;

        // With a null message the defaults remain: type 0, state 0, not from me, and null nickname
        // and content. Type 0 then leads to the text branch.
        if ((dirtyFlags & 0x14L) != 0) {

                    if (message != null) {
                        // read message.type
                        messageType = message.type;
                        // read message.state
                        messageState = message.state;
                        // read message.isFromMe()
                        messageMe = message.isFromMe();
                        // read message.nickname
                        messageNickname = message.nickname;
                        // read message.content
                        messageContent = message.content;
                    }


                    // read message.type != 1
                    booleanMessageIsNotOne = (messageType) != (1);
                    // read message.type == 1
                    booleanMessageIsOne = (messageType) == (1);
                    // read StringUtils.isEmpty(message.nickname)
                    messageNicknameEmpty = com.ixnetor.common.util.StringUtils.isEmpty(messageNickname);
                // Bits above 0x10 are not inputs. They are set only in the local copy to record
                // which condition held, so later blocks compute a value only when it is used.
                if((dirtyFlags & 0x14L) != 0) {
                    if(booleanMessageIsNotOne) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x14L) != 0) {
                    if(booleanMessageIsOne) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x14L) != 0) {
                    if(messageNicknameEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
        }
        // batch finished

        if ((dirtyFlags & 0x400L) != 0) {

                // read message.type != 2
                booleanMessageIsNotTwo = (messageType) != (2);
        }
        // Built only when the nickname is not empty: the content is colored with hongbao color 1,
        // and the nickname is passed in a one-element array. With an empty nickname the raw
        // content is shown and this work is skipped.
        if ((dirtyFlags & 0x800L) != 0) {



                    // read ColorUtils.getHongbaoColor(1)
                    tvContentAndroidStringColorInt1 = com.ixnetor.community.util.ColorUtils.getHongbaoColor(1);
                    // read StringUtils.processColor(message.content, ColorUtils.getHongbaoColor(1),message.nickname)
                    tvContentAndroidStringNewTvContentAndroidStringColorInt11CompatColorMessageNickname = com.ixnetor.common.util.StringUtils.processColor(messageContent, tvContentAndroidStringColorInt1, new String[] {messageNickname});
        }
        // Reached only when the type is not 1; for type 1 the flag stays false here and is forced
        // true below.
        if ((dirtyFlags & 0x80L) != 0) {

                // read message.type == 2
                booleanMessageIsTwo = (messageType) == (2);
        }
        // Trace: type 1 gives IsTwo true and IsNotTwo false; type 2 gives IsTwo true and IsNotTwo
        // false; type 3 gives IsTwo false and IsNotTwo true. So the two visibilities set below are
        // always opposite.
        if ((dirtyFlags & 0x14L) != 0) {

                    // the red packet view is shown for type 1 and type 2
                    if(booleanMessageIsOne) {
                            booleanMessageIsTwo = true;
                    }
                    // the text is shown only for types other than 1 and 2
                    if(!booleanMessageIsNotOne) {
                            booleanMessageIsNotTwo = false;
                    }
                    // read StringUtils.isEmpty(message.nickname) ? message.content : colored content
                    tvAniContentText = ((messageNicknameEmpty) ? (messageContent) : (tvContentAndroidStringNewTvContentAndroidStringColorInt11CompatColorMessageNickname));
                if((dirtyFlags & 0x14L) != 0) {
                    if(booleanMessageIsTwo) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x14L) != 0) {
                    if(booleanMessageIsNotTwo) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read booleanMessageIsTwo ? View.VISIBLE : View.GONE
                    tvContentViewVISIBLETvContentViewGONE = ((booleanMessageIsTwo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read booleanMessageIsNotTwo ? View.VISIBLE : View.GONE
                    tvContentViewGONETvContentViewVISIBLE = ((booleanMessageIsNotTwo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {

            // Every message-dependent view is refreshed together; the record view receives its
            // data even when it is hidden.
            this.common.setMessage(message);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.hongbaoView, tvContentViewVISIBLETvContentViewGONE);
            com.ixnetor.community.ui.bindingadapter.HongBaoMessageRecordViewBindingAdapter.setMessage(this.hongbaoView, messageType, messageContent, messageState, messageMe);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAniContent, tvAniContentText);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.tvAniContent, tvContentViewGONETvContentViewVISIBLE);
        }
        // Only the first pass carries 0x10, so the click listener is attached once.
        if ((dirtyFlags & 0x10L) != 0) {

            this.hongbaoView.setOnClickListener(mCallback1);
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
        // message
        com.ixnetor.community.entity.biz.im.singlechat.SingleHongBaoMessage message = mMessage;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // The clicked view, the message and the position as they stand at click time go to the
            // view model; with no view model the click does nothing.
            viewModel.onItemClick(callbackArg_0, message, position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): common
        flag 1 (0x2L): position
        flag 2 (0x4L): message
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
