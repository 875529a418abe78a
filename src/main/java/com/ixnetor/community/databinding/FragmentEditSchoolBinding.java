/*
 * Holds the edit text, length text view and title bar of one layout as final public fields; with
 * no bindable variables declared, only views are exposed.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * View fields of the school edit screen; it holds no bindable variables.
 */
public abstract class FragmentEditSchoolBinding extends ViewDataBinding {
    @NonNull
    public final com.ixnetor.community.ui.widget.YzLengthLimitEditText etEditSchool;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView tvTextLength;
    @NonNull
    public final com.ixnetor.community.ui.widget.YZTitleBar yzTitleBar;

    /**
     * super takes the root and the observed field count before the three views are stored; after
     * this they never change.
     */
    protected FragmentEditSchoolBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixnetor.community.ui.widget.YzLengthLimitEditText etEditSchool
        , com.ixnetor.community.ui.widget.YzTextView tvTextLength
        , com.ixnetor.community.ui.widget.YZTitleBar yzTitleBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etEditSchool = etEditSchool;
        this.tvTextLength = tvTextLength;
        this.yzTitleBar = yzTitleBar;
    }
}
