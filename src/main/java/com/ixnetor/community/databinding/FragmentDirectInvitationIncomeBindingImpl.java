/*
 * Binds an eight-view layout that has no variables or listeners. The constructor gets slots 0 to 7
 * from mapBindings, with slots 0 and 1 found by layout tag and the rest by the ids registered
 * below. It hands slots 2 to 7 to FragmentDirectInvitationIncomeBinding, keeps the two
 * RelativeLayouts itself, and schedules one binding pass. That pass only clears mDirtyFlags, so
 * hasPendingBindings turns false afterwards.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class FragmentDirectInvitationIncomeBindingImpl extends FragmentDirectInvitationIncomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the casts in the private constructor; for example, slot 5
        // becomes the expandable list and slot 4 the head view.
        sViewsWithIds.put(R.id.empty_layout, 2);
        sViewsWithIds.put(R.id.ll_rank_list, 3);
        sViewsWithIds.put(R.id.head_view, 4);
        sViewsWithIds.put(R.id.ev_direct_invitation_income, 5);
        sViewsWithIds.put(R.id.fr_bottom_invite_friend, 6);
        sViewsWithIds.put(R.id.yztv_invite_friend_tips, 7);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView1;

    public FragmentDirectInvitationIncomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Eight slots cover indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentDirectInvitationIncomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (com.ixnetor.community.ui.widget.PullToRefreshSticktyExpandableView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (com.ixnetor.community.ui.widget.InvitationIncomeHeadView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit 0x1 and requests a rebind, so the first pass runs after
        // construction.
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
        // Any variable id is accepted and dropped, since no variables are read.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this reports no change for any input.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass has nothing to bind. It only resets the flags under the lock that
            // hasPendingBindings also takes.
            mDirtyFlags = 0;
        }
    }
}
