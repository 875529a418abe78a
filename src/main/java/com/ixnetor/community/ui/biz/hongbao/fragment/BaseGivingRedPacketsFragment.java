/*
 * Shared base for the red-packet giving forms. It reads the single-chat flag from the fragment
 * arguments, parses and bounds the coin and packet-count fields, validates them, and passes the
 * result to a registered callback. Create instances through buildGivingRedPacketFragment so that
 * onAttach finds the flag; otherwise it stays false. Subclasses read their fields through the
 * getters, check them with checkInvalidArgToSendAndShowTips, and then call givingPackets.
 * getCoinCount keeps lastCount between calls, so reading an unchanged field again returns the same
 * value without showing another toast.
 */
package com.ixnetor.community.ui.biz.hongbao.fragment;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.widget.EditText;

import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.base.YzBaseFragment;

public abstract class BaseGivingRedPacketsFragment<T extends ViewDataBinding> extends
		YzBaseFragment<T, NullModel, NullPresenter> {
	protected GivingRedPacketsCallBack givingRedPacketsCallBack;
	/**
	 * 是否是单聊
	 */
	protected boolean isSingleChat=false;

	/**
	 * Stores the flag in the given fragment's arguments and returns that same instance; the key
	 * must match the one read in onAttach.
	 */
	public static BaseGivingRedPacketsFragment buildGivingRedPacketFragment(
			BaseGivingRedPacketsFragment fragment, boolean isSingleChat) {
		Bundle bundle = new Bundle();
		bundle.putBoolean("isSingleChat", isSingleChat);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		Bundle bundle = getArguments();
		if(bundle!=null)
		isSingleChat = bundle.getBoolean("isSingleChat");
	}

	public void setGivingRedPacketsCallBack(
			GivingRedPacketsCallBack givingRedPacketsCallBack) {
		this.givingRedPacketsCallBack = givingRedPacketsCallBack;
	}

	protected void givingPackets(int type, int packetsNum, int chengzuanNum,
			String command) {
		// With no callback registered the send is dropped; the bean carries the caller's type code
		// along with the single-chat flag.
		if (givingRedPacketsCallBack != null) {
			GivingHongBaoFragment.GivingRedPacketsBean bean = new GivingHongBaoFragment.GivingRedPacketsBean(type, packetsNum, chengzuanNum, command, isSingleChat);
			givingRedPacketsCallBack.sendPackets(bean);
		}
	}

	/**
	 * 最近一次的金币数量
	 */
	private int lastCount=-1;

	/**
	 * 获取有效的钻的数量,当用户输入的钻的数量不对时,会Toast提示,并重置值为之前的值
	 */
	protected int getCoinCount(EditText coinCountView) {
		String count = coinCountView.getText().toString();
		if (StringUtils.isEmpty(count)) {
			return 0;
		}
		int result;
		try {
			result = Integer.valueOf(count);
		} catch (NumberFormatException e) {
			result = Integer.MAX_VALUE;
		}
		if(lastCount==result){
			return result;
		}

		// Above 10000 the field is rolled back to the last accepted value, with the cursor placed
		// at its end. For example, if the last value was 500 and 20000 is typed, the text becomes
		// 500 and 500 is returned. Unparseable or overflowing text was mapped to MAX_VALUE above,
		// so it is rolled back the same way.
		if(result>10000){
			result=lastCount;
			count=""+lastCount;
			coinCountView.setText(count);
			coinCountView.setSelection(count.length());
			ToastUtils.show("数量只能在1-10000之间");
		}
		lastCount=result;
		return result;
	}

	/**
	 * 获取有效的红包数量
	 */
	protected int getRedPacketCount(EditText redCountView) {
		// In single chat the count is fixed at 1 and the field's text is ignored.
		if (isSingleChat) {
			return 1;
		}
		String redCount = redCountView.getText().toString();
		if (!StringUtils.isEmpty(redCount)) {
			try {
				return Integer.valueOf(redCount);
			} catch (NumberFormatException e) {
				return Integer.MAX_VALUE;
			}
		}
		return 0;
	}

	/**
	 * 获取有效的输入命令/消息,如果用户不输入,那么使用默认消息
	 *
	 * @return 用户输入的命令/消息 或 默认消息
	 */
	protected String getMsgOrCommand(EditText msgView, String defaultMsg) {
		String msg = msgView.getText().toString();
		if (StringUtils.isEmpty(msg)) {
			return defaultMsg;
		}
		return msg;
	}

	/**
	 * 平均每个红包的钻的数量不能小于1,否则Toast提示用户 红包数量不能大于30个，否则Toast提示用户
	 */
	protected boolean checkInvalidArgToSendAndShowTips(EditText coinCountView,
													   EditText redPacketsView) {
		float count = getCoinCount(coinCountView);
		int redPackets = getRedPacketCount(redPacketsView);
		// For example, 5 coins over 10 packets averages 0.5, so sending is refused; 30 coins over
		// 10 packets averages 3 and passes.
		if (count / redPackets < 1) {
			ToastUtils.show("平均每个红包的银币数量不能小于1");
			return false;
		}
		if (redPackets > 30) {
			ToastUtils.show("请把红包数在1-30之间");
			return false;
		}
		return true;
	}

	/**
	 * 默认不做处理
	 */
	protected void checkValidNumber(EditText edt) {
	}

	public interface GivingRedPacketsCallBack {
		void sendPackets(GivingHongBaoFragment.GivingRedPacketsBean bean);
	}
}
