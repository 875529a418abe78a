/*
 * Plays one of three full-width WebP gift animations on a view placed in a ConstraintLayout and
 * hides it after a fixed delay. Each show method makes the view visible, sets its top margin from
 * the given y, and sets its width to match the parent and a fixed aspect ratio before starting its
 * asset. All three share the single runnable field, so starting any animation cancels the pending
 * hide of the previous one. It then schedules a new hide 7000 ms later on
 * YzApplication.commonHandler. removeRunnable cancels a pending hide without touching the view.
 */
package com.ixnetor.community.ui.biz.live.widget.pk;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.ui.widget.WebpAnimationView;

public class PkNoScreenAnimGiftUtil {
	/**
	 * The one pending hide task, or null when none is scheduled.
	 */
	private PlayRunnable runnable;

	/**
	 * 血瓶动画
	 */
	public void showBloodVialAnim(WebpAnimationView webpAnimationView, Context context, int y) {
		webpAnimationView.setVisibility(View.VISIBLE);
		// The cast requires the view's parent to be a ConstraintLayout; any other parent's layout
		// params throw ClassCastException here.
		ConstraintLayout.LayoutParams marginLayoutParams = (ConstraintLayout.LayoutParams) webpAnimationView.getLayoutParams();
		webpAnimationView.setMaxWidth(ScreenUtils.getScreenWidth(context));
		// y is in pixels. It is reduced by the status bar height, also in pixels, for the top margin.
		marginLayoutParams.topMargin = y - ScreenUtils.getStatusBarHeight(context);
		// -1 is MATCH_PARENT, so the view spans its parent's width.
		marginLayoutParams.width = -1;
		webpAnimationView.setNeedToGone(false);
		webpAnimationView.setAspectRatio(0.794f);
		webpAnimationView.startWithoutCount("asset:///pk_webp/pk_xueping.webp");

		// Cancelling the old task first keeps an earlier timer from hiding the new animation
		// early. For example, a second gift 5 s after the first stays visible for the full 7 s
		// instead of 2 s.
		if (runnable != null) {
			YzApplication.commonHandler.removeCallbacks(runnable);
			runnable = null;
		}
		runnable = new PlayRunnable(webpAnimationView);
		YzApplication.commonHandler.postDelayed(runnable, 7000);
	}

	/**
	 * 小血瓶动画
	 */
	public void showSmallBloodVialAnim(WebpAnimationView webpAnimationView, Context context, int y) {
		// Same placement and timer handling as showBloodVialAnim; only the asset path differs.
		webpAnimationView.setVisibility(View.VISIBLE);
		ConstraintLayout.LayoutParams marginLayoutParams = (ConstraintLayout.LayoutParams) webpAnimationView.getLayoutParams();
		webpAnimationView.setMaxWidth(ScreenUtils.getScreenWidth(context));
		marginLayoutParams.topMargin = y - ScreenUtils.getStatusBarHeight(context);
		marginLayoutParams.width = -1;
		webpAnimationView.setNeedToGone(false);
		webpAnimationView.setAspectRatio(0.794f);
		webpAnimationView.startWithoutCount("asset:///pk_webp/pk_small_blood.webp");

		if (runnable != null) {
			YzApplication.commonHandler.removeCallbacks(runnable);
			runnable = null;
		}
		runnable = new PlayRunnable(webpAnimationView);
		YzApplication.commonHandler.postDelayed(runnable, 7000);
	}

	/**
	 * 炎舞弹
	 */
	public void showYanWuDanAnim(WebpAnimationView webpAnimationView, Context context, int y) {
		// Same steps again with the third asset.
		webpAnimationView.setVisibility(View.VISIBLE);
		ConstraintLayout.LayoutParams marginLayoutParams = (ConstraintLayout.LayoutParams) webpAnimationView.getLayoutParams();
		webpAnimationView.setMaxWidth(ScreenUtils.getScreenWidth(context));
		marginLayoutParams.topMargin = y - ScreenUtils.getStatusBarHeight(context);
		marginLayoutParams.width = -1;
		webpAnimationView.setNeedToGone(false);
		webpAnimationView.setAspectRatio(0.794f);
		webpAnimationView.startWithoutCount("asset:///pk_webp/pk_yanwudan.webp");

		if (runnable != null) {
			YzApplication.commonHandler.removeCallbacks(runnable);
			runnable = null;
		}
		runnable = new PlayRunnable(webpAnimationView);
		YzApplication.commonHandler.postDelayed(runnable, 7000);
	}

	/**
	 * When run, it stops the view's animation and then sets the view GONE. It is an inner class,
	 * so each instance also keeps a reference to the enclosing util.
	 */
	private class PlayRunnable implements Runnable{
		public WebpAnimationView mWebpAnimationView;
		public PlayRunnable(WebpAnimationView webpAnimationView) {
			mWebpAnimationView = webpAnimationView;
		}

		@Override
		public void run() {
			mWebpAnimationView.stop();
			mWebpAnimationView.setVisibility(View.GONE);
		}
	};

	/**
	 * Only cancels the timer: a view that is still playing stays visible until something else
	 * hides it.
	 */
	public void removeRunnable(){
		if (runnable != null){
			YzApplication.commonHandler.removeCallbacks(runnable);
			runnable = null;
		}
	}
}
