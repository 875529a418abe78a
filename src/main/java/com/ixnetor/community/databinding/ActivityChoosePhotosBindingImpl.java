/*
 * Connects the photo-choosing layout to its two adapters and its activity view model, recomputing
 * only the view properties whose inputs changed. Setters and observable-field callbacks OR bits
 * into mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * the lock and applies the grid and list adapters, the list visibility, the title text and the
 * click listeners. Clicks on the list, the two labels and the title bar arrive through the
 * callback interfaces and are forwarded to the view model only when one is set.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class ActivityChoosePhotosBindingImpl extends ActivityChoosePhotosBinding implements com.ixnetor.community.generated.callback.OnItemClickListener.Listener, com.ixnetor.community.generated.callback.OnClickListener.Listener, com.ixnetor.community.generated.callback.OnTitlebarClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the bottom view's id to binding slot 6, which the private constructor passes on as
        // the bottom view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_view, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.widget.AdapterView.OnItemClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final com.ixnetor.community.ui.widget.YZTitleBar.OnTitlebarClickListener mCallback13;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityChoosePhotosBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are mapped: 0 is the root layout, 1 to 5 are the title bar, grid, preview
        // label, send label and list, and 6 is the bottom view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityChoosePhotosBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 2 reserves local field ids 0 and 1 for the view model's album-visibility
        // and title observables, which executeBindings registers.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.GridView) bindings[2]
            , (android.widget.ListView) bindings[5]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[3]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[4]
            , (com.ixnetor.community.ui.widget.YZTitleBar) bindings[1]
            );
        this.gridView.setTag(null);
        this.listView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPreview.setTag(null);
        this.tvSending.setTag(null);
        this.yzTitleBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.ixnetor.community.generated.callback.OnItemClickListener(this, 4);
        mCallback14 = new com.ixnetor.community.generated.callback.OnClickListener(this, 2);
        mCallback15 = new com.ixnetor.community.generated.callback.OnClickListener(this, 3);
        mCallback13 = new com.ixnetor.community.generated.callback.OnTitlebarClickListener(this, 1);
        // Marks everything dirty so the first executeBindings installs the listeners and adapters.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x20 alone matches every mask in executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the listener-only bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 44, 35 and 26 select the photos adapter, the album adapter and the view
        // model. Any other id returns false so the caller knows it is not bound here.
        if (44 == variableId) {
            setPhotosAdapter((com.ixnetor.community.ui.biz.photo.adapter.ChoosePhotosAdapter) variable);
        }
        else if (35 == variableId) {
            setAlbumAdapter((com.ixnetor.community.ui.biz.photo.adapter.ChooseAlbumAdapter) variable);
        }
        else if (26 == variableId) {
            setViewModel((com.ixnetor.community.ui.biz.photo.activity.ChoosePhotosActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPhotosAdapter(@Nullable com.ixnetor.community.ui.biz.photo.adapter.ChoosePhotosAdapter PhotosAdapter) {
        this.mPhotosAdapter = PhotosAdapter;
        synchronized(this) {
            // Bit 0x4 is matched only by mask 0x24 in executeBindings, so only the grid adapter is
            // reapplied.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public void setAlbumAdapter(@Nullable com.ixnetor.community.ui.biz.photo.adapter.ChooseAlbumAdapter AlbumAdapter) {
        this.mAlbumAdapter = AlbumAdapter;
        synchronized(this) {
            // Bit 0x8 is matched only by mask 0x28, so only the list adapter is reapplied.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.photo.activity.ChoosePhotosActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 lies in masks 0x33, 0x31 and 0x32. A new view model therefore re-reads and
            // re-registers both its album-visibility and title observables, while the adapters and
            // listeners are left alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the album-visibility observable and 1 is the title observable, matching
        // the updateRegistration calls in executeBindings. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOfAlbumVisible((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelOfTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOfAlbumVisible(android.databinding.ObservableInt ViewModelOfAlbumVisible, int fieldId) {
        // Only field id 0 sets the album-visibility bit 0x1. Other ids are ignored and report no
        // change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfTitle(android.databinding.ObservableField<java.lang.String> ViewModelOfTitle, int fieldId) {
        // Only field id 0 sets the title bit 0x2; other ids report no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a flag set by another thread after this point
        // survives for the next rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelOfAlbumVisibleGet = 0;
        com.ixnetor.community.ui.biz.photo.adapter.ChoosePhotosAdapter photosAdapter = mPhotosAdapter;
        com.ixnetor.community.ui.biz.photo.adapter.ChooseAlbumAdapter albumAdapter = mAlbumAdapter;
        java.lang.String viewModelOfTitleGet = null;
        com.ixnetor.community.ui.biz.photo.activity.ChoosePhotosActivity viewModel = mViewModel;
        android.databinding.ObservableInt viewModelOfAlbumVisible = null;
        android.databinding.ObservableField<java.lang.String> viewModelOfTitle = null;

        // 0x33 covers both observable bits, the view-model bit and the full-rebind bit. For
        // example, a title change alone gives 0x2, which passes 0x33 and 0x32 but not 0x31, so the
        // visibility value is not re-read.
        if ((dirtyFlags & 0x33L) != 0) {


                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.ofAlbumVisible
                            viewModelOfAlbumVisible = viewModel.ofAlbumVisible;
                        }
                        // Registering under local id 0 routes later changes of this observable to
                        // onFieldChange. It runs even when the value is null.
                        updateRegistration(0, viewModelOfAlbumVisible);


                        // With no view model or no observable, visibility stays 0 and that 0 is
                        // passed to setVisibility as is.
                        if (viewModelOfAlbumVisible != null) {
                            // read viewModel.ofAlbumVisible.get()
                            viewModelOfAlbumVisibleGet = viewModelOfAlbumVisible.get();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.ofTitle
                            viewModelOfTitle = viewModel.ofTitle;
                        }
                        // Registering under local id 1 routes title changes to
                        // onChangeViewModelOfTitle.
                        updateRegistration(1, viewModelOfTitle);


                        // With no view model or no observable, the title stays null and null is
                        // passed to setTitleText.
                        if (viewModelOfTitle != null) {
                            // read viewModel.ofTitle.get()
                            viewModelOfTitleGet = viewModelOfTitle.get();
                        }
                }
        }
        if ((dirtyFlags & 0x24L) != 0) {

            com.kelin.mvvmlight.bindingadapter.abslistview.ViewBindingAdapter.setAdapter(this.gridView, photosAdapter);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            com.kelin.mvvmlight.bindingadapter.abslistview.ViewBindingAdapter.setAdapter(this.listView, albumAdapter);
        }
        // Listeners are attached only on a full rebind, because the callback objects are final and
        // never change.
        if ((dirtyFlags & 0x20L) != 0) {

                com.kelin.mvvmlight.bindingadapter.abslistview.ViewBindingAdapter.setOnItemClickListener(this.listView, mCallback16);
                this.tvPreview.setOnClickListener(mCallback14);
                this.tvSending.setOnClickListener(mCallback15);
                com.ixnetor.community.ui.bindingadapter.YzTitleBarBindingAdapter.setOnTitlebarClickListener(this.yzTitleBar, mCallback13);
        }
        if ((dirtyFlags & 0x31L) != 0) {

                com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.listView, viewModelOfAlbumVisibleGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

                com.ixnetor.community.ui.bindingadapter.YzTitleBarBindingAdapter.setTitleText(this.yzTitleBar, viewModelOfTitleGet);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnItemClick(int sourceId , android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixnetor.community.ui.biz.photo.activity.ChoosePhotosActivity viewModel = mViewModel;



        // Forwards the clicked position (the third callback argument) to onAlbumItemClick and
        // drops the click when no view model is set. mViewModel is read at click time, so a later
        // setViewModel takes effect without reinstalling the listener.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onAlbumItemClick(callbackArg_2);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the constructor: 2 is the preview label and 3 the send label. Any other
        // id does nothing.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixnetor.community.ui.biz.photo.activity.ChoosePhotosActivity viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickPreviewPhotos();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixnetor.community.ui.biz.photo.activity.ChoosePhotosActivity viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickSend();
                }
                break;
            }
        }
    }
    public final void _internalCallbackOnTitlebarClick(int sourceId , android.view.View callbackArg_0, int callbackArg_1) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixnetor.community.ui.biz.photo.activity.ChoosePhotosActivity viewModel = mViewModel;



        // Passes the title bar's int argument to onTitlebarClick, but only when a view model is
        // set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onTitlebarClick(callbackArg_1);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.ofAlbumVisible
        flag 1 (0x2L): viewModel.ofTitle
        flag 2 (0x4L): photosAdapter
        flag 3 (0x8L): albumAdapter
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
