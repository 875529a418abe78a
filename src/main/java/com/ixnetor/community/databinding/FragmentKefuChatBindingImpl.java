/*
 * Binds a chat layout whose root FrameLayout holds a CustomRootLayout and a RelativeLayout that
 * host three included layouts (bottom, main and top), and hands one KeFuFragment view model to all
 * three. All state is the mDirtyFlags bitmask, guarded by synchronized(this): setters and
 * child-change callbacks set bits, then request a rebind. executeBindings takes a snapshot of the
 * mask and clears it before pushing the view model into the children and running their pending
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each also reach all three
 * child bindings, so the included layouts follow this binding.
 */
package com.ixnetor.community.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class FragmentKefuChatBindingImpl extends FragmentKefuChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has six slots. Slot 1 (customRootLayout) includes the bottom layout, stored in
        // slot 5, and slot 2 (relativeLayout) includes main in slot 3 and top in slot 4. These
        // indices must match the casts in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"layout_chat_kefu_bottom"},
            new int[] {5},
            new int[] {com.ixnetor.community.R.layout.layout_chat_kefu_bottom});
        sIncludes.setIncludes(2, 
            new String[] {"layout_chat_kefu_main", "layout_chat_kefu_top"},
            new int[] {3, 4},
            new int[] {com.ixnetor.community.R.layout.layout_chat_kefu_main,
                com.ixnetor.community.R.layout.layout_chat_kefu_top});
        // No view is looked up by id, because every view this class needs is either a tagged
        // layout view or an included binding.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final com.ixnetor.community.ui.widget.keyboardswitch.CustomRootLayout customRootLayout;
    @NonNull
    private final android.widget.RelativeLayout relativeLayout;

    public FragmentKefuChatBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root and fills a six-element array, which the
        // private constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentKefuChatBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields are reserved: slot 0 head, 1 main and 2 bottom, matching the
        // cases in onFieldChange. The superclass takes the child bindings in the order bottom,
        // top, main, which differs from their slot numbers.
        super(bindingComponent, root, 3
            , (com.ixnetor.community.databinding.LayoutChatKefuBottomBinding) bindings[5]
            , (com.ixnetor.community.databinding.LayoutChatKefuTopBinding) bindings[4]
            , (com.ixnetor.community.databinding.LayoutChatKefuMainBinding) bindings[3]
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that marked this view for lookup, so a later scan of the tree does not
        // pick it up again.
        this.frameLayout.setTag(null);
        this.customRootLayout = (com.ixnetor.community.ui.widget.keyboardswitch.CustomRootLayout) bindings[1];
        this.customRootLayout.setTag(null);
        this.relativeLayout = (android.widget.RelativeLayout) bindings[2];
        this.relativeLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass pushes the view model and runs the children
        // even if setViewModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is set only here. Assignment rather than OR drops any other pending
                // bits, but 0x10 alone already satisfies the 0x18 test in executeBindings.
                mDirtyFlags = 0x10L;
        }
        // Each child binding has its own dirty mask, so the children are invalidated as well as
        // this binding.
        mainLayout.invalidateAll();
        headLayout.invalidateAll();
        bottomLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The own mask is checked under the lock; the children are asked afterwards, outside
            // it, and the first one with work pending ends the check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mainLayout.hasPendingBindings()) {
            return true;
        }
        if (headLayout.hasPendingBindings()) {
            return true;
        }
        if (bottomLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 26 is the generated id of the viewModel variable
            if (26 == variableId) {
                setViewModel((com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment) variable);
            }
            else {
                // Any id other than the view-model id is left unset and reported as false, so the
                // caller can tell this layout has no such variable.
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment ViewModel) {
        // Null is accepted and is passed on to all three children at the next binding pass. Bit
        // 0x8 records the change, and notifyPropertyChanged(26) informs anyone observing this
        // binding before the rebind is scheduled.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is passed to each included binding, so the children observe under the
        // same lifecycle as the parent.
        mainLayout.setLifecycleOwner(lifecycleOwner);
        headLayout.setLifecycleOwner(lifecycleOwner);
        bottomLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot given in the constructor. An unknown slot returns
        // false, and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeHeadLayout((com.ixnetor.community.databinding.LayoutChatKefuTopBinding) object, fieldId);
            case 1 :
                return onChangeMainLayout((com.ixnetor.community.databinding.LayoutChatKefuMainBinding) object, fieldId);
            case 2 :
                return onChangeBottomLayout((com.ixnetor.community.databinding.LayoutChatKefuBottomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeadLayout(com.ixnetor.community.databinding.LayoutChatKefuTopBinding HeadLayout, int fieldId) {
        // Only field id 0 sets bit 0x1; any other id returns false. Returning true lets the base
        // class schedule a rebind.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeMainLayout(com.ixnetor.community.databinding.LayoutChatKefuMainBinding MainLayout, int fieldId) {
        // Same rule as the head layout, using bit 0x2 for the main layout.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeBottomLayout(com.ixnetor.community.databinding.LayoutChatKefuBottomBinding BottomLayout, int fieldId) {
        // Same rule again, using bit 0x4 for the bottom layout.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under the lock means a change made while this pass runs
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment viewModel = mViewModel;

        // 0x18 covers bit 3 (view model) and bit 4 (invalidateAll). For example, after
        // setViewModel the flags are 0x8, and 0x8 & 0x18 = 0x8, so the model is pushed. After a
        // head-layout change alone the flags are 0x1, and 0x1 & 0x18 = 0, so the push is skipped.
        if ((dirtyFlags & 0x18L) != 0) {
            bottomLayout.setViewModel(viewModel);
            headLayout.setViewModel(viewModel);
            mainLayout.setViewModel(viewModel);
        }
        // The children run on every pass regardless of the flags, so their own pending changes are
        // applied here.
        executeBindingsOn(mainLayout);
        executeBindingsOn(headLayout);
        executeBindingsOn(bottomLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headLayout
        flag 1 (0x2L): mainLayout
        flag 2 (0x4L): bottomLayout
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
