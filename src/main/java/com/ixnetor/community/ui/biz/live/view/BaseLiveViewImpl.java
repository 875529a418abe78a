/*
 * Drives the widgets of a live-room screen for a presenter that works through the BaseLiveView
 * contract. The top, center and bottom content views and the panel views are handed in through
 * setters. Most room events (viewers entering or leaving, gifts, chat, heat, hongbao, sport, wish
 * list) are forwarded to whichever of those views owns that part of the screen. PK overlays are
 * built inside the fragment's binding and torn down again; pktype 5 uses a full-root
 * PkNoScreenView, and any other type uses a PkView in the display container. Dialogs, loading,
 * navigation, context and resources are delegated to the wrapped BaseView. Room join and exit fan
 * out to every non-null sub-view in one fixed order, and reset and dismissAllDialogsIfExist clear
 * state before finish.
 */
package com.ixnetor.community.ui.biz.live.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allen.fragmentstack.FragmentIntent;
import com.allen.fragmentstack.RootFragment;
import com.tendcloud.tenddata.TCAgent;
import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.databinding.FragmentLiveBaseBinding;
import com.ixnetor.community.entity.NewStarSignEvent;
import com.ixnetor.community.entity.base.BaseRoomResponse;
import com.ixnetor.community.entity.biz.ShareBean;
import com.ixnetor.community.entity.biz.ui.UiPkBean;
import com.ixnetor.community.entity.hotdata.ResourceGiftBean;
import com.ixnetor.community.entity.hotdata.ResourceMotoringBean;
import com.ixnetor.community.entity.im.msgpush.BroadcastBean;
import com.ixnetor.community.entity.im.room.EndLive;
import com.ixnetor.community.entity.im.room.PushGiftChange;
import com.ixnetor.community.entity.im.room.PushHongbaoAvailable;
import com.ixnetor.community.entity.im.room.PushSendGift;
import com.ixnetor.community.entity.im.room.PushSomeOneExitRoom;
import com.ixnetor.community.entity.im.room.PushSomeoneEnterRoom;
import com.ixnetor.community.entity.im.room.PushZuojiaEnter;
import com.ixnetor.community.entity.im.room.RoomUser;
import com.ixnetor.community.entity.im.room.msg.RoomTipsMessage;
import com.ixnetor.community.entity.im.room.msg.TextRoomMessage;
import com.ixnetor.community.entity.net.RespGiftList;
import com.ixnetor.community.entity.net.RespHongbaoList;
import com.ixnetor.community.entity.net.RespUserConfig;
import com.ixnetor.community.entity.net.RoomEntity;
import com.ixnetor.community.entity.net.RoomLiveEntity;
import com.ixnetor.community.entity.net.pk.RespPkEndTime;
import com.ixnetor.community.entity.net.room.HeatRank;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixnetor.community.entity.net.room.RespRoomHideUserInfo;
import com.ixnetor.community.entity.net.room.RespRoomUserInfo;
import com.ixnetor.community.entity.net.room.RespRoomViewerListEntity;
import com.ixnetor.community.entity.net.room.WishListBean;
import com.ixnetor.community.entity.ranklist.LiveSportBean;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.MotoringEffectHelper;
import com.ixnetor.community.helper.ResourceListUpdateHelper;
import com.ixnetor.community.helper.YzConfig;
import com.ixnetor.community.helper.live.room.NewStarSignHelperKt;
import com.ixnetor.community.helper.pk.AgoraEngineHelper;
import com.ixnetor.community.ui.biz.live.adapter.RoomShareAdapter;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract$BaseLiveModel;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract$BaseLivePresent;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract$BaseLiveView;
import com.ixnetor.community.ui.biz.live.contract.ViewerContract$ViewerView;
import com.ixnetor.community.ui.biz.live.fragment.BaseLiveFragment;
import com.ixnetor.community.ui.biz.live.fragment.LiveManagerFragment;
import com.ixnetor.community.ui.biz.live.widget.AnchorFaceView;
import com.ixnetor.community.ui.biz.live.widget.BaseCustomView;
import com.ixnetor.community.ui.biz.live.widget.GlobalGiftAnimationView;
import com.ixnetor.community.ui.biz.live.widget.HideUserformationCarDialog;
import com.ixnetor.community.ui.biz.live.widget.LiveContentBottomView;
import com.ixnetor.community.ui.biz.live.widget.LiveContentCenterView;
import com.ixnetor.community.ui.biz.live.widget.LiveContentTopView;
import com.ixnetor.community.ui.biz.live.widget.LivePanelAnchorView;
import com.ixnetor.community.ui.biz.live.widget.LivePanelClearView;
import com.ixnetor.community.ui.biz.live.widget.LivePanelContentView;
import com.ixnetor.community.ui.biz.live.widget.LivePanelView;
import com.ixnetor.community.ui.biz.live.widget.LiveWaitView;
import com.ixnetor.community.ui.biz.live.widget.OverBroadcastLiveLookerView;
import com.ixnetor.community.ui.biz.live.widget.OverBroadcastLiveMasterView;
import com.ixnetor.community.ui.biz.live.widget.RoomActiveView;
import com.ixnetor.community.ui.biz.live.widget.RoomManagerPopupWindow;
import com.ixnetor.community.ui.biz.live.widget.RoomUserInformationCarDialog;
import com.ixnetor.community.ui.biz.live.widget.pk.BasePkDialog;
import com.ixnetor.community.ui.biz.live.widget.pk.PkNoScreenView;
import com.ixnetor.community.ui.biz.live.widget.pk.PkView;
import com.ixnetor.community.ui.biz.sign.SignOpenHelperKt;
import com.ixnetor.community.ui.biz.verify.fragment.VerifyMobileFragment;
import com.ixnetor.community.ui.widget.NonVisibleChangeFrameLayout;
import com.ixnetor.community.ui.widget.keyboardswitch.KeyboardUtil;
import com.ixnetor.community.ui.widget.popupwindow.ListPopupWindow;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.ExtendUtilKt;
import com.ixnetor.community.util.UiTool;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * T is the presenter's concrete type. getRealPresent casts getPresenter() to T without a check, so
 * the presenter held by the BaseView must really be a T, or the first call site throws
 * ClassCastException.
 */
public abstract class BaseLiveViewImpl<T extends BaseLiveContract$BaseLivePresent> implements BaseLiveContract$BaseLiveView {

	/**
	 * Host view that receives every infrastructure call (dialogs, loading, fragments, activity,
	 * resources); it is set once in the constructor and never replaced.
	 */
	protected BaseView mBaseView;
	/**
	 * Supplies the binding containers used for PK views (liveRoot and rlDisplayViewContainer),
	 * plus display-view and soft-input operations.
	 */
	private BaseLiveFragment baseLiveFragment;

	/**
	 * The content views start out null. Most forwarding methods dereference them without a check,
	 * so their setters must run before room events arrive; only the join, exit and reset fan-outs
	 * skip null views.
	 */
	protected LiveContentCenterView liveContentCenterView;
	protected LiveContentTopView liveContentTopView;
	protected LiveContentBottomView liveContentBottomView;
	/**
	 * 显示礼物窗口容器
	 */
	protected LivePanelView livePanelView;
	/**
	 * 作为主窗口容器
	 */
	private ViewGroup mLiveRootView;
	/**
	 * 等待主播
	 */
	protected LiveWaitView liveWaitView;
	/**
	 * 主播形象 View
	 */
	private AnchorFaceView anchorFaceView;
	/**
	 * pk窗口
	 */
	protected PkView pkView;
	/**
	 * pk对方主播状态等待界面
	 */
	protected LiveWaitView pkAnchorLiveWaitView;

	/**
	 * Overlay used when pktype is 5; addPkView replaces it and removePkView clears it to null.
	 */
	private PkNoScreenView pkNoScreenView;
	private LivePanelContentView livePanelContentView;
	private LivePanelAnchorView livePanelAnchorView;
	private LivePanelClearView livePanelClearView;
	/**
	 * A new popup is built on every showSharePop call; only the adapter below it is reused.
	 */
	private ListPopupWindow sharePopupWindow;

	/**
	 * Created lazily on first use and then reused, with new user data set before each show.
	 */
	private RoomManagerPopupWindow popupWindow;


	/**
	 * Only acts when the dialog is first created. It attaches a one-shot pre-draw listener to the
	 * dialog window's decor view that logs the window's final position and size once layout has
	 * run.
	 */
	@Override
	public void onSendGiftDialogChange(final Dialog dialog, boolean isCreateLoad) {
		if (isCreateLoad) {
			final Window w = dialog.getWindow();
			if (w != null) {
				w.getDecorView().getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
					@Override
					public boolean onPreDraw() {
						// The listener removes itself first, so it runs exactly once. Returning
						// false cancels only this one draw pass; the next pass draws normally
						// because the listener is gone.
						w.getDecorView().getViewTreeObserver().removeOnPreDrawListener(this);
						WindowManager.LayoutParams attributes = w.getAttributes();
						ToastUtils.debugApp("y坐标-》" + attributes.y + " x坐标:" + attributes.x);
						LogUtils.i("宽高：" + attributes.width + " " + attributes.height);
						return false;
					}
				});
			}
		}
	}

	@Override
	public void removeAllPkDialog() {
		BasePkDialog.dismissAll();
	}

	/**
	 * pktype 5 puts a PkNoScreenView over the whole liveRoot; any other type puts a PkView in
	 * rlDisplayViewContainer. An existing no-screen view is reused and given the new bean. An
	 * existing PkView is reused as it is, without reapplying the bean; switchToPkView handles bean
	 * updates for that case. Either view is sized to MATCH_PARENT after it is added.
	 */
	public void addPkView(UiPkBean pkBean) {
		if (pkBean.getPktype() == 5) {
			final ViewGroup rootLayout = baseLiveFragment.binding.liveRoot;
			PkNoScreenView pkNoScreenView = getPkNoScreenView();

			if (pkNoScreenView == null) {
				pkNoScreenView = new PkNoScreenView(getContext(), getRealPresent(), this, pkBean);
			} else {
				pkNoScreenView.setUiPkBean(pkBean);
			}

			// The held view is detached first because ViewGroup.addView throws
			// IllegalStateException when the child still has a parent. This happens when the same
			// instance is reused on a repeated call.
			if (rootLayout != null && getPkNoScreenView() != null) {
				rootLayout.removeView(getPkNoScreenView());
			}

			//添加到根布局中
			final PkNoScreenView finalNoPKScreenView = pkNoScreenView;
			setNoScreenView(pkNoScreenView);
			rootLayout.addView(pkNoScreenView);
			// Layout params are read only after addView, which gives the child default params when
			// it has none, so they are non-null at this point.
			ViewGroup.LayoutParams layoutParams = pkNoScreenView.getLayoutParams();
			layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
			layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
			pkNoScreenView.setLayoutParams(layoutParams);

			//启动动画
			pkNoScreenView.post(new Runnable() {
				@Override
				public void run() {
					finalNoPKScreenView.showPkStartAnimation();
				}
			});

		} else {
			final ViewGroup rl_videopkbox = baseLiveFragment.binding.rlDisplayViewContainer;
			PkView pkView = getPkView();
			if (pkView == null) {
				pkView = new PkView(getContext(), getRealPresent(), this, pkBean);
			}
			// Same detach-before-add step as for the no-screen view, so a reused PkView can be
			// added again.
			if (rl_videopkbox != null && getPkView() != null) {
				rl_videopkbox.removeView(getPkView());
			}
			setPkView(pkView);
			rl_videopkbox.addView(pkView);
			ViewGroup.LayoutParams layoutParams = pkView.getLayoutParams();
			layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
			layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
			pkView.setLayoutParams(layoutParams);
		}
	}

	/**
	 * Measures the vertical gap between the bottom edge of the remote anchor frame and the top of
	 * the bottom bar, minus 70dp of padding. The center view is told about the gap only when it is
	 * positive. Without a PkView it receives 0. Example: bar top at y=1800, frame top at y=600,
	 * frame height 800, 70dp = 210px at density 3: 1800-600-800-210 = 190, so pkViewChange(190).
	 * With a frame height of 1000 the result is -10 and nothing changes.
	 */
	@Override
	public void pkViewChange() {
		int[] pkViewLocation = new int[2];
		int[] bottomViewLocation = new int[2];
		int distance = 0;
		if (getPkView() != null) {
			getPkView().binding.flPkVideoAnchorRemote.getLocationOnScreen(pkViewLocation);
			liveContentBottomView.getLocationOnScreen(bottomViewLocation);
			// Screen coordinates are used for both views, so the result is only meaningful once
			// both have been laid out.
			int paddingBottom = DensityUtil.dip2px(70.0F);
			distance = bottomViewLocation[1] - pkViewLocation[1] - getPkView().binding.flPkVideoAnchorRemote.getHeight() - paddingBottom;
			AgoraEngineHelper.log("bottomViewLocation【1】 " + bottomViewLocation[1] + " pkViewLocation[1] " + pkViewLocation[1] + " getPkView().binding.flPkVideoAnchorRemote.getHeight()->" + getPkView().binding.flPkVideoAnchorRemote.getHeight());
			AgoraEngineHelper.log("distance:" + distance);
			if (distance > 0) {
				liveContentCenterView.pkViewChange(distance);
			}
		} else {
			liveContentCenterView.pkViewChange(distance);

		}
	}

	/**
	 * Maps a caller type to a wait-view state: 0 gives wait type 1, 2 gives wait type 2, 3 gives
	 * wait type 3, and 1 or any other value hides the view. initPkAnchorLiveWaitView runs first so
	 * the view exists and sits in the remote anchor frame.
	 */
	public void changePkAnchorLiveWaitView(int type) {
		initPkAnchorLiveWaitView();
		switch (type) {
			case 0:
				pkAnchorLiveWaitView.setVisibility(View.VISIBLE);
				pkAnchorLiveWaitView.setViewWaitType(1);
				break;
			case 2:
				pkAnchorLiveWaitView.setVisibility(View.VISIBLE);
				pkAnchorLiveWaitView.setViewWaitType(2);
				break;
			case 3:
				pkAnchorLiveWaitView.setVisibility(View.VISIBLE);
				pkAnchorLiveWaitView.setViewWaitType(3);
				break;
			case 1:
			default:
				pkAnchorLiveWaitView.setVisibility(View.GONE);
				break;
		}
	}

	/**
	 * A null or empty list is ignored, so whatever list was set before stays on screen.
	 */
	@Override
	public void setWishList(ArrayList<WishListBean.WishListLiveBean> resultWishList) {
		if (resultWishList != null && resultWishList.size() > 0) {
			liveContentCenterView.setWishList(resultWishList);
		}
	}

	/**
	 * 移除对方主播窗口
	 */
	@Override
	public void removePkView() {
		AgoraEngineHelper.log("removePkView");
		getDisplayView().setVisibility(View.VISIBLE);
		cancelDialog(DialogID.PK_DIALOG);
		if (liveContentCenterView != null) {
			liveContentCenterView.setRoomActiveRoomVisibility(true);
			liveContentCenterView.setLiveWishListVisible(true);
		}
		// The parent is cast without a null check, so the PK view must still be attached when this
		// runs.
		if (getPkView() != null) {
			((ViewGroup) getPkView().getParent()).removeView(getPkView());
			setPkView(null);
			addDisplayView();
		}
		if (getPkNoScreenView() != null) {
			((ViewGroup) getPkNoScreenView().getParent()).removeView(getPkNoScreenView());
			setNoScreenView(null);
		}
		pkViewChange();
	}

	@Override
	public PkNoScreenView getPkNoScreenView() {
		return pkNoScreenView;
	}

	public void setNoScreenView(PkNoScreenView noScreenView) {
		pkNoScreenView = noScreenView;
	}

	@Override
	public void sycnPkEndTime(RespPkEndTime tiem) {
		if (getPkView() != null) {
			getPkView().setRemainingTitalTime((int) tiem.getTimeout());
		}
	}

	@Override
	public void switchToPkView(UiPkBean deadPkBean) {
		if (deadPkBean.getPktype() != 5) {
			if (getPkView() != null) {
				getPkView().setUiPkBean(deadPkBean);
				return;
			} else {
				liveContentCenterView.setFamilyViewVisibility(false);
				liveContentCenterView.setRoomActiveRoomVisibility(false);
				liveContentCenterView.setLimitVisible(false);
				liveContentCenterView.setLiveWishListVisible(false);
			}
		}
		addPkView(deadPkBean);
	}

	/**
	 * Does nothing when the surface already sits in the target. Otherwise it clears every other
	 * child from the container, detaches the surface from its previous parent and adds it sized to
	 * fill the container.
	 */
	protected void addPkSurfaceToTarget(SurfaceView sv_video, FrameLayout rl_local_video_container) {
		if (sv_video.getParent() == rl_local_video_container) {
			return;
		}

		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// Both z-order flags are turned off so the surface is not drawn above the window's other
		// content, which lets overlays added later stay visible.
		sv_video.setZOrderOnTop(false);
		sv_video.setZOrderMediaOverlay(false);
		sv_video.setLayoutParams(layoutParams);
		if (rl_local_video_container.getChildCount() > 0) {
			rl_local_video_container.removeAllViews();
		}
		if (sv_video.getParent() != null)
			((ViewGroup) sv_video.getParent()).removeView(sv_video);
		rl_local_video_container.addView(sv_video);

	}


	/**
	 * The bottom bar always receives the state. The PkView receives it only when it exists and the
	 * timeout is positive; a timeout of 0 or less is just logged.
	 */
	public void setPkState(int state, int mpktimeout) {
		liveContentBottomView.setPkState(state);
		if (getPkView() != null && mpktimeout > 0) {
			if (getPkView() != null) {
				getPkView().setState(state, mpktimeout);
			}
		} else {
			AgoraEngineHelper.log("setPkState remainingTime:" + mpktimeout);
		}
	}

	/**
	 * Moves a view into the container, first removing it from any parent because a view can have
	 * only one. A view already in this container is removed and re-added at the end, so it is
	 * drawn above its siblings.
	 */
	protected void addViewToTarget(View mSmallVideoView, FrameLayout fl_videovido_content) {

		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		if (mSmallVideoView.getParent() != null) {
			((ViewGroup) mSmallVideoView.getParent()).removeView(mSmallVideoView);
		}
		fl_videovido_content.addView(mSmallVideoView);
	}

	public AnchorFaceView getAnchorFaceView() {
		return anchorFaceView;
	}

	@Override
	public PkView getPkView() {
		return pkView;
	}

	public void setPkView(PkView pkView) {
		this.pkView = pkView;
	}

	@Override
	public void setFirstRechargeAnimationIconVisible(boolean isVisible) {
		liveContentCenterView.setFirstRechargeVisible(isVisible);
	}

	/**
	 * Created on the first showZuojiaEffect call from views of the panel and the center view, so
	 * both must be set by then.
	 */
	private MotoringEffectHelper motoringEffectHelper;

	@Override
	public void showZuojiaEffect(PushZuojiaEnter msg, ResourceMotoringBean config) {
		if (motoringEffectHelper == null) {
			motoringEffectHelper = new MotoringEffectHelper(getRealPresent(), livePanelView.getMotoringFrescoView(), liveContentCenterView.getZuojiaView(), livePanelView.getBigMotoringTipsView());
		}
		if (!isGiftAnimationPlaying()) {
			motoringEffectHelper.showMotoring(msg, config);
		}
	}

	@Override
	public void cancelZuojiaEffect() {
		if (motoringEffectHelper != null) {
			motoringEffectHelper.clear();
		}
	}

	/**
	 * 记录根布局
	 */
	@Override
	public void setLiveRootView(ViewGroup view) {
		mLiveRootView = view;
	}


	@Override
	public ViewGroup getLiveRootView() {
		return mLiveRootView;
	}

	/**
	 * Optional view; initRoomActivity and dismissAllDialogsIfExist both check it for null.
	 */
	public void setRoomActiveView(RoomActiveView roomActiveView) {
		this.roomActiveView = roomActiveView;
	}


	/**
	 * Only stores the two collaborators; the content and panel views arrive later through their
	 * setters.
	 */
	public BaseLiveViewImpl(BaseView baseView, BaseLiveFragment baseLiveFragment) {
		this.mBaseView = baseView;
		this.baseLiveFragment = baseLiveFragment;
	}

	private RoomActiveView roomActiveView;

	/**
	 * Runs only when the broadcast has info, comes from a room other than the current one, and no
	 * gift animation is playing. One specific gift id starts the animation at once with a null
	 * icon. Every other gid is looked up asynchronously in the gift resource list, the animation
	 * starts only if a resource is found, and lookup errors are ignored.
	 */
	public void showGlobalAnimation(BroadcastBean broadcastBean) {
		if (broadcastBean.info != null && broadcastBean.info.roomId != getRealPresent().getRoomId() && !isGiftAnimationPlaying()) {
			if (broadcastBean.info.gid == 20148) {
				GlobalGiftAnimationView.startGlobalGiftAnimation(liveContentCenterView, broadcastBean, null);
			} else {
				ResourceListUpdateHelper.getInstance().getReourceList(new ResourceListUpdateHelper.ResourceListCallBack<RespGiftList>() {

					@Override
					public void onDataInstance(RespGiftList instance) {
						// The lookup key is the gid written in decimal, e.g. gid 37 gives the key
						// "37".
						ResourceGiftBean resource = instance.findResourceBeanByKey("" + broadcastBean.info.gid);
						if (resource != null) {
							GlobalGiftAnimationView.startGlobalGiftAnimation(liveContentCenterView, broadcastBean, resource.icon);
						}
					}

					@Override
					public void onDataError() {

					}

				}, false, 1, RespGiftList.class);
			}
		}

	}


	@Override
	public void viewerComing(PushSomeoneEnterRoom pushSomeoneEnterRoom) {
		liveContentTopView.viewerComing(pushSomeoneEnterRoom);
		liveContentCenterView.addViewerComingNotice(pushSomeoneEnterRoom);
	}


	@Override
	public boolean canShowPrivilegesComing() {
		return liveContentCenterView.canShowPrivilegesComing();
	}

	@Override
	public void showPrivilegesZuoJiaComing(PushZuojiaEnter pushZuojiaEnter) {
		if (pushZuojiaEnter != null) {
			liveContentCenterView.showPrivilegesZuoJiaComing(pushZuojiaEnter);
		}
	}

	@Override
	public void showPrivilegesComing(PushSomeoneEnterRoom pushSomeoneEnterRoom) {
		if (pushSomeoneEnterRoom != null) {
			liveContentCenterView.showPrivilegesComing(pushSomeoneEnterRoom);
		}
	}


	@Override
	public void canclePriviegesComing() {
		liveContentCenterView.cancleRivilegesComing();
	}

	/**
	 * Unchecked cast of the BaseView's presenter to T; see the class comment for the precondition.
	 */
	public T getRealPresent() {
		return (T) getPresenter();
	}

	@Override
	public void receiveTipsMsg(RoomTipsMessage message, boolean isVisible) {
		liveContentCenterView.receiveTipsMsg(message, isVisible);
	}

	@Override
	public void fillOnlineMember(RespRoomViewerListEntity entity) {
		liveContentTopView.fillOnlineMember(entity);
	}

	/**
	 * Display-view attach and detach are owned by the fragment; removePkView calls addDisplayView
	 * after detaching a PkView.
	 */
	public void addDisplayView() {
		baseLiveFragment.addDisplayView();
	}

	public void removeDisplayView() {
		baseLiveFragment.removeDisplayView();
	}


	@Override
	public boolean isGiftAnimationPlaying() {
		return livePanelView.isGiftAnimationPlaying();
	}

	@Override
	public void clearBigGiftAnimation() {
		livePanelView.clearBigGiftAnimation();
	}

	@Override
	public void viewerExit(PushSomeOneExitRoom pushSomeOneExitRoom) {
		liveContentTopView.viewViewerExit(pushSomeOneExitRoom);
	}


	@Override
	public void viewerSendGift(PushSendGift pushSendGift) {

		showLikedPop(1);

		livePanelView.someOneSendGift(pushSendGift);

	}

	@Override
	public void giftChange(PushGiftChange pushGiftChange) {
		liveContentTopView.giftChange(pushGiftChange);
	}


	@Override
	public void updateActivityProgress(int roomTotal, int passTotal, int stage, int increasePoints) {
		liveContentCenterView.updateActivityProgress(roomTotal, passTotal, stage, increasePoints);
	}

	@Override
	public void initRoomActivity() {
		if (roomActiveView != null) {
			roomActiveView.setRoomId(getRealPresent().getRoomId());
			roomActiveView.requestActivities();
		}
	}

	@Override
	public void changeRecommendLiveState(int pktype, int roomid, String slogan) {
		liveContentCenterView.changeRecommendLiveState(pktype, roomid, slogan);
	}

	public void showZuojiaEnter(PushZuojiaEnter msg, boolean hasShownMotoringAnim) {
		liveContentCenterView.showZuojiaEnter(msg, hasShownMotoringAnim);
	}


	/**
	 * 主播切换形象结构
	 */
	public void setAnchorFaceView(AnchorFaceView anchorFaceView) {
		this.anchorFaceView = anchorFaceView;
	}

	@Override
	public void showLikedPop(int likednum) {
		livePanelContentView.showPop(likednum);

	}

	public void updateZhaiquanCount(String zhaiQuanCount) {
		liveContentTopView.updateZhaiquanCount(zhaiQuanCount);
	}

	@Override
	public void receiveChatMessage(TextRoomMessage textRoomMessage, boolean isVisible) {
		addChatMessage(textRoomMessage, isVisible, false);
	}

	public void guirenChange(RoomUser pushguirenchange) {
		liveContentTopView.guirenChange(pushguirenchange);
	}

	public void delayShowZuojiaEnter() {
		liveContentCenterView.delayShowZuojiaEnter();
	}

	public void setFollowButtonVisible(boolean isVisible) {
		liveContentTopView.setFollowButtonVisible(isVisible);
	}

	@Override
	public Boolean isKeyboardShow() {
		return liveContentBottomView.isKeyboardShow();
	}

	@Override
	public void close() {
		getRealPresent().close(getRealPresent().isAnchor());
	}

	@Override
	public void showManagerPopupWindow(int gag, RespRoomUserInfo userinfo) {
		if (popupWindow == null) {
			popupWindow = new RoomManagerPopupWindow(getContext(), 1);
		}
		popupWindow.setData(userinfo, gag, this);
		popupWindow.show();
	}


	public void dismissManagerPopWinIfExist() {
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}

	/**
	 * Resets every panel and content view, skipping any that are null, then removes the PK views
	 * and clears the global gift animation on the center view. finish calls this for the anchor
	 * only.
	 */
	public void reset() {

		resetView(liveContentTopView);
		resetView(liveContentCenterView);
		resetView(liveContentBottomView);
		resetView(livePanelContentView);
		resetView(livePanelAnchorView);
		resetView(livePanelClearView);
		resetView(livePanelView);
		removePkView();
		GlobalGiftAnimationView.clear(liveContentCenterView);
	}

	/**
	 * Null-tolerant, so reset works before all views have been set.
	 */
	public void resetView(BaseCustomView baseCustomView) {
		if (baseCustomView != null) {
			baseCustomView.reset();
		}
	}

	public void setLiveContentCenterView(LiveContentCenterView liveContentCenterView) {
		this.liveContentCenterView = liveContentCenterView;
	}

	public void setLiveWaitView(LiveWaitView liveWaitView) {
		this.liveWaitView = liveWaitView;
	}

	public void setLiveContentBottomView(LiveContentBottomView liveContentBottomView) {
		this.liveContentBottomView = liveContentBottomView;
	}

	@Override
	public void setFollowed(boolean isFollowed) {
		liveContentTopView.setFollowed(isFollowed);
	}

	/**
	 * These hold only the most recently shown card; each show replaces the field without
	 * dismissing an older instance.
	 */
	private RoomUserInformationCarDialog informationCarDialog;
	private HideUserformationCarDialog RankHideInformationCarDialog;

	public void dismissInformationIfExist() {
		if (informationCarDialog != null) {
			informationCarDialog.dismiss();
		}
		if (RankHideInformationCarDialog != null) {
			RankHideInformationCarDialog.dismiss();
		}
	}

	@Override
	public void showRoomUserInformationCard(final RespRoomUserInfo userInfo, final BaseLiveContract$BaseLiveView liveView, boolean isFromSendGiftDialog, int giftNum, int isOpenRoomStealth, boolean isFromUserList) {
		informationCarDialog = new RoomUserInformationCarDialog(getContext());
		informationCarDialog.setData(userInfo, liveView, getRealPresent(), isFromSendGiftDialog, giftNum, isOpenRoomStealth, isFromUserList, new View.OnClickListener() {
			@Override
			public void onClick(View dialogView) {
				getRealPresent().showManagerPopupWindow(userInfo, isOpenRoomStealth);
				informationCarDialog.dismiss();
			}
		});
		informationCarDialog.setOnAtTaListener(new View.OnClickListener() {
			@Override
			public void onClick(View dialogView) {

				if (userInfo != null && userInfo.user != null) {
					atTa(userInfo.user.nickname);
				}
				informationCarDialog.dismiss();
			}
		});
		informationCarDialog.show();
	}

	@Override
	public void showRoomHideUserInformationCard(RespRoomHideUserInfo userInfo, BaseLiveContract$BaseLiveView liveView, boolean isFromSendGiftDialog, int giftNum, int isOpenRoomStealth) {
		RankHideInformationCarDialog = new HideUserformationCarDialog(getContext());
		RankHideInformationCarDialog.setData(userInfo, liveView, isFromSendGiftDialog, giftNum, isOpenRoomStealth, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				RespRoomUserInfo info = new RespRoomUserInfo();
				info.user = new RespRoomUserInfo.User();
				// The real uid is narrowed with an int cast to fit the uid field.
				info.user.uid = (int) userInfo.getRealuid();
				info.user.nickname = userInfo.getNickname();
				info.gag = userInfo.gag;
				info.admin = userInfo.admin;
				getRealPresent().showManagerPopupWindow(info, isOpenRoomStealth);
				RankHideInformationCarDialog.dismiss();
			}
		});
		RankHideInformationCarDialog.setOnAtTaListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Unlike the normal card, the mention here also needs a non-empty nickname.
				if (userInfo != null && !TextUtils.isEmpty(userInfo.getNickname())) {
					atTaRankHide(userInfo.getNickname());
				}
				RankHideInformationCarDialog.dismiss();
			}
		});
		RankHideInformationCarDialog.show();
	}


	public void showFirstRechargeDialog() {
		//先标记已显示过首充弹框，再尝试显示
		YzConfig.hasShowRechargeDialog = true;
		liveContentCenterView.showFirstRechargeDialog();
	}

	@Override
	public void autoShowFirstRechargeDialogIfNeed() {
		if (getRealPresent().canAutoShowFirstRechargeDialog()) {
			showFirstRechargeDialog();
		}
	}

	@Override
	public void atTa(final String nickname) {
		if (informationCarDialog != null && informationCarDialog.isShowing()) {
			informationCarDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					YzApplication.commonHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							atTaInternal(nickname);
						}
					}, 500);
				}
			});
		} else {
			atTaInternal(nickname);
		}
	}

	public void atTaRankHide(final String nickname) {
		// Same deferral as atTa, but keyed on the hidden-user card.
		if (RankHideInformationCarDialog != null && RankHideInformationCarDialog.isShowing()) {
			RankHideInformationCarDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					YzApplication.commonHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							atTaInternal(nickname);
						}
					}, 500);
				}
			});
		} else {
			atTaInternal(nickname);
		}
	}


	final void atTaInternal(String nickname) {
		keyboardShow();
		liveContentBottomView.spanEditText("@" + nickname + " ");
	}

	/**
	 * 设置清屏面板
	 */
	public void setLivePanelClearView(LivePanelClearView livePanelClearView) {
		this.livePanelClearView = livePanelClearView;
	}

	/**
	 * 设置live内容面板
	 */
	public void setLivePanelContentView(LivePanelContentView livePanelContentView) {
		this.livePanelContentView = livePanelContentView;
	}

	/**
	 * 设置live主播浮动界面
	 */
	public void setLivePanelAnchorView(LivePanelAnchorView livePanelAnchorView) {
		this.livePanelAnchorView = livePanelAnchorView;
	}


	/**
	 * 礼品窗口容器
	 */
	public void setLivePanelView(LivePanelView livePanelView) {
		this.livePanelView = livePanelView;

	}

	public void keyboardShow() {
		liveContentBottomView.showKeyboard();
	}

	@Override
	public void keyboardHide() {
		liveContentBottomView.hideKeyboard();
	}

	@Override
	public void onKeyboardChange(boolean isShown) {
		if (isShown) {
			setFirstRechargeAnimationIconVisible(false);
		} else {
			setFirstRechargeAnimationIconVisible(getRealPresent().shouldShowFirstRechargeIcon());
		}
		livePanelContentView.barrageInKeyboardChange(isShown);

		if (!isShown) {
			liveContentTopView.changeOnKeyboard(false);
			liveContentCenterView.changeOnKeyboard(false);
			liveContentTopView.showFollowHint();
		}
	}


	public void setLiveContentTopView(LiveContentTopView liveContentTopView) {
		this.liveContentTopView = liveContentTopView;
	}

	/**
	 * A null room shows nothing. The adapter is built once with five share targets, each carrying
	 * the share type passed to the presenter on click. setViewMode(1) hides the bottom bar and
	 * chat while the popup is open, and the dismiss listener restores mode 0.
	 */
	public void showSharePop(RespJoinRoom mRoomEntity, RespUserConfig userConfig) {
		if (mRoomEntity == null) {
			return;
		}
		sharePopupWindow = new ListPopupWindow(getContext(), 0);
		if (roomShareAdapter == null) {
			List<ShareBean> list = new ArrayList<>();
			list.add(new ShareBean(getResString(R.string.string_qq), R.drawable.icon_live_share_qq, 4));
			list.add(new ShareBean(getResString(R.string.string_wechat), R.drawable.icon_live_share_wechat, 1));
			list.add(new ShareBean(getResString(R.string.string_qzone), R.drawable.icon_live_share_qzone, 5));
			list.add(new ShareBean(getResString(R.string.string_pyq), R.drawable.icon_live_share_wechat_moments, 2));
			list.add(new ShareBean(getResString(R.string.string_weibo), R.drawable.icon_live_share_weibo, 3));
			roomShareAdapter = new RoomShareAdapter(getContext(), list);
		}

		sharePopupWindow.setAdapter(roomShareAdapter);
		sharePopupWindow.setBackgroundColor(getResColor(R.color.transparent_80));
		// The clicked position is mapped back to its item's share type, e.g. position 0 gives type
		// 4 and position 1 gives type 1.
		sharePopupWindow.setOnItemClickListener((parent, view1, position, id) -> getRealPresent().share(userConfig, roomShareAdapter.getItem(position).shareType));

		ImageView headView = new ImageView(BaseApplication.context);
		headView.setImageResource(R.mipmap.icon_spread_anchor_titile);
		LinearLayout.LayoutParams headParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// The 20dp top margin is converted to pixels for the header image above the list.
		int top = DensityUtil.dip2px(BaseApplication.context, 20.0F);
		headParams.topMargin = top;
		headParams.gravity = Gravity.CENTER_HORIZONTAL;
		headView.setLayoutParams(headParams);
		//设置主界面的一些显示状态
		liveContentBottomView.showShareSpreadNum();
		// The listener is set before show, so every way of closing the popup restores the normal
		// layout.
		sharePopupWindow.setOnDismissListener(() -> setViewMode(0));
		sharePopupWindow.addHeadView(headView);

		setViewMode(1);
		sharePopupWindow.show();
		liveContentBottomView.listenShareAndStat();
	}

	private RoomShareAdapter roomShareAdapter;

	@Override
	public void joinRoomSuccess(RespJoinRoom result) {
		if (liveContentTopView != null) {
			liveContentTopView.joinRoomSuccess(result);
		}
		if (liveContentCenterView != null) {
			liveContentCenterView.joinRoomSuccess(result);
		}
		if (liveContentBottomView != null) {
			liveContentBottomView.joinRoomSuccess(result);
		}
		if (livePanelContentView != null) {
			livePanelContentView.joinRoomSuccess(result);
		}
		if (livePanelClearView != null) {
			livePanelClearView.joinRoomSuccess(result);
		}
		if (livePanelAnchorView != null) {
			livePanelAnchorView.joinRoomSuccess(result);
		}
		if (livePanelView != null) {
			livePanelView.joinRoomSuccess(result);
		}
		if (anchorFaceView != null) {
			anchorFaceView.joinRoomSuccess(result);
		}
	}

	@Override
	public void onJoinRoom(int pktype) {
		getBaseActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		if (liveContentTopView != null) {
			liveContentTopView.onJoinRoom(pktype);
		}
		if (liveContentCenterView != null) {
			liveContentCenterView.onJoinRoom(pktype);
		}
		if (liveContentBottomView != null) {
			liveContentBottomView.onJoinRoom(pktype);
		}
		if (livePanelContentView != null) {
			livePanelContentView.onJoinRoom(pktype);
		}
		if (livePanelClearView != null) {
			livePanelClearView.onJoinRoom(pktype);
		}
		if (livePanelAnchorView != null) {
			livePanelAnchorView.onJoinRoom(pktype);
		}
		if (livePanelView != null) {
			livePanelView.onJoinRoom(pktype);
		}
		if (anchorFaceView != null) {
			anchorFaceView.onJoinRoom(pktype);
		}
	}

	@Override
	public void onExitRoom() {
		getBaseActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		if (liveContentTopView != null) {
			liveContentTopView.onExitRoom();
		}
		if (liveContentCenterView != null) {
			liveContentCenterView.onExitRoom();
		}
		if (liveContentBottomView != null) {
			liveContentBottomView.onExitRoom();
		}
		if (livePanelContentView != null) {
			livePanelContentView.onExitRoom();
		}
		if (livePanelClearView != null) {
			livePanelClearView.onExitRoom();
		}
		if (livePanelAnchorView != null) {
			livePanelAnchorView.onExitRoom();
		}
		if (livePanelView != null) {
			livePanelView.onExitRoom();
		}
		if (anchorFaceView != null) {
			anchorFaceView.onExitRoom();
		}
	}


	@Override
	public void goRoomManagerSetting() {
		LiveManagerFragment.start(this, getRealPresent().getRoomId());
	}


	@Override
	public void showLoading(String name) {
		mBaseView.showLoading(name);
	}

	@Override
	public void showLoading() {
		showDialog(CustomDialogUtils.showCommonLoadingDialog(getContext()), DialogID.LOADING);
		LogUtils.i("showDialog：" + DialogID.LOADING);
	}

	@Override
	public void hideLoading() {
		cancelDialog(DialogID.LOADING);
		LogUtils.i("cancelDialog：" + DialogID.LOADING);
	}

	@Override
	public void showError() {
		mBaseView.hideLoading();
	}

	@Override
	public void showBtnLoading(TextView tv) {
		mBaseView.showBtnLoading(tv);
	}

	@Override
	public void showBtnLoading() {
		mBaseView.showBtnLoading();
	}

	@Override
	public void dismissBtnDialog() {
		mBaseView.dismissBtnDialog();
	}

	@Override
	public void startFragment(Class<? extends RootFragment> fragment) {
		mBaseView.startFragment(fragment);
	}

	@Override
	public void startFragment(FragmentIntent intent) {
		mBaseView.startFragment(intent);
	}

	@Override
	public LiveContentCenterView getLiveContentCenterView() {
		return liveContentCenterView;
	}

	@Override
	public void startFragmentForResult(FragmentIntent intent, int requestCode) {
		mBaseView.startFragmentForResult(intent, requestCode);
	}

	@Override
	public void startActivity(Intent intent) {
		mBaseView.startActivity(intent);

	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		mBaseView.startActivityForResult(intent, requestCode);

	}

	@Override
	public Context getContext() {
		return mBaseView.getContext();
	}


	@Override
	public BasePresenter getPresenter() {
		return mBaseView.getPresenter();
	}

	@Override
	public void finish() {
		if (getRealPresent().isAnchor()) {
			reset();
		}
		dismissAllDialogsIfExist();
		mBaseView.finish();
	}


	@Override
	public String getResString(int resourceid) {
		return mBaseView.getResString(resourceid);
	}

	@Override
	public int getResColor(int resourceid) {
		return mBaseView.getResColor(resourceid);
	}

	@Override
	public void showDialog(Dialog dialog, int dialogID) {
		if (dialog == null) {
			return;
		}
		mBaseView.showDialog(dialog, dialogID);
	}

	@Override
	public void showDialog(Dialog dialog, int dialogID, Disposable disposable) {
		mBaseView.showDialog(dialog, dialogID, disposable);

	}

	@Override
	public void cancelDialog(int dialogID) {
		mBaseView.cancelDialog(dialogID);

	}

	@Override
	public void showRemoveUserFromRoomDialog(final RespRoomUserInfo userInfo) {

		String contentText = getResString(R.string.tips_name_will_being_remove).replace("#NAME#", userInfo.user.nickname);

		Dialog dialog = CustomDialogUtils.showTextTwoButtonDialog(false, getContext(),
				getResString(R.string.tips_remove_confirm),
				contentText,
				getResString(R.string.cancel), getResString(R.string.confirm),
				v -> cancelDialog(DialogID.REMOVE_USER_FORM_ROOM),
				v -> {
					getRealPresent().kickOutUser(userInfo.user.uid).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
						@Override
						public void onSuccess(BaseBean baseBean) {
							// One specific response code opens a dialog showing the server
							// message; any other response is toasted through the bean.
							if (baseBean.code == -20069) {
								showCannotKickOutTheUserDialog(baseBean.msg);
							} else {
								baseBean.toastSuccessOrDetails();
							}
						}
					});
					cancelDialog(DialogID.REMOVE_USER_FORM_ROOM);
				}, -0x1000000, getResColor(R.color.primary_color), -1);

		showDialog(dialog, DialogID.REMOVE_USER_FORM_ROOM);
	}

	/**
	 * 设置模式
	 */
	@Override
	public void setViewMode(int mode) {
		switch (mode) {
			case 0:
				liveContentBottomView.setVisibility(View.VISIBLE);
				liveContentCenterView.live_chat_recyclerview.setVisibility(View.VISIBLE);
				break;
			case 1:
				liveContentBottomView.setVisibility(View.INVISIBLE);
				liveContentCenterView.live_chat_recyclerview.setVisibility(View.GONE);
				break;
			case 2:
				liveContentTopView.setViewerAndBroadcastDisplay(false);
				liveContentTopView.broadcast_view.setFamilyOpen(true);
				liveContentCenterView.setFamliyAndRecommendDisplay(false);
				break;
			case 3:
				liveContentTopView.setViewerAndBroadcastDisplay(true);
				liveContentTopView.broadcast_view.setFamilyOpen(false);
				liveContentCenterView.setFamliyAndRecommendDisplay(true);
				break;
			case 4:
				liveContentBottomView.setVisibility(View.INVISIBLE);
				break;
			case 5:
				liveContentBottomView.setVisibility(View.VISIBLE);
				break;
			case 7:
				liveContentCenterView.changeOnKeyboard(true);
				liveContentTopView.changeOnKeyboard(true);
				break;
			default:
				break;
		}
	}


	/**
	 * A null context shows nothing. Confirming cancels the dialog and exits the room; only a
	 * non-anchor also finishes the screen.
	 */
	public void showSingleButtonDialogAndExit(String content) {
		if (getContext() == null) {
			return;
		}
		Dialog dialog = CustomDialogUtils.showTextSingleButtonDialog(getContext(),
				ResourceUtils.getString(R.string.tips),
				content,
				v -> {
					cancelDialog(DialogID.ROOM_SINGLE_BUTTON_AND_EXIT_DIALOG);
					getRealPresent().exitRoom();
					if (!getRealPresent().isAnchor()) {
						finish();
					}
				});
		showDialog(dialog, DialogID.ROOM_SINGLE_BUTTON_AND_EXIT_DIALOG);
	}

	public void showCannotKickOutTheUserDialog(String content) {
		// Shown by the kick flow for its special response code; the single button only closes the
		// dialog.
		if (getContext() == null) {
			return;
		}
		Dialog dialog = CustomDialogUtils.showTextSingleButtonDialog(getContext(), null, content, ResourceUtils.getResource().getString(R.string.live_cannot_kick_out_btn), v -> {
			cancelDialog(DialogID.LIVE_CANNOT_KICK_OUT);
		});
		showDialog(dialog, DialogID.LIVE_CANNOT_KICK_OUT);
	}

	@Override
	public BaseActivity getBaseActivity() {
		return mBaseView.getBaseActivity();
	}

	@Override
	public BaseView getBaseViewImplByFragment() {
		return mBaseView;
	}


	@Override
	public void heatChange(HeatRank heatRank) {
		liveContentTopView.updateHeatView(heatRank);

	}

	@Override
	public void heatPowerBroadcast(BaseRoomResponse baseRoomResponse) {
		liveContentTopView.updateHeatPowerBroadCast(baseRoomResponse.msg);
	}


	@Override
	public void hideKeyboard() {
		// Uses the root view from setLiveRootView, so that setter must have run before this is
		// called.
		KeyboardUtil.hideKeyboard(getLiveRootView());
	}


	public void setGuirenDialogState(boolean isShown) {
		liveContentTopView.setGuirenDialogState(isShown);
	}

	public void setHeatDialogState(boolean isShown) {
		liveContentTopView.setHeatDialogState(isShown);
	}

	public void setSendGiftDialogState(boolean isShow) {
		liveContentBottomView.manualSetGiftDialogState(isShow);
	}

	public void setShareSpreadDialogState(boolean isShow) {
		liveContentBottomView.setShareSpreadDialogState(isShow);
	}

	@Override
	public void setAllDialogsState(boolean isShow) {
		setGuirenDialogState(isShow);
		setHeatDialogState(isShow);
		setSendGiftDialogState(isShow);
		setShareSpreadDialogState(isShow);
		setDrawPrizeDialogState(isShow);
		if (!isShow) {
			setSendGiftDialogState(false);
			
			if(mAddFriendGiftDialog!=null&&mAddFriendGiftDialog.isShowing()){
				mAddFriendGiftDialog.dismiss();
			}
			cancelDialog(DialogID.ROOM_HONGBAO_NOT_BIND_PHONE);
			cancelDialog(DialogID.ROOM_HONGBAO_CANNOT_SEND);
			cancelDialog(DialogID.ROOM_HONGBAO_TO_GET);
			cancelDialog(DialogID.ROOM_HONGBAO_GO_TO_OTHER_ROOM);

		}
	}


	@Override
	public void dismissAllDialogsIfExist() {
		liveContentTopView.dismissGuirenDialogIfExist();
		liveContentTopView.dismissHeatDialogIfExist();
		liveContentBottomView.dismissShareSpreadDialogIfExist();
		dismissInformationIfExist();
		dismissManagerPopWinIfExist();
		if (roomActiveView != null) {
			roomActiveView.releaseDialog();
		}
		setSendGiftDialogState(false);
		if(mAddFriendGiftDialog!=null&&mAddFriendGiftDialog.isShowing()){
			mAddFriendGiftDialog.dismiss();
		}
		cancelAllDialogs();
		NewStarSignHelperKt.dissmissDialog();
		SignOpenHelperKt.dissmissDialog();
		EventBus.get().post(new NewStarSignEvent());
	}

	public void setTimeStampLogoVisibility(int visibility) {
		livePanelView.setTimeStampLogoVisibility(visibility);
	}


	@Override
	public void resetOnNewIntent() {
		dismissAllDialogsIfExist();
	}

	/**
	 * Empty here.
	 */
	public void resetViewPresetModel(BaseLiveContract$BaseLiveView liveView, BaseLiveContract$BaseLivePresent livePresent, BaseLiveContract$BaseLiveModel liveModel) {
		// to be OVERRIDEN;
	}

	/**
	 * Recursive pre-order walk of the view tree. Each ViewGroup that is also a BaseCustomView gets
	 * the new view, presenter and model before its children are visited. Plain views are skipped,
	 * and recursion depth equals the tree depth.
	 */
	private void depthTraversal(View v, BaseLiveContract$BaseLiveView liveView, BaseLiveContract$BaseLivePresent livePresent, BaseLiveContract$BaseLiveModel liveModel) {
		boolean isViewGroup = (v instanceof ViewGroup);
		if (isViewGroup) {
			boolean isBaseCustomView = (v instanceof BaseCustomView);
			if (isBaseCustomView) {
				BaseCustomView bv = ((BaseCustomView) v);

				bv.resetViewPresetModel(liveView, livePresent, liveModel);
			}

			ViewGroup vp = (ViewGroup) v;
			for (int i = 0; i < vp.getChildCount(); i++) {
				View child = vp.getChildAt(i);
				depthTraversal(child, liveView, livePresent, liveModel);
			}

		}
		return;
	}

	@Override
	public void showChooseStreamingQualityDialog() {
		// to be OVERRIDEN;
	}

	@Override
	public void showWorldSurfaceViewAnimation(boolean isShow) {
		livePanelView.showWorldSurfaceViewAnimation(isShow);
	}

	public void setSoftKeyboardMode(int adjustPan) {
		// Forwards the soft-input mode value to the fragment unchanged.
		baseLiveFragment.setSoftInputMode(adjustPan);
	}

	@Override
	public View getEndLiveView(EndLive endLive) {
		switch (endLive.cause) {
			default:
				RelativeLayout endLiveParatorView;
				//主播端UI
				if (getRealPresent().isAnchor()) {
					OverBroadcastLiveMasterView endLiveMasterView = new OverBroadcastLiveMasterView(BaseApplication.context);
					endLiveMasterView.setAddAttention(endLive.likenum);
					endLiveMasterView.setCircuseeNum(endLive.looknum);
					endLiveMasterView.setAddZhaiTicket(endLive.bonds);
					endLiveMasterView.setAddDiamond(endLive.diamond);
					endLiveMasterView.setBroadcastLiveDuration(endLive.times);
					endLiveMasterView.setViewOnClickListener(new OverBroadcastLiveMasterView.ViewOnClickListener() {
						@Override
						public void viewOnClick() {
							finish();
						}
					});
					//设置高斯模糊背景
					setViewBackground(endLiveMasterView, endLive.loadingbitmap, true);
					endLiveParatorView = endLiveMasterView;
					//观众端UI
				} else {
					OverBroadcastLiveLookerView liveLookerView = new OverBroadcastLiveLookerView(BaseApplication.context);
					liveLookerView.setRoomId(endLive.roomId);
					liveLookerView.setRoomNameAndRoomFace(endLive.nickname, endLive.face);
					liveLookerView.setConcernAnchorText(endLive.liked);
					liveLookerView.setYzCircuseeNum(endLive.looknum);
					// The clicked view's tag must hold a RoomEntity whose obj is an ImageView.
					// That image's drawing cache is scaled to 100x100 as the next room's loading
					// bitmap. The cast to ViewerView requires this instance to implement it.
					liveLookerView.setOnRecommendAnchorClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							ExtendUtilKt.onEvent(new TCAgent(), "room_end_enterroom");
							RoomEntity entity = (RoomEntity) view.getTag();
							ImageView obj = (ImageView) entity.obj;
							((ViewerContract$ViewerView) BaseLiveViewImpl.this).setCloseViewVisibility(View.VISIBLE);
							BusinessHelper.getInstance().goNormalRoom(BaseLiveViewImpl.this, entity, entity.getIntroduce(), ImageUtil.zoomBitmap(obj.getDrawingCache(), 100, 100), null, 0, false, 0);
						}
					});
					liveLookerView.setViewOnClickListener(new OverBroadcastLiveLookerView.ViewOnClickListener() {
						@Override
						public void viewOnClick() {
							finish();
						}
					});

					//设置高斯模糊背景
					Bitmap bitmapBg = null;
					boolean isBlured = false;
					// Only a ViewerView can supply a background. Otherwise the bitmap stays null
					// and setViewBackground falls back to the default image.
					if (BaseLiveViewImpl.this instanceof ViewerContract$ViewerView) {
						bitmapBg = ((ViewerContract$ViewerView) BaseLiveViewImpl.this).getLoadingBitmap(endLive.loadingbitmap);
						isBlured = ((ViewerContract$ViewerView) BaseLiveViewImpl.this).isLoaingBitmapBlued();
					}
					setViewBackground(liveLookerView, bitmapBg, isBlured);
					endLiveParatorView = liveLookerView;
				}
				// The end view consumes clicks itself so touches do not reach the room views
				// beneath it.
				endLiveParatorView.setClickable(true);
				endLiveParatorView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						LogUtils.debug("devuser, endLiveClick");
					}
				});
				ExtendUtilKt.onEvent(new TCAgent(), "room_end");
				return endLiveParatorView;
			case 1:
			case 2:
				// Inflated with no parent because the caller decides where the end view is
				// attached.
				View view = LayoutInflater.from(BaseApplication.context).inflate(R.layout.view_endlive_force_end, null);
				ImageView iv_back = (ImageView) view.findViewById(R.id.iv_back);
				iv_back.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						finish();
					}
				});
				TextView tv_main_tips = (TextView) view.findViewById(R.id.tv_main_tips);
				tv_main_tips.setText(endLive.msg);
				return view;
		}
	}

	/**
	 * A null bitmap shows the default live background. A bitmap marked as blurred is used as it
	 * is; any other bitmap is blurred through ImageUtil with the argument 10 first.
	 */
	private void setViewBackground(BaseLiveViewInterface endLiveView, Bitmap bitmap, boolean isBlured) {
		if (bitmap != null) {
			if (isBlured) {
				endLiveView.getBackgroundView().setImageBitmap(bitmap);
			} else {
				endLiveView.getBackgroundView().setImageBitmap(ImageUtil.getBlurBitmap(getContext(), bitmap, 10));
			}
		} else {
			endLiveView.getBackgroundView().setImageResource(R.mipmap.broadcast_live_bg);
		}
	}

	/**
	 * Set from outside; both dialog teardown paths dismiss it only when it is showing.
	 */
	private Dialog mAddFriendGiftDialog;
	@Override
	public void setAddFriendGiftDialog(Dialog dialog) {
		mAddFriendGiftDialog = dialog;
	}

	@Override
	public void setHongbaoBtnExist(boolean isExist) {
		liveContentBottomView.setHongbaoExist(isExist);
	}

	@Override
	public void showToBindPhoneDialog() {
		BaseActivity activity = getBaseActivity();
		if (activity == null) {
			return;
		}
		Dialog dialog = CustomDialogUtils.showTextTwoButtonDialog(
				getBaseActivity(),
				null,
				ResourceUtils.getString(R.string.you_cant_get_hongbao_without_bind_number),
				ResourceUtils.getString(R.string.cancel),
				ResourceUtils.getString(R.string.go_binding),
				view -> cancelDialog(DialogID.ROOM_HONGBAO_NOT_BIND_PHONE),
				view -> {
					cancelDialog(DialogID.ROOM_HONGBAO_NOT_BIND_PHONE);
					startFragment(VerifyMobileFragment.class);
				},
				Color.argb(255, 7, 145, 255),
				Color.argb(255, 255, 102, 0),
				Color.WHITE
		);

		showDialog(dialog, DialogID.ROOM_HONGBAO_NOT_BIND_PHONE);

	}

	@Override
	public void receiveHongbaoAvailable(PushHongbaoAvailable pushHongbaoAvailable) {
		liveContentCenterView.receiveHongbaoMsg(pushHongbaoAvailable);
	}

	@Override
	public void showGoToOtherRoomDialog(int roomId, String roomName) {
		BaseActivity activity = getBaseActivity();
		if (activity == null) {
			return;
		}
		String content = ResourceUtils.getString(R.string.go_to_other_room_dialog_content)
				.replace("#nickname", roomName);

		Dialog dialog = CustomDialogUtils.showGoToOtherRoomDialog(
				mBaseView.getBaseActivity(),
				content,
				view -> cancelDialog(DialogID.ROOM_HONGBAO_GO_TO_OTHER_ROOM),
				view -> {
					cancelDialog(DialogID.ROOM_HONGBAO_GO_TO_OTHER_ROOM);
					if (AccountInfoUtils.isMe(roomId)) {
						ToastUtils.show(R.string.room_hongbao_anchor_has_end_live);
						return;
					}
					BusinessHelper.getInstance().goNormalRoom(this, new RoomLiveEntity.Builder().roomId(roomId).build(), null, null, null, 0, false, 0);
				}
		);
		showDialog(dialog, DialogID.ROOM_HONGBAO_GO_TO_OTHER_ROOM);
	}

	@Override
	public void setGetHongbaoViewState(RespHongbaoList hongbaoList) {
		liveContentCenterView.setGetHongbaoViewState(hongbaoList);
	}

	public void showFollowHint() {
		liveContentTopView.showFollowHint();
	}

	@Override
	public void cancelAllDialogs() {
		mBaseView.cancelAllDialogs();
	}

	@Override
	public LiveContentBottomView getLiveContentBottomView() {
		return liveContentBottomView;
	}

	@Override
	public LiveContentTopView getLiveContentTopView() {
		return liveContentTopView;
	}

	public void addChatMessage(TextRoomMessage textMsg, boolean emergencyTextGone, boolean visitor) {
		// Every message goes to the chat list; only messages with danmu equal to 1 are also shown
		// as barrage.
		liveContentCenterView.receiveChatMessage(textMsg, emergencyTextGone);
		if (textMsg.danmu == 1) {
			livePanelContentView.newBarrageText(textMsg);
		}
	}

	@Override
	public boolean isAnchorMode() {
		return false;
	}

	@Override
	public void setNonChangeRootViewVisibility(int visibility) {
		ViewGroup rootLayout = mLiveRootView;
		if (rootLayout instanceof NonVisibleChangeFrameLayout) {
			((NonVisibleChangeFrameLayout) rootLayout).setActualVisibility(visibility);
		}
	}

	@Override
	public void showSendBarrageResult(boolean isSussess, int msgID) {
		if (liveContentBottomView != null) {
			liveContentBottomView.sendBarrageResult(isSussess, msgID);
		}
	}

	@Override
	public void updateLiveSport(LiveSportBean liveSportBean) {
		liveContentCenterView.updateLiveSport(liveSportBean);
	}

	@Override
	public void setLiveSportGone() {
		liveContentCenterView.setLiveSportGone();
	}

	@Override
	public void pkAnchorLiveStateChange(int type) {
		LogUtils.debug("对方状态发生变化" + type);
		if (getPkView() != null && getPkView().getVisibility() == View.VISIBLE) {
			initPkAnchorLiveWaitView();
			switch (type) {
				case 0:
					changePkAnchorLiveWaitView(1);
					break;
				case 1:
					changePkAnchorLiveWaitView(2);
					break;
				default:
					changePkAnchorLiveWaitView(1);
					break;
			}
		}

	}

	/**
	 * On first use, builds the wait view hidden and loads the right-side avatar from the current
	 * PkView's bean, so a PkView must exist by then. On every call while the PkView is visible,
	 * the wait view is moved into the remote anchor frame, ending up drawn above the frame's other
	 * children.
	 */
	protected void initPkAnchorLiveWaitView() {
		if (pkAnchorLiveWaitView == null) {
			pkAnchorLiveWaitView = new LiveWaitView(getContext());
			pkAnchorLiveWaitView.setVisibility(View.GONE);
			pkAnchorLiveWaitView.setLoadBitmap(UiTool.getSrcPic(getPkView().getUiPkBean().getRightAvatarUrl()));
			
		}
		if (pkView != null && pkView.getVisibility() == View.VISIBLE) {
			addViewToTarget(pkAnchorLiveWaitView, pkView.binding.flPkVideoAnchorRemote);
		}
	}

	public void setDrawPrizeDialogState(boolean isShowing) {
		// Skipped when the bottom bar has not been set.
		if (liveContentBottomView != null) {
			liveContentBottomView.setDrawPrizeDialogState(isShowing);
		}
	}

	@Override
	public void showLoading(Disposable disposable) {

	}

	public void showPlayFailedDialog(String result) {
	}

	/**
	 * Gives end-live views one ImageView background so setViewBackground can fill it; the anchor
	 * and viewer summary views are passed in as this type.
	 */
	public interface BaseLiveViewInterface {
		public ImageView getBackgroundView();
	}
}
