/*
 * Binds the photo preview layout by wiring three listeners once and forwarding their events to the
 * view model held in mViewModel. The constructor builds each listener with this object and its own
 * source id, executeBindings attaches them to the pager, title bar and send text after
 * invalidateAll has set the dirty bit, and the _internalCallback methods read the current view
 * model when an event fires. Because the model is read at event time, setting it needs no rebind.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityPhotoPreviewBindingImpl extends ActivityPhotoPreviewBinding implements com.ixnetor.community.generated.callback.OnPageSelectedListener.Listener, com.ixnetor.community.generated.callback.OnTitlebarClickListener.Listener, com.ixnetor.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only bottom_view is found by id, in slot 4; slots 1 to 3 are the views that carry
        // listeners and are found by their binding tags, which the constructor then clears with
        // setTag(null).
        sViewsWithIds.put(com.ixnetor.community.R.id.bottom_view, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final com.kelin.mvvmlight.bindingadapter.viewpager.ViewBindingAdapter.OnPageSelectedListener mCallback198;
    @Nullable
    private final com.ixnetor.community.ui.widget.YZTitleBar.OnTitlebarClickListener mCallback199;
    @Nullable
    private final android.view.View.OnClickListener mCallback200;

    public ActivityPhotoPreviewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPhotoPreviewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[1]
            , (com.ixnetor.community.ui.widget.ViewPagerFixedView) bindings[2]
            , (com.ixnetor.community.ui.widget.YZTitleBar) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSending.setTag(null);
        this.viewPager.setTag(null);
        this.yzTitleBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback198 = new com.ixnetor.community.generated.callback.OnPageSelectedListener(this, 1);
        mCallback199 = new com.ixnetor.community.generated.callback.OnTitlebarClickListener(this, 2);
        mCallback200 = new com.ixnetor.community.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Id 26 is the one mapped to setViewModel; the value is cast, so any object that is not a
        // PreviewPhotoActivity throws, and other ids return false.
        if (26 == variableId) {
            setViewModel((com.ixnetor.community.ui.biz.photo.activity.PreviewPhotoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.photo.activity.PreviewPhotoActivity ViewModel) {
        // No notify or rebind follows, since the listeners look up mViewModel only when an event
        // arrives.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners do not depend on the model, so they are attached only when bit 0 is set,
        // which invalidateAll does; a rebind with no dirty bit leaves them as they are.
        if ((dirtyFlags & 0x1L) != 0) {
            com.kelin.mvvmlight.bindingadapter.viewpager.ViewBindingAdapter.addOnPageChangeListener(this.viewPager, null, mCallback198, null);
            com.ixnetor.community.ui.bindingadapter.YzTitleBarBindingAdapter.setOnTitlebarClickListener(this.yzTitleBar, mCallback199);
            this.tvSending.setOnClickListener(mCallback200);
        }
    }
    public final void _internalCallbackOnPageSelected(int sourceId , int callbackArg_0) {
        // Reading the field into a local once means the null check and the call see the same
        // model; with no model set the page change is dropped.
        com.ixnetor.community.ui.biz.photo.activity.PreviewPhotoActivity viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onPageSelected(callbackArg_0);
        }
    }
    /**
     * sourceId is not read, as each callback type has just one source here; the clicked view and
     * the int from the title bar are passed on unchanged.
     */
    public final void _internalCallbackOnTitlebarClick(int sourceId , android.view.View callbackArg_0, int callbackArg_1) {
        com.ixnetor.community.ui.biz.photo.activity.PreviewPhotoActivity viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onTitleBarClick(callbackArg_0, callbackArg_1);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.ixnetor.community.ui.biz.photo.activity.PreviewPhotoActivity viewModel = mViewModel;
        if (viewModel != null) {
            // The clicked view is ignored; any click on the send text calls send with no argument.
            viewModel.send();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
