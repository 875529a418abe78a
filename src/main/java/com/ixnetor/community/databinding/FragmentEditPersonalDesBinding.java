/*
 * Abstract binding for the personal description edit layout. It holds public final references to
 * the length-limited edit text, the length text and the title bar, each assigned once in the
 * constructor.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.view.View;

public abstract class FragmentEditPersonalDesBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final com.ixnetor.community.ui.widget.YzLengthLimitEditText etEditPersonalDes;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView tvTextLength;
    @NonNull
    public final com.ixnetor.community.ui.widget.YZTitleBar yzTitleBar;

    /**
     * Parameters come in alphabetical name order, and any subclass must pass the views in that
     * same order.
     */
    protected FragmentEditPersonalDesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixnetor.community.ui.widget.YzLengthLimitEditText etEditPersonalDes
        , com.ixnetor.community.ui.widget.YzTextView tvTextLength
        , com.ixnetor.community.ui.widget.YZTitleBar yzTitleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etEditPersonalDes = etEditPersonalDes;
        this.tvTextLength = tvTextLength;
        this.yzTitleBar = yzTitleBar;
    }

}
