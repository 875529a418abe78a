/*
 * Drives the album picker layout from an AlbumSelectActivity and two adapters. Each setter and
 * each observed-field change sets its own bit in a shared dirty mask under this object's lock.
 * executeBindings copies and clears the mask, then uses it to decide which values to re-read and
 * which views to update. The activity supplies the title text and the list's visibility through
 * observable fields, and the adapters go straight to the ListView and RecyclerView. Click wrappers
 * built in the constructor route preview, send and title bar clicks back to the activity.
 */
package com.ixnetor.community.databinding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.YZTitleBar;

public class FragmentAlbumSelectBindingImpl extends FragmentAlbumSelectBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener, com.ixnetor.community.generated.callback.OnTitlebarClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the bottom bar is found by id, at slot 6. The title bar, picture grid, preview,
        // send and list fill slots 1 to 5 of the 7 requested, and the root sits at 0.
        sViewsWithIds.put(R.id.bottom_view, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentAlbumSelectBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAlbumSelectBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observed fields, the title and the list visibility, so the local-field
        // count is 2.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ListView) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[3]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[4]
            , (com.ixnetor.community.ui.widget.YZTitleBar) bindings[1]
            );
        this.listView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclePicture.setTag(null);
        this.tvPreview.setTag(null);
        this.tvSending.setTag(null);
        this.yzTitleBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback144 = new com.ixnetor.community.generated.callback.OnClickListener(this, 2);
        mCallback145 = new com.ixnetor.community.generated.callback.OnClickListener(this, 3);
        mCallback143 = new com.ixnetor.community.generated.callback.OnTitlebarClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are: 0x1 title field, 0x2 visibility field, 0x4 activity, 0x8 list
                // adapter, 0x10 photos adapter and 0x20 full rebind. 0x20 is part of every mask
                // below, so a full pass updates everything.
                mDirtyFlags = 0x20L;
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
        // Ids 51, 36 and 19 select the activity, the list adapter and the photos adapter. Any
        // other id returns false.
        if (51 == variableId) {
            setFragment((com.ixnetor.community.ui.biz.album.fragment.AlbumSelectActivity) variable);
        }
        else if (36 == variableId) {
            setListAdapter((com.ixnetor.community.ui.biz.album.adapter.AlbumItemAdapter) variable);
        }
        else if (19 == variableId) {
            setPhotosAdapters((com.ixnetor.community.ui.biz.album.adapter.AlbumImageGridAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.ixnetor.community.ui.biz.album.fragment.AlbumSelectActivity Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x4 marks a new activity, so both observed fields are re-read and re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void setListAdapter(@Nullable com.ixnetor.community.ui.biz.album.adapter.AlbumItemAdapter ListAdapter) {
        this.mListAdapter = ListAdapter;
        synchronized(this) {
            // Only the list adapter binding checks 0x8, so this setter leaves the other views
            // alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setPhotosAdapters(@Nullable com.ixnetor.community.ui.biz.album.adapter.AlbumImageGridAdapter PhotosAdapters) {
        this.mPhotosAdapters = PhotosAdapters;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // The slots match the updateRegistration calls: 0 for the title and 1 for the
            // visibility field.
            case 0 :
                return onChangeFragmentMTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeFragmentMListViewVisible((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentMTitle(android.databinding.ObservableField<java.lang.String> FragmentMTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentMListViewVisible(android.databinding.ObservableInt FragmentMListViewVisible, int fieldId) {
        // A whole-object change (field id 0) on the visibility field sets 0x2. That re-reads the
        // field and reapplies visibility without touching the title.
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
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixnetor.community.ui.biz.album.fragment.AlbumSelectActivity fragment = mFragment;
        com.ixnetor.community.ui.biz.album.adapter.AlbumItemAdapter listAdapter = mListAdapter;
        android.databinding.ObservableInt fragmentMListViewVisible = null;
        com.ixnetor.community.ui.biz.album.adapter.AlbumImageGridAdapter photosAdapters = mPhotosAdapters;
        java.lang.String fragmentMTitleGet = null;
        int fragmentMListViewVisibleGet = 0;

        // 0x27 is the union of the bits that need the activity's fields: title, visibility,
        // activity and full pass.
        if ((dirtyFlags & 0x27L) != 0) {


            // Example: a title change sets only 0x1. 0x1 & 0x25 is nonzero but 0x1 & 0x26 is zero,
            // so only the title is re-read.
            if ((dirtyFlags & 0x25L) != 0) {
                ObservableField<String> fragmentMTitle = null;
                if (fragment != null) {
                    // read fragment.mTitle
                    fragmentMTitle = fragment.mTitle;
                }
                updateRegistration(0, fragmentMTitle);

                if (fragmentMTitle != null) {
                    fragmentMTitleGet = fragmentMTitle.get();
                }
            }
            if ((dirtyFlags & 0x26L) != 0) {
                if (fragment != null) {
                    // read fragment.mListViewVisible
                    fragmentMListViewVisible = fragment.mListViewVisible;
                }
                // Registering slot 1 follows the current visibility field. Passing null drops the
                // listener when there is no activity.
                updateRegistration(1, fragmentMListViewVisible);


                if (fragmentMListViewVisible != null) {
                    // read fragment.mListViewVisible.get()
                    fragmentMListViewVisibleGet = fragmentMListViewVisible.get();
                }
            }
        }
        // With no activity or no field, the default 0 is passed, which is the value of
        // View.VISIBLE.
        if ((dirtyFlags & 0x26L) != 0) {

            ViewBindingAdapter.setVisibility(this.listView, fragmentMListViewVisibleGet);
        }
        // 0x28 means the list adapter bit or a full pass. The 0x30 mask below does the same for
        // the photos adapter.
        if ((dirtyFlags & 0x28L) != 0) {

            com.kelin.mvvmlight.bindingadapter.abslistview.ViewBindingAdapter.setAdapter(this.listView, listAdapter);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            com.kelin.mvvmlight.bindingadapter.recyclerview.ViewBindingAdapter.setAdapter(this.recyclePicture, photosAdapters);
        }
        // Listeners are attached once per full pass. Each callback reads mFragment when it fires,
        // so later activity changes need no reattaching.
        if ((dirtyFlags & 0x20L) != 0) {

            this.tvPreview.setOnClickListener(mCallback144);
            this.tvSending.setOnClickListener(mCallback145);
            com.ixnetor.community.ui.bindingadapter.YzTitleBarBindingAdapter.setOnTitlebarClickListener(this.yzTitleBar, mCallback143);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // A null activity or a null title gives the title bar null text.
            com.ixnetor.community.ui.bindingadapter.YzTitleBarBindingAdapter.setTitleText(this.yzTitleBar, fragmentMTitleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        com.ixnetor.community.ui.biz.album.fragment.AlbumSelectActivity fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // Source id 2 is the preview wrapper and 3 is the send wrapper. Any other id does nothing,
        // and a null activity drops the click.
        switch(sourceId) {
            case 2: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.preview();
                }
                break;
            }
            case 3: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.send();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnTitlebarClick(int sourceId , android.view.View callbackArg_0, int callbackArg_1) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.ixnetor.community.ui.biz.album.fragment.AlbumSelectActivity fragment = mFragment;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




            // Only the int argument from the title bar is passed on; the clicked view is dropped.
            fragment.onTitleBarClick(callbackArg_1);
        }
    }
    /**
     * These are built once in the constructor and re-attached on every full pass.
     */
    private final android.view.View.OnClickListener mCallback144;
    private final YZTitleBar.OnTitlebarClickListener mCallback143;
    private final android.view.View.OnClickListener mCallback145;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
