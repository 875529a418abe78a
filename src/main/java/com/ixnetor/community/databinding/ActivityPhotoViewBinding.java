/*
 * Holds the five views of the picture viewer layout, handed in by a subclass in a fixed order, so
 * code can reach them without looking them up.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * View fields of the chat picture viewer; it holds no bindable variables.
 */
public abstract class ActivityPhotoViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageDownload;
    @NonNull
    public final android.widget.ImageView ivBlurPhoto;
    @NonNull
    public final android.widget.ImageView ivDownloadImage;
    @NonNull
    public final android.widget.ImageView ivOriginalPhoto;
    @NonNull
    public final android.widget.TextView reReceivePic;

    protected ActivityPhotoViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageDownload
        , android.widget.ImageView ivBlurPhoto
        , android.widget.ImageView ivDownloadImage
        , android.widget.ImageView ivOriginalPhoto
        , android.widget.TextView reReceivePic
        ) {
        // The local field count tells the base class how many observable fields the subclass will
        // watch; the fields are final, so each view is fixed for the binding's life.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageDownload = imageDownload;
        this.ivBlurPhoto = ivBlurPhoto;
        this.ivDownloadImage = ivDownloadImage;
        this.ivOriginalPhoto = ivOriginalPhoto;
        this.reReceivePic = reReceivePic;
    }
}
