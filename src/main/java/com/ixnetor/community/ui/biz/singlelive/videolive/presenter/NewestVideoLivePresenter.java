/*
 * Presenter for the Newest video list: each request goes out with live type video (2) and list
 * type 1, and paging, the badge rule and click handling come from SingleLivePresenter.
 */
package com.ixnetor.community.ui.biz.singlelive.videolive.presenter;

import com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract$Model;
import com.ixnetor.community.ui.biz.singlelive.videolive.contract.NewestVideoLiveContract$View;
import com.ixnetor.community.ui.biz.singlelive.base.presenter.SingleLivePresenter;

public class NewestVideoLivePresenter extends SingleLivePresenter<SingleLiveContract$Model, NewestVideoLiveContract$View> {

    @Override
    public int getSingleLiveType() {
        return SINGLE_LIVE_TYPE_VIDEO;
    }

    @Override
    public int getType() {
        return 1;
    }
}
