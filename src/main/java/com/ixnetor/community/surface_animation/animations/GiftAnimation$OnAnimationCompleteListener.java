package com.ixnetor.community.surface_animation.animations;

/**
 * Callback registered through IGiftAnimation, invoked when the gift animation completes.
 */
public interface GiftAnimation$OnAnimationCompleteListener {
	/** 动画完成 */
	void onComplete();
}
