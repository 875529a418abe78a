/*
 * Binds the "sex_age" attribute of a SexAgeView from either a room entry or a single-anchor
 * result. Each adapter passes that item's sex and age to setSex, and does nothing when the view is
 * null.
 */
package com.ixnetor.community.ui.bindingadapter;

import android.databinding.BindingAdapter;

import com.ixnetor.community.entity.net.RespSingleLiveBean;
import com.ixnetor.community.entity.net.RoomEntity;
import com.ixnetor.community.ui.widget.SexAgeView;

public class SexAgeViewBindingAdapter {
    @BindingAdapter("sex_age")
    public static void setSexAge(SexAgeView sexAgeView, RoomEntity entity){
        if(sexAgeView!=null)sexAgeView.setSex(entity.getSex(),entity.getAge());
    }
    @BindingAdapter("sex_age")
    public static void setSexAge(SexAgeView sexAgeView, RespSingleLiveBean.ResultsBean singleAnchor){
        if(sexAgeView!=null)sexAgeView.setSex(singleAnchor.getSex(),singleAnchor.getAge());
    }

}
