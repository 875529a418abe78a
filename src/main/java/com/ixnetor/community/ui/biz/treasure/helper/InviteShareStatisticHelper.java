/*
 * Reports a share of an invitation to the server. A single instance, created when its holder class
 * is first loaded, translates the local share method into the server's code and fires the
 * statistic request, only logging on success.
 */
package com.ixnetor.community.ui.biz.treasure.helper;

import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.entity.net.ResShareInviteEntity;
import com.ixnetor.community.net.HttpUtils;

/**
 * @desc 分享统计好友助手
 */
public class InviteShareStatisticHelper {
	private InviteShareStatisticHelper() {

	}

	public static InviteShareStatisticHelper getInstance() {
		return InviteShareStatisticHelper.SingletonHolder.instance;
	}

	private static class SingletonHolder {
		private static InviteShareStatisticHelper instance = new InviteShareStatisticHelper();
	}

	/**
	 * @param method
	 *            邀请方式
	 * @param inviteId
	 *            邀请ID
	 */
	public void shareStatistic(int method, int inviteId) {
		// map the local share method to the server's code
		switch (method) {
		// Codes 1 to 4 map to 1, 4, 5 and 2. For example, method 3 is sent as 5, and anything
		// else, such as 0, is sent as -1.
		case 1:
			method = 1;
			break;
		case 2:
			method = 4;
			break;
		case 3:
			method = 5;
			break;
		case 4:
			method = 2;
			break;
		default:
			method = -1;
			break;
		}

		HttpUtils.shareInviteStatistic(method, inviteId).subscribeUiHttpRequest(new RxCallbackSubscriber<ResShareInviteEntity>() {

			@Override public void onSuccess(ResShareInviteEntity resShareInviteEntity) {
				LogUtils.debug("分享统计成功");
			}
		});

	}
}
