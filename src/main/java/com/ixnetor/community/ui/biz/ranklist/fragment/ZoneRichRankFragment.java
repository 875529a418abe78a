/*
 * Hosts the zone rich ranking. It embeds a RichRankFragment in rl_container with area id -1 and
 * the zone-rank flag set. The title bar's right button opens the rich list introduction page;
 * other title bar buttons are ignored.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import android.os.Bundle;
import android.view.View;

import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentRankListBaseBinding;
import com.ixnetor.community.databinding.FragmentZoneRankRichBinding;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.net.HttpUrls;
import com.ixnetor.community.ui.biz.ranklist.model.RankListModel;
import com.ixnetor.community.ui.biz.ranklist.presenter.RankListPresenter;
import com.ixnetor.community.ui.widget.YZTitleBar;

public class ZoneRichRankFragment extends YzBaseFragment<FragmentZoneRankRichBinding, NullModel, NullPresenter> {

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The child is typed as RankListBaseFragment so the shared setters can be used before it
        // is shown.
        RankListBaseFragment<FragmentRankListBaseBinding, RankListModel, RankListPresenter> fragment = new RichRankFragment();
        // Area id and zone flag are set before showFragment, so the child already has them when it
        // starts loading.
        fragment.setAreaId(-1);
        fragment.setZoneRank(true);
        showFragment(fragment, R.id.rl_container);

        binding.yzTitleBar.setOnTitlebarClickListener((View view, int position) -> {
            // The title bar's right button opens the rich list introduction page through goWebShare.
            if (position == YZTitleBar.CLICK_ID_RIGHT) {
                String goUrl = HttpUrls.URL_RICH_LIST_INTRODUCE;
                // The fragment itself is passed as the caller, together with the introduction URL
                // and fixed flags.
                GoWebHelper.getInstance().goWebShare(this, goUrl, true, false, 0);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zone_rank_rich;
    }
}
