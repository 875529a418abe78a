/*
 * Turns upload events for one picture message into stored state and UI refreshes. Each state
 * change is written through SingleChatMessageManager, keyed by touid and msgid, on the calling
 * thread. A numbered Handler message then calls notifyChanged on the main looper. onStart is
 * invoked from the sender's worker thread.
 */
package com.ixnetor.community.helper.picture;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.db.manager.SingleChatMessageManager;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;
import com.ixnetor.community.helper.SingleMsgSender;

public class SinglePictureUploadCallback implements PictureMessageSender.PictureUploadCallback {
    private SinglePictureMessage pictureMessage;
    private Handler handler;

    public SinglePictureUploadCallback(SinglePictureMessage pictureMessage) {
        this.pictureMessage = pictureMessage;
        // Bound to the main looper, so this callback can be built on any thread. Codes 0 to 3
        // stand for start, failure, success and progress.
        handler = new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        pictureMessage.notifyChanged();
                        break;
                    case 1:
                        pictureMessage.notifyChanged();
                        break;
                    case 2:
                        pictureMessage.notifyChanged();
                        break;
                    case 3:
                        LogUtils.debug(String.format("percent-->>%f", pictureMessage.percent));
                        pictureMessage.notifyChanged();
                        break;
                }
            }
        };
    }

    @Override
    public void onStart() {
        LogUtils.debug("onStart");
        updatePictureState(SinglePictureMessage.UP_LOADING);
        handler.sendMessage(handler.obtainMessage(0));

    }

    @Override
    public void onFailed() {
        LogUtils.debug("onFailed");
        SinglePictureMessageUploadMap.remove(pictureMessage.msgid);
        updatePictureState(SinglePictureMessage.UP_LOAD_FAIL);
        handler.sendMessage(handler.obtainMessage(1));
    }

    @Override
    public void onSuccessed(String imgKey) {
        LogUtils.debug("onSuccessed");
        SinglePictureMessageUploadMap.remove(pictureMessage.msgid);
        pictureMessage.imgKey = imgKey;
        // imgKey is assigned before sendPicMsg is called, so the message handed over already holds
        // the key from the upload.
        SingleMsgSender.getInstance().sendPicMsg(pictureMessage);
        updatePictureState(SinglePictureMessage.UP_LOAD_SUC);
        handler.sendMessage(handler.obtainMessage(2));
    }

    @Override
    public void onProgress(long total, long current) {
        LogUtils.debug("onProgress");
        // Example: total 1000 and current 250 give 4.0. With current 0 the float division yields
        // Infinity.
        pictureMessage.percent = (float) total / current;
        handler.sendMessage(handler.obtainMessage(3));
    }

    private void updatePictureState(int pictureState) {
        pictureMessage.state = pictureState;
        SingleChatMessageManager.getInstance().updateByMsgid(pictureMessage.touid, pictureMessage.msgid, pictureMessage);
    }
}
