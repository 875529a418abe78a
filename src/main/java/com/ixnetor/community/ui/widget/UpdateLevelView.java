/*
 * Inflates a level display layout into this LinearLayout and fills it through setters: the current
 * level number, the text for the next level's time, and a progress bar. The bar is a YzImageView
 * added into levelBarLayout once that layout has a width, sized to the share of experience gained
 * since lastExp toward currentLevelExp. The text setters skip their work when the view was not
 * found in the inflated layout.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.util.ViewUtils;

import io.reactivex.functions.Consumer;

/**
 * 等级时间展示
 * 
 */
public class UpdateLevelView extends LinearLayout {
	private YzTextView		nextHour;
	private YzTextView		currentLevel;
	private RelativeLayout	levelBarLayout;
	/**
	 * Bar view from the last setLevelBarProgress call, null before the first; kept so the next
	 * call can remove it.
	 */
	private ImageView		mUpdateLevelGreenBar;

	public UpdateLevelView(Context context) {
		this(context, null);
	}

	public UpdateLevelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		// With attachToRoot true, the layout's views become children of this view, and the
		// returned view is this view itself.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.view_update_level_layout, this, true);
		nextHour = (YzTextView) view.findViewById(R.id.next_level_hour);
		nextHour = (YzTextView) view.findViewById(R.id.next_level_hour);
		currentLevel = (YzTextView) view.findViewById(R.id.current_level);
		levelBarLayout = (RelativeLayout) view.findViewById(R.id.level_bar_layout);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}

	public void setCurrentLevel(int level) {
		if (currentLevel != null) {
			// Appending "" turns the int into its decimal text, for example 7 becomes "7".
			currentLevel.setText(level + "");
		}
	}

	public void setNextHour(String hour) {
		// An empty hour, as StringUtils.isEmpty judges it, leaves the previous text in place.
		if (nextHour != null && !StringUtils.isEmpty(hour)) {
			this.nextHour.setText(hour);
		}
	}

	public void setLevelBarProgress(final double lastExp, final double newExp, final double currentLevelExp) {
		// This waits for layout so that levelBarLayout.getWidth() is no longer zero. Each call
		// replaces the previous bar view.
		ViewUtils.whenViewGlobalLayout(levelBarLayout).subscribe(new Consumer<Object>() {
			@Override
			public void accept(Object o) throws Exception {
				// Removing the old bar keeps only one bar in the layout.
				if (mUpdateLevelGreenBar != null) {
					levelBarLayout.removeView(mUpdateLevelGreenBar);
				}
				mUpdateLevelGreenBar = new YzImageView(getContext());
				mUpdateLevelGreenBar.setBackgroundResource(R.drawable.shape_level_rank_orange_bar);
				// 当前经验除以总经验
				double progress = (newExp - lastExp) / (currentLevelExp - lastExp);
				// The int cast truncates: 0.25 × 403 px = 100.75 gives a 100 px bar. A NaN
				// progress casts to 0, and infinity casts to Integer.MAX_VALUE.
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (progress * levelBarLayout.getWidth()), RelativeLayout.LayoutParams.MATCH_PARENT);
				levelBarLayout.addView(mUpdateLevelGreenBar, layoutParams);
			}
		});
	}
}
