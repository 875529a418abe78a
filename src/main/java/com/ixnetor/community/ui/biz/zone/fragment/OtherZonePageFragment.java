package com.ixnetor.community.ui.biz.zone.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ClickUtil;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentOtherZonePageBinding;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.entity.eventbus.CareAnchorEvent;
import com.ixnetor.community.entity.eventbus.FriendEvent;
import com.ixnetor.community.entity.eventbus.MarkBlackOperationEvent;
import com.ixnetor.community.entity.eventbus.ZoneGoHotTipsClickEvent;
import com.ixnetor.community.entity.eventbus.room.FollowEvent;
import com.ixnetor.community.entity.net.OtherZoneHamePageDataEntity;
import com.ixnetor.community.entity.net.RespCancelDefriend;
import com.ixnetor.community.entity.net.RespSyncOthers;
import com.ixnetor.community.entity.net.RespUserConfig;
import com.ixnetor.community.entity.net.ZoneDataEntity;
import com.ixnetor.community.entity.net.ZoneHomeDataEntity;
import com.ixnetor.community.entity.net.zone.RespVideoAudioEntity;
import com.ixnetor.community.helper.SyncInfoUtils;
import com.ixnetor.community.helper.UserConfigHelper;
import com.ixnetor.community.net.HttpUrls;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment;
import com.ixnetor.community.ui.biz.chat.viewmodel.CallUtils;
import com.ixnetor.community.ui.biz.zone.adapter.ZonePhotoRvAdapter;
import com.ixnetor.community.ui.biz.zone.contract.OtherZonePageContract$View;
import com.ixnetor.community.ui.biz.zone.model.OtherZonePageModel;
import com.ixnetor.community.ui.biz.zone.presenter.OtherZonePagePresenter;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.YzToastUtils;
import com.ixnetor.community.util.ZhaiyouApplyHelper;

import java.util.ArrayList;
import java.util.List;

public class OtherZonePageFragment extends ZoneBaseFragment<FragmentOtherZonePageBinding, OtherZonePageModel, OtherZonePagePresenter> implements ZonePhotoRvAdapter.ItemClickListener, OtherZonePageContract$View {

    private ZoneDataEntity userData;
    private boolean mSingleLiveIsFree;
    private boolean mSingleLiveSwitch;
    private Dialog giftDialog;
    private ZoneDataEntity.ChatAccompanyVo authorityBean;
    private boolean isOtherFriend = false;
    private boolean isFriend = false;
    private boolean isBlack = false;
    private String mFriendNickName = "";
    private boolean isRecommandToAddFriend = false;
    private boolean isFromSub;

    private String subTime;
    private int subState;
    private ZhaiyouApplyHelper zhaiyouApplyHelper;
    private YzTextView mZoneChatIv;
    private YzTextView mCareAbout;

    public OtherZonePageFragment() {
        new ArrayList<>();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEventBus();
        Bundle extras = getArguments();
        if (extras != null) {
            userUid = (String) extras.get("user_id");
            isFromSearch = extras.getBoolean("from_search");
            isOtherFriend = extras.getBoolean("friend_id", false);
            isRecommandToAddFriend = extras.getBoolean("recommand_to_add_friend", false);
            fromRoomId = extras.getInt("roomid");
            subTime = intent.getString("SUB_TIME");
            isFromSub = intent.getBoolean("IS_FROM_SUB");
            subState = intent.getInt("SUB_STATE");
        }
    }


    @Override
    protected void initView(Bundle bundle) {
        super.initView(bundle);
        View zoomView = LayoutInflater.from(activity).inflate(R.layout.pull_zoom_view, null, false);
        YzImageView imageView = (YzImageView) zoomView.findViewById(R.id.zone_pull_zoom_view);
        binding.setViewModel(this);
        mZoneChatIv = binding.zoneChatIv;
        mCareAbout = binding.careAbout;
        mPullScrollView.setScrollContentView(mContentView);
        mPullScrollView.setHeaderView(mZoneHeaderView);
        mPullScrollView.setZoomView(zoomView);
        //宽
        int mScreenWidth = ScreenUtils.getScreenWidth(activity);
        // Header height keeps a 268:375 ratio to screen width; multiplying before dividing avoids
        // integer truncation, e.g. width 1080 gives 289440 / 375 = 771 px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mScreenWidth, 268 * mScreenWidth / 375);
        mPullScrollView.setHeaderLayoutParams(params);
        mZoneHeaderView.setmDiamondLayoutVisiable(false);
        mStatusBarHeightLayout.getBackground().setAlpha(0);
        LinearLayout bottomInfo = binding.bottomInfo;
        // Both requests depend on userUid, which onCreate reads from the arguments; results come
        // back through requestDataSuc and the media callbacks.
        presenter.requestZoneDataV4(userUid);
        presenter.requestZonePersonalInfo(userUid);
        // Pan mode moves the window instead of resizing it when the keyboard opens, so the
        // measured content height stays valid.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        if (null != mPullScrollView.getHeaderContainer()) {
            binding.rootRl.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {

                        @Override
                        public boolean onPreDraw() {
                            mContentView.getViewTreeObserver()
                                    .removeOnPreDrawListener(this);
                            // The content fills the space below the title bar: root height minus
                            // title bar height.
                            ViewGroup.LayoutParams layoutParams = mContentView.getLayoutParams();
                            layoutParams.height =
                                    binding.rootRl.getHeight() - binding.zoneTitleBar.getHeight();
                            mContentView.setLayoutParams(layoutParams);
                            LogUtils.debug("luobo ScrollVievControlSlide 设定给nestedscrollview的滚动高度:" + (mScreenWidth -
                                    binding.zoneTitleBar.getHeight()) + ", mScreenWidth :" + mScreenWidth + ", zoneTitleBar.getHeight(): " +
                                    binding.zoneTitleBar.getHeight());
                            // Returning false cancels this draw pass, so the next frame is drawn
                            // with the new content height.
                            return false;
                        }
                    });
        }
        UserConfigHelper.getInstance().startSyncConfig(new UserConfigHelper.ConfigGetterListener() {
            @Override
            public void onSuccess(RespUserConfig config) {
                // Only 1 turns a flag on; any other value, including an unknown one, turns it off.
                if (config.mediaControl.zoneshowMedia == 1) {//1: 允许; else: 不允许
                    mSingleLiveSwitch = true;
                } else {
                    mSingleLiveSwitch = false;
                }
                if (config.mediaControl.isfree == 1) {//1: 是免费
                    mSingleLiveIsFree = true;
                } else {
                    mSingleLiveIsFree = false;
                }
            }

            @Override
            public void onFail() {
                // If the config cannot be fetched, zone calling is turned off and it is treated as
                // free.
                mSingleLiveSwitch = false;
                mSingleLiveIsFree = true;
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_other_zone_page;
    }

    @Override
    void initBeforeInitView() {
        mStatusBarHeightLayout = binding.statusBarHeight;
        mYztitleBar = binding.zoneTitleBar;
        mTopBg = binding.topBg;
        mPullScrollView = binding.zoneScrollbar;
    }

    @Override
    protected void initData(ZoneHomeDataEntity zoneHomeData) {
        // The response can arrive after the fragment has left its activity; the views are not
        // touched then.
        if (getActivity() == null) return;
        super.initData(zoneHomeData);
        userData = zoneHomeData.getData();
        mFriendNickName = userData.getNickname();
        binding.bottomInfo.setVisibility(View.VISIBLE);
        mZoneChatIv.setOnClickListener(this);
        mCareAbout.setOnClickListener(this);
        binding.llSub.setOnClickListener(this);

        // A blacklisted user also counts as a friend here, so the button does not switch to "add
        // friend"; chat opens after a sync if the local friend list lacks the user.
        isFriend = (1 == userData.getIsfriend() || 1 == userData.getIsblack()) ? true : false; //是好友或者黑名单
        isBlack = 1 == userData.getIsblack() ? true : false; //是黑名单

        if (userData.getIsfollow() == 0) {
            mCareAbout.setText("关注");
        } else {
            mCareAbout.setText("已关注");
        }

        // The booking button appears only when the page was opened from a subscription and the
        // user is not live (islive 0); subState 1 means already booked.
        if (isFromSub && zoneHomeData.getData().getIslive() == 0) {
            binding.llSub.setVisibility(View.VISIBLE);
            if (subState == 1) {
                binding.llSub.setText("取消预约");
            } else {
                binding.llSub.setText("预约");
            }
        } else {
            binding.llSub.setVisibility(View.GONE);
        }

        initAlbum();
        mYztitleBar.getRightView().setOnClickListener(v -> presenter.operatedMore(OtherZonePageFragment.this, isBlack, isFriend, mFriendNickName, userUid));
        // 不是好友时显示加好友
        if (!isFriend) {
            binding.zoneChatIv.setText("加好友");
        }

        authorityBean = userData.getChatAccompany();
        checkIsRecommendToAddFriend();

    }

    /**
     * 检查是否需要推荐添加好友
     */
    public void checkIsRecommendToAddFriend() {
        if (isRecommandToAddFriend) {
            showAddFriendDialog();
        }
    }

    public void initAlbum() {
        List<String> photos = userData.getUserimgs();
        mPhotoUrls.clear();
        // A null photo list leaves the album empty; each stored path is prefixed with the image
        // server address.
        for (int i = 0; (photos != null) && (i < photos.size()); i++) {
            mPhotoUrls.add(HttpUrls.ALI_SERVER_ADDRESS + photos.get(i));
        }
    }

    @Override
    public void requestMediaDataSuc(RespVideoAudioEntity respVideoAudioEntity) {
        // Only the first voice clip is shown in the header; an empty or null list leaves the
        // header unchanged.
        if (respVideoAudioEntity.getVoices() != null && respVideoAudioEntity.getVoices().size() != 0) {
            mZoneHeaderView.setmVoice(respVideoAudioEntity.getVoices().get(0));
        }
    }

    @Override
    public void requestMediaDataFail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void requestDataSuc(OtherZoneHamePageDataEntity homepageData) {
        // A response can arrive yet report a business failure; its detail text is shown instead of
        // loading the data.
        if (homepageData.httpRequestSuccess()) {
            initData(homepageData);
            mergeData(homepageData, null);
        } else {
            ToastUtils.show(homepageData.getDetail());

        }
    }

    @Override
    public void requestDataFail(String msg) {
        if (!StringUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        } else {
            YzToastUtils.showNetWorkError();
        }
        // Without user data the bottom bar is hidden, so none of its buttons can act on a missing
        // userData.
        binding.bottomInfo.setVisibility(View.GONE);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zone_chat_iv:
                if (isFriend) {
                    // The server may report a friendship that the local FriendManager does not yet
                    // hold, so this user's info is synced before the chat opens.
                    if (!FriendManager.getInstance().isYourFriend(userUid)) {
                        showLoading();
                        SyncInfoUtils.syncOtherUserInfo(userUid).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespSyncOthers>() {
                            @Override
                            public void onSuccess(RespSyncOthers value) {
                                if (value.httpRequestSuccess()) {
                                    chatWithFriend();
                                } else {
                                    value.toastDetail();
                                }
                            }

                            @Override
                            public void onComplete() {
                                super.onComplete();
                                hideLoading();
                            }

                            @Override
                            public void onFailed(Throwable e) {
                                super.onFailed(e);
                                YzToastUtils.showNetWorkError();
                            }
                        });
                    } else {
                        chatWithFriend();
                    }
                } else {//显示加好友弹框
                    showAddFriendDialog();
                }

                break;
            case R.id.ll_sub:
                // Fast double clicks are ignored so one tap cannot send two add or remove
                // requests.
                if (!ClickUtil.isFastDoubleClick()) {
                    if (subState == 1) {
                        //取消
                        presenter.removeSubscribe(userUid, subTime);
                    } else {
                        presenter.addSubscribe(userUid, subTime);
                    }
                }
                break;
            case R.id.care_about:
                //关注
                presenter.switchCareAbout(userData.getIsfollow(), userData.getUid() + "");
                break;
            case R.id.care_about_layout:
                getTakeCareedFragment(userUid);
                break;
            case R.id.fensi_layout:
                goFenSiFragment(userUid);
                break;
        }
    }


    private void showAddFriendDialog() {
        // The helper is created once and reused; the gift dialog listener is set on every call so
        // the latest dialog is kept for dismissal.
        if (null == zhaiyouApplyHelper) zhaiyouApplyHelper = new ZhaiyouApplyHelper(this);
        zhaiyouApplyHelper.startZhaiyouApply(userUid, true);
        zhaiyouApplyHelper.setOnCreateGiftDialogListener(new ZhaiyouApplyHelper.OnShowGiftDialogListener() {
            @Override
            public void showGiftDialog(Dialog dialog) {
                giftDialog = dialog;
            }
        });
    }

    @Override
    public void addSubscribeSuccess() {
        binding.llSub.setText("取消预约");
        subState = 1;
        ToastUtils.show("预约成功");
    }

    @Override
    public void removeSubscribeSuccess() {
        binding.llSub.setText("预约");
        subState = 0;
        ToastUtils.show("已取消预约");
    }

    private void chatWithFriend() {
        FragmentIntent fragmentIntent = new FragmentIntent(SingleChatFragment.class);
        // isOtherFriend comes from the "friend_id" argument and selects launch flag 1; otherwise
        // flag 2 is used.
        if (isOtherFriend) {
            fragmentIntent.setLaunchFlag(1);
        } else {
            fragmentIntent.setLaunchFlag(2);
        }
        fragmentIntent.putString("uid", userUid);
        startFragment(fragmentIntent);
    }


    @Override
    public void itemClick(int position, String uri) {
        goAlbumView(position, uri, false);
    }

    @Override
    public void itemLongClick(int position, String url) {

    }

    /**
     * Also called from the FollowEvent handler when the follow happens elsewhere. The
     * "key_fisrt_like" preference is written once and then stays true.
     */
    public void careSuc() {
        mCareAbout.setText("已关注");
        userData.setIsfollow(1);
        if (!SharedPrefUtils.readBoolean("key_fisrt_like")) {
            SharedPrefUtils.write("key_fisrt_like", true);
        }
        EventBus.get().post(new CareAnchorEvent());
    }

    @Override
    public void careFail(String msg) {
        if (StringUtils.isEmpty(msg)) {
            YzToastUtils.showNetWorkError();
        } else {
            ToastUtils.show(msg);
        }
    }

    public void unCareSuc() {
        mCareAbout.setText("关注");
        userData.setIsfollow(0);
    }

    @Override
    public void blackSuc() {
        ToastUtils.show(getString(R.string.black_suc));
        // Only isBlack changes here; isFriend keeps its value until the data is loaded again.
        isBlack = true;
        FriendManager.getInstance().defriend(userUid);
        EventBus.get().post(new MarkBlackOperationEvent());
    }

    @Override
    public void blackFail(String msg) {
        if (StringUtils.isEmpty(msg)) {
            YzToastUtils.showNetWorkError();
        } else {
            ToastUtils.show(msg);
        }
    }

    @Override
    public void cancelSuc(RespCancelDefriend data) {
        isBlack = false;
        ToastUtils.show(getString(R.string.cancel_black_suc));
        // The local friend record is restored using the set id returned by the server.
        FriendManager.getInstance().cancelDefriend(userUid, data.setid);
    }

    @Override
    public void cancelFail(String msg) {
        if (StringUtils.isEmpty(msg)) {
            YzToastUtils.showNetWorkError();
        } else {
            ToastUtils.show(msg);
        }
    }

    @Override
    public void chooseSingleLive(int type) {
        // Without chat accompany data no call is made; type 1 is voice, 2 is video and any other
        // value is only logged.
        if (authorityBean == null) {
            return;
        }
        if (1 == type) {
            //点击了语音通话
            CallUtils.requsetCallVoice(authorityBean.getAudioPrice(), userUid, this);
        } else if (2 == type) {
            //点击了视频通话
            CallUtils.requsetCallVideo(authorityBean.getVideoPrice(), userUid, this);
        } else {
            //出错了
            LogUtils.debug("--------singlelive Type 超出范围  type 只能是1 or 2-----------");
        }
    }

    @Override
    public BaseView getBaseView() {
        return getBaseActivity();
    }

    @Override
    public void onPauseInMyTask() {
        super.onPauseInMyTask();
        if (presenter != null) {
            presenter.dimissDialog();
        }
    }

    @Override
    protected void initFragment() {
        // The list order fixes the page order: the new page first, then the album.
        mOtherZoneNewPageFragment = new OtherZoneNewPageFragment();
        zoneInfoEditAlbumNewFragment = ZoneInfoEditAlbumNewFragment.newInstance(userUid);
        mFragmentList.add(mOtherZoneNewPageFragment);
        mFragmentList.add(zoneInfoEditAlbumNewFragment);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The gift dialog is dismissed only when the page is hidden, while the pop-up window is
        // dismissed both on hide and on show.
        if (hidden) {
            if (giftDialog != null) {
                giftDialog.dismiss();
            }
        }
        presenter.dismissPopwindow();
    }

    @Override
    public void onDestroyInMyTask() {
        super.onDestroyInMyTask();
        if (null != giftDialog) giftDialog.dismiss();
    }

    @com.hwangjr.rxbus.annotation.Subscribe
    public void onEvent(FriendEvent event) {
        // The button state is re-read from the local friend list on every FriendEvent, whatever
        // user the event concerns.
        isFriend = FriendManager.getInstance().isYourFriend(userUid);
        if (isFriend) {
            binding.zoneChatIv.setText("聊天");
        } else {
            binding.zoneChatIv.setText("加好友");
        }
    }

    @Override
    public void setContralScrollview(boolean isAble) {
        super.setContralScrollview(isAble);
        // The inner scroll view scrolls only while the outer scroll control is off, so the two
        // never scroll at once.
        internalScrollView.setNeedScroll(!isAble);
    }

    @com.hwangjr.rxbus.annotation.Subscribe
    public void onEvent(FollowEvent event) {
        // The event uid is turned into a string so it can be compared with userUid; events for
        // other users are ignored.
        if (StringUtils.equals(event.uid + "", userUid)) {
            if (event.state == FollowEvent.STATE_FOLLOWED) {
                careSuc();
            } else if (event.state == FollowEvent.STATE_NON_FOLLOW) {
                unCareSuc();
            }
        }
    }

    @com.hwangjr.rxbus.annotation.Subscribe
    public void onEvent(ZoneGoHotTipsClickEvent event) {
        finish();
    }

}
