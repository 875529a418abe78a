/*
 * A two-sided score bar that inflates view_pk_progress and shows both sides' points as text.
 * setPoints stores the two scores and computes the left bar's target width from their ratio. It
 * then animates the left view's layout width from its current width to that target over 500 ms and
 * updates both labels. One ValueAnimator is created in initView, reused across calls and cancelled
 * before each new run.
 */
package com.ixnetor.community.ui.biz.live.widget.pk;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixnetor.community.R;

public class PkProgressBar extends FrameLayout {
	private View left;
	private View right;
	private TextView tv_left_text;
	private TextView tv_right_text;
	private int leftPoints;
	private int rightPoints;
	private ValueAnimator animator;

	public PkProgressBar(@NonNull Context context) {
		super(context);
		initView();
	}

	public PkProgressBar(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.view_pk_progress, this);
		// Both ends are 0 at construction because leftPoints starts at 0; setPoints replaces the
		// values before every start.
		animator = ValueAnimator.ofInt(leftPoints, leftPoints);
		left = findViewById(R.id.v_left_progress);
		right = findViewById(R.id.v_right_progress);
		tv_left_text = (TextView) findViewById(R.id.tv_left_text);
		tv_right_text = (TextView) findViewById(R.id.tv_right_text);
	}

	public void setPoints(int leftPoints, int rightPoints) {
		this.leftPoints = leftPoints;
		this.rightPoints = rightPoints;
		// Cancelling stops a running animation so its frames don't compete with the new one. The
		// new run then starts from the left bar's width at that moment, wherever the old run left
		// it.
		animator.cancel();
		ViewGroup.LayoutParams layoutParams = left.getLayoutParams();
		int leftWidth = getLeftWidth();
		int width = left.getWidth();
		animator.setIntValues(width, leftWidth);
		System.out.println("start:" + width + " end:" + leftWidth);
		animator.setDuration(500);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				// The same layoutParams object taken from left is changed and set back on every
				// frame.
				layoutParams.width = (int) animation.getAnimatedValue();
				left.setLayoutParams(layoutParams);
			}
		});
		// 开始动画
		animator.start();
		updateText();
	}

	public int getLeftPoints() {
		return leftPoints;
	}

	public int getRightPoints() {
		return rightPoints;
	}

	/**
	 * Splits the combined current width of both bars by score. Both scores zero gives half. If one
	 * score is zero, the left bar is pinned at 5% or 95% so neither side vanishes. Example: a
	 * total of 1000 px with 30 against 10 gives 1000 × 30/40 = 750. Before layout both widths are
	 * 0, so the target is 0.
	 */
	private int getLeftWidth() {
		int width = left.getWidth() + right.getWidth();
		if(leftPoints == 0 && rightPoints==0){
			return width/2;
		}
		if (leftPoints == 0) {
			return (int) (width * 0.05);
		}
		if (rightPoints == 0) {
			return (int) (width * 0.95);
		}
		return (int) ((float) width * ((float) leftPoints / (float) (leftPoints + rightPoints)));
	}

	private void updateText() {
		tv_left_text.setText("我方" + leftPoints);
		tv_right_text.setText("对方" + rightPoints);
	}
}
