/*
 * Holds a TabLayout and a ViewPager of one layout as final public fields that a generated subclass
 * looks up and passes in.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * View fields of the family applications page: its tabs and their pager.
 */
public abstract class FragmentFamilyGroupApplicationBinding extends ViewDataBinding {
    @NonNull
    public final android.support.design.widget.TabLayout tablayout;
    @NonNull
    public final android.support.v4.view.ViewPager vpApplication;

    /**
     * super runs first with the root and field count; each view is then assigned once.
     */
    protected FragmentFamilyGroupApplicationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.design.widget.TabLayout tablayout
        , android.support.v4.view.ViewPager vpApplication
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tablayout = tablayout;
        this.vpApplication = vpApplication;
    }
}
