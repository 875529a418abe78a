/*
 * Runs a group of child animations as one. Each tick steps every unfinished child, or only the
 * first one when sequencial is set, and drops each child as soon as it finishes. The set counts as
 * ended once its list is empty or every child has ended, and runAnimation then reports to the
 * set's own listener.
 */
package com.ixnetor.community.surface_animation.animations;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AnimationSet extends Animation {

	private List<Animation> animationList = new CopyOnWriteArrayList<Animation>();
	private boolean sequencial;// 标识是否按顺序播放

	public AnimationSet() {
		super(null);
	}

	public void playTogether(Animation... animations) {
		Collections.addAll(animationList, animations);
		sequencial = false;
	}

	@Override
	protected void animation() {
		if (!isAnimationEnd()) {
			// 时刻要删除list中的项，不能用增强for循环
			int size = animationList.size();
			for (int i = 0; i < size; i++) {
				Animation animation = animationList.get(i);
				if (!animation.isAnimationEnd()) {

					animation.runAnimation();
					if (animation.isAnimationEnd()) {
						// Removing an item shifts later items down one slot, so i and size step
						// back to reach the item that moved into this slot.
						animationList.remove(animation);
						i--;// 回退索引，否则list中的某些item可能不会执行runAnimation
						size--;
					}
					if (sequencial) {
						break;
					}
				}
			}
		}
	}

	@Override
	public void runAnimation() {
		animation();
		if (isAnimationEnd()) {
			if (listener != null) {
				listener.onAnimationEnd(this);
			}
		}
	}

	@Override
	public boolean isAnimationEnd() {
		// An empty set counts as ended, so after clear() the view's buffer loop stops running it.
		if (animationList.isEmpty()) {
			return true;
		}
		for (Animation animation : animationList) {
			if (!animation.isAnimationEnd()) {
				return false;
			}
		}
		return true;
	}

	public void clear() {
		animationList.clear();
	}
}
