/*
 * Connects the chat picture-sending layout to a ChatSendPicFragment held as the view model, and
 * routes taps on three text views to that fragment. The constructor maps the inflated views,
 * creates one click callback per tappable view with its own source id, and marks the whole binding
 * dirty. executeBindings later attaches those callbacks to the views. Each tap comes back through
 * _internalCallbackOnClick, which picks the fragment method by source id. The dirty bits in
 * mDirtyFlags are shared between the setters and executeBindings, and they are only read or
 * written under the binding's own lock.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class FragmentChatSendPicBindingImpl extends FragmentChatSendPicBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycler view has an id but no binding tag, so it is found by id and stored in slot
        // 4 of the bindings array; slots 0 to 3 hold the tagged views.
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // every binding starts out dirty
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Click callbacks keyed by source id: 172 is id 1 for the album view, 173 is id 2 for take
     * photo, and 174 is id 3 for send. They are built once and reused on every rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback173;
    @Nullable
    private final android.view.View.OnClickListener mCallback174;
    @Nullable
    private final android.view.View.OnClickListener mCallback172;

    public FragmentChatSendPicBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, one per view the binding needs: the root at 0, the three text views at 1 to
        // 3 by tag, and the recycler view at 4 by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentChatSendPicBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[1]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[3]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views.
        this.fragmentView.setTag(null);
        this.tvAlbum.setTag(null);
        this.tvSend.setTag(null);
        this.tvTakePhoto.setTag(null);
        setRootTag(root);
        // listeners
        mCallback173 = new com.ixnetor.community.generated.callback.OnClickListener(this, 2);
        mCallback174 = new com.ixnetor.community.generated.callback.OnClickListener(this, 3);
        mCallback172 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x2, so the first executeBindings takes the
        // full pass and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-pass bit. Assigning instead of OR-ing drops any pending 0x1,
                // which is harmless because the 0x2 pass covers everything this binding does.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so several
        // setter calls fold into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the view-model bit 0x1 alone, even though
            // executeBindings does no view work for that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the same id that setViewModel reports through notifyPropertyChanged. Any other id
        // is left unhandled and reported back as false, so the caller knows the variable does not
        // belong to this layout.
        if (26 == variableId) {
            setViewModel((com.ixnetor.community.ui.biz.chat.fragment.ChatSendPicFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.fragment.ChatSendPicFragment ViewModel) {
        // The field is written outside the lock; only the dirty bits are guarded. Callbacks read
        // this field at tap time, so a new fragment takes effect on the next tap without
        // re-attaching listeners.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending 0x2 bit. Example: right after construction the flags are 0x2;
            // this makes them 0x3, and the next pass still sees 0x3 & 0x2 set and attaches the
            // listeners.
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
            // Takes a snapshot and clears the flags in one locked step. A setter that runs during
            // this pass therefore sets fresh bits and schedules its own pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-pass bit attaches listeners. A later setViewModel alone gives 0x1, and 0x1
        // & 0x2 is 0, so the listeners from the first pass stay as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvAlbum.setOnClickListener(mCallback172);
            this.tvSend.setOnClickListener(mCallback174);
            this.tvTakePhoto.setOnClickListener(mCallback173);
        }
    }

    // sourceId is the id each callback was created with
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids map to views as set in executeBindings: 1 is the album view, 2 is take photo
        // and 3 is send. Any other id falls through and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.ixnetor.community.ui.biz.chat.fragment.ChatSendPicFragment viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // When no fragment has been set yet, the tap is dropped silently instead of
                // throwing.
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickSelectPhotoFromAlbum();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.ixnetor.community.ui.biz.chat.fragment.ChatSendPicFragment viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.takePhoto();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.ixnetor.community.ui.biz.chat.fragment.ChatSendPicFragment viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.send();
                }
                break;
            }
        }
    }
}
