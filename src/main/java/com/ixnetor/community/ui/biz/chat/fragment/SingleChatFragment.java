/*
 * Runs the screen for a one-to-one chat with a single peer. The fragment binds itself to the
 * layout as its view model through setViewModel(this), and its public observable fields drive
 * visibility, text and selection in the layout. User actions are handed to SingleChatPresenter:
 * text, expression and emoji input, press-to-talk voice recording, gifts, red packets, cards,
 * pictures, location and voice or video calls. The presenter reports back through the
 * SingleChatContract.View callbacks, which change the SingleChatMessageAdapter (newest message at
 * index 0, shown at the bottom of a reversed list) and notify it through a HeaderAndFooterWrapper.
 * Shared state includes the static instance and peer uid, a placeholder voice message kept while
 * recording, and flags for keyboard, panel, voice mode and call type. Global listeners point at
 * the presenter from onResume or onHiddenChanged and are cleared in onDestroy; the proximity
 * sensor is registered in onResume and unregistered in onPause.
 */
package com.ixnetor.community.ui.biz.chat.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.allen.fragmentstack.FragmentIntent;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hyphenate.easeui.widget.EaseVoiceRecorderView;
import com.kelin.mvvmlight.base.CustomObservableBoolean;
import com.kelin.mvvmlight.base.CustomObservableField;
import com.kelin.mvvmlight.base.CustomObservableInt;
import com.tendcloud.tenddata.TCAgent;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.rx.RxSchedulers;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.constant.SingleChatConstants;
import com.ixnetor.community.databinding.FragmentSingleChatBinding;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.db.manager.RecentChatManager;
import com.ixnetor.community.db.manager.SingleChatMessageManager;
import com.ixnetor.community.entity.biz.ChatUserInfoEntity;
import com.ixnetor.community.entity.biz.ExpressionEntity;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.RecentChat;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCallVideoMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCallVoiceMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleHongBaoMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage;
import com.ixnetor.community.entity.eventbus.Event;
import com.ixnetor.community.entity.eventbus.KeyboardEvent;
import com.ixnetor.community.entity.hotdata.ResourceGiftBean;
import com.ixnetor.community.entity.net.RespGiftList;
import com.ixnetor.community.entity.net.RespUserConfig;
import com.ixnetor.community.entity.net.room.RespSendGift;
import com.ixnetor.community.helper.CallHelper;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.helper.ResourceListUpdateHelper;
import com.ixnetor.community.helper.SingleMessageBuildHelper;
import com.ixnetor.community.helper.UserConfigHelper;
import com.ixnetor.community.helper.VoiceMediaPlayer;
import com.ixnetor.community.helper.VoiceMessageHelper;
import com.ixnetor.community.net.HttpUrls;
import com.ixnetor.community.service.CallService;
import com.ixnetor.community.ui.biz.album.fragment.AlbumSelectActivity;
import com.ixnetor.community.ui.biz.chat.BeizerAnimationHelper;
import com.ixnetor.community.ui.biz.chat.activity.BaiduMapActivity;
import com.ixnetor.community.ui.biz.chat.activity.ChooseZhaiYouActivity;
import com.ixnetor.community.ui.biz.chat.adapter.ExpressionFragmentAdapter;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter;
import com.ixnetor.community.ui.biz.chat.contract.SingleChatContract;
import com.ixnetor.community.ui.biz.chat.model.SingleChatModel;
import com.ixnetor.community.ui.biz.chat.presenter.SingleChatPresenter;
import com.ixnetor.community.ui.biz.chat.viewmodel.CallUtils;
import com.ixnetor.community.ui.biz.chat.viewmodel.EmojiBean;
import com.ixnetor.community.ui.biz.chat.viewmodel.SingleMessageSender;
import com.ixnetor.community.ui.biz.chat.widget.ChatRecyclerTouchListener;
import com.ixnetor.community.ui.biz.chat.widget.ModudleTypeClickListener;
import com.ixnetor.community.ui.biz.chat.widget.MyLinearLayoutManager;
import com.ixnetor.community.ui.biz.chat.widget.PromptViewHelper;
import com.ixnetor.community.ui.biz.hongbao.fragment.GivingHongBaoFragment;
import com.ixnetor.community.ui.biz.live.presenter.BaseLivePresentImpl;
import com.ixnetor.community.ui.biz.live.widget.ChatGiftBaseRechargeDialog;
import com.ixnetor.community.ui.biz.livelist.adapter.HeaderAndFooterWrapper;
import com.ixnetor.community.ui.biz.photo.activity.TakePhotoActivity;
import com.ixnetor.community.ui.biz.webview.fragment.WebViewFragment;
import com.ixnetor.community.ui.widget.TimeChronometer;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.ui.widget.keyboardswitch.KeyboardUtil;
import com.ixnetor.community.ui.widget.popupwindow.CommandHongBaoPopupWindow;
import com.ixnetor.community.util.AudioPermissionCheckUtils;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.ChatGiftRechargeDialogUtils;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.DeletFriendListUtils;
import com.ixnetor.community.util.ExpressionUtils;
import com.ixnetor.community.util.ExtendUtilKt;
import com.ixnetor.community.util.ItemBeComeLongerUtils;
import com.ixnetor.community.util.MessageRecevieUtil;
import com.ixnetor.community.util.PermissionMananger;
import com.ixnetor.community.util.SingleChatPhotoUtils;
import com.ixnetor.community.util.YzBusinessUtils;
import com.ixnetor.community.util.YzToastUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Also serves as the recorder view's state listener, the proximity sensor listener and the touch
 * hook for the message list, so those callbacks arrive directly on this fragment.
 */
public class SingleChatFragment extends YzBaseFragment<FragmentSingleChatBinding, SingleChatModel, SingleChatPresenter>
		implements SingleChatContract.View, EaseVoiceRecorderView.RecordAudioAnimationListener, SensorEventListener, ChatRecyclerTouchListener {
	/**
	 * True while the input box holds text; afterTextChanged sets it to false only when the text
	 * becomes empty.
	 */
	public ObservableBoolean obBtnInputEnable = new ObservableBoolean();
	/**
	 * Holds the wrapper around the message adapter; onNewIntent replaces it with a new wrapper.
	 */
	public ObservableField<HeaderAndFooterWrapper> ofAdapter = new ObservableField<>();
	public ObservableField<LinearLayoutManager> ofLayoutManager = new ObservableField<>();
	public CustomObservableField<String> ofEtInputText = new CustomObservableField<>();
	/**
	 * Reset to 0 on every pre-draw by OnMessageRecycleViewPreDrawListener.
	 */
	public CustomObservableInt ofScrollPosition = new CustomObservableInt();
	public CustomObservableInt ofPanelVisible = new CustomObservableInt(View.GONE);
	/**
	 * A new listener object is set each time, because ObservableField only notifies when the
	 * stored reference changes; reusing one instance would not re-trigger the binding.
	 */
	public ObservableField<OnMessageRecycleViewPreDrawListener> ofOnMessageRecycleViewPreDrawListener = new ObservableField<>();
	public ObservableField<String> ofTitle = new ObservableField<>("");
	public CustomObservableField<String> ofAudioModelText = new CustomObservableField<>("");
	/**
	 * Set to true wherever the soft keyboard must be hidden before a panel opens; showPanel sets
	 * it back to false when it closes the expression panel.
	 */
	public CustomObservableBoolean ofHideSoftInput = new CustomObservableBoolean(false);
	/**
	 * Set to true by cancelSelected whenever panels close, for example on back, on a list touch or
	 * when the keyboard appears.
	 */
	public CustomObservableBoolean obCancelSelected = new CustomObservableBoolean(false);
	public CustomObservableInt ofSendVisible = new CustomObservableInt(View.GONE);
	public CustomObservableInt ofOtherBtVisible = new CustomObservableInt(View.VISIBLE);
	public CustomObservableInt ofRecordIconVisible = new CustomObservableInt(View.GONE);
	public CustomObservableInt ofModeMoreVisible = new CustomObservableInt(View.GONE);
	public CustomObservableInt ofAudioModelVisible = new CustomObservableInt(View.GONE);
	public CustomObservableInt ofRecallAudioVisible = new CustomObservableInt(View.GONE);
	public CustomObservableInt ofRecallAudioDetialVisible = new CustomObservableInt(View.INVISIBLE);
	public CustomObservableInt ofRecallCancleVisible = new CustomObservableInt(View.INVISIBLE);
	public CustomObservableInt ofRecallFingeRedVisible = new CustomObservableInt(View.GONE);
	public CustomObservableInt ofRecallFingeWhiteVisible = new CustomObservableInt(View.GONE);
	public CustomObservableInt ofRecallShortVisible = new CustomObservableInt(View.GONE);
	public CustomObservableInt ofRecallIconVisible = new CustomObservableInt(View.VISIBLE);
	public CustomObservableInt ofRecallTXTVisible = new CustomObservableInt(View.VISIBLE);
	public CustomObservableInt ofKeyboardVisible = new CustomObservableInt(View.GONE);
	public CustomObservableInt ofCallVisible = new CustomObservableInt(View.GONE);
	public CustomObservableInt ofCallVoiceVisible = new CustomObservableInt(View.GONE);
	/**
	 * Set in onCreate and cleared in onDestroyInMyTask, so getInstance returns null outside that
	 * span.
	 */
	private static SingleChatFragment instance;
	/**
	 * Uid of the peer currently open; initExtra and onNewIntent set it and onDestroyInMyTask
	 * clears it, and getUid exposes it.
	 */
	private static String targetId;

	/**
	 * isVideoCall and isVoiceCall choose the wallet check type in startCall; each start method
	 * sets one and clears the other, and onHiddenChanged and the notSetup callbacks clear them.
	 */
	private boolean isVideoCall = false;
	private boolean isVoiceCall = false;
	/**
	 * Reported through getGiftCall; sendTheGift sets it to false and a successful dialog send sets
	 * it to true.
	 */
	private boolean isGiftCall = false;
	/**
	 * Mirrors the last KeyboardEvent; the scroll handler uses it to decide whether to hide the
	 * keyboard.
	 */
	private boolean isKeyboardShowing = false;
	/**
	 * True while the press-to-talk area is shown; setRecallBtn keeps it in step with
	 * ofKeyboardVisible and ofRecallAudioVisible.
	 */
	private boolean isRecordVoice = false;
	/**
	 * Toggle memory for showPanel: true after the expression panel was opened by it.
	 */
	private boolean showPanel = false;
	private boolean deletFriend = false;
	/**
	 * Set through voiceClcik; the proximity sensor only switches audio output while this is true.
	 */
	private boolean isVoiceClick = false;
	/**
	 * Set when a recording reaches 60 seconds; delayOneSecondRunnable clears it one second after
	 * the finger lifts.
	 */
	private boolean isTooLongRecord = false;
	private String mUserID = "";
	private ChatEmojExpressionFragment chatEmojExpressionFragment = new ChatEmojExpressionFragment();
	private ChatExpressionFragment chatExpressionFragment = new ChatExpressionFragment();
	private List<Fragment> list_fragmet = new ArrayList<>();
	private String face = "";
	private String nickname = "";
	private int sex = -1;
	/**
	 * While true, a recording that completes is dropped instead of animated and sent; onPause and
	 * onHiddenChanged set it, onResume clears it.
	 */
	private boolean isOnPause = false;
	/**
	 * Time of the last ACTION_DOWN on the record button, used to ignore presses less than 500 ms
	 * apart.
	 */
	private long mLastTime = 0;
	/**
	 * Upper bound passed to StringUtils.getStringLength and getLimitSubString in afterTextChanged;
	 * the unit is whatever those helpers measure.
	 */
	private int MAX_TEXT_SIZE = 500;
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_single_chat;
	}
	/**
	 * Opens the chat with the peer uid under the key "uid"; initExtra reads it back. deletFriend
	 * is absent here, so it defaults to false.
	 */
	public static void start(BaseView baseView, String uid) {
		FragmentIntent fragmentIntent = new FragmentIntent(SingleChatFragment.class);
		fragmentIntent.setLaunchFlag(2);
		fragmentIntent.putString("uid", uid);
		baseView.startFragment(fragmentIntent);
	}
	/**
	 * Same as the other start, and also passes deletFriend, which initExtra and onNewIntent read
	 * and hand to presenter.setIsDelet.
	 */
	public static void start(BaseView baseView, String uid, boolean deletFriend) {
		FragmentIntent fragmentIntent = new FragmentIntent(SingleChatFragment.class);
		fragmentIntent.putString("uid", uid);
		fragmentIntent.setLaunchFlag(2);
		fragmentIntent.putBoolean("deletFriend", deletFriend);
		baseView.startFragment(fragmentIntent);
	}
	public static SingleChatFragment getInstance() {
		return instance;
	}
	public static String getUid() {
		return targetId;
	}
	/**
	 * Creates the SensorManager here, because onResume registers the proximity listener on it and
	 * would fail without it. It also records the static instance and logs an analytics event.
	 */
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ExtendUtilKt.onEvent(new TCAgent(), "message_chat");
		instance = this;
		ButterKnife.bind(getBaseActivity());
		sensorManager = (SensorManager) getBaseActivity().getSystemService(Context.SENSOR_SERVICE);
	}
	/**
	 * Clearing the statics means getInstance and getUid return null once this task-level destroy
	 * has run.
	 */
	@Override
	public void onDestroyInMyTask() {
		super.onDestroyInMyTask();
		instance = null;
		targetId = null;
	}
	/**
	 * 距离传感器，用于切换听筒和扬声器
	 */
	private SensorManager sensorManager;

	/**
	 * Required by SensorEventListener; accuracy changes are ignored.
	 */
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}
	/**
	 * Only proximity events are acted on. For example, with a maximum range of 5, a reading of 5
	 * switches a playing voice message to the speaker, and a reading of 0 (ear close to the phone)
	 * switches it to the earpiece.
	 */
	@Override
	public void onSensorChanged(SensorEvent event) {
		if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
			LogUtils.debug("-------Sensor------" + event.values[0]);
			// 如果正在播语音
			if (isVoiceClick) {
				if (VoiceMediaPlayer.getInstance().getState() == VoiceMediaPlayer.STATE_PLAYING) {
					// The speaker is used only when the reading reaches the sensor's maximum range.
					// Any other value switches to the earpiece. Nothing changes unless a voice
					// message was clicked and is playing.
					if (event.values[0] >= event.sensor.getMaximumRange()) {
						VoiceMediaPlayer.getInstance().changeToSpeaker();
					} else {
						VoiceMediaPlayer.getInstance().changeToReceiver();
					}
				}
			}
		}
	}

	/**
	 * Also copies the uid into the static targetId so getUid reports the peer before initView
	 * runs.
	 */
	@Override
	protected void initExtra(FragmentIntent intent) {
		super.initExtra(intent);
		deletFriend = intent.getBoolean("deletFriend", false);
		this.mUserID = intent.getString("uid");
		targetId = mUserID;
	}

	private void bindEvents() {

	}

	/**
	 * Order matters: the event bus is registered before keyboard and red packet events can arrive,
	 * initBinding creates the adapter and binds this fragment before the panel pager is built, and
	 * the presenter gets the deletion flag before it marks messages as read.
	 */
	@Override
	protected void initView(Bundle arg0) {
		registerEventBus();
		initBinding();
		bindEvents();
		initPanelViewpager();

		presenter.setIsDelet(deletFriend);
		presenter.sendMessageToread();
		yzTitleBar = (YZTitleBar) binding.headLayout.getRoot().findViewById(R.id.yzTitleBar);
		// For official chats the title bar text is replaced, and onSyncUserInfoResult is the only
		// other place that sets the title.
		if (isOfficialUid()) {
			((TextView) yzTitleBar.getRightView()).setText(getString(R.string.help_and_feedback));
			((TextView) yzTitleBar.getTitleView()).setText(R.string.my_service);
		}
		RecentChat recentChat;
		// Official chats are found by chat type SYSTEM_YZ_CUSTOMER_SERVICE and every other chat by
		// target id. handlerDraft never saves a draft for official chats, so the first branch only
		// restores one if one exists.
		if (YzBusinessUtils.isOfficialUid(mUserID)) {
			recentChat = RecentChatManager.getInstance().getRecentByChatType(RecentChat.SYSTEM_YZ_CUSTOMER_SERVICE);
		} else {
			recentChat = RecentChatManager.getInstance().getRecentByTargetId(mUserID);
		}
		if (recentChat != null) { // 暂存的草稿
			ofEtInputText.set(recentChat.draft);
		}
		// The peer's face, nickname and sex are cached here for the gift dialog, the card picker
		// and FriendFace; official chats skip the friend lookup.
		if (mUserID != null && !isOfficialUid()) {
			Friend friend = FriendManager.getInstance().getFriendByUid(mUserID);
			face = friend.face;
			nickname = friend.nickname;
			sex = friend.sex;
		}
		// With no item animator, the insertions and removals sent through notifyItem calls are
		// applied without animation.
		binding.mainLayout.lvMessageRecord.setItemAnimator(null);
	}
	protected YZTitleBar yzTitleBar;
	/**
	 * Page 0 holds the expression fragment and page 1 the emoji fragment, in the order
	 * initFragmentList adds them; onPageSelected mirrors the page on the two tab buttons so only
	 * one is selected.
	 */
	private void initPanelViewpager() {
		initFragmentList();
		binding.bottomLayout.layoutPanel.viewPager
				.setAdapter(new ExpressionFragmentAdapter(getChildFragmentManager(), list_fragmet));
		binding.bottomLayout.layoutPanel.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				switch (position) {
					case 0:
						binding.btnExpression.setSelected(true);
						binding.tvEmoj.setSelected(false);
						break;
					case 1:
						binding.btnExpression.setSelected(false);
						binding.tvEmoj.setSelected(true);
						break;
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}
	/**
	 * Both panels send their choice into the input field rather than sending a message: the chosen
	 * name or emoji string and a space are appended to the current text, with a null text treated
	 * as empty.
	 */
	private void initFragmentList() {
		list_fragmet.add(chatExpressionFragment);
		list_fragmet.add(chatEmojExpressionFragment);
		chatExpressionFragment.setOnSendExpressionListener(new ChatExpressionFragment.OnSendExpressionListener() {
			@Override
			public void sendExpression(ExpressionEntity entity) {
				ExtendUtilKt.onEvent(new TCAgent(), "message_chat_emojiinput");
				ofEtInputText.set(StringUtils.getNotNullString(ofEtInputText.get()) + entity.name + " ");
			}
		});
		chatEmojExpressionFragment.setOnSendExpressionListener(new ChatEmojExpressionFragment.OnSendExpressionListener() {
			@Override
			public void sendExpression(EmojiBean entity) {
				ExtendUtilKt.onEvent(new TCAgent(), "message_chat_emojiinput");
				ofEtInputText.set(StringUtils.getNotNullString(ofEtInputText.get()) + entity.getEmojiString() + " ");
			}
		});
	}
	/***
	 * 判断当前聊天是否是官方聊天
	 * @return
	 */
	private boolean isOfficialUid() {
		return YzBusinessUtils.isOfficialUid(mUserID);
	}
	private void initBinding() {
		Friend friend = FriendManager.getInstance().getFriendByUid(mUserID);
		mAdapter = new SingleChatMessageAdapter(this, friend, binding.mainLayout.lvMessageRecord);
		headerAndFooterWrapper = new HeaderAndFooterWrapper(mAdapter);
		mLayoutManager = new MyLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, true);// 倒序，从下往上堆积
		ofAdapter.set(headerAndFooterWrapper);
		mLayoutManager.setScrollEnabled(true);
		ofLayoutManager.set(mLayoutManager);
		binding.setViewModel(this);
		frameAnim_recall = (AnimationDrawable) ResourceUtils.getDrawable(R.drawable.anim_recall_bottom);
		extendMenuItemClickListener = new ModudleTypeClickListener(this);
		registerExtendMenuItem();
		binding.extendMenu.init();
		initRecordBtn();
	}
	/**
	 * Called again from readyRecording and onHiddenChanged. Each call installs a new touch
	 * listener, so hasGetAudioPermission starts as false. It is set on ACTION_DOWN and then kept
	 * for the MOVE and UP events of the same gesture, which all go on to startRecording.
	 */
	private void initRecordBtn() {
		// 录音
		binding.EaseVoiceRecorderView.initEaseREcorder(mUserID);
		DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
		binding.iconRecallAudio.setOnTouchListener(new View.OnTouchListener() {

			boolean hasGetAudioPermission;

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Debounce: a press within 500 ms of the previous one returns early and also
				// refreshes mLastTime. Presses at 0, 300 and 700 ms therefore ignore both later
				// ones, because 300 - 0 and 700 - 300 are each under 500.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					if (System.currentTimeMillis() - mLastTime < 500) {
						mLastTime = System.currentTimeMillis();
						return false;
					}
					mLastTime = System.currentTimeMillis();
					// Each of the two live states blocks recording with its own toast before any
					// permission check runs.
					if (BaseLivePresentImpl.getLiveState() == 2) {
						ToastUtils.show(ResourceUtils.getString(R.string.isliving_refuse_send_voice));
						return false;
					}

					if (BaseLivePresentImpl.getLiveState() == 1) {
						ToastUtils.show(ResourceUtils.getString(R.string.iswatching_refuse_send_voice));
						return false;
					}
					if (CallService.getServiceState() == 1) { // 当前正在语音或者视频
						// 有音频权限
						hasGetAudioPermission = true;
					} else {
						hasGetAudioPermission = AudioPermissionCheckUtils.checkAudioPermission(getContext());
					}

					if (!hasGetAudioPermission) {
						ToastUtils.show(R.string.audio_permission_deny);
					}
				}
				// Recording only starts when the call service state is 0. Then any playing voice
				// message is stopped first, so playback and recording do not overlap; during a
				// call a toast names the call type instead.
				if (hasGetAudioPermission) {
					if (CallService.getServiceState() == 0) {
						VoiceMediaPlayer.getInstance().stopVoice();
						startRecording(v, event, dm.widthPixels, dm.heightPixels - 50, frameAnim_recall, ofRecallAudioDetialVisible);
					} else {
						String callType = CallService.getCallType();
						if (callType.equals("video")) {
							ToastUtils.show(ResourceUtils.getString(R.string.videoing_to_record_tips));
						} else if (callType.equals("voice")) {
							ToastUtils.show(ResourceUtils.getString(R.string.voicing_to_record_tips));
						}
					}
				}
				// Always returns false, so the listener never consumes the touch.
				return false;
			}
		});
	}
	/**
	 * Opens the expression pager on the tapped tab. Both known buttons set currentPosition to 1,
	 * so only an unknown view id leads to the GONE branch; torf false closes the panel through
	 * pannelVisible, which also clears the button selection.
	 */
	public void onInputPanelSelected(View view, boolean torf) {
		ofHideSoftInput.set(true);
		if (torf) {
			int currentPosition = 0;
			switch (view.getId()) {
				case R.id.btn_expression:
					binding.bottomLayout.layoutPanel.viewPager.setCurrentItem(0);
					currentPosition = 1;
					break;
				case R.id.tv_emoj:
					binding.bottomLayout.layoutPanel.viewPager.setCurrentItem(1);
					currentPosition = 1;
					break;
			}

			if (currentPosition == 0) {
				ofPanelVisible.set(View.GONE);
			} else {
				ofPanelVisible.set(View.VISIBLE);
				ofOnMessageRecycleViewPreDrawListener.set(new OnMessageRecycleViewPreDrawListener());
			}
		} else {
			pannelVisible(View.GONE);
		}
	}
	/**
	 * 发送文字消息
	 */
	public void sendTextMessage() {
		presenter.sendTextMessage(ofEtInputText.get());
		ofEtInputText.set("");
	}
	/**
	 * 开始准备语音输入
	 */
	public void readyRecording() {
		if (!isRecordVoice) {
			binding.EaseVoiceRecorderView.setRecordAudioAnimationListener(this);
			if (KeyboardUtil.isKeybordShowing()) {
				ofHideSoftInput.set(true);
			}
			pannelVisible(View.GONE);
			moreModelVisible(View.GONE);
			initRecordBtn();
			setRecallBtn(true);
			binding.bottomLayout.recallAnimationBottom.setImageDrawable(frameAnim_recall);
			ofRecallIconVisible.set(View.VISIBLE);
			ofRecallTXTVisible.set(View.VISIBLE);
		} else {
			binding.EaseVoiceRecorderView.setRecordAudioAnimationListener(null);
			setRecallBtn(false);
		}
	}
	/**
	 * Posted with a 10 ms delay by showkeyboard and removed in onDestroyView so it cannot run
	 * against a destroyed view.
	 */
	private Runnable delayKeyBoardShowRunnable = new Runnable() {
		@Override
		public void run() {
			KeyboardUtil.showKeyboard(binding.bottomLayout.layoutInput.etInput);
		}
	};
	/**
	 * Leaves voice mode first and shows the keyboard slightly later through
	 * delayKeyBoardShowRunnable.
	 */
	public void showkeyboard() {
		binding.EaseVoiceRecorderView.setRecordAudioAnimationListener(null);
		setRecallBtn(false);
		YzApplication.commonHandler.postDelayed(delayKeyBoardShowRunnable, 10);
	}
	/**
	 * Keeps isRecordVoice in step with the keyboard toggle and the press-to-talk area; true shows
	 * both and false hides both.
	 */
	public void setRecallBtn(boolean is) {
		if (is) {
			ofKeyboardVisible.set(View.VISIBLE);
			ofRecallAudioVisible.set(View.VISIBLE);
			isRecordVoice = true;
		} else {
			ofKeyboardVisible.set(View.GONE);
			ofRecallAudioVisible.set(View.GONE);
			isRecordVoice = false;
		}
	}
	/**
	 * Placeholder voice row shown while recording. It is assigned only when recording starts
	 * (recorder state 3) and is never set back to null here, so onPause's null check passes after
	 * the first recording.
	 */
	private SingleVoiceMessage message_voice;
	/**
	 * 开始语音录制
	 * @param v
	 * @param event
	 * @param width
	 * @param height
	 * @param frameAnim_recall
	 * @param ofRecallAudioDetialVisible
	 */
	public void startRecording(View v, MotionEvent event, int width, int height, AnimationDrawable frameAnim_recall,
			CustomObservableInt ofRecallAudioDetialVisible) {
		ExtendUtilKt.onEvent(new TCAgent(), "message_chat_audioinput");
		mLayoutManager.scrollToPositionWithOffset(0, 0);

		binding.EaseVoiceRecorderView.onPressToSpeakBtnTouch(v, event, new EaseVoiceRecorderView.EaseVoiceRecorderCallback() {
			@Override
			public void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength) {// 视觉上松手，录制完成
				LogUtils.debug("voice onVoiceRecordComplete -> " + isOnPause);

				if (isOnPause) {
					return;
				}
				recordAnimation(binding.bottomLayout.recallTime,
						((ViewGroup) binding.mainLayout.lvMessageRecord.getLayoutManager().getChildAt(0))
								.getChildAt(2), voiceFilePath, voiceTimeLength);
			}
		}, width, height, binding.rlRecallTvTips);

	}
	/**
	 * 手指从麦克风按钮松开 包括“去录音、录音中、取消录音”状态
	 */
	public void recordBtnUp_event() {
		ofRecallCancleVisible.set(View.GONE);
		binding.recallTvTips.setTextColor(getResources().getColor(R.color.red));
		binding.recallTvTips.setImageTips(R.mipmap.icon_finger_red);
		binding.mainLayout.lvMessageRecord.setVisibility(View.VISIBLE);

		frameAnim_recall.stop();
		binding.iconRecallAudio.setImageResource(R.mipmap.icon_record_oringe);
		ofRecallIconVisible.set(View.VISIBLE);
		ofRecallTXTVisible.set(View.VISIBLE);
		if (isTooLongRecord) {
			binding.bottomLayout.tvSixtySecond.setTextColor(ResourceUtils.getColor(R.color.black));
			ofRecallAudioDetialVisible.set(View.GONE);
			YzApplication.commonHandler.postDelayed(delayOneSecondRunnable, 1000);
		}
		ofRecallAudioDetialVisible.set(View.INVISIBLE);
		resetChronometerTime(binding.bottomLayout.recallTime);
	}
	/**
	 * Makes the 60-second label transparent again and clears isTooLongRecord one second after
	 * release.
	 */
	private Runnable delayOneSecondRunnable = new Runnable() {
		@Override
		public void run() {
			binding.bottomLayout.tvSixtySecond.setTextColor(ResourceUtils.getColor(R.color.transparent));
			isTooLongRecord = false;
		}
	};
	/**
	 * 录音模块的状态监听接口
	 * @param state
	 */
	@Override
	public void onVoiceRecordState(int state) {
		switch (state) {
			case 0:
				removeDelayNotifyRunnable();
				ofRecallAudioDetialVisible.set(View.VISIBLE);
				ofRecallIconVisible.set(View.VISIBLE);
				ofRecallTXTVisible.set(View.GONE);
				ofRecallCancleVisible.set(View.GONE);
				frameAnim_recall.start();
				binding.recallTvTips.setImageTips(R.mipmap.icon_finger_red);
				binding.recallTvTips.setTextTips(getResources().getString(R.string.cancle_Send_tips));
				break;
			case 1:
				ofRecallIconVisible.set(View.GONE);
				ofRecallAudioVisible.set(View.VISIBLE);
				break;
			case 2:
				recordBtnUp_event();
				break;
			case 3:
				setChronometerTime(binding.bottomLayout.recallTime);

				// Placeholder with an empty file path and length 0, timestamped now;
				// addVoiceMessage inserts it only because it is not real.
				message_voice = SingleMessageBuildHelper.buildVoiceMessage(mUserID, "", System.currentTimeMillis(), 0, "");
				// 添加一条假语音消息到Adapter
				addVoiceMessage(message_voice);
				binding.bottomLayout.recallTime.setOnChronometerTickListener(chronometer -> {
					// Elapsed whole seconds since the timer base: with a base of 10000 ms and a
					// current time of 70000 ms this gives (70000 - 10000) / 1000 = 60, which stops
					// the recording as too long.
					long time = (SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000;
					if (time >= 60) {
						isTooLongRecord = true;
						binding.EaseVoiceRecorderView.tooLongStopRecord();
						ofRecallCancleVisible.set(View.GONE);
					}
				});
				break;
			case 4:
				ofRecallCancleVisible.set(View.VISIBLE);
				binding.iconRecallAudio.setImageResource(R.mipmap.icon_record_red);
				ofRecallFingeWhiteVisible.set(View.GONE);
				ofRecallFingeRedVisible.set(View.VISIBLE);
				ofRecallShortVisible.set(View.GONE);
				binding.recallTvTips.setTextColor(ResourceUtils.getColor(R.color.red));
				binding.recallTvTips.setImageTips(R.mipmap.icon_finger_red);
				break;
			case 5:

				ofRecallCancleVisible.set(View.VISIBLE);
				binding.iconRecallAudio.setImageResource(R.mipmap.icon_record_oringe);
				ofRecallFingeWhiteVisible.set(View.VISIBLE);
				ofRecallFingeRedVisible.set(View.GONE);
				ofRecallShortVisible.set(View.GONE);
				binding.recallTvTips.setTextColor(ResourceUtils.getColor(R.color.red));
				binding.recallTvTips.setImageTips(R.mipmap.icon_finger_red);
				break;
			case 6:
				delectVoiceMessage(message_voice);

				ofRecallCancleVisible.set(View.VISIBLE);
				binding.recallTvTips.setTextColor(ResourceUtils.getColor(R.color.white));
				binding.recallTvTips.setTextTips(ResourceUtils.getString(R.string.record_too_short));
				ofRecallShortVisible.set(View.VISIBLE);
				ofRecallFingeWhiteVisible.set(View.GONE);
				ofRecallFingeRedVisible.set(View.GONE);
				binding.recallTvTips.setImageTips(R.mipmap.icon_say_too_short);
				// 1.5 秒后，提示消失
				YzApplication.commonHandler.postDelayed(tipsOfRecordTooShortRunnable, 1500);
				YzApplication.commonHandler.postDelayed(delayNotifyMessageRunnable, 1000);
				break;
			case 8:
				delectVoiceMessage(message_voice);
				break;
			case 9:
				delectVoiceMessage(message_voice);

				ToastUtils.show(ResourceUtils.getString(R.string.record_fail));
				resetChronometerTime(binding.bottomLayout.recallTime);
				ofRecallAudioVisible.set(View.GONE);
				ofRecallIconVisible.set(View.VISIBLE);
				break;
			case 10:
				ofRecallCancleVisible.set(View.GONE);
				binding.recallTvTips.setTextColor(ResourceUtils.getColor(R.color.red));
				binding.recallTvTips.setImageTips(R.mipmap.icon_finger_red);
				binding.iconRecallAudio.setImageResource(R.mipmap.icon_record_oringe);
				break;
			case 11:
				delectVoiceMessage(message_voice);
				break;
		}
	}
	/**
	 * Restores the finger tip 1.5 s after a too-short recording and tells the recorder view the
	 * tips are dismissed.
	 */
	private Runnable tipsOfRecordTooShortRunnable = new Runnable() {
		@Override
		public void run() {
			ofRecallCancleVisible.set(View.GONE);
			ofRecallFingeWhiteVisible.set(View.VISIBLE);
			ofRecallFingeRedVisible.set(View.GONE);
			ofRecallShortVisible.set(View.GONE);
			binding.EaseVoiceRecorderView.setTipsDismiss(true);
		}
	};
	private Runnable setRecordBtnEnableRunnable = new Runnable() {
		@Override
		public void run() {
			binding.iconRecallAudio.setEnabled(true);
		}
	};
	/**
	 * Only placeholder messages, whose isReal is false, are added; real messages arrive through
	 * the presenter callbacks.
	 */
	public void addVoiceMessage(SingleVoiceMessage message_voice) {
		if (message_voice != null && !message_voice.isReal) {
			addMessageToAdapter(message_voice);
		}
	}
	/**
	 * The index is looked up before removal so notifyItemRemoved gets the row's old position; a
	 * negative index means the placeholder is already gone and nothing is notified.
	 */
	public void delectVoiceMessage(SingleVoiceMessage message_voice) {
		if (message_voice != null && !message_voice.isReal) {
			LogUtils.debug("yaoshi ----> delectVoiceMessage");

			int removePosition = mAdapter.getmMessages().indexOf(message_voice);

			if (removePosition >= 0) {
				mAdapter.removeMessage(message_voice);
				headerAndFooterWrapper.notifyItemRemoved(removePosition);
			}
		}
	}
	/**
	 * Full refresh posted after a too-short recording; state 0 of the next recording and
	 * onDestroyView remove it if it is still pending.
	 */
	private Runnable delayNotifyMessageRunnable = new Runnable() {
		@Override
		public void run() {
			headerAndFooterWrapper.notifyDataSetChanged();
			LogUtils.debug("yaoshi -------> delayNotifyMessageRunnable");
		}
	};

	public void removeDelayNotifyRunnable() {
		YzApplication.commonHandler.removeCallbacks(delayNotifyMessageRunnable);
	}
	/**
	 * Two-phase send animation. The bezier animation first runs from the timer view to the
	 * placeholder row, then the row is widened: on a 1080 px screen with the row's left edge at
	 * 200, performAnimate gets 1080 - 200 + 90 = 970 and the row's current width. Only after
	 * widening is the voice file sent with the placeholder; 100 ms later the row is hidden, its
	 * width restored and the recorder unlocked.
	 */
	public void recordAnimation(View recordTimeView, View view_end, String voiceFilePath, int voiceTimeLength) {
		DisplayMetrics dm = getContext().getResources().getDisplayMetrics();

		BeizerAnimationHelper animationHelper = new BeizerAnimationHelper(recordTimeView, view_end, getActivity(),
				new BeizerAnimationHelper.OnSendMsgAnimationListener() {

					@Override
					public void animationEnd() {
						ItemBeComeLongerUtils.getInstance().performAnimate(view_end, dm.widthPixels - view_end.getLeft() + 90, view_end.getWidth(),
								new ItemBeComeLongerUtils.AnimationEndListener() {
									@Override
									public void AnimationEnd(final int width) {
										// 初始化adapter参数，发送消息
										presenter.sendVoiceMsg(voiceFilePath, voiceTimeLength, mUserID, message_voice);
										// view 回到原来大小，并且placeholderView 隐藏
										view_end.postDelayed(new Runnable() {
											@Override
											public void run() {

												view_end.setVisibility(View.INVISIBLE);// 隐藏view
												view_end.getLayoutParams().width = width;// 还原view宽度
												binding.EaseVoiceRecorderView.setAnimationEnd(true);// 解锁
											}
										}, 100);
									}
								});
					}
				});
		animationHelper.startAnimation();
	}
	/**
	 * The start time is taken at call time and applied to the chronometer only after passing
	 * through RxSchedulers.io_main(), before the timer starts.
	 */
	public void setChronometerTime(TimeChronometer chronometerTime) {
		ObservableWrapper.just(SystemClock.elapsedRealtime()).compose(RxSchedulers.io_main()).subscribe(new Consumer<Long>() {
			@Override
			public void accept(Long aLong) throws Exception {
				chronometerTime.setBase(aLong);
				chronometerTime.start();
			}
		});
	}
	/**
	 * Stops the timer and sets its base to now on the main thread, so the display returns to zero.
	 */
	public void resetChronometerTime(TimeChronometer chronometerTime) {
		ObservableWrapper.create(new ObservableOnSubscribe<Object>() {
			@Override
			public void subscribe(ObservableEmitter<Object> e) throws Exception {
				chronometerTime.stop();
				chronometerTime.setBase(SystemClock.elapsedRealtime());
			}
		}).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
	}
	protected ModudleTypeClickListener extendMenuItemClickListener;
	/**
	 * 注册底部扩展按钮的点击事件
	 */
	protected void registerExtendMenuItem() {
		UserConfigHelper.getInstance().getUserConfig(new UserConfigHelper.ConfigGetterListener() {
			@Override
			public void onSuccess(RespUserConfig userConfig) {
				CallHelper.getInstance().setVideoRate(userConfig.videoRate);
				binding.extendMenu.clearItemModels();
				if (userConfig.mediaControl.showMedia == 1) {
					for (int i = 0; i < SingleChatConstants.itemStrings.length; i++) {
						binding.extendMenu
								.registerMenuItem(SingleChatConstants.itemStrings[i], SingleChatConstants.itemdrawables[i],
										SingleChatConstants.itemIds[i], extendMenuItemClickListener);
					}
				} else {

					for (int i = 0; i < SingleChatConstants.itemStrings_close.length; i++) {
						binding.extendMenu
								.registerMenuItem(SingleChatConstants.itemStrings_close[i], SingleChatConstants.itemdrawables_close[i],
										SingleChatConstants.itemIds_close[i], extendMenuItemClickListener);
					}
				}
				binding.extendMenu.init();
			}
			@Override
			public void onFail() {
				binding.extendMenu.clearItemModels();
				for (int i = 0; i < SingleChatConstants.itemStrings_close.length; i++) {
					binding.extendMenu
							.registerMenuItem(SingleChatConstants.itemStrings_close[i], SingleChatConstants.itemdrawables_close[i],
									SingleChatConstants.itemIds_close[i], extendMenuItemClickListener);
				}
				binding.extendMenu.init();
				ToastUtils.show(ResourceUtils.getString(R.string.net_not_connected));
			}
		});
	}
	/**
	 * @param index
	 * @des titlebar 的点击事件响应
	 */
	public void onTitlebarClick(int index) {
		switch (index) {
			case YZTitleBar.CLICK_ID_LEFT: // 返回

				if (KeyboardUtil.isKeybordShowing() || ofPanelVisible.get() == View.VISIBLE) {
					ofHideSoftInput.set(true);// 隐藏
					ofPanelVisible.set(View.GONE);
					cancelSelected();
				} else {
					finish();
				}
				break;
			case YZTitleBar.CLICK_ID_RIGHT: // 右侧按钮
				if (YzBusinessUtils.isOfficialUid(mUserID)) {
					GoWebHelper.getInstance().goWebShare(this, HttpUrls.URL_HELP, true, true, 0);
				} else {
					BusinessHelper.getInstance().goOtherZone(presenter.view, mUserID);
				}
				break;
			default:
				break;
		}
	}
	/**
	 * Official uids open the help page in a WebViewFragment with authentication requested; any
	 * other uid goes to the card-based zone page.
	 */
	public void goToZoom(String uid) {
		if (YzBusinessUtils.isOfficialUid(uid)) {
			FragmentIntent intent = new FragmentIntent(WebViewFragment.class);
			intent.putString("extra_url", HttpUrls.URL_HELP);
			intent.putBoolean("extra_need_auth", true);
			startFragment(intent);
		} else {
			BusinessHelper.getInstance().goOtherZone_byCard(presenter.view, uid);
		}
	}

	@Override
	public boolean onBackPressed() {
		if (KeyboardUtil.isKeybordShowing() || ofPanelVisible.get() == View.VISIBLE) {
			ofHideSoftInput.set(true);// 隐藏
			pannelVisible(View.GONE);
			cancelSelected();
		} else {
			if (promptViewHelper != null) {
				promptViewHelper.dismissPopupWindow();
			}
			finish();
		}
		return true;
	}
	@Override
	public void finish() {
		super.finish();
		handlerDraft();
	}
	/**
	 * 处理输入框草稿，如果有改动就存本地
	 */
	private void handlerDraft() {
		if (isOfficialUid()) {
			return;
		} // 官方聊天不保存草稿
		String draftString = ofEtInputText.get();
		RecentChat recentChat = RecentChatManager.getInstance().getRecentByTargetId(mUserID);
		if (recentChat != null) {// 更新草稿
			if (draftString == null && recentChat.draft == null) {
				return;
			}
			if (draftString != null && draftString.equals(recentChat.draft)) {
				return;
			}
			recentChat.draft = draftString;
			RecentChatManager.getInstance().updateByTargetid(mUserID, recentChat, false, true);
		} else {// 创建草稿
			if (StringUtils.isNotEmpty(draftString)) {
				RecentChatManager.getInstance().addOrUpdate(RecentChat.SINGLE_CHAT, mUserID, System.currentTimeMillis(), null, null, false, true,
						draftString);
			}
		}
	}
	/**
	 * @des toolbox 模式选择按钮
	 */
	public void turnOnModeSelect() {
		ExtendUtilKt.onEvent(new TCAgent(), "message_chat_more");
		if (binding.extendMenu.getItemSize() == 0) {
			registerExtendMenuItem();
			binding.extendMenu.init();
		}
		if (KeyboardUtil.isKeybordShowing()) {
			ofHideSoftInput.set(true);
		}
		pannelVisible(View.GONE);
		if (isRecordVoice) {
			setRecallBtn(false);
		}
		if (ofModeMoreVisible.get() == View.VISIBLE) {
			moreModelVisible(View.GONE);
		} else {
			moreModelVisible(View.VISIBLE);
			ofOnMessageRecycleViewPreDrawListener.set(new OnMessageRecycleViewPreDrawListener());
		}
	}
	/**
	 * @des 打开面板
	 */
	public void showPanel() {
		if (ofModeMoreVisible.get() == View.VISIBLE) {
			moreModelVisible(View.GONE);
			showPanel = false;
		}
		if (isRecordVoice) {

			setRecallBtn(false);
		}
		if (showPanel && !KeyboardUtil.isKeybordShowing()) {
			binding.bottomLayout.layoutInput.ivFaceNormal.setSelected(false);
			pannelVisible(View.GONE);
			showPanel = false;
			ofHideSoftInput.set(false);
		} else {
			// 隐藏隐藏输入法
			ofHideSoftInput.set(true);// 隐藏
			// 显示表情等主键的panel
			pannelVisible(View.VISIBLE);
			ofOnMessageRecycleViewPreDrawListener.set(new OnMessageRecycleViewPreDrawListener());
			binding.bottomLayout.layoutPanel.viewPager.setCurrentItem(0);
			showPanel = true;
		}
	}
	/**
	 * Deleting the closing bracket of a recognized expression removes the whole token. For
	 * example, with text "ab[xy]" and the ']' at index 5 being replaced: leftIndex is 2 and end is
	 * 6, and if findExpression recognizes "[xy]" the text becomes "ab" with the cursor at 2. The
	 * rule only looks at changes where exactly one existing character is replaced or removed.
	 */
	public void beforeTextChange(EditText editText, CharSequence s, int start, int count, int after) {
		if (s.length() > 0 && count == 1) {
			char bef = s.charAt(start);
			if (bef == ']') {
				String str = s.toString();
				int leftIndex = str.lastIndexOf('[', start);
				if (leftIndex >= 0) {
					int end = start + 1;
					if (ExpressionUtils.findExpression(str.substring(leftIndex, end)) != null) {
						editText.setText(str.substring(0, leftIndex) + str.substring(end, s.length()));
						editText.setSelection(leftIndex);
					}
				}
			}
		}
	}
	/**
	 * Any insertion shows the send button and hides the other buttons; a pure deletion (count 0)
	 * leaves them as they are, and afterTextChanged restores them when the text becomes empty.
	 */
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		ExtendUtilKt.onEvent(new TCAgent(), "message_chat_textinput");
		if (count > 0) {
			ofSendVisible.set(View.VISIBLE);
			ofOtherBtVisible.set(View.GONE);
		}
	}
	/**
	 * Text over MAX_TEXT_SIZE is cut with getLimitSubString and the cursor moved to its end.
	 * setText runs this watcher again, and the second pass sees text within the limit.
	 */
	public void afterTextChanged(Editable s) {
		if (StringUtils.getStringLength(s.toString()) > MAX_TEXT_SIZE) {
			String inFrom = StringUtils.getLimitSubString(s.toString(), MAX_TEXT_SIZE);
			binding.bottomLayout.layoutInput.etInput.setText(inFrom);
			binding.bottomLayout.layoutInput.etInput.setSelection(inFrom.length());
		}
		if (s.toString().equals("")) {
			ofSendVisible.set(View.GONE);
			ofOtherBtVisible.set(View.VISIBLE);
			obBtnInputEnable.set(false);
		} else {
			obBtnInputEnable.set(true);
		}
	}
	/**
	 * <li>当滚动的时候如果输入法出现应该隐藏输入法</li> <li>下拉加载记录</li>
	 */
	public void onMessageRecyclerViewScrollStateChanged(int state) {
		switch (state) {
			case RecyclerView.SCROLL_STATE_IDLE:
				loadMoreMessageWhenScrollToTop();
				break;
			default:
				if (isKeyboardShowing) {
					KeyboardUtil.hideKeyboard(binding.bottomLayout.layoutInput.etInput);
				}
				break;
		}
	}

	public void onMessageRecylerViewScroll(int dx, int dy) {
	}
	/**
	 * In the reversed list the highest positions are the oldest messages at the top. When the last
	 * visible position is within 5 of the count, loading starts at offset count: with 40 items and
	 * position 35 visible, 35 >= 35 calls loadMessages(40).
	 */
	private void loadMoreMessageWhenScrollToTop() {
		RecyclerView.LayoutManager layoutManager = binding.mainLayout.lvMessageRecord.getLayoutManager();
		if (layoutManager instanceof LinearLayoutManager) {
			int lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
			int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
			if (lastVisibleItemPosition >= mAdapter.getItemCount() - 5) {
				presenter.loadMessages(mAdapter.getItemCount());
			}
			LogUtils.i("onMessageRecyclerViewScrollStateChanged:" + lastVisibleItemPosition + "   " + firstVisibleItemPosition);
		}
	}
	/**
	 * Setting true on this observable is how panel buttons are told to drop their selection.
	 */
	protected void cancelSelected() {
		obCancelSelected.set(true);
	}

	/**
	 * Request code 2 is the one sendHongBao starts with; a null result is ignored.
	 */
	@Override
	public void onFragmentResult(int requestCode, int resultCode, FragmentIntent data) {
		switch (requestCode) {
			case 2: // 红包
				if (data != null) {
					onRequestHongbaoResult(resultCode, data.getArguments());
				}
				break;
		}
	}

	/**
	 * Only RESULT_OK sends; the red packet bean is read from "extra_result" and handed to the
	 * presenter.
	 */
	private void onRequestHongbaoResult(int resultCode, Bundle bundle) {
		switch (resultCode) {
			case Activity.RESULT_OK:
				GivingHongBaoFragment.GivingRedPacketsBean result = (GivingHongBaoFragment.GivingRedPacketsBean) bundle
						.getSerializable("extra_result");
				LogUtils.debug("发送红包-->>" + result);
				presenter.sendHongBaoMessage(result);
				break;
		}
	}

	@Override
	public void onSyncUserInfoResult(boolean success, ChatUserInfoEntity entity) {
		if (success) {
			setTitle(entity.getDisplayName());
		} else {
			LogUtils.e("同步好友信息失败");
		}
	}

	/**
	 * Loaded pages are added through addMessages and followed by a full refresh rather than range
	 * notifications.
	 */
	@Override
	public void onLoadMessagesResult(boolean success, List<BaseSingleMessage> list) {
		if (success) {
			mAdapter.getItemCount();
			mAdapter.addMessages(list);
			headerAndFooterWrapper.notifyDataSetChanged();// 刷新加入adapter数据
		} else {
			LogUtils.debug("加载消息失败");
		}
	}
	/**
	 * The insert position is the message's index after the adapter has placed it.
	 */
	@Override
	public void onLoadNotice(BaseSingleMessage message) {
		mAdapter.addMessage(message);
		headerAndFooterWrapper.notifyItemInserted(mAdapter.getmMessages().indexOf(message));
	}
	/**
	 * The recent chat entry is updated only when the list is empty or the sent message became
	 * index 0, the newest. When a pre-display voice row sits at index 0, addMessageToAdapter
	 * inserts at 1 and the entry is not updated.
	 */
	@Override
	public void onSendMessageResult(boolean success, BaseSingleMessage message, String errorMessage) {

		if (success) {
			addMessageToAdapter(message);

			if (getmAdapter().getmMessages().size() == 0 || getMessagesSize(message)) {
				RecentChatManager.getInstance().addOrUpdateSingleChatMessage(message, false, true);
			}
		} else {
			ToastUtils.show(errorMessage);
			LogUtils.debug(errorMessage);
		}
	}

	/**
	 * Returns true only when the list is non-empty and the message is at index 0, the newest
	 * entry.
	 */
	public boolean getMessagesSize(BaseSingleMessage message) {
		return (getmAdapter().getmMessages().size() > 0 && getmAdapter().getmMessages().indexOf(message) == 0);
	}
	/**
	 * The index is read before removal so the wrapper is notified at the old position. Afterwards
	 * a load-more check runs in case the list no longer reaches the top, and a new layout pass is
	 * requested.
	 */
	@Override
	public void onRemoveMessageResult(boolean success, BaseSingleMessage message, String errorMessage) {
		int removePosition = mAdapter.getmMessages().indexOf(message);
		if (success) {
			mAdapter.removeMessage(message);
			headerAndFooterWrapper.notifyItemRemoved(removePosition);
			loadMoreMessageWhenScrollToTop();
			binding.mainLayout.lvMessageRecord.requestLayout();
		} else {
			ToastUtils.show(errorMessage);
			LogUtils.debug(errorMessage);
		}
	}

	/**
	 * 收到消息，红包消息状态为 1 或 2 时先更新已有红包的状态
	 * @param message
	 */
	@Override
	public void onReceiveMessage(BaseSingleMessage message) {
		BaseSingleMessage singleMessage = message;
		if (singleMessage.msgType == BaseSingleMessage.MSG_TYPE_HONG_BAO) {
			SingleHongBaoMessage shm = (SingleHongBaoMessage) singleMessage;
			if (shm.state == 2 || shm.state == 1) {
				mAdapter.updateHongBaoMessageState(shm.b_id, shm.state);
			}
		}
		addMessageToAdapter(message);
	}
	private void focusNewMeesage(boolean force) {
		// Jumps to the newest message when forced, or when the first visible position is 2 or less.
		// The layout is reversed, so position 0, the newest message, is at the bottom.
		if (force || mLayoutManager.findFirstVisibleItemPosition() <= 2) {
			scrollMessageToPosition(0);
		}
	}
	/**
	 * Type 1 clears the input; type 2 closes the expression panel and deselects buttons; any other
	 * type does nothing.
	 */
	@Override
	public void onPreSendMessage(int type) {
		switch (type) {
			case 1:
				ofEtInputText.set("");
				break;
			case 2:
				pannelVisible(View.GONE);
				cancelSelected();
				break;
		}
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unregisterEventBus();
		YzApplication.commonHandler.removeCallbacks(tipsOfRecordTooShortRunnable);
		YzApplication.commonHandler.removeCallbacks(setRecordBtnEnableRunnable);
		YzApplication.commonHandler.removeCallbacks(audioModelRunnable);
		YzApplication.commonHandler.removeCallbacks(delayOneSecondRunnable);
		YzApplication.commonHandler.removeCallbacks(delayKeyBoardShowRunnable);
		removeDelayNotifyRunnable();
	}
	/**
	 * Scrolls to the newest row first when the user is near it. While a pre-display voice row is
	 * at index 0, new messages go to index 1 so the placeholder stays bottommost. Views are
	 * refreshed only when the list is idle: fully when at the scroll end, otherwise one inserted
	 * row when the adapter asks for it; during a scroll nothing is notified.
	 */
	public void addMessageToAdapter(BaseSingleMessage message) {
		focusNewMeesage(false);
		int startPosition = 0;
		if (mAdapter.getItemCount() != 0 && mAdapter.getMessage(0).msgType == BaseSingleMessage.MSG_TYPE_VOICE) {
			if (((SingleVoiceMessage) mAdapter.getMessage(0)).isPreDisplayMessage()) {
				startPosition = 1;// 有假消息，新加的真消息从第二个开始加
			}
		}
		boolean adapterNeedNotify = mAdapter.addMessage(message, startPosition);

		if (binding.mainLayout.lvMessageRecord.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {// 空闲
			if (isSlideToBottom(binding.mainLayout.lvMessageRecord)) {// 如果是滚动到底部
				headerAndFooterWrapper.notifyDataSetChanged();
			} else {
				if (adapterNeedNotify) {
					headerAndFooterWrapper.notifyItemInserted(startPosition);
				}
			}
		}
	}
	/**
	 * 判断滚动到列表底部
	 * @param recyclerView
	 * @return
	 */
	public static boolean isSlideToBottom(RecyclerView recyclerView) {
		if (recyclerView == null) {
			return false;
		}
		if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()) {
			return true;
		}
		return false;
	}
	private void setTitle(String title) {
		ofTitle.set(title);
	}

	/**
	 * A shown keyboard forces the view to the newest row and closes every panel and voice mode. On
	 * any keyboard change the prompt popup is dismissed, and a showing red packet command popup is
	 * rebuilt with the same text so it anchors to the input again.
	 */
	@Subscribe
	public void onEvent(KeyboardEvent event) {
		isKeyboardShowing = event.keyboardShowing;

		if (isKeyboardShowing) {
			focusNewMeesage(true);
			moreModelVisible(View.GONE);
			pannelVisible(View.GONE);
			setRecallBtn(false);
			ofOnMessageRecycleViewPreDrawListener.set(new OnMessageRecycleViewPreDrawListener());
			cancelSelected();
		}

		if (promptViewHelper != null && promptViewHelper.isShowing()) {
			promptViewHelper.dismissPopupWindow();
		}
		if (commandHongBaoPopupWindow != null && commandHongBaoPopupWindow.isShowing()) {
			showCommandPopupWindow(commandHongBaoPopupWindow.getMsgText().toString());
		}

	}

	/**
	 * Only events carrying a SingleHongBaoMessage are handled; their command text opens the popup.
	 */
	@Subscribe
	public void onEvent(Event event) {
		Object o = event.data;
		if (o instanceof SingleHongBaoMessage) {
			SingleHongBaoMessage msg = (SingleHongBaoMessage) o;
			showCommandPopupWindow(msg.command);
		}
	}

	/**
	 * Any showing popup is dismissed and a new one created; tapping it copies the command into the
	 * input box.
	 */
	void showCommandPopupWindow(String commandText) {
		if (commandHongBaoPopupWindow != null && commandHongBaoPopupWindow.isShowing()) {
			commandHongBaoPopupWindow.dismiss();
		}
		commandHongBaoPopupWindow = new CommandHongBaoPopupWindow(activity);

		commandHongBaoPopupWindow.setMsgText(commandText);
		commandHongBaoPopupWindow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ofEtInputText.set(commandText);
				commandHongBaoPopupWindow.dismiss();
			}
		});
		commandHongBaoPopupWindow.show(binding.bottomLayout.layoutInput.etInput);
	}
	/**
	 * On ACTION_DOWN, an open prompt popup is dismissed and nothing else happens. Otherwise the
	 * keyboard, panels and voice mode all close; MOVE and UP only log.
	 */
	@Override
	public void onChatRecyclerTouchListener(View v, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:

				if (promptViewHelper != null && promptViewHelper.isShowing()) {
					promptViewHelper.dismissPopupWindow();
					return;
				}

				ofHideSoftInput.set(true);// 隐藏键盘和panel

				pannelVisible(View.GONE);
				moreModelVisible(View.GONE);
				setRecallBtn(false);

				cancelSelected();

				LogUtils.i("手势被hook捕获");
				break;
			case MotionEvent.ACTION_MOVE:
				break;
			case MotionEvent.ACTION_UP:
				LogUtils.i("onChatRecyclerTouchListener ACTION_UP");
				break;
			default:
				break;
		}
	}
	private void scrollMessageToPosition(int position) {
		binding.mainLayout.lvMessageRecord.scrollToPosition(position);
	}
	/***
	 * 发送礼物
	 */
	public void sendTheGift() {
		isGiftCall = false;
		presenter.sendGift();
		showSendGiftDialog(new ChatGiftBaseRechargeDialog.GiftTarget(Long.parseLong(mUserID), null, nickname, sex));
	}
	/**
	 * Created on first use by showSendGiftDialog and reused; onPause dismisses its dialog.
	 */
	private ChatGiftRechargeDialogUtils giftDialogHelper;
	/**
	 * 显示礼物面板
	 * @param target
	 */
	public void showSendGiftDialog(final ChatGiftBaseRechargeDialog.GiftTarget target) {
		if (giftDialogHelper == null) {
			giftDialogHelper = new ChatGiftRechargeDialogUtils(this);
		}

		giftDialogHelper.setOnSendGiftSuccessListener(new ChatGiftRechargeDialogUtils.OnSendGiftSuccessListener() {
			@Override
			public void onSendBagGiftEmpty() {
			}

			@Override
			public void onSendGift(ChatGiftBaseRechargeDialog giftBaseRechargeDialog, long userId, ResourceGiftBean resourceGift, int giftCount,
					Integer gold, RespSendGift gift, String errorMsg, boolean success) {

				ResourceGiftBean currentGift = giftBaseRechargeDialog.getCurrentGift();

				LogUtils.debug("--giftname--" + currentGift.giftname + "--face" + currentGift.icon);

				if (!presenter.isSendGift()) {
					isGiftCall = true;
					presenter.sendGiftMessage(currentGift, gift.gift);
				}
			}
		});
		giftDialogHelper.setOnSendGiftFailListener(new ChatGiftRechargeDialogUtils.OnSendGiftOnFailListener() {

			@Override
			public void onSendGift(int code) {
				if (code == ChatGiftBaseRechargeDialog.CODE_IS_DELET_FRIEND) { // 好友被删除
					presenter.tipsOfdelectFriendItem();
				}
			}
		});

		ResourceListUpdateHelper.getInstance().getReourceList(new ResourceListUpdateHelper.ResourceListCallBack<RespGiftList>() {
			@Override
			public void onDataInstance(RespGiftList respGiftList) {
				giftDialogHelper.showGiftDialog(target, respGiftList, 2, true);
			}

			@Override
			public void onDataError() {
				YzToastUtils.showNetWorkError();
			}
		}, false, 2, RespGiftList.class);

	}
	@Override
	public boolean getGiftCall() {
		return isGiftCall;
	}
	/***
	 * 发红包：结果回到 onFragmentResult 的请求码 2
	 */
	public void sendHongBao() {
		FragmentIntent intent = new FragmentIntent(GivingHongBaoFragment.class);
		intent.putLong("extra_uid", Long.parseLong(mUserID));
		intent.putBoolean("extra_is_single_chat", true);
		startFragmentForResult(intent, 2);
	}
	/***
	 * 发送好友卡片
	 */
	public void makeTheCard() {
		ChooseZhaiYouActivity.startForResult(this, 19, mUserID, 1, nickname, face);
	}
	/***
	 * 视频聊天
	 */
	public void startCallVideo() {
		// 发起视频通话
		PermissionMananger.getInstances().requestCameraAndRecordAudio(granted -> {
			if (granted) {
				isVideoCall = true;
				isVoiceCall = false;
				showDialog(CustomDialogUtils.showCommonLoadingDialog(getActivity(), ResourceUtils.getString(R.string.waiting_video)), DialogID.LOADING);
				startCall();
			} else {
				ToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
			}
		}, getBaseActivity());
	}
	/**
	 * 确认钱包是否足够再发起语音或视频通话
	 * @param type
	 */
	public void checkUserWallet(int type) {
		if (FriendManager.getInstance().isYourDeFriend(mUserID)) {
			ToastUtils.show(R.string.is_defriend_plz_cancel_defriend_before_chat);
			cancelDialog(DialogID.LOADING);
			return;
		}
		presenter.requestCheckUserWallet(type);
	}
	/***
	 * 语音聊天
	 */
	public void startCallVoice() {
		PermissionMananger.getInstances().requestdAudio(granted -> {
			if (granted) {
				isVoiceCall = true;
				isVideoCall = false;
				showDialog(CustomDialogUtils.showCommonLoadingDialog(getActivity(), ResourceUtils.getString(R.string.waiting_voice)), DialogID.LOADING);
				startCall();
			} else {
				ToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
			}
		}, getBaseActivity());
	}
	/**
	 * Voice maps to wallet type 1 and video to type 2; with neither flag set nothing is requested.
	 */
	public void startCall() {
		if (isVoiceCall) {
			checkUserWallet(1);
		} else if (isVideoCall) {
			checkUserWallet(2);
		}
	}
	/***
	 * 重新发送消息
	 * @param message
	 */
	public void reSendMessage(BaseSingleMessage message) {
		presenter.resendMessage(message);
	}
	/***
	 * 选择图片
	 */
	public void selectPicFromLocal() {
		AlbumSelectActivity.startFragment(this, 6, ResourceUtils.getString(R.string.image_choose_num), 1,
				18);
	}
	/***
	 * 拍照选择图片
	 */
	public void selectedPhotoByCamera() {
		TakePhotoActivity.startForResult(this, 10, false,
				ScreenUtils.getScreenWidth(getContext()));
	}
	/***
	 * 发送位置
	 */
	public void setMineLocation() {
		Intent mapIntent = new Intent(getActivity(), BaiduMapActivity.class);
		startActivityForResult(mapIntent, 1);
	}
	/***
	 * 根据uid展示名片
	 * @param friend
	 */
	public void sendCardMessage(Friend friend) {
		presenter.sendCardMessage(friend);
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 10:// 拍照
				SingleChatPhotoUtils.getInstance().onCameraAlbumResult(resultCode, data);
				break;
			case 18:// 相册图
				SingleChatPhotoUtils.getInstance().onChooseAlbumResult(resultCode, data);
				break;
			case 1:// 位置选择
				if (data != null) {
					double longitude = data.getDoubleExtra("longitude", 0.0);
					double latitude = data.getDoubleExtra("latitude", 0.0);
					String address = data.getStringExtra("address");
					String loc_detail = data.getStringExtra("loc_detail");
					if (address == null || address.equals("")) {
						Toast.makeText(getActivity(), ResourceUtils.getString(R.string.can_not_get_your_location), Toast.LENGTH_SHORT).show();
					} else {
						presenter.sendLocationMsg(latitude, longitude, address, loc_detail, mUserID);
					}
				}
				break;
			case 19:// 选择名片
				if (data != null) {
					List<Friend> friends = (List<Friend>) data.getSerializableExtra("extra_result");
					Friend friend = friends.get(0);
					sendCardMessage(friend);
				}
				break;
			default:
				break;
		}

	}
	/**
	 * 当聊天界面回到前台的时候，重新设置消息监听
	 */
	@Override
	public void onResume() {
		super.onResume();
		isOnPause = false;
		MessageRecevieUtil.getInstance().setMessageListener(presenter);
		DeletFriendListUtils.getInstance().setFriendDeletListListener(presenter);
		SingleMessageSender.getInstance().setMessageSendResultListener(presenter); // 消息发送返回监听

		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY), SensorManager.SENSOR_DELAY_UI);
	}
	@Override
	public void onPause() {
		super.onPause();
		if (message_voice != null) {
			isOnPause = true;
			delectVoiceMessage(message_voice);
		}
		sensorManager.unregisterListener(this);
		if (giftDialogHelper != null) {
			giftDialogHelper.dismiss();
		}
	}
	@Override
	public void onNewIntent(Bundle arguments) {
		super.onNewIntent(arguments);
		// A reopen, possibly for another peer, sets up again what initExtra, initView and
		// initBinding take from the arguments. The old peer's draft is saved first, as finish does.
		handlerDraft();
		deletFriend = arguments.getBoolean("deletFriend", false);
		mUserID = arguments.getString("uid");
		targetId = mUserID;
		presenter.mUid = mUserID;
		presenter.setIsDelet(deletFriend);
		RecentChat recentChat = RecentChatManager.getInstance().getRecentByTargetId(mUserID);
		ofEtInputText.set(recentChat != null ? recentChat.draft : "");
		Friend friend = FriendManager.getInstance().getFriendByUid(mUserID);
		if (mUserID != null && !isOfficialUid()) {
			face = friend.face;
			nickname = friend.nickname;
			sex = friend.sex;
		}
		// A new adapter and wrapper replace the old ones while the layout manager is kept. The
		// presenter then syncs the peer's info and loads messages from offset 0.
		mAdapter = new SingleChatMessageAdapter(this, friend, binding.mainLayout.lvMessageRecord);
		headerAndFooterWrapper = new HeaderAndFooterWrapper(mAdapter);
		ofAdapter.set(headerAndFooterWrapper);
		presenter.syncUserInfo();
		presenter.loadMessages(0);
	}
	/**
	 * Hides the audio-output hint; setAudioSpeakOff and setAudioSpeakOn post it 2 s after showing
	 * the hint.
	 */
	private Runnable audioModelRunnable = new Runnable() {
		@Override
		public void run() {
			ofAudioModelVisible.set(View.GONE);
		}
	};
	public void setAudioSpeakOff() {
		ofAudioModelVisible.set(View.VISIBLE);
		ofAudioModelText.set(ResourceUtils.getString(R.string.audio_speak_off));

		YzApplication.commonHandler.postDelayed(audioModelRunnable, 2000);
	}
	public void setAudioSpeakOn() {
		ofAudioModelVisible.set(View.VISIBLE);
		ofAudioModelText.set(ResourceUtils.getString(R.string.audio_speak_on));
		YzApplication.commonHandler.postDelayed(audioModelRunnable, 2000);
	}
	/**
	 * 表情框可见性
	 * @param visiable
	 */
	public void pannelVisible(int visiable) {
		if (visiable == View.VISIBLE) {
			binding.bottomLayout.layoutInput.ivFaceNormal.setSelected(true);
			binding.btnExpression.setSelected(true);
			ofPanelVisible.set(View.VISIBLE);
		} else if (visiable == View.GONE) {
			binding.bottomLayout.layoutInput.ivFaceNormal.setSelected(false);
			binding.btnExpression.setSelected(false);
			ofPanelVisible.set(View.GONE);
		}
	}
	/**
	 * Same rule as pannelVisible: only VISIBLE and GONE change the more panel and the more
	 * button's selection.
	 */
	public void moreModelVisible(int visible) {
		if (visible == View.VISIBLE) {
			binding.bottomLayout.layoutInput.btnMore.setSelected(true);
			ofModeMoreVisible.set(View.VISIBLE);
		} else if (visible == View.GONE) {
			binding.bottomLayout.layoutInput.btnMore.setSelected(false);
			ofModeMoreVisible.set(View.GONE);
		}
	}
	/**
	 * The row is redrawn on the main thread, and the message is saved without being added to the
	 * adapter again.
	 */
	public void modifyVoiceMessageToAdapter(BaseSingleMessage singleMessage, final int positon) {
		// 更新语音消息的样式
		ObservableWrapper.create(new ObservableOnSubscribe<Object>() {
			@Override
			public void subscribe(ObservableEmitter<Object> e) {
				headerAndFooterWrapper.notifyItemChanged(positon);
			}
		}).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
		presenter.saveMessage_not_add_apater(singleMessage, mUserID);
	}
	/**
	 * @param singleMessage
	 */
	public void removeMessage(BaseSingleMessage singleMessage) {
		presenter.removeMessage(singleMessage, mUserID);
	}
	/**
	 * Official chats always return an empty face; otherwise it is the value cached from the friend
	 * record.
	 */
	public String FriendFace() {
		if (isOfficialUid()) {
			return "";
		}
		return face;
	}
	/***
	 * 语音消息点击事件
	 * @param isVoiceClick
	 */
	public void voiceClcik(boolean isVoiceClick) {
		this.isVoiceClick = isVoiceClick;
	}
	/**
	 * The returned list is the adapter's own message list, newest at index 0.
	 */
	public List<BaseSingleMessage> getAdaperData() {
		return mAdapter.getmMessages();
	}
	public SingleChatMessageAdapter getmAdapter() {
		return mAdapter;
	}
	/**
	 * Reversed vertical layout manager created in initBinding; focusNewMeesage and startRecording
	 * scroll with it.
	 */
	private MyLinearLayoutManager mLayoutManager;
	private AnimationDrawable frameAnim_recall;
	private CommandHongBaoPopupWindow commandHongBaoPopupWindow;
	/**
	 * Replaced in onNewIntent; every change to it must be followed by a notification on
	 * headerAndFooterWrapper, which is what the list displays.
	 */
	private SingleChatMessageAdapter mAdapter;

	private HeaderAndFooterWrapper headerAndFooterWrapper;
	/**
	 * Supplied from outside through setPromptViewHelper; back, touch and keyboard handling dismiss
	 * its popup when it is set.
	 */
	private PromptViewHelper promptViewHelper;
	/**
	 * Resets ofScrollPosition to 0 on each pre-draw while attached and returns true, so drawing is
	 * never cancelled.
	 */
	public class OnMessageRecycleViewPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
		@Override
		public boolean onPreDraw() {
			ofScrollPosition.set(0);
			return true;
		}
	}

	public void setPromptViewHelper(PromptViewHelper promptViewHelper) {
		this.promptViewHelper = promptViewHelper;
	}

	/**
	 * Runs for both hiding and showing: isOnPause follows the hidden flag, the global listeners
	 * are pointed at the presenter again, any recording is discarded with its button state reset,
	 * and both call flags are cleared.
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		isOnPause = hidden;
		MessageRecevieUtil.getInstance().setMessageListener(presenter);
		DeletFriendListUtils.getInstance().setFriendDeletListListener(presenter);
		// 中断录音，主要是语音按钮的状态还原
		initRecordBtn();
		binding.EaseVoiceRecorderView.discardRecording();
		recordBtnUp_event();

		isVideoCall = false;
		isVoiceCall = false;

	}
	public void callVoice() {
		startCallVoice();
	}
	public void callVideo() {
		startCallVideo();
	}

	/**
	 * Both dialog buttons only close the dialog.
	 */
	public void showOrangeDiamondNotEnoughDialog() {
		showDialog(CustomDialogUtils.showDiamondNotEnoughDialogWithoutTitle(getActivity(),
				v -> cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG), v -> {
					cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG);
				}, getResources().getString(R.string.you_zhai_bi_insufficient_to_call)), DialogID.DIAMOND_NOT_ENOUGH_DIALOG);
	}
	public void showCallNotOpenDialog(String title) {
		showDialog(CustomDialogUtils.showCallNotOpenDialog(getBaseActivity(), title, ResourceUtils.getString(R.string.ok_call), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cancelDialog(DialogID.CALL_NOT_OPEN_DIALOG);
			}
		}), DialogID.CALL_NOT_OPEN_DIALOG);
	}
	/**
	 * The wallet check passed, so the loading dialog closes and the presenter starts the call with
	 * the same type.
	 */
	@Override
	public void getWalletEnoughToVoice(int type) {
		cancelDialog(DialogID.LOADING);
		presenter.callVoice(type);

	}
	@Override
	public void getWalletEnoughToVideo(int type) {
		cancelDialog(DialogID.LOADING);
		presenter.callVideo(type);
	}
	@Override
	public void getWalletNotEnough() {
		cancelDialog(DialogID.LOADING);
		showOrangeDiamondNotEnoughDialog();
	}
	@Override
	public void notSetupVideo() {
		cancelDialog(DialogID.LOADING);
		// 对方未开通视频
		showCallNotOpenDialog(ResourceUtils.getString(R.string.not_set_up_video));
		CallUtils.sendCmdMessage(10, mUserID);
		isVideoCall = false;

	}
	@Override
	public void notSetupVoice() {
		cancelDialog(DialogID.LOADING);
		// 对方未开通语音
		showCallNotOpenDialog(ResourceUtils.getString(R.string.not_set_up_voice));
		CallUtils.sendCmdMessage(9, mUserID);
		isVoiceCall = false;
	}
	@Override
	public void dismissDialog() {
		cancelDialog(DialogID.LOADING);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		MessageRecevieUtil.getInstance().setMessageListener(null);
		VoiceMessageHelper.getInstance(binding.mainLayout.lvMessageRecord).destroy();
		DeletFriendListUtils.getInstance().setFriendDeletListListener(null);
		SingleMessageSender.getInstance().setMessageSendResultListener(null); // 消息发送返回监听
		// 更新会话列表的最后一条消息

		if (mAdapter.getmMessages().size() > 0) {
			RecentChatManager.getInstance().addOrUpdateSingleChatMessage(mAdapter.getMessage(0), false, false);
		}
		setCallVideoOrVoiceReaded();
		cancelAllDialogs();
	}
	/**
	 * 遍历所有的消息，对方发来的视频、语音电话和语音消息全部标记成已读
	 */
	public void setCallVideoOrVoiceReaded() {
		for (BaseSingleMessage message : mAdapter.getmMessages()) {
			if (message.msgType == BaseSingleMessage.MSG_TYPE_VIDEO_CALL) { // 视频电话
				if (!message.isFromMe()) {
					setMessageReaded(message);
				}
			} else if (message.msgType == BaseSingleMessage.MSG_TYPE_VOICE_CALL) { // 语音电话
				if (!message.isFromMe()) {
					setMessageReaded(message);
				}
			} else if (message.msgType == BaseSingleMessage.MSG_TYPE_VOICE) { // 语音消息
				if (!message.isFromMe()) {
					setMessageReaded(message);
				}
			}
		}
	}
	/**
	 * 视频电话，语音电话 红点消除
	 */
	public void setMessageReaded(BaseSingleMessage message) {
		if ((message.msgType == BaseSingleMessage.MSG_TYPE_VIDEO_CALL)) {
			SingleCallVideoMessage videoMessage = (SingleCallVideoMessage) message;
			if (videoMessage.isClick == 0) {
				videoMessage.isClick = 1;
				SingleChatMessageManager.getInstance().addOrUpdateMessage(mUserID, message);
				return;
			}
		}
		if ((message.msgType == BaseSingleMessage.MSG_TYPE_VOICE_CALL)) {
			SingleCallVoiceMessage voiceCallMessage = (SingleCallVoiceMessage) message;
			if (voiceCallMessage.isClick == 0) {
				voiceCallMessage.isClick = 1;
				SingleChatMessageManager.getInstance().addOrUpdateMessage(mUserID, message);
				return;
			}
		}
		if (message.msgType == BaseSingleMessage.MSG_TYPE_VOICE) {
			SingleVoiceMessage singleVoiceMessage = (SingleVoiceMessage) message;
			if (singleVoiceMessage.isHearing == 1) {
				singleVoiceMessage.isHearing = 0;
				SingleChatMessageManager.getInstance().addOrUpdateMessage(mUserID, message);
				return;

			}
		}
	}
	@Override
	public void MessageTobeRead() {
		mAdapter.modifyMessageToRead();
		headerAndFooterWrapper.notifyDataSetChanged();
	}

	/**
	 * Always returns false, so no touch is taken by this hook.
	 */
	public boolean onHookTouch(MotionEvent event) {
		return false;
	}
}
