package com.ixnetor.community.surface_animation.animations;

/**
 * Holds the completion callback of the gift animations.
 */
public class GiftAnimation {

	/**
	 * Callback registered through IGiftAnimation, invoked when the gift animation completes.
	 */
	public interface OnAnimationCompleteListener {
		/** 动画完成 */
		void onComplete();
	}
}
