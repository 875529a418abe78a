/*
 * Presenter for one voice-live list: item clicks go straight to the view, and getType reports 4.
 */
package com.ixnetor.community.ui.biz.singlelive.voicelive.presenter;

import android.view.View;

import com.ixnetor.community.entity.net.RespSingleLiveBean;
import com.ixnetor.community.ui.biz.singlelive.voicelive.contract.SameCityVoiceLiveContract$Presenter;

public class SameCityVoiceLivePresenter extends SameCityVoiceLiveContract$Presenter {

    @Override
    public void itemClick(int position) {
        view.itemClick(position);
    }

    /**
     * Ignores the item and returns View.GONE for every entry in this list.
     */
    @Override
    public int getCityIconVisible(RespSingleLiveBean.ResultsBean item) {
        return View.GONE;
    }

    @Override
    public int getType() {
        return 4;
    }

}
