/*
 * Draws two horizontal bars over a background image, sizing each bar's width as a percentage of
 * the background's current width. updatePercent sets the first bar (level_orange) and
 * updatePercent_grag sets the second (level_grag). Both treat any value of 100 or more as 100.
 * They read the background width at call time, so they need the view to be laid out first.
 * setUpdateLevelNum writes a plus-prefixed message onto the background view.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.R;

public class LevelProgressLineView extends LinearLayout {
	private Context context;
	private float mPercent = 0;
	private RoundCornerImageView roundCornerImageView;
	private WithTextEndImageView ivBg;
	private RelativeLayout relativeLayout;
	private RoundCornerImageView roundCornerImageView_grag;
	
	private YzTextView uplevelNum;


	public LevelProgressLineView(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public LevelProgressLineView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public LevelProgressLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		init();

	}



	private void init() {
		View view = LayoutInflater.from(context).inflate(R.layout.layout_level_progress, this, true);
		roundCornerImageView   = (RoundCornerImageView) view.findViewById(R.id.level_orange);
		roundCornerImageView_grag = (RoundCornerImageView) view.findViewById(R.id.level_grag);
		ivBg = (WithTextEndImageView) view.findViewById(R.id.level_bg);
		relativeLayout = (RelativeLayout) view.findViewById(R.id.container);
		
	}
	public void updatePercent(float mPercent){
		this.mPercent = mPercent;
		// The stored percent is capped at 100 so the bar never grows wider than the background.
		if(this.mPercent>=100){
			this.mPercent = 100;
		}
		float percentFloat = this.mPercent/100f;
		LogUtils.debug("yaoshi ------>percentFloat:"+percentFloat);
		// Before layout getWidth() returns 0, which makes the bar width 0 whatever the percent is.
		int ivBgWidth = ivBg.getWidth();
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) roundCornerImageView.getLayoutParams();
		// Example: 45 percent on a 300 px background gives 0.45 * 300 = 135 px. The int cast drops
		// any fraction.
		int width = (int) (percentFloat * ivBgWidth);
		
		layoutParams.width = width;
		// Setting the params again is what makes the parent apply the new width on the next layout
		// pass.
		roundCornerImageView.setLayoutParams(layoutParams);
		roundCornerImageView.postInvalidate();
	}
	
	
	public void updatePercent_grag(float per){
		float value = per;
		if(value>=100){
			value = 100;
		}
		float percentFloat = value/100f;
		int ivBgWidth = ivBg.getWidth();
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) roundCornerImageView_grag.getLayoutParams();
		// Uses the same width formula and cap as updatePercent, applied to the second bar.
		int width = (int) (percentFloat * ivBgWidth);
		layoutParams.width = width;
		roundCornerImageView_grag.setLayoutParams(layoutParams);
		roundCornerImageView_grag.postInvalidate();
	}
	
	public void setUpdateLevelNum(String num){
		
		if(ivBg != null){
			// An empty string clears the message rather than showing a lone "+".
			if(num.length()>0){
				ivBg.setMsg("+"+num);
			}else{
				ivBg.setMsg("");
			}
		}
		
	}
	
}
