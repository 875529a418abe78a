/*
 * Connects the customer-service chat layout's root HookRelativeLayout and its message RecyclerView
 * to a KeFuFragment view model. Four observables on the view model (layout manager, pre-draw
 * listener, scroll position, adapter) are watched in slots 0 to 3, and each change sets one bit in
 * mDirtyFlags. executeBindings later takes and clears those bits and pushes only the affected
 * values into the RecyclerView. Touch, scroll and scroll-state events flow the other way: the
 * callback objects built in the constructor call back into this class, which forwards them to the
 * current view model.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Implements the three callback Listener interfaces so that one binding instance receives the
 * touch, scroll and scroll-state events from its callback objects.
 */
public class LayoutChatKefuMainBindingImpl extends LayoutChatKefuMainBinding implements com.ixnetor.community.generated.callback.OnScrollStateChangedListener.Listener, com.ixnetor.community.generated.callback.OnTouchListener.Listener, com.ixnetor.community.generated.callback.OnScrollChangedListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Dirty bits: 0x1 layout manager, 0x2 pre-draw listener, 0x4 scroll position, 0x8 adapter,
     * 0x10 view model replaced, 0x20 full invalidation. Starting at -1 (all bits set) marks
     * everything dirty until the constructor's invalidateAll replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final com.ixnetor.community.ui.widget.HookRelativeLayout mboundView0;
    @Nullable
    private final com.kelin.mvvmlight.bindingadapter.recyclerview.ViewBindingAdapter.OnScrollStateChangedListener mCallback2;
    @Nullable
    private final android.view.View.OnTouchListener mCallback3;
    @Nullable
    private final com.kelin.mvvmlight.bindingadapter.recyclerview.ViewBindingAdapter.OnScrollChangedListener mCallback1;

    public LayoutChatKefuMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are collected: bindings[0] is the root layout and bindings[1] is the
        // RecyclerView. Neither include map nor id map is needed, because both views are tagged in
        // the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutChatKefuMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable registration slots, matching localFieldId 0 to 3 in
        // onFieldChange and the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 4
            ,(RecyclerView) bindings[1]
            );
        // Clearing the tags that were used to find the views frees them for other use.
        this.lvMessageRecord.setTag(null);
        this.mboundView0 = (com.ixnetor.community.ui.widget.HookRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The source ids passed here are not read by the _internalCallback methods below, since
        // each callback type has a single source.
        mCallback2 = new com.ixnetor.community.generated.callback.OnScrollStateChangedListener(this, 3);
        mCallback3 = new com.ixnetor.community.generated.callback.OnTouchListener(this, 1);
        mCallback1 = new com.ixnetor.community.generated.callback.OnScrollChangedListener(this, 2);
        // Schedules the first bind, so callbacks and all view-model values are applied once the
        // binding is attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 is included in every mask in executeBindings, so
                // this one bit alone forces every view update, including wiring the callbacks.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining dirty bit, including the 0x20 left by invalidateAll, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 26, the same id announced by notifyPropertyChanged in setViewModel, is accepted.
        // Any other id leaves the binding unchanged and returns false.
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
            // 0x10 is part of every per-value mask (0x31, 0x32, 0x34, 0x38), so a new view model
            // causes all four observables to be re-read and re-registered, but the callbacks (0x20
            // only) are not reattached.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. Unknown slots return false,
        // so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOfLayoutManager((android.databinding.ObservableField<android.support.v7.widget.LinearLayoutManager>) object, fieldId);
            case 1 :
                return onChangeViewModelOfOnMessageRecycleViewPreDrawListener((android.databinding.ObservableField<com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment.OnMessageRecycleViewPreDrawListener>) object, fieldId);
            case 2 :
                return onChangeViewModelOfScrollPosition((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelOfAdapter((android.databinding.ObservableField<com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOfLayoutManager(android.databinding.ObservableField<android.support.v7.widget.LinearLayoutManager> ViewModelOfLayoutManager, int fieldId) {
        // Only fieldId 0, a change to the whole observable, marks the slot dirty. Other property
        // ids return false and do not trigger a rebind. The three handlers below follow the same
        // rule with bits 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfOnMessageRecycleViewPreDrawListener(android.databinding.ObservableField<com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment.OnMessageRecycleViewPreDrawListener> ViewModelOfOnMessageRecycleViewPreDrawListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfScrollPosition(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfScrollPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfAdapter(android.databinding.ObservableField<com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapter> ViewModelOfAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            // Taking and clearing the bits inside one lock means a change that arrives while the
            // views are being updated sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment.OnMessageRecycleViewPreDrawListener viewModelOnMessageRecycleViewPreDrawListenerGet = null;
        android.databinding.ObservableField<android.support.v7.widget.LinearLayoutManager> viewModelOfLayoutManager = null;
        int viewModelScrollPositionGet = 0;
        android.databinding.ObservableField<com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment.OnMessageRecycleViewPreDrawListener> viewModelOfOnMessageRecycleViewPreDrawListener = null;
        ObservableInt viewModelScrollPosition = null;
        android.support.v7.widget.LinearLayoutManager viewModelOfLayoutManagerGet = null;
        com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapter viewModelAdapterGet = null;
        com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment viewModel = mViewModel;
        android.databinding.ObservableField<com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapter> viewModelOfAdapter = null;

        // 0x3f covers all six bits. This outer check only skips the reads when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Example: an adapter change sets only 0x8, so 0x31 & 0x8 == 0 and this block is
            // skipped, while the 0x38 block further down reads the adapter again.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ofLayoutManager
                    viewModelOfLayoutManager = viewModel.ofLayoutManager;
                }
                // Runs even when the view model is null. Registering null in slot 0 drops the
                // listener on any earlier observable, so an old view model no longer dirties this
                // binding.
                updateRegistration(0, viewModelOfLayoutManager);


                if (viewModelOfLayoutManager != null) {
                    // read viewModel.ofLayoutManager.get()
                    viewModelOfLayoutManagerGet = viewModelOfLayoutManager.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ofOnMessageRecycleViewPreDrawListener
                    viewModelOfOnMessageRecycleViewPreDrawListener = viewModel.ofOnMessageRecycleViewPreDrawListener;
                }
                updateRegistration(1, viewModelOfOnMessageRecycleViewPreDrawListener);


                if (viewModelOfOnMessageRecycleViewPreDrawListener != null) {
                    // read viewModel.ofOnMessageRecycleViewPreDrawListener.get()
                    viewModelOnMessageRecycleViewPreDrawListenerGet = viewModelOfOnMessageRecycleViewPreDrawListener.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ofScrollPosition
                    viewModelScrollPosition = viewModel.ofScrollPosition;
                }
                updateRegistration(2, viewModelScrollPosition);


                if (viewModelScrollPosition != null) {
                    // read viewModel.ofScrollPosition.get()
                    viewModelScrollPositionGet = viewModelScrollPosition.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ofAdapter
                    viewModelOfAdapter = viewModel.ofAdapter;
                }
                updateRegistration(3, viewModelOfAdapter);


                if (viewModelOfAdapter != null) {
                    // read viewModel.ofAdapter.get()
                    viewModelAdapterGet = viewModelOfAdapter.get();
                }
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // With no view model or an empty observable, null is passed here, as it is for the
            // layout manager and the pre-draw listener below.
            com.kelin.mvvmlight.bindingadapter.recyclerview.ViewBindingAdapter.setAdapter(this.lvMessageRecord, viewModelAdapterGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.kelin.mvvmlight.bindingadapter.recyclerview.ViewBindingAdapter.setLayoutManager(this.lvMessageRecord, viewModelOfLayoutManagerGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.onPreDrawListener(this.lvMessageRecord, viewModelOnMessageRecycleViewPreDrawListenerGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // When the view model or its scroll observable is null, the int stays 0, so position 0
            // is what gets passed.
            com.kelin.mvvmlight.bindingadapter.recyclerview.ViewBindingAdapter.scrollToPosition(this.lvMessageRecord, viewModelScrollPositionGet);
        }
        // Runs only after invalidateAll, because the callback objects are final and never change,
        // so setViewModel does not need to wire them again.
        if ((dirtyFlags & 0x20L) != 0) {

            com.kelin.mvvmlight.bindingadapter.recyclerview.ViewBindingAdapter.onScrollChange(this.lvMessageRecord, mCallback1, mCallback2);
            com.ixnetor.community.ui.bindingadapter.HookRelativeLayoutViewBindingAdapter.setOnHookTouchListener(this.mboundView0, mCallback3);
        }
    }
    @Override
    public final boolean _internalCallbackOnTouch(int sourceId , android.view.View callbackArg_0, android.view.MotionEvent callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onHookTouch(callbackArg_1)
        boolean viewModelOnHookTouchCallbackArg_1 = false;



        // mViewModel is copied to a local variable first, so a concurrent setViewModel(null)
        // cannot clear it between the null check and the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Only the MotionEvent is forwarded. Without a view model the method returns false.
            viewModelOnHookTouchCallbackArg_1 = viewModel.onHookTouch(callbackArg_1);
        }
        return viewModelOnHookTouchCallbackArg_1;
    }
    @Override
    public final void _internalCallbackOnScroll(int sourceId , int callbackArg_0, int callbackArg_1) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Both scroll ints are passed through unchanged. Nothing happens if no view model is
            // set.
            viewModel.onMessageRecylerViewScroll(callbackArg_0, callbackArg_1);
        }
    }
    @Override
    public final void _internalCallbackOnScrollStateChanged(int sourceId , int callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // The new scroll state is forwarded only when a view model is present; otherwise the
            // event is dropped.
            viewModel.onMessageRecyclerViewScrollStateChanged(callbackArg_0);
        }
    }
}
