/*
 * Abstract base for the Actively voice list presenter: it sets the live type to voice (1) and does
 * not define getType; requests and paging come from SingleLivePresenter.
 */
package com.ixnetor.community.ui.biz.singlelive.voicelive.contract;

import com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract$Model;
import com.ixnetor.community.ui.biz.singlelive.base.presenter.SingleLivePresenter;
import com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract$View;

/**
 * 语音1v1列表
 */
public abstract class ActivelyVoiceLiveContract$Presenter extends SingleLivePresenter<SingleLiveContract$Model, SingleLiveContract$View> {

    @Override
    public int getSingleLiveType() {
        return SINGLE_LIVE_TYPE_VOICE;
    }
}
