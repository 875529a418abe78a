/*
 * Binds the draw-prize layout, which nests three included layouts. Static tables give 18 view ids
 * and three includes their slots, and mapBindings fills a 24-slot array. The private constructor
 * hands the included bindings and views to the superclass. Its own state is mDirtyFlags: bits 0x1,
 * 0x2 and 0x4 track the three included bindings and 0x8 a full refresh. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings act on this binding and then forward
 * to the three children, and onFieldChange routes local field ids 0 to 2 to the matching onChange
 * method.
 */
package com.ixnetor.community.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class FragmentMyDrawPrizeBindingImpl extends FragmentMyDrawPrizeBinding  {

    /**
     * Records which container holds which include. The view in slot 1 holds
     * item_draw_prize_issue_layout, whose binding goes to slot 5, and the view in slot 2 holds the
     * bottom and store-bottom layouts at slots 3 and 4. The 24 matches the array size given to
     * mapBindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids start at slot 6 because slots 0 to 5 go to the root, the two include containers and the
     * three included bindings. For example, yz_title_bar is 6 and tv_recharge is 23.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1, 
            new String[] {"item_draw_prize_issue_layout"},
            new int[] {5},
            new int[] {R.layout.item_draw_prize_issue_layout});
        sIncludes.setIncludes(2, 
            new String[] {"item_draw_prize_bottom_layout", "item_draw_prize_store_bottom_layout"},
            new int[] {3, 4},
            new int[] {R.layout.item_draw_prize_bottom_layout,
                R.layout.item_draw_prize_store_bottom_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.yz_title_bar, 6);
        sViewsWithIds.put(R.id.rl_indicator, 7);
        sViewsWithIds.put(R.id.magic_indicator, 8);
        sViewsWithIds.put(R.id.rl_content, 9);
        sViewsWithIds.put(R.id.rl_top, 10);
        sViewsWithIds.put(R.id.ly_notify_move, 11);
        sViewsWithIds.put(R.id.ly_notify_content, 12);
        sViewsWithIds.put(R.id.tv_notify, 13);
        sViewsWithIds.put(R.id.img_question, 14);
        sViewsWithIds.put(R.id.viewPager, 15);
        sViewsWithIds.put(R.id.tv_backpack, 16);
        sViewsWithIds.put(R.id.empty_view, 17);
        sViewsWithIds.put(R.id.ry_backpage, 18);
        sViewsWithIds.put(R.id.line_view, 19);
        sViewsWithIds.put(R.id.tv_diamond, 20);
        sViewsWithIds.put(R.id.img_star_or_moon, 21);
        sViewsWithIds.put(R.id.tv_star_or_moon, 22);
        sViewsWithIds.put(R.id.tv_recharge, 23);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 1, the container of the issue include. It has no id entry, so it is kept privately here
     * rather than as a superclass field.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public FragmentMyDrawPrizeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 covers slots 0 to 23: root, two containers, three includes and 18 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentMyDrawPrizeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 declares three local fields, which onFieldChange numbers 0 to 2 for the bottom,
        // issue and store bindings. The included bindings are the first three view arguments, read
        // from slots 3, 5 and 4.
        super(bindingComponent, root, 3
            , (com.ixnetor.community.databinding.ItemDrawPrizeBottomLayoutBinding) bindings[3]
            , (com.ixnetor.community.databinding.ItemDrawPrizeIssueLayoutBinding) bindings[5]
            , (com.ixnetor.community.databinding.ItemDrawPrizeStoreBottomLayoutBinding) bindings[4]
            , (com.ixnetor.community.ui.widget.CommonEmptyView) bindings[17]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[14]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[21]
            , (android.view.View) bindings[19]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[18]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[16]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[20]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[13]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[23]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[22]
            , (com.ixnetor.community.ui.widget.ControlScrollViewPager) bindings[15]
            , (com.ixnetor.community.ui.widget.YZTitleBar) bindings[6]
            );
        // The root, slot 1 and rlViewPager in slot 2 were located without ids, so each tag is
        // cleared before setRootTag stores this binding on the root.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rlViewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit 0x8 is set; the per-child bits 0x1, 0x2 and 0x4 are
                // set solely by the onChange methods.
                mDirtyFlags = 0x8L;
        }
        // Children are invalidated in the order bottom, store, issue, and this binding's own
        // rebind request follows.
        bottomDrawPrize.invalidateAll();
        bottomDrawPrizeStore.invalidateAll();
        bottomDrawPrizeIssue.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags first and then each child in turn. For example, flags at 0 with
        // only the issue binding pending still return true, reached at the third child check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottomDrawPrize.hasPendingBindings()) {
            return true;
        }
        if (bottomDrawPrizeStore.hasPendingBindings()) {
            return true;
        }
        if (bottomDrawPrizeIssue.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so both arguments are ignored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bottomDrawPrize.setLifecycleOwner(lifecycleOwner);
        bottomDrawPrizeStore.setLifecycleOwner(lifecycleOwner);
        bottomDrawPrizeIssue.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the child, with 0 for bottom, 1 for issue and 2 for store. Any other
        // id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomDrawPrize((com.ixnetor.community.databinding.ItemDrawPrizeBottomLayoutBinding) object, fieldId);
            case 1 :
                return onChangeBottomDrawPrizeIssue((com.ixnetor.community.databinding.ItemDrawPrizeIssueLayoutBinding) object, fieldId);
            case 2 :
                return onChangeBottomDrawPrizeStore((com.ixnetor.community.databinding.ItemDrawPrizeStoreBottomLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true. Other field ids return false and leave the
     * flags untouched.
     */
    private boolean onChangeBottomDrawPrize(com.ixnetor.community.databinding.ItemDrawPrizeBottomLayoutBinding BottomDrawPrize, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    /**
     * Same rule with bit 0x2, so flags of 0x8 become 0xA.
     */
    private boolean onChangeBottomDrawPrizeIssue(com.ixnetor.community.databinding.ItemDrawPrizeIssueLayoutBinding BottomDrawPrizeIssue, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    /**
     * Same rule with bit 0x4, so flags of 0x1 become 0x5.
     */
    private boolean onChangeBottomDrawPrizeStore(com.ixnetor.community.databinding.ItemDrawPrizeStoreBottomLayoutBinding BottomDrawPrizeStore, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared under the lock before the children run, so a change reported during
        // their execution sets a fresh bit instead of being wiped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Children run in the order bottom, store, issue. Which bits were set does not change what
        // runs, because every call here is unconditional.
        executeBindingsOn(bottomDrawPrize);
        executeBindingsOn(bottomDrawPrizeStore);
        executeBindingsOn(bottomDrawPrizeIssue);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): BottomDrawPrize
        flag 1 (0x2L): BottomDrawPrizeIssue
        flag 2 (0x4L): BottomDrawPrizeStore
        flag 3 (0x8L): null
    flag mapping end*/
}
