/*
 * Shows the real-name verification result, using the state held by the parent VerifyCallBack, and
 * ends the flow through that parent when the result view's click listener fires.
 */
package com.ixnetor.community.ui.biz.startlive.userverify.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentUserVerifyResultBinding;
import com.ixnetor.community.ui.biz.startlive.userverify.callback.VerifyCallBack;

public class RealNameApproveSuccessFragment extends YzBaseFragment<FragmentUserVerifyResultBinding, NullModel, NullPresenter> {

	/**
	 * Taken from the parent in onAttach; initView reads it without a check, so this fragment must
	 * sit under a VerifyCallBack parent.
	 */
	private VerifyCallBack verifyCallBack;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_user_verify_result;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (getParentFragment() instanceof VerifyCallBack) {
			verifyCallBack = (VerifyCallBack) getParentFragment();
		}
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		binding.approveSuccView.setVerifyState(verifyCallBack.getVerifyInfo().verifyState, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				verifyCallBack.finish();
			}
		});
	}
}
