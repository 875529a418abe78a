/*
 * Holds the report page's three views as public final fields: a GridView, a YZTitleBar and an
 * EditText. They are assigned once in the constructor and never change.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * View fields of the report page: title bar, reason text and picture grid.
 */
public abstract class FragmentReportLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.GridView picShowGridview;
    @NonNull
    public final com.ixnetor.community.ui.widget.YZTitleBar reportTitleBar;
    @NonNull
    public final android.widget.EditText roomReportReasonEt;

    /**
     * The parameter order matches the slots the implementation casts from: 1 is the grid, 2 the
     * title bar, 3 the reason input.
     */
    protected FragmentReportLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.GridView picShowGridview
        , com.ixnetor.community.ui.widget.YZTitleBar reportTitleBar
        , android.widget.EditText roomReportReasonEt
        ) {
        // The local field count is always 0 from the implementation, so no observables are
        // tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.picShowGridview = picShowGridview;
        this.reportTitleBar = reportTitleBar;
        this.roomReportReasonEt = roomReportReasonEt;
    }
}
