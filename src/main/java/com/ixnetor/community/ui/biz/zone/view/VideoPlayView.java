/*
 * Plays a single video on a SurfaceView behind a cover image, a play button, and back and delete
 * buttons. Subclasses supply the source in initData, which the constructor calls before initView
 * builds the views and the MediaPlayer. A tap goes through videoPlayOperate to playOrPause, which
 * checks for an active call and then toggles playback, but only once initMediaPlayer has prepared
 * the player. Local videos are prepared when the surface is created, while others call
 * initMediaPlayer themselves. stopPlay releases the player and must be the last call.
 */
package com.ixnetor.community.ui.biz.zone.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.service.CallService;
import com.ixnetor.community.util.BusinessHelper;

import java.io.IOException;

public abstract class VideoPlayView extends RelativeLayout implements SurfaceHolder.Callback {


    /**
     * Created in initView and set to null by stopPlay; the playback methods assume it is set, so
     * nothing may touch playback after stopPlay.
     */
    protected MediaPlayer mediaPlayer;
    protected ImageView videoImage, playBtn,mBackBtn,mDeleteBtn;
    protected SurfaceView surfaceView;
    //是否是网络视频---默认是来自本地录制的小视频，不是from return  true
    protected boolean isVideoFromNet = false;
    //是否正在播放
    private boolean isPlaying = false;
    //播放器是否已准备好
    private boolean isPrepared = false;
    protected String mVideoUrl = "";
    protected String mVideoImageUrl = "";

    /**
     * Kept so playOrPause can cast it to BaseActivity for the calling dialog, so it must be a
     * BaseActivity whenever a call is active.
     */
    private Context context;

    public VideoPlayView(Object entity, Context context) {
        super(context);
        this.context = context;
        // initData must come first because initView passes mVideoImageUrl to Glide, so the
        // subclass has to have set it.
        initData(entity);
        initView(context);
    }

    protected void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_video_play_layout, this, true);
        surfaceView = (SurfaceView) view.findViewById(R.id.surface_view);
        videoImage = (ImageView) view.findViewById(R.id.video_face);
        playBtn = (ImageView) view.findViewById(R.id.play_btn);
        mBackBtn = (ImageView) view.findViewById(R.id.back_btn);
        mDeleteBtn = (ImageView) view.findViewById(R.id.delete_btn);
        surfaceView.getHolder().addCallback(this);
        mediaPlayer = new MediaPlayer();

        // If the cover load fails, the no-picture icon is shown, and the same icon serves as the
        // placeholder while it loads.
        BitmapRequestBuilder requestBuilder = Glide.with(context).load(mVideoImageUrl).asBitmap();
        requestBuilder.placeholder(R.mipmap.icon_picture_no);
        requestBuilder.error(R.mipmap.icon_picture_no);
        requestBuilder.fitCenter();
        requestBuilder.centerCrop();
        requestBuilder.into(videoImage);

        // Taps anywhere on the view drive playback, not only on the play button; subclasses
        // override videoPlayOperate to add steps such as a download.
        setOnClickListener(view1 -> videoPlayOperate());
    }

    protected abstract void initData(Object entity);

    /**
     * 初始化视频播放器
     */
    protected void initMediaPlayer(String videoUrl) {
        try {
            // isPrepared is cleared first and set only after prepare returns, so an IOException
            // leaves it false and taps do nothing. reset lets the same player take a new source,
            // and prepare blocks until the source is ready.
            isPrepared = false;
            mediaPlayer.reset();
            mediaPlayer.setDataSource(videoUrl);
            mediaPlayer.prepare();
            isPrepared = true;
            // Sizing happens after prepare because the video's width and height are only known
            // once it is prepared.
            adjustSurfaceViewSize(mediaPlayer);
            mediaPlayer.setLooping(true);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    protected void videoPlayOperate() {
        playOrPause();
    }

    protected void playOrPause() {
        // 1 表示通话中
        if (CallService.getServiceState() == 1) {
            // During a call, the toggle runs only from the dialog button's click.
            BusinessHelper.getInstance().showCallingDialog((BaseActivity) context, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    operate();
                }
            });
        } else {
            operate();
        }
    }

    private void operate() {
        // Taps before preparation are ignored and leave isPlaying unchanged, so the first real tap
        // still means start.
        if (!isPrepared) {
            return;
        }
        //取反刷新界面 并更新控制播放的按钮
        isPlaying = !isPlaying;
        // The cover is hidden on the first toggle and this class never shows it again, so pausing
        // leaves the current frame in view.
        videoImage.setVisibility(GONE);
        if (isPlaying){
            playBtn.setVisibility(GONE);
            mediaPlayer.start();
        }else{
            pausePlay();
        }
    }

    /**
     * 暂停播放
     */
    public void pausePlay() {
        // Public so owners can pause from outside; it also resets isPlaying so the next toggle
        // starts playback again.
        isPlaying = false;
        playBtn.setVisibility(VISIBLE);
        mediaPlayer.pause();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Decided once per gesture at ACTION_DOWN: while playing, the parent cannot intercept, so
        // swipes on a playing video stay here; while paused, the parent may take them.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //播放时禁止父布局拦截触摸事件
            if (isPlaying) {
                getParent().requestDisallowInterceptTouchEvent(true);
            } else {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 停止播放视频并释放资源
     */
    public void stopPlay() {
        if (mediaPlayer != null) {
            // stop throws IllegalStateException in states such as never prepared; it is caught so
            // release still runs.
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // After this the view has no player and no surface, so it cannot play again.
        surfaceView.getHolder().getSurface().release();
        surfaceView = null;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        LogUtils.debug("------surfaceCreated-------");
        // The display is attached each time a surface appears and before any preparation, so
        // frames go to the current surface.
        mediaPlayer.setDisplay(holder);
        if (!isVideoFromNet) {
            //不从服务器上拉取地址，直接从录制的本地地址播放
            initMediaPlayer(mVideoUrl);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        LogUtils.debug("------surfaceChanged-------");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        LogUtils.debug("------surfaceDestroyed-------");
    }


    /**
     * 调整SurfaceView来适配不同尺寸的手机屏幕。
     */
    private void adjustSurfaceViewSize(MediaPlayer mediaPlayer) {
        // Keeps the aspect ratio and centres the result. A video that fits is scaled up by the
        // smaller ratio: 320x240 in a 1080x1920 parent gives ratios 3.375 and 8, so the scale is
        // 3.375 and the size is 1080x810. Otherwise it is scaled down by the larger ratio:
        // 1920x1080 in 1080x1920 gives 1.78 and 0.5625, so the scale is 1.78 and the size is
        // 1080x608. Sizes are rounded up.
        int videoWidth = mediaPlayer.getVideoWidth();
        int videoHeight = mediaPlayer.getVideoHeight();
        LogUtils.debug("adjustSurfaceViewSize--width = " + videoWidth + "-----height = " + videoHeight);
        RelativeLayout parentView = (RelativeLayout) findViewById(R.id.root_view);
        int parentWidth = parentView.getWidth();
        int parentHeight = parentView.getHeight();
        android.widget.RelativeLayout.LayoutParams lp = new android.widget.RelativeLayout.LayoutParams(videoWidth, videoHeight);
        if (videoWidth <= parentWidth && videoHeight <= parentHeight) { //放大到适应父布局
            float widthRatio = parentWidth / (float) videoWidth;
            float heightRatio = parentHeight / (float) videoHeight;
            float scale = Math.min(widthRatio, heightRatio);
            int newWidth = (int) Math.ceil(videoWidth * scale);
            int newHeight = (int) Math.ceil(videoHeight * scale);
            lp = new android.widget.RelativeLayout.LayoutParams(newWidth, newHeight);
        } else {//缩小到适应父布局
            float widthRatio = videoWidth / (float) parentWidth;
            float heightRatio = videoHeight / (float) parentHeight;
            float scale = Math.max(widthRatio, heightRatio);
            int newWidth = (int) Math.ceil(videoWidth / scale);
            int newHeight = (int) Math.ceil(videoHeight / scale);
            lp = new android.widget.RelativeLayout.LayoutParams(newWidth, newHeight);
        }

        lp.addRule(CENTER_IN_PARENT);
        surfaceView.setLayoutParams(lp);
    }

}
