/*
 * Wires the common red-packet form to a CommonHongBaoFragment: two count fields report edits and
 * the submit view reports taps, while the message field is mapped but left unbound. The
 * constructor locates the views, builds three callbacks with source ids 1 to 3, and marks a full
 * rebind. executeBindings attaches them on that full pass. The _internalCallback methods route
 * each source id to a fragment method, reading mViewModel at event time so a new fragment needs no
 * re-wiring. Dirty flags are read and written only under the binding's lock.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class FragmentCommonHongbaoBindingImpl extends FragmentCommonHongbaoBinding implements com.ixnetor.community.generated.callback.AfterTextChanged.Listener, com.ixnetor.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views carry no binding tag, so they are found by id: the container into slot 4
        // and the message field into slot 5.
        sViewsWithIds.put(R.id.ll_count_container, 4);
        sViewsWithIds.put(R.id.edt_red_packets_msg, 5);
    }
    // every binding starts out dirty
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * By source id: 112 is id 1 for edtRedPacketsCount, 113 is id 2 for edtChengzuanCount, and 114
     * is id 3 for the submit click.
     */
    @Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback113;
    @Nullable
    private final android.view.View.OnClickListener mCallback114;
    @Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback112;

    public FragmentCommonHongbaoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root 0, edtRedPacketsCount 1, edtChengzuanCount 2, tvSubmit 3, container 4
        // and message field 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCommonHongbaoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[3]
            );
        // Clears the tags used to find the tagged views; the two views located by id have none.
        this.edtChengzuanCount.setTag(null);
        this.edtRedPacketsCount.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSubmit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback113 = new com.ixnetor.community.generated.callback.AfterTextChanged(this, 2);
        mCallback114 = new com.ixnetor.community.generated.callback.OnClickListener(this, 3);
        mCallback112 = new com.ixnetor.community.generated.callback.AfterTextChanged(this, 1);
        // Replaces the all-ones start value with 0x2, so the first pass installs both watchers and
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-pass bit. Any pending 0x1 is dropped because the full pass
                // covers it.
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
        // Only id 26 is taken, the one setViewModel notifies. An object of the wrong type fails
        // the cast, and null clears the fragment.
        if (26 == variableId) {
            setViewModel((com.ixnetor.community.ui.biz.hongbao.fragment.CommonHongBaoFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.hongbao.fragment.CommonHongBaoFragment ViewModel) {
        // Written outside the lock; the callbacks pick it up on the next edit or tap.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending 0x2: 0x2 becomes 0x3, and the next pass still runs the full
            // branch.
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
            // Snapshot and clear happen in one locked step, so a setter racing this pass keeps its
            // bits.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1 alone gives 0x1 & 0x2 == 0, so a fragment swap does not add the watchers a second
        // time.
        if ((dirtyFlags & 0x2L) != 0) {
            // Only the after-text hook is set and there is no inverse listener, so typed text is
            // never pushed back into the model.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtChengzuanCount, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback113, (android.databinding.InverseBindingListener)null);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtRedPacketsCount, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback112, (android.databinding.InverseBindingListener)null);
            this.tvSubmit.setOnClickListener(mCallback114);
        }
    }

    // sourceId is the id each callback was created with
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // Id 1 is edtRedPacketsCount and id 2 is edtChengzuanCount. Other ids do nothing, and the
        // Editable is not passed on.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.ixnetor.community.ui.biz.hongbao.fragment.CommonHongBaoFragment viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.afterRedCountTextChange();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.ixnetor.community.ui.biz.hongbao.fragment.CommonHongBaoFragment viewModel = mViewModel;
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
        com.ixnetor.community.ui.biz.hongbao.fragment.CommonHongBaoFragment viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The single click callback has id 3, so sourceId is not checked. Taps with no fragment
        // set are ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.clickGiving();
        }
    }
}
