/*
 * Binds a SingleChatFragment view model to a chat screen made of a HookRelativeLayout root, a
 * message RecyclerView and a call-state RelativeLayout that holds two included call headers, one
 * for voice and one for video. Each change to an observed field sets a bit in mDirtyFlags through
 * onFieldChange and asks for a rebind. executeBindings then takes those bits, re-reads only the
 * fields they cover, moves observers to the current objects and pushes the values to the views.
 * Touch and scroll events come back through three callback objects into the _internalCallback
 * methods, which pass them on to the view model. The two included bindings receive the same
 * invalidation, lifecycle owner and execution as this binding.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class LayoutChatMainBindingImpl extends LayoutChatMainBinding implements com.ixnetor.community.generated.callback.OnScrollChangedListener.Listener, com.ixnetor.community.generated.callback.OnScrollStateChangedListener.Listener, com.ixnetor.community.generated.callback.OnTouchListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The five slots match the bindings array: 0 root, 1 RecyclerView, 2 call-state layout, 3
        // voice header, 4 video header. setIncludes on slot 2 puts the voice layout at index 3 and
        // the video layout at index 4, which is the order the private constructor casts them in.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(2, 
            new String[] {"layout_chat_call_voice_top", "layout_chat_call_video_top"},
            new int[] {3, 4},
            new int[] { com.ixnetor.community.R.layout.layout_chat_call_voice_top,
                com.ixnetor.community.R.layout.layout_chat_call_video_top});
        // No view is looked up by id, so mapBindings finds every bound view through its tag or
        // through the include table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.ixnetor.community.ui.widget.HookRelativeLayout mboundView0;
    // listeners
    @Nullable
    private final com.kelin.mvvmlight.bindingadapter.recyclerview.ViewBindingAdapter.OnScrollChangedListener mCallback157;
    @Nullable
    private final com.kelin.mvvmlight.bindingadapter.recyclerview.ViewBindingAdapter.OnScrollStateChangedListener mCallback158;
    @Nullable
    private final android.view.View.OnTouchListener mCallback156;

    public LayoutChatMainBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a five-slot array that the private
        // constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutChatMainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 7 matches the observer slots 0 to 6 that onFieldChange handles
        // and that flag bits 0 to 6 track.
        super(bindingComponent, root, 7
            , (com.ixnetor.community.databinding.LayoutChatCallVideoTopBinding) bindings[4]
            , (com.ixnetor.community.databinding.LayoutChatCallVoiceTopBinding) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            );
        // These views were found by their tags during mapBindings; clearing the tags leaves them
        // free for other use.
        this.layoutCallState.setTag(null);
        this.lvMessageRecord.setTag(null);
        this.mboundView0 = (com.ixnetor.community.ui.widget.HookRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback157 = new com.ixnetor.community.generated.callback.OnScrollChangedListener(this, 2);
        mCallback158 = new com.ixnetor.community.generated.callback.OnScrollStateChangedListener(this, 3);
        mCallback156 = new com.ixnetor.community.generated.callback.OnTouchListener(this, 1);
        // Schedules the first full bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 8 (0x100) is set, yet every mask tested in executeBindings includes
                // 0x100, so a full invalidate re-reads every field and re-attaches the listeners.
                mDirtyFlags = 0x100L;
        }
        // The included headers are invalidated as well, so that the executeBindingsOn calls at the
        // end of executeBindings rebind them fully too.
        chatCallVoiceTop.invalidateAll();
        chatCallVideoTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is checked here first and then in each included binding; any one of
            // them makes the result true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (chatCallVoiceTop.hasPendingBindings()) {
            return true;
        }
        if (chatCallVideoTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 26 is the same id that setViewModel reports through notifyPropertyChanged. Any other
        // id returns false and changes nothing. A value of the wrong type fails the cast with a
        // ClassCastException.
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
        // The reference is stored before the dirty bit is set, so the rebind that follows reads
        // the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every field mask. For example, 0x80 & 0x181 = 0x80 re-reads call
            // visibility, but 0x80 & 0x100 = 0, so the listeners are not re-attached. They do not
            // need to be, because they read mViewModel only when an event fires.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is handed to both included bindings, so their LiveData-style observers
        // follow this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        chatCallVoiceTop.setLifecycleOwner(lifecycleOwner);
        chatCallVideoTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration. 0 is call visibility, 1
        // the layout manager, 2 the pre-draw listener, 3 the video header, 4 the scroll position,
        // 5 the voice header and 6 the adapter. An unknown slot returns false and no rebind is
        // asked for.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOfCallVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelOfLayoutManager((android.databinding.ObservableField<android.support.v7.widget.LinearLayoutManager>) object, fieldId);
            case 2 :
                return onChangeViewModelOfOnMessageRecycleViewPreDrawListener((android.databinding.ObservableField<com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment.OnMessageRecycleViewPreDrawListener>) object, fieldId);
            case 3 :
                return onChangeChatCallVideoTop((com.ixnetor.community.databinding.LayoutChatCallVideoTopBinding) object, fieldId);
            case 4 :
                return onChangeViewModelOfScrollPosition((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 5 :
                return onChangeChatCallVoiceTop((com.ixnetor.community.databinding.LayoutChatCallVoiceTopBinding) object, fieldId);
            case 6 :
                return onChangeViewModelOfAdapter((android.databinding.ObservableField<com.ixnetor.community.ui.biz.livelist.adapter.HeaderAndFooterWrapper>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOfCallVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfCallVisible, int fieldId) {
        // Only fieldId 0, the id an ObservableInt or ObservableField reports when its whole value
        // changes, marks the field dirty. Any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfLayoutManager(android.databinding.ObservableField<android.support.v7.widget.LinearLayoutManager> ViewModelOfLayoutManager, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfOnMessageRecycleViewPreDrawListener(android.databinding.ObservableField<com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment.OnMessageRecycleViewPreDrawListener> ViewModelOfOnMessageRecycleViewPreDrawListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChatCallVideoTop(com.ixnetor.community.databinding.LayoutChatCallVideoTopBinding ChatCallVideoTop, int fieldId) {
        // Bit 0x8 appears in no mask in executeBindings, so it only marks work as pending; the
        // included binding updates its own views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfScrollPosition(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfScrollPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChatCallVoiceTop(com.ixnetor.community.databinding.LayoutChatCallVoiceTopBinding ChatCallVoiceTop, int fieldId) {
        // The same holds for bit 0x20: it is tested nowhere in executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfAdapter(android.databinding.ObservableField<com.ixnetor.community.ui.biz.livelist.adapter.HeaderAndFooterWrapper> ViewModelOfAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults, 0 and null, are what the views receive when the view model or one of its
        // fields is null, so a stale value is replaced rather than kept.
        int viewModelOfCallVisibleGet = 0;
        android.databinding.ObservableInt viewModelOfCallVisible = null;
        android.support.v7.widget.LinearLayoutManager viewModelOfLayoutManagerGet = null;
        android.databinding.ObservableField<android.support.v7.widget.LinearLayoutManager> viewModelOfLayoutManager = null;
        com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment viewModel = mViewModel;
        int viewModelOfScrollPositionGet = 0;
        com.ixnetor.community.ui.biz.livelist.adapter.HeaderAndFooterWrapper viewModelOfAdapterGet = null;
        android.databinding.ObservableField<com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment.OnMessageRecycleViewPreDrawListener> viewModelOfOnMessageRecycleViewPreDrawListener = null;
        android.databinding.ObservableInt viewModelOfScrollPosition = null;
        com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment.OnMessageRecycleViewPreDrawListener viewModelOfOnMessageRecycleViewPreDrawListenerGet = null;
        android.databinding.ObservableField<com.ixnetor.community.ui.biz.livelist.adapter.HeaderAndFooterWrapper> viewModelOfAdapter = null;

        // The outer test is the union of the bits below (0x1, 0x2, 0x4, 0x10, 0x40, 0x80, 0x100),
        // but only the call-visibility read is nested inside it.
        if ((dirtyFlags & 0x1d7L) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ofCallVisible
                    viewModelOfCallVisible = viewModel.ofCallVisible;
                }
                // Moves observer slot 0 onto the current ObservableInt, or removes it when the
                // value is null, so later changes reach case 0 of onFieldChange.
                updateRegistration(0, viewModelOfCallVisible);


                if (viewModelOfCallVisible != null) {
                    // read viewModel.ofCallVisible.get()
                    viewModelOfCallVisibleGet = viewModelOfCallVisible.get();
                }
            }
        }
        if ((dirtyFlags & 0x182L) != 0) {


                if (viewModel != null) {
                    // read viewModel.ofLayoutManager
                    viewModelOfLayoutManager = viewModel.ofLayoutManager;
                }
                // Each field block follows the same pattern: read the field, re-register its slot,
                // then read its value. Here 0x182 means the layout manager, the view model or a
                // full invalidate changed.
                updateRegistration(1, viewModelOfLayoutManager);


                if (viewModelOfLayoutManager != null) {
                    // read viewModel.ofLayoutManager.get()
                    viewModelOfLayoutManagerGet = viewModelOfLayoutManager.get();
                }
        }
        if ((dirtyFlags & 0x184L) != 0) {


                if (viewModel != null) {
                    // read viewModel.ofOnMessageRecycleViewPreDrawListener
                    viewModelOfOnMessageRecycleViewPreDrawListener = viewModel.ofOnMessageRecycleViewPreDrawListener;
                }
                updateRegistration(2, viewModelOfOnMessageRecycleViewPreDrawListener);


                if (viewModelOfOnMessageRecycleViewPreDrawListener != null) {
                    // read viewModel.ofOnMessageRecycleViewPreDrawListener.get()
                    viewModelOfOnMessageRecycleViewPreDrawListenerGet = viewModelOfOnMessageRecycleViewPreDrawListener.get();
                }
        }
        // The scroll position is re-read on bit 0x10, 0x80 or 0x100. With no view model it stays
        // 0, and the list is scrolled to position 0.
        if ((dirtyFlags & 0x190L) != 0) {


                if (viewModel != null) {
                    // read viewModel.ofScrollPosition
                    viewModelOfScrollPosition = viewModel.ofScrollPosition;
                }
                updateRegistration(4, viewModelOfScrollPosition);


                if (viewModelOfScrollPosition != null) {
                    // read viewModel.ofScrollPosition.get()
                    viewModelOfScrollPositionGet = viewModelOfScrollPosition.get();
                }
        }
        if ((dirtyFlags & 0x1c0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.ofAdapter
                    viewModelOfAdapter = viewModel.ofAdapter;
                }
                updateRegistration(6, viewModelOfAdapter);


                if (viewModelOfAdapter != null) {
                    // read viewModel.ofAdapter.get()
                    viewModelOfAdapterGet = viewModelOfAdapter.get();
                }
        }

        // Bits 0x80 and 0x100 both mean the view model reference may be new, so the headers and
        // both touch hooks are given it again.
        if ((dirtyFlags & 0x180L) != 0) {

            this.chatCallVideoTop.setViewModel(viewModel);
            this.chatCallVoiceTop.setViewModel(viewModel);
            com.ixnetor.community.ui.bindingadapter.ViewBindingAdapter.onTouch(this.lvMessageRecord, viewModel);
            com.ixnetor.community.ui.bindingadapter.ViewBindingAdapter.onTouch(this.mboundView0, viewModel);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The call-state layout receives the raw int from ofCallVisible, or 0 when it is
            // missing.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.layoutCallState, viewModelOfCallVisibleGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            com.kelin.mvvmlight.bindingadapter.recyclerview.ViewBindingAdapter.setAdapter(this.lvMessageRecord, viewModelOfAdapterGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // A null layout manager is passed through when the view model or its field is null.
            com.kelin.mvvmlight.bindingadapter.recyclerview.ViewBindingAdapter.setLayoutManager(this.lvMessageRecord, viewModelOfLayoutManagerGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // The pre-draw listener from the view model is attached to the message list; null is
            // passed when it is missing.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.onPreDrawListener(this.lvMessageRecord, viewModelOfOnMessageRecycleViewPreDrawListenerGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            com.kelin.mvvmlight.bindingadapter.recyclerview.ViewBindingAdapter.scrollToPosition(this.lvMessageRecord, viewModelOfScrollPositionGet);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Attached only on a full invalidate, because the callback objects are final and look
            // up mViewModel at event time.
            com.kelin.mvvmlight.bindingadapter.recyclerview.ViewBindingAdapter.onScrollChange(this.lvMessageRecord, mCallback157, mCallback158);
            com.ixnetor.community.ui.bindingadapter.HookRelativeLayoutViewBindingAdapter.setOnHookTouchListener(this.mboundView0, mCallback156);
        }
        // The included bindings run after their view model was set above, so they bind against the
        // current one.
        executeBindingsOn(chatCallVoiceTop);
        executeBindingsOn(chatCallVideoTop);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnScroll(int sourceId , int dx, int dy) {
        // mViewModel is read when the event fires, so a scroll that happens with no view model set
        // is dropped.
        com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onMessageRecylerViewScroll(dx, dy);
        }
    }
    @Override
    public final void _internalCallbackOnScrollStateChanged(int sourceId , int newState) {
        // The scroll state is forwarded as given; without a view model it is ignored.
        com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onMessageRecyclerViewScrollStateChanged(newState);
        }
    }
    @Override
    public final boolean _internalCallbackOnTouch(int sourceId , android.view.View callbackArg_0, android.view.MotionEvent callbackArg_1) {
        com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The view model's answer decides whether the touch is consumed; with no view model false
        // is returned and the event goes on to other handlers.
        if (viewModelJavaLangObjectNull) {


            return viewModel.onHookTouch(callbackArg_1);
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ofCallVisible
        flag 1 (0x2L): viewModel.ofLayoutManager
        flag 2 (0x4L): viewModel.ofOnMessageRecycleViewPreDrawListener
        flag 3 (0x8L): chatCallVideoTop
        flag 4 (0x10L): viewModel.ofScrollPosition
        flag 5 (0x20L): chatCallVoiceTop
        flag 6 (0x40L): viewModel.ofAdapter
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
