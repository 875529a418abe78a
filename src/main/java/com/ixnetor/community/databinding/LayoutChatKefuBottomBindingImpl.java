/*
 * Binds a LinearLayout root that includes two child layouts, an input bar and a panel, and passes
 * one KeFuFragment view model down to both. Dirty bits record a new view model (0x4), a full
 * invalidate (0x8) or a whole-object change in either child (0x1 panel, 0x2 input).
 * executeBindings hands the view model to the children only for the first two cases, then always
 * runs each child's pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner all
 * reach into both children as well.
 */
package com.ixnetor.community.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment;

public class LayoutChatKefuBottomBindingImpl extends LayoutChatKefuBottomBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root at index 0 includes layout_chat_input into binding slot 1 and
        // layout_chat_kefu_panel into slot 2, which is why mapBindings is sized to three.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"layout_chat_input", "layout_chat_kefu_panel"},
            new int[] {1, 2},
            new int[] {com.ixnetor.community.R.layout.layout_chat_input, com.ixnetor.community.R.layout.layout_chat_kefu_panel});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // state
    private long mDirtyFlags = -1L;

    public LayoutChatKefuBottomBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, android.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutChatKefuBottomBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two child bindings, slots 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.ixnetor.community.databinding.LayoutChatInputBinding) bindings[1]
            , (com.ixnetor.community.databinding.LayoutChatKefuPanelBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, so a full pass redraws them along with this binding.
        layoutInput.invalidateAll();
        layoutPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when this binding or either child still has bits set.
        if (layoutInput.hasPendingBindings()) {
            return true;
        }
        if (layoutPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setViewModel((KeFuFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable KeFuFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutInput.setLifecycleOwner(lifecycleOwner);
        layoutPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutPanel((com.ixnetor.community.databinding.LayoutChatKefuPanelBinding) object, fieldId);
            case 1 :
                return onChangeLayoutInput((com.ixnetor.community.databinding.LayoutChatInputBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutPanel(com.ixnetor.community.databinding.LayoutChatKefuPanelBinding LayoutPanel, int fieldId) {
        if (fieldId == com.ixnetor.community.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutInput(com.ixnetor.community.databinding.LayoutChatInputBinding LayoutInput, int fieldId) {
        if (fieldId == com.ixnetor.community.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment viewModel = mViewModel;
        // 0xc is 0x4 | 0x8, so the view model is pushed to the children only after setViewModel or
        // a full invalidate; a change in a child alone skips this and only runs that child's
        // bindings below.
        if ((dirtyFlags & 0xcL) != 0) {
            this.layoutInput.setViewModel(viewModel);
            this.layoutPanel.setViewModel(viewModel);
        }
        // Runs each child's pending bindings in the same pass, after any new view model has been
        // set on them.
        executeBindingsOn(layoutInput);
        executeBindingsOn(layoutPanel);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): layoutPanel
        flag 1 (0x2L): layoutInput
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
