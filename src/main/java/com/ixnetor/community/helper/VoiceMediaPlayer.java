/*
 * Plays one chat voice message at a time through a shared MediaPlayer and routes the sound to the
 * loudspeaker, the earpiece or a wired headset. It also tracks a stop, playing or downloading
 * state that other code polls. playVoice replaces the player, then either starts a download when
 * the local file is absent or prepares asynchronously and starts in onPrepared. The changeTo
 * methods record the position, stop, and replay the same message from that point through
 * playSeekVoice; isChangeSpeakerState makes getState report playing until that replay ends. The
 * speaker toggles store a preference in state_speaker, which stopVoice copies into isEarpiece for
 * the next playback.
 */
package com.ixnetor.community.helper;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.KeyEvent;

import com.ixnetor.common.rx.RxSchedulers;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage;
import com.ixnetor.community.net.HttpUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

/**
 * 语音播放类，管理状态 播放进度等
 */

public class VoiceMediaPlayer {
    /**
     * Values for state; they are compared only with state, never with state_speaker, so
     * STATE_DOWNLOADING sharing 3 with STATE_SPEAKER_ON does not mix the two.
     */
    public static int  STATE_STOP=1,STATE_PLAYING=2,STATE_DOWNLOADING=3;
    private MediaPlayer mediaPlayer = null;//播放器
    private AudioManager audioManager = null;//音频管理器
    /**
     * When true and no wired headset is plugged in, playback uses in-call mode and the voice-call
     * stream; when false it uses normal mode, the speakerphone and the ring stream.
     */
    private boolean isEarpiece = false;//听筒
    public static int STATE_SPEAKER_ON=3,STATE_SPEAKER_OFF=4;
    /**
     * The user's chosen output; setEarpieceState turns it into isEarpiece each time stopVoice
     * runs.
     */
    private int state_speaker=STATE_SPEAKER_ON;//喇叭扬声器状态
    private int state = STATE_STOP;
    /**
     * Milliseconds from getCurrentPosition at the last stop; -1 means nothing was recorded, which
     * playSeekVoice treats as nothing to resume.
     */
    private int seekPosition = -1;
    private SingleVoiceMessage currentVoiceMessage;
    /**
     * Set by an output switch and cleared when the resumed playback completes or fails, or by
     * stopVoice or destroy; while set, getState reports playing.
     */
    private boolean isChangeSpeakerState = false;


    private static VoiceMediaPlayer instance ;
    /**
     * Lazy singleton, synchronized so two threads cannot build two players; destroy clears
     * instance, so the next call creates a fresh player.
     */
    public static synchronized VoiceMediaPlayer getInstance() {
        if (instance == null) {
            instance = new VoiceMediaPlayer();
        }
        return instance;
    }

    /**
     * Creates a player up front so stopVoice and getCurrentPosition have one even before the first
     * playVoice.
     */
    public VoiceMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        audioManager = (AudioManager) YzApplication.context.getSystemService(Context.AUDIO_SERVICE);
    }


    public void playVoice(final SingleVoiceMessage voiceMessage) {
        // A new player per message avoids reusing one in an unknown state; releasing the old one
        // first frees its native resources.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        // State is set before the file check, so a download finishing later sees this message as
        // current and state not stopped, and replays it.
        state = STATE_PLAYING;
        currentVoiceMessage=voiceMessage;
        // No local file: modifyVoiceMessage downloads it and calls playVoice again on success.
        if(!new File(voiceMessage.voicePath).exists()){
            //文件丢失了 重新下载
            modifyVoiceMessage(voiceMessage);
            return;
        }
        mediaPlayer.reset();
        LogUtils.i("MediaPlayer:Reset");
        // 不论任何情况播放语音的时候，先暂停其他所有播放。。
        setMusicPause(YzApplication.context, KeyEvent.KEYCODE_MEDIA_PAUSE);
        // A wired headset wins: speakerphone off sends audio to the headset whatever isEarpiece
        // says.
        if (audioManager.isWiredHeadsetOn()) {
            audioManager.setSpeakerphoneOn(false);
        }else {
            if(!isEarpiece) {//外放
                audioManager.setMode(AudioManager.MODE_NORMAL);
                audioManager.setSpeakerphoneOn(true);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
            }else {//听筒模式
                audioManager.setSpeakerphoneOn(false);
                audioManager.setMode(AudioManager.MODE_IN_CALL);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
            }
        }
        try {
            mediaPlayer.setDataSource(voiceMessage.voicePath);
            LogUtils.i("MediaPlayer:setDataSource:" + voiceMessage.voicePath);
            // prepareAsync returns at once; playback begins only in onPrepared below.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    LogUtils.i("MediaPlayer:onError:what-> " + what + " extra:" + extra);
                    // Returning true marks the error handled, so MediaPlayer does not call the
                    // completion listener for it; state is not changed here.
                    return true;
                }
            });
            LogUtils.i("MediaPlayer:prepareAsync:" + voiceMessage.voicePath);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                    LogUtils.i("MediaPlayer:start:" + voiceMessage.voicePath);
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    LogUtils.i("MediaPlayer:onCompletion");
                    LogUtils.i("onCompletion");
                    // After a natural end the player is no longer playing, so this normally sets
                    // STATE_STOP, which the polling thread reads as end of playback.
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        state = STATE_PLAYING;
                        LogUtils.i("onCompletion： -- >  playing");
                    } else {
                        state = STATE_STOP;
                        LogUtils.i("onCompletion： -- >  stop");
                    }
                }
            });
        } catch (Exception e) {
            // An exception from setDataSource or prepareAsync resets state to stop, so pollers
            // treat the message as ended.
            e.printStackTrace();
            state = STATE_STOP;
        }
    }



    /**
     * 停止其他音乐播放
     */
    public void setMusicPause(Context context, int keyCode) {
        if (audioManager.isMusicActive()) {
            KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
            Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON);
            intent.putExtra(Intent.EXTRA_KEY_EVENT, keyEvent);
            context.sendOrderedBroadcast(intent, null);
            KeyEvent keyEvent2 = new KeyEvent(KeyEvent.ACTION_UP, keyCode);
            Intent intent2 = new Intent(Intent.ACTION_MEDIA_BUTTON);
            intent2.putExtra(Intent.EXTRA_KEY_EVENT, keyEvent2);
            context.sendOrderedBroadcast(intent2, null);
        }
    }

    /**
     * Compares by identity, not equals; a null argument matches when no message has been played
     * yet.
     */
    public boolean isPlayingCurrent(SingleVoiceMessage message){
        return message == currentVoiceMessage;
    }

    /**
     * Records the position before stop and reset, since afterwards it is no longer meaningful;
     * reset leaves the player idle for reuse by playSeekVoice. It then applies the speaker
     * preference and clears the switch flag, so getState reports stop.
     */
    public void stopVoice() {
        state = STATE_STOP;
        seekPosition=mediaPlayer.getCurrentPosition();//记住停止播放时所处的播放位置
        mediaPlayer.stop();
        mediaPlayer.reset();
        setEarpieceState();
        isChangeSpeakerState=false;
    }

    public void setEarpieceState(){
        if(state_speaker==STATE_SPEAKER_ON){
            isEarpiece=false;
        }else {
            isEarpiece=true;
        }
    }

    /**
     * During an output switch this forces state back to playing, so a poller never mistakes the
     * brief stop for the end of the message.
     */
    public int getState() {
        if(isChangeSpeakerState){
            state = STATE_PLAYING;
        }
        return state;
    }


    /**
     * stop, reset and release are wrapped because stop throws IllegalStateException in some player
     * states, such as idle after an earlier reset.
     */
    public void destroy(){
        state = STATE_STOP;
        isChangeSpeakerState=false;
        if(mediaPlayer!=null){
            try{
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
            }catch (Exception e){
                e.toString();
            }
        }
        instance=null;
    }

    public int getCurrentPosition(){
        if(mediaPlayer==null){
            return 0 ;
        }
        // Integer division gives whole seconds: 2500 ms becomes 2.
        int position = mediaPlayer.getCurrentPosition()/1000;
        if(position<0){
            position=0;
        }
        LogUtils.i("正常的Position:"+position);
        return position ;
    }



    /**
     * Switches to loudspeaker and resumes the current message from where it was.
     */
    public void changeToSpeaker() {
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(true);
        isEarpiece = false;
        stopVoiceBySpeakerChange();
    }

    /**
     * Leaves isEarpiece as is; playSeekVoice routes to the headset on its own when one is
     * detected.
     */
    public void changeToHeadset() {
         audioManager.setSpeakerphoneOn(false);
       stopVoiceBySpeakerChange();
    }

    public void changeToReceiver() {
        isEarpiece = true;
        stopVoiceBySpeakerChange();
    }


    public void stopVoiceBySpeakerChange(){
        // The completion listener is detached before playSeekVoice installs its own. Example: at
        // 3400 ms, changeToReceiver stops and replays from 3400 ms on the voice-call stream.
        seekPosition=mediaPlayer.getCurrentPosition();//记住停止播放时所处的播放位置
        isChangeSpeakerState=true;
        mediaPlayer.stop();
        mediaPlayer.setOnCompletionListener(null);
        playSeekVoice(seekPosition);
    }


    /**
     * Position is in milliseconds; -1 or no current message does nothing.
     */
    public void playSeekVoice(int position){
        if(currentVoiceMessage==null||position==-1){
            return ;
        }
        if (audioManager.isWiredHeadsetOn()) {
            audioManager.setSpeakerphoneOn(false);
        }else {
            if(!isEarpiece) {//外放
                audioManager.setMode(AudioManager.MODE_NORMAL);
                audioManager.setSpeakerphoneOn(true);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
            }else {//听筒模式
                audioManager.setSpeakerphoneOn(false);
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
            }
        }
        try {
            // Reset returns the player to idle, the only state in which setDataSource is allowed;
            // prepare is synchronous, so the calling thread waits before seekTo and start.
            mediaPlayer.reset();
            state = STATE_PLAYING;
            mediaPlayer.setDataSource(currentVoiceMessage.voicePath);
            mediaPlayer.prepare();
            mediaPlayer.seekTo(position);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Ends switch mode, so getState reports stop again and the poller sees the
                    // end.
                    state = STATE_STOP;
                    isChangeSpeakerState=false;
                    mp.stop();
                }
            });
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            state = STATE_STOP;
            isChangeSpeakerState=false;
        }
    }


    /**
     * Saves the loudspeaker preference and stops any playback; isEarpiece is then set directly,
     * the same value stopVoice derived.
     */
    public void openSpeakerOn_click(){
        state_speaker = STATE_SPEAKER_ON;
        stopVoice();
        isEarpiece = false;
    }



    /**
     * Same as openSpeakerOn_click but for the earpiece preference.
     */
    public void closeSpeakerOn_click(){
        state_speaker = STATE_SPEAKER_OFF;//听筒模式
        stopVoice();
        isEarpiece = true;
    }


    public void modifyVoiceMessage(final SingleVoiceMessage message) {
        // DOWNLOADING counts as in progress for the poller in VoiceMessageHelper, so the row stays
        // active during the download.
        state = STATE_DOWNLOADING;
        ToastUtils.show(R.string.download_message_wait);
        // Passes voicePath and localvoice to HttpUtils.downLoadFile; on success voicePath is
        // replaced by the downloaded file's absolute path.
        HttpUtils.downLoadFile(message.voicePath, message.localvoice)
                .compose(RxSchedulers.<File>io_main())
                .subscribe(new Observer<File>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(File f) {
                        message.voicePath = f.getAbsolutePath();
                        message.state=SingleVoiceMessage.DOWN_LOADED_SUC;
                        // Replays only if the message is still current and nobody stopped playback
                        // during the download.
                        if(currentVoiceMessage==message && state!=STATE_STOP){
                            playVoice(message);//播放
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        message.state=SingleVoiceMessage.DOWN_LOADED_FAIL;
                        // The failure is stored on the message either way, but the toast and stop
                        // state apply only if it is still the current message.
                        if(currentVoiceMessage==message){
                            ToastUtils.show(ResourceUtils.getString(R.string.voice_download_fail));
                            state=STATE_STOP;
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Routes system audio to the loudspeaker in normal mode; any exception is only printed.
     */
    public void openSpeakerOn() {
        try {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            if (!audioManager.isSpeakerphoneOn()) {
                audioManager.setSpeakerphoneOn(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Turns the speakerphone off and uses communication mode on API 11 and later, in-call mode on
     * older versions.
     */
    public void closeSpeakerOn() {
        try {
            if (audioManager != null) {
                if (audioManager.isSpeakerphoneOn()) {
                    audioManager.setSpeakerphoneOn(false);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                } else {
                    audioManager.setMode(AudioManager.MODE_IN_CALL);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
