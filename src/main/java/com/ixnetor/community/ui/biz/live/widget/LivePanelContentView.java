/*
 * Hosts the live-room panel: top, centre and bottom sections, a barrage view, a like button, and a
 * Bezier heart animation. Anchor-mode switches from AnchorModeHelper pass to each section and the
 * pk view, move the barrage margin, and show or hide a close view through the callback. A
 * touch-down hides the keyboard when it lands above the bottom section, or closes the family list
 * when the keyboard is hidden. The hearts' start point is aligned with the gift-or-camera menu
 * button once layout positions exist.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.im.room.msg.TextRoomMessage;
import com.ixnetor.community.helper.live.room.AnchorModeHelper;
import com.ixnetor.community.ui.biz.live.widget.bezierview.BezierView;
import com.ixnetor.community.ui.widget.keyboardswitch.CustomRootLayout;

public class LivePanelContentView extends BaseCustomView implements AnchorModeHelper.AnchorModeSwitchListener {
	private AnchorModeHelper anchorModeHelper;
	private YzBarrageView barrage_view;
	private int mAnchorModeBottomMargin;
	private int mNormalModeBottomMargin;
	private boolean mIsAnchor;
	private BezierView bezier_view;
	private LiveContentBottomView content_bottom;
	/**
	 * Must be set before switchAnchorMode receives -1 or 1, because it is called without a null
	 * check.
	 */
	private LivePanelViewCallBack mCallBack;
	private LiveContentCenterView content_center;
	private LiveContentTopView content_top;
	private RelativeLayout.LayoutParams keyboardShowingParams;
	private RelativeLayout.LayoutParams keyboardHiddenParams;
	private LiveLikeButton live_like_btn;

	public LivePanelContentView(@NonNull Context context) {
		super(context);
	}

	public LivePanelContentView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCallBack(LivePanelViewCallBack callBack) {
		mCallBack = callBack;
	}

	@Override
	protected void initView() {
		init();
	}

	private void init() {
		// Created before inflation and given this view as its mode-switch listener.
		anchorModeHelper = new AnchorModeHelper(this);
		//初始化
		LayoutInflater.from(getContext()).inflate(R.layout.view_live_panel_content, this);
		content_top = findChildViewById(R.id.content_top);
		content_bottom = findChildViewById(R.id.content_bottom);
		content_center = findChildViewById(R.id.content_center);
		barrage_view = findChildViewById(R.id.barrage_view);
		CustomRootLayout root_layout = findChildViewById(R.id.content_custom_root);
		live_like_btn = findChildViewById(R.id.live_like_btn);

		// Read once here; onInterceptTouchEvent uses this cached value.
		mIsAnchor = isAnchor();
		initPop();
		//点赞按钮
		content_bottom.setLiveLikeBtn(live_like_btn);
		//播主模式下veiw的底部margin为屏幕高度的一半
		mAnchorModeBottomMargin = (int) (ScreenUtils.getScreenHeight(getContext()) * 0.5f);
		//普通模式下的底部margin为 200dp
		mNormalModeBottomMargin = DensityUtil.dip2px(getContext(), 200);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false declines the gesture, so later events of that gesture are not delivered
		// to this view's onTouchEvent.
		super.onTouchEvent(event);
		return false;
	}
	public void showPop(int type){
		bezier_view.addBezierView(type);
	}

	@Override
	public void reset() {
		super.reset();
		// Clears queued hearts and barrages so that a reused panel starts empty.
		bezier_view.clear();
		barrage_view.cancelAllBarrage();
	}

	private void initPop() {
		bezier_view = findChildViewById(R.id.bezier_view);
		final View view = content_bottom.findViewById(R.id.img_gift_or_camera_menu);
		// Screen positions are valid only after layout, so the location is computed on the first
		// pre-draw. The listener removes itself so it runs once, and returns true so the frame
		// still draws.
		view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				view.getViewTreeObserver().removeOnPreDrawListener(this);
				updateBezierViewLocation();
				return true;
			}
		});
	}

	public void updateBezierViewLocation() {
		View view      = content_bottom.findViewById(R.id.img_gift_or_camera_menu);
		//获取动画view距左顶点的x,y
		int   location[] = new int[2];
		view.getLocationOnScreen(location);

		//获取桃心view距左顶点的位置.
		int[] bezierLocation = new int[2];
		bezier_view.getLocationOnScreen(bezierLocation);
		//差值为 --两个view的中心距离差. 使大的心view和小心view重叠
		int i = (location[0] + view.getWidth() / 2) - bezierLocation[0];
		// 纵向的差值
		int k = (location[1]) - bezierLocation[1];
		//减去15dp使其上升至点击区域的上方.
		k = k -DensityUtil.dip2px(15);

		bezier_view.setStartPos(new int[]{i, k});
		// Guarded so that repeated position updates do not restart a running animation.
		if(!bezier_view.isRunning()){
			bezier_view.start();
		}
	}

	/**
	 * 是否应该隐藏输入法
	 *
	 * 考虑 ContentBottom 的位置
	 * @param v v
	 * @param event event
	 * @return boolean
	 */
	public boolean isShouldHideInput(View v, MotionEvent event) {
		// A null view returns false. Otherwise, at density 3 with v's top at 1500 px, 50 dp is 150
		// px, so only touches with rawY below 1350 hide the keyboard.
		if (v != null) {
			int[] leftTop = {0, 0};
			//获取输入框当前的location位置
			v.getLocationOnScreen(leftTop);
			// 点击视图的坐标为 event
			return event.getRawY()  < leftTop[1] -DensityUtil.dip2px(getContext(), 50);
		}
		return false;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Only ACTION_DOWN is inspected, and the event is always passed on to super, so children
		// still receive it.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			// 键盘显示时，点击输入区域上方则隐藏软键盘
			if (view.isKeyboardShow()) {
				if (isShouldHideInput(content_bottom, ev)) {
					view.keyboardHide();
					content_center.delayPerformDisplay(true,300);
				}
			}else {
				if (content_center.isTouchOutSideFamilyList(ev)) {
					content_center.closeFamilyList();
				}
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (mIsAnchor) {
			// In anchor mode the helper decides; returning true takes the gesture away from the
			// children.
			return anchorModeHelper.handleTouchEvent(ev, this);
		}
		return super.onInterceptTouchEvent(ev);
	}

	/**
	 * 切换主播模式
	 */
	@Override
	public void switchAnchorMode(int anchorMode) {
		content_center.setAnchorMode(anchorMode);
		content_top.setAnchorMode(anchorMode);
		content_bottom.setAnchorMode(anchorMode);

		if (view.getPkView() != null) {
			view.getPkView().anchorModeSwitch(anchorMode);
		}

		setBarrageViewMarginBottom(anchorMode);

		// Values other than -1 and 1 leave the close view, and the barrage margin, unchanged.
		switch (anchorMode) {
			case -1:
				mCallBack.setCloseViewVisibility(GONE);
				break;
			case 1:
				mCallBack.setCloseViewVisibility(VISIBLE);
				break;
		}
	}
	public void newBarrageText(TextRoomMessage barrageText){
		barrage_view.newBarrageText(barrageText);
	}

	//弹幕 view 的高度随模式变动, 使用 bottomMargin 实现
	private void setBarrageViewMarginBottom(int anchorMode) {

		// The existing params are changed in place, and requestLayout applies them, because
		// changing the field alone triggers no layout.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) barrage_view.getLayoutParams();

		switch (anchorMode) {
			case -1:
				params.bottomMargin = mAnchorModeBottomMargin;
				break;
			case 1:
				params.bottomMargin = mNormalModeBottomMargin;
				break;
		}
		barrage_view.requestLayout();
	}

	/**
	 * Both layouts are full width and 260 dp tall. Shown is centred vertically; hidden is
	 * bottom-aligned with a 200 dp margin. Each is created once and then reused.
	 */
	public void barrageInKeyboardChange(boolean show) {
		if (show) {
			if (keyboardShowingParams == null) {
				keyboardShowingParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getContext(), 260));
				keyboardShowingParams.addRule(RelativeLayout.CENTER_VERTICAL);
			}
			barrage_view.setLayoutParams(keyboardShowingParams);

		} else {
			if(keyboardHiddenParams ==null) {
				keyboardHiddenParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getContext(), 260));
				keyboardHiddenParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			}
			keyboardHiddenParams.bottomMargin = DensityUtil.dip2px(getContext(), 200);
			barrage_view.setLayoutParams(keyboardHiddenParams);
		}
		barrage_view.requestLayout();

	}
	@Override
	public void onJoinRoom(int roomType) {
		// Joining a room starts the heart animation, and exiting stops it.
		bezier_view.start();
	}

	@Override
	public void onExitRoom() {
		bezier_view.stop();
	}

	@Override
	public View getAnimationView() {
		// The whole panel serves as the helper's animation view.
		return this;
	}

	/**
	 * Receives the close-view visibility chosen in switchAnchorMode: GONE for mode -1 and VISIBLE
	 * for mode 1.
	 */
	public interface LivePanelViewCallBack {
		void setCloseViewVisibility(int visibility);
	}
}
