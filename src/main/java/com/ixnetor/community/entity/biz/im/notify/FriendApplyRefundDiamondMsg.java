package com.ixnetor.community.entity.biz.im.notify;

import com.ixnetor.community.entity.im.msgpush.YzNotifyMessage;

/**
 * 申请添加好友退回钻石
 * 
 */
public class FriendApplyRefundDiamondMsg extends GeneralMessage {

	public FriendApplyRefundDiamondMsg() {
		setType(11);
	}

	public FriendApplyRefundDiamondMsg(YzNotifyMessage.PushInfoEntity info) {
		// setType(11) comes after super so it replaces the 8 that GeneralMessage sets.
		super(info);
		setType(11);
	}

}
