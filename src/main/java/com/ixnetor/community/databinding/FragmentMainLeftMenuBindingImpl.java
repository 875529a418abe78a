/*
 * Connects the left-menu layout to its typed binding. A static table gives each of 26 view ids a
 * slot from 1 to 26, and mapBindings walks the root to fill a 27-slot array in which slot 0 holds
 * the root LinearLayout. The private constructor then casts every slot into the matching
 * superclass field. No layout variables or observed fields exist, so mDirtyFlags is the only
 * binding state: invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it
 * without touching any view.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class FragmentMainLeftMenuBindingImpl extends FragmentMainLeftMenuBinding  {

    /**
     * Stays null because this layout has no include tags, and mapBindings receives null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array: R.id.tv_nickname maps to 5, so the view
     * with that id lands in bindings[5] and is cast to YzTextView for the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 1 because slot 0 is kept for the root view, which has no entry in this
        // table.
        sViewsWithIds.put(R.id.rl_top, 1);
        sViewsWithIds.put(R.id.iv_blur, 2);
        sViewsWithIds.put(R.id.head_rich_bg, 3);
        sViewsWithIds.put(R.id.iv_head, 4);
        sViewsWithIds.put(R.id.tv_nickname, 5);
        sViewsWithIds.put(R.id.tv_lev, 6);
        sViewsWithIds.put(R.id.tv_zhai_id, 7);
        sViewsWithIds.put(R.id.diamond_layout, 8);
        sViewsWithIds.put(R.id.orange_diamond_layout, 9);
        sViewsWithIds.put(R.id.tv_diamond_count, 10);
        sViewsWithIds.put(R.id.zhai_coin_layout, 11);
        sViewsWithIds.put(R.id.tv_gold_count, 12);
        sViewsWithIds.put(R.id.scrollView, 13);
        sViewsWithIds.put(R.id.ll_my_diamond, 14);
        sViewsWithIds.put(R.id.ll_my_earn, 15);
        sViewsWithIds.put(R.id.ll_my_verify, 16);
        sViewsWithIds.put(R.id.ll_my_gift, 17);
        sViewsWithIds.put(R.id.ll_my_task, 18);
        sViewsWithIds.put(R.id.ll_my_zone, 19);
        sViewsWithIds.put(R.id.ll_my_zhai_num, 20);
        sViewsWithIds.put(R.id.ll_my_service, 21);
        sViewsWithIds.put(R.id.ll_yz_store, 22);
        sViewsWithIds.put(R.id.ll_help, 23);
        sViewsWithIds.put(R.id.ll_my_game, 24);
        sViewsWithIds.put(R.id.tv_setting, 25);
        sViewsWithIds.put(R.id.ll_my_recharge, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 27 is the array size, one slot for the root plus the 26 ids above, so this number and the
     * table must change together.
     */
    public FragmentMainLeftMenuBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Argument order follows the superclass parameter list, not slot order: the first view passed
     * is bindings[8] (diamond_layout) and the last is bindings[11] (zhai_coin_layout). The 0 tells
     * the base class there are no observed local fields.
     */
    private FragmentMainLeftMenuBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (com.ixnetor.community.ui.widget.RichBgWithIconView) bindings[3]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[2]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[17]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[26]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ScrollView) bindings[13]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[10]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[12]
            , (com.ixnetor.community.ui.widget.CircleTextView) bindings[6]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[5]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[25]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            );
        // The root is reached through slot 0 rather than an id, so it is held here instead of in
        // the superclass.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used to locate the root, after which setRootTag stores this binding on
        // the root view so it can be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, once every field is assigned, so the first rebind it schedules sees a
        // complete binding.
        invalidateAll();
    }

    /**
     * Sets only bit 0x1, the flag mapped to null with no variable behind it, and then asks the
     * base class for a rebind. The lock keeps this write consistent with hasPendingBindings and
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set. The field starts at all ones, becomes 0x1 after
     * invalidateAll and drops to 0 after executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so both arguments are ignored, nothing is stored, and the
     * result is true for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Nothing is observed, so no field change can ever mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate, a rebind only resets the flags to 0, and hasPendingBindings
     * then returns false until the next invalidateAll.
     */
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
