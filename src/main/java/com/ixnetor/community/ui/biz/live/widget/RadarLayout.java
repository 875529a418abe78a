/*
 * Runs a three-step countdown: play shows the first countdown image, pulses the layout up to 1.2
 * scale and back, then starts a RadarView sweep. Each finished sweep shows the next image and
 * sweeps again, and after the third sweep the registered listener is notified. Sweep completions
 * are ignored while detached, and detaching cancels the running scale animation.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixnetor.common.util.AnimatorUtils;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.R;

public class RadarLayout extends RelativeLayout implements RadarView.OnSweepCompleteListener {

	/**
	 * Shown in this order, one per sweep; the array length sets how many sweeps run before the
	 * listener fires.
	 */
	private static final int[] TIME_RES = {R.drawable.icon_gift_send_time3, R.drawable.icon_gift_send_time2, R.drawable.icon_gift_send_time1};

	private RadarView radarView;

	private RadarView.OnSweepCompleteListener onSweepCompleteListener;
	private ImageView timeView;
	private int currentTimeIndex;
	private Animator animator;

	/**
	 * True while play is restarting, so the end callback of a cancelled earlier pulse does not
	 * start a sweep; cancelling an Android animator also delivers onAnimationEnd.
	 */
	private boolean cancled;


	public RadarLayout(Context context) {
		this(context, null);
	}

	public RadarLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	public RadarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context){
		LayoutInflater.from(context).inflate(R.layout.view_radar_layout,this);
		radarView = (RadarView) findViewById(R.id.radar_view);
		timeView = (ImageView) findViewById(R.id.iv_time);
		radarView.setOnSweepCompleteListener(this);
		// Clickable so the layout consumes touches instead of passing them to views beneath it.
		setClickable(true);
	}

	public void setOnSweepCompleteListener(RadarView.OnSweepCompleteListener onSweepCompleteListener) {
		this.onSweepCompleteListener = onSweepCompleteListener;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if(animator!=null){
			animator.cancel();
		}
	}

	@Override
	public void onSweepComplete() {
		if(ViewCompat.isAttachedToWindow(this)){
			// Index 0 was shown by play, so the first two completions show indices 1 and 2, and
			// the third reaches 3 and notifies the listener.
			currentTimeIndex++;
			if(currentTimeIndex<TIME_RES.length){
				playNext();
			}else{
				if(onSweepCompleteListener!=null){
					onSweepCompleteListener.onSweepComplete();
				}
			}
		}
	}

	public void play(){
		LogUtils.debug("playplay");
		cancled = true;
		currentTimeIndex = 0;
		timeView.setImageResource(TIME_RES[currentTimeIndex]);
		if(animator!=null){
			animator.cancel();
		}
		// Cancelling the old animator before starting the new one keeps only one pulse running.
		playScaleAniamtor(1f,1.2f);
		radarView.reset();
		cancled = false;
	}

	private void playNext(){
		timeView.setImageResource(TIME_RES[currentTimeIndex]);
		radarView.startSweep();
	}

	private void playScaleAniamtor(final float from,final float to){
		animator = AnimatorUtils.createScaleAnimator(this, from, to);
		animator.setDuration(100);
		animator.addListener(new AnimatorListenerAdapter() {
			private boolean animationCanceled;

			@Override
			public void onAnimationCancel(Animator animation) {
				animationCanceled = true;
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				LogUtils.debug("RadarLayout onAnimationEnd");
				// The grow phase chains the shrink phase unless it was cancelled; the shrink phase
				// ends the pulse and starts the first sweep. Each phase lasts 100 ms.
				if(from<to){
					if(!animationCanceled){
						playScaleAniamtor(to,from);
					}
				}else{
					if(!cancled){
						radarView.startSweep();
					}
				}
			}
		});
		animator.start();
	}
}
