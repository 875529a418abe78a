/*
 * Presenter for the Hot video list: each request goes out with live type video (2) and list type
 * 2, and paging, the badge rule and click handling come from SingleLivePresenter.
 */
package com.ixnetor.community.ui.biz.singlelive.videolive.presenter;

import com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract$Model;
import com.ixnetor.community.ui.biz.singlelive.videolive.contract.HotVideoLiveContract$View;
import com.ixnetor.community.ui.biz.singlelive.base.presenter.SingleLivePresenter;

public class HotVideoLivePresenter extends SingleLivePresenter<SingleLiveContract$Model, HotVideoLiveContract$View> {

    @Override
    public int getSingleLiveType() {
        return SINGLE_LIVE_TYPE_VIDEO;
    }

    @Override
    public int getType() {
        return 2;
    }
}
