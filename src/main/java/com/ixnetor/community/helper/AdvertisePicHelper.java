/*
 * Keeps a single launch-screen ad image in public storage in step with the server. verifyAdPic
 * sends the MD5 of the image already on disk, or an empty string when there is none, and on a
 * reply with data hands the server's MD5 and URL to downLoadPic. downLoadPic writes the download
 * to that same file and deletes it when its MD5 does not match. verifyAdPic also records in the
 * "AdPicDisplay" preference whether the ad should be shown, and getLocalLaunchAdPic needs that
 * flag and the file's existence before it decodes the image for the splash screen.
 */
package com.ixnetor.community.helper;

import android.graphics.Bitmap;

import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.rx.RxException;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.MD5Utils;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.entity.net.AdvertisePicEntity;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.util.StorageUtils;
import com.ixnetor.community.util.UiTool;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;

public class AdvertisePicHelper {


    /**
     * Shared instance, created on the first getInstance call and reused afterwards.
     */
    public static AdvertisePicHelper advertisePicHelper;

    /**
     * The one file that every method reads, writes or deletes; its path is fixed when the instance
     * is built, so downloads land where getLocalLaunchAdPic later reads.
     */
    private File picfile = StorageUtils.getPublicFile(StorageUtils.PubDirType.PUB_DIR_TYPE_AD, "launchAd");

    public static AdvertisePicHelper getInstance() {
        if (advertisePicHelper == null) {
            advertisePicHelper = new AdvertisePicHelper();
        }
        return advertisePicHelper;
    }

    /**
     * 检查服务器是否有最新的广告图
     */
    public void verifyAdPic() {
        // verifyAdPic and downLoadPic stop here with a log entry when storage gave no file.
        if (picfile == null) {
            LogUtils.e("SD 卡读取有问题");
            return;
        }

        // Stays empty when no local image exists yet.
        String oldmd5 = "";
        if (isAdPicExist()) {
            oldmd5 = MD5Utils.getFileMD5String(new File(picfile.getAbsolutePath()));
        }

        HttpUtils.getAdvertisePic(oldmd5)
                .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<AdvertisePicEntity>() {
                    @Override
                    public void onSuccess(AdvertisePicEntity bean) {
                        // A reply with data starts the download and turns display on at once,
                        // before the asynchronous download has finished.
                        if (bean.httpRequestHasData()) {
                            downLoadPic(bean.splashMd5, bean.imgurl);
                            SharedPrefUtils.write("AdPicDisplay", true);
                        } else {
                            // Code -2 turns display off and -3 turns it on; any other code leaves
                            // the stored flag as it was.
                            if (bean.getCode() == -2) {
                                SharedPrefUtils.write("AdPicDisplay", false);
                            } else if (bean.getCode() == -3) {
                                SharedPrefUtils.write("AdPicDisplay", true);
                            }
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });

    }

    /**
     * Downloads the image at picUrl into the shared file and keeps it only if its MD5 equals md5
     * (compared without regard to case).
     */
    public void downLoadPic(final String md5, final String picUrl) {
        if (picfile == null) {
            LogUtils.e("SD 卡读取有问题");
            return;
        }

        // An empty URL means nothing to fetch, so the current file is left untouched.
        if (StringUtils.isEmpty(picUrl)) {
            return;
        }
        try {
            // The URL goes through UiTool.getSrcPic first; the target is the shared file's
            // absolute path.
            HttpUtils.downLoadFile(UiTool.getSrcPic(picUrl), picfile.getAbsolutePath())
                    .subscribeUiHttpRequest(new RxCallbackSubscriber<File>() {
                        @Override
                        public void onSuccess(File file) {
                            if (file != null) {
                                // A mismatch deletes the file so a wrong or incomplete image is
                                // never decoded later.
                                boolean verifyResult = verifyMD5(file, md5);
                                if (verifyResult) {
                                    LogUtils.i("md5校验资源成功");
                                } else {
                                    LogUtils.i("md5校验失败");
                                    file.delete();
                                }
                            }
                        }

                        @Override
                        public void onFailed(int code, String message) {
                            // Any failed download removes the shared file, so the next launch
                            // finds no image to show.
                            deleteFile();
                            LogUtils.i("下载失败：" + UiTool.getSrcPic(picUrl));
                        }

                        @Override
                        public void onException(Throwable e) {
                            deleteFile();
                            LogUtils.i("下载失败：" + UiTool.getSrcPic(picUrl) + "failed：" + e.getMessage());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns a cold Observable: the check and decode run anew for each subscriber, on the thread
     * it subscribes on, and end in either one Bitmap or an RxException.
     */
    public Observable<Bitmap> getLocalLaunchAdPic(final int screenWidth,final int screenHeight) {
        return Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                boolean display = SharedPrefUtils.readBoolean("AdPicDisplay");
                if (display && isAdPicExist()) {
                    try {
                        // Decoding is sized to the given screen dimensions, and RGB_565 uses two
                        // bytes per pixel instead of four.
                        Bitmap bitmap = ImageUtil.decodeBitmapFromFile(picfile.getAbsolutePath(), screenWidth, screenHeight, Bitmap.Config.RGB_565);
                        if (bitmap == null) {
                            emitter.onError(new RxException("解析图片错误"));
                        } else {
                            emitter.onNext(bitmap);
                        }
                    } catch (Exception e) {
                        emitter.onError(new RxException("解析图片错误"));
                    }
                } else {
                    // The message carries both conditions, e.g. "display:true,isAdPicExisttrue"
                    // cannot occur here, only a false in one of them.
                    emitter.onError(new RxException("图片不展示或不存在display:" + display + ",isAdPicExist" + isAdPicExist()));
                }
            }
        });
    }


    private boolean isAdPicExist() {
        if (picfile.exists()) {
            LogUtils.i("广告图存在");
            return true;
        } else {
            return false;
        }
    }

    private void deleteFile() {
        if (picfile.exists()) {
            picfile.delete();
        }
    }

    /**
     * Returns false for a null file; otherwise compares the file's MD5 with the expected one, so
     * an uppercase and a lowercase hex string of the same digest match.
     */
    private boolean verifyMD5(File file, String needVerifyMd5) {
        if (file != null) {
            LogUtils.i("广告图大小file:" + file.length());
            String fileMD5String = MD5Utils.getFileMD5String(file);
            LogUtils.i("文件MD5" + fileMD5String + " 需要校验的md5:" + needVerifyMd5);
            return fileMD5String.equalsIgnoreCase(needVerifyMd5);
        } else {
            return false;
        }
    }





}
