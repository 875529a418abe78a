/*
 * Resolves a video URL to a local mp4 for playback: a cached copy is used directly, otherwise it
 * is downloaded under a progress dialog and the path is handed to the view. The cache name is the
 * MD5 of the URL, looked up in both the public video directory and the no-media one, and this code
 * downloads only into the no-media one. The download runs on the io scheduler and reports on the
 * main thread, and its disposable is kept so the dialog's back action can cancel it.
 */
package com.ixnetor.community.ui.biz.zone.presenter;

import android.support.v4.app.FragmentActivity;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.util.FileUtil;
import com.ixnetor.common.util.MD5Utils;
import com.ixnetor.community.R;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.net.HttpUrls;
import com.ixnetor.community.ui.biz.zone.contract.ZoneVideoPlayContract$View;
import com.ixnetor.community.ui.biz.zone.contract.ZoneVideoPlayContract$ZoneVideoPlayPresenter;
import com.ixnetor.community.ui.widget.dialog.UpLoadVideoDialog;
import com.ixnetor.community.util.FileDirManager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class ZoneVideoPlayPresenter extends ZoneVideoPlayContract$ZoneVideoPlayPresenter {

    /**
     * View and activity come from the constructor; the activity hosts the loading dialog and
     * supplies its strings.
     */
    private ZoneVideoPlayContract$View view;
    private FragmentActivity          activity;
    private UpLoadVideoDialog         customDialog;
    /**
     * Set in onSubscribe and used only by the back handler.
     */
    private Disposable                downloadDisposable;

    public ZoneVideoPlayPresenter(FragmentActivity activity, ZoneVideoPlayContract$View view) {
        this.view = view;
        this.activity = activity;
    }

    public void playNetVideo(BaseView baseView, String videoUrl) {
        // A URL u maps to <video dir>/<md5(u)>.mp4, and the same file name is checked under the
        // no-media directory.
        String path = FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_VIDEO) + File.separator + MD5Utils.getMD5Str32byte(videoUrl) + ".mp4";
        final String noMediaVideoPath = FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_VIDEO_NO_MEDIA) + File.separator + MD5Utils.getMD5Str32byte(videoUrl) + ".mp4";
        final File file = new File(path);
        final File noMediaVideoFile = new File(noMediaVideoPath);
        if ((file.isFile() && file.exists()) || (noMediaVideoFile.isFile() && noMediaVideoFile.exists())) {
            String videoPath = "";
            // The plain video directory takes precedence; false tells the view the file was
            // already on disk.
            if (file.exists()) {
                videoPath = file.getAbsolutePath();
            } else {
                videoPath = noMediaVideoFile.getAbsolutePath();
            }
            view.downLoadVideoSuc(videoPath, false);
        } else {

            customDialog = UpLoadVideoDialog.newInstance(activity, activity.getString(R.string.video_is_loading));
            // Back cancels the download, making later progress callbacks return early, and then
            // closes the screen.
            customDialog.setOnBackClick(new UpLoadVideoDialog.OnBackClick() {
                @Override
                public void OnBackClick() {
                    if (downloadDisposable != null) {
                        downloadDisposable.dispose();
                    }
                    baseView.finish();
                }
            });
            baseView.showDialog(customDialog, DialogID.LOADING_VIDEO_DIALOG);

            ObservableWrapper.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
                    // The URL is relative and is prefixed with ALI_SERVER_ADDRESS; the file is
                    // written straight into the no-media cache location, so the next call finds
                    // it.
                    FileUtil.downloadFile(noMediaVideoFile, HttpUrls.ALI_SERVER_ADDRESS + videoUrl, new FileUtil.FileDownloadListener() {
                        @Override
                        public void onProgressUpdate(long max, long current) {
                            if (emitter.isDisposed()) {
                                return;
                            }
                            customDialog.setMaxProgress(max);
                            // Current is clamped to max so the bar never overshoots: 1050 of 1000
                            // is shown as 1000.
                            if (current > max) {
                                current = max;
                            }
                            customDialog.setCurrentProgressNotInUiThread(current);
                        }

                        @Override
                        public void success() {
                            // Emits the cached file path, then completes the stream.
                            emitter.onNext(noMediaVideoFile.getAbsolutePath());
                            emitter.onComplete();

                        }

                        @Override
                        public void onFail() {
                            emitter.onError(new Exception("download file fail!!!"));
                            emitter.onComplete();
                        }
                    });

                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    downloadDisposable = d;
                }

                @Override
                public void onNext(@NonNull String s) {
                    // True marks a fresh download rather than a cached hit.
                    view.downLoadVideoSuc(s, true);
                    customDialog.dismiss();

                }

                @Override
                public void onError(@NonNull Throwable e) {
                    // Each terminal path closes the dialog; on a failed download the view is then
                    // told to handle the error.
                    customDialog.dismiss();
                    view.downLoadVideoFail();
                }

                @Override
                public void onComplete() {
                    customDialog.dismiss();
                }
            });


        }
    }
}
