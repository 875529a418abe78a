/*
 * Newest video-live page, laid out as a two-column grid on a white background. A gray divider
 * drawable separates the cells and also sets the list padding. Tapping the empty-state tip opens
 * VideoSetFragment.
 */
package com.ixnetor.community.ui.biz.singlelive.videolive.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentSingleLiveBaseLayoutBinding;
import com.ixnetor.community.ui.biz.livelist.adapter.GridDecoration;
import com.ixnetor.community.ui.biz.myinfo.fragment.VideoSetFragment;
import com.ixnetor.community.ui.biz.singlelive.base.adapter.NewestSingleLiveAdapter;
import com.ixnetor.community.ui.biz.singlelive.videolive.contract.NewestVideoLiveContract$View;
import com.ixnetor.community.ui.biz.singlelive.videolive.model.NewestVideoLiveModel;
import com.ixnetor.community.ui.biz.singlelive.videolive.presenter.NewestVideoLivePresenter;
import com.ixnetor.community.ui.widget.CommonEmptyView;

public class NewestVideoLiveFragment extends VideoLiveBaseFragment<FragmentSingleLiveBaseLayoutBinding,
		NewestVideoLiveModel, NewestVideoLivePresenter>
		implements NewestVideoLiveContract$View {
	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		// The span count of 2 is repeated in the GridDecoration below.
		layoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager
				.VERTICAL, false);
		recyclerView.setLayoutManager(layoutManager);
		GridDecoration gridDecoration = new GridDecoration(2,
				getContext(), R.drawable.item_voice_live_recyclerview_divider_gray, true);
		recyclerView.addItemDecoration(gridDecoration);
		mAdapter = new NewestSingleLiveAdapter(presenter,mDataList);
		recyclerView.setAdapter(mAdapter);
		recyclerView.setBackgroundColor(getResColor(R.color.white));
		// Each side gets half the divider's intrinsic width, using integer division. A 10px
		// divider gives 5px, and an odd width such as 11px also gives 5px because the remainder is
		// dropped.
		int dividerWidth = getResources().getDrawable(R.drawable
				.item_voice_live_recyclerview_divider_gray).getIntrinsicWidth();
		recyclerView.setPadding(dividerWidth / 2, dividerWidth / 2, dividerWidth / 2, dividerWidth / 2);


	}

	@Override
	protected void initEmptyView(CommonEmptyView emptyView) {
		if (emptyView != null) {
			emptyView.setlinkTextClick(getString(R.string.video_singlelive_newest_empty_notice), 12, 14
			);
			// Registers this fragment as the tip listener, so a tap on the tip reaches onTipClick.
			emptyView.setOnTipsClickListener(this);
		}

	}

	@Override
	public void onTipClick() {
		startFragment(VideoSetFragment.class);
	}
}
