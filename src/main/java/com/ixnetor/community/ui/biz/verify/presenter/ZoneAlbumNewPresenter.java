/*
 * Drives an album-editing screen: it loads the album, offers a sheet to take a photo, record a
 * video or pick a photo, and prepares and uploads the chosen media. It also sets or deletes a
 * photo already in the album. Most actions follow the same pattern. A dialog is shown, then an
 * HttpUtils or model observable is subscribed. Its callbacks report to the view and dismiss the
 * dialog. Picked photos go through getPathFromPhotoAlbum or the camera branch of upLoadPhotos
 * before upload. Videos go compressVideo, then upLoadVideo, then an optional rename and media
 * scan. The mCustomDialog field is shared by several flows, so each flow replaces it.
 */
package com.ixnetor.community.ui.biz.verify.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.iceteck.silicompressorr.SiliCompressor;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.rx.RxProgressSubscriber;
import com.ixnetor.common.rx.RxSchedulers;
import com.ixnetor.common.util.FileUtil;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.MD5Utils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.common.util.VideoUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.entity.net.ZoneUpLoadPicEntity;
import com.ixnetor.community.entity.net.zone.RespVideoUpLoadEntity;
import com.ixnetor.community.entity.zone.UploadPhotoBean;
import com.ixnetor.community.entity.zone.ZoneInfoEditAlbumNewBean;
import com.ixnetor.community.net.HttpUrls;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.album.fragment.AlbumSelectActivity;
import com.ixnetor.community.ui.biz.photo.activity.TakePhotoActivity;
import com.ixnetor.community.ui.biz.zone.activity.ZoneVideoRecorderActivity;
import com.ixnetor.community.ui.biz.zone.contract.ZoneEditAlbumNewContrat$Presenter;
import com.ixnetor.community.ui.widget.dialog.CustomDialog;
import com.ixnetor.community.ui.widget.dialog.UpLoadVideoDialog;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.FileDirManager;
import com.ixnetor.community.util.PermissionMananger;
import com.ixnetor.community.util.YzToastUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URISyntaxException;

public class ZoneAlbumNewPresenter extends ZoneEditAlbumNewContrat$Presenter {
    /**
     * Used as both count arguments of the album picker and as the format argument of its two tip
     * strings. With 1, the picker is set up for a single item.
     */
    private int maxCount=1;
    /**
     * Loading dialog for compressVideo. It is kept in a field because the observer callbacks
     * dismiss it after subscribe returns.
     */
    private CustomDialog videoCompressCustomDialog;
    /**
     * Progress dialog for the latest upLoadVideo call. Its callbacks read this field, so a second
     * upload started meanwhile replaces the dialog they dismiss.
     */
    private UpLoadVideoDialog upLoadDialog;
    /**
     * Path of the photo that upLoadPhotos is sending. After the camera branch it is the compressed
     * copy, not the path passed in.
     */
    private String mFilePath = "";
    /**
     * Shared by the choose-media sheet, the operate-photo sheet and the loading dialogs of
     * upLoadPhotos and operatePhoto. Callbacks read it when they run, so they dismiss whatever
     * dialog it holds at that moment.
     */
    private CustomDialog mCustomDialog;

    @Override
    public void requestData(String requestParam) {
        // The subscription is added to manage instead of being dropped. A reply that arrives but
        // is not a success still counts as a failure for the view, and the server message is
        // toasted.
        manage.add(model.requestData(requestParam).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<ZoneInfoEditAlbumNewBean>() {
            @Override
            public void onSuccess(ZoneInfoEditAlbumNewBean bean) {
                if (bean.httpRequestSuccess()) {
                    view.requestDataSuccess(bean);
                } else {
                    view.requestDataFail();
                    ToastUtils.show(bean.getMsg());
                }
            }

            @Override
            public void onFailed(Throwable e) {
                // After the superclass handling, the view is told the load failed and a generic
                // network-error toast is shown instead of the error detail.
                super.onFailed(e);
                view.requestDataFail();
                YzToastUtils.showNetWorkError();
            }

        }));
    }

    @Override
    public void addPhoto(Fragment fragment) {
        // Each sheet listener closes the sheet by its DialogID first. It then asks for permissions
        // and opens the camera, recorder or picker only when they are granted; otherwise it shows
        // the same permission toast.
        View.OnClickListener takePhotoListener = v -> {
            view.cancelDialog(DialogID.EDIT_PHOTO_AND_VIDEO);
            PermissionMananger.getInstances().requestCameraAndExternalStorage(aBoolean -> {
                if (aBoolean) {
                    // Request code 16 is passed along. The screen width is taken from the
                    // fragment's context.
                    TakePhotoActivity.startForResult(view, 16, false, ScreenUtils.getScreenWidth(fragment.getContext()));
                } else {
                    ToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
                }
            },view.getBaseActivity());
        };
        View.OnClickListener recordVideoListener = v -> {
            view.cancelDialog(DialogID.EDIT_PHOTO_AND_VIDEO);
            PermissionMananger.getInstances().requestReadAndWriteExternalStorage(new PermissionMananger.PermissionGrantedListener() {
                @Override
                public void granted(boolean isGranted) {
                    if (isGranted) {
                        // Only storage permission is requested before the recorder opens, with
                        // request code 20.
                        ZoneVideoRecorderActivity.startActivityForResult(view,view.getContext(), 20);
                    } else {
                        ToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
                    }
                }
            },view.getBaseActivity());
        };
        View.OnClickListener pickPhotoListener = v -> {
            view.cancelDialog(DialogID.EDIT_PHOTO_AND_VIDEO);
            PermissionMananger.getInstances().requestReadAndWriteExternalStorage(aBoolean -> {
                if (aBoolean) {
                    // Both tip strings are formatted with maxCount. Because maxCount is 1, the
                    // picker messages mention a single item.
                    String tip = String.format(ResourceUtils.getString(R.string.publish_circle_of_friends_image_choose_num), maxCount);
                    String mediaError = String.format(ResourceUtils.getString(R.string.publish_circle_of_friends_video_choose_num), maxCount);
                    AlbumSelectActivity.startCameraFragment(view, maxCount, maxCount, tip, mediaError, 0, true, true, false, 21);
                } else {
                    ToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
                }
            },view.getBaseActivity());
        };
        View.OnClickListener cancelListener = v -> view.cancelDialog(DialogID.EDIT_PHOTO_AND_VIDEO);
        // The sheet is built with three labelled actions in the order take photo, record video,
        // pick photo, plus cancel. It is stored in mCustomDialog and shown under
        // EDIT_PHOTO_AND_VIDEO.
        mCustomDialog = CustomDialogUtils.showEditPhotoOrVideoDialog(fragment.getActivity(),
                fragment.getString(R.string.take_photo),
                fragment.getString(R.string.edit_video),
                fragment.getString(R.string.edit_select_photo), takePhotoListener, recordVideoListener, pickPhotoListener, cancelListener);
        view.showDialog(mCustomDialog, DialogID.EDIT_PHOTO_AND_VIDEO);
    }

    @Override
    public boolean isPicSizeOk(String picPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds only the header is read, so no pixel memory is allocated. If the
        // file cannot be decoded, BitmapFactory sets outWidth to -1, and the check below then
        // fails.
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        BitmapFactory.decodeFile(picPath, options);
        int width = options.outWidth;
        int height = options.outHeight;
        // Both sides must be at least 500 px. For example, 800x500 passes, but 800x499 and 499x800
        // fail.
        if (width >= 500 && height >= 500) {
            return true;
        }
        return false;
    }

    @Override
    public void upLoadPhoto(String filePath, FragmentActivity activity) {
        // The dialog is local, not mCustomDialog, so this upload does not disturb other flows.
        CustomDialog dialog = CustomDialogUtils.showCommonLoadingDialog(activity, ResourceUtils.getString(R.string.upLoadHeaderPic));
        dialog.show();
        HttpUtils.requestEditUploadPhoto(new String[]{filePath}).subscribeUiHttpRequest(new RxCallbackSubscriber<RxProgressSubscriber.Progress<UploadPhotoBean>>() {
            @Override
            public void onSuccess(RxProgressSubscriber.Progress<UploadPhotoBean> progress) {
                // Progress events arrive with no data while bytes are still being sent. Only the
                // final event carries the response, so only that event dismisses the dialog.
                if (progress.getData() != null) {
                    if (progress.getData().httpRequestSuccess()) {
                        view.upLoadPhotoSuccess(progress.getData());
                        // The local file is deleted only after a successful reply. When the server
                        // rejects the photo, the file is kept and the detail is toasted instead.
                        deleteTempFile(filePath);
                    } else {
                        progress.getData().toastDetail();
                    }
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailed(int errorCode, String errorDesc) {
                super.onFailed(errorCode, errorDesc);
                // On both transport failure and exception, upLoadPhotoFail reports a retry
                // message, dismisses the dialog and deletes the file.
                upLoadPhotoFail(dialog, filePath);
            }

            @Override
            public void onException(Throwable throwable) {
                super.onException(throwable);
                upLoadPhotoFail(dialog, filePath);
            }
        });
    }

    @Override
    public String getPathFromPhotoAlbum(Intent data, Fragment fragment) {
        Uri uri = data.getData();
        String realPathFromUri = ImageUtil.getImagePathFromSystemPhotoUri(fragment.getContext(), uri);
        // The EXIF rotation is read before compression. When it is positive, the degree is passed
        // to the overload of compressPicture that takes it.
        int degree = ImageUtil.getBitmapRotationByExif(realPathFromUri);
        String tempDirPath = FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_PIC_TEMP);
        if (degree > 0) {
            try {
                // Quality 50 is used and the result goes to the picture temp directory. If
                // FileNotFoundException is thrown, realPathFromUri keeps the uncompressed path, so
                // callers may get a file outside the temp directory.
                realPathFromUri = ImageUtil.compressPicture(new File(realPathFromUri), tempDirPath, 50, degree);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else {//相册压缩
            try {
                realPathFromUri = ImageUtil.compressPicture(new File(realPathFromUri), tempDirPath, 50);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        return realPathFromUri;
    }

    @Override
    public void upLoadPhotos(String losPath, boolean fromCamera, Fragment fragment) {
        mFilePath = losPath;
        // A camera capture is first compressed into the temp directory by fromCamera, which also
        // deletes the capture. A null result means the file was missing or compression threw. In
        // that case the view gets a null message and no dialog is shown.
        if (fromCamera) {
            mFilePath = fromCamera(new File(mFilePath));
            if (mFilePath == null) {
                view.upLoadPhotoFail(null);
                return;
            }
        }
        mCustomDialog = CustomDialogUtils.showCommonLoadingDialog(fragment.getActivity(), fragment.getResources().getString(R.string.loading_pic));
        mCustomDialog.show();
        HttpUtils.zoneUploadImag(new String[]{mFilePath}).subscribeUiHttpRequest(new RxCallbackSubscriber<RxProgressSubscriber.Progress<ZoneUpLoadPicEntity>>() {

            @Override
            public void onSuccess(RxProgressSubscriber.Progress<ZoneUpLoadPicEntity> processSubscriberProgress) {
                if (processSubscriberProgress.getData() != null) {
                    // This checks httpRequestHasData, not httpRequestSuccess, so a success reply
                    // without data is treated as a failure and toasted.
                    if (processSubscriberProgress.getData().httpRequestHasData()) {
                        view.upLoadPhotoSuc(processSubscriberProgress.getData().getPath());
                    } else {
                        processSubscriberProgress.getData().toastDetail();
                    }
                    mCustomDialog.dismiss();
                }

            }

            @Override
            public void onFailed(int errorCode, String errorDesc) {
                super.onFailed(errorCode, errorDesc);
                // Transport failures pass the server detail to the view. Exceptions pass null.
                view.upLoadPhotoFail(errorDesc);
                mCustomDialog.dismiss();
            }

            @Override
            public void onException(Throwable throwable) {
                super.onException(throwable);
                mCustomDialog.dismiss();
                view.upLoadPhotoFail(null);
            }
        });
    }

    @Override
    public void compressVideo(BaseFragment fragment, String videPath) {
        // The dialog is shown through the fragment under ZONE_VIDEO_COMPRESS.
        videoCompressCustomDialog = CustomDialogUtils.showCommonLoadingDialog(fragment.getActivity(), ResourceUtils.getString(R.string.video_compressing));
        fragment.showDialog(videoCompressCustomDialog, DialogID.ZONE_VIDEO_COMPRESS);
        ObservableWrapper.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                try {
                    File file = new File(videPath);
                    if (!file.exists()) {
                        e.onError(new IOException("file not found!"));
                    } else {
                        // 超过 20MB 的视频先压缩
                        if (file.length() > 20971520L) {
                            // The compressed file is written to the no-media video directory, and
                            // its path is emitted in place of the original.
                            String cPath = SiliCompressor.with(fragment.getContext()).compressVideo(videPath, FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_VIDEO_NO_MEDIA));
                            // For example, a 25 MB file has 26214400 bytes, which is more than
                            // 20971520 (20 × 1024 × 1024). It is compressed. A 10 MB file is
                            // emitted unchanged.
                            e.onNext(cPath);
                        } else {
                            e.onNext(videPath);
                        }
                    }
                } catch (URISyntaxException e2) {
                    e2.printStackTrace();
                    e.onError(e2);
                } finally {
                    // onComplete runs in finally, so it is also reached after onNext and after the
                    // onError calls above.
                    e.onComplete();
                }

            }
        }).compose(RxSchedulers.io_main())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onComplete() {
                        videoCompressCustomDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(ResourceUtils.getString(R.string.video_copress_fail));
                        e.printStackTrace();
                        videoCompressCustomDialog.dismiss();
                    }

                    @Override
                    public void onNext(String value) {
                        videoCompressCustomDialog.dismiss();
                        // renameVideo is true only when compression produced a new path, so only
                        // compressed copies are renamed. isRefreshMediaStore is passed as false,
                        // so this path never triggers a media scan.
                        upLoadVideo(fragment, value, false,!value.equals(videPath));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });

    }

    @Override
    public void upLoadVideo(BaseFragment fragment, String videoPath,boolean isRefreshMediaStore,boolean renameVideo) {
        upLoadDialog = UpLoadVideoDialog.newInstance(fragment.getContext(),ResourceUtils.getString(R.string.zone_video_is_uploading));
        // The thumbnail and duration are computed before the request. The duration is converted
        // from milliseconds to whole seconds.
        String localThumPicPath = VideoUtils.getVideoThumbnail(videoPath);
        long videoDuration = VideoUtils.getVideoTimeLength(videoPath) / 1000;
        // A clip shorter than one second, for example 800 ms, gives 800 / 1000 = 0. It is raised
        // to 1 before upload.
        if (videoDuration == 0) {
            videoDuration = 1;
        }
        LogUtils.debug("---------upLoadVideo--------- = " + videoDuration);

        HttpUtils.upLoadZoneVideo(localThumPicPath, videoPath, videoDuration, 1).subscribeUiHttpRequest(new RxCallbackSubscriber<RxProgressSubscriber.Progress<RespVideoUpLoadEntity>>() {
            // These fields belong to this subscriber only, so each upload tracks its own progress.
            boolean isVideoUpLoad = true;
            long videoProgress = 0;
            long videoTotalProgress;

            @Override
            public void onSuccess(RxProgressSubscriber.Progress<RespVideoUpLoadEntity> uploadVideoPro) {
                LogUtils.debug("---------upLoadVideo----------- total = " + uploadVideoPro.getTotal() + "----current---- = " + uploadVideoPro.getCurrent());

                // The dialog is shown on the first event that finds it hidden. Its maximum is set
                // to that event's total.
                if (!upLoadDialog.isShowing()) {
                    fragment.showDialog(upLoadDialog, DialogID.ZONE_VIDEO_UPLOADING);
                    upLoadDialog.setMaxProgress(uploadVideoPro.getTotal());
                }
                // The first event sets the stored current and total.
                if (isVideoUpLoad) {
                    isVideoUpLoad = false;
                    videoProgress = uploadVideoPro.getCurrent();
                    videoTotalProgress = uploadVideoPro.getTotal();
                }
                // The bar is set to the previous stored value and then the stored value moves
                // forward, so the bar lags one event. For events 0, 100 and 300 of 1000, the bar
                // shows 0, 0 and then 100. If current drops below the stored value, the bar jumps
                // to the stored total.
                if (uploadVideoPro.getCurrent() >= videoProgress) {
                    upLoadDialog.setCurrentProgress(videoProgress);
                    videoProgress = uploadVideoPro.getCurrent();
                } else {
                    upLoadDialog.setCurrentProgress(videoTotalProgress);
                }

                // Only the final event carries the response. The dialog is dismissed before the
                // result is checked.
                if (uploadVideoPro.getData() != null) {
                    upLoadDialog.dismiss();
                    RespVideoUpLoadEntity videoUpload = uploadVideoPro.getData();
                    if (videoUpload.httpRequestSuccess()) {
                        view.videoUpLoadSuc(videoUpload);
                        // The media scan is inside the rename branch, so it runs only when both
                        // flags are true. It scans the renamed path.
                        if(renameVideo){
                            String newFilePath =  renameUpLoadVideoName(videoPath, videoUpload.downUrl);
                            if(isRefreshMediaStore){
                                updataMedia(fragment.getContext(),newFilePath);
                            }
                        }
                    } else {
                        view.videoUpLoadFail(videoUpload.getDetail());
                    }
                }
            }

            @Override
            public void onException(Throwable throwable) {
                super.onException(throwable);
                view.videoUpLoadFail(ResourceUtils.getString(R.string.video_upload_fail));
                upLoadDialog.dismiss();
            }

            // Both failure paths report to the view and then dismiss the progress dialog.
            // Transport failures pass the server detail; exceptions pass a fixed string.
            public void onFailed(int errorCode, String detail) {
                super.onFailed(errorCode, detail);
                view.videoUpLoadFail(detail);
                upLoadDialog.dismiss();
            }

        });
    }

    @Override
    public void operatePhoto(int position, String url, Fragment fragment) {
        View.OnClickListener settingHeaderListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This first dismisses the operate sheet held in mCustomDialog, then replaces it
                // with a loading dialog.
                mCustomDialog.dismiss();
                mCustomDialog = CustomDialogUtils.showCommonLoadingDialog(fragment.getActivity(), fragment.getString(R.string.setting_header_photo));
                mCustomDialog.show();
                // The server address prefix is stripped so a relative path is sent. The appended
                // OSS image-processing query asks for the picture to be fitted within 200x200.
                HttpUtils.zoneSettingHeader(url.replace(HttpUrls.ALI_SERVER_ADDRESS, "") + "?x-oss-process=image/resize,m_lfit,h_200,w_200").subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (bean.httpRequestSuccess()) {
                            view.setHeaderSuc(position);
                        } else {
                            bean.toastDetail();
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        super.onException(e);
                        // On success the dialog is closed in onComplete. On exception it is closed
                        // here and the view is told setting the header failed.
                        if (mCustomDialog != null) {
                            mCustomDialog.dismiss();
                        }
                        view.setHeaderFail();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (mCustomDialog != null) {
                            mCustomDialog.dismiss();
                        }
                    }
                });
            }
        };
        View.OnClickListener deleteListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomDialog.dismiss();
                mCustomDialog = CustomDialogUtils.showCommonLoadingDialog(fragment.getActivity(), "正在删除图片...");
                mCustomDialog.show();
                // Unlike setting the header, the delete request sends the relative path without a
                // resize query.
                HttpUtils.zoneDeletePhoto(url.replace(HttpUrls.ALI_SERVER_ADDRESS, "")).subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (bean.httpRequestSuccess()) {
                            // On success the view gets the list position, so it can update that
                            // item.
                            view.deleteSuc(position);
                        } else {
                            bean.toastDetail();
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        super.onException(e);
                        if (mCustomDialog != null) {
                            mCustomDialog.dismiss();
                        }
                        view.deleteFail();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (mCustomDialog != null) {
                            mCustomDialog.dismiss();
                        }
                    }
                });
            }
        };
        View.OnClickListener cancelListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the sheet through the view by its DialogID, not by dismissing
                // mCustomDialog directly.
                view.cancelDialog(DialogID.EDIT_PHOTO_NEW_OPERATE);
            }
        };
        // The sheet is stored in mCustomDialog so the set-header and delete listeners can dismiss
        // it before starting their requests.
        mCustomDialog = CustomDialogUtils.showEditPhotoNewDialog(fragment.getActivity(), fragment.getString(R.string.setting_header), fragment.getString(R.string.delete_photo), settingHeaderListener, deleteListener, cancelListener);
        view.showDialog(mCustomDialog, DialogID.EDIT_PHOTO_NEW_OPERATE);
    }

    /****************************************私有方法*********************************************/

    private void upLoadPhotoFail(CustomDialog dialog, String filePath) {
        // Shared failure handling for upLoadPhoto. The view gets a retry message, the dialog is
        // closed if present, and the local file is removed.
        view.upLoadPhotoFail(ResourceUtils.getString(R.string.re_upload_pic));
        if (dialog != null) {
            dialog.dismiss();
        }
        deleteTempFile(filePath);
    }

    private void deleteTempFile(String filePath) {
        // The return value of delete is ignored, so a file that cannot be deleted is left
        // silently.
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }

    private String fromCamera(File file) {
        // Returns null when the capture is missing.
        if (!file.exists()) {
            return null;
        }
        String path = null;
        try {
            // The original capture is deleted only after compressPicture returns. If compression
            // throws, the capture stays and path remains null.
            path = ImageUtil.compressPicture(file, FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_PIC_TEMP), 50);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }
    /**
     * @function 重命名文件，新文件名为下载地址的 MD5 加 .mp4
     */
    private String renameUpLoadVideoName(String oldPath, String newPath) {
        // The old path must contain "/", because it is split at the last slash. For example,
        // "/a/b/v.mp4" gives parent "/a/b" and name "v.mp4". The new name is derived from the
        // download URL.
        String parentDir = oldPath.substring(0, oldPath.lastIndexOf("/"));
        String oldName = oldPath.substring(oldPath.lastIndexOf("/") + 1, oldPath.length());
        String suffix = ".mp4";
        newPath = MD5Utils.getMD5Str32byte(newPath)+suffix;
        // Whatever FileUtil.renameFile returns is passed straight back. upLoadVideo uses that
        // value as the path to scan.
        String newNamePath = FileUtil.renameFile(parentDir, oldName, newPath);
        return newNamePath;
    }

    /**
     * Sends the MEDIA_SCANNER_SCAN_FILE broadcast with a file URI so the system media scanner
     * picks up the file. Any exception is swallowed, so callers get no signal of failure.
     */
    public void updataMedia(Context context,String path){
        try {
            File file = new File(path);
            Uri localUri = Uri.fromFile(file);
            Intent localIntent = new Intent(
                    "android.intent.action.MEDIA_SCANNER_SCAN_FILE", localUri);
            context.sendBroadcast(localIntent);
        } catch (Exception localException) {
        }
    }
}
