/*
 * Base class for frame-stepped animations: each runAnimation call renders one frame through the
 * subclass's animation() and advances frameIdx. Finished rounds of frames are counted against
 * repeatCount, where -1 means endless. In repeatMode 3, direction flips at the end of every round.
 */
package com.ixnetor.community.surface_animation.animations;

import com.ixnetor.community.surface_animation.base.DObject;
import com.ixnetor.community.surface_animation.base.WorldSurfaceView;

public abstract class Animation {
	private int fps = 24;

	protected int frameIdx;// 当前播放帧位置

	protected int frames = 12;// 总帧数
	protected boolean direction = true;// 单个请求播放方向

	private int delay;
	protected int repeatMode = 3;
	protected int repeatCount = 0;
	protected int curRepeatCount;
	protected AnimationListener listener;

	public Animation(DObject object) {
		fps = WorldSurfaceView.getFps();
		WorldSurfaceView.getSpf();
	}

	public void runAnimation() {
		if (delay > 0) {
			delay--;
			return;
		}
		animation();
		frameIdx++;

		if (repeatCount != -1 && frameIdx == frames) {
			curRepeatCount++;
			// With repeatCount 0 the listener fires after the first round: frameIdx reaches 12,
			// and curRepeatCount becomes 1.
			if (curRepeatCount == repeatCount + 1) {
				if (listener != null) {
					listener.onAnimationEnd(this);
				}
			}
		}
		if (frameIdx >= frames) {
			frameIdx = 0;
			// 反向重复模式下每轮结束时切换方向
			if (repeatMode == 3) {
				direction = !direction;
			}
		}
	}

	protected abstract void animation();

	public boolean isAnimationEnd() {
		return repeatCount != -1 && curRepeatCount > repeatCount;
	}
}
