/*
 * Shows the user's direct invitation income. A header holds total diamonds, total people and tabs,
 * and below it is a two-level expandable list. Tab clicks, pull-to-refresh and reaching the last
 * row all reset or extend the list through the presenter. The presenter answers through the view
 * callbacks, which fill the header, the adapter, the footer and the empty state.
 * currentRankListType holds the selected tab's list type and goes with every request, so refresh
 * and paging reuse the last tab chosen. initView calls onTabClick(0) last, after the adapter,
 * footer and listeners exist.
 */
package com.ixnetor.community.ui.biz.treasure.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lcodecore.tkrefreshlayout.Footer.YzFooterView;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentDirectInvitationIncomeBinding;
import com.ixnetor.community.entity.net.invite.RespDirectInviteRankOneLevelBean;
import com.ixnetor.community.entity.net.invite.RespDirectInviteRankSecondLevelBean;
import com.ixnetor.community.helper.EnterZoneHelper;
import com.ixnetor.community.ui.biz.treasure.adapter.DirectInvitationIncomeAdapter;
import com.ixnetor.community.ui.biz.treasure.contract.DirectInvitationIncomeContract$View;
import com.ixnetor.community.ui.biz.treasure.model.DirectInvitationIncomeModel;
import com.ixnetor.community.ui.biz.treasure.presenter.DirectInvitationIncomePresenter;
import com.ixnetor.community.ui.widget.InvitationIncomeHeadView;
import com.ixnetor.community.ui.widget.PullToRefreshSticktyExpandableView;
import com.ixnetor.community.ui.widget.RankListTabView;
import com.ixnetor.community.ui.widget.StickyExpandableListView;

/**
 * Description :
 * 直接邀请主播的收益
 * PackageName : com.ixnetor.community.ui.biz.treasure.fragment
 */

public class DirectInvitationIncomeFragment extends YzBaseFragment<FragmentDirectInvitationIncomeBinding, DirectInvitationIncomeModel, DirectInvitationIncomePresenter>
        implements DirectInvitationIncomeContract$View, RankListTabView.OnTabClickListener, PullToRefreshBase.OnLastItemVisibleListener, View.OnClickListener, DirectInvitationIncomeAdapter.ViewGroupIndicatorOnClickListener {

    /**
     * List type sent with every request. It is the tab index plus one, so 1 to 4, and it starts at
     * 1 for the first tab.
     */
    public int currentRankListType = 1;
    private InvitationIncomeHeadView headView;
    private StickyExpandableListView listView;
    private YzFooterView footerView;
    private DirectInvitationIncomeAdapter adapter;

    private  PullToRefreshSticktyExpandableView evDirectInvitationIncome;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_direct_invitation_income;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        evDirectInvitationIncome = binding.evDirectInvitationIncome;
        listView = evDirectInvitationIncome.getRefreshableView();
        headView = binding.headView;
        adapter = new DirectInvitationIncomeAdapter(getContext(), listView);
        listView.setAdapter(adapter);
        headView.setOnTabClickListener(this);
        binding.yztvInviteFriendTips.setOnClickListener(this);
        binding.emptyLayout.findViewById(R.id.btn_invite_friend_earn_money).setOnClickListener(this);
        initFooterView();
        initRefresh();
        initEvent();
        // Hides the empty layout first. onTabClick(0) then resets the header and loads page one of
        // type 1.
        showEmptyData(false);
        onTabClick(0);
    }

    /**
     * 添加脚部
     */
    private void initFooterView() {
        evDirectInvitationIncome.setOnLastItemVisibleListener(this);
        footerView = new YzFooterView(getContext());
        footerView.setNoMoreText(getContext().getString(R.string.no_more));
        footerView.setGettingDataText(ResourceUtils.getString(R.string.loading_data));
        // Added once as a list footer. Later code only changes its visibility and text.
        listView.addFooterView(footerView);
    }

    private void initRefresh() {
        evDirectInvitationIncome.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<StickyExpandableListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<StickyExpandableListView> refreshView) {
                // initData sets the page back to 1 and clears the header and adapter first, so a
                // pull reloads the current tab from its first page.
                initData();
                presenter.requestOneLevelRankListData(currentRankListType, false);
            }
        });
    }

    @Override
    public void OnIndicatorClick(int posi) {
        // Children are requested only when the group is expanded after the indicator click, and
        // collapsing sends nothing. The group position is stored in the adapter before the request
        // goes out.
        if(listView.isGroupExpanded(posi)) {
            int groupUid = adapter.getExpandGroupUid(posi);
            adapter.setCurrentExpandGroupId(posi);
            presenter.requestSecondLevelRankListData(currentRankListType, groupUid, true);
            LogUtils.debug("setOnChildClickListener-----groupPosition" + posi);
        }
    }
    private void initEvent() {
        adapter.setViewGroupIndicatorOnClickListener(this);
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The child's uid is turned into a string to open that user's zone. Returning true
                // marks the click as handled.
                int childUid = adapter.getChildUid(groupPosition,childPosition);
                EnterZoneHelper.getInstances().goOtherZone(DirectInvitationIncomeFragment.this, childUid + "");
                return true;
            }
        });

        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the group click, so tapping a group row opens that
                // user's zone and does not expand or collapse the group.
                int groupUid = adapter.getExpandGroupUid(groupPosition);
                EnterZoneHelper.getInstances().goOtherZone(DirectInvitationIncomeFragment.this, groupUid + "");
                return true;
            }
        });
    }

    @Override
    public void onTabClick(int tabIndex) {
        // Every tab change starts from a reset state: page 1, zero totals, no empty view, a hidden
        // footer and an empty adapter. For example, tab 2 sets type 3, highlights tab 2 and
        // requests type 3. An index outside 0 to 3 only resets.
        initData();
        switch (tabIndex) {
            case 0:
                currentRankListType = 1;
                headView.selectTabChangeState(0);
                presenter.requestOneLevelRankListData(currentRankListType, false);
                break;
            case 1:
                currentRankListType = 2;
                headView.selectTabChangeState(1);
                presenter.requestOneLevelRankListData(currentRankListType, false);
                break;
            case 2:
                currentRankListType = 3;
                headView.selectTabChangeState(2);
                presenter.requestOneLevelRankListData(currentRankListType, false);
                break;
            case 3:
                currentRankListType = 4;
                headView.selectTabChangeState(3);
                presenter.requestOneLevelRankListData(currentRankListType, false);
                break;
        }
    }

    @Override
    public void setOneLevelRankListData(RespDirectInviteRankOneLevelBean.DataEntity data) {
        //更改head数据
        binding.headView.setInviteDiamondNum(data.getTotaldiamond() + "");
        binding.headView.setInvitePeopleNum(data.getTotalperson() + "", ResourceUtils.getString(R.string.direct_invitation_num_of_people), "#Num#");
        adapter.setGroupDataList(data);
        // The bottom invite bar appears when first-level data arrives. showEmptyData(true) hides
        // it again.
        binding.frBottomInviteFriend.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSecondLevelRankListData(RespDirectInviteRankSecondLevelBean data) {
        adapter.setChildDataList(data);
    }

    @Override
    public void noMoreData() {
        // The footer is made visible first, since initData may have hidden it. Then it switches to
        // the no-more text.
        showFooterView(true);
        footerView.showNoMore();
    }

    @Override
    public void requestComplete() {
        evDirectInvitationIncome.onRefreshComplete();
    }

    @Override
    public void showEmptyData(boolean showEmpty) {
        ((TextView)binding.emptyLayout.findViewById(R.id.tv_empty_text)).setText(getResString(R.string.no_invite_anchor_tips));
        binding.emptyLayout.setVisibility(showEmpty?View.VISIBLE:View.GONE);
        // Only the empty state hides the bottom bar. Hiding the empty view leaves the bar as it
        // is, and setOneLevelRankListData shows it again.
        if (showEmpty){
            binding.frBottomInviteFriend.setVisibility(View.GONE);
        }
    }

    @Override
    public void clearData() {
        adapter.clearAdapterAllData();
    }

    public void initData() {
        // Sets the presenter's page counter straight back to 1. Callers run this before a fresh
        // first-page request, never before loading more.
        presenter.currentPage = 1;
        binding.headView.setInviteDiamondNum("0");
        binding.headView.setInvitePeopleNum("0", ResourceUtils.getString(R.string.direct_invitation_num_of_people), "#Num#");
        showEmptyData(false);
        showFooterView(false);
        clearData();
    }

    public void showFooterView(boolean show) {
        footerView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLastItemVisible() {
        // Each time the last row becomes visible, the footer shows its loading text and the next
        // page of the current type is requested. noMoreData later swaps in the no-more text.
        showFooterView(true);
        footerView.showGettingData();
        presenter.requestOneLevelRankListLoadMoreData(currentRankListType, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The tip text and the empty layout's button both open the same share dialog. The
            // dialog gets this fragment as its base view before it is shown.
            case R.id.yztv_invite_friend_tips:
            case R.id.btn_invite_friend_earn_money:{
                ShareEranMoneyDialogFragment shareEranMoneyDialogFragment = new ShareEranMoneyDialogFragment();
                shareEranMoneyDialogFragment.setmBaseView(this);
                shareEranMoneyDialogFragment.show(getFragmentManager(),ShareEranMoneyDialogFragment.class.getSimpleName());
                break;
            }
        }
    }
}
