/*
 * Abstract data-binding base for an offline single-live item. It holds typed references to eight
 * of the item's views: city icon and name, fan count, a divider layout, level, offline text, room
 * face and a sex/age view. It also declares three bindable inputs: a position, a presenter and a
 * result entry. The constructor only stores the views it is given. Mapping views and writing
 * values into them are left to a concrete subclass.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.entity.net.RespSingleLiveBean;
import com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract$Presenter;
import com.ixnetor.community.ui.widget.CircleTextView;
import com.ixnetor.community.ui.widget.SexAgeView;
import com.ixnetor.community.ui.widget.YzTextView;

public abstract class ItemCareSingleLiveLineOffLayoutBinding extends ViewDataBinding {
    @NonNull
    public final YzImageView cityIcon;
    @NonNull
    public final YzTextView cityName;
    @NonNull
    public final YzTextView fensiCountTv;
    @NonNull
    public final LinearLayout firstDivider;
    @NonNull
    public final CircleTextView levelTv;
    @NonNull
    public final YzTextView offLineText;
    @NonNull
    public final YzImageView roomFace;
    @NonNull
    public final SexAgeView sexAgeView;
    /**
     * Protected bindable inputs; only a subclass assigns them and turns their values into view
     * updates.
     */
    @Bindable
    protected Integer mPosition;
    @Bindable
    protected SingleLiveContract$Presenter mPresenter;
    @Bindable
    protected RespSingleLiveBean.ResultsBean mData;

    /**
     * Every view arrives already cast, and _localFieldCount is handed to the ViewDataBinding base
     * unchanged.
     */
    protected ItemCareSingleLiveLineOffLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , YzImageView cityIcon
        , YzTextView cityName
        , YzTextView fensiCountTv
        , LinearLayout firstDivider
        , CircleTextView levelTv
        , YzTextView offLineText
        , YzImageView roomFace
        , SexAgeView sexAgeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cityIcon = cityIcon;
        this.cityName = cityName;
        this.fensiCountTv = fensiCountTv;
        this.firstDivider = firstDivider;
        this.levelTv = levelTv;
        this.offLineText = offLineText;
        this.roomFace = roomFace;
        this.sexAgeView = sexAgeView;
    }
}
