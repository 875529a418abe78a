/*
 * Binds a fifteen-slot view tree in which two container views hold three included layouts, and
 * passes each binding lifecycle call on to the three child bindings. The two static tables tell
 * mapBindings where each tagged view, id view and included binding lands in the slot array. The
 * private constructor casts those slots into the base class's view fields and registers the
 * children. Invalidation, pending checks and execution act on this binding's own dirty flag first,
 * then on the bottom, store bottom and issue children in that order.
 */
package com.ixnetor.community.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixnetor.community.R;

public class FragmentDrawPrizeLayoutBindingImpl extends FragmentDrawPrizeLayoutBinding  {

    /**
     * Include table read by mapBindings: the view in slot 1 holds the issue layout, whose binding
     * goes to slot 5, and the view in slot 2 holds the bottom and store bottom layouts, whose
     * bindings go to slots 3 and 4. The 15 given to its constructor matches the slot count passed
     * to mapBindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot indexes. For example, R.id.viewPager goes to slot 14, which the
     * private constructor casts to ControlScrollViewPager as its last view argument. Slots 0 to 5
     * are not listed here, because they are the tagged containers and the included bindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"item_draw_prize_issue_layout"},
            new int[] {5},
            new int[] { com.ixnetor.community.R.layout.item_draw_prize_issue_layout});
        sIncludes.setIncludes(2, 
            new String[] {"item_draw_prize_bottom_layout", "item_draw_prize_store_bottom_layout"},
            new int[] {3, 4},
            new int[] { com.ixnetor.community.R.layout.item_draw_prize_bottom_layout,
                com.ixnetor.community.R.layout.item_draw_prize_store_bottom_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_indicator, 6);
        sViewsWithIds.put(R.id.magic_indicator, 7);
        sViewsWithIds.put(R.id.rl_content, 8);
        sViewsWithIds.put(R.id.rl_top, 9);
        sViewsWithIds.put(R.id.ly_notify_move, 10);
        sViewsWithIds.put(R.id.ly_notify_content, 11);
        sViewsWithIds.put(R.id.tv_notify, 12);
        sViewsWithIds.put(R.id.img_question, 13);
        sViewsWithIds.put(R.id.viewPager, 14);
    }
    // views
    @NonNull
    private final RelativeLayout rootRelativeLayout;
    /**
     * Issue layout binding taken from slot 5. Every override below dereferences the three child
     * bindings without a check, so mapBindings must have found both includes.
     */
    @Nullable
    private final com.ixnetor.community.databinding.ItemDrawPrizeIssueLayoutBinding issueLayoutBinding;
    @Nullable
    private final com.ixnetor.community.databinding.ItemDrawPrizeBottomLayoutBinding bottomLayoutBinding;
    @Nullable
    private final com.ixnetor.community.databinding.ItemDrawPrizeStoreBottomLayoutBinding storeBottomLayoutBinding;

    /**
     * Has mapBindings walk root once to fill the 15-slot array, then hands that array to the
     * private constructor.
     */
    public FragmentDrawPrizeLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 is the count of observed local fields. Each cast must match the parameter order of the
     * base constructor, so the slot indexes appear out of order here.
     */
    private FragmentDrawPrizeLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[12]
            , (com.ixnetor.community.ui.widget.ControlScrollViewPager) bindings[14]
            );
        // Clears the tag that mapBindings used to locate this view. The root relative layout and
        // rlViewPager are cleared the same way below.
        this.ly.setTag(null);
        this.rootRelativeLayout = (android.widget.RelativeLayout) bindings[1];
        this.rootRelativeLayout.setTag(null);
        this.issueLayoutBinding = (com.ixnetor.community.databinding.ItemDrawPrizeIssueLayoutBinding) bindings[5];
        // Registers the child as contained by this binding. Each call comes after its field
        // assignment because it needs the cast object.
        setContainedBinding(this.issueLayoutBinding);
        this.bottomLayoutBinding = (com.ixnetor.community.databinding.ItemDrawPrizeBottomLayoutBinding) bindings[3];
        setContainedBinding(this.bottomLayoutBinding);
        this.storeBottomLayoutBinding = (com.ixnetor.community.databinding.ItemDrawPrizeStoreBottomLayoutBinding) bindings[4];
        setContainedBinding(this.storeBottomLayoutBinding);
        this.rlViewPager.setTag(null);
        // Tags root with this binding so the view can be mapped back to it. The invalidateAll that
        // follows marks everything dirty, so the first rebind runs executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag to 1 under the lock, because executeBindings clears it under the same lock. It
     * then invalidates each included binding and schedules one rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1l;
        }
        bottomLayoutBinding.invalidateAll();
        storeBottomLayoutBinding.invalidateAll();
        issueLayoutBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding's flag is set or any child has pending work, checking bottom,
     * store bottom and issue in that order and stopping at the first hit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottomLayoutBinding.hasPendingBindings()) {
            return true;
        }
        if (storeBottomLayoutBinding.hasPendingBindings()) {
            return true;
        }
        if (issueLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Passes the owner to the base class first and then to each child, so the included layouts
     * work with the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bottomLayoutBinding.setLifecycleOwner(lifecycleOwner);
        storeBottomLayoutBinding.setLifecycleOwner(lifecycleOwner);
        issueLayoutBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Stores nothing and reports every variable id as handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No local fields are observed (the count passed up is 0), so a field change never marks this
     * binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flag, then runs each child's pending bindings in the same order as invalidateAll.
     * It sets no view properties of its own.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(bottomLayoutBinding);
        executeBindingsOn(storeBottomLayoutBinding);
        executeBindingsOn(issueLayoutBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
