/*
 * Caches remote images on local storage by naming each file with an MD5 digest of its URI inside
 * the album temp directory. load hands back an existing file at once, and otherwise downloads into
 * that same path so later calls for the URI find it. clearCacheAlbum empties that directory, so
 * files removed there are downloaded again on their next load.
 */
package com.ixnetor.community.helper;

import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.FileUtil;
import com.ixnetor.common.util.MD5Utils;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.util.FileDirManager;

import java.io.File;

public class LoadImageHelper {
    /**
     * Album directory that load writes into and clearCacheAlbum empties.
     */
    public static final String oldPicPath = FileDirManager.getAbsPath(FileDirManager.PubDirType.PUB_DIR_MSG_PIC_TEMP, "album");

    public interface OnLoadImageListener{
        void onSuccess(String localImagePath);
        void onFailure();
    }

    public static void load(String uri, final OnLoadImageListener listener){
        // A null URI returns without calling either listener method.
        if (uri == null) return;
        String downloadFileName = MD5Utils.getMD5Str16byte(uri);
        final String path = FileDirManager.getAbsPath(FileDirManager.PubDirType.PUB_DIR_MSG_PIC_TEMP, "album/" + downloadFileName);
        if (FileUtil.isFileExist(path)){
            listener.onSuccess(path);
            return;
        }

        HttpUtils.downLoadFile(uri, path).subscribeUiHttpRequest(new RxCallbackSubscriber<File>() {
            @Override
            public void onSuccess(File file) {
                // A null file from the download is reported as a failure rather than passed on as
                // a path.
                if (file == null){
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

    public static void clearCacheAlbum(){
        FileUtil.deleteFilesByDirectory(new File(oldPicPath));
    }
}
