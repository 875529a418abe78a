/*
 * Form for a command red packet, sent with type code 1. The user enters a packet count, a coin
 * amount and a required command text, and each field's change handler recomputes whether the
 * submit button is enabled.
 */
package com.ixnetor.community.ui.biz.hongbao.fragment;

import android.os.Bundle;
import android.view.View;

import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentCommandHongbaoBinding;

public class CommandHongBaoFragment extends BaseGivingRedPacketsFragment<FragmentCommandHongbaoBinding> {
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_command_hongbao;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		binding.setViewModel(this);
		//单聊,红包数量始终为1,无需让用户输入
		if (isSingleChat) {
			binding.llCountContainer.setVisibility(View.GONE);
		}
	}


	public void clickGiving() {
		// Validation runs first because it may show a toast and reject the input; the getters then
		// read the same fields again, and getCoinCount returns the value it already accepted.
		if (!checkInvalidArgToSendAndShowTips(binding.edtChengzuanCount, binding.edtRedPacketsCount)) {//判断合法性
			return;
		}
		int redPackets = getRedPacketCount(binding.edtRedPacketsCount);
		int count = getCoinCount(binding.edtChengzuanCount);
		String command = getMsgOrCommand(binding.edtCommand, "");
		givingPackets(1, redPackets, count, command);

	}


	public void afterChengzuanTextChange() {
		binding.tvSubmit.setEnabled(checkSubmitButtonState());
		checkValidNumber(binding.edtChengzuanCount);
	}

	public void afterCommandInput() {
		binding.tvSubmit.setEnabled(checkSubmitButtonState());
	}

	public void afterRedCountTextChange() {
		binding.tvSubmit.setEnabled(checkSubmitButtonState());
	}

	private boolean checkSubmitButtonState() {
		// The command defaults to an empty string, so leaving it empty keeps the button disabled;
		// in single chat the count term is always 1.
		return getRedPacketCount(binding.edtRedPacketsCount) > 0 && getCoinCount(binding.edtChengzuanCount) > 0
				&& !StringUtils.isEmpty(getMsgOrCommand(binding.edtCommand, ""));
	}
}
