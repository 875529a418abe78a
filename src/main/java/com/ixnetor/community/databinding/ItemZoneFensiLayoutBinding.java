/*
 * Declares the fan-list row binding. It has two public view fields, the head image and the name,
 * plus three bindable fields for the user, the list position and the presenter. The subclass
 * writes these protected fields through its setters and reads them when it binds views and handles
 * clicks.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.ixnetor.community.ui.biz.zone.contract.FenSiContract$Presenter;

public abstract class ItemZoneFensiLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView friendHead;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView friendName;
    /**
     * Read by the subclass to fill the head image, the name text and the name colour. The value
     * may be null.
     */
    @Bindable
    protected com.ixnetor.community.entity.net.UserEntity mUser;
    /**
     * Handed to the presenter when the row is clicked; it is not used when binding views.
     */
    @Bindable
    protected Integer mPosition;
    @Bindable
    protected FenSiContract$Presenter mPresenter;

    protected ItemZoneFensiLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixnetor.community.ui.widget.CircleTextView circleTvUserGrade
        , com.ixnetor.community.ui.widget.RichBgWithIconView fensiRichBgWithIcon
        , com.ixnetor.common.ui.widget.YzImageView friendHead
        , com.ixnetor.community.ui.widget.YzTextView friendName
        , com.ixnetor.common.ui.widget.YzImageView richLevelView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.friendHead = friendHead;
        this.friendName = friendName;
    }
}
