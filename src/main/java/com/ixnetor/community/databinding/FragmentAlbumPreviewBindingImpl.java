/*
 * Connects the album preview layout to an AlbumPreviewActivity. setFragment stores the activity
 * and marks it dirty. executeBindings later copies the activity's observable title into the title
 * bar. Three callback objects forward send clicks, page selections and title bar clicks back to
 * the activity. A long of dirty bits is shared by the setter, the field-change hook and
 * executeBindings, and it is guarded by this object's monitor.
 */
package com.ixnetor.community.databinding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.kelin.mvvmlight.bindingadapter.viewpager.ViewBindingAdapter;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.YZTitleBar;

public class FragmentAlbumPreviewBindingImpl extends FragmentAlbumPreviewBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener, com.ixnetor.community.generated.callback.OnPageSelectedListener.Listener, com.ixnetor.community.generated.callback.OnTitlebarClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the bottom bar is found by id, landing in slot 4. The pager, title bar and send
        // text fill slots 1 to 3 of the 5 requested.
        sViewsWithIds.put(R.id.bottom_view, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentAlbumPreviewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentAlbumPreviewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed field, the activity's title, so the local-field count passed up is
        // 1.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[4]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[3]
            , (com.ixnetor.community.ui.widget.ViewPagerFixedView) bindings[1]
            , (com.ixnetor.community.ui.widget.YZTitleBar) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSending.setTag(null);
        this.viewPager.setTag(null);
        this.yzTitleBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback135 = new com.ixnetor.community.generated.callback.OnClickListener(this, 3);
        mCallback133 = new com.ixnetor.community.generated.callback.OnPageSelectedListener(this, 1);
        mCallback134 = new com.ixnetor.community.generated.callback.OnTitlebarClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-pass bit. It makes executeBindings attach the listeners, and
                // through the 0x7 mask it also refreshes the title.
                mDirtyFlags = 0x4L;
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
        // 51 is the variable id for the fragment. Any other id returns false, so the caller knows
        // the variable was not handled here.
        if (51 == variableId) {
            setFragment((com.ixnetor.community.ui.biz.album.fragment.AlbumPreviewActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.ixnetor.community.ui.biz.album.fragment.AlbumPreviewActivity Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x2 marks a new activity, so the next pass re-reads its title field and re-registers
            // it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the registration made for the title in executeBindings.
                return onChangeFragmentMTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentMTitle(android.databinding.ObservableField<java.lang.String> FragmentMTitle, int fieldId) {
        // Only field id 0 marks the title dirty with 0x1; that is the whole-object change an
        // ObservableField reports. Any other id is ignored and returns false.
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
            // The flags are copied and cleared under the lock. A change that arrives during the
            // pass sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixnetor.community.ui.biz.album.fragment.AlbumPreviewActivity fragment = mFragment;
        java.lang.String FragmentMTitleGet = null;
        ObservableField<String> fragmentMTitle = null;

        // Any of the three bits reaches this branch. For example, after setFragment only 0x2 is
        // set; 0x2 & 0x7 is nonzero, so the title is re-read from the new activity.
        if ((dirtyFlags & 0x7L) != 0) {



                if (fragment != null) {
                    // read fragment.mTitle
                    fragmentMTitle = fragment.mTitle;
                }
                // Re-registering slot 0 moves the change listener to the current title field. When
                // the activity or its field is null, the listener is dropped.
                updateRegistration(0, fragmentMTitle);

                if (fragmentMTitle != null) {
                    FragmentMTitleGet = fragmentMTitle.get();
                }
        }
        // Listeners are attached only on a full pass. setFragment does not need to reattach them,
        // because the callbacks read mFragment when they fire.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvSending.setOnClickListener(mCallback135);
            ViewBindingAdapter.addOnPageChangeListener(this.viewPager, null, mCallback133, null);
            com.ixnetor.community.ui.bindingadapter.YzTitleBarBindingAdapter.setOnTitlebarClickListener(this.yzTitleBar, mCallback134);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null activity or a null title gives the title bar null text.
            com.ixnetor.community.ui.bindingadapter.YzTitleBarBindingAdapter.setTitleText(this.yzTitleBar, FragmentMTitleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        com.ixnetor.community.ui.biz.album.fragment.AlbumPreviewActivity fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // With no activity bound, the click is ignored. send is called without the clicked view.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {

            fragment.send();
        }
    }
    @Override
    public final void _internalCallbackOnPageSelected(int sourceId , int callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.ixnetor.community.ui.biz.album.fragment.AlbumPreviewActivity fragment = mFragment;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




            fragment.onPageSelected(callbackArg_0);
        }
    }
    @Override
    public final void _internalCallbackOnTitlebarClick(int sourceId , android.view.View callbackArg_0, int callbackArg_1) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.ixnetor.community.ui.biz.album.fragment.AlbumPreviewActivity fragment = mFragment;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




            // Both the clicked view and the int from the title bar are forwarded. The select
            // screen, by contrast, passes only the int.
            fragment.onTitleBarClick(callbackArg_0, callbackArg_1);
        }
    }
    /**
     * These are created once in the constructor and reused on every full pass, so the same
     * listener instances are re-attached each time.
     */
    private final ViewBindingAdapter.OnPageSelectedListener mCallback133;
    private final View.OnClickListener mCallback135;
    private final YZTitleBar.OnTitlebarClickListener mCallback134;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
