/*
 * Stores the outcome of a KeFu thumbnail download through SingleChatMessageManager, keyed by
 * fromUid and msgid.
 */
package com.ixnetor.community.helper.picture;

import com.ixnetor.community.db.manager.SingleChatMessageManager;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;

/**
 * On success the passed-in message is stored and notified. On failure the constructor's message
 * gets state DOWN_LOADED_FAIL.
 */
public class SingleChatPictureKeFuDownloadCallback implements KeFuPictureMessageReceiver.PictureDownloadCallback {
	private SinglePictureMessage message;

	public SingleChatPictureKeFuDownloadCallback(SinglePictureMessage message) {
		this.message = message;
	}

	@Override
	public void onSmallPictureSuccess(SinglePictureMessage message) {
		message.state = SinglePictureMessage.DOWN_LOADED_SUC;// 成功取后，改下状态
		SingleChatMessageManager.getInstance().updateByMsgid(message.fromUid, message.msgid, message);
		message.notifyChanged();// 通知更新
	}

	@Override
	public void onFailed() {
		// The failure path only stores the new state. Unlike success, it does not call
		// notifyChanged, so no change notification is sent.
		message.state = SinglePictureMessage.DOWN_LOADED_FAIL;
		SingleChatMessageManager.getInstance().updateByMsgid(message.fromUid, message.msgid, message);
	}
}
