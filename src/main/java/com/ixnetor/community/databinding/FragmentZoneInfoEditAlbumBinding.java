/*
 * Holds typed references to a layout's scroll container, upload text view, video view and photo
 * album view. A subclass fills them once through the protected constructor, and callers read them
 * through the public fields; the root view is not kept here.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.view.View;

import com.ixnetor.community.ui.biz.zone.view.ViewZoneVideo;
import com.ixnetor.community.ui.widget.ViewZonePhotoAlbum;
import com.ixnetor.community.ui.widget.YzTextView;

public abstract class FragmentZoneInfoEditAlbumBinding extends ViewDataBinding {

    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final YzTextView tvUpload;
    @NonNull
    public final ViewZoneVideo videoItem;
    @NonNull
    public final ViewZonePhotoAlbum zonePersonalInfo;

    protected FragmentZoneInfoEditAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount, NestedScrollView scrollView, YzTextView tvUpload, ViewZoneVideo videoItem, ViewZonePhotoAlbum zonePersonalInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.tvUpload = tvUpload;
        this.videoItem = videoItem;
        this.zonePersonalInfo = zonePersonalInfo;
    }
}
