/*
 * Binds the visibility of the chat panel root to the view model's ofPanelVisible value.
 * setViewModel or a change to that ObservableInt sets a dirty bit and asks for a rebind;
 * executeBindings then clears the bits, moves the single observer onto the current field and
 * applies its value to panelRoot. The ViewPager is only located by id and is not bound to
 * anything.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class LayoutChatPanelBindingImpl extends LayoutChatPanelBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ViewPager is found by resource id and put in slot 1; slot 0 is the root, taken from
        // its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 1);
    }

    public LayoutChatPanelBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutChatPanelBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observer slot, slot 0, which holds ofPanelVisible.
        super(bindingComponent, root, 1
            , (com.ixnetor.community.ui.widget.keyboardswitch.PanelLayout) bindings[0]
            , (android.support.v4.view.ViewPager) bindings[1]
            );
        this.panelRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 (0x4) falls inside the 0x7 mask, so a full invalidate re-reads the
                // visibility.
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
        // As in the other bindings, 26 is the view model id; any other id returns false.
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
            // Bit 0x2 marks a new view model reference, which also makes the next pass move the
            // observer onto that model's field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOfPanelVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOfPanelVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfPanelVisible, int fieldId) {
        // Only a whole-value change (fieldId 0) marks the field dirty.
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
            // The bits are taken and cleared under the lock, so a change made during binding sets
            // a bit again and is bound in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelOfPanelVisibleGet = 0;
        android.databinding.ObservableInt viewModelOfPanelVisible = null;
        com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment viewModel = mViewModel;

        // 0x7 covers all three bits, so any change re-reads the field. For example, after
        // setViewModel the flags are 0x2, 0x2 & 0x7 is non-zero, and the read runs.
        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model the visibility value stays 0, which is then passed to
                // setVisibility.
                if (viewModel != null) {
                    // read viewModel.ofPanelVisible
                    viewModelOfPanelVisible = viewModel.ofPanelVisible;
                }
                updateRegistration(0, viewModelOfPanelVisible);


                if (viewModelOfPanelVisible != null) {
                    // read viewModel.ofPanelVisible.get()
                    viewModelOfPanelVisibleGet = viewModelOfPanelVisible.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.panelRoot, viewModelOfPanelVisibleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ofPanelVisible
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
