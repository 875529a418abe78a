/*
 * Records a short video through VideoRecoderHelper on a SurfaceView, then lets the user preview
 * it, record again or return its file path. Two overlays take turns: the recorder controls while
 * recording, the preview controls after a clip ends. The playStatus field ties the steps together.
 * Recording moves it to Finish. A tap on the surface then starts playback. The helper's playback
 * callbacks switch it between Playing, Pause and Finish, which sets what the next tap does. A
 * chronometer both shows the time and stops recording at 15 seconds. Unless the clip was chosen
 * with the confirm button, onDestroy deletes the recorded file.
 */
package com.ixnetor.community.ui.biz.zone.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.SurfaceView;
import android.view.View;

import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.databinding.FragmentZoneVideoLayoutBinding;
import com.ixnetor.community.helper.video.VideoRecoderHelper;
import com.ixnetor.community.ui.biz.zone.contract.ZoneVideoContract$View;
import com.ixnetor.community.ui.biz.zone.lisenter.VideoPlayLisenter;
import com.ixnetor.community.ui.biz.zone.model.VideoModel;
import com.ixnetor.community.ui.biz.zone.presenter.VideoPresenter;
import com.ixnetor.community.ui.widget.TimeChronometer;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.ui.widget.dialog.CustomDialog;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.PermissionMananger;

import java.io.File;

public class ZoneVideoRecorderActivity extends BaseActivity<FragmentZoneVideoLayoutBinding,VideoModel ,VideoPresenter> implements
    View.OnClickListener,ZoneVideoContract$View, VideoPlayLisenter {

  private YzImageView mRecorderBtn,switchCameraBtn,flashToggle;
  private YzTextView videoTv;

  private boolean isRecording = false;
  private boolean isFlashOn = false;
  private View mRecorderAboveView,mPreviewAboveView;
  private TimeChronometer myChronometer;
  private YzTextView cancelReorderTv,reVideo, confirmUse;
  private YzImageView backBtn,playBtn;
  private SurfaceView mSurfaceView;
  private VideoRecoderHelper videoRecoderHelper;

  /**
   * Read only by videoPlayControl. Taps on the surface do nothing while this is VideoRecorder.
   */
  private VideoPlayLisenter.PlayStateus playStatus = PlayStateus.VideoRecorder;
  CustomDialog customDialog = null;
  /**
   * Set only by useVideo. onDestroy deletes the recorded file whenever this is still false.
   */
  private boolean isVideoFileSave=false;


  //跳转到视频录制页面
  public static void startActivityForResult(BaseView baseFragment, Context context,int request){
    //检查相机权限
    PermissionMananger.getInstances().requestCamera((granted) -> {
      if (granted) {
        //打开视频录制页面录制
        Intent intent = new Intent(context,ZoneVideoRecorderActivity.class);
        baseFragment.startActivityForResult(intent,request);
      } else {
        ToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
      }
    },baseFragment.getBaseActivity());

  }
  @Override
  protected void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    mSurfaceView = binding.videoSurfaceview;
    mRecorderAboveView = binding.recorderAboveView.getRoot();
    mPreviewAboveView = binding.revideoPreviewView.getRoot();

    mRecorderBtn = binding.recorderAboveView.startRecorderBtn;
    myChronometer = binding.recorderAboveView.timeCounter;
    cancelReorderTv = binding.recorderAboveView.cancelRecorder;
    switchCameraBtn = binding.recorderAboveView.switchCamera;
    flashToggle = binding.recorderAboveView.flashToggle;

    reVideo = binding.revideoPreviewView.canelBtn;
    confirmUse = binding.revideoPreviewView.confirmBtn;
    backBtn = binding.revideoPreviewView.backBtn;
    playBtn = binding.revideoPreviewView.playBtn;
    videoTv = binding.recorderAboveView.videoText;

    cancelReorderTv.setOnClickListener(this);
    mRecorderBtn.setOnClickListener(this);
    switchCameraBtn.setOnClickListener(this);
    flashToggle.setOnClickListener(this);

    reVideo.setOnClickListener(this);
    confirmUse.setOnClickListener(this);
    backBtn.setOnClickListener(this);
    mSurfaceView.setOnClickListener(this);

    binding.recorderAboveView.setVariable(17, presenter);
    reVideo.setText(R.string.reVideo);
    confirmUse.setText(R.string.use_video);

    // Caps the recording length. At 15,200 ms elapsed, time is 15, so recording stops, the preview
    // overlay appears and a dialog explains the limit. isRecording is reset so the next button tap
    // starts a new recording.
    myChronometer.setOnChronometerTickListener(chronometer -> {
      long elapsedMillis = SystemClock.elapsedRealtime()-chronometer.getBase();
      long time =  elapsedMillis/1000;
      if(time >= 15){
        videoRecoderHelper.stop();
        recorderEnd(mRecorderBtn);
        isRecording = false;
        customDialog = CustomDialogUtils.showTextSingleButtonDialog(getContext(),
            getString(R.string.stop_recorder_video),getString(R.string.video_reache_the_max_length), new View.OnClickListener() {
              @Override
              public void onClick(View _v) {
                customDialog.dismiss();
              }
            });
        showDialog(customDialog, DialogID.ZONE_VIDEO_RECORDER);
      }
    } );

    // The activity is also passed to the helper, and its play callbacks below update playStatus.
    videoRecoderHelper = new VideoRecoderHelper(this, mSurfaceView.getHolder(),this);
  }
  @Override
  protected int getLayoutId() {
    return  R.layout.fragment_zone_video_layout;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()){
      case R.id.cancel_recorder:
        finish();
        break;
      case R.id.start_recorder_btn:
        // Recording needs both camera and audio permission. The lambda runs after the request,
        // using the captured button v.
        PermissionMananger.getInstances().requestCameraAndRecordAudio((granted) -> {
          if (granted) {
          //录制视频
          videoRecorder((YzImageView) v);
          } else {
            ToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
          }
        }, this);
        break;
      case R.id.switch_camera:
        videoRecoderHelper.switchCamera();
        break;
      case R.id.flash_toggle:
        flashToggle();
        break;
      case R.id.canel_btn://重新录制视频
        reRecorderVideo();
        break;
      case R.id.confirm_btn://使用该视频
        useVideo();
        break;
      case R.id.back_btn:
        finish();
        break;
      case R.id.video_surfaceview://视频预览区域 == 开始 暂停 结束
        videoPlayControl();
        break;
    }

  }

  private void useVideo() {//使用录制完成的视频
    isVideoFileSave = true;
    Intent aIntent = new Intent();
    aIntent.putExtra("video_path",videoRecoderHelper.getVideoPath());
    // Result code 1 carries the file path under "video_path". isVideoFileSave is set first, so
    // onDestroy keeps the file.
    setResult(1,aIntent);
    finish();
  }

  private void reRecorderVideo() {//重新录制视频
    // Returns to the recording state: recorder overlay shown, preview overlay hidden, camera
    // preview restarted.
    playStatus = PlayStateus.VideoRecorder;
    switchRecorderViewVisiable(false);
    mRecorderAboveView.setVisibility(View.VISIBLE);
    mPreviewAboveView.setVisibility(View.GONE);
    videoRecoderHelper.startPreview();

    switchCameraBtn.setVisibility(View.VISIBLE);
  }

  private void flashToggle() { //闪光灯
    // isFlashOn only chooses the icon. The helper switches the flash itself through
    // toggleFlashMode.
    if(!isFlashOn){
      isFlashOn = true;
      flashToggle.setImageResource(R.mipmap.icon_flash_light_off);
    }else{
      isFlashOn = false;
      flashToggle.setImageResource(R.mipmap.icon_flash_light_on);
    }
    videoRecoderHelper.toggleFlashMode();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stops the helper before the file is deleted. The file is kept only if useVideo ran.
    videoRecoderHelper.stop();
    mSurfaceView = null;
    deleteTempVideoFile(!isVideoFileSave);
  }

  private void deleteTempVideoFile(boolean isNeedDelete) {
    if(isNeedDelete){
      File mVideoFile = new File(videoRecoderHelper.getVideoPath());
      if(mVideoFile.isFile()&&mVideoFile.exists())
         mVideoFile.delete();
    }
  }

  private void videoPlayControl() {
    // Finish starts playback from the beginning. Playing and Pause only ask the helper to pause or
    // resume, and playStatus changes later in the playStart, playPause and playFinish callbacks.
    switch (playStatus){
      case VideoRecorder:
        break;
      case Finish:
        videoRecoderHelper.play();
        playStatus = PlayStateus.Playing;
        break;
      case Playing:
        videoRecoderHelper.playPause();
        break;
      case Pause:  //播放中的暂停
        videoRecoderHelper.playStart();
        break;
    }
  }

  private void videoRecorder(YzImageView v) {
    // Both calls get the value from before this tap, so true here means the tap stops recording.
    presenter.videoRecorderOperate(isRecording);
    switchRecorderViewVisiable(isRecording);
    if(isRecording){//已经录制中的 点击停止
       long elapseTime = SystemClock.elapsedRealtime() - myChronometer.getBase();
       // A clip shorter than 1000 ms, for example 600 ms, shows a toast, ends recording and goes
       // straight back to the recording overlay, so it is never offered for preview.
       if(elapseTime < (1*1000)){//1S
         ToastUtils.show(getString(R.string.recorde_time_too_short));
         recorderEnd(v);
         reRecorderVideo();
       }else{
         recorderEnd(v);
       }
       isRecording = false;
     }else{
       // The flag is set before recorderStart, so a second tap takes the stop branch.
       isRecording = true;
       recorderStart(v);
      switchCameraBtn.setVisibility(View.GONE);
     }
  }

  private void recorderStart(YzImageView v) {
    playStatus = PlayStateus.VideoRecorder;
    startTimeCount();
    videoRecoderHelper.record();
    v.setImageResource(R.mipmap.icon_stop_recorder_video);
    }

  private void recorderEnd(YzImageView v) {
    // Finish lets a tap on the surface start playback. Resetting the chronometer base makes the
    // next display start from zero.
    playStatus = PlayStateus.Finish;
    videoRecoderHelper.stop();
    myChronometer.stop();
    myChronometer.setBase(SystemClock.elapsedRealtime());
    mRecorderAboveView.setVisibility(View.GONE);
    mPreviewAboveView.setVisibility(View.VISIBLE);

    v.setImageResource(R.mipmap.icon_start_recoder_btn);
    }

  private void switchRecorderViewVisiable(boolean isViewHide) {
    if(isViewHide){
      switchCameraBtn.setVisibility(View.GONE);
      cancelReorderTv.setVisibility(View.GONE);
      videoTv.setVisibility(View.GONE);
    }else{
      switchCameraBtn.setVisibility(View.VISIBLE);
      cancelReorderTv.setVisibility(View.VISIBLE);
      videoTv.setVisibility(View.VISIBLE);
    }
    }

  private void startTimeCount() {
    // h is read just after the base is set, so the difference is under one second and h is 0,
    // giving the format "00:%s".
    myChronometer.setBase(SystemClock.elapsedRealtime());
    //设置他的输出格式
    int h = (int) ((SystemClock.elapsedRealtime() - myChronometer.getBase()) / 1000 / 60);
    myChronometer.setFormat("0" + String.valueOf(h) + ":%s");
    myChronometer.start();
    }

  @Override
  public void playStart() {
    // The play button is hidden while playing and shown again on pause or finish. playStatus
    // follows, so the next tap pauses, resumes or replays.
    playBtn.setVisibility(View.GONE);
    playStatus = PlayStateus.Playing;
    }

  @Override
  public void playPause() {
    playBtn.setVisibility(View.VISIBLE);
    playStatus = PlayStateus.Pause;
    }

  @Override
  public void playFinish() {
    playBtn.setVisibility(View.VISIBLE);
    playStatus = PlayStateus.Finish;
    }
}
