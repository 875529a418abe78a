/*
 * Fills the web page binding from an inflated layout, with no variables or observed fields. The
 * public constructor has mapBindings build an eight-slot array, with the root in slot 0 and the
 * seven ids from sViewsWithIds in slots 1 to 7. The private constructor then casts each slot to
 * its parent field. The root itself becomes the public rootView field, so no private root field
 * exists. Rebinding only clears mDirtyFlags: invalidateAll sets 0x1 and requests a rebind,
 * hasPendingBindings reports any nonzero value, and executeBindings zeroes it.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentWebviewBindingImpl extends FragmentWebviewBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's number is its slot in the bindings array. For example, yz_title_bar maps to 5,
        // so bindings[5] is cast to YZTitleBar below. A new view needs a new slot and a matching
        // count in the mapBindings call.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixnetor.community.R.id.fl_content, 1);
        sViewsWithIds.put(com.ixnetor.community.R.id.progress_bar, 2);
        sViewsWithIds.put(com.ixnetor.community.R.id.rl_title, 3);
        sViewsWithIds.put(com.ixnetor.community.R.id.web_view, 4);
        sViewsWithIds.put(com.ixnetor.community.R.id.yz_title_bar, 5);
        sViewsWithIds.put(com.ixnetor.community.R.id.yziv_more, 6);
        sViewsWithIds.put(com.ixnetor.community.R.id.yziv_webpage_share, 7);
    }
    // views

    public FragmentWebviewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentWebviewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.ixnetor.community.ui.biz.webview.widget.YzWebView) bindings[4]
            , (com.ixnetor.community.ui.widget.YZTitleBar) bindings[5]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[6]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[7]
            );
        // The root reaches this class as rootView, so its tag is cleared through that field before
        // setRootTag links the binding to root.
        this.rootView.setTag(null);
        setRootTag(root);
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
