/*
 * Exposes the close image view and the vertical pager of its layout as final fields. Both are
 * assigned once by the protected constructor, which a generated subclass calls with views cast
 * from its bindings array in parameter order.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * View fields of the youth mode guide: its vertical pager and close button.
 */
public abstract class FragmentYoungPersonModelBinding extends ViewDataBinding {
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView imgClose;
    @NonNull
    public final com.ixnetor.community.ui.widget.RoomVerticalViewPager vp;

    protected FragmentYoungPersonModelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixnetor.common.ui.widget.YzImageView imgClose
        , com.ixnetor.community.ui.widget.RoomVerticalViewPager vp
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgClose = imgClose;
        this.vp = vp;
    }
}
