/*
 * Contract for a gift animation that is shown from a source rectangle, can be cancelled, and
 * reports when it completes.
 */
package com.ixnetor.community.surface_animation.animations;

import android.graphics.Rect;

public interface IGiftAnimation {
	boolean noSurfaceViewGift();

	/** 做动画的地方 */
	void show(Rect fromRect);

	/**
	 * 设置动画完成监听
	 * 
	 * @param listener
	 */
	void setOnAnimationCompleteListener(GiftAnimation.OnAnimationCompleteListener listener);

	/** 取消 */
	void cancel();
}
