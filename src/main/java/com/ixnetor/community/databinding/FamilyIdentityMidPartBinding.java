/*
 * Abstract binding for a layout that exposes four YzImageView fields and four RelativeLayout
 * fields, all public, final and non-null for callers. The constructor passes the component, root
 * and local field count up to ViewDataBinding, then stores each view the subclass hands in.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixnetor.common.ui.widget.YzImageView;

public abstract class FamilyIdentityMidPartBinding extends ViewDataBinding {
    @NonNull
    public final YzImageView imgBusinessLicense;
    @NonNull
    public final YzImageView imgPhoto;
    @NonNull
    public final YzImageView imgPhotoDown;
    @NonNull
    public final YzImageView imgPhotoUp;
    @NonNull
    public final RelativeLayout rlLicense;
    @NonNull
    public final RelativeLayout rlPhoto;
    @NonNull
    public final RelativeLayout rlPhotoDown;
    @NonNull
    public final RelativeLayout rlPhotoUp;
    /**
     * The subclass supplies the views in this parameter order, which is not the order of its
     * binding slots.
     */
    protected FamilyIdentityMidPartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , YzImageView imgBusinessLicense, YzImageView imgPhoto, YzImageView imgPhotoDown
        , YzImageView imgPhotoUp, RelativeLayout rlLicense, RelativeLayout rlPhoto
        , RelativeLayout rlPhotoDown, RelativeLayout rlPhotoUp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBusinessLicense = imgBusinessLicense;
        this.imgPhoto = imgPhoto;
        this.imgPhotoDown = imgPhotoDown;
        this.imgPhotoUp = imgPhotoUp;
        this.rlLicense = rlLicense;
        this.rlPhoto = rlPhoto;
        this.rlPhotoDown = rlPhotoDown;
        this.rlPhotoUp = rlPhotoUp;
    }
}
