package com.ixnetor.community.helper.picture;

import com.ixnetor.community.db.manager.SingleChatMessageManager;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;

/**
 * The constructor's message is used only by onFailed. onSmallPictureSuccess updates the message
 * passed to it. Both paths store state DOWN_LOADED_SUC and notify.
 */
public class SingleChatPictureDownloadCallback implements PictureMessageReceiver.PictureDownloadCallback {
    private SinglePictureMessage message;

    public SingleChatPictureDownloadCallback(SinglePictureMessage message) {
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
        message.state = SinglePictureMessage.DOWN_LOADED_SUC;// 失败也改成同样的状态
        SingleChatMessageManager.getInstance().updateByMsgid(message.fromUid,message.msgid, message);
        message.notifyChanged();// 通知更新
    }
}
