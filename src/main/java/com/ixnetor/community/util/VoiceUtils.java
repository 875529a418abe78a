/*
 * Plays a local audio file through one shared MediaPlayer, routed to the loudspeaker, the earpiece
 * or a wired headset. playVoice pauses other apps' music, picks the route and stream, then resets,
 * prepares and starts the player. stopPlayVoice and pausePlayVoice save the current position in
 * seekPosition. changeToSpeaker and changeToHeadset use it to restart the same file through
 * playSeekVoice after switching route. getDuration stands apart and uses its own player.
 */
package com.ixnetor.community.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.ixnetor.community.YzApplication;

import java.io.File;
import java.io.IOException;

public class VoiceUtils {
	public ImageView iv_img = null;
	private boolean isEarpiece = false;
	private AnimationDrawable animationDrawable_;
	/**
	 * Static and made by the constructor. It is reused for every file through reset().
	 */
	private static MediaPlayer mediaPlayer;
	public PlayAudioListener listener;
	/**
	 * Position in milliseconds. It stays -1 until playback is first stopped or paused.
	 */
	private int seekPosition = -1;
	private String Voice_file = "";	
	/**
	 * Taken from the application context when the single object is built.
	 */
	public AudioManager audioManager = (AudioManager) YzApplication.context.getSystemService(Context.AUDIO_SERVICE);

	public static VoiceUtils instance;


	private VoiceUtils() {
		mediaPlayer = new MediaPlayer();
	}



	/**
	 * Checks again inside the lock, so two threads that both saw null still create one object.
	 */
	public static VoiceUtils getInstance() {
		if(instance == null){
			synchronized (VoiceUtils.class){
				if(instance == null){
					instance = new VoiceUtils();
				}
			}
		}
		return instance;
	}

	public interface PlayAudioListener{
		/**
		 * Every call shown passes true for isPlayEnded, both on normal completion and on failure.
		 */
		void isPlayEnd(boolean isPlayEnded, ImageView imageView);
	}

	public boolean stopPlayVoice(){
		// A paused player is not playing, so this returns false and keeps the position saved by
		// pausePlayVoice.
		if(mediaPlayer!=null && mediaPlayer.isPlaying()){
			seekPosition = mediaPlayer.getCurrentPosition();//保存播放的位置
			mediaPlayer.stop();
			return true;
		}
		return false;
	}

	public void pausePlayVoice(){
		if(mediaPlayer!=null && mediaPlayer.isPlaying()){
			seekPosition = mediaPlayer.getCurrentPosition();//保存播放的位置
			mediaPlayer.pause();
		}
	}

	public void playVoice(String pathName, PlayAudioListener listener) {
		// A missing file returns at once, and the listener is not called.
		if(!new File(pathName).exists()){
			return;
		}
		setMusicPause(YzApplication.context, KeyEvent.KEYCODE_MEDIA_PAUSE);//暂停其他正在播放的音乐
		this.Voice_file = pathName;
		this.listener = listener;
		// With a wired headset, the audio mode and stream type stay as they were before.
		if(audioManager.isWiredHeadsetOn()){
			audioManager.setSpeakerphoneOn(false);
		}else{
			if(!isEarpiece){
				audioManager.setMode(AudioManager.MODE_NORMAL);
				audioManager.setSpeakerphoneOn(true);
				mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
			}else{
				audioManager.setSpeakerphoneOn(false);
				audioManager.setMode(AudioManager.MODE_IN_CALL);
				mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
			}
		}
		try {
			// reset returns the player to idle, so setDataSource accepts the new file even during
			// playback.
			mediaPlayer.reset();
			mediaPlayer.setDataSource(pathName);
			mediaPlayer.prepare();
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					// Clearing Voice_file after the report stops a later route change from
					// replaying a finished file.
					listener.isPlayEnd(true,iv_img);
					iv_img = null;
					animationDrawable_ = null;
					Voice_file = null;
				}
			});
			mediaPlayer.start();
		} catch (Exception e) {
			// Any failure is logged and reported to the listener as the end of playback.
			e.printStackTrace();
			// Any failure from reset to start ends up here and is reported as the end of playback.
			if(listener!=null){
				listener.isPlayEnd(true, iv_img);
			}
		}

	}

	public void changeToSpeaker() {
		// Stopping saves the position, and playback then resumes from it; for example, stopping at
		// 12000 ms resumes at 12 seconds.
		audioManager.setMode(AudioManager.MODE_NORMAL);
		audioManager.setSpeakerphoneOn(true);
		stopPlayVoice();
		if(Voice_file!=null && Voice_file.length()>0){
			playSeekVoice(seekPosition);
		}
	}

	/**
	 * Uses Voice_file and listener from the last playVoice. Its completion handler reports the end
	 * but leaves Voice_file set.
	 */
	public void playSeekVoice(int position){
		try {
			mediaPlayer.reset();
			mediaPlayer.setDataSource(Voice_file);
			mediaPlayer.prepare();
			mediaPlayer.seekTo(position);
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					listener.isPlayEnd(true, iv_img);
				}
			});
			mediaPlayer.start();
		}catch (Exception e){
			e.printStackTrace();
			if(listener!=null){
				listener.isPlayEnd(true, iv_img);
			}
		}

	}
	
	public void changeToHeadset() {
		// Turns only the speakerphone off and leaves the audio mode as it was.
		audioManager.setSpeakerphoneOn(false);
		stopPlayVoice();
		if(Voice_file!=null && Voice_file.length()>0){
			playSeekVoice(seekPosition);
		}
	}

	/**
	 * 获取音频时长
	 * @param path
	 * @return 向上取整后的音频时长(秒)
     */
	public static int getDuration(String path){
		// A throwaway player, released before the method returns, so the shared player is
		// untouched.
		MediaPlayer mediaPlayer = new MediaPlayer();
		try {
			mediaPlayer.setDataSource(path);
			mediaPlayer.prepare();
		} catch (IOException e) {
			e.printStackTrace();
		}
		int duration = mediaPlayer.getDuration();//毫秒
		mediaPlayer.release();
		//向上取整数，不足一秒以一秒计算
		double dur = Math.ceil(duration/1000d);
		if(dur==0){
			dur = 1;
		}
		return (int) dur;
	}
	/**
	 * 停止播放其他在播音频
	 * @param context
	 * @param keycode
	 */
	public void setMusicPause(Context context, int keycode){
        // Does nothing unless music is active. It sends a down event and then an up event, making
        // one complete key press for media-button receivers.
        if (audioManager.isMusicActive()) {
            KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, keycode);
            Intent intentDown = new Intent(Intent.ACTION_MEDIA_BUTTON);
            intentDown.putExtra(Intent.EXTRA_KEY_EVENT, keyEvent);
            context.sendOrderedBroadcast(intentDown, null);
            
            keyEvent = new KeyEvent(KeyEvent.ACTION_UP, keycode);
            Intent intentUp = new Intent(Intent.ACTION_MEDIA_BUTTON);
            intentUp.putExtra(Intent.EXTRA_KEY_EVENT, keyEvent);
            context.sendOrderedBroadcast(intentUp, null);
        }
	}

}
