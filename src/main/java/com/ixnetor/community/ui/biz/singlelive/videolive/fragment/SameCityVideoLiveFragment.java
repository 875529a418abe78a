/*
 * Same-city video-live page: a two-column grid with gray divider decoration, a white background
 * and half-divider padding, backed by SameCitySingleLiveAdapter and the inherited mDataList.
 * Tapping its empty-state tip asks the parent container to switch to the hot page, but only when
 * that parent is a SingLiveBaseContainerFragment.
 */
package com.ixnetor.community.ui.biz.singlelive.videolive.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentSingleLiveBaseLayoutBinding;
import com.ixnetor.community.ui.biz.livelist.adapter.GridDecoration;
import com.ixnetor.community.ui.biz.singlelive.base.fragment.SingLiveBaseContainerFragment;
import com.ixnetor.community.ui.biz.singlelive.base.adapter.SameCitySingleLiveAdapter;
import com.ixnetor.community.ui.biz.singlelive.videolive.contract.SameCityVideoContract$View;
import com.ixnetor.community.ui.biz.singlelive.videolive.model.SameVideoLiveModel;
import com.ixnetor.community.ui.biz.singlelive.videolive.presenter.SameVideoLivePresenter;
import com.ixnetor.community.ui.widget.CommonEmptyView;

public class SameCityVideoLiveFragment extends VideoLiveBaseFragment<FragmentSingleLiveBaseLayoutBinding, SameVideoLiveModel, SameVideoLivePresenter>
        implements SameCityVideoContract$View {
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The span count of 2 matches the column count given to GridDecoration below.
        layoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager
                .VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new SameCitySingleLiveAdapter(presenter, mDataList);
        recyclerView.setAdapter(mAdapter);
        GridDecoration gridDecoration = new GridDecoration(2,
                getContext(), R.drawable.item_voice_live_recyclerview_divider_gray, true);

        recyclerView.addItemDecoration(gridDecoration);
        recyclerView.setBackgroundColor(getResColor(R.color.white));
        int dividerWidth = getResources().getDrawable(R.drawable
                .item_voice_live_recyclerview_divider_gray).getIntrinsicWidth();
        // Each side gets dividerWidth / 2 using integer division; for example, a 12px divider
        // gives 6px of padding.
        recyclerView.setPadding(dividerWidth / 2, dividerWidth / 2, dividerWidth / 2, dividerWidth / 2);
    }

    @Override
    protected void initEmptyView(CommonEmptyView emptyView) {
        if (emptyView != null) {
            // Registers this fragment as the tip listener, so a tap on the tip runs onTipClick.
            emptyView.setlinkTextClick(getString(R.string.single_live_samecity_empty_notice), 6, 8);
            emptyView.setOnTipsClickListener(this);
        }
    }

    @Override
    public void onTipClick() {
        // The instanceof check is false for a null parent or a parent of another type, so the cast
        // runs only when it is valid and the tap otherwise does nothing.
        if (getParentFragment() instanceof SingLiveBaseContainerFragment) {
            ((SingLiveBaseContainerFragment) getParentFragment()).goHotLive();
        }
    }

}
