/*
 * Fetches voice files by url into a local zonevoice cache folder. Each file is named after a hash
 * of its url from MD5Utils, so a second request for the same url reuses the stored copy. Results
 * reach the caller only through OnLoadVoiceListener.
 */
package com.ixnetor.community.helper;

import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.FileUtil;
import com.ixnetor.common.util.MD5Utils;
import com.ixnetor.community.net.HttpUrls;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.util.FileDirManager;

import java.io.File;

public class VoiceLoadHelper {
    static {
        // Resolves the cache folder once when the class loads; the returned path is not kept.
        FileDirManager.getAbsPath(FileDirManager.PubDirType.PUB_DIR_TYPE_VIDEO, "zonevoice");
    }

    public static void load(String url, final OnLoadVoiceListener listener) {
        // A null url returns without calling the listener.
        if (url == null) {
            return;
        }
        String md5Str16byte = MD5Utils.getMD5Str16byte(url);
        String fullPath = FileDirManager.getAbsPath(FileDirManager.PubDirType.PUB_DIR_TYPE_VIDEO, "zonevoice/" + md5Str16byte);
        if (FileUtil.isFileExist(fullPath)) {
            // A cached file is reported synchronously, before load returns.
            listener.onSuccess(fullPath);
        } else {
            // The url is appended to HttpUrls.ALI_SERVER_ADDRESS, and the download is written
            // straight to the cache path.
            HttpUtils.downLoadFile(HttpUrls.ALI_SERVER_ADDRESS + url, fullPath).subscribeUiHttpRequest(new RxCallbackSubscriber<File>() {
                @Override
                public void onSuccess(File file) {
                    if (file == null) {
                        listener.onFailure();
                    } else {
                        listener.onSuccess(file.getAbsolutePath());
                    }
                }

                @Override
                public void onException(Throwable throwable) {
                    super.onException(throwable);
                    listener.onFailure();
                }
            });
        }
    }


    public static interface OnLoadVoiceListener {
        void onSuccess(String path);

        void onFailure();
    }
}
