/*
 * Abstract base for the hot voice-live item binding. It declares three @Bindable variables (a
 * results bean, a position and a SingleLiveContract$Presenter) and exposes nine of the layout's
 * views as public final fields. The constructor receives eleven views: iconFemaleAgeBg and the
 * item LinearLayout are accepted but not stored, and each of the rest is assigned to the field of
 * the same name.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;

import com.ixnetor.community.entity.net.RespSingleLiveBean;
import com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract$Presenter;
import com.ixnetor.community.ui.widget.SexAgeView;

public abstract class ItemHotVoiceLiveLayoutBinding extends android.databinding.ViewDataBinding {

    /**
     * These variable fields are protected and never assigned in this class, so they are null until
     * code elsewhere sets them.
     */
    @Bindable
    protected RespSingleLiveBean.ResultsBean mData;
    @Bindable
    protected Integer mPosition;
    @Bindable
    protected SingleLiveContract$Presenter mPresenter;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView cityTv;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView descTv;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView iconOfficial;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView iconOnline;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView liveFlag;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView livePrice;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView onlineText;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView roomFace;
    @NonNull
    public final SexAgeView sexAgeView;

    /**
     * The parameters are in alphabetical order of name, so the two unstored views sit between
     * stored ones, and callers must pass the views in exactly this order.
     */
    protected ItemHotVoiceLiveLayoutBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.ixnetor.community.ui.widget.YzTextView cityTv, com.ixnetor.community.ui.widget.YzTextView descTv, com.ixnetor.common.ui.widget.YzImageView iconFemaleAgeBg, com.ixnetor.common.ui.widget.YzImageView iconOfficial, com.ixnetor.common.ui.widget.YzImageView iconOnline, android.widget.LinearLayout item, com.ixnetor.common.ui.widget.YzImageView liveFlag, com.ixnetor.community.ui.widget.YzTextView livePrice, com.ixnetor.community.ui.widget.YzTextView onlineText, com.ixnetor.common.ui.widget.YzImageView roomFace, SexAgeView sexAgeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cityTv = cityTv;
        this.descTv = descTv;
        this.iconOfficial = iconOfficial;
        this.iconOnline = iconOnline;
        this.liveFlag = liveFlag;
        this.livePrice = livePrice;
        this.onlineText = onlineText;
        this.roomFace = roomFace;
        this.sexAgeView = sexAgeView;
    }
}
