/*
 * Presents the personal zone page. It loads page data through the model, then drives video upload,
 * photo header and delete actions, and title changes through HttpUtils, reporting each outcome to
 * the view. Video goes through compressVideo first, which compresses files over 20 MB off the main
 * thread and then calls upLoadVideo. upLoadVideo feeds progress events into a dialog and, on
 * success, can rename the local file after the returned URL and rescan it into the media store.
 * The dialog fields are shared between these flows, so a flow that starts later overwrites a
 * dialog reference held by an earlier one.
 */
package com.ixnetor.community.ui.biz.zone.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;

import com.iceteck.silicompressorr.SiliCompressor;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.rx.RxNetCacheCallbackSubscriber;
import com.ixnetor.common.rx.RxProgressSubscriber;
import com.ixnetor.common.rx.RxSchedulers;
import com.ixnetor.common.util.FileUtil;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.MD5Utils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.common.util.VideoUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.entity.net.MyZoneHamePageDataEntity;
import com.ixnetor.community.entity.net.RespSyncMe;
import com.ixnetor.community.entity.net.zone.RespVideoUpLoadEntity;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.net.HttpUrls;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.zone.contract.MyZonePageContract$Presenter;
import com.ixnetor.community.ui.widget.dialog.CustomDialog;
import com.ixnetor.community.ui.widget.dialog.UpLoadVideoDialog;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.FileDirManager;
import com.ixnetor.community.util.YzToastUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;

public class MyZonePagePresenter extends MyZonePageContract$Presenter {
    /**
     * Created anew on each upLoadVideo call and read through this field by that call's callbacks,
     * so a second upload started before the first ends replaces the dialog both of them touch.
     */
    private UpLoadVideoDialog upLoadDialog;

    /**
     * Holds whichever dialog upLoadPhoto or operatePhoto showed last; the photo-operation click
     * handlers dismiss it before swapping in their own loading dialog.
     */
    private CustomDialog mCustomDialog;

    /**
     * Loading dialog for the compression step; onNext and onComplete both dismiss it, so a
     * successful compression dismisses it twice.
     */
    private CustomDialog videoCompressCustomDialog;
    /**
     * The subscriber can be called once from cache and once from the network. A cached result is
     * dropped when isNetBeforeCache() returns true; otherwise every result reaches
     * requestDataSuccess in the order it arrives.
     */
    @Override
    public void requestZoneData(String moiveId) {
        model.requestData(moiveId)
                .subscribeUiHttpRequest(new RxNetCacheCallbackSubscriber<MyZoneHamePageDataEntity>() {
                    @Override
                    public void onRequestAndCache(boolean fromCache, MyZoneHamePageDataEntity zoneHamePageDataEntity) {
                        LogUtils.debug("--------onRequestAndCache------------zone--1");
                        if (fromCache && isNetBeforeCache())
                            return;
                        LogUtils.debug("--------onRequestAndCache------------zone--2");
                        view.requestDataSuccess(zoneHamePageDataEntity);
                    }

                    // Only the message goes to the view; the error code goes only to the
                    // superclass handler.
                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        super.onFailed(errorCode, errorMsg);
                        view.requestDataFailed(errorMsg);
                    }

                    // Exceptions get only the superclass handling; unlike onFailed, no view
                    // callback is made here.
                    @Override
                    public void onException(Throwable e) {
                        super.onException(e);
                    }

                });
    }

    /**
     * Writes the new balances into the user object returned by AccountInfoUtils.getCurrentUser();
     * no request is sent from here.
     */
    @Override
    public void updateUserGoldCount(String gold, String diamond) {
        RespSyncMe.UserEntity userInfo = AccountInfoUtils.getCurrentUser();
        userInfo.gold = gold;
        userInfo.diamond = diamond;
    }

    /**
     * 刷新媒体数据库 更新
     */
    @Override
    public void updataMedia(Context context, String filePath) {
        // Sends the ACTION_MEDIA_SCANNER_SCAN_FILE broadcast for this single file, using a file
        // URI built from the path exactly as given.
        Uri uri = Uri.fromFile(new File(filePath));
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
    }

    /**
     * 上传视频
     * @param videoPath           要上传的视频路径
     * @param isRefreshMediaStore 是否要刷新媒体数据库
     * @param renameVideo          是否要重命名上传到服务器返回的名字
     */
    @Override
    public void upLoadVideo(final BaseFragment fragment, final String videoPath, final boolean isRefreshMediaStore, final boolean renameVideo) {
        // The dialog is built here but shown only on the first progress event, so a request that
        // fails before any progress dismisses a dialog that was never shown.
        upLoadDialog = UpLoadVideoDialog.newInstance(fragment.getContext(), ResourceUtils.getString(R.string.zone_video_is_uploading));
        String videoThumbnail = VideoUtils.getVideoThumbnail(videoPath);
        // Milliseconds are truncated to whole seconds: 1500 ms becomes 1, and anything under 1000
        // ms becomes 0, which the next check raises to 1.
        long recordTime = VideoUtils.getVideoTimeLength(videoPath) / 1000; //获取视频时长//毫秒-
        if(recordTime == 0){
            recordTime = 1;//为了避免视频秒拍一秒后变成0
        }
        LogUtils.debug("---------upLoadVideo--------- = "+recordTime);
        HttpUtils.upLoadZoneVideo(videoThumbnail,videoPath, recordTime,1)//1: 空间
                .subscribeUiHttpRequest(new RxCallbackSubscriber<RxProgressSubscriber.Progress<RespVideoUpLoadEntity>>() {
                    // Per-upload subscriber state: isVideoUpLoad is true until the first event,
                    // which seeds videoProgress and videoTotalProgress. After that, videoProgress
                    // only rises and videoTotalProgress stays fixed.
                    boolean isVideoUpLoad = true;
                    long videoProgress = 0;
                    long videoTotalProgress;

                    // Runs once per progress event. The final event carries the parsed response in
                    // getData(), so completion is detected by a non-null payload, not by current
                    // reaching total.
                    @Override
                    public void onSuccess(RxProgressSubscriber.Progress<RespVideoUpLoadEntity> progress) {
                        LogUtils.debug("---------upLoadVideo----------- total = " + progress.getTotal() + "----current---- = " + progress.getCurrent());
                        if (!upLoadDialog.isShowing()) {//避免重复显示
                            fragment.showDialog(upLoadDialog, DialogID.ZONE_VIDEO_UPLOADING);
                            // The maximum is taken from the event that first shows the dialog;
                            // totals in later events are not applied to the bar.
                            upLoadDialog.setMaxProgress(progress.getTotal());
                        }
                        if (isVideoUpLoad) {
                            isVideoUpLoad = false;
                            videoProgress = progress.getCurrent();
                            videoTotalProgress = progress.getTotal();
                        }
                        // The bar shows the current value of each event. If current drops below
                        // the stored value, the bar is pinned at the total.
                        if (progress.getCurrent() >= videoProgress) {
                            videoProgress = progress.getCurrent();
                            upLoadDialog.setCurrentProgress(videoProgress);
                        } else {
                            upLoadDialog.setCurrentProgress(videoTotalProgress);//进度条满了。但是未上传完。
                        }
                        RespVideoUpLoadEntity videoUpLoadEntity = progress.getData();
                        // A non-null payload ends the upload, and the dialog closes whether or not
                        // the server accepted the video.
                        if (videoUpLoadEntity != null) {
                            //上传完成
                            upLoadDialog.dismiss();
                            if(videoUpLoadEntity.httpRequestSuccess()){
                                view.videoUpLoadSuc(videoUpLoadEntity);
                                // The media rescan is nested inside the rename branch, so
                                // isRefreshMediaStore has no effect when renameVideo is false. The
                                // rescan uses the path that the rename returns.
                                if(renameVideo){//是否要重命名上传到服务器返回的名字
                                    String newNmae = renameUpLoadVideoName(videoPath, videoUpLoadEntity.downUrl);
                                    if (isRefreshMediaStore) {//是否要刷新媒体数据库
                                        updataMedia(fragment.getContext(), newNmae);
                                    }
                                }
                            }else {
                                view.videoUpLoadFail(videoUpLoadEntity.getDetail());
                            }
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        super.onException(e);
                        // Transport exceptions report a fixed localized message, while onFailed
                        // below passes on the server's detail text.
                        view.videoUpLoadFail(ResourceUtils.getString(R.string.video_upload_fail));
                        upLoadDialog.dismiss();
                    }

                    @Override
                    public void onFailed(int code, String detail) {
                        super.onFailed(code, detail);
                        view.videoUpLoadFail(detail);
                        upLoadDialog.dismiss();
                    }
                });
    }


    //上传视频成功更新视频
    private String renameUpLoadVideoName(String videoPath, String upLoadSucceedName) {
        // Splits at the last '/': for /sdcard/v/a.mp4 the directory is /sdcard/v and the name is
        // a.mp4. The file is then renamed in place to the MD5 string of the returned URL plus
        // .mp4, so one URL always yields the same name. The path must contain '/', or the first
        // substring throws StringIndexOutOfBoundsException.
        String basePath = videoPath.substring(0, videoPath.lastIndexOf("/"));
        String fileName = videoPath.substring(videoPath.lastIndexOf("/") + 1, videoPath.length());
        return FileUtil.renameFile(basePath, fileName, MD5Utils.getMD5Str32byte(upLoadSucceedName) + ".mp4");
    }


    //视频压缩
    @Override
    public void compressVideo(final BaseFragment fragment, final String videoPath) {
        // The loading dialog is shown before any work starts and stays up until the chain below
        // dismisses it.
        videoCompressCustomDialog = CustomDialogUtils.showCommonLoadingDialog(fragment.getActivity(), ResourceUtils.getString(R.string.video_compressing));
        fragment.showDialog(videoCompressCustomDialog, DialogID.ZONE_VIDEO_COMPRESS);
        // The body runs on an io thread and results are delivered on the main thread through
        // RxSchedulers.io_main(), so the callbacks below may touch views.
        ObservableWrapper.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    File file = new File(videoPath);
                    String compressedVideoPath = videoPath;
                    if (file.exists()) {//初始判断文件存不存在
                        // The threshold is 20 * 1024 * 1024 = 20,971,520 bytes. A 25 MB file is
                        // compressed into the public no-media video directory; a 15 MB file keeps
                        // its original path.
                        if (file.length() > 20 * 1024 * 1024) {//大于20M压缩一下
                            compressedVideoPath = SiliCompressor.with(fragment.getContext()).compressVideo(videoPath, FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_VIDEO_NO_MEDIA));
                        } else {
                            //直接上传。不需要压缩。
                            compressedVideoPath = videoPath;
                        }
                        // Emitting the unchanged path is how onNext learns that no compression
                        // happened, because it compares the result with videoPath.
                        emitter.onNext(compressedVideoPath);
                    } else {
                        // A missing file and a URISyntaxException from the compressor both go to
                        // onError, and the finally block still calls onComplete afterwards.
                        emitter.onError(new IOException("file not found!"));
                    }
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                    emitter.onError(e);
                } finally {
                    emitter.onComplete();
                }
            }
        }).compose(RxSchedulers.<String>io_main())
                .subscribe(new Observer<String>() {
                    // The Disposable is not kept, so this chain cannot be cancelled from the
                    // presenter.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String compressedVideoPath) {
                        videoCompressCustomDialog.dismiss();//上传之前取消压缩的dialog
                        // The upload is started with isRefreshMediaStore set to false, so a
                        // compressed and renamed file is not rescanned into the media store.
                        upLoadVideo(fragment, compressedVideoPath,false,!compressedVideoPath.equals(videoPath));//压缩过的视频才重命名
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(ResourceUtils.getString(R.string.video_copress_fail));
                        e.printStackTrace();
                        videoCompressCustomDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        videoCompressCustomDialog.dismiss();
                    }
                });
    }


    @Override
    public void addPhoto(Fragment fragment) {

    }

    @Override
    public void upLoadPhoto(String photoPath, boolean isCompressImg, Fragment fragment) {
        // Camera photos go through fromCamera, which writes a compressed copy and deletes the
        // original; the loading dialog is shown either way.
        if(isCompressImg){//如果是拍照，需要压缩
            File file = new File(photoPath);
            fromCamera(file);
        }

        mCustomDialog = CustomDialogUtils.showCommonLoadingDialog(fragment.getActivity(), fragment.getResources().getString(R.string.loading_pic));
        mCustomDialog.show();
    }

    /**
     * Returns null when the file is missing or when compression throws. The original is deleted
     * only after compressPicture returns, so a failed compression leaves it in place.
     */
    private String fromCamera(File file) {
        if (!file.exists()) {
            return null;
        }

        String path = null;
        try {
            path = ImageUtil.compressPicture(file,FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_PIC_TEMP), 50);
            if(file.exists()){
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return path;
    }




    @Override
    public void operatePhoto(final int position, final String url, final Fragment fragment) {
        // Each handler first dismisses the operation dialog, then stores its own loading dialog in
        // mCustomDialog so its onComplete can dismiss it.
        View.OnClickListener settingHeaderListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomDialog.dismiss();
                mCustomDialog = CustomDialogUtils.showCommonLoadingDialog(fragment.getActivity(), fragment.getString(R.string.setting_header_photo));
                mCustomDialog.show();
                // Strips the server address so that only the object path is sent, then appends an
                // OSS image-processing suffix. For example, ALI_SERVER_ADDRESS + "zone/a.jpg"
                // becomes "zone/a.jpg?x-oss-process=image/resize,m_lfit,h_200,w_200".
                String request_url = url.replace(HttpUrls.ALI_SERVER_ADDRESS, "");
                HttpUtils.zoneSettingHeader(request_url+"?x-oss-process=image/resize,m_lfit,h_200,w_200")
                        .subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean baseBean) {
                                // Only a success body reports the position to the view; a rejected
                                // request just toasts the server detail and makes no view call.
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
                                if (mCustomDialog != null)
                                    mCustomDialog.dismiss();
                            }
                        });
            }
        };

        View.OnClickListener deleteListenr = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomDialog.dismiss();
                mCustomDialog = CustomDialogUtils.showCommonLoadingDialog(fragment.getActivity(), "正在删除图片...");
                mCustomDialog.show();
                // Uses the same address stripping as the header action, but sends the bare path
                // with no resize suffix.
                String request_url = url.replace(HttpUrls.ALI_SERVER_ADDRESS, "");
                HttpUtils.zoneDeletePhoto(request_url)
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
                                if (mCustomDialog != null)
                                    mCustomDialog.dismiss();
                            }
                        });
            }
        };

        // The operation dialog is shown first; the two listeners run only from its buttons.
        mCustomDialog = CustomDialogUtils.showEditPhotoDialog(fragment.getActivity(), fragment.getString(R.string.operate_photo)
                , fragment.getString(R.string.setting_header), fragment.getString(R.string.delete_photo), settingHeaderListener, deleteListenr);
        mCustomDialog.show();
    }

    @Override
    public void confirmClick(final String str, final String num) {
        // Both values must be non-empty. Only num is sent, and on success the view receives both
        // values in the order num, str.
        if (StringUtils.isEmpty(str)) {
           return;
        }
        if (StringUtils.isEmpty(num)) {
           return;
        }

        HttpUtils.changeZoneTitles(num)
                .subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.httpRequestSuccess()) {
                            view.changZoneTitlesSuc(num, str);
                        } else {
                            ToastUtils.show(baseBean.getDetail());
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        super.onFailed(errorCode, errorMsg);
                        // A server failure shows a fixed title-change message, while exceptions
                        // below show the generic network error.
                        ToastUtils.show(YzApplication.context.getString(R.string.change_zone_title_fail));
                    }

                    @Override
                    public void onException(Throwable e) {
                        super.onException(e);
                        YzToastUtils.showNetWorkError();
                    }
                });
    }
}
