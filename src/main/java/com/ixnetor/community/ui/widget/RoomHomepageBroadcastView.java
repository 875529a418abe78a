/*
 * Shows a one-line broadcast that scrolls left across the view once and then fades out. Broadcasts
 * arrive through the EventBus subscriber methods after startReceiveRadio registers the view;
 * stopReceiveRadio unregisters it and cancels any running scroll. Each event goes through
 * startBroadCast, which may hide the view instead of playing, and then through startAnimation,
 * which builds one AnimatorSet. The fields animatorSet and priority together mark a broadcast as
 * playing, and onAnimationEnd clears both. The text shadow is read from XML attributes only in the
 * two-argument constructor.
 */
package com.ixnetor.community.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.SpannableString;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.im.msgpush.BroadcastBean;
import com.ixnetor.community.entity.im.msgpush.LoopBroadcastBean;

public class RoomHomepageBroadcastView extends FrameLayout implements Animator.AnimatorListener, View.OnClickListener {
	private Integer			roomId;
	private TextView tv_content;
	private YzImageView yz_imageview;
	private int hostRoomId;
	private LinearLayout ll_background;
	private LinearLayout ll_content_container;
	private LinearLayout	ll_move_container;
	private HorizontalScrollView	hscv_container;
	private int shadowColor;
	private float shadowDx;
	private float shadowDy;
	private float shadowRadius;
	AnimatorSet animatorSet;
	/**
	 * Priority of the broadcast now playing, or -1 when none is playing; both event handlers
	 * compare incoming priorities against it.
	 */
	private int priority=-1;
	private boolean mNeedShow=true;

	/**
	 * Passing true only clears the flag; the view stays hidden until the next broadcast reaches
	 * startBroadCast.
	 */
	public void setmNeedShow(boolean mNeedShow) {
		this.mNeedShow = mNeedShow;
		if (!mNeedShow)
			this.setVisibility(GONE);

	}

	/**
	 * 动画滚动速度.
	 */
	public static final int scrollSpeed = 160;

	public RoomHomepageBroadcastView(Context context) {
		super(context);
		init();

	}


	public RoomHomepageBroadcastView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
		// Attributes are parsed after init because setContextTextShadow writes to tv_content,
		// which init looks up.
		parserAttrs(context, attrs);

	}
	private boolean isFamilyOpen;
	//启动新的循环
	@Subscribe
	public void onEventMainThread(BroadcastBean bean) {
		if (bean == null ) return;
		// A new broadcast is dropped only while another is playing and its priority value is
		// larger; equal or smaller values restart the scroll. Example: with 2 playing, an incoming
		// 3 is ignored and an incoming 1 replaces it.
		if(priority != -1 && priority < bean.priority) return;
			startBroadCast(bean.getColorfulString(),bean.priority);

	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	//启动新的循环
	@Subscribe
	public void onEventMainThread(LoopBroadcastBean.RadioEntity bean) {
		if (bean == null )
			return;
		// Same priority rule as the BroadcastBean handler.
		if(priority != -1 && priority < bean.priority)
			return;
		startBroadCast(bean.getColorfulString(),bean.priority);

	}
	
	

	
	private void init() {

		LayoutInflater.from(getContext()).inflate(R.layout.view_homepage_broadcast_view, this);
		tv_content = (TextView) findViewById(R.id.tv_content);
		ll_content_container = (LinearLayout) findViewById(R.id.ll_content_container);
		ll_background = (LinearLayout) findViewById(R.id.ll_background);
		ll_move_container = (LinearLayout) findViewById(R.id.ll_move_container);
		// The content stays invisible until startBroadCast shows it, so the view is blank before
		// any broadcast arrives.
		ll_content_container.setVisibility(INVISIBLE);
		hscv_container = (HorizontalScrollView) findViewById(R.id.hscv_container);
	}

	
	private	void parserAttrs(Context context, AttributeSet attrs) {
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoomHomepageBroadcastView);
		// Indexes 0 to 3 follow the order of the RoomHomepageBroadcastView styleable; -1 marks
		// each value as unset for setContextTextShadow.
		shadowColor = array.getColor(0, -1);
		shadowDx = array.getFloat(1, -1);
		shadowDy = array.getFloat(2, -1);
		shadowRadius = array.getFloat(3, -1);
		setContextTextShadow(array.hasValue(0));
		array.recycle();
	}





	public synchronized void startBroadCast(SpannableString spannableString, int priority) {
		// A stored value of 1 under this key suppresses every broadcast, as do an open family view
		// and a false mNeedShow; in each case the view is hidden and nothing is animated.
		int checkFlag = SharedPrefUtils.readInt("chaeckFlag");
		if (isFamilyOpen||!mNeedShow || checkFlag ==1) {//关闭公告
			this.setVisibility(GONE);
			return;
		}
		this.setVisibility(VISIBLE);
		ll_content_container.setVisibility(VISIBLE);
		tv_content.setText(spannableString);
		startAnimation(priority);
	}

	/**
	 * Unlike the shadow from XML, the color here is always black.
	 */
	public void setBroadcastTextShadow(float shadowDx, float shadowDy, float shadowRadius) {
		tv_content.setShadowLayer(shadowRadius, shadowDx, shadowDy, Color.BLACK);
	}

	private void startAnimation(int priority) {
//		1.先还原，防中间卡顿
		ObjectAnimator socall0 = ObjectAnimator.ofFloat(ll_move_container, "translationX", 0.0F);
		socall0.setDuration(10);
		// Cancelling the old set runs onAnimationEnd, which resets priority to -1 and nulls
		// animatorSet, so the new priority must be stored after this block; socall0 then snaps the
		// row back to its start.
		if(animatorSet!=null){
			animatorSet.cancel();
			socall0.start();
		}
		this.priority = priority;
		animatorSet = new AnimatorSet();
		Rect bounds = new Rect();
		TextPaint paint = tv_content.getPaint();
		paint.getTextBounds(tv_content.getText().toString(), 0,
				tv_content.getText().length(), bounds);
		int width = bounds.width();
		// The row moves left by the text's measured pixel width plus 30 pixels.
		ObjectAnimator socall = ObjectAnimator.ofFloat(ll_move_container, "translationX", 0.0F, -width-30);
		// Duration in ms is distance divided by scrollSpeed (pixels per second) times 1000,
		// rounded up. Example: width 290 gives 320 / 160 * 1000 = 2000 ms. The null interpolator
		// makes the scroll linear.
		socall.setDuration((int) Math.ceil((width+30) * 1.0f/ scrollSpeed  *1000));
		socall.setStartDelay(1000);
		socall.setInterpolator(null);
		ObjectAnimator socall2 = ObjectAnimator.ofFloat(ll_content_container, "alpha", 1.0F, 0.0F);
		ObjectAnimator socall3 = ObjectAnimator.ofFloat(ll_content_container, "alpha", 0.0F, 1.0F);
		socall3.setDuration(100);
		socall2.setDuration(1000);
		// Order: fade in over 100 ms, wait 1000 ms and scroll, fade out over 1000 ms, then reset
		// translationX to 0 in 10 ms so the next broadcast starts from the left.
		animatorSet.playSequentially(socall3, socall, socall2,socall0);



		animatorSet.addListener(this);
		animatorSet.start();
	}
	
	private void setContextTextShadow(boolean hasShadowColor) {
		// -1 means the attribute is unset, and all four values are needed. The color counts as set
		// whenever the XML gives one, opaque white included.
		if (hasShadowColor && shadowDx != -1 && shadowDy!= -1 && shadowRadius != -1) {
			tv_content.setShadowLayer(shadowRadius, shadowDx, shadowDy, (shadowColor));
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}
	
	@Override
	public void onClick(View v) {
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Returning true keeps touch events from reaching the child views; this view receives them
		// instead.
		return true;
	}


	
	@Override
	public void onAnimationStart(Animator animation) {
		setVisibility(VISIBLE);
	}
	
	@Override
	public void onAnimationEnd(Animator animation) {
		// Runs on a normal finish and also after a cancel, so either way the view is hidden and a
		// broadcast of any priority is accepted next.
		setVisibility(INVISIBLE);
		animation.removeListener(this);
		animatorSet=null;
		priority=-1;
	}
	
	@Override
	public void onAnimationCancel(Animator animation) {
		
	}
	
	@Override
	public void onAnimationRepeat(Animator animation) {
		
	}

	//清除事件，关闭消息接收
	private void cleanEvent() {
		// Unregistering first stops new events; the cancel then hides the view and frees the
		// priority through onAnimationEnd.
		unregisterEventBus();
		if (animatorSet!=null){
			animatorSet.cancel();
			animatorSet = null;
		}
		priority = -1;
	}

	public void registerEventBus() {
		EventBus.get().register(this);
	}

	public void unregisterEventBus() {
		EventBus.get().unregister(this);
	}


	//家族打开时不显示广播
	public void setFamilyOpen(boolean familyOpen) {
		// Takes effect on the next broadcast; one already scrolling keeps running.
		this.isFamilyOpen = familyOpen;
	}

	public void startReceiveRadio() {
		// Broadcasts are only received after this call; stopReceiveRadio undoes it.
		registerEventBus();
	}

	public void stopReceiveRadio() {
		cleanEvent();
	}
}
