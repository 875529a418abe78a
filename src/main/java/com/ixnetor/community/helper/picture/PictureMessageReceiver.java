/*
 * Downloads the full picture of a message on a cached thread pool, derives a small local thumbnail
 * from it, and reports back through PictureDownloadCallback. receivePicture keeps the last segment
 * of object_path as the file name in the temp directory and downloads object_path there.
 * OnDownbigPicCallback then points object_path at the local file. Unless a bitmap is already
 * cached for thumbnail_path, it decodes a small one, saves it with a "thumb_" prefix and calls the
 * callback. Unlike the KeFu receiver, repeated requests for the same message are not filtered.
 */
package com.ixnetor.community.helper.picture;

import android.graphics.Bitmap;

import com.ixnetor.common.rx.RxManage;
import com.ixnetor.common.rx.RxSchedulers;
import com.ixnetor.common.rx.RxSubscriber;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;
import com.ixnetor.community.helper.BlurImageCache;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.util.StorageUtils;

import io.netty.util.internal.ConcurrentSet;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 负责收取图片消息
 */
public class PictureMessageReceiver {

    private ExecutorService executorService;
    private static PictureMessageReceiver instance;

    private PictureMessageReceiver() {
        executorService = Executors.newCachedThreadPool();
        new ConcurrentSet<String>();
    }

    /**
     * Returns the shared receiver, creating it under the class lock when none exists yet.
     */
    public static PictureMessageReceiver getInstance() {
        if (instance == null) {
            synchronized (PictureMessageReceiver.class) {
                instance = new PictureMessageReceiver();
            }
        }
        return instance;
    }

    public void receivePicture(final SinglePictureMessage message, final PictureDownloadCallback callback) {

            executorService.submit(new Runnable() {

                @Override
                public void run() {
                    String filePath = message.object_path;
                    // Example: object_path "p/q/c.jpg" is stored as the temp file "c.jpg". Without
                    // a "/" nothing is downloaded and no callback fires.
                    if (filePath.contains("/")) {
                        filePath = filePath.substring(filePath.lastIndexOf("/") + 1);
                        filePath = StorageUtils.getPublicFile(StorageUtils.PubDirType.PUB_DIR_MSG_PIC_TEMP, filePath).getAbsolutePath();
                        HttpUtils.downLoadFile(message.object_path, filePath)
                                .compose(RxSchedulers.<File> io_main()).subscribe(new OnDownbigPicCallback(message, callback, null));
                    }
                }
            });
    }

    private class OnDownbigPicCallback extends RxSubscriber<File> {
        private SinglePictureMessage message;
        private PictureDownloadCallback callback;

        public OnDownbigPicCallback(SinglePictureMessage message, PictureDownloadCallback callback, RxManage rxManager) {
            super(rxManager);
            this.message = message;
            this.callback = callback;
        }

        @Override
        public void onError(Throwable e) {
            if (callback != null) {
                callback.onFailed();
            }
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onNext(File file) {
            LogUtils.debug("下载大图成功...");
            String fileName = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("/") + 1);// 取得图片名字
            String key = file.getAbsolutePath();
            // From here on object_path names the local file rather than the path it was downloaded
            // from.
            message.object_path = key;
            // The cache is looked up by thumbnail_path, not by the new file. On a hit no thumbnail
            // is written and thumbnail_path_temp keeps its old value.
            Bitmap result = BlurImageCache.getInstance().get(message.thumbnail_path);
            if (result == null) {// 缓存中没有才解码
                LogUtils.debug("result-->>" + file.getAbsolutePath());
                result = ImageUtil.decodeBitmapFromFile(key, 80, 80);
                File file2 = StorageUtils.getPublicDir(StorageUtils.PubDirType.PUB_DIR_MSG_PIC_TEMP);
                if (file2 != null) {// 存入本地
                    ImageUtil.saveBitmap(file2.getAbsolutePath(), "thumb_" + fileName, result, 100);
                    // Example: temp dir "/x/tmp" and file name "c.jpg" give "/x/tmp/thumb_c.jpg".
                    message.thumbnail_path_temp = file2.getAbsolutePath() + "/thumb_" + fileName;
                }
            }
            // Success is reported through onSmallPictureSuccess even though the full picture was
            // fetched. If decoding gives null, no callback runs at all.
            if (result != null) {
                LogUtils.debug("bitmap != null");
                LogUtils.debug("存入的key-->>" + key);
                message.state = SinglePictureMessage.DOWN_LOADED_SUC;
                if (callback != null) {
                    callback.onSmallPictureSuccess(message);
                }
            }
        }
    }

    public interface PictureDownloadCallback {
        void onSmallPictureSuccess(SinglePictureMessage message);

        void onFailed();
    }
}
