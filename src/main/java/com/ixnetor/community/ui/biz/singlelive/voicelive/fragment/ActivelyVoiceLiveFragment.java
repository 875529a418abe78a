/*
 * Configures one voice-live list tab on top of VoiceLiveBaseFragment: initView lets the base build
 * the shared views and then gives the list a vertical linear layout, and initEmptyView sets a
 * fixed tip string. Tapping the tip does nothing here.
 */
package com.ixnetor.community.ui.biz.singlelive.voicelive.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.ixnetor.community.databinding.FragmentSingleLiveBaseLayoutBinding;
import com.ixnetor.community.ui.biz.singlelive.voicelive.model.ActivelyVoiceLiveModel;
import com.ixnetor.community.ui.biz.singlelive.voicelive.presenter.ActivelyVoiceLivePresenter;
import com.ixnetor.community.ui.widget.CommonEmptyView;

public class ActivelyVoiceLiveFragment extends VoiceLiveBaseFragment<FragmentSingleLiveBaseLayoutBinding, ActivelyVoiceLiveModel, ActivelyVoiceLivePresenter> {

    @Override protected void initView(Bundle mSavedInstanceState) {
        super.initView(mSavedInstanceState);
        // The layout manager is kept in the inherited layoutManager field and also attached to the
        // list.
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override protected void initEmptyView(CommonEmptyView emptyView) {
        emptyView.setEmptyTip("俺也不知道写什么啊");
    }

    @Override public void onTipClick() {

    }
}
