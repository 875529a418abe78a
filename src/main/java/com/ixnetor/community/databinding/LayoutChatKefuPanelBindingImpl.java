/*
 * Shows or hides the chat panel root based on the KeFuFragment view model's integer visibility
 * observable. A single observable slot feeds bit 0x1 of mDirtyFlags, setViewModel sets 0x2 and
 * invalidateAll sets 0x4. executeBindings re-reads the observable and calls setVisibility whenever
 * any of those bits is set.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class LayoutChatKefuPanelBindingImpl extends LayoutChatKefuPanelBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The panel content view has no binding expressions, so it is located by its id and stored
        // at bindings index 1. The tagged root is stored at index 0.
        sViewsWithIds.put(R.id.panel_content, 1);
    }

    /**
     * Bits: 0x1 visibility observable changed, 0x2 view model replaced, 0x4 full invalidation. -1
     * keeps everything dirty until invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;

    public LayoutChatKefuPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutChatKefuPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One registration slot, used for the visibility observable.
        super(bindingComponent, root, 1
            , (com.ixnetor.community.ui.widget.ChatPanelContentView) bindings[1]
            , (com.ixnetor.community.ui.widget.keyboardswitch.PanelLayout) bindings[0]
            );
        // Only the root's tag is cleared, because the content view was found by id and not by tag.
        this.panelRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any of the three bits leads to the same single update, since executeBindings
                // tests only 0x7.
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
        // Id 26 is the only variable this binding accepts. Others return false and do not dirty
        // the binding.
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
            mDirtyFlags |= 0x2L;
        }
        // Publishes the view-model change, then schedules executeBindings to run with bit 0x2 set.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOfPannelVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOfPannelVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfPannelVisible, int fieldId) {
        // Only a whole-value change (fieldId 0) of slot 0 marks bit 0x1. Other ids return false.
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
            // The bits are read and reset together under the lock, so any change made during the
            // update dirties the next pass.
            mDirtyFlags = 0;
        }
        ObservableInt viewModelPannelVisible = null;
        int viewModelPannelVisibleGet = 0;
        com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.ofPannelVisible
                    viewModelPannelVisible = viewModel.ofPannelVisible;
                }
                // Registering null when there is no view model removes the listener from any
                // earlier visibility observable.
                updateRegistration(0, viewModelPannelVisible);


                if (viewModelPannelVisible != null) {
                    // read viewModel.ofPannelVisible.get()
                    viewModelPannelVisibleGet = viewModelPannelVisible.get();
                }
        }
        // The same 0x7 mask as above: with no view model or observable, viewModelPannelVisibleGet
        // stays 0 and 0 is passed on.
        if ((dirtyFlags & 0x7L) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.panelRoot, viewModelPannelVisibleGet);
        }
    }
}
