/*
 * Friends-list screen in an MVP setup: initView builds the list, pull-to-refresh, title bar, swipe
 * actions and remark popup, then asks the presenter to load data. The presenter answers through
 * onLoadAllSetFriendsResult, which flattens friend groups into the adapter's list behind a
 * placeholder row at index 0. Remark edits flow from the shared popup to presenter.changeRemark
 * and back through onChangeRemarkResult. The unread badge on the apply-message button reads its
 * count from RecentChatManager at startup and again on every RecentEvent. initView must create
 * mAdapter and mRemarkPopup before any listener or presenter callback uses them.
 */
package com.ixnetor.community.ui.biz.friend.fragment;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.allen.fragmentstack.FragmentIntent;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.lcodecore.tkrefreshlayout.Footer.YzFooterView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.YzHeaderView;
import com.tendcloud.tenddata.TCAgent;
import com.ixnetor.common.ui.widget.dialog.ButtonLoadingDialog;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.databinding.FragmentZhaiyouBinding;
import com.ixnetor.community.db.manager.RecentChatManager;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.SetFriend;
import com.ixnetor.community.entity.eventbus.RecentEvent;
import com.ixnetor.community.ui.biz.friend.adapter.ZhaiYouListAdapter;
import com.ixnetor.community.ui.biz.friend.contract.ZhaiyouContract$View;
import com.ixnetor.community.ui.biz.friend.model.ZhaiyouModel;
import com.ixnetor.community.ui.biz.friend.presenter.ZhaiyouPresenter;
import com.ixnetor.community.ui.biz.main.fragment.MainFragment;
import com.ixnetor.community.ui.widget.BadgeView;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.ui.widget.popupwindow.RemarkPopupWindow;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.ExtendUtilKt;

import java.util.ArrayList;
import java.util.List;

public class ZhaiyouFragment extends YzBaseFragment<FragmentZhaiyouBinding,ZhaiyouModel, ZhaiyouPresenter> implements ZhaiyouContract$View, View.OnClickListener {
    private RecyclerView mListView;
    /**
     * Created lazily on the first setZhaiXinUnread call and reused after that.
     */
    private BadgeView mZhaiXinBadgeView;
    /**
     * Rebuilt on every load result; index 0 always holds a blank Friend placeholder.
     */
    private List<Friend> mFriends;
    private ZhaiYouListAdapter mAdapter;
    /**
     * Created once in initView and shared by the swipe-left action, the save callback and
     * showBtnLoading().
     */
    private RemarkPopupWindow mRemarkPopup;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zhaiyou;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registers for bus events so the @Subscribe handler below can refresh the unread badge.
        registerEventBus();
        mListView = binding.lvFriends;
        mListView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // The list starts with one blank Friend, so the placeholder row shows before any data
        // loads; the same row is re-added at index 0 on each load.
        List<Friend> friends = new ArrayList<>();
        friends.add(new Friend());
        mAdapter = new ZhaiYouListAdapter(getContext(), friends);
        mListView.setAdapter(mAdapter);

        binding.tkRefresh.setHeaderView(new YzHeaderView(activity));
        YzFooterView footerView = new YzFooterView(activity);
        footerView.setNoMoreText(getString(R.string.no_more_friend));
        binding.tkRefresh.setBottomView(footerView);
        binding.tkRefresh.setEnableLoadmore(true);
        binding.tkRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // The refresh indicator is closed straight after requesting data rather than when
                // data arrives; onLoadAllSetFriendsResult also closes it.
                presenter.refreshData();
                binding.tkRefresh.finishRefreshing(true);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Load-more always reports no more data, because the whole friend list arrives in
                // one load.
                binding.tkRefresh.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.NO_MORE_DATA);
            }
        });
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        binding.titleBar.setOnTitlebarClickListener((titlebar, position) -> {
            // The left button closes this screen. The right button opens friend search in mode 4097.
            // Other positions are ignored.
            switch (position) {
                case YZTitleBar.CLICK_ID_LEFT:
                    finish();
                    break;
                case YZTitleBar.CLICK_ID_RIGHT:
                    ExtendUtilKt.onEvent(new TCAgent(), "friend_search");
                    FragmentIntent intent = new FragmentIntent(SearchFriendFragment.class);
                    intent.putInt("searchFriendType", 4097);
                    startFragment(intent);
                    break;
            }
        });
        // Listeners need mAdapter, which is set above, so this call must follow the adapter setup.
        bindListeners();
        this.initRemarkPopupWindow();
        presenter.loadData();
        // Seeds the badge with the current count; later changes arrive through onEventMainThread.
        setZhaiXinUnread(RecentChatManager.getInstance().getFriendApplicationUnreadCount());
        LogUtils.i("----------ZhaiyouFragment-----------");
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, FragmentIntent data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only the result code is checked, whatever the request code; 1008 opens MainFragment at
        // tab index 0 and closes this screen.
        if(resultCode == 1008){
            FragmentIntent intent = new FragmentIntent(MainFragment.class);
            intent.setAction("com.ixnetor.community.ACTION_SWITCH_FRAGMENT");
            intent.putInt("extra_fragment_index", 0);
            intent.setLaunchFlag(4);
            startFragment(intent);
            finish();
        }
    }

    private void bindListeners() {
        mAdapter.setOnChildClickListener(new ZhaiYouListAdapter.OnChildClickListener() {
            @Override
            public void onSwipeRightClick(final Friend friend) {
                View.OnClickListener yes = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ExtendUtilKt.onEvent(new TCAgent(), "friend_slideleft_delete");
                        cancelDialog(DialogID.DELETE_FRIEND_AFFIRM_DIALOG);
                        mAdapter.getViewBinderHelper().closeLayout(friend.uid);
                        presenter.deleteFriend(friend.uid);
                    }
                };
                View.OnClickListener cancel = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelDialog(DialogID.DELETE_FRIEND_AFFIRM_DIALOG);
                    }
                };
                // The dialog text swaps "#Name#" for the remark name, or for the nickname when the
                // remark is empty.
                showDialog(CustomDialogUtils.showTextTwoButtonDialog(
                        getContext()
                        , getResString(R.string.friend_delete_title)
                        , getResString(R.string.friend_delete_content).replace("#Name#", StringUtils.isNotEmpty(friend.remarkName) ? friend.remarkName : friend.nickname)
                        , getResString(R.string.cancel)
                        , getResString(R.string.delete)
                        , cancel
                        , yes
                        , getResColor(R.color.blue_text_color)
                        , getResColor(R.color.blue_text_color)
                        , Color.WHITE), DialogID.DELETE_FRIEND_AFFIRM_DIALOG);
            }

            @Override//修改备注
            public void onSwipeLeftClick(Friend friend) {
                ExtendUtilKt.onEvent(new TCAgent(), "friend_slideleft_remark");
                // The current remark is passed so the popup opens prefilled with it.
                showRemarkPopupWindow(friend.uid, friend.remarkName);
            }

            // The centre swipe action does nothing on this screen.
            @Override
            public void onSwipeCentreClick(Long itemId) {

            }

            @Override//跳转私聊
            public void onItemClick(Friend friend) {
                // A null friend opens friend search in mode 4096 for a result under request code
                // 1004; a real friend closes all open swipe rows first, then opens the chat.
                if (friend != null) {
                    ExtendUtilKt.onEvent(new TCAgent(), "friend_chat");
                    mAdapter.getViewBinderHelper().closeAll();
                    presenter.goToSingleChat(friend.uid);
                }else{
                    FragmentIntent intent = new FragmentIntent(SearchFriendFragment.class);
                    intent.putInt("searchFriendType",4096);
                    startFragmentForResult(intent,1004);
                }
            }
        });

        binding.zhaiyouAddFriend.setOnClickListener(this);
        binding.zhaiyouApplyMsg.setOnClickListener(this);
    }


    /**
     * The first call creates the badge on the apply-message button, top-right; later calls only
     * update the count.
     */
    private void setZhaiXinUnread(int count) {
        if (mZhaiXinBadgeView == null) {
            mZhaiXinBadgeView = new BadgeView(getContext());
            mZhaiXinBadgeView.setTargetView(binding.zhaiyouApplyMsg);
            mZhaiXinBadgeView.setBadgeGravity(Gravity.RIGHT | Gravity.TOP);
            mZhaiXinBadgeView.setBadgeMargin(0, 8, 34, 0);
        }
        mZhaiXinBadgeView.setBadgeCount(count);
    }

    @Subscribe
    public void onEventMainThread(RecentEvent event) {
        setZhaiXinUnread(RecentChatManager.getInstance().getFriendApplicationUnreadCount());
    }

    /**
     * Loads uid and remark into the shared popup, then shows it at the top, offset by the status
     * bar height.
     */
    private void showRemarkPopupWindow(String uid, String name) {
        mRemarkPopup.setUid(uid);
        mRemarkPopup.setRemark(name);
        mRemarkPopup.setRemarkSelection();
        mRemarkPopup.showAtLocation(binding.getRoot(), Gravity.TOP, 0, SystemTool.getStatusBarHeight(activity));
    }

    /**
     * Saving only forwards to the presenter; the popup is closed later, in onChangeRemarkResult.
     */
    private void initRemarkPopupWindow() {
        mRemarkPopup = new RemarkPopupWindow(activity);
        mRemarkPopup.setRemarkEventListener(new RemarkPopupWindow.RemarkEventListener() {
            @Override
            public void onSave(String uid, String remark) {
                presenter.changeRemark(uid, remark);
            }
        });
    }


    @Override
    public void onLoadAllSetFriendsResult(boolean success, List<SetFriend> sets) {
        LogUtils.debug("onLoadAllSetFriendsResult..");
        // 1. convert sets to mFriends
        mFriends = new ArrayList<>();
        if (null != sets && sets.size() > 0) {
            for (int i = 0; i < sets.size(); i++) {
                mFriends.addAll(sets.get(i).friends);
            }
        }
        //2. placeholder item at the top of the list
        mFriends.add(0, new Friend());

        if (mFriends.size() == 1) {
            Friend f = new Friend();
            f.isEmpty = true;
            mFriends.add(f);
        }

        mAdapter.setData(mFriends);
        mAdapter.notifyDataSetChanged();
        binding.tkRefresh.finishRefreshing(true);
    }

    @Override
    public void onChangeRemarkResult(boolean success) {
        if (success) {
            LogUtils.debug("修改备注成功");
        } else {
            LogUtils.debug("修改备注失败");
        }
        // The loading state and the popup are dismissed whether or not the change succeeded.
        this.dismissBtnDialog();
        mRemarkPopup.dismiss();
    }

    @Override
    public void showBtnLoading() {
        // The no-argument form always puts the loading state on the remark popup's save button.
        this.showBtnLoading(mRemarkPopup.getSaveButton());
    }

    @Override
    public void showBtnLoading(TextView button) {
        // One ButtonLoadingDialog is created on first use and reused for later buttons.
        if (null == btnDialog) {
            btnDialog = new ButtonLoadingDialog(activity);
        }
        btnDialog.show(button);
    }

    @Override
    public void showLoading() {
        LogUtils.debug("showLoading");
        // The ProgressDialog is likewise created once and reused.
        if (dialog == null) {
            dialog = new ProgressDialog(activity);
        }
        dialog.show();
    }

    @Override
    public void hideLoading() {
        LogUtils.debug("hideLoading");
        // Calling this before showLoading is harmless, since the dialog may still be null.
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Handles the two buttons registered in bindListeners.
        switch (v.getId()) {
            case R.id.zhaiyou_add_friend:
                startFragment(AddFriendFragment.class);
                break;
            case R.id.zhaiyou_apply_msg:
                startFragment(ZhaiyouApplyFragment.class);
                break;
        }
    }
}
