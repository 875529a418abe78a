/*
 * Binds a picture chat row. The head image is loaded from the view model's MineFace(), the picture
 * view and the included common layout get the message, and two click sources on the picture both
 * report to the view model. Setters set a dirty bit and request a rebind; executeBindings clears
 * the bits and redraws only the parts whose inputs changed, and the click listeners are attached
 * on a full rebind. Position and view model are also read at click time, and setAdapter ignores
 * its value.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class ItemSinglechatMessageKefuPictureFromBindingImpl extends ItemSinglechatMessageKefuPictureFromBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slots are: 0 the root, 1 the head image, 2 the picture view and 3 the included
        // common layout, which is attached under the root.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_singlechat_message_common"},
            new int[] {3},
            new int[] {R.layout.layout_singlechat_message_common});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemSinglechatMessageKefuPictureFromBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSinglechatMessageKefuPictureFromBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 1 means the included common binding is watched as local field 0.
        super(bindingComponent, root, 1
            , (com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) bindings[3]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[1]
            , (com.ixnetor.community.ui.widget.ChatPictureImageView) bindings[2]
            );
        this.ivUserhead.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.picImageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.ixnetor.community.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        // A full rebind is requested first, so the listeners and the initial images are set on the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone stands for a full rebind, because every mask in executeBindings
                // includes it.
                mDirtyFlags = 0x20L;
        }
        common.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending here.
        if (common.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false. Id 27 needs a non-null Integer, because the cast unboxes it.
        if (27 == variableId) {
            setPosition((int) variable);
        }
        else if (47 == variableId) {
            setMessage((com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage) variable);
        }
        else if (16 == variableId) {
            // Id 16 is claimed, but setAdapter keeps nothing.
            setAdapter((com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapter) variable);
        }
        else if (26 == variableId) {
            setViewModel((com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x2 is in no mask that executeBindings checks, so position affects only clicks.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setMessage(@Nullable com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Bit 0x4 lies in mask 0x24, so the picture view and the common layout are redrawn.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 lies in mask 0x30, so only the head image is reloaded.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    /**
     * Accepts the adapter and drops it; nothing is marked dirty.
     */
    public void setAdapter(@Nullable com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapter Adapter) {
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        common.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommon((com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommon(com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding CommonObj, int fieldId) {
        // Only field id 0 sets bit 0x1; other ids return false and are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            // The flags are copied and cleared under the lock, so bits set concurrently carry over
            // to the next pass.
            mDirtyFlags = 0;
        }
        com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage message = mMessage;
        com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapterViewModel viewModel = mViewModel;
        java.lang.String viewModelMineFace = null;

        if ((dirtyFlags & 0x30L) != 0) {
                // With a null view model, viewModelMineFace stays null and loadImage is still
                // called with it.
                if (viewModel != null) {
                    // read viewModel.MineFace()
                    viewModelMineFace = viewModel.MineFace();
                }
        }

        if ((dirtyFlags & 0x30L) != 0) {

            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.ivUserhead, viewModelMineFace);
        }
        // Mask 0x24 covers a message change or a full rebind. For example, setMessage alone gives
        // 0x4: 0x4 & 0x24 is nonzero, while 0x4 & 0x30 is zero, so the head image is left alone.
        if ((dirtyFlags & 0x24L) != 0) {

            common.setMessage(message);
            com.ixnetor.community.ui.bindingadapter.ChatPictureImageViewBindingAdapter.update(this.picImageView, message, null);
        }
        // Both listeners are final instances, so attaching them once per full rebind is enough.
        if ((dirtyFlags & 0x20L) != 0) {

            this.picImageView.setOnClickListener(mCallback4);
            com.ixnetor.community.ui.bindingadapter.ChatPictureImageViewBindingAdapter.setOnFailedClickListener(this.picImageView, mCallback5);
        }
        // Runs the included binding after the message has been handed to it.
        executeBindingsOn(common);
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapterViewModel viewModel = mViewModel;
        // Locals take a snapshot of the fields, so the handler works with one consistent set.
        int position = mPosition;
        com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage message = mMessage;
        boolean viewModelJavaLangObjectNull = false;
        com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapterViewModel viewModel1 = mViewModel;



        // both the picture click and the failed-state click go to the same handler
        switch(sourceId) {
            case 1: {
                // The click is dropped when no view model is set.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onItemClick(callbackArg_0, message, position);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel1.onItemClick(callbackArg_0, message, position);
                }
                break;
            }
        }
    }
}
