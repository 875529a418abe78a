/*
 * Shows the signed-in user's own profile page. It has a header with level, follow counts and uid,
 * four value rows (charm, rich, diamond and bonds), and a four-column grid of feature tiles built
 * from a server-sent module list. When the page is created, and again each time it is shown, it
 * asks the presenter for the profile and for the module config and counts local friends. The
 * results come back through the contract callbacks, which fill the header and rebuild the grid.
 * Event bus subscriptions refresh the profile after an edit and put back a removed sign-in tile.
 */
package com.ixnetor.community.ui.biz.myinfo.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.allen.fragmentstack.FragmentIntent;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.tendcloud.tenddata.TCAgent;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.ClickUtil;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentMyInfoLayoutBinding;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.SetFriend;
import com.ixnetor.community.entity.eventbus.EditInfoEvent;
import com.ixnetor.community.entity.eventbus.MyInfoSignEvent;
import com.ixnetor.community.entity.eventbus.RecentEvent;
import com.ixnetor.community.entity.net.MyZoneHamePageDataEntity;
import com.ixnetor.community.entity.net.RespSyncMe;
import com.ixnetor.community.entity.net.RespUserConfig;
import com.ixnetor.community.entity.net.ZoneDataEntity;
import com.ixnetor.community.entity.net.familygroup.RespFamilyConfig;
import com.ixnetor.community.entity.net.room.UpdateConfigBean;
import com.ixnetor.community.entity.net.sign.SignCard;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.FamilyConfigHelper;
import com.ixnetor.community.helper.FamilyGroupDataHelper;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.helper.SyncInfoUtils;
import com.ixnetor.community.helper.UserConfigHelper;
import com.ixnetor.community.helper.live.room.NewStarSignHelperKt;
import com.ixnetor.community.net.HttpUrls;
import com.ixnetor.community.service.CallService;
import com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment;
import com.ixnetor.community.ui.biz.familygroup.fragment.CreateFamilySuccessFragment;
import com.ixnetor.community.ui.biz.familygroup.fragment.FamilyZoneFragment;
import com.ixnetor.community.ui.biz.familygroup.fragment.JoinOrCreateFamilyGroupFragment;
import com.ixnetor.community.ui.biz.friend.fragment.ZhaiyouFragment;
import com.ixnetor.community.ui.biz.main.fragment.MainFragment;
import com.ixnetor.community.ui.biz.myinfo.adapter.MyInfoItemAdapter;
import com.ixnetor.community.ui.biz.myinfo.contract.MyInfoContract$View;
import com.ixnetor.community.ui.biz.myinfo.model.MyInfoModel;
import com.ixnetor.community.ui.biz.myinfo.presenter.MyInfoPresenter;
import com.ixnetor.community.ui.biz.pay.fragment.MyDiamondFragment;
import com.ixnetor.community.ui.biz.ranklist.fragment.GuirenDialogFragment;
import com.ixnetor.community.ui.biz.settings.fragment.SettingFragment;
import com.ixnetor.community.ui.biz.sign.SignDialogFragment;
import com.ixnetor.community.ui.biz.treasure.fragment.TreasureHomePageFragment;
import com.ixnetor.community.ui.biz.verify.fragment.PersonVerifyFragment;
import com.ixnetor.community.ui.biz.zone.fragment.GuardDialogFragment;
import com.ixnetor.community.ui.biz.zone.fragment.MyLevelFragment;
import com.ixnetor.community.ui.widget.CircleTextView;
import com.ixnetor.community.ui.widget.RichBgWithIconView;
import com.ixnetor.community.ui.widget.ViewZoneGuardBeGuardedCircle;
import com.ixnetor.community.ui.widget.ViewZoneItem;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.ui.widget.ZoneTimeZhaiYouCareLayoutView;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.ExtendUtilKt;
import com.ixnetor.community.util.LevelManagerUtils;
import com.ixnetor.community.util.YzToastUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Serves as the grid adapter's item callback, as the click listener for the header and value rows,
 * and as the contract view the presenter reports to.
 */
public class MyInfoFragment extends YzBaseFragment<FragmentMyInfoLayoutBinding, MyInfoModel, MyInfoPresenter> implements MyInfoItemAdapter.ItemClickCallBack, View.OnClickListener, MyInfoContract$View {

	/**
	 * Last profile entity shown. It stays null until the first successful load, so the copy button
	 * does nothing before then.
	 */
	private ZoneDataEntity result;
	private RecyclerView recyclerView;
	private RichBgWithIconView richBgWithIconView;
	private CircleTextView circleTextView;
	private ZoneTimeZhaiYouCareLayoutView zoneTimeZhaiYouCareLayoutView;
	private ViewZoneItem mCharmItem;
	private ViewZoneItem mRichItem;
	private ViewZoneItem mDiamondItem;
	private ViewZoneItem mTicketItem;
	private YzTextView mCopyBtn;
	private DialogFragment mRichManDialog;
	private SignDialogFragment mSignDialogFragment;
	/**
	 * Gate for the sign-in tile. A tap sets it false, and only isCanClickSign sets it again. Being
	 * volatile, a write from another thread is seen by the click handler.
	 */
	volatile boolean isCanClickMySign = true;
	private MyInfoItemAdapter myInfoItemAdapter;
	/**
	 * The SIGNED tile from the latest config. It is kept even when removed from the grid, so
	 * onEventSign can put it back.
	 */
	private MyInfoItemAdapter.ItemtData mSignItem;
	/**
	 * Index the sign tile had in the list when it was added. onEventSign reinserts the tile at
	 * this index.
	 */
	private int signPosition;
	private YZTitleBar yzTitleBar;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_my_info_layout;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		ExtendUtilKt.onEvent(new TCAgent(), "me_entermyhomepage");
		// Registration must be matched by the unregister in onDestroy, or the bus keeps delivering
		// events to this fragment.
		EventBus.get().register(this);
		recyclerView = binding.recyclerview;
		richBgWithIconView = binding.headerLayout.richBgWithIcon;
		YzTextView nicknameTv = binding.headerLayout.nicknameTv;
		circleTextView = binding.headerLayout.onliveLevel;
		YzTextView yanumberTv = binding.headerLayout.yanumberTv;
		zoneTimeZhaiYouCareLayoutView = binding.headerLayout.zoneTimeLayout;
		mCharmItem = binding.itemLayout.zoneCharmCountItem;
		mRichItem = binding.itemLayout.richManFactor;
		mDiamondItem = binding.itemLayout.orangeDiamond;
		mTicketItem = binding.itemLayout.orangeTicket;
		mCopyBtn = binding.headerLayout.copyBtn;
		yzTitleBar = binding.yzTitleBar;

		binding.headerLayout.rlHeadBg.setOnClickListener(this);
		// Four tiles per row in the feature grid.
		GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
		recyclerView.setLayoutManager(manager);
		mCharmItem.setOnClickListener(this);
		mRichItem.setOnClickListener(this);
		mDiamondItem.setOnClickListener(this);
		mTicketItem.setOnClickListener(this);
		mCopyBtn.setOnClickListener(this);
		zoneTimeZhaiYouCareLayoutView.setMyOnClickListener(this);
		mDiamondItem.setLeftDrawble(R.mipmap.icon_my_pink_diamond);
		mTicketItem.setLeftDrawble(R.mipmap.icon_pink_my_ticket);
		yzTitleBar.getRightView().setOnClickListener(view -> {
			startFragment(SettingFragment.class);
		});
		boolean isInMainFragment = getParentFragment() instanceof MainFragment;

		// Profile data and module config are requested separately, so the header and the grid may
		// fill in either order.
		presenter.requestDataV4(AccountInfoUtils.getCurrentUid());
		presenter.getMyInfoData();
		recyclerView.setNestedScrollingEnabled(false);
		setFriendsNum();
	}

	/**
	 * Runs the same three loads as initView each time the fragment turns visible after being
	 * hidden.
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			presenter.requestDataV4(AccountInfoUtils.getCurrentUid());
			presenter.getMyInfoData();
			setFriendsNum();
		}
	}

	/**
	 * Adds up the friends in every visible group. For example, groups holding 3, null and 2
	 * friends give 5. A null or empty group list shows 0.
	 */
	public void setFriendsNum() {
		List<SetFriend> count = FriendManager.getInstance().getVisibleSetFriends();
		if (count != null && count.size() > 0) {
			int friendsnum = 0;
			for (int i = 0; i < count.size(); i++) {
				List<Friend> friends = count.get(i).friends;
				if (friends != null && friends.size() > 0) {
					friendsnum = friendsnum + friends.size();
				}
			}
			zoneTimeZhaiYouCareLayoutView.initFriends(friendsnum);
		} else {
			zoneTimeZhaiYouCareLayoutView.initFriends(0);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Only the module grid is reloaded here, not the profile. The null check covers a call before
	 * the presenter exists.
	 */
	@Override
	public void onResumeInMyTask() {
		super.onResumeInMyTask();
		if (presenter != null) {
			presenter.getMyInfoData();
		}
	}

	/**
	 * Stores the entity for the copy button, then fills the header and each value row. It runs on
	 * every profile reload, so each row drops its previous custom view before a new one is set.
	 */
	private void initData(ZoneDataEntity result) {
		this.result = result;
		richBgWithIconView.setFaceBgAndLevelIconByLevel(result.getLevel());
		// Appending "" turns the numeric level into the text the badge shows.
		circleTextView.setTextContent(result.getLev() + "");
		zoneTimeZhaiYouCareLayoutView.initZhaiYouCareAbout(result.getFollowme(), result.getMyfollow());
		LevelManagerUtils.getInstance().updateLevelUiIcon(
				result.getLevel(),
				binding.headerLayout.yzivLevelIcon
		);
		//魅力值 更改Item头像
		ViewZoneGuardBeGuardedCircle circle = new ViewZoneGuardBeGuardedCircle(getContext(), true);
		mCharmItem.removeCustomContentView();
		// With no guard, the hat is hidden and an empty face is loaded, which leaves the avatar
		// slot blank.
		if (result.getGuard() != null) {
			circle.loadHeaderFace(result.getGuard().getFace());
		} else {
			circle.setHatVisiable(false);
			circle.loadHeaderFace("");
		}
		mCharmItem.setCustomContentView(circle);
		mCharmItem.setRightTextContent(result.getCharm() + "");

		circle.setOnClickListener(view1 -> {
			// The dialog is created anew on each tap and is keyed by the profile uid as a string.
			GuirenDialogFragment.newInstance(result.getUid() + "", true, true, MyInfoFragment.this)
					.show(getBaseActivity().getSupportFragmentManager(), "GuirenDialogFragment");
		});

		//财富值 更换item头像
		ViewZoneGuardBeGuardedCircle circle1 = new ViewZoneGuardBeGuardedCircle(getContext(), false);
		mRichItem.removeCustomContentView();
		// With no rich guard, level 0 is passed, so the frame shows the lowest level.
		if (result.getRichguard() != null) {
			circle1.loadHeaderFace(result.getRichguard().getFace());
			circle1.setRichBgWithIconViewAttr(result.getRichguard().getLevel());
		} else {
			circle1.loadHeaderFace("");
			circle1.setRichBgWithIconViewAttr(0);
		}
		mRichItem.setCustomContentView(circle1);
		mRichItem.setRightTextContent(result.getRich() + "");
		// Built once per profile load and reused for every tap on the rich avatar until the next
		// load replaces it.
		mRichManDialog = GuardDialogFragment.newInstance(result.getUid() + "");
		circle1.setOnClickListener(view1 -> mRichManDialog.show(getActivity().getSupportFragmentManager(), "GuardDialogFragment"));
		//钻石
		mDiamondItem.setRightTextContent(result.getDiamond() + "");
		mDiamondItem.removeCustomContentView();
		// The diamond and bonds rows get their action buttons from the presenter, with this
		// fragment passed in.
		View view = presenter.generateCopyButton(MyInfoFragment.this);
		mDiamondItem.setCustomContentView(view);
		//收益钻石
		mTicketItem.setRightTextContent(result.getBonds() + "");
		mTicketItem.removeCustomContentView();
		mTicketItem.setCustomContentView(presenter.generateTixianButton(MyInfoFragment.this));
	}

	/**
	 * Only logs the recent-event type. Nothing on the page changes.
	 */
	@Subscribe
	public void onEventMainThread(RecentEvent event) {
		LogUtils.debug("--------------------" + "接收到信息, 类型为：" + event.recentType);
	}

	/**
	 * Builds a new tile list in the order the server sends modules. Empty or unknown keys are
	 * skipped. A null config returns early and leaves the current grid in place.
	 */
	@Override
	public void getDataSuc(UpdateConfigBean bean) {
		CopyOnWriteArrayList<MyInfoItemAdapter.ItemtData> list = new CopyOnWriteArrayList<>();
		if (bean == null || bean.getFuncmodule() == null)
			return;
		// Reset so a SIGNED tile from an earlier config is not reused when the new config has
		// none.
		mSignItem = null;
		for (int x = 0; x < bean.getFuncmodule().size(); x++) {
			UpdateConfigBean.FuncmoduleBean funcModule = bean.getFuncmodule().get(x);
			String modulekey = funcModule.getModulekey();
			if (StringUtils.isNotEmpty(modulekey)) {
				switch (modulekey) {

					case "SIGNED":  // 签到
						mSignItem = new MyInfoItemAdapter.ItemtData(funcModule.getModuleicon(), R.mipmap.icon_my_sing, funcModule.getModulename(), MyInfoItemAdapter.ItemType.MY_SING);
						list.add(mSignItem);
						// Index at the moment of insertion. For example, if SIGNED is the third
						// recognised module, signPosition is 2.
						signPosition = list.size() - 1;
						break;
					case "PROFIT":   //（我的收益）
						list.add(new MyInfoItemAdapter.ItemtData(funcModule.getModuleicon(), R.mipmap.icon_my_income_zone, funcModule.getModulename(), MyInfoItemAdapter.ItemType.MY_INCOME));
						break;
					case "MYSUBSCRIBE":   //（我的订阅）
						list.add(new MyInfoItemAdapter.ItemtData(funcModule.getModuleicon(), R.drawable.my_sub2, funcModule.getModulename(), MyInfoItemAdapter.ItemType.MY_SUB));
						break;
					case "FAMILY":   //（我的家族）
						list.add(new MyInfoItemAdapter.ItemtData(funcModule.getModuleicon(), R.mipmap.icon_family_group, funcModule.getModulename(), MyInfoItemAdapter.ItemType.MY_FAMILY));
						break;
					case "SERVICE":   //（客服）
						list.add(new MyInfoItemAdapter.ItemtData(funcModule.getModuleicon(), R.mipmap.icon_service, funcModule.getModulename(), MyInfoItemAdapter.ItemType.SERVICE));
						break;
					case "MYLEVEL":   //（我的等级）
						list.add(new MyInfoItemAdapter.ItemtData(funcModule.getModuleicon(), R.mipmap.icon_my_level, funcModule.getModulename(), MyInfoItemAdapter.ItemType.MY_LEVEL));
						break;
					case "MYAUTH":   //（个人认证）
						list.add(new MyInfoItemAdapter.ItemtData(funcModule.getModuleicon(), R.mipmap.icon_official_verify_zone, funcModule.getModulename(), MyInfoItemAdapter.ItemType.PERSONAL_VERIFY));
						break;
					case "LUCKYTURNTABLE":   //（幸运转盘）
						list.add(new MyInfoItemAdapter.ItemtData(funcModule.getModuleicon(), R.mipmap.icon_zone_turntable, funcModule.getModulename(), MyInfoItemAdapter.ItemType.TURNTABLE));
						break;
					case "OFFICIALVERIFY":   //（视频/语音认证）
						list.add(new MyInfoItemAdapter.ItemtData(funcModule.getModuleicon(), R.mipmap.icon_verify_video, funcModule.getModulename(), MyInfoItemAdapter.ItemType.OFFICIAL_VERIFY));
						break;
					case "SINGLELIVESETTING":   //（通话设置）
						list.add(new MyInfoItemAdapter.ItemtData(funcModule.getModuleicon(), R.mipmap.icon_singlelive_indicator, funcModule.getModulename(), MyInfoItemAdapter.ItemType.SINGLE_LIVE_SETTING));
						break;
				}
			}
		}
		// When the daily sign-in may not be shown, the tile is taken out of the list. mSignItem
		// and signPosition stay set so onEventSign can restore it. If no SIGNED module came,
		// mSignItem is null, contains is false, and nothing is removed.
		if (!NewStarSignHelperKt.getCouldShowDaySign()) {
			if (list.contains(mSignItem)) {
				list.remove(mSignItem);
			}
		}
		// A new adapter replaces the old one on every config load, so the click callback is
		// attached again each time.
		myInfoItemAdapter = new MyInfoItemAdapter(getContext(), list);
		recyclerView.setAdapter(myInfoItemAdapter);

		myInfoItemAdapter.setItemClickCallBack(this);
	}

	@Override
	public void getDataFail(String msg) {
	}

	@Override
	public void requestDataV4Success(MyZoneHamePageDataEntity entity) {
		// The binding receives the data, possibly null, and applies it at once, before the null
		// check guards initData.
		binding.setVariable(33, entity.getData());
		binding.executePendingBindings();
		if (entity.getData() != null) {
			initData(entity.getData());
			// Keeps the cached account's diamond count in step with the value just shown.
			AccountInfoUtils.getCurrentUser().diamond = entity.getData().getDiamond();
		}
	}

	/**
	 * 签到弹窗
	 */
	@Override
	public void getSignCardSuccess(SignCard data) {
		// If a sign dialog is already added, the new card data is dropped. Otherwise a new dialog
		// is built from it and shown.
		if (mSignDialogFragment != null && mSignDialogFragment.isAdded()) {

		} else {
			ExtendUtilKt.onEvent(new TCAgent(), "me_checkin_dailycheckin");
			this.mSignDialogFragment = SignDialogFragment.Companion.newInstance(data, 2);
			mSignDialogFragment.showDialog(getBaseActivity(), mSignDialogFragment);
		}
	}

	@Override
	public void isCanClickSign(boolean flag) {
		this.isCanClickMySign = flag;
	}

	/**
	 * 功能项点击跳转
	 */
	@Override
	public void itemClick(MyInfoItemAdapter.ItemType itemType) {
		switch (itemType) {

			case PERSONAL_VERIFY:
				ExtendUtilKt.onEvent(new TCAgent(), "me_authentication");
				startFragment(PersonVerifyFragment.class);
				break;

			case MY_SUB:
				startFragment(MySubFragment.class);
				break;
			// The flag is cleared before the card request, so any later tap is ignored until the
			// presenter calls isCanClickSign(true).
			case MY_SING:
				//签到请求进行中或快速重复点击时不处理
				if (isCanClickMySign && !ClickUtil.isFastDoubleClick()) {
					ExtendUtilKt.onEvent(new TCAgent(), "me_checkin");
					isCanClickMySign = false;
					//直接去拿弹窗数据
					presenter.getCardData();
				}

				break;
			case SHARE_MAKE_DIAMOND:
				startFragment(new FragmentIntent(TreasureHomePageFragment.class));
				break;
			case OFFICIAL_VERIFY:
				startFragment(OfficialVerifyFragment.class);
				break;
			case MY_LEVEL:
				LogUtils.debug("打开我的等级");
				ExtendUtilKt.onEvent(new TCAgent(), "me_level");
				startFragment(MyLevelFragment.class);
				break;

			// Opens the same earnings page as the bonds row in onClick, with the current room id.
			case MY_INCOME:
				GoWebHelper.getInstance().goWebShare(this, HttpUrls.URL_MY_EARNINGS, true, false, AccountInfoUtils.getCurrentRoomId());
				break;
			case YABO_STORE:
				GoWebHelper.getInstance().goWeb(this, HttpUrls.URL_ZUOJIA_STORE, null, null, null, 0, false, true, false, 0);
				break;
			case MY_FAMILY:
				ExtendUtilKt.onEvent(new TCAgent(), "me_family");
				// Syncs the user's info first, then picks one of three destinations: the family
				// zone with the stored family id, the pending-review screen, or, after fetching
				// family config, the join-or-create page. The loading indicator is hidden in
				// onComplete.
				showLoading(SyncInfoUtils.syncMyInfo().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespSyncMe>() {
					@Override
					public void onSuccess(RespSyncMe respSyncMe) {
						if (respSyncMe.httpRequestSuccess()) {
							//我有家族？
							if (FamilyGroupDataHelper.getInstance().hasFamilyGroup()) {
								FamilyZoneFragment.start(MyInfoFragment.this, 0, AccountInfoUtils.getUserExtraData().familyId);
							} else {
								//家族审核中？
								if (FamilyGroupDataHelper.getInstance().FamilyGroupIsCheck()) {
									startFragment(CreateFamilySuccessFragment.class);
								} else {
									//我没有家族
									FamilyConfigHelper.getInstance().getConfig(new FamilyConfigHelper.ConfigCallBack() {
										@Override
										public void onSuccess(RespFamilyConfig respFamilyConfig) {
											JoinOrCreateFamilyGroupFragment.start(MyInfoFragment.this, respFamilyConfig);
										}

										@Override
										public void onFail(String msg) {
											ToastUtils.show(msg);
										}
									}, false);

								}
							}
						} else {
							// A reply that is not a success shows the server's detail toast, and
							// no navigation happens.
							respSyncMe.toastDetail();
						}
					}

					@Override
					public void onComplete() {
						super.onComplete();
						hideLoading();
					}

					@Override
					public void onFailed(Throwable throwable) {
						super.onFailed(throwable);
						YzToastUtils.showNetWorkError();
					}
				}));
				break;
			case TURNTABLE:
				ExtendUtilKt.onEvent(new TCAgent(), "me_luckdraw");
				// The turntable page address comes from the user config, so it is fetched before
				// the web page opens. A failed fetch shows the network-error toast.
				UserConfigHelper.getInstance().getUserConfig(new UserConfigHelper.ConfigGetterListener() {
					@Override
					public void onSuccess(RespUserConfig respUserConfig) {
						GoWebHelper.getInstance().goWebDefault(MyInfoFragment.this, respUserConfig.zoneTurnplateUrl, true);
					}

					@Override
					public void onFail() {
						YzToastUtils.showNetWorkError();
					}
				});
				break;
			case SINGLE_LIVE_SETTING:
				// Per the code's own note and message strings, state 0 is idle and opens call
				// settings, while 4 and 3 show the video and voice "in a call" messages. Any other
				// state does nothing.
				switch (CallService.getCallTypeState()) {
					case 0: {
						//空闲时才可设置
						startFragment(VideoSetFragment.class);
						break;
					}
					case 4: {
						ToastUtils.show(ResourceUtils.getString(R.string.video_living_can_not_set));
						break;
					}
					case 3: {
						ToastUtils.show(ResourceUtils.getString(R.string.voice_living_can_not_set));
						break;
					}
				}
				break;

			case SERVICE:
				// SERVICE and CUSTOM_SERVICE open the same chat with the same argument. Only
				// CUSTOM_SERVICE also logs an analytics event.
				KeFuFragment.start(this, "1000");
				break;
			case CUSTOM_SERVICE:
				ExtendUtilKt.onEvent(new TCAgent(), "message_myservice");
				KeFuFragment.start(this, "1000");
				break;
		}
	}


	@Override
	public void onClick(View v) {
		// Dispatches on the clicked view's id. The rl_head_bg and value-row ids match listeners
		// set in initView.
		switch (v.getId()) {
			case R.id.rl_head_bg:
				BusinessHelper.getInstance().goMyZone(this);
				break;
			case R.id.care_about_layout:
				presenter.goTakeCareedFragment(AccountInfoUtils.getCurrentUid());
				break;
			case R.id.fensi_layout:
				presenter.goFenSiFragment(AccountInfoUtils.getCurrentUid());
				break;
			case R.id.level_layout:
				startFragment(ZhaiyouFragment.class);
				break;
			case R.id.copy_btn:
				// Copying needs a loaded profile, because the uid is read from result.
				if (result != null) {
					ExtendUtilKt.onEvent(new TCAgent(), "me_copyID");
					ToastUtils.show(getString(R.string.copy_success));
					SystemTool.copyToClipboard(getContext(), result.getUid() + "");
				}
				break;
			case R.id.orange_diamond:
				ExtendUtilKt.onEvent(new TCAgent(), "me_diamond");
				startFragment(MyDiamondFragment.class);
				break;
			case R.id.orange_ticket:
				GoWebHelper.getInstance().goWebShare(this, HttpUrls.URL_MY_EARNINGS, true, false, AccountInfoUtils.getCurrentRoomId());
				break;
		}
	}

	@Subscribe
	public void onEvent(EditInfoEvent event) {
		// After a profile edit only the profile is reloaded, while the grid stays as it is.
		presenter.requestDataV4(AccountInfoUtils.getCurrentUid());
	}

	@Subscribe
	public void onEventSign(MyInfoSignEvent event) {
		if (myInfoItemAdapter != null && mSignItem != null) {
			CopyOnWriteArrayList<MyInfoItemAdapter.ItemtData> itemtData = myInfoItemAdapter.getItemtData();
			if (!itemtData.contains(mSignItem)) {
				itemtData.add(signPosition, mSignItem);
				myInfoItemAdapter.notifyDataSetChanged();
			}
		}
	}


	/**
	 * Releases the registration made in initView.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.get().unregister(this);
	}
}
