/*
 * Wires the command red-packet form to a CommandHongBaoFragment: each of three edit fields reports
 * text edits to the fragment, and the submit view reports taps. The constructor maps the views,
 * builds four callbacks with source ids 1 to 4, then marks a full rebind. executeBindings attaches
 * the text watchers and the click listener on that full pass. The two _internalCallback methods
 * turn a source id back into the fragment method to call. mViewModel is read at event time, so
 * swapping the fragment needs no re-wiring, and the dirty flags are guarded by the binding's lock.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class FragmentCommandHongbaoBindingImpl extends FragmentCommandHongbaoBinding implements com.ixnetor.community.generated.callback.AfterTextChanged.Listener, com.ixnetor.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The count container has no binding tag, so it is found by id and stored in slot 5.
        sViewsWithIds.put(R.id.ll_count_container, 5);
    }
    // every binding starts out dirty
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Callbacks by source id: 179 is id 1 for edtCommand, 180 is id 2 for edtRedPacketsCount and
     * 181 is id 3 for edtChengzuanCount. 182 is the submit click with id 4.
     */
    @Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback179;
    @Nullable
    private final android.view.View.OnClickListener mCallback182;
    @Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback180;
    @Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback181;

    public FragmentCommandHongbaoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root 0, edtCommand 1, edtRedPacketsCount 2, edtChengzuanCount 3, tvSubmit 4,
        // and the container 5, found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCommandHongbaoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[4]
            );
        // Clears the tags mapBindings used to locate the tagged views. The container was found by
        // id and has no tag to clear.
        this.edtChengzuanCount.setTag(null);
        this.edtCommand.setTag(null);
        this.edtRedPacketsCount.setTag(null);
        // The base class does not expose the root layout, so this class keeps it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSubmit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback179 = new com.ixnetor.community.generated.callback.AfterTextChanged(this, 1);
        mCallback182 = new com.ixnetor.community.generated.callback.OnClickListener(this, 4);
        mCallback180 = new com.ixnetor.community.generated.callback.AfterTextChanged(this, 2);
        mCallback181 = new com.ixnetor.community.generated.callback.AfterTextChanged(this, 3);
        // Overwrites the all-ones start value with 0x2, so the first pass installs every watcher
        // and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops a pending 0x1. Nothing is lost, because the 0x2 pass is the only
                // one that does view work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A lone 0x1 from setViewModel also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 26 is accepted, the one setViewModel notifies. The cast throws
        // ClassCastException if the object is not a CommandHongBaoFragment; a null passes the cast
        // and clears the fragment.
        if (26 == variableId) {
            setViewModel((com.ixnetor.community.ui.biz.hongbao.fragment.CommandHongBaoFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.hongbao.fragment.CommandHongBaoFragment ViewModel) {
        // Stored outside the lock. The callbacks read it at event time, so the new fragment
        // receives the next edit or tap.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: after construction the flags are 0x2; this makes them 0x3, and the next
            // pass still sees the 0x2 bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together under the lock, so bits set by a setter during
            // this pass survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A later setViewModel gives only 0x1, and 0x1 & 0x2 is 0, so the watchers added on the
        // first pass are not added again.
        if ((dirtyFlags & 0x2L) != 0) {
            // Only the after-text hook is given; the before, on-change and inverse-binding slots
            // are null. The field therefore reports edits but never has its text pushed back into
            // the model.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtChengzuanCount, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback181, (android.databinding.InverseBindingListener)null);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtCommand, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback179, (android.databinding.InverseBindingListener)null);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtRedPacketsCount, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback180, (android.databinding.InverseBindingListener)null);
            this.tvSubmit.setOnClickListener(mCallback182);
        }
    }

    // sourceId is the id each callback was created with
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // Ids match the text callbacks built in the constructor: 1 is edtCommand, 2 is
        // edtRedPacketsCount and 3 is edtChengzuanCount. The Editable argument is not passed on to
        // the fragment.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.ixnetor.community.ui.biz.hongbao.fragment.CommandHongBaoFragment viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no fragment set, the edit is ignored instead of throwing.
                if (viewModelJavaLangObjectNull) {


                    viewModel.afterCommandInput();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.ixnetor.community.ui.biz.hongbao.fragment.CommandHongBaoFragment viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.afterRedCountTextChange();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.ixnetor.community.ui.biz.hongbao.fragment.CommandHongBaoFragment viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.afterChengzuanTextChange();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixnetor.community.ui.biz.hongbao.fragment.CommandHongBaoFragment viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Only one click callback exists, with id 4, so sourceId is not checked. Every tap goes to
        // clickGiving when a fragment is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.clickGiving();
        }
    }
}
