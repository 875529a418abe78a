package com.ixnetor.community.ui.biz.livelist.listener;

import android.text.TextUtils;

import com.ixnetor.common.constant.CommonConfig;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.biz.CityEntity;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.BDLocationManager;

public class GetLocationCallBack implements BDLocationManager.BDLocationCallBack {
	@Override public void onLocationCallBack(boolean isCompleteLocation, BDLocationManager.LocationBean locationResults) {
		BDLocationManager.getInstance().removewBDLocationListener();
		if (isCompleteLocation) {
			try {
				// 保存城市名字和code
				String cityName = locationResults.getLocatedCityName();
				if (!TextUtils.isEmpty(cityName) && cityName.lastIndexOf(YzApplication.context.getString(R.string.the_city)) != -1) {
					cityName = cityName.substring(0, cityName.lastIndexOf(YzApplication.context.getString(R.string.the_city)));
				}
				AccountInfoUtils.setCity(new CityEntity(cityName, Integer.valueOf(locationResults.getLocatedCityCode())));
			} catch (Exception e) {
				if (CommonConfig.DEBUG_MODE) e.printStackTrace();
			}
		} else {
			if (AccountInfoUtils.getCity() == null) {
				try {
					AccountInfoUtils.setCity(new CityEntity(YzApplication.context.getString(R.string.other), 0));
				} catch (Exception e) {
					if (CommonConfig.DEBUG_MODE) e.printStackTrace();
				}
			}
		}
	}
}
