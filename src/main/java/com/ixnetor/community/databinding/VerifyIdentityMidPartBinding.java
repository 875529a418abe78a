/*
 * Base binding for the identity-card photo part. Its three image views are found by id and stored
 * in final public fields, which callers use directly. Each field is set once, by the subclass
 * constructor.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * View fields of the identity card photos part of the identity verification.
 */
public abstract class VerifyIdentityMidPartBinding extends ViewDataBinding {
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView imgPhoto;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView imgPhotoDown;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView imgPhotoUp;

    /**
     * Arguments arrive in the subclass's slot order: imgPhoto from 1, imgPhotoDown from 2,
     * imgPhotoUp from 3. The local field count passes through unchanged.
     */
    protected VerifyIdentityMidPartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixnetor.common.ui.widget.YzImageView imgPhoto
        , com.ixnetor.common.ui.widget.YzImageView imgPhotoDown
        , com.ixnetor.common.ui.widget.YzImageView imgPhotoUp
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgPhoto = imgPhoto;
        this.imgPhotoDown = imgPhotoDown;
        this.imgPhotoUp = imgPhotoUp;
    }
}
