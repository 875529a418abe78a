/*
 * Downloads the thumbnail of an incoming picture message in the background and hands it back
 * through PictureDownloadCallback. The single shared instance holds a cached thread pool and a
 * concurrent set of imgKey values for downloads in progress. A second request for a key already in
 * the set is ignored until the first one ends. Each task takes the last segment of object_path as
 * a local name and downloads thumbnail_path into the temp directory. OnDownSmallPicCallback then
 * decodes, caches and re-saves that file before updating the message.
 */
package com.ixnetor.community.helper.picture;

import android.graphics.Bitmap;

import com.ixnetor.common.rx.RxManage;
import com.ixnetor.common.rx.RxSchedulers;
import com.ixnetor.common.rx.RxSubscriber;
import com.ixnetor.common.util.FileUtil;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;
import com.ixnetor.community.helper.BlurImageCache;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.util.StorageUtils;

import io.netty.util.internal.ConcurrentSet;

import java.io.File;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 负责收取图片消息
 */

public class KeFuPictureMessageReceiver {
	private ExecutorService executorService;
	private Set<String> msgSet;
	private static KeFuPictureMessageReceiver instance;

	private KeFuPictureMessageReceiver() {
		executorService = Executors.newCachedThreadPool();
		msgSet = new ConcurrentSet<String>();
	}

	/**
	 * Creates the instance on first use under the class lock. Every later call returns the same
	 * object, with its pool and key set.
	 */
	public static KeFuPictureMessageReceiver getInstance() {
		if (instance == null) {
			synchronized (KeFuPictureMessageReceiver.class) {
				if (instance == null) {
					instance = new KeFuPictureMessageReceiver();
				}
			}
		}
		return instance;
	}

	public void receivePicture(final SinglePictureMessage message, final PictureDownloadCallback callback) {
		// imgKey marks work in flight. It is removed when the task finds no usable path, when the
		// download fails, and after onNext, so the same picture can be requested again.
		if (!msgSet.contains(message.imgKey)) {
			msgSet.add(message.imgKey);
			executorService.submit(new Runnable() {

				@Override
				public void run() {
					String objectPath = message.object_path;
					// Example: object_path "img/x/a.jpg" gives the local name "blur_a.jpg". A path
					// without "/", or a null file, skips the download and only releases the key,
					// and no callback fires.
					if (objectPath.contains("/")) {
						objectPath = objectPath.substring(objectPath.lastIndexOf("/") + 1);
						File file = StorageUtils.getPublicFile(StorageUtils.PubDirType.PUB_DIR_MSG_PIC_TEMP, "blur_" + objectPath);
						if (file != null) {
							String fileOutPath = file.getAbsolutePath();
							HttpUtils.downLoadFile(message.thumbnail_path, fileOutPath)
									.compose(RxSchedulers.<File> io_main()).subscribe(new OnDownSmallPicCallback(message, callback, null));
							return;
						}
					}
					msgSet.remove(message.imgKey);
				}
			});

		}

	}

	private class OnDownSmallPicCallback extends RxSubscriber<File> {
		private SinglePictureMessage message;
		private PictureDownloadCallback callback;

		public OnDownSmallPicCallback(SinglePictureMessage message, PictureDownloadCallback callback, RxManage rxManager) {
			super(rxManager);
			this.message = message;
			this.callback = callback;
		}

		@Override
		public void onError(Throwable e) {
			if (callback != null) {
				callback.onFailed();
			}
			msgSet.remove(message.imgKey);
		}

		@Override
		public void onComplete() {

		}

		@Override
		public void onNext(File file) {
			LogUtils.debug("下载小图成功...");
			String fileName = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("/") + 1);// 取得图片名字
			String key = file.getAbsolutePath();
			// The downloaded path is both the cache key and the value later written to
			// thumbnail_path. Decoding to at most 80 by 80 happens only on a cache miss.
			Bitmap result = BlurImageCache.getInstance().get(file.getAbsolutePath());
			if (result == null) {// 缓存中没有才解码
				LogUtils.debug("result-->>" + file.getAbsolutePath());
				result = ImageUtil.decodeBitmapFromFile(key, 80, 80);
				BlurImageCache.getInstance().put(key, result);
				File file2 = StorageUtils.getPublicDir(StorageUtils.PubDirType.PUB_DIR_MSG_PIC_TEMP);
				if (file2 != null) {// 存入本地
					ImageUtil.saveBitmap(file2.getAbsolutePath(), fileName, result, 100);
					// The re-encoded bitmap is saved in the temp directory under the same name.
					// The downloaded file is deleted only when that saved path differs from it: a
					// download to "/t/blur_a.jpg" with temp dir "/t" matches, so the file is kept.
					if (!new File(file2, fileName).getAbsolutePath().equals(key) && FileUtil.deleteFileIfExists(file.getAbsolutePath())) {
						LogUtils.debug("=====================删掉了小图的原图=============================");
					}

				}

			}
			// If decoding gives null, neither onSmallPictureSuccess nor onFailed is called, but
			// the key is still released.
			if (result != null) {
				LogUtils.debug("bitmap != null");
				LogUtils.debug("存入的key-->>" + key);
				message.thumbnail_path = key;
				message.state = SinglePictureMessage.DOWN_LOADED_SUC;
				if (callback != null) {
					callback.onSmallPictureSuccess(message);
				}
			}
			msgSet.remove(message.imgKey);
		}

	}

	public interface PictureDownloadCallback {
		public void onSmallPictureSuccess(SinglePictureMessage message);

		public void onFailed();
	}
}
