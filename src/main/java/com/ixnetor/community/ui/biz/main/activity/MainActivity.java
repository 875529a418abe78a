/*
 * Acts as the single host activity: it turns each incoming intent action into a fragment, room or
 * zone screen, and handles bus events that open a fragment or show a pushed web banner. onCreate
 * registers with the event bus and a headset-plug receiver, starts three service actions,
 * dispatches the launch intent and stores itself in the static instance; onNewIntent dispatches
 * later intents the same way, and onDestroy undoes all of this. The banner flow shares
 * mWebviweActBinding, layoutSubscribe and subscribe: the stub is inflated on the first
 * NotifyAppEvent, the view slides in after a layout pass, and a delayed timer slides it out.
 * onStop and onResume pair through isGoToForeground to hide and reshow floating windows.
 */
package com.ixnetor.community.ui.biz.main.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.allen.fragmentstack.FragmentIntent;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.thread.EventThread;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.YzHeaderView;
import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.rx.RxSchedulers;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.broadcast.HeadsetDetectReceiver;
import com.ixnetor.community.databinding.ActivityMainBinding;
import com.ixnetor.community.databinding.WebviweActBinding;
import com.ixnetor.community.entity.eventbus.room.NotifyAppEvent;
import com.ixnetor.community.entity.net.RoomInfoEntity;
import com.ixnetor.community.entity.net.RoomLiveEntity;
import com.ixnetor.community.helper.LoopBroadcastHelper;
import com.ixnetor.community.helper.YzConfig;
import com.ixnetor.community.helper.notification.NotificationHelper;
import com.ixnetor.community.permission.RxPermissions;
import com.ixnetor.community.service.YzService;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatCallFragment;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment;
import com.ixnetor.community.ui.biz.login.fragment.UserGuideFragment;
import com.ixnetor.community.ui.biz.main.fragment.MainFragment;
import com.ixnetor.community.ui.biz.webview.widget.YzWebView;
import com.ixnetor.community.ui.biz.zone.fragment.OtherZonePageFragment;
import com.ixnetor.community.ui.widget.CustomScrollViewGroup;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.PermissionMananger;
import com.ixnetor.community.util.PrivacyTimeOutUtils;
import com.ixnetor.community.util.ViewUtils;
import com.ixnetor.community.util.WindowManagerUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * 程序唯一主页
 *
 * @类描述: MainActivity
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, NullModel, NullPresenter>
{

	/**
	 * Set at the end of onCreate and cleared in onDestroy, so it is null before the first creation
	 * and after destruction.
	 */
	public static MainActivity instance;
	/**
	 * Pending auto-hide timer for the banner; it is disposed before each replacement, on an upward
	 * fling, on a hide event and in onDestroy, so at most one is live.
	 */
	private Disposable subscribe;
	/**
	 * Pending wait for the banner's global layout pass; replaced per sizing event and disposed in
	 * onDestroy.
	 */
	private Disposable layoutSubscribe;

	/**
	 * The action must be one of the strings matched in initIntent; no extras are attached.
	 */
	public static void start(Context ctx, String action)
	{
		Intent i = new Intent(ctx, MainActivity.class);
		i.setAction(action);
		ctx.startActivity(i);
	}

	/**
	 * The parcelable goes under "extra_room_id", which initIntent reads back as a RoomInfoEntity
	 * for the enter_room and enter_zone actions.
	 */
	public static void start(Context ctx, String action, Parcelable parcelable)
	{
		Intent i = new Intent(ctx, MainActivity.class);
		i.setAction(action);
		i.putExtra("extra_room_id", parcelable);
		ctx.startActivity(i);
	}

	/**
	 * 耳机插拔
	 */
	private HeadsetDetectReceiver headsetDetectReceiver;

	@Override
	protected void onResume()
	{
		// Only a return after onStop saw the app leave the foreground reshows the floating window;
		// clearing the flag makes this happen once per trip to the background.
		if (SystemTool.isAppOnForeground(getContext()) && isGoToForeground)
		{
			LogUtils.debug("devlog---->程序从后台唤醒");
			isGoToForeground = false;
			WindowManagerUtil.reShowWindowView();
		}
		super.onResume();

		// Runs on every resume, but the helper only fetches when the last fetch is older than 30
		// minutes.
		getLoopBroadcastNow();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Registration must precede any posted FragmentIntent or NotifyAppEvent being delivered
		// here; onDestroy unregisters it.
		EventBus.get().register(this);
		registerHeadsetDetectReceiver();
		initIntent(getIntent());
		getHotFixPatch();
		getAvaiableServers();
		getChangeIconInfo();

		instance = this;

		//5秒后校验用户是否被踢了。
		new Timer().schedule(new TimerTask()
		{
			@Override
			public void run()
			{
				if (YzConfig.userOffline)
				{
					BusinessHelper.getInstance().showAuthFailDialog();
				}
			}
		}, 5000);

		//没有允许过权限。继续申请。
        if(PrivacyTimeOutUtils.isCouldRequestPermission("android.permission.READ_PHONE_STATE")){
            // The grant result is ignored; the request is only made when the privacy helper allows
            // asking again.
            new RxPermissions(getBaseActivity()).request("android.permission.READ_PHONE_STATE").subscribe(new Consumer<Boolean>()
            {
                @Override
                public void accept(Boolean aBoolean) throws Exception
                {
                }
            });
        }
	}


	public void registerHeadsetDetectReceiver()
	{
		// Kept in a field so onDestroy can unregister the same receiver instance.
		headsetDetectReceiver = new HeadsetDetectReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.intent.action.HEADSET_PLUG");
		getBaseActivity().registerReceiver(headsetDetectReceiver, filter);
	}


	/**
	 * hook  加入pull2refresh控制属性
	 */
	@Override
	public View onCreateView(String name, Context context, AttributeSet attrs)
	{
		// The view from super is the default; for a TwinklingRefreshLayout tag it is replaced by a
		// new instance with the custom header and load-more and over-scroll turned off, so every
		// such layout inflated here gets these settings.
		View view = super.onCreateView(name, context, attrs);
		if (name.equals(TwinklingRefreshLayout.class.getName()))
		{
			view = new TwinklingRefreshLayout(context, attrs);
			((TwinklingRefreshLayout) view).setHeaderView(new YzHeaderView(context));
			((TwinklingRefreshLayout) view).setAutoLoadMore(false);
			((TwinklingRefreshLayout) view).setEnableLoadmore(false);
			((TwinklingRefreshLayout) view).setEnableOverScroll(false);
		}
		return view;
	}

	@Override
	public Fragment getFragment()
	{
		// No fragment is supplied here; the first screen comes from initIntent acting on the
		// launch action.
		return null;
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_main;
	}

	@Override
	protected int getContainerId()
	{
		return R.id.container;
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		// A reused activity routes each new intent through the same dispatch as onCreate.
		initIntent(intent);
	}

	/**
	 * 检查换肤配置文件是否有更新
	 */
	void getChangeIconInfo()
	{
		// Only starts the service with this action; the check and its outcome happen inside the
		// service.
		Intent restartIntent = new Intent(this, YzService.class).setAction("com.ixnetor.community.service.VERIFY_CHANGE_ICON");
		startService(restartIntent);
	}

	/**
	 * 获取最新热修复补丁
	 */
	void getHotFixPatch()
	{
		Intent restartIntent = new Intent(this, YzService.class).setAction("com.ixnetor.community.service.GET_HOT_FIX_PATCH");
		startService(restartIntent);
	}

	void getAvaiableServers()
	{
		Intent restartIntent = new Intent(this, YzService.class).setAction("com.ixnetor.community.service.GET_AVAILABLE_SERVERS");
		startService(restartIntent);
	}

	private void initIntent(Intent intent)
	{
		// The action must be non-null, since a switch on a null String throws
		// NullPointerException; an unmatched action does nothing.
		switch (intent.getAction())
		{
			case "com.ixnetor.community.ui.biz.main.activity.MainActivity.User_Guide":
				startFragment(UserGuideFragment.class);
				break;
			case "com.ixnetor.community.ui.biz.main.activity.MainActivity.Main":
				FragmentIntent fi = new FragmentIntent(MainFragment.class, 4);
				startFragment(fi);
				break;
			//显示单人聊天页面
			case "com.ixnetor.community.ui.biz.main.activity.MainActivity.SingleChat":
				// Only a SingleChatFragment target gets the extra handling; any other non-null
				// target is started as is, and a null extra opens nothing.
				fi = (FragmentIntent) intent.getParcelableExtra("extra_fragment_intent");
				if (fi != null && fi.cls == SingleChatFragment.class)
				{
					// For a chat target, notification 100 is cleared; an open call panel blocks
					// the chat from opening, and an existing chat is finished so the new one
					// replaces it.
					NotificationHelper.removeNotifycation(100);
					if (SingleChatCallFragment.getInstance() != null)
					{
						return;
					}
					if (SingleChatFragment.getInstance() != null)
					{
						SingleChatFragment.getInstance().finish();
					}
				}
				if (fi != null)
				{
					startFragment(fi);
				}
				break;
			//用户聊天页面来电面板
			case "com.ixnetor.community.ui.biz.main.activity.MainActivity.SingleChatCall":
				intent.getBooleanExtra("newTask", false);
				final FragmentIntent callFi = (FragmentIntent) intent.getParcelableExtra("extra_fragment_intent");
				//申请权限
				PermissionMananger.getInstances().requestCameraAndRecordAudio(aBoolean ->
				{
					if (aBoolean)
					{
						startFragment(callFi);
					} else
					{
						ToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
					}
				}, this);
				break;

			case "otherFragment":
				startFragment((FragmentIntent) intent.getParcelableExtra("extra_fragment_intent"));
				break;
			// This action is matched but does nothing here.
			case "com.ixnetor.community.service.ACTION_GO_ROOM_FROM_NOTIFICATION":
				break;
			case "com.ixnetor.community.enter_room":
				RoomInfoEntity mRoomInfo = intent.getParcelableExtra("extra_room_id");
				if (mRoomInfo != null)
				{
					// The room entity carries only the room id; the other arguments to
					// goNormalRoom are fixed values plus the loading bitmap from the extra.
					RoomLiveEntity roomLiveEntity = new RoomLiveEntity.Builder()
							.roomId(mRoomInfo.getRoomId()).build();
					BusinessHelper.getInstance().goNormalRoom(this, roomLiveEntity, "", mRoomInfo.getLoadBitmap(), null, 0, false, 0);
				}

				break;

			case "com.ixnetor.community.enter_zone":
				mRoomInfo = intent.getParcelableExtra("extra_room_id");
				if (mRoomInfo != null)
				{
					FragmentIntent zoneIntent = new FragmentIntent(OtherZonePageFragment.class);
					// The room id is reused as the zone's user id and turned into text, so a room
					// id of 123 becomes "123".
					zoneIntent.getArguments().putString("user_id", mRoomInfo.getRoomId() + "");
					startFragment(zoneIntent);
				}
		}
	}

	/**
	 * Set by onStop when the app leaves the foreground and cleared by onResume when it returns.
	 */
	private boolean isGoToForeground = false;



	/**
	 * 获取轮播消息。
	 */
	private void getLoopBroadcast(){
		LoopBroadcastHelper.getInstance().getLoopBroadcast();
	}
	private boolean getLoopBroadcastNow(){
		// The in-memory time is preferred; 0 means no fetch in this process, so the stored time is
		// used instead.
		long lastTime = LoopBroadcastHelper.getInstance().getLastTime();
		if(lastTime == 0){
			lastTime = SharedPrefUtils.readLong("lastgetBroadcastTime");
		}
		// The threshold is 30*60*1000 = 1,800,000 ms: a fetch 31 minutes ago triggers a new one
		// and returns true, while one 29 minutes ago returns false.
		if(System.currentTimeMillis() - lastTime > 30*60*1000){
			getLoopBroadcast();
			return true;
		}
		return false;

	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Disposing both subscriptions stops a pending layout callback or hide timer from touching
		// the banner views after destruction.
		if (layoutSubscribe != null) layoutSubscribe.dispose();
		if (subscribe != null) subscribe.dispose();
		instance = null;
		EventBus.get().unregister(this);
		//释放耳机插拔
		unregisterReceiver(headsetDetectReceiver);
	}

	@Subscribe
	public void onEvent(FragmentIntent event)
	{
		// Any FragmentIntent posted on the bus opens in this activity; a null event is ignored.
		if (event != null)
		{
			startFragment(event);
		}
	}

	@Override
	protected void onStop()
	{
		// Checked before super.onStop; when the whole app has gone to the background the floating
		// window is dismissed and the flag set for onResume.
		if (!SystemTool.isAppOnForeground(getContext()))
		{
			isGoToForeground = true;
			LogUtils.debug("devlog---->程序进入后台");
			WindowManagerUtil.dismissView();
		}
		super.onStop();
	}

	@Subscribe(thread = EventThread.MAIN_THREAD)
	public void onEvent(NotifyAppEvent event)
	{
		// The stub is inflated once, on the first event; if no binding is returned, everything
		// after this is skipped.
		if (!binding.webviewSub.isInflated())
		{
			mWebviweActBinding = DataBindingUtil.getBinding(binding.webviewSub.getViewStub().inflate());//需要手动inflate
			if (mWebviweActBinding != null)
			{
				// A transparent web view lets the page draw its own background, and the container
				// stays GONE until showWebView slides it in.
				mWebviweActBinding.webview.setBackgroundColor(0);
				mWebviweActBinding.scrool.setVisibility(View.GONE);//目的是隐藏用于做高度的viewgroup
			}

		}

		if (mWebviweActBinding != null)
		{
			// Content loads only for type 2 with non-empty content and a push type of 0, or of 1
			// while not live; for example push type 1 while live skips loading.
			if ((event.getPushType() == 0 || (event.getPushType() == 1 && !BusinessHelper.isLive())) && event.getType() == 2 && StringUtils.isNotEmpty(event.getContent()))
			{//主播端不请求网络
				mWebviweActBinding.webview.setWebDta(event.getExtraMap());
				mWebviweActBinding.webview.setShowTime(event.getShowTime());
				mWebviweActBinding.webview.setCouldShow(true);

				mWebviweActBinding.webview.initData(this, event.getContent(), new YzWebView.WebViewListener()
				{
					@Override
					public void onProgressChanged(WebView webView, int newProgress)
					{

					}
				}, false, true);


			}

			// Sends the stored page data to the page's script again, provided some data has been
			// stored.
			if (event.isRequestData())
			{
				if (StringUtils.isNotEmpty(mWebviweActBinding.webview.getWebDta()))
					mWebviweActBinding.webview.webViewRPC.callJs(mWebviweActBinding.webview.getWebDta());

			}
			if (event.getHeight() != 0)
			{
				ViewGroup.LayoutParams layoutParams = mWebviweActBinding.scrool.getLayoutParams();
				ViewGroup.LayoutParams webviewLayoutParams = mWebviweActBinding.webview.getLayoutParams();
				// The event height is a percentage of screen width: on a 1080 px wide screen a
				// value of 40 gives 1080*40/100 = 432 px, applied to both the container and the
				// web view.
				final int height = ScreenUtils.getScreenWidth(this) * event.getHeight() / 100;
				layoutParams.height = height;
				webviewLayoutParams.height = height;
				mWebviweActBinding.scrool.requestLayout();
				mWebviweActBinding.webview.requestLayout();

				// Only the latest sizing event waits for layout; an earlier wait is dropped so its
				// show and timer never run.
				if (layoutSubscribe != null) layoutSubscribe.dispose();
				layoutSubscribe = ViewUtils.whenViewGlobalLayout(mWebviweActBinding.webview).subscribe(new Consumer<Object>()
				{
					@Override
					public void accept(Object o) throws Exception
					{
						// Runs after the new height is laid out, so the slide distance matches the
						// real size.
						showWebView(height);

						if (subscribe != null) subscribe.dispose();
						// The delay equals the web view's show time in milliseconds and its result
						// arrives on the main thread, where the banner is hidden.
						subscribe = ObservableWrapper.just(0).delay(mWebviweActBinding.webview.getShowTime(), TimeUnit.MILLISECONDS).compose(RxSchedulers.<Integer>io_main())
								.subscribe(new Consumer<Integer>()
								{
									@Override
									public void accept(Integer integer) throws Exception
									{
										hideWebView();
									}
								});//根据后台显示时间来

						mWebviweActBinding.scrool.setOnScrollListener(new CustomScrollViewGroup.OnScrollListener()
						{
							@Override
							public void onScroll(float distanceX, float distanceY)
							{

							}

							@Override
							public void onFling(boolean isUp)
							{
								// An upward fling cancels the pending timer and hides the banner
								// at once.
								if (isUp)
								{
									if (subscribe != null) subscribe.dispose();
									hideWebView();
								}
							}

							@Override
							public void onScrollOver()
							{

							}
						});

					}
				});

			}

			if (event.isHide())
			{
				// An explicit hide cancels the timer first so hideWebView does not run twice.
				if (subscribe != null) subscribe.dispose();
				hideWebView();
			}
		}
	}

	private void showWebView(int height)
	{

		// couldShow is false if hideWebView ran between the event and this layout pass, so a
		// banner already dismissed does not reappear.
		if (mWebviweActBinding != null && mWebviweActBinding.webview.isCouldShow())//父view要能够显示，即展示动画中没有hide被调
		{
			// Starting one full height above its place, the container slides down to 0 in 250 ms.
			mWebviweActBinding.scrool.setTranslationY(-height);
			mWebviweActBinding.scrool.setVisibility(View.VISIBLE);

			ObjectAnimator animator = ObjectAnimator.ofFloat(
					mWebviweActBinding.scrool,
					"translationY",
					-height, 0);
			animator.setDuration(250L);
			animator.setInterpolator(new LinearInterpolator());
			animator.start();

		}
	}

	private void hideWebView()
	{
		if (mWebviweActBinding != null)
		{
			// Clearing couldShow first stops a showWebView still waiting for layout from reopening
			// the banner.
			mWebviweActBinding.webview.setCouldShow(false);

			final RelativeLayout root = mWebviweActBinding.scrool;
			// The slide uses the container's current height, so it moves fully out of view before
			// being set to GONE when the animation ends.
			ObjectAnimator animator = ObjectAnimator.ofFloat(
					root,
					"translationY",
					0, -root.getHeight());
			animator.setDuration(250L);
			animator.setInterpolator(new LinearInterpolator());
			animator.start();

			animator.addListener(new AnimatorListenerAdapter()
			{
				@Override
				public void onAnimationEnd(Animator animation)
				{
					super.onAnimationEnd(animation);
					mWebviweActBinding.scrool.setVisibility(View.GONE);//动画结束隐藏
				}
			});

		}

	}

	/**
	 * Null until the first NotifyAppEvent inflates the stub; every banner method checks it before
	 * use.
	 */
	WebviweActBinding mWebviweActBinding = null;

}
