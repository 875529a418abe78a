/*
 * Concrete binding for a layout with a LinearLayout root and six identified views. The static
 * table gives ids slots 1 to 6, mapBindings fills a seven-slot array, and the private constructor
 * casts each slot into the base fields, keeps slot 0 as rootLayout, tags the root and schedules
 * the first bind. No variables or observable fields exist, so a bind pass only clears the dirty
 * flag.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.R;

public class FragmentPrivacySettingLayoutBindingImpl extends FragmentPrivacySettingLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.black_list, 1);
        // Slot numbers decide the casts: R.id.iv_person is slot 2, so bindings[2] becomes ivPerson
        // even though it is the fourth view argument.
        sViewsWithIds.put(R.id.iv_person, 2);
        sViewsWithIds.put(R.id.iv_launch_sound, 3);
        sViewsWithIds.put(R.id.iv_homepage_menu_sound, 4);
        sViewsWithIds.put(R.id.nearby_config, 5);
        sViewsWithIds.put(R.id.yiv_disappear_zhailevel, 6);
    }

    /**
     * All bits are set at construction, and invalidateAll narrows the flag to 1. Every access
     * holds this object's monitor.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final LinearLayout rootLayout;

    public FragmentPrivacySettingLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentPrivacySettingLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 as the local field count means no observable fields are registered, which
        // matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (YzImageView) bindings[4]
            , (YzImageView) bindings[3]
            , (YzImageView) bindings[2]
            , (YzImageView) bindings[5]
            , (YzImageView) bindings[6]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
