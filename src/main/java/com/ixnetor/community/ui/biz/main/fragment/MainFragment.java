package com.ixnetor.community.ui.biz.main.fragment;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.allen.fragmentstack.FragmentIntent;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.tendcloud.tenddata.TCAgent;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.constant.CommonConfig;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentMainBinding;
import com.ixnetor.community.databinding.LayoutSlidingContentBinding;
import com.ixnetor.community.db.manager.RecentChatManager;
import com.ixnetor.community.entity.base.BaseImBean;
import com.ixnetor.community.entity.eventbus.GoHotLive;
import com.ixnetor.community.entity.eventbus.OnAnchorReconmmendEnvent;
import com.ixnetor.community.entity.eventbus.RecentEvent;
import com.ixnetor.community.entity.eventbus.SignDialogEvent;
import com.ixnetor.community.entity.eventbus.SignEvent;
import com.ixnetor.community.entity.eventbus.YouthModelEvent;
import com.ixnetor.community.entity.net.NewUserGuideRoom;
import com.ixnetor.community.entity.net.RespGiftList;
import com.ixnetor.community.entity.net.RoomLiveEntity;
import com.ixnetor.community.entity.net.invite.UserInviteBean;
import com.ixnetor.community.entity.zone.SwitchEntity;
import com.ixnetor.community.helper.BindingPhoneDialogHelper;
import com.ixnetor.community.helper.FindHomePageVersionManager;
import com.ixnetor.community.helper.LogRecorderHelper;
import com.ixnetor.community.helper.ResourceListUpdateHelper;
import com.ixnetor.community.helper.SettingManager;
import com.ixnetor.community.helper.ShakeByPropertyAnimHelper;
import com.ixnetor.community.helper.SoundPoolManager;
import com.ixnetor.community.helper.SyncFriendsHelper;
import com.ixnetor.community.helper.UpdateHelper;
import com.ixnetor.community.helper.YouthModelDialogHelper;
import com.ixnetor.community.helper.YouthModelHelper;
import com.ixnetor.community.helper.YzConfig;
import com.ixnetor.community.helper.live.room.NewStarSignHelperKt;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.service.YzService;
import com.ixnetor.community.socket.MySocketService;
import com.ixnetor.community.ui.biz.friend.fragment.ZhaixinFragment;
import com.ixnetor.community.ui.biz.livelist.fragment.CareAboutLiveContainer;
import com.ixnetor.community.ui.biz.livelist.fragment.LiveListContainerFragment;
import com.ixnetor.community.ui.biz.main.contract.MainContract$View;
import com.ixnetor.community.ui.biz.main.model.MainModel;
import com.ixnetor.community.ui.biz.main.presenter.MainPresenter;
import com.ixnetor.community.ui.biz.myinfo.fragment.MyInfoFragment;
import com.ixnetor.community.ui.biz.other.fragment.NotifyRecommendAnchorFragmentContainer;
import com.ixnetor.community.ui.biz.sign.SignOpenHelperKt;
import com.ixnetor.community.ui.biz.youthmodel.fragment.OpenYouthModelHomePageFragment;
import com.ixnetor.community.ui.widget.UnreadRemindSignView;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.ExtendUtilKt;
import com.ixnetor.community.util.InviteSystemHelper;

public class MainFragment extends YzBaseFragment<FragmentMainBinding, MainModel, MainPresenter> implements MainContract$View {
    public  boolean                      isFromOtherSkip = false;//是否其他地方跳转的, 如果是跳转则不播放声音
    private LayoutSlidingContentBinding  contentBinding;
    
    private SparseArray<Fragment> mFragments;
    
    private MainLeftMenuFragment mLeftMenuFragment;
    
    private AnimationDrawable animBg; //底部按钮点击动画
    
    /**
     * -1 means no tab has been selected yet, so the first switchTab(0) from initView is never
     * skipped by the same-index check.
     */
    private int currentIndex = -1;
    
    private UnreadRemindSignView mZhaiXinUnreadRemindView;
    
    private long lastClickTime = 0l;//上一次单击后退键的时间
    private BaseFragment mMyInfo;
    private boolean      isShowBindingDialog;
    private boolean      isFirstClick       = false;
    private OpenYouthModelHomePageFragment youthModelHomePageFragment;//未成年模式主页下
    
    private boolean                     isGetSwitchData;
    private boolean                     isGetRecommendPush;
    private OnAnchorReconmmendEnvent    nAnchorReconmmendEnvent;
    
    public View.OnClickListener switchTabOnClickListener = new View.OnClickListener() {
        @SuppressWarnings({"unchecked", "ConstantConditions"})
        @Override
        public void onClick(View v) {
            // Button-to-key mapping: zhaixin_btn → 0, care_about_btn → 1, find_btn → 3,
            // layout_my_info → 4. Each switch also hides the broadcast wrapper.
            switch (v.getId()) {
                case R.id.btn_room:// 热门直播
                    Boolean tag = (Boolean) contentBinding.btnRoom.getTag();
                    break;
                case R.id.zhaixin_btn:// 首页
                    presenter.switchTab(0);
                    contentBinding.broadcastViewWrapper.setVisibility(View.GONE);
                    break;
                case R.id.care_about_btn:// 关注 (视频秀场直播)
                    presenter.switchTab(1);
                    contentBinding.broadcastViewWrapper.setVisibility(View.GONE);
                    break;
                case R.id.layout_my_info:// 我的
                    presenter.switchTab(4);
                    contentBinding.broadcastViewWrapper.setVisibility(View.GONE);
                    break;
                case R.id.find_btn:// 消息
                    presenter.switchTab(3);
                    contentBinding.broadcastViewWrapper.setVisibility(View.GONE);
                    break;
                default:
                    break;
                
            }
        }
    };
    private boolean isShouldShowYouthModel = false;
    
    
    @Override
    protected void initPresenter() {
        // The bottom-bar content is inflated here and placed as the sliding menu's content.
        // initView and the click listener depend on contentBinding, so this must run before them.
        contentBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.layout_sliding_content, null, false);
        binding.slidingmenu.setContent(contentBinding.getRoot());
        contentBinding.setOnClickListener(switchTabOnClickListener);
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.get().register(this);
        YzConfig.getInstance().initTalkingData();
    }
    
    @Override
    protected void initView(Bundle savedInstanceState) {
        // The order matters: fragmentManager must be the child manager before initSubFragments
        // looks up tags. The left menu is added before the first switchTab. The youth-mode check
        // comes last so its overlay can cover the selected tab.
        registerEventBus();
        fragmentManager = getChildFragmentManager();
        initSubFragments();
        showFragment(mLeftMenuFragment, R.id.slidingmenu_menu);
        presenter.switchTab(0);
        initSlidingMenu();
        doSomethingAfterLogin();
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        verifyAdPic();
        // The unread badge is set here only while a friend sync is in progress. RecentEvent keeps
        // it current afterwards.
        if (SyncFriendsHelper.getInstance().getIsSyncing()) {
            setZhaiXinUnread(RecentChatManager.getInstance().getAllUnreadCount());
        }
        //查询是否有发现页面未读
        FindHomePageVersionManager.getInstance().getFindHomePageVersion(hasUnread -> setFindUnread(hasUnread));
        initYoutModel();
    }
    
    @Override
    public void onResumeInMyTask() {
        super.onResumeInMyTask();
        if (mMyInfo != null) {
            mMyInfo.onResumeInMyTask();
        }
        LogRecorderHelper.getInstance().logNormal(getContext(), null);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        LogRecorderHelper.getInstance().logNormal(getContext(), null);
        startWithIndex();
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    
    @Override
    protected void initExtra(FragmentIntent extras) {
        super.initExtra(extras);
        if (extras != null) {
            isShowBindingDialog = extras.getBoolean("extra_is_show_binding_dialog", true);
        } else {
            isShowBindingDialog = true;
        }
    }
    
    /**
     * 登录成功后要做的事情 :启动服务, 检查版本更新, 消息长连接, 拉取资源列表
     */
    private void doSomethingAfterLogin() {
        LogUtils.logIm("doSomethingAfterLogin");
        NewStarSignHelperKt.initData();
        startYzService();
        new UpdateHelper().startCheckVersionUpdate(getBaseActivity(), new UpdateHelper.CheckVersionListener() {
            @Override
            public void userContinue() {
            
            }
        }, false);
        //启动IM Socket
        MySocketService.startImSocket();
        
        
        // Three resource lists are requested with type codes 1, 3 and 2, all read as RespGiftList.
        ResourceListUpdateHelper.getInstance().getReourceList(null, true, 1, RespGiftList.class);
        ResourceListUpdateHelper.getInstance().getReourceList(null, true, 3, RespGiftList.class);
        ResourceListUpdateHelper.getInstance().getReourceList(null, true, 2, RespGiftList.class);
        if (CommonConfig.DEBUG_MODE) {
            ToastUtils.show("当前处于可调式状态的：" + (YzConfig.IS_TEST_ENVIRONMENT ? "测试服" : "正式服"));
        }
        if (isShowBindingDialog) {
            //绑定手机号码
            BindingPhoneDialogHelper.newInstance(getContext()).show();
        }
    }
    
    /**
     * 验证启动页广告图片
     */
    void verifyAdPic() {
        getBaseActivity().startService(new Intent(getContext(), YzService.class).setAction("com.ixnetor.community.service.VERIFY_LAUNCH_AD_PIC"));
    }
    
    
    private void startYzService() {
        Intent intent = new Intent(YzApplication.context, YzService.class);
        intent.setAction("com.ixnetor.community.service.SERVICE_START");
        getBaseActivity().startService(intent);
    }
    
    /**
     * The menu behind the content is 60% of the screen width; for example, a 1080 px wide screen
     * gives 648 px. TOUCHMODE_NONE disables swipe-to-open, so the menu opens only through
     * showOrHideSlidingMenu. Each time it finishes opening, the left menu syncs from the server.
     */
    private void initSlidingMenu() {
        binding.slidingmenu.setBehindWidth((int) (ScreenUtils.getScreenWidth(getActivity()) * 0.6f));
        binding.slidingmenu.setOnOpenedListener(new SlidingMenu.OnOpenedListener() {
            @Override
            public void onOpened() {
                LogUtils.debug ("从服务器同步。。。");
                mLeftMenuFragment.synFromServer();
            }
        });
        binding.slidingmenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
    }
    
    /** 双击返回键回到桌面 */
    @Override
    public boolean onBackPressed() {
        // Two presses less than 1500 ms apart send the task to the background. For example, a
        // press at t=0 shows the toast, and a press at t=1200 leaves the app. A press at t=2000
        // would only show the toast again. lastClickTime starts at 0, so the first press always
        // shows the toast.
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < 1500L) { //距上一次点击后退键,小于定义的最小间隔时间
            getActivity().moveTaskToBack(true);
        } else {
            ToastUtils.show(R.string.tips_double_click_back_to_desktop);
        }
        // Updated on every press, so each toast opens a new 1500 ms window.
        lastClickTime = currentTime;
        return true;
    }
    
    @Override
    public void onNewIntent(Bundle extras) {
        startWithIndex();
    }
    
    
    /**
     * Runs from both onResume and onNewIntent, so a switch action is applied again on every
     * resume. The same-index check in switchTab makes that repeat a no-op. isFromOtherSkip is set
     * first so tab 0 opens without the click sound.
     */
    private void startWithIndex() {
        FragmentIntent intent = getIntent();
        if (intent.getAction() != null) {
            String action = intent.getAction();
            switch (action) {
                case "com.ixnetor.community.ACTION_SWITCH_FRAGMENT": {
                    isFromOtherSkip = true;
                    presenter.switchTab(intent.getInt("extra_fragment_index"));
                    break;
                }
                
                default:
                    break;
            }
        }
    }
    
    
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        
    }
    
    /**
     * Each page is first looked up by its class-name tag in the child manager, so a recreated
     * fragment reuses the restored instance instead of adding a second copy. Keys map to the
     * bottom buttons: 0 the home page (its title bar opens the left menu, its pager holds the live
     * list), 1 care-about, 3 ZhaixinFragment, 4 my info. Key 2 is never filled.
     */
    private void initSubFragments() {
        mLeftMenuFragment = (MainLeftMenuFragment) fragmentManager.findFragmentByTag(MainLeftMenuFragment.class.getName());
        if (mLeftMenuFragment == null) {
            mLeftMenuFragment = new MainLeftMenuFragment();
        }
        mFragments = new SparseArray<>();
        Fragment findFragment = fragmentManager.findFragmentByTag(ZhaixinFragment.class.getName());
        if (findFragment == null) {
            findFragment = new ZhaixinFragment();
        }
        mFragments.put(3, findFragment);
        
        Fragment zhaixinFragment = fragmentManager.findFragmentByTag(HomePageMainFragment.class.getName());
        if (zhaixinFragment == null) {
            zhaixinFragment = new HomePageMainFragment();
        }
        mFragments.put(0, zhaixinFragment);
        
        Fragment myInfoFragment = fragmentManager.findFragmentByTag(MyInfoFragment.class.getName());
        if (myInfoFragment == null) {
            // mMyInfo is set only when a new instance is created here, so onResumeInMyTask
            // forwards only to an instance created by this fragment.
            mMyInfo = new MyInfoFragment();
            myInfoFragment = mMyInfo;
        }
        mFragments.put(4, myInfoFragment);//我的
        
        Fragment hotFragment = fragmentManager.findFragmentByTag(CareAboutLiveContainer.class.getName());
        if (hotFragment == null) {
            hotFragment = new CareAboutLiveContainer();//关注
            ((CareAboutLiveContainer) hotFragment).setGoHotLiveListener(new CareAboutLiveContainer.GoHotLiveListener() {
                @Override
                public void goHotLiveList() {
                    isFirstClick = false;
                    presenter.switchTab(0);
                }
            });
        }
        mFragments.put(1, hotFragment);
        
        
    }
    
    public void showOrHideSlidingMenu() {
        if (binding.slidingmenu.isMenuShowing()) {
            binding.slidingmenu.showContent();
        } else {
            binding.slidingmenu.showMenu();
        }
    }
    
    @Subscribe
    public void onEvent(GoHotLive goHotLive) {
        presenter.switchTab(0);
    }
    
    
    /**
     * Selecting the tab that is already current does nothing, so repeated clicks or intents replay
     * no sound or animation. Every other key in mFragments is hidden before the target is shown,
     * so only one tab page is ever visible.
     */
    @Override
    public void switchTab(int index) {
        if (currentIndex == index) {
            return;
        }
        
        for (int i = 0; i < mFragments.size(); i++) {
            int key = mFragments.keyAt(i);
            if (key != index) {
                hideFragment(mFragments.get(key));
            }
        }
        showFragment(mFragments.get(index));
        changeBtnState(index);
        currentIndex = index;
    }
    
    @Override
    public void playTabAnimator(int key) {
        if (mFragments.get(key) instanceof LiveListContainerFragment) {
            ((LiveListContainerFragment) mFragments.get(key)).setCurrentItem(0);
        }
    }
    
    
    /**
     * Whenever the live-list container is shown, it is sent back to its first page.
     */
    private void showFragment(Fragment showFragment) {
        showFragment(showFragment, R.id.fl_fragment_container);
        if (showFragment instanceof LiveListContainerFragment) {
            ((LiveListContainerFragment) showFragment).setCurrentItem(0);
        }
    }
    
    private void changeIconZone() {
        contentBinding.btnRoom.setTag(false);
        contentBinding.layoutMyInfo.getItemIcon().setImageBitmap(presenter.zoneSelBitmap);
        contentBinding.zhaixinBtn.getItemIcon().setImageBitmap(presenter.chatDefBitmap);
        contentBinding.btnRoom.setImageBitmap(presenter.liveDefBitmap);
        contentBinding.findBtn.getItemIcon().setImageBitmap(presenter.soundLiveDefBitmap);
        contentBinding.careAboutBtn.getItemIcon().setImageBitmap(presenter.singleLiveDefBitmap);
        
    }
    
    private void changeIconLive() {
        contentBinding.btnRoom.setTag(true);
        contentBinding.btnRoom.setImageBitmap(presenter.liveSelBitmap);
        contentBinding.zhaixinBtn.getItemIcon().setImageBitmap(presenter.chatDefBitmap);
        contentBinding.layoutMyInfo.getItemIcon().setImageBitmap(presenter.zoneDefBitmap);
        contentBinding.findBtn.getItemIcon().setImageBitmap(presenter.soundLiveDefBitmap);
        contentBinding.careAboutBtn.getItemIcon().setImageBitmap(presenter.singleLiveDefBitmap);
    }
    
    private void changeIconChat() {
        contentBinding.btnRoom.setTag(false);
        contentBinding.zhaixinBtn.getItemIcon().setImageBitmap(presenter.chatSelBitmap);
        contentBinding.layoutMyInfo.getItemIcon().setImageBitmap(presenter.zoneDefBitmap);
        contentBinding.btnRoom.setImageBitmap(presenter.liveDefBitmap);
        contentBinding.findBtn.getItemIcon().setImageBitmap(presenter.soundLiveDefBitmap);
        contentBinding.careAboutBtn.getItemIcon().setImageBitmap(presenter.singleLiveDefBitmap);
    }
    
    private void changeIconVoiceLive() {
        contentBinding.btnRoom.setTag(false);
        contentBinding.zhaixinBtn.getItemIcon().setImageBitmap(presenter.chatDefBitmap);
        contentBinding.layoutMyInfo.getItemIcon().setImageBitmap(presenter.zoneDefBitmap);
        contentBinding.btnRoom.setImageBitmap(presenter.liveDefBitmap);
        contentBinding.findBtn.getItemIcon().setImageBitmap(presenter.soundLiveDefBitmap);
        contentBinding.careAboutBtn.getItemIcon().setImageBitmap(presenter.singleLiveDefBitmap);
    }
    
    private void changeIconVideoLive() {
        contentBinding.btnRoom.setTag(false);
        contentBinding.zhaixinBtn.getItemIcon().setImageBitmap(presenter.chatDefBitmap);
        contentBinding.findBtn.getItemIcon().setImageBitmap(presenter.soundLiveDefBitmap);
        contentBinding.careAboutBtn.getItemIcon().setImageBitmap(presenter.singleLiveDefBitmap);
        contentBinding.layoutMyInfo.getItemIcon().setImageBitmap(presenter.zoneDefBitmap);
        contentBinding.btnRoom.setImageBitmap(presenter.liveDefBitmap);
    }
    
    /**
     * All four item icons are first reset to their local defaults, and verifyBottomChangeIcon runs
     * before the branch. If every server icon bitmap is present, the changeIcon* methods paint
     * them. Otherwise the local click animation and sound for that tab play.
     */
    private void changeBtnState(int index) {
        contentBinding.zhaixinBtn.getItemIcon().setImageResource(R.mipmap.icon_msg_1);
        contentBinding.layoutMyInfo.getItemIcon().setImageResource(R.mipmap.icon_mine_1);
        contentBinding.findBtn.getItemIcon().setImageResource(R.mipmap.icon_find_01);
        contentBinding.careAboutBtn.getItemIcon().setImageResource(R.mipmap.icon_video_1);
        presenter.verifyBottomChangeIcon(); //检查后台是否更换了底部图标
        boolean isPlaySound = SettingManager.getInstance().isHomePageMenuPressSound();
        switch (index) {
            case 0://首页
                ExtendUtilKt.onEvent(new TCAgent(), "navigationbar_home");
                if (presenter.isAllBtnIconBitmapGet()) {
                    changeIconVideoLive();
                } else {
                    // isFromOtherSkip is cleared only in this branch. A tab-0 switch coming from
                    // another screen therefore stays silent once, and later taps play the sound
                    // again.
                    if (isPlaySound && !isFromOtherSkip) {
                        SoundPoolManager.getInstance().play(2);
                    }
                    isFromOtherSkip = false;
                    startScaleAnimator(contentBinding.zhaixinBtn);
                    shakeZhaixinBtn();
                    changeTextColor(contentBinding.zhaixinBtn.getmItemContent());
                    selectMsgAnimate(true);
                    // Leaving index 2 clears the btn_room tag, which selectRoomAnimate uses to
                    // hold its selected state.
                    if (currentIndex == 2) {// 如果直播按钮中
                        contentBinding.btnRoom.setTag(false);
                    }
                }
                break;

            case 1://关注
                ExtendUtilKt.onEvent(new TCAgent(), "navigationbar_follow");
                if (presenter.isAllBtnIconBitmapGet()) {
                    changeIconVoiceLive();
                } else {
                    if (isPlaySound) {
                        SoundPoolManager.getInstance().play(3);
                    }
                    startScaleAnimator(contentBinding.careAboutBtn);
                    shakeZhaixinBtn();
                    changeTextColor(contentBinding.careAboutBtn.getmItemContent());
                    selectVideoLiveAnimate(true);
                    if (currentIndex == 2) {// 如果直播按钮中
                        contentBinding.btnRoom.setTag(false);
                    }
                }
                break;
            case 4://我的
                ExtendUtilKt.onEvent(new TCAgent(), "navigationbar_me");
                if (presenter.isAllBtnIconBitmapGet()) {
                    changeIconZone();
                } else {
                    if (isPlaySound) {
                        SoundPoolManager.getInstance().play(6);
                    }
                    startScaleAnimator(contentBinding.layoutMyInfo);
                    changeTextColor(contentBinding.layoutMyInfo.getmItemContent());
                    selectMineAnimate(true);
                    shakeZhaixinBtn();
                    if (currentIndex == 2) {// 如果直播按钮中
                        contentBinding.btnRoom.setTag(false);
                    }
                }
                break;
            
            case 2: //房间页面入口
                if (presenter.isAllBtnIconBitmapGet()) {
                    changeIconLive();
                } else {
                    // Sound for index 2 plays only when isFirstClick is already true, so the first
                    // entry is silent. It becomes true after this branch and is reset by
                    // gotHotLive and the care-about listener.
                    if (isPlaySound && isFirstClick) {//第二次点击
                        SoundPoolManager.getInstance().play(4);
                    }
                    changeTextColor(null);
                    selectRoomAnimate(true);
                    shakeZhaixinBtn();
                    isFirstClick = true;
                }
                break;
            case 3://消息
                ExtendUtilKt.onEvent(new TCAgent(), "navigationbar_message");
                if (presenter.isAllBtnIconBitmapGet()) {
                    changeIconChat();
                } else {
                    if (isPlaySound) {
                        SoundPoolManager.getInstance().play(5);
                    }
                    startScaleAnimator(contentBinding.findBtn);
                    changeTextColor(contentBinding.findBtn.getmItemContent());
                    ShakeByPropertyAnimHelper.getInstance().stopShakeByPropertyAnim(contentBinding.zhaixinBtn.getItemIcon());
                    selectVoiceLiveAnimate(true);
                    if (currentIndex == 2) {// 如果直播按钮中
                        contentBinding.btnRoom.setTag(false);
                    }
                }
                break;
            default:
                break;
        }
    }
    
    /**
     * The tag records whether the room button is selected. stop() comes before start() because
     * AnimationDrawable.start() does nothing while the animation is already running, so without it
     * a repeat tap would not restart from the first frame.
     */
    private void selectRoomAnimate(boolean select) {
        contentBinding.btnRoom.setTag(select);
        if (select) {
            contentBinding.btnRoom.setBackgroundResource(R.drawable.anim_home_click);
        } else {
            contentBinding.btnRoom.setBackgroundResource(R.drawable.anim_home_click_reverse);
        }
        animBg = (AnimationDrawable) contentBinding.btnRoom.getBackground();
        if (animBg != null) {
            animBg.stop();
            animBg.start();
        }
    }
    
    /**
     * Same stop-then-start order as selectRoomAnimate, so the click animation replays on every
     * selection.
     */
    private void selectVoiceLiveAnimate(boolean select) {
        if (select) {
            contentBinding.findBtn.getItemIcon().setImageResource(R.drawable.anim_treasure_click);
            animBg = (AnimationDrawable) contentBinding.findBtn.getItemIcon().getDrawable();
            if (animBg != null) {
                animBg.stop();
                animBg.start();
            }
        } else {
            contentBinding.findBtn.getItemIcon().setImageResource(R.mipmap.icon_find_01);
        }
    }
    
    private void selectVideoLiveAnimate(boolean select) {
        if (select) {
            contentBinding.careAboutBtn.getItemIcon().setImageResource(R.drawable.anim_careabout_live_click);
            animBg = (AnimationDrawable) contentBinding.careAboutBtn.getItemIcon().getDrawable();
            if (animBg != null) {
                animBg.stop();
                animBg.start();
            }
        } else {
            contentBinding.careAboutBtn.getItemIcon().setImageResource(R.mipmap.icon_video_1);
        }
    }
    
    private void selectMsgAnimate(boolean select) {
        if (select) {
            contentBinding.zhaixinBtn.getItemIcon().setImageResource(R.drawable.anim_msg_click);
            animBg = (AnimationDrawable) contentBinding.zhaixinBtn.getItemIcon().getDrawable();
            if (animBg != null) {
                animBg.stop();
                animBg.start();
            }
        } else {
            contentBinding.zhaixinBtn.getItemIcon().setBackgroundResource(R.mipmap.icon_msg_1);
        }
    }
    
    private void selectMineAnimate(boolean select) {
        if (select) {
            contentBinding.layoutMyInfo.getItemIcon().setImageResource(R.drawable.anim_mine_click);
            animBg = (AnimationDrawable) contentBinding.layoutMyInfo.getItemIcon().getDrawable();
            if (animBg != null) {
                animBg.stop();
                animBg.start();
            }
        } else {
            contentBinding.layoutMyInfo.getItemIcon().setBackgroundResource(R.mipmap.icon_mine_1);
        }
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }
    
    @Subscribe
    public void onEventMainThread(RecentEvent event) {
        LogUtils.debug("--------------------接收到信息, 类型为：" + event.recentType);
        setZhaiXinUnread(RecentChatManager.getInstance().getAllUnreadCount());
        // No shake while tab 3, the message tab, is already showing.
        if (currentIndex != 3) {
            shakeZhaixinBtn();
        }
    }
    
    //设置未读
    private void setZhaiXinUnread(int unreadCount) {
        if (mZhaiXinUnreadRemindView == null) {
            mZhaiXinUnreadRemindView = new UnreadRemindSignView(getContext());
            mZhaiXinUnreadRemindView.setTargetView(contentBinding.findBtn);
            mZhaiXinUnreadRemindView.setGravity(Gravity.TOP | Gravity.RIGHT);
            mZhaiXinUnreadRemindView.setBadgeMargin(0, 16, 30, 0);
            mZhaiXinUnreadRemindView.setRemindSignSize(8);
        }
        if (unreadCount > 0) {
            mZhaiXinUnreadRemindView.setRemindSignBackground(R.drawable.shape_home_page_unread);
        } else {
            mZhaiXinUnreadRemindView.setRemindSignBackground(0);
        }
    }
    
    
    private void changeTextColor(TextView view) {
        contentBinding.layoutMyInfo.getmItemContent().setTextColor(getResColor(R.color.black_text_color));
        contentBinding.zhaixinBtn.getmItemContent().setTextColor(getResColor(R.color.black_text_color));
        contentBinding.findBtn.getmItemContent().setTextColor(getResColor(R.color.black_text_color));
        contentBinding.careAboutBtn.getmItemContent().setTextColor(getResColor(R.color.black_text_color));
        if (view != null) {
            view.setTextColor(getResColor(R.color.black_text_color));
        }
        
    }
    
    /**
     * Scale keyframes 1 → 0.95 → 1.05 → 0.95 → 1 over 500 ms with a linear interpolator. That is
     * four segments of 125 ms each, ending at full size.
     */
    private void startScaleAnimator(View scaleView) {
        ObjectAnimator o = ObjectAnimator.ofPropertyValuesHolder(scaleView, PropertyValuesHolder.ofFloat("scaleX", 1f, 0.95f, 1.05f, 0.95f, 1f), PropertyValuesHolder.ofFloat("scaleY", 1f, 0.95f, 1.05f, 0.95f, 1f)).setDuration(500);
        o.setInterpolator(new LinearInterpolator());
        o.start();
    }
    
    
    /**
     * With unread messages, findBtn's icon is reset to its static image before shaking, so the
     * shake does not run on an animation frame. With none, any running shake is stopped.
     */
    private void shakeZhaixinBtn() {
        if (RecentChatManager.getInstance().getAllUnreadCount() > 0) {
            if (contentBinding != null && contentBinding.zhaixinBtn != null) {
                contentBinding.findBtn.getItemIcon().setImageResource(R.mipmap.icon_find_01);
                ShakeByPropertyAnimHelper.getInstance().startZhaixinBtnShakeByPropertyAnim(contentBinding.findBtn.getItemIcon(), 1700);
            }
        } else {
            ShakeByPropertyAnimHelper.getInstance().stopShakeByPropertyAnim(contentBinding.findBtn.getItemIcon());
        }
    }
    
    /**
     * 未成年模式
     */
    private void initYoutModel() {
        // ALREADY_OPEN_YOUTH_MODEL_STATE shows the overlay and starts timing.
        // NOT_OPEN_YOUTH_MODEL_STATE shows the dialog and hides the overlay. Any other state just
        // hides the overlay.
        if (YouthModelHelper.getInstance().getYouthModeState() == BaseImBean.ALREADY_OPEN_YOUTH_MODEL_STATE) {
            YouthModelHelper.getInstance().setYouthModelStartTiming(true);
            showYouthModelHomePageFragment();
        } else if (YouthModelHelper.getInstance().getYouthModeState() == BaseImBean.NOT_OPEN_YOUTH_MODEL_STATE) {
            YouthModelDialogHelper.newInstance().show(MainFragment.this);
            hideYouthModelHomePageFragment();
        } else {
            hideYouthModelHomePageFragment();
        }
    }
    
    @Subscribe
    public void onEvent(YouthModelEvent youthModelEvent) {
        switch (youthModelEvent.type) {
            case YouthModelEvent.CLOSE_YOUTH_MODE_TYPE:
            case YouthModelEvent.APP_CLOSE_YOUTH_MODE_TYPE:
                hideYouthModelHomePageFragment();
                break;
            // The overlay is shown only if timing has not started yet, but startTiming is called
            // every time.
            case YouthModelEvent.OPEN_YOUTH_MODE_TYPE:
                if (!YouthModelHelper.getInstance().isYouthModelStartTiming()) {
                    showYouthModelHomePageFragment();
                }
                YouthModelHelper.getInstance().startTiming();
                break;
            case YouthModelEvent.NOT_OPEN_YOUTH_MODE_TYPE:
                // Inside a live room the dialog is deferred; onHiddenChanged shows it once this
                // fragment becomes visible again.
                if (!BusinessHelper.isInLiveRoom()) {
                    YouthModelDialogHelper.newInstance().show(MainFragment.this);
                } else {
                    isShouldShowYouthModel = true;
                }
                hideYouthModelHomePageFragment();
                break;
            case YouthModelEvent.OPEN_YOUTH_MODE_SUCCESS_TYPE:
                showYouthModelHomePageFragment();
                gotHotLive();
                break;
            default:
                break;
        }
    }
    
    //获取开关配置后拉取新星签到卡
    @Subscribe
    public void onEventMainThread(SignEvent signEvent) {
        // Only "1" enables a switch; a missing or empty value is stored as false. The new-star
        // sign card is requested on success, failure and exception alike. isGetSwitchData becomes
        // true only on success.
        HttpUtils.requestSwitch().subscribe(new RxCallbackSubscriber<SwitchEntity>() {
            @Override
            public void onSuccess(SwitchEntity entity) {
                isGetSwitchData = true;
                //新人奖励开关
                String control_SW_NEWUSER_AWARD = entity.getSwitchmap().get("SW_NEWUSER_AWARD");
                if (StringUtils.isNotEmpty(control_SW_NEWUSER_AWARD)) {
                    SharedPrefUtils.write("SW_NEWUSER_AWARD", "1".equals(control_SW_NEWUSER_AWARD));
                } else {
                    SharedPrefUtils.write("SW_NEWUSER_AWARD", false);
                }
                //房间引导开关
                String control_SW_ROOM_GUIDE_CONTROL = entity.getSwitchmap().get("SW_ROOM_GUIDE_CONTROL");
                if (StringUtils.isNotEmpty(control_SW_ROOM_GUIDE_CONTROL)) {
                    SharedPrefUtils.write("SW_ROOM_GUIDE_CONTROL", "1".equals(control_SW_ROOM_GUIDE_CONTROL));
                } else {
                    SharedPrefUtils.write("SW_ROOM_GUIDE_CONTROL", false);
                }
                NewStarSignHelperKt.getNewStarSignCard(MainFragment.this, false);
            }
            
            @Override
            public void onFailed(int errCode, String message) {
                super.onFailed(errCode, message);
                NewStarSignHelperKt.getNewStarSignCard(MainFragment.this, false);
            }
            
            @Override
            public void onException(Throwable t) {
                super.onException(t);
                NewStarSignHelperKt.getNewStarSignCard(MainFragment.this, false);
            }
        });
        
        
    }
    
    // 进入新人引导房间或显示推荐主播
    @Subscribe
    public void onEvent(SignDialogEvent signDialogEvent) {
        // The guide room is tried only if chaeckFlag is not 1, room guiding is on, the user is not
        // already in a live room, and the dialog has not been shown today. Otherwise a
        // recommend-anchor page held from an earlier push is opened, but only while the app is in
        // the foreground.
        if (SharedPrefUtils.readInt("chaeckFlag") != 1 && SharedPrefUtils.readBoolean("SW_ROOM_GUIDE_CONTROL") && !BusinessHelper.isInLiveRoom() && SignOpenHelperKt.isShowDialogToady()) {
            HttpUtils
                    .requestNewUserGuideRoom()
                    .subscribeUiHttpRequest(new RxCallbackSubscriber<NewUserGuideRoom>() {
                        @Override
                        public void onSuccess(NewUserGuideRoom entity) {
                            // The first entry's uid is used as the room id. The day is marked as
                            // shown only when a room is actually returned, so an empty list lets a
                            // later event try again the same day.
                            if (entity != null && entity.getData() != null && entity.getData().size() > 0) {
                                SignOpenHelperKt.saveDialogToady();
                                BusinessHelper.getInstance()
                                        .goNormalRoom(MainFragment.this,
                                                new RoomLiveEntity.Builder()
                                                        .roomId(entity.getData().get(0).getUid())
                                                        .build(),
                                                "", null,
                                                null,
                                                0,
                                                false,
                                                0);
                            }
                        }
                    });
            
        } else if (isGetRecommendPush && nAnchorReconmmendEnvent != null && YzApplication.isForeground) {
            FragmentIntent intent = new FragmentIntent(NotifyRecommendAnchorFragmentContainer.class);
            intent.putString("json_key", nAnchorReconmmendEnvent.dataJson);
            startFragment(intent);
        }
    }
    
    
    @Subscribe
    public void onEvent(OnAnchorReconmmendEnvent nAnchorReconmmendEnvent) {
        if (nAnchorReconmmendEnvent != null) {
            isGetRecommendPush = true;
            this.nAnchorReconmmendEnvent = nAnchorReconmmendEnvent;
            if (isGetSwitchData && !SharedPrefUtils.readBoolean("SW_ROOM_GUIDE_CONTROL") && YzApplication.isForeground) {
                FragmentIntent intent = new FragmentIntent(NotifyRecommendAnchorFragmentContainer.class);
                intent.putString("json_key", nAnchorReconmmendEnvent.dataJson);
                startFragment(intent);
            }
            
        }
    }
    
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            //切换隐藏
            YouthModelDialogHelper.newInstance().hide();
        } else {
            YouthModelDialogHelper.newInstance().isShow();
            if (isShouldShowYouthModel) {
                //在直播间时未弹出, 回来后显示
                YouthModelDialogHelper.newInstance().show(MainFragment.this);
                isShouldShowYouthModel = false;
            }
        }
        super.onHiddenChanged(hidden);
    }
    
    /**
     * 切换到热门直播列表
     */
    private void gotHotLive() {
        Fragment fragment = mFragments.get(0);
        isFirstClick = false;
        presenter.switchTab(0);
        if (fragment instanceof LiveListContainerFragment) {
            ((LiveListContainerFragment) fragment).setCurrentItem(0);
        }
    }
    
    /**
     * showYouthModelHomePageFragment
     */
    private void showYouthModelHomePageFragment() {
        // The overlay fragment is created lazily and reused. The container is made visible before
        // the fragment is shown, and hideYouthModelHomePageFragment sets it to GONE again.
        if (youthModelHomePageFragment == null) {
            youthModelHomePageFragment = new OpenYouthModelHomePageFragment();
        }
        contentBinding.flYouthModelContainer.setVisibility(View.VISIBLE);
        showFragment(youthModelHomePageFragment, contentBinding.flYouthModelContainer.getId());
    }
    
    /**
     * hideYouthModelHomePageFragment
     */
    private void hideYouthModelHomePageFragment() {
        if (youthModelHomePageFragment != null) {
            hideFragment(youthModelHomePageFragment);
        }
        contentBinding.flYouthModelContainer.setVisibility(View.GONE);
    }
    
    @Subscribe
    public void onEvent(UserInviteBean bean) {
        if (bean != null) {
            InviteSystemHelper.getInstance().showInviteDialog(bean, this);
        }
    }
    
    private void setFindUnread(boolean unread) {
        
    }
}
