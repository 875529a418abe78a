/*
 * Holds the youth mode home page's four views as public final fields: two text views, a
 * RecyclerView and a TwinklingRefreshLayout. The fields are set once in the constructor and never
 * reassigned, so a caller may keep references for the life of the binding.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * View fields of the youth mode home page: the time setting and exit buttons and the list.
 */
public abstract class FragmentOpenYouthModelHomePageBinding extends ViewDataBinding {
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView btnSettingTime;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerview;
    @NonNull
    public final com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout youthModelListRefresh;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView yztvExit;

    /**
     * The parameters arrive in the order the implementation casts them from slots 1 to 4:
     * btnSettingTime, recyclerview, youthModelListRefresh, yztvExit. Reordering either side
     * without the other would put a view into the wrong field or fail a cast.
     */
    protected FragmentOpenYouthModelHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixnetor.community.ui.widget.YzTextView btnSettingTime
        , android.support.v7.widget.RecyclerView recyclerview
        , com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout youthModelListRefresh
        , com.ixnetor.community.ui.widget.YzTextView yztvExit
        ) {
        // The local field count from the subclass is 0, so the parent registers no observable
        // fields for this layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSettingTime = btnSettingTime;
        this.recyclerview = recyclerview;
        this.youthModelListRefresh = youthModelListRefresh;
        this.yztvExit = yztvExit;
    }
}
