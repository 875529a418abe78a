/*
 * Binds the chat bottom bar's views to a SingleChatFragment acting as view model, and passes that
 * view model, the lifecycle owner and rebind work on to two included layouts (input and panel).
 * setViewModel and observable callbacks routed through onFieldChange each OR a bit into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, re-reads
 * only the observables the bits select, and applies their ints as visibility on the recall views.
 * invalidateAll sets a bit that selects every branch.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class LayoutChatBottomBindingImpl extends LayoutChatBottomBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    public LayoutChatBottomBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an 8-slot array whose indices the
        // private constructor relies on when it casts each slot to its type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LayoutChatBottomBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of listener slots, matching cases 0 to 3 in onFieldChange; slots 5
        // and 6 of the array hold the included bindings, and slot 7 holds the view found by id
        // through sViewsWithIds.
        super(bindingComponent, root, 4
                , (com.ixnetor.community.databinding.LayoutChatInputNewBinding) bindings[5]
                , (com.ixnetor.community.databinding.LayoutChatPanelBinding) bindings[6]
                , (android.widget.ImageView) bindings[3]
                , (com.ixnetor.community.ui.widget.TimeChronometer) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared on every view the constructor keeps, so no mapping marker stays on them
        // after binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recallAnimationBottom.setTag(null);
        this.recallTime.setTag(null);
        this.tvTipsCancle.setTag(null);
        setRootTag(root);
        // Called last, once every view field is assigned, so the first pass never meets an unset
        // view.
        invalidateAll();
    }

    /**
     * Overwrites the flags rather than OR-ing them. 0x20 alone matches each mask in
     * executeBindings (0x36, 0x32, 0x34, 0x30), so the next pass re-reads both observables and
     * hands the view model on again; the includes are invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        layoutInput.invalidateAll();
        layoutPanel.invalidateAll();
        requestRebind();
    }

    /**
     * Work counts as pending if this binding or either include has dirty state; own flags are read
     * under the same lock their writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutInput.hasPendingBindings()) {
            return true;
        }
        if (layoutPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 26, the view model, is accepted; any other id returns false and changes nothing.
        boolean variableSet = true;
        // binding id of the viewModel variable
        if (26 == variableId) {
            setViewModel((com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 appears in every mask tested in executeBindings, so a new view model, null
            // included, re-reads both observables, re-registers their listeners and reaches both
            // includes.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutInput.setLifecycleOwner(lifecycleOwner);
        layoutPanel.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the listener slot: 1 and 2 are registered in executeBindings for the two
     * observables, and 0 and 3 stand for the panel and input includes. Any other slot returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutPanel((com.ixnetor.community.databinding.LayoutChatPanelBinding) object, fieldId);
            case 1:
                return onChangeViewModelOfRecallAudioDetialVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelOfRecallAudioVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 3:
                return onChangeLayoutInput((com.ixnetor.community.databinding.LayoutChatInputNewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks dirty. Bits 0x1 here and 0x8 for the input match none of the masks in
     * executeBindings, so they lead only to the unconditional include passes at its end.
     */
    private boolean onChangeLayoutPanel(com.ixnetor.community.databinding.LayoutChatPanelBinding LayoutPanel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Example: a change sets 0x2. 0x2 & 0x36 and 0x2 & 0x32 are nonzero, but 0x2 & 0x34 and 0x2 &
     * 0x30 are zero, so only this observable is re-read and only the three recall views are
     * updated.
     */
    private boolean onChangeViewModelOfRecallAudioDetialVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfRecallAudioDetialVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which matches 0x36 and 0x34 only, so the next pass refreshes just mboundView1.
     */
    private boolean onChangeViewModelOfRecallAudioVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfRecallAudioVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutInput(com.ixnetor.community.databinding.LayoutChatInputNewBinding LayoutInput, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared inside the lock, so a change arriving during this pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment viewModel = mViewModel;
        android.databinding.ObservableInt viewModelOfRecallAudioDetialVisible = null;
        android.databinding.ObservableInt viewModelOfRecallAudioVisible = null;
        int viewModelOfRecallAudioDetialVisibleInt = 0;
        // Both ints stay 0 when the view model or its observable is null, and that 0 is what
        // reaches setVisibility.
        int viewModelOfRecallAudioVisibleInt = 0;

        if ((dirtyFlags & 0x36L) != 0) {
            if ((dirtyFlags & 0x32L) != 0) {

                    // read viewModel.ofRecallAudioDetialVisible
                    if (viewModel != null) {
                        viewModelOfRecallAudioDetialVisible = viewModel.ofRecallAudioDetialVisible;
                    }
                // Re-registering slot 1 moves the change listener onto the observable of the view
                // model now bound, or detaches it when there is none.
                updateRegistration(1, viewModelOfRecallAudioDetialVisible);

                    // read viewModel.ofRecallAudioDetialVisible.get()
                    if (viewModelOfRecallAudioDetialVisible != null) {
                        viewModelOfRecallAudioDetialVisibleInt = viewModelOfRecallAudioDetialVisible.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    // read viewModel.ofRecallAudioVisible
                    if (viewModel != null) {
                        viewModelOfRecallAudioVisible = viewModel.ofRecallAudioVisible;
                    }
                updateRegistration(2, viewModelOfRecallAudioVisible);

                    // read viewModel.ofRecallAudioVisible.get()
                    if (viewModelOfRecallAudioVisible != null) {
                        viewModelOfRecallAudioVisibleInt = viewModelOfRecallAudioVisible.get();
                    }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

                        // Both includes get the same view model whenever bit 0x10 or 0x20 is set.
                        layoutInput.setViewModel(viewModel);
                        layoutPanel.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.mboundView1, viewModelOfRecallAudioVisibleInt);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.recallAnimationBottom, viewModelOfRecallAudioDetialVisibleInt);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.recallTime, viewModelOfRecallAudioDetialVisibleInt);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.tvTipsCancle, viewModelOfRecallAudioDetialVisibleInt);
        }
        // Include passes run on every call, whatever the bits, because their own flags decide what
        // they redraw.
        executeBindingsOn(layoutInput);
        executeBindingsOn(layoutPanel);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): LayoutPanel
        flag 1 (0x2L): viewModel.ofRecallAudioDetialVisible
        flag 2 (0x4L): viewModel.ofRecallAudioVisible
        flag 3 (0x8L): LayoutInput
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    static {
        // Eight slots, the same count given to mapBindings. The two included layouts are children
        // of view 0 and fill slots 5 and 6, paired by position with their names and layout ids.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0
            , new String[] {"layout_chat_input_new", "layout_chat_panel"}
            , new int[] {5, 6}
            , new int[] {R.layout.layout_chat_input_new,
                R.layout.layout_chat_panel});
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_sixty_second has no expression but is reached by id and lands in slot 7.
        sViewsWithIds.put(R.id.tv_sixty_second, 7);
    }
}
