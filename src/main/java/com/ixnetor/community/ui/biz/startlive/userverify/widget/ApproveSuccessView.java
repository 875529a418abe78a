/*
 * Shows the result of a real-name verification as a title, a detail line and a button. All three
 * texts are chosen from a numeric state, and the button is wired to a listener the caller
 * supplies.
 */
package com.ixnetor.community.ui.biz.startlive.userverify.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.YzTextView;

public class ApproveSuccessView extends FrameLayout {
	private YzTextView liveApproveState;
	private YzTextView liveApproveStateDetails;
	private YzTextView yztv_approve_success;
	private Context context;

	public ApproveSuccessView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public ApproveSuccessView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	private void initView() {
		// Inflating with attachToRoot true makes the layout's views children of this FrameLayout,
		// so the findViewById calls below resolve against it; both constructors run this before
		// setVerifyState can be used.
		LayoutInflater.from(context).inflate(R.layout.view_real_name_approve_success, this, true);
		liveApproveState = (YzTextView) findViewById(R.id.yztv_approve_state);
		liveApproveStateDetails = (YzTextView) findViewById(R.id.yztv_approve_state_details);
		yztv_approve_success = (YzTextView) findViewById(R.id.yztv_approve_success);
	}

	public void setVerifyState(int liverState, OnClickListener listener) {
		// States 1, 4 and 2 each pick their own title and detail, and 4 and 2 share the confirm
		// button text; any other value leaves the texts as they were.
		if (liverState == 1) {
			liveApproveState.setText(getResString(R.string.live_approve_success));
			liveApproveStateDetails.setText(getResString(R.string.live_approve_success_details));
			yztv_approve_success.setText(getResString(R.string.live_real_name_approve_result_success));
		}else if (liverState == 4){
			liveApproveState.setText(getResString(R.string.live_approve_submit_info_success));
			liveApproveStateDetails.setText(getResString(R.string.live_approve_submit_info_success_details));
			yztv_approve_success.setText(getResString(R.string.live_approve_state_confirm));
		}else if (liverState == 2){
			liveApproveState.setText(getResString(R.string.live_approve_state_underway));
			liveApproveStateDetails.setText(getResString(R.string.live_approve_state_underway_details));
			yztv_approve_success.setText(getResString(R.string.live_approve_state_confirm));
		}
		// The listener is attached for every state, including values that match no branch above.
		yztv_approve_success.setOnClickListener(listener);
	}

	private String getResString(int resId) {
		return context.getResources().getString(resId);
	}
}
