/*
 * Switches among progress, award and result children for one timed task. The first entity after
 * construction or reset posts a rotation on the shared YzApplication.commonHandler: progress shows
 * for 15 s, then award for 5 s, and so on. A status other than STATUS_TASK_ING cancels the
 * rotation and shows the result for 5 s, then asks for a next task when the entity has one, and
 * resets. A countdown finishing in the progress child also requests the next task and resets,
 * unless a result is already showing. reset hides this container, and setLiveLimitTaskEntity only
 * sets child visibility, so callers must show the container again.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.ranklist.LiveLimitTaskInfoEntity;

public class LiveLimitTaskView extends FrameLayout implements LiveLimitTaskProgressView.TaskFinishListener {

	private LiveLimitTaskProgressView liveLimitTaskProgressView;
	private LiveLimitTaskResultView liveLimitTaskResultView;
	private LiveLimitTaskAwardView liveLimitTaskAwardView;
	private LiveLimitTaskInfoEntity liveLimitTaskInfoEntity;
	/**
	 * Time in milliseconds that the progress child stays visible per rotation.
	 */
	private int DELAY_CHANGE_PROGRESS_TIME = 15000;
	/**
	 * Time in milliseconds that the award child, or the result, stays visible.
	 */
	private int DELAY_CHANGE_TIME = 5000;
	/**
	 * Each run flips between progress and award and posts itself again. When neither is visible,
	 * for example while a result shows, nothing is posted and the rotation stops.
	 */
	private Runnable changeLimitTaskViewRunnalbe = new Runnable() {
		@Override
		public void run() {
			if (liveLimitTaskProgressView.getVisibility() == View.VISIBLE) {
				liveLimitTaskResultView.setVisibility(View.GONE);
				liveLimitTaskProgressView.setVisibility(View.GONE);
				liveLimitTaskAwardView.setVisibility(View.VISIBLE);
				YzApplication.commonHandler.postDelayed(changeLimitTaskViewRunnalbe, DELAY_CHANGE_TIME);
			} else if (liveLimitTaskAwardView.getVisibility() == View.VISIBLE) {
				liveLimitTaskAwardView.setVisibility(View.GONE);
				liveLimitTaskResultView.setVisibility(View.GONE);
				liveLimitTaskProgressView.setVisibility(View.VISIBLE);
				YzApplication.commonHandler.postDelayed(changeLimitTaskViewRunnalbe, DELAY_CHANGE_PROGRESS_TIME);
			}
		}
	};
	/**
	 * Posted by taskOver. It reads the entity before reset nulls it.
	 */
	private Runnable showResultEndRunnable = new Runnable() {
		@Override
		public void run() {
			if (liveLimitTaskInfoEntity.getNexttask() == LiveLimitTaskInfoEntity.HAS_NEXT_LIMIT_TASK && requestNextTaskListener != null) {
				requestNextTaskListener.requestNextTask(liveLimitTaskInfoEntity.getUid());
			}
			reset();
		}
	};
	private Context context;
	private RequestNextTaskListener requestNextTaskListener;

	public LiveLimitTaskView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public LiveLimitTaskView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	public LiveLimitTaskView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		initView();
	}

	private void initView() {
		View rootView = inflate(context, R.layout.view_live_limit_task_container, this);
		liveLimitTaskAwardView = (LiveLimitTaskAwardView) rootView.findViewById(R.id.view_live_task_award);
		liveLimitTaskProgressView = (LiveLimitTaskProgressView) rootView.findViewById(R.id.view_live_task_progress);
		// Lets the countdown expiry reach onFinish below.
		liveLimitTaskProgressView.setOnTaskFinishListener(this);
		liveLimitTaskResultView = (LiveLimitTaskResultView) rootView.findViewById(R.id.view_live_task_result);
	}
	public void setRequestNextTaskListener(RequestNextTaskListener requestNextTaskListener){
		this.requestNextTaskListener = requestNextTaskListener;
	}
	public void setLiveLimitTaskEntity(LiveLimitTaskInfoEntity liveLimitTaskInfoEntity) {
		// A null entity marks the first update since construction or reset. Only then is the
		// rotation posted, so later updates do not queue extra copies of the runnable.
		if (this.liveLimitTaskInfoEntity == null) {
			YzApplication.commonHandler.postDelayed(changeLimitTaskViewRunnalbe, DELAY_CHANGE_PROGRESS_TIME);
			liveLimitTaskResultView.setVisibility(View.GONE);
			liveLimitTaskAwardView.setVisibility(View.GONE);
			liveLimitTaskProgressView.setVisibility(View.VISIBLE);
		}
		this.liveLimitTaskInfoEntity = liveLimitTaskInfoEntity;
		setLimitTaskDetail();
	}

	private void setLimitTaskDetail() {
		// A taskstatus other than STATUS_TASK_ING ends the task and is passed on as the result
		// code, so STATUS_TASK_FAIL shows fail and STATUS_TASK_SUC success.
		if (liveLimitTaskInfoEntity.getTaskstatus() != LiveLimitTaskInfoEntity.STATUS_TASK_ING) {
			taskOver(liveLimitTaskInfoEntity.getTaskstatus());
		} else {
			// While the task is in progress, the same entity also goes to the award child.
			liveLimitTaskProgressView.setLiveLimitTaskEntity(liveLimitTaskInfoEntity);
			liveLimitTaskAwardView.setLiveLimitTaskEntity(liveLimitTaskInfoEntity);
		}
	}

	private void taskOver(int taskstatus) {
		// The rotation is removed first so that it cannot swap the children over the result.
		YzApplication.commonHandler.removeCallbacks(changeLimitTaskViewRunnalbe);
		liveLimitTaskResultView.setLimitTaskResult(taskstatus);
		liveLimitTaskProgressView.setVisibility(View.GONE);
		liveLimitTaskAwardView.setVisibility(View.GONE);
		liveLimitTaskResultView.setVisibility(View.VISIBLE);
		YzApplication.commonHandler.postDelayed(showResultEndRunnable, DELAY_CHANGE_TIME);
	}

	@Override
	public void onFinish() {
		// A visible result means taskOver already owns the ending and will request the next task
		// itself, so skipping here avoids a second request.
		if (liveLimitTaskResultView.getVisibility() == View.VISIBLE) {
			return;
		}
		if(requestNextTaskListener != null){
			requestNextTaskListener.requestNextTask(liveLimitTaskInfoEntity.getUid());
		}
		// Stops the rotation and hides; the next entity starts it again, as after a result.
		reset();
	}

	/**
	 * Nulling the entity makes the next setLiveLimitTaskEntity restart the rotation. Both
	 * runnables are removed because they sit on the shared handler and would otherwise fire after
	 * reset.
	 */
	public void reset() {
		liveLimitTaskInfoEntity = null;
		liveLimitTaskProgressView.reset();
		YzApplication.commonHandler.removeCallbacks(changeLimitTaskViewRunnalbe);
		YzApplication.commonHandler.removeCallbacks(showResultEndRunnable);
		setVisibility(GONE);
	}

	/**
	 * Receives the uid of the task that just ended.
	 */
	public interface RequestNextTaskListener{
		void requestNextTask(long uid);
	}
}
