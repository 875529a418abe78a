/*
 * Plays a server-hosted video that has to be downloaded before it can play, and lets its owner
 * delete it. The first tap asks for storage permission and hands the media path to the presenter.
 * When the presenter reports the downloaded file, the player is prepared on it and started, and
 * later taps only toggle playback. The delete button pauses playback and opens a popup whose
 * callback shows a confirmation dialog. Confirming sends the delete request and, on success, hands
 * the entry to the DeleteVideoListener, while the back button finishes the hosting activity.
 */
package com.ixnetor.community.ui.biz.zone.view;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.entity.net.zone.RespVideoAudioEntity;
import com.ixnetor.community.helper.HostManager;
import com.ixnetor.community.net.HttpUrls;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.zone.contract.ZoneVideoPlayContract$View;
import com.ixnetor.community.ui.biz.zone.presenter.ZoneVideoPlayPresenter;
import com.ixnetor.community.ui.widget.dialog.CustomDialog;
import com.ixnetor.community.ui.widget.popupwindow.ZoneVideoPopupWindow;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.PermissionMananger;

public class NetVideoPlayView extends VideoPlayView implements ZoneVideoPlayContract$View, View.OnClickListener, ZoneVideoPopupWindow.ZoneVideoOperateListener {
    private ZoneVideoPlayPresenter presenter;
    /**
     * Set once the presenter reports a downloaded file; from then on taps toggle playback instead
     * of downloading again.
     */
    private boolean isVideoDownLoad = false;
    private BaseActivity activity;
    RespVideoAudioEntity.VideosBean videosBean;
    private ZoneVideoPopupWindow zoneVideoPopupWindow;
    /**
     * Kept in a field because the dialog's click lambdas dismiss it, and they only run after
     * showDeleteDialog has stored the dialog here.
     */
    private CustomDialog customDialog;
    //删除视频回调的接口
    DeleteVideoListener deleteVideoListener;

    public interface DeleteVideoListener {
        void deleteVideo(RespVideoAudioEntity.VideosBean videosBean);
    }

    /**
     * The base constructor has already run initData and initView, so both buttons exist here; the
     * delete button is made visible only when isOwner is true.
     */
    public NetVideoPlayView(Object entity, BaseActivity context, DeleteVideoListener deleteListener,boolean isOwner) {
        super(entity, context);
        this.activity = context;
        this.deleteVideoListener = deleteListener;
        mBackBtn.setVisibility(VISIBLE);
        if (isOwner) {
            mDeleteBtn.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void initData(Object entity) {
        // Runs inside the base constructor, before this class's field initializers, so fields set
        // here must not have initializers of their own. getContext must be a FragmentActivity for
        // the presenter. isVideoFromNet true stops surfaceCreated from preparing the player,
        // because the file has to be fetched first.
        videosBean = (RespVideoAudioEntity.VideosBean) entity;
        mVideoImageUrl = HttpUrls.ALI_SERVER_ADDRESS + videosBean.getCoverImgUrl();
        mVideoUrl = HostManager.INSTANCE.getApiHost() + videosBean.getMediaUrl();
        isVideoFromNet = true;
        presenter = new ZoneVideoPlayPresenter((FragmentActivity) getContext(), this);
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        mBackBtn.setOnClickListener(this);
        mDeleteBtn.setOnClickListener(this);
        zoneVideoPopupWindow = new ZoneVideoPopupWindow(getContext());
        zoneVideoPopupWindow.setVideoOperateListener(this);
    }

    @Override
    protected void videoPlayOperate() {
        if (isVideoDownLoad) {
            playOrPause();
        } else {
            // Playback needs the file on storage, so permission is requested before the presenter
            // downloads the relative media path; the outcome arrives in downLoadVideoSuc or
            // downLoadVideoFail.
            PermissionMananger.getInstances().requestReadAndWriteExternalStorage(new PermissionMananger.PermissionGrantedListener() {
                @Override
                public void granted(boolean isGranted) {
                    presenter.playNetVideo(activity, videosBean.getMediaUrl());
                }
            }, activity);
        }

    }

    @Override
    public void downLoadVideoSuc(String filePath, boolean isSuc) {
        // The file is prepared synchronously and started at once, so the tap that triggered the
        // download ends in playback.
        isVideoDownLoad = true;
        initMediaPlayer(filePath);
        playOrPause();
    }

    @Override
    public void downLoadVideoFail() {
        ToastUtils.show(getContext().getString(R.string.download_video_fail));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                ((Activity) getContext()).finish();
                break;
            case R.id.delete_btn:
                // Playback is paused before the popup opens so the video does not keep running
                // behind it.
                if (mediaPlayer.isPlaying()) {
                    playOrPause();
                }
                zoneVideoPopupWindow.showPopupWindow(-1);
                break;
        }
    }

    //删除视频确认框
    private void showDeleteDialog() {
        // Paired by argument order with the cancel label, so it only closes the dialog.
        View.OnClickListener confirmClick = view -> {
            customDialog.dismiss();
        };
        View.OnClickListener deleteClick = view -> {
            customDialog.dismiss();
            // The media id is sent as a decimal string. On success the entry is handed to the
            // listener for removal; failures and exceptions only show a toast after the base
            // handling.
            HttpUtils.deleteMediaData(videosBean.getMid() + "").subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
                @Override
                public void onSuccess(BaseBean baseBean) {
                    ToastUtils.show(ResourceUtils.getString(R.string.video_delete_suc));
                    if (deleteVideoListener != null) {
                        deleteVideoListener.deleteVideo(videosBean);
                    }
                }

                @Override
                public void onException(Throwable e) {
                    super.onException(e);
                    ToastUtils.show(ResourceUtils.getString(R.string.video_delete_fail));
                }

                @Override
                public void onFailed(int code, String message) {
                    super.onFailed(code, message);
                    ToastUtils.show(ResourceUtils.getString(R.string.video_delete_fail));
                }
            });
        };
        // Both button labels use the same blue, and the dialog is shown through the activity under
        // its own dialog id.
        customDialog = CustomDialogUtils.showTextTwoButtonDialog(getContext(), null, ResourceUtils.getString(R.string.confirm_delete_video), ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.delete), confirmClick, deleteClick, getResources().getColor(R.color.blue_text_color), getResources().getColor(R.color.blue_text_color), -1);
        activity.showDialog(customDialog, DialogID.ZONE_VIDEO_DELETE_OPERATE);
    }

    /**
     * 视频删除回调
     */
    @Override
    public void deleteVideo(int isDetele) {
        // Popup callback for the delete entry; the int argument is ignored, and the deletion waits
        // for confirmation in the dialog.
        showDeleteDialog();
    }
}
