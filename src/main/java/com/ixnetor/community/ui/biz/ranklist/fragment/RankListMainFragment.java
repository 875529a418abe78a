/*
 * A screen that hosts two ranking pages under one tab bar: charm at index 0 and rich at index 1.
 * Index 2 hides both pages and the area label. The caller passes a starting tab as an extra;
 * initExtra reads it and initView selects it. The area chooser writes the chosen area into
 * RankListHelper for the current tab and posts a RankListEvent so that page reloads. The back
 * button resets those RankListHelper selections before closing.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentRanklistMainPageBinding;
import com.ixnetor.community.entity.eventbus.RankListEvent;
import com.ixnetor.community.entity.ranklist.RankListAreaBean;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.RankListHelper;
import com.ixnetor.community.ui.widget.TabUnderlineIndicatorView;
import com.ixnetor.community.ui.widget.YzTextView;

/**
 * 排行榜典型Tab Fragment
 */

public class RankListMainFragment extends YzBaseFragment<FragmentRanklistMainPageBinding, NullModel, NullPresenter> implements TabUnderlineIndicatorView.OnTabClickListener {

    /**
     * Starts at -1 so the first switchTab call always goes through its early-return check.
     */
    public int mainIndex = -1;


    TabUnderlineIndicatorView tabArrowIndicatorView;
    protected RichRankFragment richRankFragment;
    protected CharmRankFragment charmRankFragment;
    YzTextView ytv_area;
    private RankListAreaChooseDialogFragment areaChooseFragment;
    /**
     * 0魅力 1财富
     */
    public int firstSelectTabIndex;


    /**
     * Opens this screen with the tab to select first (0 charm, 1 rich, 2 other), passed as the
     * "extraSelectIndexTab" extra.
     */
    public static void startRankListMainFragment(BaseView baseView, int selectTabIndex) {
        FragmentIntent intent = new FragmentIntent(RankListMainFragment.class);
        intent.putInt("extraSelectIndexTab", selectTabIndex);
        baseView.startFragment(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binds ButterKnife to the root view, which wires the @OnClick handler for ytv_area.
        ButterKnife.bind(this, binding.getRoot());
        tabArrowIndicatorView = binding.tabArrowIndicatorView;
        ytv_area = binding.ytvArea;
        tabArrowIndicatorView.setOnTabClickListener(this);

        //资源初始化
        initFragment();
        initEvent();

        // Switches the content and moves the tab indicator to match. Values outside 0–2 select
        // nothing.
        switchAndSelectTab(firstSelectTabIndex);
    }

    private void switchAndSelectTab(int firstSelectTabIndex) {
        switch (firstSelectTabIndex) {
            case 0:
                switchTab(0);
                tabArrowIndicatorView.selectTab(0);
                break;
            case 1:
                switchTab(1);
                tabArrowIndicatorView.selectTab(1);
                break;
            case 2:
                switchTab(2);
                tabArrowIndicatorView.selectTab(2);
                break;
        }
    }

    /**
     * Both child pages are created once here and then shown or hidden by switchTab.
     */
    protected void initFragment() {
        charmRankFragment = new CharmRankFragment();
        richRankFragment = new RichRankFragment();
    }


    @Override
    protected void initExtra(FragmentIntent intent) {
        super.initExtra(intent);
        // Defaults to the charm tab (0) when the extra is missing.
        firstSelectTabIndex = intent.getInt("extraSelectIndexTab", 0);
    }

    @OnClick({R.id.ytv_area})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ytv_area:
                showAreaChooseDialog();
                break;
            default:
                break;
        }
    }

    private void initEvent() {
        binding.yzivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the shared RankListHelper selections. The next opening then starts on
                // week-star tab 0 with no area names and both area ids -1.
                RankListHelper.getInstance().setWeekStarCurrentList(0);
                RankListHelper.getInstance().setCharmListAreaName(null);
                RankListHelper.getInstance().setRichListAreaName(null);
                RankListHelper.getInstance().setCharmListAreaId(-1);
                RankListHelper.getInstance().setRichListAreaId(-1);
                // Closes this screen after the helper has been reset.
                finish();
            }
        });
    }


    /**
     * Only switches the content. The indicator is assumed to have already moved, since the click
     * came from it.
     */
    @Override
    public void onTabClick(int index) {
        switch (index) {

            case 0:
                switchTab(0);
                break;
            case 1:
                switchTab(1);
                break;
            case 2:
                switchTab(2);
                break;
        }
    }

    protected void switchTab(int index) {
        // Clicking the tab that is already shown does nothing.
        if (index == mainIndex) return;

        mainIndex = index;

        switch (mainIndex) {
            case 0:
                //魅力
                showFragment(charmRankFragment, R.id.fl_fragment_container);
                hideFragment(richRankFragment);
                showAreaTag(true);
                // Each tab keeps its own area, so the label is refilled from that tab's name
                // stored in RankListHelper.
                ytv_area.setText(RankListHelper.getInstance().getCharmListAreaName());
                break;
            case 1:
                //财富
                showFragment(richRankFragment, R.id.fl_fragment_container);
                hideFragment(charmRankFragment);
                showAreaTag(true);
                ytv_area.setText(RankListHelper.getInstance().getRichListAreaName());

                break;
            // Index 2 has no page of its own here. Both pages are hidden and the area label is
            // hidden too.
            case 2:
                hideFragment(charmRankFragment);
                hideFragment(richRankFragment);
                showAreaTag(false);

                break;
        }
    }

    private void showAreaTag(boolean visible) {
        // INVISIBLE keeps the label's space, so the title bar layout doesn't shift between tabs.
        ytv_area.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 展现选择区域弹框
     */
    private void showAreaChooseDialog() {
        // The area list comes from RankListHelper. If it isn't loaded yet, getAreaList fetches it
        // and calls this method again on success.
        RankListAreaBean rankListAreaBean = RankListHelper.getInstance().getRankListAreaBean();
        if (rankListAreaBean == null) {
            getAreaList();
        } else {
            // Created once with the current user id and reused on later opens.
            if (areaChooseFragment == null) {
                areaChooseFragment = RankListAreaChooseDialogFragment.newInstance(AccountInfoUtils.getCurrentUid());
            }
            // Skips showing the dialog again while it is already attached.
            if (!areaChooseFragment.isAdded()) {
                // Passes the current label text along with the area list.
                areaChooseFragment.setData(rankListAreaBean, ytv_area.getText().toString());
                areaChooseFragment.show(((BaseActivity) getContext()).getSupportFragmentManager(), "RankListAreaChooseDialogFragment");
                // On selection, the label changes and the area name and id are stored only for the
                // tab shown now. While tab 2 is shown, the helper is not updated and no event is
                // posted.
                areaChooseFragment.setOnAreaSelectedListener((areaId, areaName) -> {
                    ytv_area.setText(areaName);
                    switch (mainIndex) {
                        case 0:
                            RankListHelper.getInstance().setCharmListAreaName(areaName);
                            RankListHelper.getInstance().setCharmListAreaId(areaId);
                            EventBus.get().post(new RankListEvent(2, 4));
                            break;
                        case 1:
                            RankListHelper.getInstance().setRichListAreaName(areaName);
                            RankListHelper.getInstance().setRichListAreaId(areaId);
                            // The tab-1 event carries 2 and 5. RichRankFragment reloads on an
                            // event with rankListType 5 and evenType 2 while it is not hidden.
                            EventBus.get().post(new RankListEvent(2, 5));
                            break;
                    }

                });
            }
        }
    }

    /**
     * Loads the area list through RankListHelper. On success it reopens the chooser; on failure it
     * only shows a toast.
     */
    private void getAreaList() {
        RankListHelper.getInstance().getAreaList(new RankListHelper.GetAreaListListener() {
            @Override
            public void onSuccess() {
                showAreaChooseDialog();
            }

            @Override
            public void onFail() {
                ToastUtils.show("获取区域列表失败");
            }
        });


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ranklist_main_page;
    }

}
