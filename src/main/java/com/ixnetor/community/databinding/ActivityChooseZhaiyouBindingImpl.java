/*
 * Binds this layout to its activity view model, where only the title bar is driven by data. Its
 * title text follows the view model's observable title, and its clicks are forwarded to the view
 * model. Setters and the title observable set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears the bits under the lock and reapplies only what they
 * cover.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class ActivityChooseZhaiyouBindingImpl extends ActivityChooseZhaiyouBinding implements com.ixnetor.community.generated.callback.OnTitlebarClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Nine views are found by id into slots 2 to 10. Slot 0 is the root and slot 1 the title
        // bar, eleven slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_input, 2);
        sViewsWithIds.put(R.id.fr_list, 3);
        sViewsWithIds.put(R.id.mListView, 4);
        sViewsWithIds.put(R.id.title_layout, 5);
        sViewsWithIds.put(R.id.title_layout_catalog, 6);
        sViewsWithIds.put(R.id.dialog, 7);
        sViewsWithIds.put(R.id.rl_right, 8);
        sViewsWithIds.put(R.id.mListView_right, 9);
        sViewsWithIds.put(R.id.title_layout_no_friends, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final com.ixnetor.community.ui.widget.YZTitleBar.OnTitlebarClickListener mCallback159;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityChooseZhaiyouBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityChooseZhaiyouBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved: id 0, for the title observable.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (com.ixnetor.community.ui.widget.SearchEditText) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ListView) bindings[4]
            , (com.ixnetor.community.ui.widget.BladeView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (com.ixnetor.community.ui.widget.YZTitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.yzTitleBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback159 = new com.ixnetor.community.generated.callback.OnTitlebarClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks tested by executeBindings, so it triggers both the
                // listener install and the title refresh.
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
        // Only id 26 is accepted; any other id returns false.
        if (26 == variableId) {
            setViewModel((com.ixnetor.community.ui.biz.chat.activity.ChooseZhaiYouActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.activity.ChooseZhaiYouActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls in mask 0x7, so a new view model re-reads and re-registers its title
            // observable. It does not fall in 0x4, so the listener is not reinstalled.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOfTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOfTitle(android.databinding.ObservableField<java.lang.String> ViewModelOfTitle, int fieldId) {
        // Only field id 0 sets bit 0x1; other ids report no change.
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
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOfTitleGet = null;
        com.ixnetor.community.ui.biz.chat.activity.ChooseZhaiYouActivity viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelOfTitle = null;

        // Mask 0x7 covers the title bit, the view-model bit and the full-rebind bit. For example,
        // a title change sets 0x1, and 0x1 & 0x7 is nonzero, so the text is re-read while the 0x4
        // listener step is skipped.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.ofTitle
                    viewModelOfTitle = viewModel.ofTitle;
                }
                // Ties title changes to onFieldChange under local id 0. It runs even when the
                // observable is null.
                updateRegistration(0, viewModelOfTitle);


                if (viewModelOfTitle != null) {
                    // read viewModel.ofTitle.get()
                    viewModelOfTitleGet = viewModelOfTitle.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

                com.ixnetor.community.ui.bindingadapter.YzTitleBarBindingAdapter.setOnTitlebarClickListener(this.yzTitleBar, mCallback159);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // Null is passed through when there is no view model or no observable.
                com.ixnetor.community.ui.bindingadapter.YzTitleBarBindingAdapter.setTitleText(this.yzTitleBar, viewModelOfTitleGet);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnTitlebarClick(int sourceId , android.view.View callbackArg_0, int callbackArg_1) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixnetor.community.ui.biz.chat.activity.ChooseZhaiYouActivity viewModel = mViewModel;



        // Reads mViewModel at click time and drops the click when none is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onTitlebarClick(callbackArg_1);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.ofTitle
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
