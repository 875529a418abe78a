/*
 * Binding-layer hooks for warehouse rows: a static binding adapter loads an entry's image into a
 * YzImageView, and an instance click handler forwards the chosen entry to the presenter's
 * switchZuojia.
 */
package com.ixnetor.community.ui.biz.zuojiawarehouse.adapter;

import android.databinding.BindingAdapter;
import android.view.View;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RespZuojiaWarehouse;
import com.ixnetor.community.ui.biz.zuojiawarehouse.contract.ZuojiaWareHourseContract$ZuojiaWareHousePresenter;
import com.ixnetor.community.util.UiTool;

public class ZuojiaWarehouseViewModelAdapter {
    @BindingAdapter(value = {"zuojiaBean"})
    public static void bindingItem(YzImageView yzImageView, RespZuojiaWarehouse.ZuojiaBean zuojiaBean) {
        // zuojiaBean must be non-null, because its resource field is read directly; the
        // placeholder icon is the one passed as the last argument.
        ImageLoaderHelper.getInstance().showFixImage(UiTool.getSrcPic(zuojiaBean.resource),
                yzImageView, -1, -1, R.mipmap.icon_car_place_holder);
    }

    public void onZuojiaItemClick(View view, ZuojiaWareHourseContract$ZuojiaWareHousePresenter presenter, RespZuojiaWarehouse.ZuojiaBean zuojiaBean) {
        presenter.switchZuojia(zuojiaBean);
    }


}
