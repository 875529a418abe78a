/*
 * Shows the user's wearable titles in a pull-to-refresh RecyclerView and maps each presenter
 * callback onto three pieces of UI state: the adapter rows, the empty view, and the refresh
 * layout's spinner and load-more switch. initView runs setup once. It registers with the event
 * bus, wires the views and starts the first refresh, and after that the layout's listener issues
 * refresh and load-more requests. Each callback that finishes a refresh or load-more also enables
 * load-more only while the adapter holds rows. Choosing a title posts an update event, and tapping
 * the empty view's tip leaves the screen for the hot page.
 */
package com.ixnetor.community.ui.biz.zone.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.allen.fragmentstack.FragmentIntent;
import com.lcodecore.tkrefreshlayout.Footer.YzFooterView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.databinding.FragmentMyNameBinding;
import com.ixnetor.community.entity.eventbus.UpdateMyNameEvent;
import com.ixnetor.community.entity.eventbus.ZoneGoHotTipsClickEvent;
import com.ixnetor.community.entity.zone.MyNameListBean;
import com.ixnetor.community.ui.biz.live.presenter.BaseLivePresentImpl;
import com.ixnetor.community.ui.biz.main.fragment.MainFragment;
import com.ixnetor.community.ui.biz.zone.adapter.MyNameAdapter;
import com.ixnetor.community.ui.biz.zone.contract.MyNameContract$View;
import com.ixnetor.community.ui.biz.zone.model.MyNameModel;
import com.ixnetor.community.ui.biz.zone.presenter.MyNamePresenter;
import com.ixnetor.community.ui.widget.CommonEmptyView;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.ui.widget.decoration.DividerItemDecoration;
import com.ixnetor.community.util.CustomDialogUtils;

public class MyNameFragment extends YzBaseFragment<FragmentMyNameBinding,
		MyNameModel,
		MyNamePresenter> implements MyNameContract$View, CommonEmptyView.OnTipsClickListener{
	
	
	/**
	 * These views are taken from the data binding in init(), except the footer, which is built in
	 * code there.
	 */
	protected YZTitleBar mYzTitleBar;
	protected TwinklingRefreshLayout mRefreshLayout;
	protected RecyclerView mFansBadgeRecyclerView;
	protected RecyclerView.LayoutManager mFansBadgeLayoutManager;
	protected CommonEmptyView mEmptyView;
	protected YzFooterView mBottomView;
	/**
	 * Holds the rows, and its currentHasData() drives both empty-view visibility and the load-more
	 * switch in every callback below.
	 */
	private MyNameAdapter mMyNameAdapter;
	
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_my_name;
	}
	
	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		
		// Registration happens before init(), so the fragment is already on the bus when the first
		// request is sent.
		EventBus.get().register(this);
		
		init();
	}
	
	private void init() {
		mYzTitleBar = this.binding.yzTitleBar;
		mRefreshLayout = this.binding.reFreshLayout;
		mFansBadgeRecyclerView = this.binding.ryMyName;
		mEmptyView = this.binding.emptyView;
		
		// Vertical and not reversed, so the first title is at the top.
		mFansBadgeLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
		mFansBadgeRecyclerView.setLayoutManager(mFansBadgeLayoutManager);
		mMyNameAdapter = new MyNameAdapter(this);
		mFansBadgeRecyclerView.setAdapter(mMyNameAdapter);
		// A transparent divider of zero height adds no visible gap or line between rows.
		DividerItemDecoration itemDecoration = new DividerItemDecoration(activity, 1);
		itemDecoration.setColor(Color.TRANSPARENT);
		itemDecoration.setItemSize(DensityUtil.dip2px(0));
		mFansBadgeRecyclerView.addItemDecoration(itemDecoration);
		
		// 底部View
		mBottomView = new YzFooterView(getContext());
		// Only the second footer text is set and the first is passed as null.
		mBottomView.setFooterText(null, ResourceUtils.getString(R.string.not_more_my_name_tips));
		mRefreshLayout.setBottomView(mBottomView);
		// 启用自动加载更多
		mRefreshLayout.setAutoLoadMore(true);
		// Load-more starts enabled, and each finished request then switches it on or off from the
		// adapter's row state.
		mRefreshLayout.setEnableLoadmore(true);
		
		mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
			@Override
			public void onRefresh( TwinklingRefreshLayout refreshLayout) {
				super.onRefresh(refreshLayout);
				// The outcome returns through one of the requestRefresh… callbacks below.
				presenter.requestRefreshMyNameList();
			}
			
			@Override
			public void onLoadMore( TwinklingRefreshLayout refreshLayout) {
				super.onLoadMore(refreshLayout);
				// The outcome returns through one of the requestLoadMore… callbacks below.
				presenter.requestLoadMoreMyNameList();
			}
		});
		
		mEmptyView.setEmptyTip(ResourceUtils.getString(R.string.my_name_nothing));
		// The first refresh is sent as soon as the views are wired, without the user pulling.
		presenter.requestRefreshMyNameList();
		
		mYzTitleBar.setOnTitlebarClickListener(new YZTitleBar.OnTitlebarClickListener() {
			@Override
			public void onTitlebarClick(View v, int id) {
				// 3: 标题栏右侧按钮
				if(id == YZTitleBar.CLICK_ID_RIGHT){
					// Builds the issue dialog with this fragment as its host and shows it under
					// the MY_NAME_DIALOG id.
					MyNameFragment.this.showDialog(CustomDialogUtils.showMyNameIssueDialog(MyNameFragment.this), DialogID.MY_NAME_DIALOG);
				}
			}
		});
	}
	
	/**
	 * 刷新我的佩戴称号列表返回
	 */
	@Override
	public void requestRefreshMyNameListResult(MyNameListBean myNameList) {
		// Only a non-null, non-empty list replaces the rows; for any other input this callback
		// changes nothing.
		if (myNameList != null && myNameList.getList() != null &&
				myNameList.getList().size() > 0) {
			mMyNameAdapter.setDataByRefresh(myNameList);
			mEmptyView.setVisibility(View.GONE);
			mRefreshLayout.finishRefreshing(true);
			mRefreshLayout.setEnableLoadmore(mMyNameAdapter.currentHasData());
		}
	}
	
	/**
	 * 我的佩戴称号列表没数据回调
	 */
	@Override
	public void requestRefreshMyNameListNotData() {
		// Rows are cleared first, so the currentHasData() check below turns load-more off.
		mMyNameAdapter.clearData();
		mEmptyView.setEmptyTip(ResourceUtils.getString(R.string.my_name_nothing));
		mEmptyView.setVisibility(View.VISIBLE);
		mRefreshLayout.finishRefreshing(false);
		mRefreshLayout.setEnableLoadmore(mMyNameAdapter.currentHasData());
	}
	
	/**
	 * 刷新我的佩戴称号列表网络异常回调
	 */
	@Override
	public void requestRefreshMyNameListNotNetWork() {
		// With true, setEmptyViewTips shows the network tip and makes the empty view visible, and
		// clearing the rows then disables load-more.
		setEmptyViewTips(true);
		mMyNameAdapter.clearData();
		mRefreshLayout.finishRefreshing(false);
		mRefreshLayout.setEnableLoadmore(mMyNameAdapter.currentHasData());
	}
	
	/**
	 * 刷新我的佩戴称号列表请求失败
	 */
	@Override
	public void requestRefreshFansBadgeListFail() {
		// A failed refresh keeps the existing rows. The no-name tip is shown only when no rows
		// are loaded.
		setEmptyViewTips(false); // 接口失败 与没有称号一样 提示没有称号
		mEmptyView.setVisibility(mMyNameAdapter.currentHasData() ? View.GONE : View.VISIBLE);
		mRefreshLayout.finishRefreshing(false);
		mRefreshLayout.setEnableLoadmore(mMyNameAdapter.currentHasData());
	}
	
	/**
	 * 选择称号成功回调
	 */
	@Override
	public void requestRefreshSelectMyNameSuccess() {
		// The adapter redraws so the row states reflect the new choice before the event goes out.
		if(mMyNameAdapter != null){
			mMyNameAdapter.notifyDataSetChanged();
		}
		
		//发送eventBus
		postEvent();
	}
	
	
	/**
	 * 加载更多我的佩戴称号列表
	 */
	@Override
	public void requestLoadMoreMyNameListResult(MyNameListBean myNameList) {
		// Unlike refresh there is no emptiness check here, and the page goes straight to the
		// adapter.
		mMyNameAdapter.setDataByLoadMore(myNameList);
		mEmptyView.setVisibility(View.GONE);
		mRefreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_SUCCESS);
		mRefreshLayout.setEnableLoadmore(mMyNameAdapter.currentHasData());
	}
	
	/**
	 * 加载更多佩戴称号失败
	 */
	@Override
	public void requestLoadMoreMyNameListFail() {
		// A failed page keeps the loaded rows, so the empty view appears only when there are none.
		mEmptyView.setVisibility(mMyNameAdapter.currentHasData() ? View.GONE : View.VISIBLE);
		mRefreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_FAIL);
		mRefreshLayout.setEnableLoadmore(mMyNameAdapter.currentHasData());
	}
	
	/**
	 * 加载更多佩戴称号没数据
	 */
	@Override
	public void requestLoadMoreMyNameListNotData() {
		// With false, setEmptyViewTips hides the empty view, and the next line shows it again only
		// when the adapter is empty.
		setEmptyViewTips(false); //没有数据 提示没有称号
		mEmptyView.setVisibility(mMyNameAdapter.currentHasData() ? View.GONE : View.VISIBLE);
		mRefreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.NO_MORE_DATA);
		mRefreshLayout.setEnableLoadmore(mMyNameAdapter.currentHasData());
	}
	
	/**
	 * 加载更多网络异常 状态为失败
	 */
	@Override
	public void requestLoadMoreMyNameListNotNetWork() {
		mRefreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_FAIL);
		// The network tip replaces the list only when nothing is loaded; with rows, only the
		// footer reports the failure.
		if (!mMyNameAdapter.currentHasData()) {
			setEmptyViewTips(true);
		}
		mRefreshLayout.setEnableLoadmore(mMyNameAdapter.currentHasData());
	}
	
	/**
	 * 跟新选择称号
	 */
	private void postEvent() {
		// Other subscribers get the event with its flag set to true.
		EventBus.get().post(new UpdateMyNameEvent(true));
	}
	
	/**
	 * EmptyView 点击去热门 在直播间退出到热门 若在精选 或 不在直播间跳到热门首页
	 */
	@Override
	public void onTipClick() {
		// For live states 1 and 2 an event is posted instead of navigating; any other state opens
		// MainFragment with the switch action and index 2, and both paths then close this screen.
		if (BaseLivePresentImpl.getLiveState() == 1 || BaseLivePresentImpl.getLiveState() == 2) {
			//在直播间
			EventBus.get().post(new ZoneGoHotTipsClickEvent());
		} else {
			FragmentIntent intent = new FragmentIntent(
					MainFragment.class);
			intent.setAction("com.ixnetor.community.ACTION_SWITCH_FRAGMENT");
			intent.putInt("extra_fragment_index", 2);
			intent.setLaunchFlag(4);
			startFragment(intent);
		}
		finish();
	}
	
	/**
	 * 设置空页面EmptyView tips
	 * @param showNetWorkTips 是否显示网络异常提示
	 */
	private void setEmptyViewTips(boolean showNetWorkTips){
		// Both branches feed the same flag into their ternaries: true gives the network tip, hides
		// the other tips and shows the view, and false gives the no-name tip, shows the other tips
		// and hides the view so the caller sets visibility.
		if(showNetWorkTips){
			mEmptyView.setEmptyTip(ResourceUtils.getString(R.string.net_no_available));
			mEmptyView.mYtvOtherTipsSetvisiable(showNetWorkTips ? View.GONE: View.VISIBLE);
			mEmptyView.setVisibility(showNetWorkTips ? View.VISIBLE : View.GONE);
		}else {
			mEmptyView.setEmptyTip(ResourceUtils.getString(R.string.my_name_nothing));
			mEmptyView.mYtvOtherTipsSetvisiable(showNetWorkTips ? View.GONE: View.VISIBLE);
			mEmptyView.setVisibility(showNetWorkTips ? View.VISIBLE: View.GONE);
		}
	}
}
