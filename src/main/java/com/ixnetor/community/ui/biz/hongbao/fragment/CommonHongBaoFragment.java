/*
 * Form for an ordinary red packet, sent with type code 0, with an optional greeting. Like the
 * command form it recomputes the submit button's state on each text change, but it only needs a
 * positive count and a positive coin amount.
 */
package com.ixnetor.community.ui.biz.hongbao.fragment;

import android.os.Bundle;
import android.view.View;

import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentCommonHongbaoBinding;

public class CommonHongBaoFragment extends BaseGivingRedPacketsFragment<FragmentCommonHongbaoBinding> {

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_common_hongbao;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		binding.setViewModel(this);
		//单聊,红包数量始终为1,无需让用户输入
		if (isSingleChat) {
			binding.llCountContainer.setVisibility(View.GONE);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		//单聊因为没有红包数量输入框,所以钻的数量输入框直接获取焦点
		if (!isSingleChat) {
			binding.edtRedPacketsCount.requestFocus();
		}else{
			binding.edtChengzuanCount.requestFocus();
		}
	}

	public void afterChengzuanTextChange() {
		binding.tvSubmit.setEnabled(checkSubmitButtonState());
		checkValidNumber(binding.edtChengzuanCount);
	}

	public void afterRedCountTextChange() {
		binding.tvSubmit.setEnabled(checkSubmitButtonState());
	}

	public void clickGiving() {
		if (checkInvalidArgToSendAndShowTips(binding.edtChengzuanCount, binding.edtRedPacketsCount)) {
			// An empty greeting is replaced by the field's hint text.
			String msg = getMsgOrCommand(binding.edtRedPacketsMsg, binding.edtRedPacketsMsg.getHint().toString());
			givingPackets(0, getRedPacketCount(binding.edtRedPacketsCount), getCoinCount(binding.edtChengzuanCount), msg);
		}
	}

	private boolean checkSubmitButtonState() {
		return getRedPacketCount(binding.edtRedPacketsCount) > 0 && getCoinCount(binding.edtChengzuanCount) > 0;
	}

}
