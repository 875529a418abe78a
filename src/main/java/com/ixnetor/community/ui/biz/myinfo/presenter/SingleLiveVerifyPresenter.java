/*
 * Handles the one-on-one live verification flow: status checks for an application, an
 * authentication pre-check, and the verification video's path from a picked file to the server.
 * compressVideo keeps files of 20 MB or less as they are and compresses larger ones into a
 * separate directory, then hands the resulting path to upLoadVideo. upLoadVideo drives a progress
 * dialog from streamed progress events and, once the response data arrives, reports the result to
 * the view. It can also rename the local file after the MD5 of its download URL and ask the media
 * scanner to index it. The two dialog fields hold the current compress and upload dialogs for the
 * callbacks that close them.
 */
package com.ixnetor.community.ui.biz.myinfo.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.iceteck.silicompressorr.SiliCompressor;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.rx.RxProgressSubscriber;
import com.ixnetor.common.rx.RxSchedulers;
import com.ixnetor.common.util.FileUtil;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.MD5Utils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.common.util.VideoUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.entity.net.RespOfficialVerifyBean;
import com.ixnetor.community.entity.net.zone.RespVideoUpLoadEntity;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.myinfo.contract.SingleLiveVerifyContract$Presenter;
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

public class SingleLiveVerifyPresenter extends SingleLiveVerifyContract$Presenter {

    /**
     * Rebuilt on every upLoadVideo call and read by that call's progress callbacks to show, update
     * and dismiss it.
     */
    private UpLoadVideoDialog upLoadDialog;
    private CustomDialog videoCompressCustomDialog;

    public void applyCheck(int type) {
        model.getSingleLiveVerifyStatus(type)
                .subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // Every successful response goes to the view unchanged, whatever its body
                        // holds.
                        view.applyCheckSuc(baseBean);
                    }

                    @Override
                    public void onException(Throwable e) {
                        super.onException(e);
                        view.applyCheckFail(SingleLiveVerifyPresenter.this.getContext().getString(R.string.submit_apply_fail));
                    }

                    @Override
                    public void onFialed(BaseBean baseBean) {
                        super.onFialed(baseBean);
                        // Failure codes -3017 and -3016 are passed to the view the same way as a
                        // success, and -3018 shows a one-button dialog with the server's message.
                        // Any other failure code gets nothing beyond the base class handling.
                        if (baseBean.code == -3017) {
                            view.applyCheckSuc(baseBean);
                        } else if (baseBean.code == -3016) {
                            view.applyCheckSuc(baseBean);
                        } else if (baseBean.code == -3018) {
                            // The dialog is registered under DialogID.VIDEO_VERIFY, and its button
                            // cancels it by the same id.
                            view.showDialog(CustomDialogUtils.singleButtonDialog(SingleLiveVerifyPresenter.this.getContext(),
                                    baseBean.getMsg(),
                                    1,
                                    ResourceUtils.getString(R.string.get_it),
                                    view.getResColor(R.color.blue_text_color),
                                    v -> {
                                        view.cancelDialog(DialogID.VIDEO_VERIFY);
                                    },
                                    ResourceUtils.getString(R.string.disqualification)), DialogID.VIDEO_VERIFY);
                        }
                    }
                });
    }


    /**
     * 身份认证状态检查之前检查状态
     */
    public void checkAuthStateBeforeIndentity() {
        // The subscription is handed to manage, as in checkVideoState.
        manage.add(model.getCheckAuthStateMsg().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Codes 1 and -62 are forwarded as they are and every other code is collapsed to
                // 100, so the view only ever sees these three values.
                if (baseBean.getCode() == 1) {
                    view.onCheckAuthStateBeforeIndentityResult(1);
                } else if (baseBean.getCode() == -62) {
                    view.onCheckAuthStateBeforeIndentityResult(-62);
                } else {
                    view.onCheckAuthStateBeforeIndentityResult(100);
                }
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                // A failure only shows the generic network error toast; the view gets no result
                // callback.
                YzToastUtils.showNetWorkError();
            }
        }));
    }

    /**
     * 压缩视频
     */
    public void compressVideo(BaseFragment fragment, final String videPath) {
        // The loading dialog is registered under DialogID.ZONE_VIDEO_COMPRESS and is closed by
        // each of onNext, onError and onComplete.
        videoCompressCustomDialog = CustomDialogUtils
                .showCommonLoadingDialog(fragment.getActivity(),
                        ResourceUtils.getString(R.string.video_compressing));
        fragment.showDialog(videoCompressCustomDialog, DialogID.ZONE_VIDEO_COMPRESS);
        ObservableWrapper.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                try {
                    File file = new File(videPath);
                    if (file.exists()) {
                        long length = file.length();
                        String zipedVideoPath;
                        // 20 * 1024 * 1024 is 20,971,520 bytes, so a file of exactly that size is
                        // sent uncompressed.
                        if (length > 20 * 1024 * 1024) {
                            //大于20M则压缩,小于不压缩
                            zipedVideoPath = SiliCompressor.with(fragment.getContext())
                                    .compressVideo(videPath, FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_VIDEO_NO_MEDIA));
                        } else {
                            // Passing the original path on lets onNext detect, by comparing
                            // strings, that no new file was made.
                            zipedVideoPath = videPath;
                        }
                        emitter.onNext(zipedVideoPath);
                        return;
                    }
                    // Reached only when the file does not exist, because the branch for an
                    // existing file returns first.
                    emitter.onError(new IOException("file not found!"));
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                    emitter.onError(e);
                } finally {
                    // Runs on every path, including after the early return and after onError.
                    emitter.onComplete();
                }
            }
        }).compose(RxSchedulers.io_main())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String videPaths) {
                        videoCompressCustomDialog.dismiss();
                        // The media store is not refreshed from this path, and renaming is
                        // requested only when the emitted path differs from the input, that is,
                        // when compression produced a new file.
                        upLoadVideo(fragment, videPaths, false, !videPaths.equals(videPath));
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

    /**
     * 视频上传
     */
    public void upLoadVideo(BaseFragment fragment, String videPath, boolean isRefreshMediaStore, boolean renamedVideName) {
        // Built here, but shown only when the first progress event arrives.
        upLoadDialog = UpLoadVideoDialog
                .newInstance(fragment.getContext(),
                        ResourceUtils.getString(R.string.zone_video_is_uploading));
        final String videoThumbnail = VideoUtils
                .getVideoThumbnail(videPath);
        // The length is divided by 1000 and truncated; a result of 0, as from 800, is raised to 1
        // so the duration sent is never 0.
        long videoDuration = VideoUtils.getVideoTimeLength(videPath) / 1000;
        if (videoDuration == 0l) {
            videoDuration = 1l;
        }
        LogUtils.debug("---------upLoadVideo--------- = " + videoDuration);
        HttpUtils
                .upLoadZoneVideo(videoThumbnail, videPath, videoDuration, 10)
                .subscribeUiHttpRequest(new RxCallbackSubscriber<RxProgressSubscriber.Progress<RespVideoUpLoadEntity>>() {
                    // Per-upload state held in this subscriber: the first event's current and
                    // total values are captured, and videoProgress then holds the last current
                    // value seen.
                    long videoTotalProgress;
                    boolean isVideoUpLoad = true;
                    long videoProgress = 0L;

                    @Override
                    public void onSuccess(RxProgressSubscriber.Progress<RespVideoUpLoadEntity> progress) {
                        LogUtils.debug("---------upLoadVideo----------- total = " + progress.getTotal() + "----current---- = " + progress.getCurrent());
                        // The dialog is shown, and its maximum set, only while it is not already
                        // showing, using the total from that event.
                        if (!upLoadDialog.isShowing()) {
                            fragment.showDialog(upLoadDialog, DialogID.ZONE_VIDEO_UPLOADING);
                            upLoadDialog.setMaxProgress(progress.getTotal());
                        }
                        if (isVideoUpLoad) {
                            isVideoUpLoad = false;
                            videoProgress = progress.getCurrent();
                            videoTotalProgress = progress.getTotal();
                        }
                        //更新进度条进度
                        if (progress.getCurrent() >= videoProgress) {
                            // Shows the value stored from the previous event, then stores the new
                            // one, so the bar trails by one event; for example, events with
                            // current 100, 300 and 500 of total 1000 set it to 100, 100 and 300.
                            upLoadDialog.setCurrentProgress(videoProgress);
                            videoProgress = progress.getCurrent();
                        } else {
                            // A current value below the stored one shows the captured total
                            // instead.
                            upLoadDialog.setCurrentProgress(videoTotalProgress);
                        }
                        // Non-null data marks the final event carrying the server response, so the
                        // dialog is closed before the result is reported.
                        if (progress.getData() != null) {
                            upLoadDialog.dismiss();
                            RespVideoUpLoadEntity data = progress.getData();
                            if (data.httpRequestSuccess()) {
                                view.videoUpLoadSuc(data);
                                // Renaming only follows a successful response, and with renaming
                                // off, isRefreshMediaStore has no effect.
                                if (renamedVideName) {
                                    //加载成功后填入视频命名规则为视频下载地址的32位md5+后缀
                                    String renameVideoName = renameUpLoadVideoName(videPath, data.downUrl);
                                    //上传成功后在相册内显示视频
                                    if (isRefreshMediaStore)
                                        updataMedia(fragment.getContext(), renameVideoName);
                                }
                            } else {
                                // A response that reports failure passes its detail text to the
                                // view.
                                view.videoUpLoadFail(data.getDetail());
                            }
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        super.onException(e);
                        view.videoUpLoadFail(ResourceUtils.getString(R.string.video_upload_fail));
                        upLoadDialog.dismiss();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        view.videoUpLoadFail(msg);
                        upLoadDialog.dismiss();
                    }
                });
    }


    /**
     * 仅仅只是用来查看审核状态
     */
    public void checkVideoState(int type) {
        // Only reads the status: successes and failures with code -3002 both go to
        // getVideoStateSus, while other failures and exceptions leave the view untouched. The
        // subscription is handed to manage.
        manage.add(model.getVideoVerifyStatus(type).subscribeUiHttpRequest(new RxCallbackSubscriber<RespOfficialVerifyBean>() {
            @Override
            public void onSuccess(RespOfficialVerifyBean respOfficialVerifyBean) {
                view.getVideoStateSus(respOfficialVerifyBean);
            }

            @Override
            public void onException(Throwable e) {
                super.onException(e);
            }

            @Override
            public void onFialed(RespOfficialVerifyBean respOfficialVerifyBean) {
                super.onFialed(respOfficialVerifyBean);
                if (respOfficialVerifyBean.code == -3002) {
                    view.getVideoStateSus(respOfficialVerifyBean);
                }
            }
        }));
    }


    /**
     * Splits the path at the last '/', for example /a/b/clip.mp4 into /a/b and clip.mp4, and
     * renames the file within that directory to the MD5 of url plus .mp4, whatever the original
     * extension was. The value renameFile returns is used as the new path.
     */
    private String renameUpLoadVideoName(String videoPath, String url) {
        //上传成功以后，给上传的视频文件重新命名为视频下载地址的32位md5值
        return FileUtil.renameFile(videoPath.substring(0, videoPath.lastIndexOf("/")), videoPath.substring(videoPath.lastIndexOf("/") + 1, videoPath.length()),
                MD5Utils.getMD5Str32byte(url)
                        + ".mp4");
    }


    /**
     * Broadcasts ACTION_MEDIA_SCANNER_SCAN_FILE with a file URI so the system media scanner
     * indexes the file.
     */
    public void updataMedia(Context context, String videoPath) {
        File file = new File(videoPath);
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
        context.sendBroadcast(intent);
    }

}
