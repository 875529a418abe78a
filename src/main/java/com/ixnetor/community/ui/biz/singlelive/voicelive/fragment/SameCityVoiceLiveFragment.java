/*
 * Builds the same-city voice-live tab with the same two-column grid, gray divider decoration,
 * white background and half-divider padding as the newest tab, but with SameCitySingleLiveAdapter
 * over the shared mDataList. Tapping the empty-view tip asks the parent container to switch to the
 * hot tab when that parent is a SingLiveBaseContainerFragment.
 */
package com.ixnetor.community.ui.biz.singlelive.voicelive.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentSingleLiveBaseLayoutBinding;
import com.ixnetor.community.ui.biz.livelist.adapter.GridDecoration;
import com.ixnetor.community.ui.biz.singlelive.base.fragment.SingLiveBaseContainerFragment;
import com.ixnetor.community.ui.biz.singlelive.base.adapter.SameCitySingleLiveAdapter;
import com.ixnetor.community.ui.biz.singlelive.voicelive.contract.SameCityVoiceLiveContract$View;
import com.ixnetor.community.ui.biz.singlelive.voicelive.model.SameCityVoiceLiveModel;
import com.ixnetor.community.ui.biz.singlelive.voicelive.presenter.SameCityVoiceLivePresenter;
import com.ixnetor.community.ui.widget.CommonEmptyView;

public class SameCityVoiceLiveFragment extends VoiceLiveBaseFragment<FragmentSingleLiveBaseLayoutBinding, SameCityVoiceLiveModel, SameCityVoiceLivePresenter> implements SameCityVoiceLiveContract$View {

    @Override
    protected void initView(Bundle mSavedInstanceState) {
        super.initView(mSavedInstanceState);
        layoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new SameCitySingleLiveAdapter(presenter, mDataList);
        GridDecoration gridDecoration = new GridDecoration(2, getContext(), R.drawable.item_voice_live_recyclerview_divider_gray, true);
        recyclerView.addItemDecoration(gridDecoration);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setBackgroundColor(getResColor(R.color.white));
        int dividerSpacing = getResources().getDrawable(R.drawable.item_voice_live_recyclerview_divider_gray).getIntrinsicWidth();
        // Integer division by 2 floors odd widths, so a 7 px divider gives 3 px of padding on each
        // side.
        recyclerView.setPadding(dividerSpacing / 2, dividerSpacing / 2, dividerSpacing / 2, dividerSpacing / 2);
    }

    @Override protected void initEmptyView(CommonEmptyView emptyView) {
        if (emptyView != null) {
            // The two numbers here differ from the hot and newest tabs, which pass 12 and 14.
            emptyView.setlinkTextClick(getString(R.string.single_live_samecity_empty_notice), 6, 8);
            emptyView.setOnTipsClickListener(this);
        }
    }

    @Override public void onTipClick() {
        // The instanceof check makes the tip a no-op under any other parent, and also with no
        // parent at all, because getParentFragment then returns null and null is never an
        // instance.
        if (getParentFragment() instanceof SingLiveBaseContainerFragment) {
            ((SingLiveBaseContainerFragment) getParentFragment()).goHotLive();
        }
    }
}
