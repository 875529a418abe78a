/*
 * Shows a user's info card in a live room or a single call, and handles its actions. Callers first
 * call one of the two setData overloads and then show(). The first show runs onCreate and init,
 * which read the stored user and flags to fill counts and icons, and to hide or gray out controls.
 * The controls it hides or grays depend on single-call mode, whether the card is the viewer's own,
 * private mode and manager rights. Taps go through one shared ClickListener to zone, chat or
 * friend request, report, follow toggling and the @TA callback. Follow requests live in an
 * RxManage that show() creates and dismiss() unsubscribes.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.allen.fragmentstack.FragmentIntent;
import com.tendcloud.tenddata.TCAgent;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.rx.RxManage;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.common.util.UnitUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.eventbus.SingleCallFollowEvent;
import com.ixnetor.community.entity.eventbus.room.FollowEvent;
import com.ixnetor.community.entity.net.room.RespRoomUserInfo;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract$BaseLivePresent;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract$BaseLiveView;
import com.ixnetor.community.ui.biz.zone.fragment.ReportFragment;
import com.ixnetor.community.ui.widget.RichLevelCrownView;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.ui.widget.dialog.CustomDialog;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.ExtendUtilKt;
import com.ixnetor.community.util.LevelManagerUtils;
import com.ixnetor.community.util.UiTool;
import com.ixnetor.community.util.YzToastUtils;
import com.ixnetor.community.util.ZhaiyouApplyHelper;

import pl.droidsonroids.gif.GifImageView;

public class RoomUserInformationCarDialog extends CustomDialog implements ZhaiyouApplyHelper.OnShowGiftDialogListener {
	private boolean isSingleCall = false;
	private RespRoomUserInfo userInfo;
	/**
	 * Navigation target used in single-call mode; set by the second setData overload.
	 */
	private BaseView baseView_singleChatCall;
	/**
	 * Navigation target used in live mode; set by the first setData overload and also used by
	 * showGiftDialog.
	 */
	private BaseLiveContract$BaseLiveView baseView;
	private ClickListener clickListener;
	private YzImageView yiv_motoring_icon;
	private YzTextView yztv_manager, yztv_at_ta;
	private YzTextView privateMsgTv;
	private YzTextView careAboutBtn;
	private YzTextView zoneTv;
	private YzTextView reportTv;
	private YzTextView tvUserId;
	private YzTextView careAboutTv;
	private YzImageView ivLevel;
	private GifImageView ivZhaiLevel;
	private YzTextView renqiCountTv;
	private YzTextView fensiCountTv;
	private YzTextView richCountTv;
	private ImageView ivPrivate;
	private ImageView ivCare;
	private FrameLayout atTaContainer;
	private View.OnClickListener atTaListener;
	private View.OnClickListener managerClickListener;
	private YzTextView nickName;
	private RichLevelCrownView richBgWithIconView;
	/**
	 * Together with isAnchor and roomId, this decides whether the manager button is shown.
	 */
	private int managerLevel;
	private boolean isAnchor;
	private boolean isPrivate;
	/**
	 * Compared with the shown user's uid, both to hide the manager button and to decide whether
	 * follow changes are broadcast.
	 */
	private int roomId;
	/**
	 * Holds at most one follow or unfollow request; each new request unsubscribes the previous one
	 * and replaces the instance.
	 */
	private RxManage mRxManage;
	private YzTextView ytv_user_grade;

	public RoomUserInformationCarDialog(Context context) {
		// The layout is inflated by CustomDialog; the style gives the top-entry animation.
		super(R.layout.dialog_house_info_card_white, context, R.style.dialog_enter_animtion_from_top);
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Because init runs here, on the first show, setData must already have been called or
		// userInfo is null.
		init();
	}

	public void setOnAtTaListener(View.OnClickListener listener) {
		this.atTaListener = listener;
	}

	/**
	 * Binds views and applies the stored data once. Later visibility rules override earlier ones:
	 * own-card and private-mode checks come after the manager check.
	 */
	private void init() {
		privateMsgTv = (YzTextView) findViewById(R.id.private_msg_btn);
		careAboutBtn = (YzTextView) findViewById(R.id.care_about_btn);
		yiv_motoring_icon = (YzImageView) findViewById(R.id.yiv_motoring_icon);
		yztv_at_ta = (YzTextView) findViewById(R.id.yztv_at_ta);
		zoneTv = (YzTextView) findViewById(R.id.zone_btn);
		tvUserId = (YzTextView) findViewById(R.id.user_id);
		yztv_manager = (YzTextView) findViewById(R.id.yztv_manager);
		reportTv = (YzTextView) findViewById(R.id.report_btn);
		careAboutTv = (YzTextView) findViewById(R.id.care_count_tv);
		nickName = (YzTextView) findViewById(R.id.nick_name_tv);
		ivLevel = (YzImageView) findViewById(R.id.level_iv);
		ivZhaiLevel = (GifImageView) findViewById(R.id.zhai_level_iv);
		fensiCountTv = (YzTextView) findViewById(R.id.fensi_count_tv);
		renqiCountTv = (YzTextView) findViewById(R.id.renqi_count);
		richCountTv = (YzTextView) findViewById(R.id.rich_man_count);
		richBgWithIconView = (RichLevelCrownView) findViewById(R.id.user_card_richbg_icon_view);
		ivPrivate = (ImageView) findViewById(R.id.iv_private);
		ivCare = (ImageView) findViewById(R.id.iv_care);
		ImageView ivZone = (ImageView) findViewById(R.id.iv_zone);
		ytv_user_grade = (YzTextView) findViewById(R.id.ytv_user_grade);
		// The inner ClickListener takes a BaseView, so both the single-call view and the live view
		// fit the same constructor.
		if (isSingleCall) {
			clickListener = new ClickListener(userInfo, baseView_singleChatCall);
		} else {
			clickListener = new ClickListener(userInfo, baseView);
		}
		zoneTv.setOnClickListener(clickListener);
		// The manager button uses the listener passed to setData, not ClickListener.
		yztv_manager.setOnClickListener(managerClickListener);
		careAboutBtn.setOnClickListener(clickListener);
		privateMsgTv.setOnClickListener(clickListener);
		reportTv.setOnClickListener(clickListener);
		View containerPrivate = findViewById(R.id.container_private);
		containerPrivate.setOnClickListener(clickListener);
		View container_care = findViewById(R.id.container_care);
		container_care.setOnClickListener(clickListener);
		View container_zone = findViewById(R.id.container_zone);
		if (isSingleCall) {
			container_zone.setVisibility(View.GONE);
		}
		// The listener is attached even when the zone container is hidden; a GONE view receives no
		// taps.
		container_zone.setOnClickListener(clickListener);

		tvUserId.setText(userInfo.user.uid + "");
		fensiCountTv.setText(UnitUtils.myriad(userInfo.user.fans, true));
		// charm and rich are strings; each is parsed to a long and cast to int before the compact
		// count formatting.
		renqiCountTv.setText(UnitUtils.myriad((int) StringUtils.toLong(userInfo.user.charm), true));
		careAboutTv.setText(UnitUtils.myriad(userInfo.user.follow, true));
		richCountTv.setText(UnitUtils.myriad((int) StringUtils.toLong(userInfo.user.rich), true));
		// Rich level 0 or a negative value hides the level icon entirely.
		if (userInfo.user.richlevel <= 0) {
			ivLevel.setVisibility(View.GONE);
		} else {
			LevelManagerUtils.getInstance().updateLevelUiIcon(userInfo.user.richlevel, ivLevel);
			ivLevel.setVisibility(View.VISIBLE);
		}
		// Only invlevel 1 hides this icon; every other value, 0 included, loads the matching
		// image.
		if (userInfo.user.invlevel == 1) {
			ivZhaiLevel.setVisibility(View.GONE);
		} else {
			ivZhaiLevel.setImageResource(LevelManagerUtils.getInstance().getZhaiLevelGift(userInfo.user.invlevel));
		}
		atTaContainer = (FrameLayout) findViewById(R.id.at_ta_container);
		if (isSingleCall) {
			atTaContainer.setVisibility(View.GONE);
		} else {
			atTaContainer.setOnClickListener(clickListener);
		}
		if (userInfo.user.isfollow) {
			careAboutBtn.setText(R.string.followed);
			ivCare.setImageResource(R.mipmap.icon_followed_new);
		} else {
			careAboutBtn.setText(R.string.follow);
			ivCare.setImageResource(R.mipmap.icon_care_new);
		}
		richBgWithIconView.setAvatar(UiTool.getSrcPic(userInfo.user.face));
		// An anchor always sees the button. For anyone else it is hidden when the user's uid
		// equals roomId or when managerLevel is below 1. For example, a non-anchor with level 2
		// viewing a uid other than roomId sees it.
		if (!isAnchor && (userInfo.user.uid == roomId || managerLevel < 1)) {
			yztv_manager.setVisibility(View.GONE);
		} else {
			yztv_manager.setVisibility(View.VISIBLE);
		}
		nickName.setText(userInfo.user.nickname);
		// Non-friends get the add-friend icon and label. Friends keep the layout's defaults,
		// except in single-call mode, where the private entry is removed.
		if (userInfo != null && userInfo.user != null) {
			if (!userInfo.user.isfriend) {
				ivPrivate.setImageResource(R.mipmap.icon_live_add_friend_new);
				privateMsgTv.setText(R.string.add__friend);
			} else {
				if (isSingleCall) {
					if (isSingleCall) {
						containerPrivate.setVisibility(View.GONE);
					}
				}
			}
		}
		// On the viewer's own card, @TA, private message and follow are disabled and grayed.
		// Report becomes INVISIBLE, so it keeps its space, and the manager button is removed.
		if (AccountInfoUtils.isMe(userInfo.user.uid)) {
			findViewById(R.id.at_ta_container).setClickable(false);
			yztv_at_ta.setTextColor(getContext().getResources().getColor(R.color.text_gray_version_5));
			privateMsgTv.setClickable(false);
			containerPrivate.setClickable(false);
			ivPrivate.setImageResource(R.mipmap.icon_live_add_friend_gray_new);
			privateMsgTv.setTextColor(getContext().getResources().getColor(R.color.text_gray_version_5));
			careAboutBtn.setClickable(false);
			container_care.setClickable(false);
			ivCare.setImageResource(R.mipmap.icon_care_gray_new);
			careAboutBtn.setTextColor(getContext().getResources().getColor(R.color.text_gray_version_5));
			reportTv.setVisibility(View.INVISIBLE);
			yztv_manager.setVisibility(View.GONE);
		}
		// Private mode runs last, so it hides manager and @TA whatever the earlier checks decided.
		if (isPrivate) {
			yztv_manager.setVisibility(View.GONE);
			findViewById(R.id.at_ta_container).setVisibility(View.GONE);
		}
		// A tap on the root view outside the inner content closes the card.
		findViewById(R.id.root_view).setOnClickListener (new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		RelativeLayout rl_content = (RelativeLayout) findViewById(R.id.container_content);
		// The vehicle image is loaded at a fixed 75×48 dp and shown only when a vehicle path is
		// present.
		if (StringUtils.isNotEmpty(userInfo.user.vehicle)) {
			//加载坐骑
			ImageLoaderHelper.getInstance().showFixImage(UiTool.getSrcPic(userInfo.user.vehicle), yiv_motoring_icon
					, DensityUtil.dip2px(75), DensityUtil.dip2px(48), -1);
			yiv_motoring_icon.setVisibility(View.VISIBLE);
		} else {
			yiv_motoring_icon.setVisibility(View.GONE);
		}
		ytv_user_grade.setText(userInfo.user.timelevel + "");
	}

	@Override
	public void show() {
		// Each show gets a fresh RxManage; dismiss unsubscribes it, so follow callbacks stop
		// updating the card once it is closed.
		mRxManage = new RxManage();
		setWidth(ScreenUtils.getScreenWidth(getContext()));
		// The gravity and width here apply before super.show(). After show, the window attributes
		// are replaced with full-screen, centered and no decor padding, so the root view covers
		// the screen.
		getWindow().setGravity(Gravity.LEFT | Gravity.TOP);
		super.show();
		// The avatar is set a second time after the window is shown; init already set it once
		// during onCreate.
		richBgWithIconView.setAvatar(UiTool.getSrcPic(userInfo.user.face));
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.gravity = Gravity.CENTER;
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		getWindow().getDecorView().setPadding(0, 0, 0, 0);
		getWindow().setAttributes(lp);
	}

	@Override
	public void dismiss() {
		super.dismiss();
		// Cancels any pending follow request so its success handler does not touch the card's
		// views.
		mRxManage.unsubscribe();
	}

	/**
	 * @param baseView (不能为null)
	 */
	public void setData(RespRoomUserInfo user, BaseLiveContract$BaseLiveView baseView, BaseLiveContract$BaseLivePresent presenter, boolean isAnchor, int roomId
			, int level, boolean isPrivate, View.OnClickListener l) {
		// Live-room overload. It only stores values, which init reads, so it must run before the
		// first show. isSingleCall keeps its current value, false by default.
		this.userInfo = user;
		this.baseView = baseView;
		this.isAnchor = isAnchor;
		this.roomId = roomId;
		this.managerLevel = level;
		this.isPrivate = isPrivate;
		this.managerClickListener = l;

	}

	/**
	 * Single-call overload. It stores the navigation view in baseView_singleChatCall and sets
	 * isSingleCall, which changes which controls init hides.
	 */
	public void setData(RespRoomUserInfo user, BaseView baseView, BaseLiveContract$BaseLivePresent presenter, boolean isAnchor, int
			roomId, int level, boolean isPrivate, View.OnClickListener l,boolean isSingleCall) {
		this.userInfo = user;
		this.baseView_singleChatCall = baseView;
		this.isAnchor = isAnchor;
		this.roomId = roomId;
		this.managerLevel = level;
		this.isPrivate = isPrivate;
		this.managerClickListener = l;
		this.isSingleCall = isSingleCall;

	}

	private class ClickListener implements View.OnClickListener {
		RespRoomUserInfo userInfo;
		BaseView baseView;

		ClickListener(RespRoomUserInfo userInfo, BaseView baseView) {
			this.userInfo = userInfo;
			this.baseView = baseView;
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.zone_btn:
			case R.id.container_zone:
				ExtendUtilKt.onEvent(new TCAgent(), "infocard_enterotherhomepage");
				dismiss();
				// The viewer's own uid opens their own zone; any other uid opens that user's zone
				// by string id.
				if (AccountInfoUtils.isMe(userInfo.user.uid)) {
					BusinessHelper.getInstance().goMyZone(baseView);
				} else {
					BusinessHelper.getInstance().goOtherZone(baseView, userInfo.user.uid + "");
				}
				break;
			case R.id.private_msg_btn:
			case R.id.container_private:
				ExtendUtilKt.onEvent(new TCAgent(), "infocard_chat");
				dismiss();
				// Friends go straight to chat; others start a friend request through
				// ZhaiyouApplyHelper.
				if (userInfo.user.isfriend) {
					SingleChatFragment.start(baseView, userInfo.user.uid + "");
				} else {
					new ZhaiyouApplyHelper(baseView).startZhaiyouApply(String.valueOf(userInfo.user.uid), false);
				}
				break;
			case R.id.report_btn:
				dismiss();
				// The report screen gets a title made of the localized report word and the
				// nickname, plus the uid as a string.
				FragmentIntent fragmentIntent = new FragmentIntent(ReportFragment.class);
				fragmentIntent.putString("title", baseView.getContext().getString(R.string.report) + " " + userInfo.user
						.nickname);
				fragmentIntent.putString("user_id", userInfo.user.uid + "");
				baseView.startFragment(fragmentIntent);
				break;
			case R.id.care_about_btn:
			case R.id.container_care:
				// The branch follows the current isfollow flag. That flag is flipped on success,
				// so the next tap sends the opposite request.
				if (userInfo.user.isfollow) {
					ExtendUtilKt.onEvent(new TCAgent(), "infocard_unfollow");
					// Drops any in-flight follow request before starting another, so only the
					// newest response changes the button.
					mRxManage.unsubscribe();
					mRxManage = new RxManage();
					mRxManage.add(HttpUtils.cancelFollow(userInfo.user.uid)
							.subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {

								@Override
								public void onSuccess(BaseBean baseBean) {
									// Only code 1 counts as success; any other code shows the
									// server's detail toast and leaves the state as it was.
									if (baseBean.getCode() == 1) {
										careAboutBtn.setText(getContext().getString(R.string.follow));
										ToastUtils.show(R.string.canceled_follow);
										// userInfo here is the listener's reference to the same
										// object the dialog holds, so init and later taps both see
										// the flipped flag.
										userInfo.user.isfollow = !userInfo.user.isfollow;
										ivCare.setImageResource(R.mipmap.icon_care_new);
										// The change is broadcast only when the card's user is the
										// room, uid equal to roomId. Single-call mode posts its
										// own event type without a uid.
										if (userInfo.user.uid == roomId) {
											if (isSingleCall) {
												EventBus.get().post(new SingleCallFollowEvent(FollowEvent.STATE_NON_FOLLOW));
											} else {
												EventBus.get().post(new FollowEvent(FollowEvent.STATE_NON_FOLLOW, userInfo.user.uid));
											}
										}
									} else {
										baseBean.toastDetail();
									}
								}

								@Override
								public void onFailed(Throwable throwable) {
									super.onFailed(throwable);
									// A transport failure shows the generic network error; the
									// follow state stays unchanged.
									YzToastUtils.showNetWorkError();
								}
							}));

				} else {
					ExtendUtilKt.onEvent(new TCAgent(), "infocard_follow");
					mRxManage.unsubscribe();
					mRxManage = new RxManage();
					mRxManage.add(HttpUtils.followRoom(userInfo.user.uid)
							.subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {

								@Override
								public void onSuccess(BaseBean baseBean) {
									// -11022: already followed, handled like success
									if (baseBean.getCode() == 1 || baseBean.code == -11022) {
										careAboutBtn.setText(R.string.room_end_live_to_follow_anchor_done);
										ToastUtils.show(R.string.flow_suc);
										userInfo.user.isfollow = !userInfo.user.isfollow;
										ivCare.setImageResource(R.mipmap.icon_followed_new);
										if (userInfo.user.uid == roomId) {
											if (isSingleCall) {
												EventBus.get().post(new SingleCallFollowEvent(FollowEvent.STATE_FOLLOWED));
											} else {
												EventBus.get().post(new FollowEvent(FollowEvent.STATE_FOLLOWED, userInfo.user.uid));
											}
										}
									} else {
										baseBean.toastDetail();
									}
								}

								@Override
								public void onFailed(int code, String msg) {
									super.onFailed(code, msg);
									// Same handling as the unfollow failure, for this subscriber's
									// code-and-message callback.
									YzToastUtils.showNetWorkError();
								}
							}));
				}
				break;
			case R.id.at_ta_container:
				ExtendUtilKt.onEvent(new TCAgent(), "infocard_@TA");
				// Tapping @TA does not dismiss the card; the external listener decides.
				if (atTaListener != null) {
					atTaListener.onClick(v);
				}
				break;
			}
		}
	}

	@Override
	public void showGiftDialog(Dialog dialog) {
		// Called by ZhaiyouApplyHelper; hands the gift dialog to the live-room view from the first
		// setData overload.
		baseView.setAddFriendGiftDialog(dialog);
	}
}
