/*
 * Binds a fourteen-view fragment layout to a DiamondHongbaoFragment view model and sends two UI
 * events to it. The constructor finds the views through mapBindings and creates a click callback
 * for the send button and a title-bar callback. It then marks the binding dirty, so
 * executeBindings attaches both callbacks once. Later setViewModel calls only replace mViewModel,
 * because each callback reads it when the event fires. mDirtyFlags is shared across threads and is
 * read and written only inside synchronized(this).
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class FragmentDiamondHongbaoBindingImpl extends FragmentDiamondHongbaoBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener, com.ixnetor.community.generated.callback.OnTitlebarClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 3 to 13 of the bindings array. Slots 0 to 2 (the root, the title
        // bar and the send button) are found by their layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_diamond_unit, 3);
        sViewsWithIds.put(R.id.tv_diamond_count_hint, 4);
        sViewsWithIds.put(R.id.et_diamond_count, 5);
        sViewsWithIds.put(R.id.yzTextView, 6);
        sViewsWithIds.put(R.id.tv_hongbao_count_unit, 7);
        sViewsWithIds.put(R.id.tv_diamond_number_hint, 8);
        sViewsWithIds.put(R.id.et_diamond_number, 9);
        sViewsWithIds.put(R.id.linearLayout, 10);
        sViewsWithIds.put(R.id.ytv_note_extra_diamond, 11);
        sViewsWithIds.put(R.id.ytv_note_global_delay, 12);
        sViewsWithIds.put(R.id.cb_diamond_global, 13);
    }
    /**
     * Starts with every bit set, so the binding counts as pending. Bit 0x1 marks a new view model;
     * bit 0x2 means the listeners must be attached.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    private final com.ixnetor.community.ui.widget.YZTitleBar mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final com.ixnetor.community.ui.widget.YZTitleBar.OnTitlebarClickListener mCallback2;

    public FragmentDiamondHongbaoBindingImpl(@Nullable DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentDiamondHongbaoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched. The casts must
        // follow the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.CheckBox) bindings[13]
            , (com.ixnetor.community.ui.widget.YzEditText) bindings[5]
            , (com.ixnetor.community.ui.widget.YzEditText) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[3]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[7]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[11]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[12]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[6]
            );
        // Clears the tags that mapBindings used to locate the three tagged views.
        this.btnSendHongbao.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ixnetor.community.ui.widget.YZTitleBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixnetor.community.generated.callback.OnClickListener(this, 2);
        mCallback2 = new com.ixnetor.community.generated.callback.OnTitlebarClickListener(this, 1);
        // This runs after both callbacks exist, so the first executeBindings never installs null
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, leaving only 0x2, the single bit that
                // executeBindings acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so after setViewModel (0x1) this reports pending work even
            // though the next pass binds nothing for that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 26 is the same id that setViewModel passes to notifyPropertyChanged. Any other id
        // returns false and the value is dropped.
        if (26 == variableId) {
            setViewModel((com.ixnetor.community.ui.biz.hongbao.fragment.DiamondHongbaoFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.hongbao.fragment.DiamondHongbaoFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only 0x1 is set, so the listeners are not re-attached. They need not be, because the
            // callbacks read mViewModel on each event.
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
            // Copying and clearing the flags under the lock means a setViewModel that runs during
            // the pass marks bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction dirtyFlags is 0x2, so both listeners are set. After
        // setViewModel alone it is 0x1, 0x1 & 0x2 is 0, and nothing runs.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnSendHongbao.setOnClickListener(mCallback1);
            com.ixnetor.community.ui.bindingadapter.YzTitleBarBindingAdapter.setOnTitlebarClickListener(this.mboundView1, mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ixnetor.community.ui.biz.hongbao.fragment.DiamondHongbaoFragment viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click before setViewModel, or after the view model was set to null, finds null and is
        // ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onSendBtnClick(callbackArg_0);
        }
    }
    @Override
    public final void _internalCallbackOnTitlebarClick(int sourceId , android.view.View sender, int position) {
        // localize variables for thread safety
        // viewModel
        com.ixnetor.community.ui.biz.hongbao.fragment.DiamondHongbaoFragment viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The title-bar event, with its sender and position, goes to the view model under the same
        // null check.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onTitleBarClick(sender, position);
        }
    }
    }
