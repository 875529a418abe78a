/*
 * Queues live-room gift effects and plays them one at a time. enqueue filters gifts by level into
 * a pending queue, and dispatch moves each one into dispatchQueue, keeping gifts with the same key
 * next to each other. The head of dispatchQueue is posted to a Handler, and showGift grows the
 * user bar, then plays either a personal picture gift or a WebP/Lottie animation. The completion
 * callbacks onComplete and onComplete2 start the bar hide animation. Its listeners drop the head
 * and post the next gift, so currLevel, continuesSend, curAnimator and curGiftAnimation are shared
 * across all these callbacks.
 */
package com.ixnetor.community.ui.biz.live.widget.gift.gifteffectanimation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.common.util.JsonUtils;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.PersonalGifBean;
import com.ixnetor.community.entity.hotdata.ResourceGiftBean;
import com.ixnetor.community.surface_animation.animations.GiftAnimation.OnAnimationCompleteListener;
import com.ixnetor.community.surface_animation.animations.IGiftAnimation;
import com.ixnetor.community.ui.biz.live.widget.gift.GiftFrescoAnimationView;
import com.ixnetor.community.ui.biz.live.widget.gift.giftpopup.GiftUserBarView;
import com.ixnetor.community.ui.biz.live.widget.gift.giftpopup.UserGiftBean;
import com.ixnetor.community.ui.biz.live.widget.gift.helper.FerrisWheelGiftAnimation;
import com.ixnetor.community.ui.biz.live.widget.gift.helper.WebpGiftAnimation;
import com.ixnetor.community.ui.widget.ShowPersonalGifView;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class GiftEffectDispatcher implements GiftDispatcher, OnAnimationCompleteListener {
	/**
	 * Message code for the "show head gift" step; postAnimation keeps at most one such message
	 * pending.
	 */
	private static final int SHOW_GIFT = 0x123;
	/** 0 待发送队列 1 发送队列 */
	private Queue<UserGiftBean> queue = new ConcurrentLinkedQueue<>();
	/**
	 * Gifts being played; index 0 is the current one and stays in the list until a completion
	 * listener removes it. Iteration in showGift tolerates concurrent adds from dispatch because
	 * the list is copy-on-write.
	 */
	private List<UserGiftBean> dispatchQueue = new CopyOnWriteArrayList<>();
	
	private GiftFrescoAnimationView giftFrescoAnimationView;
	private LottieAnimationView lottieAnimationView;
	private GiftUserBarView userBar;
	/**
	 * Filled once from the bar's global visible rect on first use and reused afterwards, so later
	 * layout changes are not picked up.
	 */
	private Rect userBarRect;
	private IGiftAnimation curGiftAnimation;
	private Animator curAnimator;
	/**
	 * Level of the gifts now playing; a lower number preempts and a higher one is dropped. For
	 * example, with currLevel 3, a level 2 gift clears everything and takes over, and a level 4
	 * gift is ignored. MAX_VALUE means idle, so any level up to 4 is accepted.
	 */
	private int currLevel = Integer.MAX_VALUE;
	private boolean continuesSend = false;//是否是连送
	private Lock lock = new ReentrantLock();
	private ShowPersonalGifView mPersonalGift;
	
	
	/**
	 * Inflates layout_gift_anim into parent only when parent has no world_surface_view; otherwise
	 * it reuses the existing anim_content. The bar comes from the given userBar view when one is
	 * passed.
	 */
	public GiftEffectDispatcher(ViewGroup parent, LottieAnimationView lottieAnimationView, GiftFrescoAnimationView giftFrescoAnimationView, ShowPersonalGifView personalGiftView, View userBar) {
		this.lottieAnimationView = lottieAnimationView;
		this.giftFrescoAnimationView = giftFrescoAnimationView;
		this.mPersonalGift = personalGiftView;
		View animContentView;
		if (parent.findViewById(R.id.world_surface_view) == null) {
			animContentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_gift_anim, parent);
		} else {
			animContentView = parent.findViewById(R.id.anim_content);
		}
		if (userBar != null) {
			this.userBar = (GiftUserBarView) userBar.findViewById(R.id.user_bar);
		} else {
			this.userBar = (GiftUserBarView) animContentView.findViewById(R.id.user_bar);

		}
	}
	
	@Override
	public void hide() {
		// Only hides views; queued and running animations go on, and showUserBar keeps the bar
		// GONE while this flag is set.
		hided = true;
		if(mPersonalGift != null)
		mPersonalGift.setVisibility(View.GONE);
		userBar.setVisibility(View.GONE);
	}
	
	
	@Override
	public void resume() {
		// The bar comes back only if something is still pending or playing.
		if (hided) {
			hided = false;
			if (!isEmpty() || !dispatchQueue.isEmpty()) {
				userBar.setVisibility(View.VISIBLE);
				
			}
		}
	}
	
	private boolean hided;
	
	@Override
	public void clear() {
		currLevel = Integer.MAX_VALUE;
		if (curAnimator != null) {
			curAnimator.cancel();
			curAnimator = null;
		}
		queue.clear();
		dispatchQueue.clear();
		if(mPersonalGift != null)
		mPersonalGift.stop();
		userBar.resetGiftBean();
		lottieAnimationView.cancelAnimation();
		// The Fresco animated drawable is kept as the view's tag, so it is stopped through that
		// tag.
		Object tag = giftFrescoAnimationView.getTag();
		if (tag != null && tag instanceof AnimatedDrawable2) {
			((AnimatedDrawable2) tag).stop();
			giftFrescoAnimationView.setVisibility(View.GONE);
		}
		lottieAnimationView.setProgress(0);
		userBar.setVisibility(View.GONE);
		handler.removeMessages(SHOW_GIFT);
	}
	
	/**
	 * True when the incoming gift continues the combo on the bar with a higher count; e.g. the bar
	 * shows key K ×3 and K ×5 arrives, so the bar count updates at once.
	 */
	private boolean isValidateGiftBean(UserGiftBean giftBean) {
		return userBar.getGiftBean() != null && userBar.getGiftBean().getKey().equals(giftBean.getKey()) && giftBean.getNum() > userBar.getGiftBean().getNum();
	}
	
	@Override
	public boolean enqueue(UserGiftBean giftBean) {
		//超大礼物不显示 直接跳过
		if(giftBean.giftBean.getLevel() > 4)
		{
			return !dispatchQueue.isEmpty();
		}
		LogUtils.debug("kiwi 直播间分发器 大礼物加入分发器, 加入的等级："+giftBean.giftBean.getLevel());
		
		int level = giftBean.giftBean.getLevel();
		if (level > currLevel) {
			return true;
		}
		if (level < currLevel) {
			// Under the lock, the old animation's listener is detached before cancel, so its late
			// completion cannot advance the new queue.
			lock.lock();
			try {
				Log.d("DevTag", "giftEffect clear");
				clear();
				if(curGiftAnimation != null){
					curGiftAnimation.setOnAnimationCompleteListener(null);
					curGiftAnimation.cancel();
					curGiftAnimation = null;
				}
			} finally {
				lock.unlock();
			}
		}
		currLevel = level;
		// A count of 1 marks the start of a fresh send, which ends any running combo.
		if (giftBean.getNum() == 1) {
			continuesSend = false;
		}
		if (continuesSend && isValidateGiftBean(giftBean)) {
			userBar.setGiftNum(giftBean);
		}
		queue.offer(giftBean);
		return true;
	}

	
	@Override
	public boolean intercept() {
		return true;
	}
	
	/**
	 * Created with no Looper argument, so it binds to the looper of the thread that constructs the
	 * dispatcher; msg.obj is the head gift at post time.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == SHOW_GIFT) {
				showGift((UserGiftBean) msg.obj);
			}
		}
	};
	
	private void showGift(UserGiftBean giftBean) {
		curGiftAnimation = null;
		ResourceGiftBean giftBean1 = giftBean.giftBean;
		// gid 20148 skips the downloaded-resource check and later gets FerrisWheelGiftAnimation.
		boolean giftReady = true;
		if(giftBean1.gid != 20148)//幸运转盘不需要资源ready
		{
			giftReady = giftBean.giftBean.isHasSuccessDownloadResource();
		}
		// When there is neither canvas data nor a downloaded resource, the gift is skipped: the
		// head is dropped, the bar is reset if nothing is left, and the next gift is posted.
		if (TextUtils.isEmpty(giftBean.giftBean.getCanvasdata()) && !giftReady) {
			if (!dispatchQueue.isEmpty()) {
				dispatchQueue.remove(0);
			}
			if (dispatchQueue.isEmpty()) {
				currLevel = Integer.MAX_VALUE;
				userBar.resetGiftBean();
				userBar.setVisibility(View.GONE);
			}
			postAnimation();
			return;
		}
		//个性礼物
		if(!TextUtils.isEmpty(giftBean.giftBean.getCanvasdata()))
		{
			if(mPersonalGift != null)
			mPersonalGift.setVisibility(View.GONE);
			// Canvas data is parsed from JSON into the picture description shown once the bar
			// animation ends.
			final PersonalGifBean gifBean = JsonUtils.getBean(PersonalGifBean.class,giftBean.giftBean.getCanvasdata());
			if(mPersonalGift != null)
			mPersonalGift.setShowPersonalGiftListenter(new ShowPersonalGIftCallBack());
			// The bar is shown for every gift except repeats of a sendtype 1 gift, which already
			// has mIncreaseCount above 0.
			if (giftBean.getSendtype() != 1 || giftBean.mIncreaseCount.get() <= 0) {
				LogUtils.debug("kiwi 直播间分发器 GiftEffectDispatcher 个性礼物 显示 用户条");
				userBar.setScaleX(1);
				userBar.setScaleY(1);
				showUserBar();
			}
			// Bar holds a different key, so a combo starts. The loop jumps ahead to the highest
			// count in the leading run of that key. With [K×1, K×3, K×2, J×1], K×3 replaces K×1,
			// and K×2 ends the scan because it does not raise the count.
			if (userBar.getGiftBean() == null || !userBar.getGiftBean().getKey().equals(giftBean.getKey())) {
				LogUtils.debug("kiwi 直播间分发器 GiftEffectDispatcher 第一次显示个性礼物");
				continuesSend = true;
				boolean sameGift = false;
				for (UserGiftBean dispatchGiftBean : dispatchQueue) {
					if (giftBean.getKey().equals(dispatchGiftBean.getKey()) && dispatchGiftBean.getNum() > giftBean.getNum()) {
						sameGift = true;
						giftBean = dispatchGiftBean;
					} else if (sameGift) {
						break;
					}
				}
				userBar.update(giftBean);
				Animator userBarShowAnimator = getUserBarShowAnimation();
				// The personal picture starts only when the bar's grow animation ends.
				userBarShowAnimator.addListener(new UserBarShowAnimationListener2(gifBean, giftBean1.icon));
				curAnimator = userBarShowAnimator;
				curAnimator.start();
			} else {

				//***************************一下为下个动画显示
				LogUtils.debug("kiwi 直播间分发器 GiftEffectDispatcher 再次显示个性礼物");

				// Same key is already on the bar, so the picture replays without another bar
				// animation.
				if(mPersonalGift != null)
				   mPersonalGift.showPictureAgain();
			}
		}else if (giftReady) {//礼物的资源已经加载好
			IGiftAnimation giftAnimation;

			if(giftBean1.gid != 20148)//幸运转盘有自己单独的动画
			{
				 giftAnimation = new WebpGiftAnimation(giftFrescoAnimationView, giftBean.giftBean); 
			}else{
				
				 giftAnimation = new FerrisWheelGiftAnimation(lottieAnimationView); 
			}
			// Tells the bar whether this animation draws without the surface view.
			userBar.setLottieTypeUserBar(giftAnimation.noSurfaceViewGift());
			if(mPersonalGift != null)
			mPersonalGift.stop();
			curGiftAnimation = giftAnimation;
			// A running bar animation is cancelled before the new gift takes over curAnimator.
			if (curAnimator != null) {
				curAnimator.cancel();
				curAnimator = null;
			}
			//普通礼物 第一次显示动画
			if (giftBean.getSendtype() != 1 || giftBean.mIncreaseCount.get() <= 0) {
				LogUtils.debug("kiwi 直播间分发器 GiftEffectDispatcher 普通礼物 显示 用户条");
				userBar.setScaleX(1);
				userBar.setScaleY(1);
				showUserBar();
			}
			// Completion lands in onComplete, which decides whether to chain or hide the bar.
			giftAnimation.setOnAnimationCompleteListener(this);
			if (userBar.getGiftBean() == null || !userBar.getGiftBean().getKey().equals(giftBean.getKey())) {
				LogUtils.debug("kiwi 直播间分发器 GiftEffectDispatcher 第一次显示大礼物");
				continuesSend = true;
				boolean sameGift = false;
				for (UserGiftBean dispatchGiftBean : dispatchQueue) {
					if (giftBean.getKey().equals(dispatchGiftBean.getKey()) && dispatchGiftBean.getNum() > giftBean.getNum()) {
						sameGift = true;
						giftBean = dispatchGiftBean;
					} else if (sameGift) {
						break;
					}
				}
				userBar.update(giftBean);
				Animator userBarShowAnimator = getUserBarShowAnimation();
				userBarShowAnimator.addListener(new UserBarShowAnimationListener(giftAnimation));
				curAnimator = userBarShowAnimator;
				curAnimator.start();
			} else {
				
				LogUtils.debug("kiwi 直播间分发器 GiftEffectDispatcher 再次显示大礼物");
				// Combo continuation: the bar already shows this key, so the effect plays at once
				// at the cached bar rect.
				giftAnimation.show(getUserBarRect());
				
			}
		}
	}
	
	/**
	 * Starts the personal picture when the bar's show animation ends.
	 */
	private class UserBarShowAnimationListener2 extends AnimatorListenerAdapter {
		private PersonalGifBean mPersonalGifBean;
		private String icon;
		
		public UserBarShowAnimationListener2(PersonalGifBean personalGifBean,String icon) {
			this.mPersonalGifBean = personalGifBean;
			this.icon = icon;
		}
		
		@Override
		public void onAnimationEnd(Animator animation) {
			LogUtils.debug("kiwi 直播间分发器 GiftEffectDispatcher 个性礼物 用户条 消失动画 结束");
			if(mPersonalGift != null)
				mPersonalGift.showPicture(mPersonalGifBean,icon);
		}
	}
	
	
	
	/**
	 * Starts the gift effect over the bar's screen rect once the bar has finished growing.
	 */
	private class UserBarShowAnimationListener extends AnimatorListenerAdapter {
		private IGiftAnimation giftAnimation;
		
		public UserBarShowAnimationListener(IGiftAnimation giftAnimation) {
			this.giftAnimation = giftAnimation;
		}
		
		@Override
		public void onAnimationEnd(Animator animation) {
			LogUtils.debug("kiwi 直播间分发器 GiftEffectDispatcher 普通 用户条 显示动画 结束");
			giftAnimation.show(getUserBarRect());

		}
	}
	
	private void postAnimation() {
		// Does nothing when idle or when a SHOW_GIFT is already waiting. It does not remove the
		// head; removal belongs to the completion paths.
		if (!dispatchQueue.isEmpty() && !handler.hasMessages(SHOW_GIFT)) {
			Message message = Message.obtain();
			message.what = SHOW_GIFT;
			message.obj = dispatchQueue.get(0);
			handler.sendMessage(message);
		}
	}
	
	private void showUserBar() {
		if (hided) {
			userBar.setVisibility(View.GONE);
		} else {
			userBar.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Runs after the bar shrinks. A sendtype 1 gift replays until mIncreaseCount reaches its
	 * count. For example, with count 3, the first two ends raise it to 1 and 2 and repost the same
	 * head, keeping the bar visible; the third end reaches 3 and removes it.
	 */
	private class UserBarHiddenAnimationListener extends AnimatorListenerAdapter {
		private IGiftAnimation giftAnimation;
		
		public UserBarHiddenAnimationListener(IGiftAnimation giftAnimation) {
			this.giftAnimation = giftAnimation;
		}
		
		@Override
		public void onAnimationEnd(Animator animation) {

			LogUtils.debug("kiwi 直播间分发器 GiftEffectDispatcher UserBarHiddenAnimationListener onAnimationEnd");

			continuesSend = false;
			giftAnimation.setOnAnimationCompleteListener(null);
			if (!CollectionsUtils.isEmpty(dispatchQueue)) {
				UserGiftBean curGiftBean = dispatchQueue.get(0);
				if (curGiftBean.getSendtype() == 1) {
					if (curGiftBean.mIncreaseCount.incrementAndGet() == curGiftBean.getNum()) {
						dispatchQueue.remove(0);
					} else {
						postAnimation();
						return;
					}
				} else {
					dispatchQueue.remove(0);
				}

			}
			userBar.setVisibility(View.GONE);
			if (dispatchQueue.isEmpty()) {
				currLevel = Integer.MAX_VALUE;
			}
			postAnimation();

		}
	}
	
	//个性礼物动画播放监听器
	private class UserBarHiddenAnimationListener2 extends AnimatorListenerAdapter {
		@Override
		public void onAnimationEnd(Animator animation) {

			LogUtils.debug("kiwi 直播间分发器 GiftEffectDispatcher UserBarHiddenAnimationListener2 onAnimationEnd");


			if (dispatchQueue != null && dispatchQueue.size() > 0) 
			{
				dispatchQueue.remove(0);
			}
			continuesSend = false;
			userBar.setVisibility(View.GONE);
			if (dispatchQueue.isEmpty()) {
				currLevel = Integer.MAX_VALUE;
			}
			postAnimation();

		}
	}
	
	@Override
	public void onComplete() {
		lock.lock();
		try {
			if (curGiftAnimation == null) {
				return;
			}
			final IGiftAnimation animation = curGiftAnimation;
			UserGiftBean nextGiftBean = null;
			// The next entry counts only when it continues the bar's key, or the bar is empty.
			if (dispatchQueue.size() > 1 && (userBar == null || userBar.getGiftBean() == null || dispatchQueue.get(1).getKey().equals(userBar.getGiftBean().getKey()))) {
				nextGiftBean = dispatchQueue.get(1);
			}
			animation.setOnAnimationCompleteListener(null);
			// A continuing combo with count above 1 chains straight to the next gift without
			// hiding the bar. Otherwise the bar shrinks first.
			if (nextGiftBean != null && nextGiftBean.getNum() != 1) {
				LogUtils.debug("kiwi 直播间分发器 GiftEffectDispatcher onComplete 有下个礼物");
				dispatchQueue.remove(0);
				if (dispatchQueue.isEmpty()) {
					currLevel = Integer.MAX_VALUE;
				}
				postAnimation();
			}
			else {
				LogUtils.debug("kiwi 直播间分发器 GiftEffectDispatcher onComplete 没有下个礼物");
				userBar.resetGiftBean();
				// Posted to the app's common handler, so the hide animation starts outside the
				// lock. It is skipped if another bar animation is still running.
				YzApplication.commonHandler.post(new Runnable() {
					@Override
					public void run() {
						if(curAnimator == null || !curAnimator.isRunning()) {
							curAnimator = getUserBarHideAnimation();
							curAnimator.addListener(new UserBarHiddenAnimationListener(animation));
							curAnimator.start();
						}
					}
				});
			}
		} finally {
			lock.unlock();
		}
	}
	
	/**
	 * The personal-gift counterpart of onComplete: it always hides the bar, and its listener pops
	 * the head.
	 */
	public void onComplete2() //个性礼物 动画播放 播放完成后的回调
	{
		lock.lock();
		try {
			LogUtils.debug("kiwi 直播间分发器 GiftEffectDispatcher onComplete2 没有下个礼物");
			userBar.resetGiftBean();
			YzApplication.commonHandler.post(new Runnable() {
				@Override
				public void run() {
					if(curAnimator == null || !curAnimator.isRunning()) {
						curAnimator = getUserBarHideAnimation();
						curAnimator.addListener(new UserBarHiddenAnimationListener2());
						curAnimator.start();
					}
				}
			});
		} finally {
			lock.unlock();
		}
	}
	
	@Override
	public boolean dispatch() {
		UserGiftBean giftBean = queue.poll();
		if (giftBean == null) {
			return false;
		}
		lock.lock();
		try {
			if (!dispatchQueue.isEmpty()) {
				LogUtils.debug("kiwi 直播间分发器 GiftEffectDispatcher dispatch 队列不为空，加入队列");
				boolean sameGift = false;
				int index = -1;

				for (int i = 0; i < dispatchQueue.size(); i++) {
					UserGiftBean dispatchGiftBean = dispatchQueue.get(i);
					if (dispatchGiftBean.getKey().equals(giftBean.getKey())) {
						sameGift = true;
					} else {
						if (sameGift) {//这里是为了找到dispatchQueue中不属于giftBean这种礼物的 第一个对象的位
							index = i;
							break;
						}
					}
				}

				if (!sameGift || index == -1) {
					dispatchQueue.add(giftBean);
				} else {//加到dispatchQueue中这种礼物的尾部
					dispatchQueue.add(index, giftBean);
				}
			} else {
				LogUtils.debug("kiwi 直播间分发器 GiftEffectDispatcher dispatch 分发马上执行");
				dispatchQueue.add(giftBean);
				postAnimation();
			}
		} finally {
			lock.unlock();
		}
		return true;
	}
	
	@Override
	public boolean isEmpty() {
		return queue.isEmpty();
	}
	
	@Override
	public void onIntercepted() {
	}
	
	private Animator getUserBarShowAnimation() {
		// Grows the bar's scale and alpha together from 0 to 1 over 1000 ms.
		ValueAnimator showGiftAnimator = ValueAnimator.ofFloat(0, 1);
		showGiftAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float value = (float) animation.getAnimatedValue();
				ViewCompat.setScaleX(userBar, value);
				ViewCompat.setScaleY(userBar, value);
				ViewCompat.setAlpha(userBar, value);
			}
		});
		showGiftAnimator.setDuration(1000);
		return showGiftAnimator;
	}
	
	private Animator getUserBarHideAnimation() {
		// The reverse of the show animation: scale and alpha from 1 to 0 over 1000 ms.
		ValueAnimator showGiftAnimator = ValueAnimator.ofFloat(1, 0);
		showGiftAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float value = (float) animation.getAnimatedValue();
				ViewCompat.setScaleX(userBar, value);
				ViewCompat.setScaleY(userBar, value);
				ViewCompat.setAlpha(userBar, value);
			}
		});
		showGiftAnimator.setDuration(1000);
		return showGiftAnimator;
	}
	
	private Rect getUserBarRect() {
		if (userBarRect == null) {
			userBarRect = new Rect();
			userBar.getGlobalVisibleRect(userBarRect);
		}
		return userBarRect;
	}
	
	/**
	 * Routes the personal picture's end event into onComplete2.
	 */
	private class ShowPersonalGIftCallBack implements ShowPersonalGifView.showPersonalGiftListenter
	{
		@Override
		public void onAnimationEnd() {
			LogUtils.debug("kiwi 直播间分发器 GiftEffectDispatcher onAnimationEnd");
			
			onComplete2();
		}
		
	}
	
	public boolean isGiftAnimationOver(){
		// True once nothing is left in dispatchQueue; the pending queue is not consulted.
		if(dispatchQueue != null){
			return dispatchQueue.isEmpty();
		}
		return true;
	}
}
