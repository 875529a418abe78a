/*
 * Shows a paged, tabbed invitation-income rank list whose data source, title, empty text and
 * people-count label come from subclasses. initView wires up the list, the header tabs and the
 * title bar, then selects tab 0. Selecting a tab clears the adapter and builds a fresh
 * PullToRefreshDataController for that tab. The controller calls requestObserver with the tab
 * index and a page number, fills the adapter, and reports back through onLoadComplete and
 * onLoadDataError. Those callbacks show or hide the invite button depending on whether the adapter
 * has items, and copy response totals into the header. Switching tabs disposes the previous
 * controller's pending subscription before replacing the controller.
 */
package com.ixnetor.community.ui.biz.treasure.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentInvitationIncomeRankListBaseBinding;
import com.ixnetor.community.entity.net.invite.IncomeUser;
import com.ixnetor.community.entity.net.invite.InviteIncomeList;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.helper.PullToRefreshDataController;
import com.ixnetor.community.net.HttpUrls;
import com.ixnetor.community.ui.biz.treasure.adapter.InvitationIncomeRankListAdapter;
import com.ixnetor.community.ui.biz.treasure.contract.InvitationIncomeRankListContract$View;
import com.ixnetor.community.ui.widget.RankListTabView;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.util.BusinessHelper;

public abstract class InvitationIncomeRankListBaseFragment<K extends InviteIncomeList> extends YzBaseFragment<FragmentInvitationIncomeRankListBaseBinding, NullModel, NullPresenter>
        implements InvitationIncomeRankListContract$View, RankListTabView.OnTabClickListener, BaseRecyclerAdapter.OnItemClickListener, YZTitleBar.OnTitlebarClickListener {


    private InvitationIncomeRankListAdapter rankListAdapter;

    private PullToRefreshDataController<K> controller;

    /**
     * Starts at -1 so that the first onTabClick(0) from initView is not dropped by the same-tab
     * check.
     */
    private int currentIndex = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invitation_income_rank_list_base;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        rankListAdapter = new InvitationIncomeRankListAdapter(getContext());
        binding.rcvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rankListAdapter.setOnItemClickListener(this);
        binding.rcvList.setAdapter(rankListAdapter);
        binding.headView.setOnTabClickListener(this);
        binding.headView.setTitleText(getTitle());
        binding.headView.getYzTitleBar().setOnTitlebarClickListener(this);
        // Selecting tab 0 here triggers the first load, so rankListAdapter and the header must
        // already be set up above.
        onTabClick(0);
        binding.btnInviteFriendEarnMoney.setOnClickListener(getShowShareEranMoneyDialogClickListener());
    }

    @Override
    public void setViewModePresent(Bundle savedInstanceState) {

    }

    @Override
    public void onTabClick(int index) {
        // Clicking the tab that is already selected does nothing, so no reload happens.
        if (currentIndex == index){
            return;
        }
        currentIndex = index;
        // Indices 0 to 3 update the header's selected tab; any other index skips the highlight but
        // still clears the list and requests data for that index.
        switch (index) {
            case 0:
                binding.headView.selectTabChangeState(0);
                break;
            case 1:
                binding.headView.selectTabChangeState(1);
                break;
            case 2:
                binding.headView.selectTabChangeState(2);
                break;
            case 3:
                binding.headView.selectTabChangeState(3);
                break;
            default:
                break;
        }
        // The old tab's rows are dropped before the new request, so they never appear under the
        // new tab.
        rankListAdapter.clearData();
        rankListAdapter.notifyDataSetChanged();
        requestData(index);
    }

    private void requestData(int index) {
        // Disposing the previous controller's pending request stops a late response for the
        // earlier tab from reaching this fragment after the switch.
        if (controller != null && controller.getSubscription() != null && !controller.getSubscription().isDisposed()) {
            controller.getSubscription().dispose();
        }
        // Each tab gets a new controller bound to the shared adapter and refresh layout; the
        // captured index makes every page request, including later pages, ask for the same tab.
        controller = new PullToRefreshDataController<K>(rankListAdapter, this, binding.twinklingRefreshLayout, true, true, getEmptyView()) {
            @Override
            protected boolean autoMessage() {
                return false;
            }

            @Override
            protected ObservableWrapper<K> getObserver(int pageNum) {
                return requestObserver(index, pageNum);
            }

            @Override
            protected void onLoadDataError(int pageNumber, boolean isCache, K resp) {
                super.onLoadDataError(pageNumber, isCache, resp);
                // When page 1 fails the list is emptied, so a failed refresh does not leave stale
                // rows on screen.
                if (pageNumber == 1) {
                    rankListAdapter.clearData();
                    rankListAdapter.notifyDataSetChanged();
                }
                // Error toasts appear only for non-cache responses whose code is neither -1504 nor
                // -1505.
                if (!isCache && resp.code != -1504 && resp.code != -1505) {
                    resp.toastDetail();
                }
            }

            @Override
            protected void onLoadComplete(K resp, Boolean isCache, boolean success) {
                super.onLoadComplete(resp, isCache, success);
                // The invite button is hidden whenever the adapter is empty after a load; in that
                // case the empty view carries its own invite button with the same action.
                if (rankListAdapter.getItemCount() == 0){
                    binding.btnInviteFriendEarnMoney.setVisibility(View.GONE);
                }else{
                    binding.btnInviteFriendEarnMoney.setVisibility(View.VISIBLE);
                }
                // Header totals change only on fresh, successful responses; a null data field
                // shows "0" for both totals, and cached responses leave the header unchanged.
                if (!isCache && success && resp != null) {
                    binding.headView.setInviteDiamondNum(resp.data == null ? "0" : resp.data.totaldiamond + "");
                    // A subclass that returns null here hides the people count and skips the
                    // remaining header update.
                    if (totalPeopleText() == null){
                        binding.headView.setInvitePeopleNumHide();
                        return;
                    }
                    // totalPeopleText is called a second time here, so it must return the same
                    // value on both calls.
                    binding.headView.setInvitePeopleNum(resp.data == null ? "0" : resp.data.totalperson + "", totalPeopleText(), "#Num#");
                }
            }
        };
        controller.initData(false, -1);
    }

    /**
     * Returns the header label for the people count, or null to hide that count.
     */
    protected abstract String totalPeopleText();

    /**
     * Builds the request for one page of the given tab; the controller calls it for every page it
     * loads.
     */
    protected abstract ObservableWrapper<K> requestObserver(int index, int pageNum);

    @Override
    public void onDestroy() {
        super.onDestroy();
        // controller is created by the first onTabClick in initView, so this teardown relies on
        // initView having run.
        controller.onDestroy();
    }

    /**
     * Inflates a new empty view for each controller, setting the subclass text and wiring its
     * button to the same share dialog as the main invite button.
     */
    protected View getEmptyView(){
       View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_view_rich_rank_list,null);
        TextView tvEmptyText = (TextView) emptyView.findViewById(R.id.tv_empty_text);
        tvEmptyText.setText(getEmptyText());
        View btnInviteFriendEarnMoney = emptyView.findViewById(R.id.btn_invite_friend_earn_money);
        btnInviteFriendEarnMoney.setOnClickListener(getShowShareEranMoneyDialogClickListener());
        return emptyView;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The clicked row's uid, converted to a string, opens that user's zone page.
        IncomeUser incomeUser = rankListAdapter.getItem(position);
        BusinessHelper.getInstance().goZonePage(this,incomeUser.uid+"");
    }

    /**
     * Each call returns a new listener, and each click creates and shows a new share dialog with
     * this fragment set as its view.
     */
    private View.OnClickListener getShowShareEranMoneyDialogClickListener(){
        return (View v) -> {
            ShareEranMoneyDialogFragment shareEranMoneyDialogFragment = new ShareEranMoneyDialogFragment();
            shareEranMoneyDialogFragment.setmBaseView(this);
            shareEranMoneyDialogFragment.show(getFragmentManager(), ShareEranMoneyDialogFragment.class.getSimpleName());
        };
    }

    protected abstract String getEmptyText();

    @Override
    public void onTitlebarClick(View view, int action) {
        // The left title-bar action closes the page, the right one opens the share-style web page,
        // and other actions are ignored.
        switch (action) {
            case YZTitleBar.CLICK_ID_LEFT:
                finish();
                break;
            case YZTitleBar.CLICK_ID_RIGHT:
                GoWebHelper.getInstance().goWebShare(this, HttpUrls.URL_SHARE_STYLE_SPECIFICATION, true, true, 0);
                break;
        }
    }

    protected abstract String getTitle();

}
