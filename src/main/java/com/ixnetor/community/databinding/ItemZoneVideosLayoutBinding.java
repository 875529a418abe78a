/*
 * Declares the video item binding. It holds the check icon and the cover image as public final
 * fields, plus a bindable VideosBean that the subclass stores through setData and reads to decide
 * whether the check icon shows. The constructor keeps the two views exactly as passed.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class ItemZoneVideosLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView iconCheck;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView imgFace;
    @Bindable
    protected com.ixnetor.community.entity.net.zone.RespVideoAudioEntity.VideosBean mData;

    protected ItemZoneVideosLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixnetor.common.ui.widget.YzImageView iconCheck
        , com.ixnetor.common.ui.widget.YzImageView imgFace
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconCheck = iconCheck;
        this.imgFace = imgFace;
    }
}
