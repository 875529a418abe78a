/*
 * Binds the chat top bar to a KeFuFragment view model. The bar's title text follows an observable
 * string held in registration slot 0, and bar clicks are sent back to the view model. Bits 0x1
 * (title changed), 0x2 (view model replaced) and 0x4 (full invalidation) all refresh the title,
 * while only 0x4 installs the click listener. Clicks reach _internalCallbackOnTitlebarClick
 * through mCallback4.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class LayoutChatKefuTopBindingImpl extends LayoutChatKefuTopBinding implements com.ixnetor.community.generated.callback.OnTitlebarClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final com.ixnetor.community.ui.widget.YZTitleBar.OnTitlebarClickListener mCallback4;

    public LayoutChatKefuTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // bindings[0] is the root RelativeLayout and bindings[1] is the title bar. Both are found
        // by their layout tags, so no id map is needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutChatKefuTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One registration slot, used for the title observable.
        super(bindingComponent, root, 1
            , (com.ixnetor.community.ui.widget.YZTitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.yzTitleBar.setTag(null);
        setRootTag(root);
        // The callback is built once, and executeBindings attaches it only on a full invalidation.
        mCallback4 = new com.ixnetor.community.generated.callback.OnTitlebarClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits with 0x4, which both the 0x4 and 0x7 checks in executeBindings
                // match, so the listener and the title are both set.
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
        // Id 26 is routed to setViewModel. Any other id returns false.
        if (26 == variableId) {
            setViewModel((com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 matches only the 0x7 mask, so a new view model refreshes the title but leaves
            // the click listener as it is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOfTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOfTitle(android.databinding.ObservableField<java.lang.String> ViewModelOfTitle, int fieldId) {
        // A change to the whole title observable (fieldId 0) sets 0x1. Other property ids are
        // ignored.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are captured and cleared atomically so that concurrent changes are picked
            // up on the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelOfTitle = null;
        com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.ofTitle
                    viewModelOfTitle = viewModel.ofTitle;
                }
                // With no view model, registering null detaches this binding from any earlier
                // title observable.
                updateRegistration(0, viewModelOfTitle);


                if (viewModelOfTitle != null) {
                    // read viewModel.ofTitle.get()
                    viewModelTitleGet = viewModelOfTitle.get();
                }
        }
        // The listener object never changes, so it is set only on the first bind or after
        // invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            com.ixnetor.community.ui.bindingadapter.YzTitleBarBindingAdapter.setOnTitlebarClickListener(this.yzTitleBar, mCallback4);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The title is null when either the view model or its title observable is null.
            com.ixnetor.community.ui.bindingadapter.YzTitleBarBindingAdapter.setTitleText(this.yzTitleBar, viewModelTitleGet);
        }
    }
    @Override
    public final void _internalCallbackOnTitlebarClick(int sourceId , android.view.View callbackArg_0, int callbackArg_1) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment viewModel = mViewModel;



        // Reads mViewModel once into a local before the null check, so the forwarded call always
        // uses the same instance it checked.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Only the int argument is forwarded; the clicked view is not passed on. Clicks are
            // ignored while no view model is set.
            viewModel.onTitlebarClick(callbackArg_1);
        }
    }
}
