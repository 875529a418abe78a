/*
 * Builds one voice-live list tab. After the base initView, the list gets a vertical linear layout
 * and a CareSingleLiveAdapter that shares the presenter and the inherited mDataList, so whatever
 * is loaded into that list is what the adapter shows. The empty view gets a string resource as
 * link text, and tapping the tip does nothing.
 */
package com.ixnetor.community.ui.biz.singlelive.voicelive.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentSingleLiveBaseLayoutBinding;
import com.ixnetor.community.ui.biz.singlelive.base.adapter.CareSingleLiveAdapter;
import com.ixnetor.community.ui.biz.singlelive.voicelive.contract.CareVoiceLiveContract$View;
import com.ixnetor.community.ui.biz.singlelive.voicelive.model.CareVoiceLiveModel;
import com.ixnetor.community.ui.biz.singlelive.voicelive.presenter.CareVoiceLivePresenter;
import com.ixnetor.community.ui.widget.CommonEmptyView;

public class CareVoiceLiveFragment extends VoiceLiveBaseFragment<FragmentSingleLiveBaseLayoutBinding, CareVoiceLiveModel, CareVoiceLivePresenter> implements CareVoiceLiveContract$View{

    @Override
    protected void initView(Bundle mSavedInstanceState) {
        super.initView(mSavedInstanceState);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter and the fragment hold the same mDataList reference, so assigning a new list
        // to the field later would leave the adapter on the old one.
        mAdapter = new CareSingleLiveAdapter( presenter, mDataList);
        recyclerView.setAdapter(mAdapter);
    }

    @Override protected void initEmptyView(CommonEmptyView emptyView) {
        if (emptyView != null) {
            // No tips click listener is registered here, unlike the hot, newest and same-city
            // tabs.
            emptyView.setlinkTextClick(getString(R.string.single_live_voice_care_empty_notice), 0, 0);
        }
    }

    @Override public void onTipClick() {
    }
}
