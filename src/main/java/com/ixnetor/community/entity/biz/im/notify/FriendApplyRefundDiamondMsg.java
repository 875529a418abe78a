package com.ixnetor.community.entity.biz.im.notify;

import com.ixnetor.community.entity.im.msgpush.YzNotifyMessage;

/**
 * 申请添加好友退回钻石
 * 
 */
public class FriendApplyRefundDiamondMsg extends GeneralMessage {

	public FriendApplyRefundDiamondMsg() {
		setType(FRIEND_APPLY_REFUND_DIAMOND);
	}

	public FriendApplyRefundDiamondMsg(YzNotifyMessage.PushInfoEntity info) {
		// setType(FRIEND_APPLY_REFUND_DIAMOND) comes after super so it replaces the GENERAL_MESSAGE
		// that GeneralMessage sets.
		super(info);
		setType(FRIEND_APPLY_REFUND_DIAMOND);
	}

}
