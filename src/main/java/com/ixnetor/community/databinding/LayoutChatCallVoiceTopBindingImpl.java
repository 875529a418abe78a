/*
 * Binds the voice-call top bar to a SingleChatFragment: the root layout's visibility follows the
 * view model's ofCallVoiceVisible observable, and clicks on an inner text view call callVoice.
 * setViewModel and observable changes OR bits into mDirtyFlags and request a rebind;
 * executeBindings takes the bits, re-registers the observable and applies its int. The click
 * listener, an OnClickListener callback object with source id 1, is attached only on the full pass
 * that invalidateAll starts.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class LayoutChatCallVoiceTopBindingImpl extends LayoutChatCallVoiceTopBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 4 are id-only views; slots 0 and 1 are the root and the clickable text view,
        // five in all.
        sViewsWithIds.put(R.id.iv_call_voice, 2);
        sViewsWithIds.put(R.id.tv_call_name, 3);
        sViewsWithIds.put(R.id.voice_diamond, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.ixnetor.community.ui.widget.YzTextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback171;

    public LayoutChatCallVoiceTopBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutChatCallVoiceTopBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One listener slot, slot 0, for ofCallVoiceVisible.
        super(bindingComponent, root, 1
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[2]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[3]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ixnetor.community.ui.widget.YzTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback171 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both the 0x7 and 0x4 masks, so this pass applies visibility and
                // attaches the click listener.
                mDirtyFlags = 0x4L;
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
        // binding id of the viewModel variable
        if (26 == variableId) {
            setViewModel((com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 matches 0x7 only: a new view model updates visibility and the registration,
            // while the listener already attached reads mViewModel when clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOfCallVoiceVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets 0x1, which reaches the visibility branch only.
     */
    private boolean onChangeViewModelOfCallVoiceVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfCallVoiceVisible, int fieldId) {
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
        // Copy-and-clear inside the lock keeps changes made during the pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelOfCallVoiceVisibleInt = 0;
        android.databinding.ObservableInt viewModelOfCallVoiceVisibleObservableInt = null;
        com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                    // read viewModel.ofCallVoiceVisible
                    if (viewModel != null) {
                        viewModelOfCallVoiceVisibleObservableInt = viewModel.ofCallVoiceVisible;
                    }
                // Moves the slot 0 listener onto the current observable, or detaches it when the
                // view model is null.
                updateRegistration(0, viewModelOfCallVoiceVisibleObservableInt);

                    // read viewModel.ofCallVoiceVisible.get()
                    if (viewModelOfCallVoiceVisibleObservableInt != null) {
                        viewModelOfCallVoiceVisibleInt = viewModelOfCallVoiceVisibleObservableInt.get();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                        // The raw int is passed straight to the adapter; with a null view model or
                        // observable it is 0. Example: an observable holding 8 passes 8.
                        com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.mboundView0, viewModelOfCallVoiceVisibleInt);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Set only on an invalidateAll pass; view model changes keep this same listener.
            this.mboundView1.setOnClickListener(mCallback171);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked, as only one callback exists. The view model is read when the
        // click happens, so with none bound the click does nothing.
        com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // viewModel != null
        if (viewModelJavaLangObjectNull) {



            viewModel.callVoice();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ofCallVoiceVisible
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
