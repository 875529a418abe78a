/*
 * Combines a LevelProgressLineView with a level icon, a "needed to level up" label, a tips row and
 * a temporary gain label. setData turns current, total and ratio into the main bar's percent.
 * setFocusGiftData computes the second bar's percent with a pending gift amount added in. It then
 * shows "+num" for three seconds, and mRunnable, posted on the shared application handler,
 * restores the tips row. After setMaxLevel sets ismax, the tips row stays hidden. currentrichnow
 * holds the last accepted current value, and setData ignores any smaller nonzero value.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.util.LevelManagerUtils;

public class LevelProgressView extends LinearLayout {
	private LevelProgressLineView levelProgressLineView;
	private YzImageView levelIcon;
	private Context context;
	private com.ixnetor.common.ui.widget.AutoFitTextView uplevelNum;
	private LinearLayout linearLayout;
	private YzTextView tv_num;
	private int currentrichnow;



	public LevelProgressView(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public LevelProgressView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public LevelProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		init();
	}



	private void init() {
		View view = LayoutInflater.from(context).inflate(R.layout.layout_level_progress_container, this, true);
		levelProgressLineView = (LevelProgressLineView) view.findViewById(R.id.level_progress_line_view);
		levelIcon = (YzImageView) view.findViewById(R.id.level_icon);
		uplevelNum = (com.ixnetor.common.ui.widget.AutoFitTextView) view.findViewById(R.id.need_updata_level);
		linearLayout = (LinearLayout) view.findViewById(R.id.update_tips);
		tv_num = (YzTextView) view.findViewById(R.id.tv_num);
		// The second bar starts empty; at this point the line view usually has no width yet.
		updatePercent_grag(0);
	}

	public void updatePercent(float per){
		if(levelProgressLineView != null){
			levelProgressLineView.updatePercent(per);
		}
	}
	
	
	public void updatePercent_grag(float per){
		if(levelProgressLineView != null){
			levelProgressLineView.updatePercent_grag(per);
		}
	}
	
	public void setAddLevelNum(String num){
		if(levelProgressLineView != null){
			// When StringUtils.toLong gives zero or less for num, the second bar is reset to
			// empty.
			if(StringUtils.toLong(num)<=0){
				this.updatePercent_grag(0);
			}
		}
	}
	
	
	
	public void setLevelIcon(int currentLevel) {
		if (levelIcon != null) {
			// Positive levels get their icon through LevelManagerUtils; zero or negative levels
			// use the fixed level0_0 image.
			if (currentLevel > 0)
				LevelManagerUtils.getInstance().updateLevelUiIcon(
						currentLevel, levelIcon);
			else
				levelIcon.setImageResource(R.mipmap.level0_0);
		}
	}

	public void setUpdateLevelNum(int num){
		if(uplevelNum != null){
			uplevelNum.setText("需"+num+"升级");
		}
	}
	
	boolean ismax=false;
	
	public synchronized void  setData(int current,int total,int ratio,int level){
		LogUtils.debug("yaoshi ---->currentRich"+current+"   nextRich:"+total);
		// A nonzero current below the last accepted value is dropped, so the bar is never moved
		// back. A current of 0 always passes and resets the stored value.
		if (current!=0){
			if ((currentrichnow!=0 && currentrichnow > current)){
				return;
			}
		}
		
		this.currentrichnow=current;
		setLevelIcon(level);
		int restRich = total - current;
		setUpdateLevelNum(restRich);
		
		
		// Example: total 1000, current 700, ratio 500 gives restRich 300, then 300 * 100 / 500 =
		// 60, so per = 40.
		float per = 100 - ((float) (restRich * 100) / (total - ratio));
		LogUtils.debug("yaoshi ------->precent:"+per);
		updatePercent(per);

	}
	
	
	public void setFocusGiftData(int current,int total,int ratio,String num_str){
		// Example: total 1000, current 700, num "100", ratio 500 gives (1000 - 700 - 100) * 100 /
		// 500 = 40, so per = 60. The gift moves the second bar ahead of the main one.
		float per = 100 - ((float) ((total-current - StringUtils.toLong(num_str)) * 100L) / (total - ratio));
		updatePercent_grag(per);
		setAddLevelNum(num_str);
		postRightVisibily(num_str);
		LogUtils.debug("yaoshi ------->Giftprecent:"+per);
	}
	
	private Runnable mRunnable = new Runnable() {
		
		@Override
		public void run() {
			// Once ismax is set, the tips row is not shown again.
			if(!ismax){
				linearLayout.setVisibility(VISIBLE);
				tv_num.setVisibility(GONE);
			}

		}
	};
	// 显示增加数值，3秒后恢复升级提示
	public void postRightVisibily(String num_str){
		// Removing the pending callback first restarts the 3 second countdown on every call, so
		// only one restore is ever queued.
		YzApplication.commonHandler.removeCallbacks(mRunnable);
		YzApplication.commonHandler.postDelayed(mRunnable,3*1000);
		tv_num.setVisibility(View.VISIBLE);
		tv_num.setText("＋"+num_str);
		linearLayout.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Hides the gain label right away and cancels the queued restore so it cannot fire later.
	 */
	public void clearHandler(){
		tv_num.setVisibility(View.INVISIBLE);
		if (!ismax) {
			linearLayout.setVisibility(View.VISIBLE);
		}

		YzApplication.commonHandler.removeCallbacks(mRunnable);
	}
	
	
	
	
	public void setMaxLevel(int level){
			ismax=true;
			// The bar is filled completely and the tips row hidden; ismax keeps the tips row from
			// coming back.
			updatePercent(100);
			LevelManagerUtils.getInstance().updateLevelUiIcon(level, levelIcon);
			linearLayout.setVisibility(View.INVISIBLE);

	}
	
}
