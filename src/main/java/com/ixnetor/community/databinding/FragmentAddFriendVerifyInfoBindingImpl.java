/*
 * Concrete binding that wires the layout's title bar and text input to an
 * AddFriendVerifyInfoFragment used as the view model. Three listener objects call back into this
 * class with source ids 1, 2 and 3. Each callback reads mViewModel at that moment and forwards the
 * event only if it is non-null. The listeners are attached during the full bind that invalidateAll
 * requests; setting the view model only marks a dirty bit and requests a rebind that leaves the
 * views untouched.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.YZTitleBar;

public class FragmentAddFriendVerifyInfoBindingImpl extends FragmentAddFriendVerifyInfoBinding implements com.ixnetor.community.generated.callback.OnTextChanged.Listener, com.ixnetor.community.generated.callback.AfterTextChanged.Listener, com.ixnetor.community.generated.callback.OnTitlebarClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only info_count_tv is looked up by id, in slot 3; the root, the title bar and the input
        // take slots 0 to 2 and are collected by mapBindings without an id entry.
        sViewsWithIds.put(R.id.info_count_tv, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.ixnetor.community.ui.widget.YZTitleBar mboundView1;
    // listeners
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged mCallback177;
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged mCallback178;
    @Nullable
    private final YZTitleBar.OnTitlebarClickListener mCallback176;

    public FragmentAddFriendVerifyInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAddFriendVerifyInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields, which is why onFieldChange returns false for every
        // slot.
        super(bindingComponent, root, 0
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[3]
            , (android.widget.EditText) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ixnetor.community.ui.widget.YZTitleBar) bindings[1];
        this.mboundView1.setTag(null);
        this.verifyInfoInputEt.setTag(null);
        setRootTag(root);
        // listeners
        mCallback177 = new com.ixnetor.community.generated.callback.OnTextChanged(this, 2);
        mCallback178 = new com.ixnetor.community.generated.callback.AfterTextChanged(this, 3);
        // Ids 1 to 3 mark the title-bar, text-changed and after-text-changed events in the
        // callbacks below; invalidateAll comes next, so the bind it requests sees all three
        // listeners.
        mCallback176 = new com.ixnetor.community.generated.callback.OnTitlebarClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-bind bit, the only bit executeBindings acts on.
                mDirtyFlags = 0x2L;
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
        // Id 26 matches the id setViewModel passes to notifyPropertyChanged; other ids return
        // false and change nothing.
        if (26 == variableId) {
            setViewModel((com.ixnetor.community.ui.biz.friend.fragment.AddFriendVerifyInfoFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.friend.fragment.AddFriendVerifyInfoFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 makes executeBindings touch no view, because the listeners look up mViewModel
            // when they fire. After only setViewModel the flags are 0x1, and 0x1 & 0x2 is zero, so
            // the bind just clears them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
            return false;
        }
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            com.ixnetor.community.ui.bindingadapter.YzTitleBarBindingAdapter.setOnTitlebarClickListener(this.mboundView1, mCallback176);
            // Installs a TextWatcher with no before-text-changed handler and no inverse-binding
            // listener, so only onTextChanged and afterTextChanged reach the view model.
            TextViewBindingAdapter.setTextWatcher(this.verifyInfoInputEt, null, mCallback177, mCallback178, null);
        }
    }
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixnetor.community.ui.biz.friend.fragment.AddFriendVerifyInfoFragment viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Forwards the text, start, before and count values unchanged; with no view model set,
            // the change is dropped.
            viewModel.onTextChanged(callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
        }
    }
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixnetor.community.ui.biz.friend.fragment.AddFriendVerifyInfoFragment viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Receives the EditText's Editable; skipped when no view model is set.
            viewModel.afterTextChanged(callbackArg_0);
        }
    }
    @Override
    public final void _internalCallbackOnTitlebarClick(int sourceId , android.view.View callbackArg_0, int callbackArg_1) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixnetor.community.ui.biz.friend.fragment.AddFriendVerifyInfoFragment viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Only the int argument reaches the view model; the clicked view is not passed on.
            viewModel.onTitleBarClick(callbackArg_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
