/*
 * Drives a press-to-record, tap-to-play voice recorder dialog through a small state machine held
 * in state, and changeUI renders each change of state. Holding the operation button starts
 * recording and releasing it ends it. A chronometer times both steps: its ticks end recording at
 * 15 seconds and end playback once mVoiceLength seconds have passed. Later taps on the same button
 * toggle playback and pause, the reset button returns to the empty state and the finish button
 * closes the dialog. Recording and playback themselves happen in the listener, which this class
 * only notifies after each transition.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.TimeChronometer;
import com.ixnetor.community.ui.widget.dialog.CustomDialog;

/**
 * 录音Audio
 */

public class SoundRecordingDialog extends CustomDialog implements View.OnClickListener, View.OnTouchListener {
    private ImageView       soundRecordingoPeration;
    private TextView        soundRecordingFulfill;
    private TextView        soundRecordingReset;
    private ImageView       iVsoundRecording;
    private RelativeLayout  relativeBottom;
    private TextView        soundRecordingDuration;
    private AnimationDrawable soundRecordingAnimation;
    private TimeChronometer soundRecordingChronometer;
    /**
     * Current step of the recorder; changeUI picks the display from it, and the touch, click and
     * tick handlers each act only on particular values.
     */
    private SoundRecording  state;
    private SoundRecordingListener soundRecordingListener;
    /**
     * Elapsed-realtime value captured when playback is paused; resuming shifts the chronometer
     * base by the time since this moment, so the playback clock skips the pause.
     */
    private long                   playTimeOfPause;//暂停时的播放时间
    /**
     * Recorded length in whole seconds, fixed when the button is released; playback ends once the
     * chronometer reaches it, and the finished display shows it.
     */
    private int                    mVoiceLength    = 0;//语音时长
    /**
     * Set when the 15-second tick has already sent endOfSoundRecording, so the later button
     * release does not send it a second time; cleared at the start of each recording.
     */
    private boolean                recorderStoppedByLimit = false;//已因时长上限结束录音

    //录音的状态
    public enum SoundRecording {
        IN_RECORDING, //录音中
        END_OF_RECORDING, //录音完毕
        NO_RECORDING, //无录音
        PLAY_THE_RECORDING, //录音播放中
        PAUSE_RECORDING_PLAY, //录音播放暂停
        /**
         * Held only inside setState, which renders this state and then drops back to
         * END_OF_RECORDING so the button can replay.
         */
        PLAY_END_OF_RECORDING, //录音播放完毕
    }


    //回调接口
    public interface SoundRecordingListener {
        //设置开始录音
        void startSoundRecording();

        //结束录音
        void endOfSoundRecording();

        //完成录音
        void completeSoundRecording();

        //再录一次
        void againSoundRecording();

        //播放录音

        void playSoundRecording();

        //停止录音播放

        void stopSoundPlay();

        //暂停录音播放

        void soundRecordingPlayPause();

        //录音对话框关闭

        void recorderDialogDismiss();
    }


    /**
     * Views are bound in onCreate, not here, so anything that reaches changeUI must wait until the
     * dialog has been created.
     */
    public SoundRecordingDialog(@NonNull Context context) {
        super(R.layout.dialog_sound_recording, context, R.style.translucent_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every stop of the dialog, including the one caused by the finish button's
        // dismiss, so recorderDialogDismiss can reach the listener ahead of
        // completeSoundRecording.
        if (soundRecordingListener != null) soundRecordingListener.recorderDialogDismiss();
    }

    /**
     * 初始化控件
     */

    private void init() {
        soundRecordingoPeration = (ImageView) findViewById(R.id.iv_sound_recording_operation);
        soundRecordingFulfill = (TextView) findViewById(R.id.tv_sound_recording_finish);
        soundRecordingReset = (TextView) findViewById(R.id.tv_sound_recording_reset);
        iVsoundRecording = (ImageView) findViewById(R.id.iv_sound_recording_animation);
        relativeBottom = (RelativeLayout) findViewById(R.id.relative_bottom);
        soundRecordingDuration = (TextView) findViewById(R.id.tv_sound_recording_duration);
        // This drawable animates the indicator while recording and during playback; changeUI
        // starts and stops it.
        soundRecordingAnimation = (AnimationDrawable) getContext().getResources().getDrawable(R.drawable.anim_recall_bottom);
        soundRecordingChronometer = (TimeChronometer) findViewById(R.id.my_chronometer_zone);
        // Each tick drives both the 15-second recording limit and the end-of-playback check.
        soundRecordingChronometer.setOnChronometerTickListener(new OnChronometerTickListener());
        // Starting empty and rendering it hides the bottom bar until something has been recorded.
        state = SoundRecording.NO_RECORDING;
        changeUI();
        initEvent();
    }

    public class OnChronometerTickListener implements Chronometer.OnChronometerTickListener {
        /**
         * Last reading of the chronometer, in whole seconds.
         */
        private int duration = 0;

        @Override
        public void onChronometerTick(Chronometer chronometer) {
            try {
                // An empty chronometer text makes valueOf throw; the catch below absorbs it, so
                // that tick does nothing.
                duration = Integer.valueOf(getSoundRecordingDuration(chronometer));
                //录音时间超过15s录音终止
                if (state == SoundRecording.IN_RECORDING && duration >= 0x000F) {
                    // The state is END_OF_RECORDING only while changeUI stops the clock and
                    // animation and shows the play controls. It is then set back to IN_RECORDING
                    // so the button release still runs its end-of-recording branch, which stores
                    // mVoiceLength.
                    state = SoundRecording.END_OF_RECORDING;
                    changeUI();
                    state = SoundRecording.IN_RECORDING;
                    recorderStoppedByLimit = true;
                    if (soundRecordingListener != null)
                        soundRecordingListener.endOfSoundRecording();
                    LogUtils.debug("-----------录音时间超过15s：------------- = " + duration);
                }
                //判断录音播放时间是否结束
                if (state == SoundRecording.PLAY_THE_RECORDING) {
                    LogUtils.debug("-----------录音播放时间：------------- = " + mVoiceLength);
                    // Seconds since the base set when playback started, as shifted by any resume.
                    // For example, a base of 5000 ms and a current time of 12400 ms give 7, which
                    // ends a 7-second clip.
                    long time = (SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000;
                    //播放语音长度
                    if (time >= mVoiceLength) {
                        // setState renders the finished view and leaves state at END_OF_RECORDING,
                        // so the next tap replays.
                        setState(SoundRecording.PLAY_END_OF_RECORDING);
                    }
                }
            } catch (Exception e) {

            }
        }
    }


    /**
     * 设置监听
     *
     * @param soundRecordingListener
     */
    public void setSoundRecordingListener(SoundRecordingListener soundRecordingListener) {
        this.soundRecordingListener = soundRecordingListener;
    }

    /**
     * 设置监听事件
     */
    private void initEvent() {
        soundRecordingoPeration.setOnTouchListener(this);
        soundRecordingoPeration.setOnClickListener(this);
        soundRecordingReset.setOnClickListener(this);
        soundRecordingFulfill.setOnClickListener(this);
    }

    /**
     * 获取录音时长,从秒表中获取
     */
    private String getSoundRecordingDuration(Chronometer chronometer) {
        // Takes the text after the colon, removes zeros when it starts with one, and raises
        // anything below 1 to "1". For example, "00:07" gives "07" and then "7", while "00:00"
        // gives "00", then "", then "1". It returns "" only when the chronometer text is empty.
        String string = chronometer.getText().toString();
        if (StringUtils.isEmpty(string))
            return "";
        int indexOf = string.indexOf(":");
        string = string.substring(indexOf + 1);

        if (string.startsWith("0")) {
            string = string.replace("0", "");
        }
        LogUtils.debug("---------getSoundRecordingDuration before---------- = " + string);

        // The empty check comes first, so valueOf never receives an empty string here.
        if ("".equals(string) || Integer.valueOf(string) < 1) {
            string = "1";
        }

        LogUtils.debug("---------getSoundRecordingDuration---------- = " + string);
        return string;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_sound_recording_operation://录制操作：录音 暂停/播放
                voicesRecorderOperation();
                break;
            case R.id.tv_sound_recording_finish://录制完成
                // The dialog is dismissed before the listener hears completeSoundRecording.
                dismiss();
                if (soundRecordingListener != null)
                    soundRecordingListener.completeSoundRecording();
                LogUtils.i(ResourceUtils.getString(R.string.sound_recording_complete_log));
                break;
            case R.id.tv_sound_recording_reset://再录一次
                // Returning to NO_RECORDING hides the bottom bar and restores the initial texts
                // before the listener discards the take and stops playback.
                state = SoundRecording.NO_RECORDING;
                changeUI();
                if (soundRecordingListener != null) {
                    soundRecordingListener.againSoundRecording(); //再重录
                    soundRecordingListener.stopSoundPlay(); //停止播放
                }
                LogUtils.i(ResourceUtils.getString(R.string.sound_recording_again_log));
                break;
            default:
                break;

        }
    }


    /**
     * 控制录音播放 暂停状态，停止状态
     */

    private void voicesRecorderOperation() {

        // Only the three post-recording states react; a tap while empty or recording changes
        // nothing here.
        switch (state) {
            case PLAY_THE_RECORDING:
                state = SoundRecording.PAUSE_RECORDING_PLAY;
                changeUI();
                if (soundRecordingListener != null)
                    soundRecordingListener.soundRecordingPlayPause();//暂停播放
                LogUtils.i(ResourceUtils.getString(R.string.pause_sound_recording_play_log));
                break;
            case END_OF_RECORDING:
                state = SoundRecording.PLAY_THE_RECORDING;
                // The playback clock starts from zero, so the tick's elapsed seconds follow the
                // playback position.
                soundRecordingChronometer.setBase(SystemClock.elapsedRealtime());
                changeUI();
                if (soundRecordingListener != null)
                    soundRecordingListener.playSoundRecording(); //开始播放
                LogUtils.i(ResourceUtils.getString(R.string.sound_recording_play_log));
                break;
            case PAUSE_RECORDING_PLAY://暂停后继续播放
                state = SoundRecording.PLAY_THE_RECORDING;
                // For example, a base of 1000 ms, a pause at 4000 ms and a resume at 9000 ms give
                // a base of 6000, so elapsed time is still 3000 ms at the moment of resume.
                soundRecordingChronometer.setBase(soundRecordingChronometer.getBase() + (SystemClock.elapsedRealtime() - playTimeOfPause));
                changeUI();
                if (soundRecordingListener != null) soundRecordingListener.playSoundRecording();
                LogUtils.i(ResourceUtils.getString(R.string.sound_recording_play_log));
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://开始录音

                // Only NO_RECORDING starts a recording, and returning true claims the press for
                // it. In other states false lets the view handle the press normally, so taps reach
                // onClick for playback control.
                if (state == SoundRecording.NO_RECORDING) {
                    state = SoundRecording.IN_RECORDING;
                    recorderStoppedByLimit = false;
                    changeUI();
                    if (soundRecordingListener != null)
                        soundRecordingListener.startSoundRecording();
                    LogUtils.i(ResourceUtils.getString(R.string.start_sound_recording_log));
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP://中断录音
            // A cancelled gesture ends the recording just as a release does.
            case MotionEvent.ACTION_CANCEL:
                if (state == SoundRecording.IN_RECORDING) {
                    state = SoundRecording.END_OF_RECORDING;
                    // The length is read before changeUI stops the clock, and an empty reading
                    // counts as one second.
                    String soundRecordingDuration = getSoundRecordingDuration(soundRecordingChronometer);//录音时长
                    if ("".equals(soundRecordingDuration)) {
                        soundRecordingDuration = "1";
                    }
                    mVoiceLength = Integer.valueOf(soundRecordingDuration);
                    LogUtils.debug("-----------mVoiceLength-------------- = " + mVoiceLength);
                    changeUI();
                    if (soundRecordingListener != null) {
                        // When the 15-second limit ended the take, the tick has already sent
                        // endOfSoundRecording.
                        if (!recorderStoppedByLimit) soundRecordingListener.endOfSoundRecording();
                        soundRecordingListener.soundRecordingPlayPause();//暂停播放功能
                    }
                    LogUtils.i(ResourceUtils.getString(R.string.end_of_sound_recording_log));
                    return false;
                }
                return false;
            default:
                LogUtils.debug("----------mVoiceLength-----------" + event.getAction());
                break;
        }
        return false;
    }


    /**
     * 状态转变
     */
    private void changeUI() {

        // Each branch sets only the views that differ for its state; the views it leaves alone
        // keep what the previous state set.
        if (state == SoundRecording.NO_RECORDING) {//未录音
            relativeBottom.setVisibility(View.INVISIBLE);
            soundRecordingChronometer.stop();
            soundRecordingDuration.setText(ResourceUtils.getString(R.string.sound_recording_maximum_time));
            soundRecordingChronometer.setText(ResourceUtils.getString(R.string.sound_recording_init_time));
            soundRecordingoPeration.setImageResource(R.mipmap.icon_sound_recording_star);
            iVsoundRecording.setImageResource(R.mipmap.recall_1);
        } else if (state == SoundRecording.IN_RECORDING) {//录音中
            soundRecordingAnimation.start();
            // The recording clock restarts from zero for every take.
            soundRecordingChronometer.setBase(SystemClock.elapsedRealtime());
            soundRecordingChronometer.start();
            iVsoundRecording.setImageDrawable(soundRecordingAnimation);
        } else if (state == SoundRecording.END_OF_RECORDING) {//录音完毕
            iVsoundRecording.setImageResource(R.mipmap.recall_1);
            soundRecordingAnimation.stop();
            soundRecordingChronometer.stop();

            // A take showing the zero time is shown as the one-second time instead, which matches
            // the one-second floor in getSoundRecordingDuration.
            if (getContext().getString(R.string.time_zero).equals(soundRecordingChronometer.getText())) {
                soundRecordingChronometer.setText(getContext().getString(R.string.time_one));
            }
            // The "#Duration#" placeholder in the duration string is replaced by the parsed
            // seconds.
            soundRecordingDuration.setText(ResourceUtils.getString(R.string.sound_recording_duration).replace("#Duration#", getSoundRecordingDuration(soundRecordingChronometer)));
            soundRecordingoPeration.setImageResource(R.mipmap.icon_sound_recording_play);
            relativeBottom.setVisibility(View.VISIBLE);
        } else if (state == SoundRecording.PLAY_THE_RECORDING) {//录音播放

            soundRecordingAnimation.start();
            iVsoundRecording.setImageDrawable(soundRecordingAnimation);
            soundRecordingoPeration.setImageResource(R.mipmap.icon_sound_recording_pause);
            // Ticking restarts without touching the base, which voicesRecorderOperation set or
            // shifted just before.
            soundRecordingChronometer.start();

        } else if (state == SoundRecording.PAUSE_RECORDING_PLAY) {//录音播放暂停

            iVsoundRecording.setImageResource(R.mipmap.recall_1);
            soundRecordingAnimation.stop();
            soundRecordingChronometer.stop();

            // The pause moment is stored here, so every path into this state feeds the resume
            // shift.
            playTimeOfPause = SystemClock.elapsedRealtime();

            soundRecordingoPeration.setImageResource(R.mipmap.icon_sound_recording_play);
        } else if (state == SoundRecording.PLAY_END_OF_RECORDING) {//录音播放结束
            iVsoundRecording.setImageResource(R.mipmap.recall_1);
            soundRecordingoPeration.setImageResource(R.mipmap.icon_sound_recording_play);

            // Pads the seconds to two digits: 7 gives "00:07" and 12 gives "00:12".
            String time = mVoiceLength < 10 ? "00:0" + mVoiceLength : "00:" + mVoiceLength;
            soundRecordingChronometer.setText(time);
            soundRecordingAnimation.stop();
            soundRecordingChronometer.stop();
        }

    }

    /**
     * 设置录音播放状态
     *
     * @param state
     */

    public void setState(SoundRecording state) {
        // Public so the listener can report state changes; it must not run before onCreate,
        // because changeUI uses the views.
        this.state = state;
        changeUI();
        if (state == SoundRecording.PLAY_END_OF_RECORDING) {
            this.state = SoundRecording.END_OF_RECORDING;
        }
    }


    public SoundRecording getState() {
        return state;
    }

}
