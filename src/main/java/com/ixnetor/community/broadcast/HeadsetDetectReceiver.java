/*
 * Reacts to headset plug and unplug broadcasts: it records the plug state in the static isHeadSet
 * flag and moves audio output, through CallService while its state is 1, otherwise through the
 * VoiceMediaPlayer and VoiceUtils singletons.
 */
package com.ixnetor.community.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.helper.VoiceMediaPlayer;
import com.ixnetor.community.service.CallService;
import com.ixnetor.community.util.VoiceUtils;

/**
 * 插拔耳机监听
 */
public class HeadsetDetectReceiver extends BroadcastReceiver {

	/**
	 * Public and static, so other classes can read the latest state without a receiver instance;
	 * it stays false until the first plug broadcast arrives.
	 */
	public static boolean isHeadSet = false; //是否插入耳机

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
			if (intent.hasExtra("state")) {
				// Only 1 and 0 are handled; any other value, or a missing extra, leaves the flag
				// and the audio route untouched.
				int state = intent.getIntExtra("state", 0);
				if (state == 1) { //插入耳机
					LogUtils.debug("插入耳机");
					isHeadSet = true;
					if (CallService.getServiceState() == 1){//在打电话时
						CallService.Headset();
					}else{
						VoiceMediaPlayer.getInstance().changeToHeadset();
						VoiceUtils.getInstance().changeToHeadset();
					}
				} else if (state == 0) { //拔出耳机
					LogUtils.debug("拔出耳机");
					isHeadSet = false;
					if (CallService.getServiceState() == 1){//在打电话时
						CallService.openSpeakerOn();
					}else{
						VoiceMediaPlayer.getInstance().changeToSpeaker();
						VoiceUtils.getInstance().changeToSpeaker();
					}
				}
			}
		}
	}
}
