/*
 * Video-live page for followed hosts, used as the view type for CareVideoLiveContract$View. After
 * the shared base setup, it lays items out in a vertical list and binds a CareSingleLiveAdapter
 * built from the presenter and the inherited mDataList. Its empty state shows a notice string from
 * resources.
 */
package com.ixnetor.community.ui.biz.singlelive.videolive.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentSingleLiveBaseLayoutBinding;
import com.ixnetor.community.ui.biz.singlelive.base.adapter.CareSingleLiveAdapter;
import com.ixnetor.community.ui.biz.singlelive.videolive.contract.CareVideoLiveContract$View;
import com.ixnetor.community.ui.biz.singlelive.videolive.model.CareVideoLiveModel;
import com.ixnetor.community.ui.biz.singlelive.videolive.presenter.CareVideoLivePresenter;
import com.ixnetor.community.ui.widget.CommonEmptyView;

public class CareVideoLiveFragment extends VideoLiveBaseFragment<FragmentSingleLiveBaseLayoutBinding,
		CareVideoLiveModel, CareVideoLivePresenter>
		implements CareVideoLiveContract$View {
	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
		recyclerView.setLayoutManager(layoutManager);
		// The adapter is built from the presenter and the inherited mDataList. It is kept in the
		// inherited mAdapter field before being attached to the list.
		mAdapter = new CareSingleLiveAdapter(presenter, mDataList);
		recyclerView.setAdapter(mAdapter);


	}

	@Override
	protected void initEmptyView(CommonEmptyView emptyView) {
		// The null check means nothing is configured when no empty view is passed in, so the
		// method cannot crash here.
		if (emptyView != null) {
			emptyView.setlinkTextClick(getString(R.string.single_live_video_care_empty_notice), 0,0);
			getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
	}

	@Override
	public void onTipClick() {

	}

}
