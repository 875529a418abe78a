/*
 * Binds a my-info item row. The item name text follows mItemName, and a click on the row layout
 * calls itemClick on the adapter set as click listener, passing the current position. Each setter
 * raises a dirty bit and requests a rebind. executeBindings then takes a snapshot of the bits and
 * updates only what they cover.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class ItemMyInfoLayoutBindingImpl extends ItemMyInfoLayoutBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // item_icon has an id but no expression, so it takes fixed slot 2 of the 3-slot array.
        // Slot 1 holds the name text and slot 0 the root layout.
        sViewsWithIds.put(R.id.item_icon, 2);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback132;

    public ItemMyInfoLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMyInfoLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0, so there are no observable fields and onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[2]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[1]
            );
        // Only the views found through their tags, slots 0 and 1, have those tags cleared. The
        // icon is located by its id.
        this.itemName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback132 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        // Starts with the full-pass bit set, so the first pass sets the text and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Ids 41, 27 and 45 go to the three setters. Any other id returns false and leaves the
        // state unchanged.
        if (41 == variableId) {
            setClickListener((com.ixnetor.community.ui.biz.myinfo.adapter.MyInfoItemAdapter) variable);
        }
        else if (27 == variableId) {
            setPosition((Integer) variable);
        }
        else if (45 == variableId) {
            setItemName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bits: click listener 0x1, position 0x2, item name 0x4, full pass 0x8. Only 0x4 and 0x8
     * change views. The first two values are read only when the row is clicked.
     */
    public void setClickListener(@Nullable com.ixnetor.community.ui.biz.myinfo.adapter.MyInfoItemAdapter ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setItemName(@Nullable java.lang.String ItemName) {
        this.mItemName = ItemName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reset under the lock, so bits raised during the pass schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // itemName
        java.lang.String itemName = mItemName;

        // Example: setItemName leaves the flags at 0x4. 0x4 & 0xc is nonzero, so the text updates,
        // while 0x4 & 0x8 is zero and the listener is left alone.
        if ((dirtyFlags & 0xcL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemName, itemName);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback132);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // position
        java.lang.Integer position = mPosition;
        // presenter
        com.ixnetor.community.ui.biz.myinfo.adapter.MyInfoItemAdapter presenter = mClickListener;


        // The adapter and the position are read at click time. A null adapter makes the click a
        // no-op.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.itemClick(position);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
