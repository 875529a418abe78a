/*
 * Builds the newest voice-live tab as a two-column grid. After the base initView, it sets a
 * GridLayoutManager, a GridDecoration drawn with a gray divider drawable, a
 * NewestSingleLiveAdapter over the shared mDataList, and a white background. Tapping the
 * empty-view tip opens VideoSetFragment.
 */
package com.ixnetor.community.ui.biz.singlelive.voicelive.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentSingleLiveBaseLayoutBinding;
import com.ixnetor.community.ui.biz.livelist.adapter.GridDecoration;
import com.ixnetor.community.ui.biz.myinfo.fragment.VideoSetFragment;
import com.ixnetor.community.ui.biz.singlelive.base.adapter.NewestSingleLiveAdapter;
import com.ixnetor.community.ui.biz.singlelive.voicelive.contract.NewestVoiceLiveContract$View;
import com.ixnetor.community.ui.biz.singlelive.voicelive.model.NewestVoiceLiveModel;
import com.ixnetor.community.ui.biz.singlelive.voicelive.presenter.NewestVoiceLivePresenter;
import com.ixnetor.community.ui.widget.CommonEmptyView;

public class NewestVoiceLiveFragment extends VoiceLiveBaseFragment<FragmentSingleLiveBaseLayoutBinding, NewestVoiceLiveModel, NewestVoiceLivePresenter>implements NewestVoiceLiveContract$View {

    @Override protected void initView(Bundle mSavedInstanceState) {
        super.initView(mSavedInstanceState);
        layoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        GridDecoration gridDecoration = new GridDecoration(2, getContext(), R.drawable.item_voice_live_recyclerview_divider_gray, true);
        recyclerView.addItemDecoration(gridDecoration);
        mAdapter = new NewestSingleLiveAdapter( presenter, mDataList);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setBackgroundColor(getResColor(R.color.white));
        // Padding on every side is half the divider drawable's intrinsic width: a 10 px drawable
        // gives 5 px, a 9 px one rounds down to 4, and a drawable with no intrinsic width reports
        // -1, which halves to 0.
        int dividerSpacing = getResources().getDrawable(R.drawable.item_voice_live_recyclerview_divider_gray).getIntrinsicWidth();
        recyclerView.setPadding(dividerSpacing / 2, dividerSpacing / 2, dividerSpacing / 2, dividerSpacing / 2);
    }

    @Override protected void initEmptyView(CommonEmptyView emptyView) {
        if (emptyView != null) {
            // The tips listener is set so that tapping the link reaches onTipClick.
            emptyView.setlinkTextClick(getString(R.string.voice_singlelive_newest_empty_notice), 12, 14);
            emptyView.setOnTipsClickListener(this);
        }
    }

    @Override public void onTipClick() {
        startFragment(VideoSetFragment.class);
    }
}
