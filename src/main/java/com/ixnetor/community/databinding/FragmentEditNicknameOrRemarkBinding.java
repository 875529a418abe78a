/*
 * Abstract binding for the nickname or remark edit screen. It keeps public final references to the
 * length-limited edit text, the price and length texts, and the title bar, which the implementing
 * subclass fills from its slot array.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.view.View;

public abstract class FragmentEditNicknameOrRemarkBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final com.ixnetor.community.ui.widget.YzLengthLimitEditText etEditName;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView tvPrice;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView tvTextLength;
    @NonNull
    public final com.ixnetor.community.ui.widget.YZTitleBar yzTitleBar;

    /**
     * Views arrive in alphabetical name order. The two YzTextView arguments share a type, so
     * swapping them in the subclass would compile but bind the wrong text.
     */
    protected FragmentEditNicknameOrRemarkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixnetor.community.ui.widget.YzLengthLimitEditText etEditName
        , com.ixnetor.community.ui.widget.YzTextView tvPrice
        , com.ixnetor.community.ui.widget.YzTextView tvTextLength
        , com.ixnetor.community.ui.widget.YZTitleBar yzTitleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etEditName = etEditName;
        this.tvPrice = tvPrice;
        this.tvTextLength = tvTextLength;
        this.yzTitleBar = yzTitleBar;
    }

}
