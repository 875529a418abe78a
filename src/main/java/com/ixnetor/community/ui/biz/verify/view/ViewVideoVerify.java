/*
 * Shows one verification video slot that switches between an add-video button and a cover
 * thumbnail, and lets the user play or delete that video. setVideo passes the media id and URLs to
 * setVideoState, which rebuilds videoList as a one-item list and shows the cover panel. Tapping
 * the cover opens the player on that list. Long-pressing opens a popup whose delete action calls
 * back into deleteVideo. A successful delete removes the entry, restores the add button and
 * notifies the OnDeleteListener, and playback is refused while isCanRecorderVideo reports a live
 * session.
 */
package com.ixnetor.community.ui.biz.verify.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RespOfficialVerifyBean;
import com.ixnetor.community.entity.net.zone.RespVideoAudioEntity;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.live.presenter.BaseLivePresentImpl;
import com.ixnetor.community.ui.biz.zone.activity.ZoneVideoPlayActivity;
import com.ixnetor.community.ui.biz.zone.adapter.ZoneVideAdapter;
import com.ixnetor.community.ui.widget.popupwindow.ZoneVideoPopupWindow;
import com.ixnetor.community.util.UiTool;

import java.util.ArrayList;

public class ViewVideoVerify extends LinearLayout implements ZoneVideAdapter.ViewItemClickListener, ZoneVideoPopupWindow.ZoneVideoOperateListener,
        View.OnClickListener, View.OnLongClickListener {
    /**
     * Created once in initView with this view as its operate listener, so a delete chosen in the
     * popup arrives at deleteVideo.
     */
    private ZoneVideoPopupWindow zoneVideoPopupWindow;
    private YzImageView img_video_play;
    private LinearLayout ly_add_video;
    private RelativeLayout rl_video_play;
    /**
     * List handed to the player activity; setVideoState keeps it at one entry, and deleteVideo
     * removes from it by position.
     */
    private ArrayList<RespVideoAudioEntity.VideosBean> videoList = new ArrayList<>();
    /**
     * Host passed to the player launcher; it stays null until setmBaseView is called.
     */
    private BaseView mBaseView;
    /**
     * Set to true here and not changed in the shown code; it gates both long-press popups and is
     * forwarded to the player.
     */
    private boolean isFromMyZone = true;
    /**
     * Media id from the last setVideo call; setVideoState copies it into the list entry, and
     * deleteVideo later sends it as a string id.
     */
    private int mid;
    public void setmBaseView(BaseView mBaseView) {
        this.mBaseView = mBaseView;
    }

    public ViewVideoVerify(Context context) {
        this(context, null);
    }

    public ViewVideoVerify(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    private OnDeleteListener mOnDeleteListener;

    /**
     * The popup is built before the layout is inflated. Inflating with attachToRoot true puts the
     * layout's children inside this LinearLayout, so findViewById works right after.
     */
    private void initView(Context context) {
        zoneVideoPopupWindow = new ZoneVideoPopupWindow(getContext());
        zoneVideoPopupWindow.setVideoOperateListener(this);

        LayoutInflater.from(context).inflate(R.layout.view_video_verify_item, this, true);
        ly_add_video = (LinearLayout) findViewById(R.id.ly_add_video);
        rl_video_play = (RelativeLayout) findViewById(R.id.rl_video_play);
        img_video_play = (YzImageView) findViewById(R.id.img_video_play);
        YzImageView img_play = (YzImageView) findViewById(R.id.img_play);
        img_video_play.setOnClickListener(this);
        img_video_play.setOnLongClickListener(this);
    }

    /**
     * A null listener is ignored, so any listener set earlier stays in place.
     */
    public void setAddVideoBtnClick(OnClickListener onClickListener) {
        if (onClickListener != null) {
            ly_add_video.setOnClickListener(onClickListener);
        }
    }

    /**
     * Null is ignored so an earlier listener is kept; the listener fires only after the server
     * confirms a delete.
     */
    public void setOnDeleteListener(OnDeleteListener nDeleteListener) {
        if (nDeleteListener == null) return;
        this.mOnDeleteListener = nDeleteListener;
    }
    public interface OnDeleteListener {
        void onDelete();
    }

    /**
     * Removes both tap and long-press handlers, so the cover can be shown with no way to play or
     * delete it.
     */
    public void setVideoPlayNoClick() {
        img_video_play.setOnClickListener(null);
        img_video_play.setOnLongClickListener(null);
    }

    /**
     * mid must be stored before setVideoState, because that method copies the field into the new
     * list entry. A null bean or null media leaves the view unchanged.
     */
    public void setVideo(RespOfficialVerifyBean.DataBean video) {
        if (video == null) return;
        if (video.getMedia()==null) return;
        mid = video.getMedia().getMid();
        setVideoState(video.getMedia().getCoverImgUrl(), video.getMedia().getMediaUrl());
    }

    /**
     * Exactly one of the two panels is visible afterwards; true shows the video panel.
     */
    public void setVideoIsShow(boolean isShow) {
        if (isShow) {
            ly_add_video.setVisibility(GONE);
            rl_video_play.setVisibility(VISIBLE);
        } else {
            ly_add_video.setVisibility(VISIBLE);
            rl_video_play.setVisibility(GONE);
        }

    }

    /**
     * Adapter callback: opens the player at the given position, but only when no live session
     * blocks it.
     */
    @Override
    public void videoItemonClick(int position) {
        if (isCanRecorderVideo()) {
            ZoneVideoPlayActivity.startVideoPlayActivityFromNetVideo(mBaseView, 18,
                    videoList, position, isFromMyZone);
        }
    }

    @Override
    public void videoItemonLongClick(int position) {
        if (isFromMyZone) {
            zoneVideoPopupWindow.showPopupWindow(position);
        }
    }

    /**
     * The local list and panels change only in onSuccess, so a failed request keeps the video
     * shown and playable. The position must be valid for videoList; the cover's long-press passes
     * 0.
     */
    @Override
    public void deleteVideo(final int position) {
        HttpUtils
                .deleteMediaData(videoList.get(position).getMid() + "").subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean respBaseBean) {
                videoList.remove(position);
                resetVideoState();
                ToastUtils.show(getContext().getString(R.string.video_delete_suc));
                if (mOnDeleteListener!=null) {
                    mOnDeleteListener.onDelete();
                }
            }

            // Errors only show a toast; the list and panels stay as they were.
            @Override
            public void onException(Throwable throwable) {
                super.onException(throwable);
                ToastUtils.show(getContext().getString(R.string.video_delete_fail));
            }

            @Override
            public void onFailed(int errCode, String msg) {
                super.onFailed(errCode, msg);
                ToastUtils.show(getContext().getString(R.string.video_delete_fail));
            }
        });
    }

    /**
     * On false it has already shown a toast naming the blocking state, so callers just skip their
     * action. Any other state value allows the action.
     */
    public boolean isCanRecorderVideo() {
        // 1: watching a live room, 2: broadcasting
        switch (BaseLivePresentImpl.getLiveState()) {
            case 1:
                ToastUtils.show(getContext().getString(R.string.is_watching_living));
                return false;
            case 2:
                ToastUtils.show(getContext().getString(R.string.is_living_now));
                return false;
            default:
                return true;
        }
    }
    /**
     * Switches back to the add button without clearing the cover image or the list.
     */
    private void resetVideoState() {
        ly_add_video.setVisibility(View.VISIBLE);
        rl_video_play.setVisibility(View.GONE);

    }

    /**
     * If either URL is empty it returns early and keeps the previous list and panels. Otherwise
     * the list is cleared before adding, so calling setVideo twice leaves one entry, the latest.
     */
    private void setVideoState(String coverImgUrl, String videoUrl) {
        if (TextUtils.isEmpty(coverImgUrl) || TextUtils.isEmpty(videoUrl)) return;
        RespVideoAudioEntity.VideosBean videosBean = new RespVideoAudioEntity.VideosBean();
        videosBean.setCoverImgUrl(coverImgUrl);
        videosBean.setMediaUrl(videoUrl);
        videosBean.setMid(mid);
        videoList.clear();
        videoList.add(videosBean);
        ly_add_video.setVisibility(View.GONE);
        rl_video_play.setVisibility(View.VISIBLE);
        // The cover is loaded at a fixed 90 by 90 after the URL passes through UiTool.getSrcPic.
        ImageLoaderHelper.getInstance().showFixImage(UiTool.getSrcPic(coverImgUrl), img_video_play, 90, 90,
                -1);
    }

    /**
     * A tap always plays index 0, because the list holds at most one entry.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_video_play:
                if (isCanRecorderVideo()) {
                    ZoneVideoPlayActivity.startVideoPlayActivityFromNetVideo(mBaseView, 18,
                            videoList, 0, isFromMyZone);
                }
                break;
        }
    }

    /**
     * Returns true only when the popup was shown, which consumes the long press; otherwise returns
     * false so the event is not consumed.
     */
    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.img_video_play:
                if (isFromMyZone) {
                    zoneVideoPopupWindow.showPopupWindow(0);
                    return true;
                }
                break;
        }
        return false;
    }


}
