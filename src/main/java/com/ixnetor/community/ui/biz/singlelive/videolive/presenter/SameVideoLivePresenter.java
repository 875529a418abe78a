/*
 * Presenter for the same-city video list: each request goes out with live type video (2) and list
 * type 4, and its rows hide the city icon; paging and the other row rules come from
 * SingleLivePresenter.
 */
package com.ixnetor.community.ui.biz.singlelive.videolive.presenter;

import android.view.View;

import com.ixnetor.community.entity.net.RespSingleLiveBean;
import com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract$Model;
import com.ixnetor.community.ui.biz.singlelive.videolive.contract.SameCityVideoContract$View;
import com.ixnetor.community.ui.biz.singlelive.base.presenter.SingleLivePresenter;

public class SameVideoLivePresenter extends SingleLivePresenter<SingleLiveContract$Model, SameCityVideoContract$View> {

    @Override
    public int getSingleLiveType() {
        return SINGLE_LIVE_TYPE_VIDEO;
    }

    @Override
    public int getType() {
        // The other video presenters shown here use 0, 1, 2 and 3, so 4 is what marks this list in
        // the request.
        return 4;
    }

    /**
     * Same-city rows show no city icon, whatever their data holds.
     */
    @Override
    public int getCityIconVisible(RespSingleLiveBean.ResultsBean item) {
        return View.GONE;
    }
}
