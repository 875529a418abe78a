/*
 * Shows one timed task as a countdown line, a content line with an optional icon, and a "total /
 * goal" progress line, all filled from the entity passed to setLiveLimitTaskEntity. The countdown
 * runs on a one-second CountDownTimer. A new entity restarts the timer only when its timeout
 * differs from the last tick by more than 1200 ms, so repeated server updates do not reset a
 * running countdown. When the timer expires, the view writes the end text and notifies the
 * TaskFinishListener. reset cancels the timer and clears the texts, so the next entity always
 * starts a fresh countdown.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.SpannableUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.TimeUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.ranklist.LiveLimitTaskInfoEntity;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.UiTool;

public class LiveLimitTaskProgressView extends FrameLayout {

	private Context mContext;
	private YzImageView ivTaskIcon;
	private YzTextView tvTaskTime, tvTaskDetails, tvTaskProgress;
	private CountDownTimer countDownTimer;
	/**
	 * Filled by TimeUtils on each format call; index 1 is printed with " m " and index 2 with "
	 * s".
	 */
	private String[] times;
	private String countDownTime;
	private String progressStr;
	private LiveLimitTaskInfoEntity liveLimitTaskInfoEntity;
	/**
	 * Written in onFinish in place of the labelled tick format.
	 */
	private String END_COUND_DOWN = "0m0s";
	private TaskFinishListener onTaskFinishlistener;
	/**
	 * Remaining milliseconds from the last tick. It is -1 after construction or reset, which makes
	 * the next setTaskCountDownTime always start a timer.
	 */
	private long countDownTimeLong = -1;

	public LiveLimitTaskProgressView(Context context) {
		this(context, null);
	}

	public LiveLimitTaskProgressView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		initView();
	}

	public LiveLimitTaskProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.mContext = context;
		initView();
	}

	private void initView() {
		inflate(mContext, R.layout.view_live_task_progress, this);
		YzImageView ivTaskTitle = (YzImageView) findViewById(R.id.iv_task_title);
		tvTaskTime = (YzTextView) findViewById(R.id.tv_task_time);
		tvTaskDetails = (YzTextView) findViewById(R.id.tv_task_details);
		tvTaskProgress = (YzTextView) findViewById(R.id.tv_task_progress);
		ivTaskIcon = (YzImageView) findViewById(R.id.iv_task_icon);

	}
	public TaskFinishListener getOnTaskFinishlistener() {
		return onTaskFinishlistener;
	}
	public void setOnTaskFinishListener(TaskFinishListener onTaskFinishlistener) {
		this.onTaskFinishlistener = onTaskFinishlistener;

	}

	/**
	 * The entity must not be null, because setTaskInfo reads it straight away.
	 */
	public void setLiveLimitTaskEntity(LiveLimitTaskInfoEntity liveLimitTaskInfoEntity) {
		this.liveLimitTaskInfoEntity = liveLimitTaskInfoEntity;
		setTaskInfo();
	}

	private void setTaskInfo() {
		setTaskCountDownTime(liveLimitTaskInfoEntity.getTimeout());
		setTaskDetails();
		setTaskProgress();
	}

	private void setTaskDetails() {
		tvTaskDetails.setText(liveLimitTaskInfoEntity.getTaskcontent());
		if (StringUtils.isNotEmpty(liveLimitTaskInfoEntity.getTaskicon())) {
			ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(liveLimitTaskInfoEntity.getTaskicon()), ivTaskIcon);
			ivTaskIcon.setVisibility(View.VISIBLE);
		} else {
			ivTaskIcon.setVisibility(View.GONE);
		}
	}

	private void setTaskProgress() {
		// With totalnums 3 and goalnums 10 this builds "3 / 10".
		progressStr = liveLimitTaskInfoEntity.getTotalnums() + " / "
				+ liveLimitTaskInfoEntity.getGoalnums();
		SpannableString taskSpannableString = new SpannableString(progressStr);
		// Colours from index 0 up to the separator, so only the total is coloured; in "3 / 10" the
		// end index is 1, which colours "3".
		taskSpannableString = SpannableUtils.setForegroundColor(taskSpannableString, 0,
																progressStr.lastIndexOf(" / "),
																ResourceUtils.getColor(R.color.primary_color));
		tvTaskProgress.setText(taskSpannableString);
	}

	private void setTaskCountDownTime(long timeout) {
		// Within the tolerance the running timer and its text are left untouched.
		if (!checkNeedToChangeCountDownTime(timeout))
			return;
		// The old timer is cancelled so that two timers never write into the same text view.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		// The timeout arrives in seconds and is shown at once, before the first tick; for example,
		// 90 becomes 90000 ms.
		tvTaskTime.setText(retureCountDownTimeStr(timeout * 1000));
		countDownTimer = new CountDownTimer(timeout * 1000, 1000) {
			@Override
			public void onTick(long l) {
				// Saved so that checkNeedToChangeCountDownTime can compare the next server timeout
				// against it.
				countDownTimeLong = l;
				tvTaskTime.setText(retureCountDownTimeStr(l));
			}

			@Override
			public void onFinish() {
				tvTaskTime.setText(END_COUND_DOWN);
				// Runs only on natural expiry, because CountDownTimer.cancel does not call
				// onFinish.
				if (onTaskFinishlistener != null) {
					onTaskFinishlistener.onFinish();
				}
			}
		};
		countDownTimer.start();
	}

	private String retureCountDownTimeStr(long timeMillis) {
		times = TimeUtils.getDefaultCountDownStrategyTimeWithoutDouble(timeMillis);

		// The result is the R.string.msg_count_time label, a space, then the minutes and seconds
		// from times.
		countDownTime = ResourceUtils.getString(R.string.msg_count_time) + " " + times[1] + " m " + times[2] + " s";
		return countDownTime;
	}

	/**
	 * Does not clear the icon or the listener. Resetting countDownTimeLong to -1 forces the next
	 * entity to restart the countdown.
	 */
	public void reset() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		tvTaskTime.setText("");
		tvTaskDetails.setText("");
		tvTaskProgress.setText("");
		countDownTimeLong = -1;
	}

	private boolean checkNeedToChangeCountDownTime(long timeout){
		if (countDownTimeLong == -1){
			return true;
		}
		// 如果 传送过来的服务器时间与之前保存的时间差小于设定值，不不需要变动时间
		if (Math.abs((timeout * 1000) - countDownTimeLong) <= 1200) {
			// For example, if the last tick left 58800 ms and the new timeout is 59 s (59000 ms),
			// the gap is 200 ms, so the timer is kept; with 61 s the gap is 2200 ms, so it
			// restarts.
			return false;
		}
		return true;
	}

	public interface TaskFinishListener {
		void onFinish();
	}
}
