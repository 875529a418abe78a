/*
 * Shows the recent-conversation list with pull-to-refresh, swipe-to-delete and a network-status
 * header above the rows. initView wires up the list, the title bar, the row clicks and the delete
 * action. It then applies the current connectivity once. The presenter loads or deletes entries
 * and answers through onLoadDataResult and onDeleteRecentResult. Network changes arrive on the
 * event bus at onEventNetworkEvent, which toggles the two header children by index. The bus is
 * registered at the start of initView and unregistered in onDestroy.
 */
package com.ixnetor.community.ui.biz.friend.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.YzHeaderView;
import com.tendcloud.tenddata.TCAgent;
import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentZhaiXinBinding;
import com.ixnetor.community.entity.biz.RecentChat;
import com.ixnetor.community.entity.eventbus.NetworkEvent;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.net.HttpUrls;
import com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment;
import com.ixnetor.community.ui.biz.friend.adapter.ZhaixinAdapter;
import com.ixnetor.community.ui.biz.friend.contract.ZhaixinContract$View;
import com.ixnetor.community.ui.biz.friend.model.ZhaixinModel;
import com.ixnetor.community.ui.biz.friend.presenter.ZhaixinPresenter;
import com.ixnetor.community.ui.biz.other.fragment.RecommendAnchorFragment;
import com.ixnetor.community.ui.biz.yzmsg.fragment.YbHongBaoNoticeFragment;
import com.ixnetor.community.ui.biz.yzmsg.fragment.YzGuanFangFragment;
import com.ixnetor.community.ui.biz.yzmsg.fragment.YzNotificationFragment;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.util.DeletFriendListUtils;
import com.ixnetor.community.util.ExtendUtilKt;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class ZhaixinFragment extends YzBaseFragment<FragmentZhaiXinBinding, ZhaixinModel, ZhaixinPresenter> implements ZhaixinContract$View {

    private ZhaixinAdapter mAdapter;
    /**
     * Built by constructHeaderView. Child 0 is a thin divider and child 1 is the no-network
     * banner; onEventNetworkEvent depends on that order.
     */
    private ViewGroup mHeadView;

    @Override
    protected void initView(Bundle savedInstanceState) {
        registerEventBus();
        // Vertical, not reversed, so the first entry passed to the adapter is drawn at the top.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // The header must exist before onEventNetworkEvent is first called at the end of initView,
        // since that method reads its children.
        mHeadView = constructHeaderView();
        binding.recyclerView.setHeadView(mHeadView);// 添加顶部提示网络
        // Removes item animations, so the whole-list refreshes below redraw at once.
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setEnableDrag(true);
        binding.titleBar.setOnTitlebarClickListener(new YZTitleBar.OnTitlebarClickListener() {
            @Override
            public void onTitlebarClick(View v, int actionId) {
                // The title bar's right button opens ZhaiyouFragment. Other action ids are ignored.
                if (actionId == YZTitleBar.CLICK_ID_RIGHT) {
                    startFragment(ZhaiyouFragment.class);
                }
            }
        });
        mAdapter = new ZhaixinAdapter(activity, binding.recyclerView);
        binding.recyclerView.setAdapter(mAdapter);
        binding.emptyView.setEmptyTip(getString(R.string.not_receive_msg));
        binding.tkRefresh.setHeaderView(new YzHeaderView(activity));
        binding.tkRefresh.setEnableLoadmore(false);
        binding.tkRefresh.setOnRefreshListener(
                new RefreshListenerAdapter() {
                    @Override
                    public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                        ExtendUtilKt.onEvent(new TCAgent(), "message_refresh");
                        // finishRefreshing runs as soon as loadData returns, not from
                        // onLoadDataResult, so the refresh header closes whatever the load's
                        // outcome.
                        presenter.loadData();
                        binding.tkRefresh.finishRefreshing(true);
                    }//对应的是刷新操作
                });

        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                RecentChat item = mAdapter.getItem(position);
                // chatType picks the destination. SYSTEM_YZ_GF and YA_BO_CHAT_WITH open the same
                // page but pass their own type on. Unlisted types do nothing.
                switch (item.chatType) {
                    case RecentChat.SINGLE_CHAT://好友
                        ExtendUtilKt.onEvent(new TCAgent(), "message_friend");
                        // Passes whether the target id is on the pending-delete list kept by the
                        // DeletFriendListUtils singleton.
                        SingleChatFragment.start(ZhaixinFragment.this, item.targetId, DeletFriendListUtils.getInstance().isToBeDeletFriend(item.targetId));
                        break;
                    case RecentChat.FRIEND_APPLICATION://好友申请
                        ExtendUtilKt.onEvent(new TCAgent(), "message_newfriendapply");
                        startFragment(ZhaiyouApplyFragment.class);
                        break;
                    case RecentChat.SYSTEM_YZ_GF://官方消息
                        ExtendUtilKt.onEvent(new TCAgent(), "message_official");
                        YzGuanFangFragment.start(ZhaixinFragment.this, 14);
                        break;
                    case RecentChat.YA_BO_CHAT_WITH://官方消息
                        ExtendUtilKt.onEvent(new TCAgent(), "message_official");
                        YzGuanFangFragment.start(ZhaixinFragment.this, 15);
                        break;
                    case RecentChat.YA_BO_HONGBAO_NOTICE:
                        startFragment(YbHongBaoNoticeFragment.class);
                        break;
                    case RecentChat.GIFT:
                        GoWebHelper.getInstance().goWebShare(ZhaixinFragment.this, HttpUrls.URL_GIFT_MSG_LIST, true, false, 0);
                        break;
                    case RecentChat.SYSTEM_YZ_NOTIFY:
                        ExtendUtilKt.onEvent(new TCAgent(), "message_notice");
                        startFragment(YzNotificationFragment.class);
                        break;
                    case RecentChat.SYSTEM_YZ_CUSTOMER_SERVICE:
                        ExtendUtilKt.onEvent(new TCAgent(), "message_customerservice");
                        KeFuFragment.start(ZhaixinFragment.this, item.targetId);
                        break;
                    case RecentChat.SYSTEM_RECOMMEND_ANCHOR:
                        //跳转推荐主播
                        startFragment(RecommendAnchorFragment.class);
                        break;
                    default:
                        break;
                }
            }
        });

        mAdapter.setOnDeleteClickListener(new ZhaixinAdapter.onDeleteItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Closes the swiped-open row before the entry is removed.
                binding.recyclerView.hideRight();
                presenter.deleteRecent(position);
                // The empty view is shown here only if the adapter is already empty when
                // deleteRecent returns; onDeleteRecentResult refreshes rows but never touches the
                // empty view.
                if (mAdapter.getItemCount() == 0) {
                    binding.emptyView.setVisibility(View.VISIBLE);
                }
            }
        });

        // Seeds the header from current connectivity: type 1 if the network is available, else 3.
        // Since only 3 shows the banner, an offline start shows it at once.
        onEventNetworkEvent(new NetworkEvent(SystemTool.isNetAvailable(getContext()) ? 1 : 3));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zhai_xin;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerEventBus in initView so no further network events reach this fragment
        // after destruction.
        unregisterEventBus();
    }

    @Override
    public void onLoadDataResult(boolean success, List<RecentChat> recentChats) {
        // Both branches hand recentChats to the adapter, so a failed or empty result replaces the
        // displayed list; only the empty view's visibility differs. Example: success with an empty
        // list takes the else branch and shows the empty view.
        if (success && CollectionUtils.isNotEmpty(recentChats)) {
            LogUtils.debug("寨信取得数据..");
            binding.emptyView.setVisibility(View.GONE);
            mAdapter.setData(recentChats);
            mAdapter.notifyDataSetChanged();
        } else {
            binding.emptyView.setVisibility(View.VISIBLE);
            mAdapter.setData(recentChats);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDeleteRecentResult(boolean success, int position) {
        // On failure nothing is redrawn, so the list keeps showing the previous rows.
        if (success) {
            mAdapter.notifyDataSetChanged();
        }
    }

    //===========================提示网络=================================

    /**
     * 头部提示没网，有信号
     */
    private LinearLayout constructHeaderView() {
        // The addView order fixes the child indexes: divider at 0, banner at 1. Swapping the two
        // calls would invert what onEventNetworkEvent shows.
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.addView(constructHeaderFirstChildView());
        linearLayout.addView(constructHeaderSecondChildView());
        return linearLayout;
    }

    /**
     * Wraps a full-width line in a vertical LinearLayout; it is the child shown while the network
     * is available.
     */
    private View constructHeaderFirstChildView() {
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        TextView textView = new TextView(activity);
        textView.setBackgroundColor(getResources().getColor(R.color.line_color));
        // The height of 1 is in raw pixels, not dp, so the line stays one pixel thick on every
        // density.
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        linearLayout.addView(textView);
        return linearLayout;
    }

    private View constructHeaderSecondChildView() {
        TextView textView = new TextView(activity);
        // Width is the screen width in pixels and height is 40dp converted to pixels, so the
        // banner spans the screen whatever the parent's width.
        textView.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth(activity), DensityUtil.dip2px(activity, 40)));
        textView.setPadding(DensityUtil.dip2px(activity, 10), 0, DensityUtil.dip2px(activity, 10), 0);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setBackgroundColor(Color.parseColor("#fbeeb9"));
        textView.setText(R.string.no_network);
        return textView;
    }

    /**
     * networkType 3 is the only value that shows the banner and hides the divider; any other
     * value, including the 1 sent when online, does the reverse.
     */
    @Subscribe
    public void onEventNetworkEvent(NetworkEvent event) {
        if (event.networkType == 3) {//没网，有信号
            mHeadView.getChildAt(0).setVisibility(View.GONE);
            mHeadView.getChildAt(1).setVisibility(View.VISIBLE);
        } else {
            mHeadView.getChildAt(0).setVisibility(View.VISIBLE);
            mHeadView.getChildAt(1).setVisibility(View.GONE);
        }
    }
}
