/*
 * Finds the nineteen settings views in an inflated tree and hands them to the abstract binding.
 * The public constructor runs mapBindings with the static id table, giving an array with the root
 * at slot 0 and each view at its table slot. The private constructor casts those slots in the
 * parent's parameter order. No variables or observed fields exist, so a rebind only resets the
 * dirty flag.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.ixnetor.community.R;

public class FragmentSettingBindingImpl extends FragmentSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots are numbered in layout order, while the casts below follow the parent's
        // alphabetical parameters. Any id added or moved needs a matching change in both places.
        sViewsWithIds.put(R.id.yz_title_bar, 1);
        sViewsWithIds.put(R.id.view_third_qq, 2);
        sViewsWithIds.put(R.id.view_third_wechat, 3);
        sViewsWithIds.put(R.id.view_third_weibo, 4);
        sViewsWithIds.put(R.id.view_phone_item, 5);
        sViewsWithIds.put(R.id.view_modify_pwd, 6);
        sViewsWithIds.put(R.id.privacy_setting, 7);
        sViewsWithIds.put(R.id.youth_model_item, 8);
        sViewsWithIds.put(R.id.live_settings, 9);
        sViewsWithIds.put(R.id.view_clear_cache, 10);
        sViewsWithIds.put(R.id.progress_clear_cache, 11);
        sViewsWithIds.put(R.id.view_sound_tips, 12);
        sViewsWithIds.put(R.id.view_shake_tips, 13);
        sViewsWithIds.put(R.id.view_launch_sound, 14);
        sViewsWithIds.put(R.id.view_check_version_update, 15);
        sViewsWithIds.put(R.id.view_to_help, 16);
        sViewsWithIds.put(R.id.view_to_attach_function, 17);
        sViewsWithIds.put(R.id.view_to_score, 18);
        // The highest slot is 19, which fixes the array length passed to mapBindings.
        sViewsWithIds.put(R.id.view_exit_login, 19);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public FragmentSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array length: slot 0 for the root plus slots 1 to 19 from the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private FragmentSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are listed in parameter order, so slot numbers jump around. For example,
        // liveSettings comes first but reads slot 9, and the title bar comes last but reads slot
        // 1.
        super(bindingComponent, root, 0
                , (com.ixnetor.community.ui.widget.SettingItem) bindings[9]
                , (com.ixnetor.community.ui.widget.SettingItem) bindings[7]
                , (android.widget.ProgressBar) bindings[11]
                , (com.ixnetor.community.ui.widget.SettingItem) bindings[15]
                , (com.ixnetor.community.ui.widget.SettingItem) bindings[10]
                , (com.ixnetor.community.ui.widget.SettingItem) bindings[19]
                , (com.ixnetor.community.ui.widget.SettingItem) bindings[14]
                , (com.ixnetor.community.ui.widget.SettingItem) bindings[6]
                , (com.ixnetor.community.ui.widget.SettingItem) bindings[5]
                , (com.ixnetor.community.ui.widget.SettingItem) bindings[13]
                , (com.ixnetor.community.ui.widget.SettingItem) bindings[12]
                , (com.ixnetor.community.ui.widget.SettingThirdBindingItem) bindings[2]
                , (com.ixnetor.community.ui.widget.SettingThirdBindingItem) bindings[3]
                , (com.ixnetor.community.ui.widget.SettingThirdBindingItem) bindings[4]
                , (com.ixnetor.community.ui.widget.SettingItem) bindings[17]
                , (com.ixnetor.community.ui.widget.SettingItem) bindings[16]
                , (com.ixnetor.community.ui.widget.SettingItem) bindings[18]
                , (com.ixnetor.community.ui.widget.SettingItem) bindings[8]
                , (com.ixnetor.community.ui.widget.YZTitleBar) bindings[1]
        );
        // Slot 0 holds the root, so the layout's top element must be a LinearLayout or this cast
        // throws.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings read from the root; setRootTag then attaches this binding to
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules an initial rebind so executeBindings runs once and clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Narrows the all-ones starting value to the single invalidate-all bit, the only bit
            // used here.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work until executeBindings sets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered to trigger rebinds.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are applied to the views; resetting the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
