/*
 * Shows one image for a finished task's outcome, chosen by setLimitTaskResult, and otherwise hides
 * the whole view.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.ranklist.LiveLimitTaskInfoEntity;

public class LiveLimitTaskResultView extends FrameLayout {
	private Context mContext;
	private YzImageView ivLimitTaskResult;

	public LiveLimitTaskResultView(Context context) {
		this(context, null);
	}

	public LiveLimitTaskResultView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		initView();
	}

	public LiveLimitTaskResultView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.mContext = context;
		initView();
	}

	private void initView() {
		inflate(mContext, R.layout.view_live_task_results, this);
		// This is the only child the view changes; the result code only selects which mipmap is
		// shown in it.
		ivLimitTaskResult = (YzImageView) findViewById(R.id.iv_task_result);
	}

	/**
	 * STATUS_TASK_FAIL shows the fail icon and STATUS_TASK_SUC the success icon; STATUS_TASK_ING
	 * and any other value hide the view.
	 */
	public void setLimitTaskResult(int result) {
		switch (result) {
			case LiveLimitTaskInfoEntity.STATUS_TASK_ING:
				// GONE hides the whole FrameLayout, not just the image. The last image stays set
				// until a later fail or success result replaces it.
				setVisibility(View.GONE);
				break;
			case LiveLimitTaskInfoEntity.STATUS_TASK_FAIL:
				ivLimitTaskResult.setImageResource(R.mipmap.icon_limit_task_fail);
				setVisibility(View.VISIBLE);
				break;
			case LiveLimitTaskInfoEntity.STATUS_TASK_SUC:
				ivLimitTaskResult.setImageResource(R.mipmap.icon_limit_task_suc);
				setVisibility(View.VISIBLE);
				break;
			default:
			 	setVisibility(View.GONE);
				break;
		}
	}
}
