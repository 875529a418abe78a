/*
 * Uploads picture files one at a time and relays progress and outcome to a PictureUploadCallback.
 * start must be called first: it sets running and creates a single-thread executor, so queued
 * uploads run in submission order. sendPicture records the message in
 * SinglePictureMessageUploadMap by msgid. On the worker thread it then calls onStart, hashes the
 * file and starts the upload with the message's rotation. RxUploadPictureSubscriber turns the
 * response into onSuccessed with the server image key, or into onFailed.
 */
package com.ixnetor.community.helper.picture;

import com.ixnetor.common.rx.RxProgressSubscriber;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.MD5Utils;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;
import com.ixnetor.community.entity.net.UploadImgEntity;
import com.ixnetor.community.net.HttpUtils;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 负责上传图片
 */
public class PictureMessageSender {
    private static PictureMessageSender instance;
    private ExecutorService pictureExecutors;// 工作线程

    /**
     * volatile, so a value set by start on one thread is seen by sendPicture on another.
     */
    private volatile boolean running = false;

    private PictureMessageSender() {
    }

    public static PictureMessageSender getInstance() {
        if (instance == null) {
            synchronized (PictureMessageSender.class) {
                if (instance == null) {
                    instance = new PictureMessageSender();
                }
            }
        }
        return instance;
    }

    public void start() {
        running = true;
        pictureExecutors = Executors.newSingleThreadExecutor();
        Executors.newSingleThreadExecutor();
    }

    // 异步发送图片
    public void sendPicture(final SinglePictureMessage pictureMessage, final PictureUploadCallback callback) {
        LogUtils.debug("PictureMessageSender sendPicture");
        // Before start, the call does nothing: the message is not registered and no callback runs.
        // callback must not be null, because each of its methods is called without a check.
        if (running) {
            SinglePictureMessageUploadMap.put(pictureMessage.msgid, pictureMessage);
            pictureExecutors.submit(new Runnable() {

                @Override
                public void run() {
                    callback.onStart();
                    HttpUtils.uploadPicture(pictureMessage.object_path, pictureMessage.rotation)
                            .subscribeProgress(new RxUploadPictureSubscriber(MD5Utils.getFileMD5String(new File(pictureMessage.object_path)), callback));
                }

            });
        }
    }

    class RxUploadPictureSubscriber extends RxProgressSubscriber<UploadImgEntity> {

        private PictureUploadCallback callback;
        public RxUploadPictureSubscriber(String filemd5, PictureUploadCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onProgress(long total, long current) {
            callback.onProgress(total, current);
        }

        @Override
        public void onSuccess(UploadImgEntity bean) {
            // A response that arrives can still count as a failure when httpRequestSuccess is
            // false; its code is then logged.
            if (bean.httpRequestSuccess()) {
                callback.onSuccessed(bean.getImgkey());
            } else {
                LogUtils.e("上传图片失败，code-->>" + bean.code);
                callback.onFailed();
            }
        }

        @Override
        public void onError(Throwable e) {
            LogUtils.e("上传图片出现异常，" + e);
            callback.onFailed();
        }
    }

    public interface PictureUploadCallback {
        void onStart();

        void onFailed();

        /**
         * @param imgKey 后面发消息时需要用
         */
        void onSuccessed(String imgKey);

        void onProgress(long total, long current);

    }
}
