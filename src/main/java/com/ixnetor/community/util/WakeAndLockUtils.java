/*
 * Wakes the screen and turns off the keyguard, using the power and keyguard services from the
 * application context when the object is built. screenOn acquires a bright wake lock that wakes
 * the device, then disables the keyguard. isScreenLocked is a static check that does not need an
 * object.
 */
package com.ixnetor.community.util;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;

import com.ixnetor.community.YzApplication;

public class WakeAndLockUtils {
	Context context =  YzApplication.context;
	PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
	PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "WakeAndLock");
	private KeyguardManager km = (KeyguardManager)context.getSystemService(Context.KEYGUARD_SERVICE);
	private KeyguardManager.KeyguardLock kl = km.newKeyguardLock("unLock");

	public void screenOn() {
		// acquire takes no timeout here, so the lock stays held until something releases it.
		wakeLock.acquire();
		unLocked();
	}

	public static final boolean isScreenLocked(Context c) {
		KeyguardManager mKeyguardManager = (KeyguardManager) c.getSystemService(Context.KEYGUARD_SERVICE);
		// True while the keyguard limits input, meaning the lock screen is in front.
		return mKeyguardManager.inKeyguardRestrictedInputMode();
	}

	public void unLocked(){
		kl.disableKeyguard();
	}

}
