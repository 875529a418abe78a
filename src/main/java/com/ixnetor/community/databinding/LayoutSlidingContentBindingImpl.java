/*
 * Wires a single View.OnClickListener onto five views of the sliding content layout: btnRoom and
 * the four bottom item views. setOnClickListener, or setVariable with id 22, stores the listener,
 * sets dirty bit 0x1 and requests a rebind. executeBindings then copies and clears the bits and,
 * if 0x1 or 0x2 is set, assigns the same listener to all five views. Views that carry only an id
 * are located through sViewsWithIds rather than through binding tags.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class LayoutSlidingContentBindingImpl extends LayoutSlidingContentBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 6 to 11 so mapBindings can place views that have no binding tag.
        // Slots 0 to 5 are the tagged views, whose tags the private constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_fragment_container, 6);
        sViewsWithIds.put(R.id.homepage_bottom_bar, 7);
        sViewsWithIds.put(R.id.broadcast_view_wrapper, 8);
        sViewsWithIds.put(R.id.roomHomepageBroadcastView, 9);
        sViewsWithIds.put(R.id.layout_bottom_container, 10);
        sViewsWithIds.put(R.id.fl_youth_model_container, 11);
    }

    public LayoutSlidingContentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots in total: the six tagged views plus the six id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutSlidingContentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must equal the slot the view occupies. For example, bindings[8] is
        // broadcast_view_wrapper per the static map, and bindings[0] is the root RelativeLayout.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (com.ixnetor.community.ui.widget.HomePageBottomItemView) bindings[2]
            , (com.ixnetor.community.ui.widget.HomePageBottomItemView) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (com.ixnetor.community.ui.widget.HomePageBottomItemView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.ixnetor.community.ui.widget.RoomHomepageBroadcastView) bindings[9]
            , (com.ixnetor.community.ui.widget.HomePageBottomItemView) bindings[1]
            );
        this.btnRoom.setTag(null);
        this.careAboutBtn.setTag(null);
        this.findBtn.setTag(null);
        this.layoutMyInfo.setTag(null);
        this.rlMainRoot.setTag(null);
        this.zhaixinBtn.setTag(null);
        setRootTag(root);
        // The first pass applies the current listener, which is null until setOnClickListener
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only id 22 is handled, and any other id returns false.
        if (22 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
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
            // Zeroing the flags inside the lock means a listener set during this pass gets its own
            // rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener OnClickListener = mOnClickListener;
        if ((dirtyFlags & 0x3L) != 0) {

            // All five views share one listener object. Passing null here removes any listener on
            // these views.
            this.btnRoom.setOnClickListener(OnClickListener);
            this.careAboutBtn.setOnClickListener(OnClickListener);
            this.findBtn.setOnClickListener(OnClickListener);
            this.layoutMyInfo.setOnClickListener(OnClickListener);
            this.zhaixinBtn.setOnClickListener(OnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): OnClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
