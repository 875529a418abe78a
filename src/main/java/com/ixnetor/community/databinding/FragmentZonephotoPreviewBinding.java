/*
 * Declares the public, final references to a ViewPagerFixedView and a YZTitleBar, which a subclass
 * supplies once when it is built. The count argument goes unchanged to the base class, where it
 * sizes the table of observed fields.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * View fields of the zone photo preview: its title bar and pager.
 */
public abstract class FragmentZonephotoPreviewBinding extends ViewDataBinding {
    @NonNull
    public final com.ixnetor.community.ui.widget.ViewPagerFixedView zonePhotoPreviewVp;
    @NonNull
    public final com.ixnetor.community.ui.widget.YZTitleBar zonePhotoPreviewYzTitleBar;

    protected FragmentZonephotoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixnetor.community.ui.widget.ViewPagerFixedView zonePhotoPreviewVp
        , com.ixnetor.community.ui.widget.YZTitleBar zonePhotoPreviewYzTitleBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.zonePhotoPreviewVp = zonePhotoPreviewVp;
        this.zonePhotoPreviewYzTitleBar = zonePhotoPreviewYzTitleBar;
    }
}
