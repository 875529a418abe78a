/*
 * A vertically scrolling list page in the video-live section: it runs the shared setup from
 * VideoLiveBaseFragment, then installs a top-to-bottom linear layout and sets a fixed empty-state
 * tip.
 */
package com.ixnetor.community.ui.biz.singlelive.videolive.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.ixnetor.community.databinding.FragmentSingleLiveBaseLayoutBinding;
import com.ixnetor.community.ui.biz.singlelive.videolive.model.ActivelyVideoLiveModel;
import com.ixnetor.community.ui.biz.singlelive.videolive.presenter.ActivelyVideoLivePresenter;
import com.ixnetor.community.ui.widget.CommonEmptyView;

public class ActivelyVideoLiveFragment extends VideoLiveBaseFragment<FragmentSingleLiveBaseLayoutBinding,
		ActivelyVideoLiveModel
		, ActivelyVideoLivePresenter> {
	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		// Stored in the inherited layoutManager field and attached to the inherited recyclerView.
		// It is vertical and not reversed, so items run top to bottom.
		layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
		recyclerView.setLayoutManager(layoutManager);


	}

	@Override
	protected void initEmptyView(CommonEmptyView emptyView) {
		emptyView.setEmptyTip("我也不知道写什么啊");
	}

	@Override
	public void onTipClick() {

	}
}
