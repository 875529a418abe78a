/*
 * Presenter for the zone (profile) editing screen: it loads profile and media data, uploads photos
 * and videos, and sets or deletes album photos. Work flows from the fragment into a method here,
 * out through HttpUtils or the contract model as reactive requests, and back to the contract view
 * through success and failure callbacks. Loading and option dialogs are opened before each request
 * and closed in its callbacks. mCustomDialog is shared by the add-media, photo-upload and
 * photo-operation flows, so each flow replaces what the previous one stored. Video goes through
 * compressVideo, then upLoadVideo, which may rename the local file after upload.
 */
package com.ixnetor.community.ui.biz.zone.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;

import com.iceteck.silicompressorr.SiliCompressor;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.rx.RxNetCacheCallbackSubscriber;
import com.ixnetor.common.rx.RxProgressSubscriber.Progress;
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
import com.ixnetor.community.entity.net.MyZoneHamePageDataEntity;
import com.ixnetor.community.entity.net.RespSyncMe;
import com.ixnetor.community.entity.net.ZoneUpLoadPicEntity;
import com.ixnetor.community.entity.net.zone.RespVideoAudioEntity;
import com.ixnetor.community.entity.net.zone.RespVideoUpLoadEntity;
import com.ixnetor.community.entity.zone.UploadPhotoBean;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.net.HttpUrls;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.album.fragment.AlbumSelectActivity;
import com.ixnetor.community.ui.biz.photo.activity.TakePhotoActivity;
import com.ixnetor.community.ui.biz.zone.activity.ZoneVideoRecorderActivity;
import com.ixnetor.community.ui.biz.zone.contract.ZoneInfoEditAlbumContract$Model;
import com.ixnetor.community.ui.biz.zone.contract.ZoneInfoEditAlbumContract$View;
import com.ixnetor.community.ui.biz.zone.contract.ZoneInfoEditAlbumContract$ZoneInfoEditPresenter;
import com.ixnetor.community.ui.widget.dialog.CustomDialog;
import com.ixnetor.community.ui.widget.dialog.DateChooserDialog;
import com.ixnetor.community.ui.widget.dialog.HeightChooserDialog;
import com.ixnetor.community.ui.widget.dialog.RegionChooserDialog;
import com.ixnetor.community.ui.widget.dialog.SalaryChooserDialog;
import com.ixnetor.community.ui.widget.dialog.UpLoadVideoDialog;
import com.ixnetor.community.ui.widget.dialog.WeightChooserDialog;
import com.ixnetor.community.ui.widget.popupwindow.ListPopupWindow;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.FileDirManager;
import com.ixnetor.community.util.PermissionMananger;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URISyntaxException;

public class ZoneInfoEditAlbumPresenter extends ZoneInfoEditAlbumContract$ZoneInfoEditPresenter {
    /**
     * Chooser dialogs and the popup below are only dismissed, null-checked, in dimissDialog.
     */
    private DateChooserDialog dateChooserDialog;
    private HeightChooserDialog heightChooserDialog;
    private WeightChooserDialog weightChooserDialog;
    private SalaryChooserDialog salaryChooserDialog;
    private ListPopupWindow changeSexPopupWindow;
    private RegionChooserDialog regionChooserDialog;

    /**
     * Path of the photo most recently handed to upLoadPhotos; for camera shots it is replaced by
     * the compressed copy's path.
     */
    private String mFilePath = "";
    /**
     * Shared slot for the current option or loading dialog; the operatePhoto listeners swap the
     * option dialog here for a loading dialog, so later callbacks dismiss whichever dialog is
     * stored at that moment.
     */
    private CustomDialog mCustomDialog;
    /**
     * Progress dialog for one video upload, rebuilt on each upLoadVideo call.
     */
    private UpLoadVideoDialog upLoadDialog;
    private CustomDialog videoCompressCustomDialog;
    /**
     * Selection limit passed to the album picker as both the photo and the video maximum, and also
     * formatted into both hint strings.
     */
    private int maxCount = 1;

    /**
     * Reads only the image header, because inJustDecodeBounds makes BitmapFactory fill outWidth
     * and outHeight without allocating pixels. Both sides must be at least 500: 600x480 fails and
     * 500x500 passes. If the file cannot be decoded, BitmapFactory reports -1 for the size, so the
     * result is false.
     */
    public boolean isPicSizeOk(String mUrl) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        BitmapFactory.decodeFile(mUrl, options);
        int width = options.outWidth;
        int height = options.outHeight;
        if (width < 500 || height < 500) {
            return false;
        }
        return true;
    }

    /**
     * Uploads one photo file while a loading dialog is shown, then hands the result bean to the
     * view. The local file is deleted after a successful upload and also on any failure, so the
     * caller must pass a temporary copy.
     */
    public void upLoadPhoto(final String mFilePath, FragmentActivity activity) {
        final CustomDialog customDialog = CustomDialogUtils.showCommonLoadingDialog(activity, ResourceUtils.getString(R.string.upLoadHeaderPic));
        customDialog.show();
        HttpUtils.requestEditUploadPhoto(new String[]{mFilePath})
                .subscribeUiHttpRequest(new RxCallbackSubscriber<Progress<UploadPhotoBean>>() {
                    @Override
                    public void onSuccess(Progress<UploadPhotoBean> progress) {
                        // Progress callbacks without data are intermediate updates; the dialog
                        // stays open until a callback with data arrives.
                        if (progress.getData() == null) {
                            return;
                        }
                        UploadPhotoBean mBean = progress.getData();
                        if (mBean.httpRequestSuccess()) {
                            view.upLoadPhotoSuccess(progress.getData());
                            // The temp file is removed only after the view has been given the
                            // result.
                            deleteTempFile(mFilePath);
                        } else {
                            // When the server reports failure, its own message is toasted and the
                            // view is not told.
                            mBean.toastDetail();
                        }
                        // Reached on both outcomes of a callback with data, so the dialog closes
                        // whether the server accepted the photo or not.
                        customDialog.dismiss();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMessage) {
                        super.onFailed(errorCode, errorMessage);
                        // Network failures and exceptions share one path: tell the view, close the
                        // dialog, delete the temp file.
                        upLoadPhotoFail(customDialog, mFilePath);
                    }

                    @Override
                    public void onException(Throwable e) {
                        super.onException(e);
                        upLoadPhotoFail(customDialog, mFilePath);
                    }
                });
    }


    /**
     * Loads the user's video and audio entries through the model; one request can call back twice,
     * once from cache and once from the network.
     */
    public void requestVideoAndAudio(String userId) {
        model.getMediaData(userId)
                .subscribeUiHttpRequest(new RxNetCacheCallbackSubscriber<RespVideoAudioEntity>() {
                    @Override
                    public void onRequestAndCache(boolean isCache, RespVideoAudioEntity respVideoAudioEntity) {

                        // A cached result is dropped when isNetBeforeCache() reports true, so
                        // older cached data does not overwrite a network result already shown.
                        if (isCache && isNetBeforeCache()) {
                        } else {
                            view.requestMediaDataSuc(respVideoAudioEntity);
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        // Exceptions are only passed to the base subscriber; the view is told only
                        // about onFailed errors.
                        super.onException(e);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMessage) {
                        super.onFailed(errorCode, errorMessage);
                        view.requestMediaDataFail(errorMessage);
                    }
                });
    }


    /**
     * Builds and shows a bottom sheet with take photo, record video, pick from album and cancel.
     * Each action first closes the sheet, then asks for permissions and starts the matching
     * activity for a result. Results come back to the view under request codes 16 (camera), 20
     * (recorder) and 21 (album).
     */
    public void addPhoto(Fragment fragment) {

        OnClickListener photoListener = v -> {
            view.cancelDialog(DialogID.EDIT_PHOTO_AND_VIDEO);
            // The camera flow needs camera and storage access; when either is refused, only a
            // toast is shown.
            PermissionMananger.getInstances().requestCameraAndExternalStorage(isGranted -> {
                if (isGranted) {
                    // The screen width of the fragment's context is passed to the photo screen.
                    TakePhotoActivity.startForResult(
                            this.view,
                            16,
                            false,
                            ScreenUtils.getScreenWidth(fragment.getContext()));
                } else {
                    ToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
                }
            }, view.getBaseActivity());
        };

        OnClickListener videoListener = v -> {
            view.cancelDialog(DialogID.EDIT_PHOTO_AND_VIDEO);
            // Recording asks only for storage read and write access here.
            PermissionMananger.getInstances().requestReadAndWriteExternalStorage(new PermissionMananger.PermissionGrantedListener() {
                @Override
                public void granted(boolean isGranted) {
                    if (isGranted) {
                        ZoneVideoRecorderActivity.startActivityForResult(
                                view,
                                view.getContext(),
                                20);
                    } else {
                        ToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
                    }
                }
            }, view.getBaseActivity());

        };

        OnClickListener selectListener = v -> {
            view.cancelDialog(DialogID.EDIT_PHOTO_AND_VIDEO);
            PermissionMananger.getInstances().requestCameraAndExternalStorage(isGranted -> {
                if (isGranted) {
                    // Both hints are filled with maxCount, so with maxCount 1 they read as a limit
                    // of one photo or one video.
                    String photoChooseTip = String.format(ResourceUtils.getString(R.string.publish_circle_of_friends_image_choose_num), maxCount);
                    String videoChooseTip = String.format(ResourceUtils.getString(R.string.publish_circle_of_friends_video_choose_num), maxCount);
                    // maxCount is passed twice, once as the photo limit and once as the video
                    // limit; the remaining literals are picker options passed as given.
                    AlbumSelectActivity.startCameraFragment(
                            this.view,
                            maxCount,
                            maxCount,
                            photoChooseTip,
                            videoChooseTip,
                            0,
                            false,
                            true,
                            false,
                            21);
                } else {
                    ToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
                }
            }, view.getBaseActivity());

        };

        OnClickListener cancelListener = v -> view.cancelDialog(DialogID.EDIT_PHOTO_AND_VIDEO);

        mCustomDialog = CustomDialogUtils.showEditPhotoOrVideoDialog(
                fragment.getActivity(), fragment.getString(R.string.take_photo), fragment.getString(R.string.edit_video),
                fragment.getString(R.string.edit_select_photo), photoListener, videoListener, selectListener, cancelListener);
        // The sheet is anchored to the bottom of the window before the view shows it under its
        // dialog id.
        mCustomDialog.getWindow().setGravity(Gravity.BOTTOM);
        view.showDialog(mCustomDialog, DialogID.EDIT_PHOTO_AND_VIDEO);
    }

    /**
     * Loads the zone home page data; like requestVideoAndAudio, a cached result is skipped when
     * isNetBeforeCache() is true, and only onFailed reaches the view.
     */
    public void requestZoneData(String userId) {
        LogUtils.e("进来了一次");
        model.requestData(userId)
                .subscribeUiHttpRequest(new RxNetCacheCallbackSubscriber<MyZoneHamePageDataEntity>() {
                    @Override
                    public void onRequestAndCache(boolean isCache, MyZoneHamePageDataEntity myZoneHamePageDataEntity) {
                        LogUtils.e("回调了一次");
                        LogUtils.debug("--------onRequestAndCache------------zone--1");
                        if (isCache && isNetBeforeCache()) {
                        } else {
                            LogUtils.debug("--------onRequestAndCache------------zone--2");
                            view.requestDataSuccess(myZoneHamePageDataEntity);
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMessage) {
                        super.onFailed(errorCode, errorMessage);
                        view.requestDataFailed(errorMessage);
                    }

                    @Override
                    public void onException(Throwable e) {
                        super.onException(e);
                    }
                });
    }

    /**
     * Writes the new balances straight into the user object returned by
     * AccountInfoUtils.getCurrentUser(), so anyone sharing that object sees the new values.
     */
    public void updateUserGoldCount(String gold, String diamond) {
        RespSyncMe.UserEntity currentUser = AccountInfoUtils.getCurrentUser();
        currentUser.gold = gold;
        currentUser.diamond = diamond;
    }

    /**
     * Shows a compressing dialog, prepares the video on a background thread, and passes the
     * resulting path to upLoadVideo on the main thread. Files over 20 MiB (20 * 1024 * 1024 =
     * 20,971,520 bytes) are compressed into the public no-media video directory; smaller files are
     * uploaded as they are. For example, a 25 MiB file is compressed, while a 12 MiB file keeps
     * its own path.
     */
    public void compressVideo(BaseFragment fragment, final String videPath) {
        videoCompressCustomDialog = CustomDialogUtils.showCommonLoadingDialog(fragment.getActivity(), ResourceUtils.getString(R.string.video_compressing));
        fragment.showDialog(videoCompressCustomDialog, DialogID.ZONE_VIDEO_COMPRESS);

        ObservableWrapper
                .create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> e) throws Exception {
                        try {
                            File videoFile = new File(videPath);
                            // A missing file ends the stream with an IOException, so onError shows
                            // the compression-failed toast.
                            if (videoFile.exists()) {
                                e.onNext(videoFile.length() > 20 * 1024 * 1024 ? SiliCompressor.with(fragment.getContext()).compressVideo(videPath, FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_VIDEO_NO_MEDIA)) : videPath);
                            } else {
                                e.onError(new IOException("file not found!"));
                            }
                        } catch (URISyntaxException es) {
                            es.printStackTrace();
                            e.onError(es);
                        } finally {
                            // onComplete runs even after onError; RxJava ignores terminal events
                            // after the first, so the observer gets only one of them.
                            e.onComplete();
                        }
                    }
                })
                .compose(RxSchedulers.<String>io_main())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String path) {
                        videoCompressCustomDialog.dismiss();
                        //完成后直接获取上传视频所需的参数，直接上传
                        upLoadVideo(fragment, path, false, !path.equals(videPath));
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(ResourceUtils.getString(R.string.video_copress_fail));
                        e.printStackTrace();
                        videoCompressCustomDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        // Dismiss runs here as well as in onNext and onError, so the dialog closes
                        // on every ending.
                        videoCompressCustomDialog.dismiss();
                    }
                });
    }

    /**
     * Uploads a video with its thumbnail and its duration in whole seconds, showing a progress
     * dialog while bytes are sent. On success the view gets the entity. When renameVideo is true,
     * the local file is renamed after the returned download URL, and if isRefreshMediaStore is
     * also true the media scanner is told about it.
     */
    public void upLoadVideo(final BaseFragment fragment, final String videoPath, boolean isRefreshMediaStore, final boolean renameVideo) {
        upLoadDialog = UpLoadVideoDialog.newInstance(fragment.getContext(), ResourceUtils.getString(R.string.zone_video_is_uploading));
        String videoTumbalDir = VideoUtils.getVideoThumbnail(videoPath);
        // Milliseconds become whole seconds with integer division: 4,750 ms gives 4, and anything
        // under 1,000 ms gives 0.
        long duration = VideoUtils.getVideoTimeLength(videoPath) / 1000;
        if (duration == 0) {
            // A zero duration becomes 1, so the server never gets a 0-second video.
            duration = 1;
        }
        LogUtils.debug("---------upLoadVideo--------- = " + duration);
        HttpUtils.upLoadZoneVideo(videoTumbalDir, videoPath, duration,1)
                .subscribeUiHttpRequest(new RxCallbackSubscriber<Progress<RespVideoUpLoadEntity>>() {

                    // Progress state lives in this subscriber, so each upload starts fresh.
                    long videoProgress = 0;
                    long videoTotalProgress;

                    // True until the first progress callback, which records the starting count and
                    // the total.
                    boolean isVideoUpLoad = true;

                    @Override
                    public void onSuccess(Progress<RespVideoUpLoadEntity> respVideoUpLoadEntityProgress) {

                        LogUtils.debug("---------upLoadVideo-----------" +
                                " total = " + respVideoUpLoadEntityProgress.getTotal()
                                + "----current---- = " + respVideoUpLoadEntityProgress.getCurrent());

                        // The dialog is shown lazily on the first callback, and its maximum is set
                        // from that callback's total.
                        if (!upLoadDialog.isShowing()) {
                            fragment.showDialog(upLoadDialog, DialogID.ZONE_VIDEO_UPLOADING);
                            upLoadDialog.setMaxProgress(respVideoUpLoadEntityProgress.getTotal());
                        }

                        if (isVideoUpLoad) {
                            isVideoUpLoad = false;
                            videoProgress = respVideoUpLoadEntityProgress.getCurrent();
                            videoTotalProgress = respVideoUpLoadEntityProgress.getTotal();
                        }

                        // The dialog stores the current callback's byte count and then shows it.
                        // With currents 100, 300, 800 it shows 100, 300, 800. If the count ever
                        // falls below the stored value, the total captured on the first callback
                        // is shown instead.
                        if (respVideoUpLoadEntityProgress.getCurrent() >= videoProgress) {
                            videoProgress = respVideoUpLoadEntityProgress.getCurrent();
                            upLoadDialog.setCurrentProgress(videoProgress);
                        } else {
                            upLoadDialog.setCurrentProgress(videoTotalProgress);
                        }

                        // Only the final callback carries data; earlier ones just move the
                        // progress bar.
                        if (respVideoUpLoadEntityProgress.getData() == null) {
                            return;
                        }

                        // The dialog closes before the result is judged, so it closes on
                        // server-side failure too.
                        upLoadDialog.dismiss();

                        RespVideoUpLoadEntity entity = respVideoUpLoadEntityProgress.getData();

                        if (entity.httpRequestSuccess()) {
                            view.videoUpLoadSuc(entity);
                            if (renameVideo) {
                                // The returned path of the renamed file is what the media scanner
                                // is given.
                                String mFilePath = renameUpLoadVideoName(videoPath, entity.downUrl);
                                if (isRefreshMediaStore) {
                                    updataMedia(fragment.getContext(), mFilePath);
                                }
                            }
                        } else {
                            // A server-side failure passes the entity's detail text to the view.
                            view.videoUpLoadFail(entity.getDetail());
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        super.onException(e);
                        // Exceptions use a fixed message, while onFailed forwards the server's
                        // message.
                        view.videoUpLoadFail(ResourceUtils.getString(R.string.video_upload_fail));
                        upLoadDialog.dismiss();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMessage) {
                        super.onFailed(errorCode, errorMessage);
                        view.videoUpLoadFail(errorMessage);
                        upLoadDialog.dismiss();
                    }
                });
    }

    /**
     * Uploads one album photo. Camera shots are first compressed to a temp copy and the original
     * is deleted. The loading dialog is stored in mCustomDialog and closed on every callback that
     * carries data, and on failure.
     */
    public void upLoadPhotos(String mFilePath, boolean isFromCamera, Fragment fragment) {
        this.mFilePath = mFilePath;
        if (isFromCamera) {
            // fromCamera returns null when the file is missing, and that null becomes the path
            // that is uploaded.
            this.mFilePath = fromCamera(new File(mFilePath));
        }
        mCustomDialog = CustomDialogUtils.showCommonLoadingDialog(fragment.getActivity(),
                fragment.getResources().getString(R.string.loading_pic));
        mCustomDialog.show();
        HttpUtils
                .zoneUploadImag(new String[]{
                        this.mFilePath
                })
                .subscribeUiHttpRequest(new RxCallbackSubscriber<Progress<ZoneUpLoadPicEntity>>() {
                    @Override
                    public void onSuccess(Progress<ZoneUpLoadPicEntity> zoneUpLoadPicEntityProgress) {
                        if (zoneUpLoadPicEntityProgress.getData() == null)
                            return;
                        ZoneUpLoadPicEntity entity = zoneUpLoadPicEntityProgress.getData();
                        // Success here needs returned data, not only a success code, because the
                        // view needs the stored path.
                        if (entity.httpRequestHasData()) {
                            view.upLoadPhotoSuc(entity.getPath());
                        } else {
                            entity.toastDetail();
                        }
                        mCustomDialog.dismiss();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMessage) {
                        super.onFailed(errorCode, errorMessage);
                        view.upLoadPhotoFail(errorMessage);
                        mCustomDialog.dismiss();
                    }

                    @Override
                    public void onException(Throwable e) {
                        super.onException(e);
                        mCustomDialog.dismiss();
                        // Exceptions give the view a null message, while onFailed gives it the
                        // server text.
                        view.upLoadPhotoFail(null);
                    }
                });
    }

    /**
     * Shows a two-option dialog for the album photo at position: make it the header photo or
     * delete it. Both options send the URL with the server address prefix removed, and report back
     * to the view with the same position so it can update that item.
     */
    public void operatePhoto(final int position, final String url, final Fragment fragment) {

        OnClickListener settingListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The option dialog is closed before mCustomDialog is reused for the loading
                // dialog.
                mCustomDialog.dismiss();
                mCustomDialog = CustomDialogUtils.showCommonLoadingDialog(fragment.getActivity(),
                        fragment.getString(R.string.setting_header_photo));
                mCustomDialog.show();
                // After the prefix is removed, a resize query limiting width and height to 200 is
                // appended, so the header refers to a scaled-down version of the same stored
                // image.
                HttpUtils.zoneSettingHeader(url.replace(HttpUrls.ALI_SERVER_ADDRESS, "") + "?x-oss-process=image/resize,m_lfit,h_200,w_200")
                        .subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean baseBean) {
                                if (baseBean.httpRequestSuccess()) {
                                    view.setHeaderSuc(position);
                                } else {
                                    baseBean.toastDetail();
                                }
                            }

                            @Override
                            public void onException(Throwable e) {
                                super.onException(e);
                                view.setHeaderFail();
                            }

                            @Override
                            public void onComplete() {
                                super.onComplete();
                                // onComplete closes whatever dialog mCustomDialog holds then,
                                // which is the loading dialog unless another flow has replaced it.
                                if (mCustomDialog != null) {
                                    mCustomDialog.dismiss();
                                }
                            }
                        });

            }
        };
        OnClickListener deleteListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomDialog.dismiss();
                mCustomDialog = CustomDialogUtils.showCommonLoadingDialog(fragment.getActivity(),
                        "正在删除图片...");
                mCustomDialog.show();
                // Deletion sends the bare relative path, with no resize query.
                HttpUtils.zoneDeletePhoto(url.replace(HttpUrls.ALI_SERVER_ADDRESS, ""))
                        .subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean baseBean) {
                                if (baseBean.httpRequestSuccess()) {
                                    view.deleteSuc(position);
                                } else {
                                    baseBean.toastDetail();
                                }
                            }

                            @Override
                            public void onException(Throwable e) {
                                super.onException(e);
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
        mCustomDialog = CustomDialogUtils.showEditPhotoDialog(fragment.getActivity(),
                fragment.getString(R.string.operate_photo), fragment.getString(R.string.setting_header),
                fragment.getString(R.string.delete_photo), settingListener, deleteListener);
        mCustomDialog.show();
    }

    /**
     * Turns a gallery result into a compressed local copy. The content Uri is resolved to a file
     * path, and the EXIF rotation is read from it. The file is recompressed into the temp picture
     * directory at quality 50, rotated when the EXIF angle is positive. If compression throws
     * FileNotFoundException, the resolved original path is returned instead.
     */
    public String getPathFromPhotoAlbum(Intent data, Fragment fragment) {
        Uri originalUri = data.getData();
        String realPath = ImageUtil.getImagePathFromSystemPhotoUri(fragment.getContext(), originalUri);
        int rotation = ImageUtil.getBitmapRotationByExif(realPath);
        String outPath = FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_PIC_TEMP);
        if (rotation > 0) {
            try {
                realPath = ImageUtil.compressPicture(new File(realPath),
                        outPath,
                        50, rotation);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            try {
                realPath = ImageUtil.compressPicture(new File(realPath), outPath, 50);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        return realPath;
    }


    /**
     * Compresses a camera shot into the temp picture directory at quality 50 and deletes the raw
     * file. Returns null when the input is missing; if compression throws, the raw file is kept
     * and null is returned.
     */
    private String fromCamera(File mFile) {
        String outPath = null;
        if (!mFile.exists()) {
            return null;
        }
        try {
            outPath = ImageUtil.compressPicture(mFile,
                    FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_PIC_TEMP),
                    50);
            if (mFile.exists()) {
                mFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return outPath;
    }

    /**
     * Asks the system media scanner, through a broadcast, to index the file at the given path.
     */
    public void updataMedia(Context context, String uploadVideoPath) {
        Uri localUri = Uri.fromFile(new File(uploadVideoPath));
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri));
    }

    /**
     * Renames the uploaded file in place to the 32-character MD5 of its download URL plus ".mp4".
     * For example, "/dir/abc.mp4" splits into dir "/dir" and old name "abc.mp4". The path must
     * contain a '/', or the directory substring throws.
     */
    private String renameUpLoadVideoName(String videoPath, String destUrl) {
        String oldName = videoPath.substring(videoPath.lastIndexOf("/") + 1, videoPath.length());
        String newName = MD5Utils.getMD5Str32byte(destUrl) + ".mp4";
        String dirName = videoPath.substring(0, videoPath.lastIndexOf("/"));
        return FileUtil.renameFile(dirName, oldName, newName);
    }

    /**
     * Shared failure path for upLoadPhoto: tells the view to retry, closes the dialog if present,
     * and removes the temp file.
     */
    private void upLoadPhotoFail(CustomDialog customDialog, String path) {
        view.upLoadPhotoFail(ResourceUtils.getString(R.string.re_upload_pic));
        if (customDialog != null) {
            customDialog.dismiss();
        }
        deleteTempFile(path);
    }

    /**
     * Deletes the file only if it exists; a failed delete is ignored.
     */
    private void deleteTempFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Drops the view reference after base cleanup so the presenter stops holding the screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    /**
     * Each dialog is null-checked, so this is safe to call before any of them were created.
     */
    public void dimissDialog() {
        if (dateChooserDialog != null)
            dateChooserDialog.dismiss();

        if (heightChooserDialog != null)
            heightChooserDialog.dismiss();

        if (weightChooserDialog != null)
            weightChooserDialog.dismiss();

        if (salaryChooserDialog != null)
            salaryChooserDialog.dismiss();

        if (changeSexPopupWindow != null)
            changeSexPopupWindow.dismiss();

        if (regionChooserDialog != null)
            regionChooserDialog.dismiss();
    }
}
