/*
 * Compound view that shows one voice clip for a zone profile, plays it with a seconds countdown,
 * and runs recording through a dialog. notifyDataChange takes the first entry of a voice list and
 * picks either the playback area or the tap-to-record area. A tap on the playback area goes to
 * playOnLineVoice, which asks for storage permission, downloads the clip to a local file and hands
 * that file to playVoice. playVoice, the countdown handler and playVoiceEnd share mAudioLength,
 * secondCount and isAudioEnd. notifyDataChange must run before any playback tap, because it stores
 * the BaseView whose activity hosts the permission request.
 */
package com.ixnetor.community.ui.biz.zone.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.easeui.model.EaseVoiceRecorder;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.entity.net.zone.RespVideoAudioEntity;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.VoiceLoadHelper;
import com.ixnetor.community.ui.biz.live.presenter.BaseLivePresentImpl;
import com.ixnetor.community.ui.biz.live.widget.SoundRecordingDialog;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.ui.widget.dialog.CustomDialog;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.PermissionMananger;
import com.ixnetor.community.util.ViewUtils;
import com.ixnetor.community.util.VoiceUtils;

import java.util.List;

import me.drakeet.support.toast.ToastCompat;

public class ViewZoneAudio extends LinearLayout implements View.OnClickListener{

    /**
     * Carries what=0 messages whose obj is the TextView to update. It is built in initView with no
     * looper argument, so it binds to the looper of the thread that creates the view.
     */
    private Handler mHandler;
    public int second=0;
    public YzImageView img_option;    //选项
    public LinearLayout ly_taped_click_area; //用户点击区域
    public LinearLayout ly_show_audio; //语音区域
    public YzImageView img_animation;
    public YzTextView tv_second;
    public AnimationDrawable animationDrawable;
    public OnRecordListener mOnRecordListener;
    /**
     * Clip length in seconds, taken from getMediaSize of the server entry. The countdown starts
     * from this value and returns to it when it finishes.
     */
    private int mAudioLength=0;
    /**
     * False while a clip plays. playVoice ignores new requests until the end callback or
     * playVoiceEnd sets it back to true, so repeated taps do not stack playback.
     */
    private boolean isAudioEnd = true ;
    public CustomDialog optionDialog;//选项对话框
    public String voiceUrl;
    public int mid;
    /**
     * Seconds still to show during playback. The handler lowers it once per tick, and
     * notifyDataChange and playVoiceEnd reset it.
     */
    public int secondCount=0;
    public SoundRecordingDialog dialog;
    private BaseView mBaseView;
   
    public EaseVoiceRecorder mRecorder;

    public Context mContext;

    public ViewZoneAudio(Context context,@Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context ;
        initView(context);
    }

    public ViewZoneAudio(Context context) {
       this(context,null);
    }

    public void initView(Context context){
        // The recorder is created at construction with the current user id, so the recording
        // methods can use it as soon as the view exists.
        mRecorder = new EaseVoiceRecorder(new Handler(), AccountInfoUtils.getCurrentUid(), getContext());
        
        LinearLayout inflate = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_zone_audio_item, this, true);
        YzImageView img_state = (YzImageView) inflate.findViewById(R.id.img_state );
        img_option = (YzImageView) inflate.findViewById(R.id.img_option);
        ly_taped_click_area = (LinearLayout) inflate.findViewById(R.id.ly_taped_click_area );
        ly_show_audio = (LinearLayout) inflate.findViewById(R.id.ly_show_audio);
        img_animation = (YzImageView) inflate.findViewById(R.id.img_animation);
        tv_second = (YzTextView) inflate.findViewById(R.id.tv_second);

        // Only the playback area listens to this view. The record area and the option icon get
        // their listeners from the host through onTapedClickListener and
        // onImgoptionClickLisetener.
        ly_show_audio.setOnClickListener(this);

        // 每秒倒计时一次，结束后恢复为语音总时长
        mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                TextView v = (TextView) msg.obj;
                // Each tick lowers secondCount by one and posts the next tick a second later. A
                // tick that finds zero restores the full length and stops. For a 3-second clip the
                // label shows 3, then 2, 1 and 0 one second apart, and 3 again one second after
                // that.
                if (secondCount>0){
                    secondCount--;

                    updateSecond(v,secondCount);
                    Message obtain = Message.obtain();
                    obtain.what=0;
                    obtain.obj=v;
                    mHandler.sendMessageDelayed(obtain,1000);

                }else {
                    secondCount=mAudioLength;
                    updateSecond(v,mAudioLength);
                    // Drops any other queued tick so that no second chain keeps counting.
                    mHandler.removeMessages(0);
                }
            }
        };

    }


    @Override
    public void onClick(View v) {
        // A tap on the playback area fetches and plays the current voiceUrl, with the countdown
        // shown in tv_second.
        switch (v.getId()){
            case R.id.ly_show_audio:
                playOnLineVoice(voiceUrl,tv_second);
                break;
        }
    }

    private void updateSecond(TextView tv_second,long number){
        // Appends a full-width quote character to the number, so 12 shows as 12＂.
        tv_second.setText(number + "＂");
    }

    //点击修改用户录音区域
    public void onTapedClickListener(View.OnClickListener onClickListener){
        // The host decides what a tap on the record area does. whenNullVoice and notifyDataChange
        // switch its clickability on and off.
        ly_taped_click_area.setOnClickListener(onClickListener);
    }

    //选择区域点击
    public void onImgoptionClickLisetener(View.OnClickListener onClickListener){
        img_option.setOnClickListener(onClickListener);
    }

    public void setTapedClick(boolean isClick){
       ly_taped_click_area.setClickable(isClick);
    }
    
    // 录音部分

    /**
     * 开始录音.
     */
    public void startRecording(Context context) {
        // With no external storage, a toast explains why nothing is recorded and the recorder is
        // not started.
        if (!EaseCommonUtils.isSdcardExist()) {
          ToastCompat.makeText(context, R.string.zone_no_sdcard, Toast.LENGTH_SHORT).show();
        } else {
            mRecorder.startRecording(mContext);
        }
    }
    

    /**
     * 停止录音
     */
    public int stopRecoding() {
      // Returns whatever the recorder reports on stop. The dialog callback ignores this value and
      // later reads the file path and duration instead.
      return   mRecorder.stopRecoding();
    }
    
    public String getVoiceFilePath(){
        return mRecorder.getVoiceFilePath();
    }

    // 播放语音

    public void playVoice(String path,final TextView tv){
        // Live state 1 (watching) and live state 2 (hosting) each block playback with their own
        // toast. Any other value goes on to play.
        switch (BaseLivePresentImpl.getLiveState()){
            case 1:
                ToastUtils.show(getContext().getString(R.string.is_watching_living));
                break;
            case 2:
                ToastUtils.show(getContext().getString(R.string.is_living_now));
                break;
            default:
                // Starts only when no clip is playing. Otherwise the tap is dropped without
                // feedback.
                if (isAudioEnd){
                    isAudioEnd = false ;

                    // A fresh AnimationDrawable is loaded on each play and kept in the field, so
                    // the end callback and playVoiceEnd stop this same instance.
                    animationDrawable = (AnimationDrawable) ResourceUtils.getDrawable(R.drawable.anim_recall_item_send);
                    img_animation.setBackgroundDrawable(animationDrawable);

                    animationDrawable.start();
                    ViewUtils.setDrawableLeft(tv_second,R.mipmap.icon_zone_audio_play);

                    Message obtain = Message.obtain();
                    obtain.what=0;
                    obtain.obj=tv;
                    // The label is set to the full length and old ticks are removed before the
                    // countdown restarts, so a replay counts down from mAudioLength.
                    tv.setText(mAudioLength + "＂");
                    mHandler.removeMessages(0);
                    secondCount=mAudioLength;
                    mHandler.sendMessageDelayed(obtain,1000);

                    // The end callback only restores the idle icons and the guard. The countdown
                    // runs on its own timer and settles back to the full length by itself.
                    VoiceUtils.getInstance().playVoice(path, new VoiceUtils.PlayAudioListener() {
                        @Override
                        public void isPlayEnd(boolean b, ImageView iv) {
                            isAudioEnd = true ;
                            animationDrawable.stop();
                            img_animation.setImageResource(R.mipmap.voice_1);
                            ViewUtils.setDrawableLeft(tv_second,R.mipmap.icon_zone_audio_pause);

                        }
                    });
                }

                break;
        }
     
    }

    public void playVoiceEnd(){

        // Stops playback from outside, for example before the option dialog opens. It resets the
        // label, the countdown and the guard together, so the next tap starts from a clean state.
        updateSecond(tv_second,mAudioLength);
        mHandler.removeMessages(0);
        secondCount=mAudioLength;
        VoiceUtils.getInstance().stopPlayVoice();
        isAudioEnd = true ;
        // Null when nothing has been played since the view was created.
        if (animationDrawable!=null){
            animationDrawable.stop();
        }
        img_animation.setImageResource(R.mipmap.voice_1);
    }
    
    public void playOnLineVoice(String url, final TextView tv){
        // The permission result arrives in a callback. Only a grant downloads the clip, and on
        // success playVoice runs with the local file path rather than the URL.
        PermissionMananger.getInstances().requestReadExternalStorage((granted) -> {
            if (granted){
                VoiceLoadHelper.load(url, new VoiceLoadHelper.OnLoadVoiceListener() {
                    @Override
                    public void onSuccess(String localFilePath) {
                        playVoice(localFilePath,tv);
                    }
            
                    @Override
                    public void onFailure() {
                        ToastUtils.show(mContext.getString(R.string.zone_play_voice_fail));
                    }
                });
            } else {
                ToastUtils.show(ResourceUtils.getString(R.string.accept_storge_permission_before_use_function));
            }
        },mBaseView.getBaseActivity());
        
      
        
    }

    // 用户录音

    public void setSoundRecordingListener() {
        // Builds a new dialog on each call and keeps it in the field, so preViewRecorderAudio can
        // update its state when a preview ends.
        dialog = new SoundRecordingDialog(getContext());
        dialog.setSoundRecordingListener(new SoundRecordingDialog.SoundRecordingListener() {
            @Override
            public void startSoundRecording() {
                startRecording(getContext());
            }
        
            @Override
            public void endOfSoundRecording() {
                stopRecoding();
            }
        
            @Override
            public void playSoundRecording() {
                // The preview plays the file the recorder just wrote.
                preViewRecorderAudio(getVoiceFilePath());
            }
        
            @Override
            public void stopSoundPlay() {
                VoiceUtils.getInstance().stopPlayVoice();
            }

            @Override
            public void soundRecordingPlayPause() {
                LogUtils.debug("---------soundRecordingPlayPause----------");
                VoiceUtils.getInstance().pausePlayVoice();
            }

            @Override
            public void againSoundRecording() {
                LogUtils.debug("---------againSoundRecording----------");
            }
        
            @Override
            public void completeSoundRecording() {
              // setOnRecordListener must be called before the user completes a recording. The
              // listener gets the file path and the duration that VoiceUtils reads from that file.
              mOnRecordListener.completeRecoding(getVoiceFilePath(),VoiceUtils.getDuration(getVoiceFilePath()));
            }
    
            @Override
            public void recorderDialogDismiss() {
                VoiceUtils.getInstance().stopPlayVoice();
            }
        });
        dialog.show();
    } 
    
    private void preViewRecorderAudio(String getVoiceFilePath) {
        VoiceUtils.getInstance().playVoice(getVoiceFilePath, new VoiceUtils.PlayAudioListener() {
            @Override
            public void isPlayEnd(boolean b, ImageView iv) {
                // Leaves the dialog alone when it reports no recording. Otherwise it marks the
                // preview as finished so the dialog can show the replay state.
                if (dialog!=null && dialog.getState() != SoundRecordingDialog.SoundRecording.NO_RECORDING) {
                    dialog.setState(SoundRecordingDialog.SoundRecording.PLAY_END_OF_RECORDING);
                }
            }
        });
    }

    //录音完成返回

    public interface OnRecordListener{
        void completeRecoding(String voiceUrl,int second);
    }
    
      
    //修改录音Dialog

    public void changeVoice(BaseFragment baseFragment,FragmentActivity activity,final OnChangeVoiceListener changeVoiceListener){
        // Playback and the countdown stop before the option dialog opens.
        playVoiceEnd();
        View.OnClickListener replace = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each choice first closes the option dialog by its id, then passes the decision
                // to the listener.
                baseFragment.cancelDialog(DialogID.ZONE_AUDIO_OPTION_DIALOG);
                changeVoiceListener.replaceVoice();
            }
        };

        View.OnClickListener delete = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseFragment.cancelDialog(DialogID.ZONE_AUDIO_OPTION_DIALOG);
                changeVoiceListener.deleteVoice();
            }
        };

          // The dialog is shown through the fragment under the same id that both click handlers
          // cancel.
          optionDialog = CustomDialogUtils.zoneAudioOptionDialog(activity,activity.getString(R.string.zone_replace_voice), activity.getString(R.string.zone_delete_voice), replace, delete);
          baseFragment.showDialog( optionDialog, DialogID.ZONE_AUDIO_OPTION_DIALOG);

      }

    public interface OnChangeVoiceListener{
        void replaceVoice();
        void deleteVoice();
    }

    public OnRecordListener getOnRecordListener() {
        return mOnRecordListener;
    }

    public void setOnRecordListener(OnRecordListener onRecordListener) {
        mOnRecordListener = onRecordListener;
    }
    
    public void notifyDataChange(List<RespVideoAudioEntity.VoicesBean> data, BaseView baseview) {
        this.mBaseView = baseview;
        // An empty list, or a first entry without a media URL, switches to the record state.
        // Entries after the first are ignored.
        if (data.size() == 0) {
            whenNullVoice();
            return;
          }
          if (!TextUtils.isEmpty(data.get(0).getMediaUrl())) {
              voiceUrl =  data.get(0).getMediaUrl();
              mid =  data.get(0).getMid();
              // Playback state: the option icon is shown, the record area is not clickable, and
              // the playback area is shown and clickable. The media size serves as the length in
              // seconds for the label, the countdown and the reset value.
              setViewIsViwsible(img_option,true);
              setViewisEnableClick(ly_taped_click_area,false);
              setViewIsViwsible(ly_show_audio,true);
              setViewisEnableClick(ly_show_audio,true);
              updateSecond(tv_second, data.get(0).getMediaSize());
              mAudioLength = data.get(0).getMediaSize();
              secondCount = data.get(0).getMediaSize();
          } else {
              whenNullVoice();
          }

    }
    
    public  void whenNullVoice() {
          // Record state, the reverse of the playback branch in notifyDataChange.
          setViewIsViwsible(img_option,false);
          setViewisEnableClick(ly_taped_click_area,true);
          setViewIsViwsible(ly_show_audio,false);
          setViewisEnableClick(ly_show_audio,false);
      }

    public int getMid() {
        return mid;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(List<RespVideoAudioEntity.VoicesBean> data) {
        // Reads the first entry, so the list must not be empty. secondCount is left unchanged
        // here.
        this.voiceUrl = data.get(0).getMediaUrl();
        this.second = data.get(0).getMediaSize();
        this.mAudioLength = data.get(0).getMediaSize();
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }


    private  void setViewIsViwsible(View view, boolean b) {
        // Hidden views use INVISIBLE, so they keep their space in the layout.
        view.setVisibility(b ? VISIBLE : INVISIBLE);
    }

    private  void setViewisEnableClick(View view, boolean b) {
        view.setClickable(b);
    }

    public boolean isCanRecorder(){
        // Recording is gated the same way as playback: states 1 and 2 refuse it with their own
        // toast.
        switch (BaseLivePresentImpl.getLiveState()){
            case 1:
                ToastUtils.show(getContext().getString(R.string.is_watching_living_cant_not_recorder_audio));
                return false ;
            case 2:
                ToastUtils.show(getContext().getString(R.string.is_living_now_cant_not_recorder_audio));
                return false ;
            default:
                return true ;
        }
    }

}
