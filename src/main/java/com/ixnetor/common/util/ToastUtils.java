/*
 * Shows centred or positioned toasts through ToastCompat, mostly by posting to the main looper so
 * callers on any thread can use it. Those posted paths go through getToast, which stores each
 * newly made toast in the static field; releaseToast clears that field. show(String, Context)
 * instead builds a local toast on the calling thread. debugApp, only in debug mode, shows a
 * prefixed toast and appends the raw message with a timestamp to a log file on external storage.
 */
package com.ixnetor.common.util;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.constant.CommonConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.support.toast.ToastCompat;

/**
 * 集中管理吐出提示 Toast.makeText(……).show()的调用
 */
public class ToastUtils {

	/**
	 * Written by getToast, which runs only inside runnables posted to the main looper;
	 * releaseToast sets it back to null.
	 */
	private static Toast toast;

	public static void show(final String aMessage) {
		// Blank messages are ignored here; the gravity overloads below post without this check.
		if (StringUtils.isEmpty(aMessage)) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				// Uses the application context, so the Context argument of show(Context, String)
				// has no effect.
				toast = getToast(BaseApplication.context, aMessage);

				toast.setText(aMessage);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		});
	}

	public static void show(String message, Context context) {
		if (StringUtils.isEmpty(message)) {
			return;
		}
		// Not posted, so this runs on the caller's thread, which must have a Looper, as the main
		// thread does.
		Toast toast = ToastCompat.makeText(context, message, Toast.LENGTH_SHORT);

		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	public static void show(Context context, String aMessage) {
		show(aMessage);
	}

	public static void show(Context context,int aMessage) {
		show(context, ResourceUtils.getString(aMessage));
	}

	public static void show(int aMessage) {
		show(ResourceUtils.getString(aMessage));
	}

	private static Toast getToast(Context context, String msg) {
		// Each call makes a new toast with a short duration and stores it, replacing the previous
		// one in the field.
		if (toast == null) {
			toast = ToastCompat.makeText(context, msg, Toast.LENGTH_SHORT);
		} else {
			toast = ToastCompat.makeText(context, msg, Toast.LENGTH_LONG);
			toast.setDuration(Toast.LENGTH_SHORT);
		}
		return toast;
	}

	public static void toastWithTime(final Context context, final String aMessage, int millSeconds) {

		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {

				toast = getToast(context, aMessage);

				toast.setText(aMessage);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		});
	}

	public static void show(final String aMessage, final int gravity,final int xOffset,final int yOffset) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				toast = getToast(BaseApplication.context, aMessage);
				toast.setText(aMessage);
				toast.setGravity(gravity, xOffset, yOffset);
				toast.show();
			}
		});
	}

	public static void releaseToast(){
		toast = null;
	}

	public static void show(Context context, int message, int gravity, int xOffset, int yOffset) {
		show(ResourceUtils.getString(message), gravity,xOffset,yOffset);
	}

	public static void show(final String aMessage, final int gravity) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				toast = getToast(BaseApplication.context, aMessage);
				// Offsets are fixed at 20 and 100; the text comes from makeText, as no setText
				// follows.
				toast.setGravity(gravity, 20, 100);
				toast.show();
			}
		});
	}

	public static void debugApp(String aMessage) {
		if (CommonConfig.DEBUG_MODE) {
			String toastMessage = "测试说明：";
			toastMessage += aMessage;
			// The toast shows the prefixed text, while the file below receives only aMessage.
			show(toastMessage);
			try {
				// 仅用来对调试版本吐出的内容进行记录。
				File saveFile = new File(
						Environment.getExternalStorageDirectory() + "/YzToastLog/");
				if (!saveFile.exists()) {
					// mkdir creates just this last directory level under external storage.
					saveFile.mkdir();
				}
				saveFile = new File(Environment.getExternalStorageDirectory()
						+ "/YzToastLog/ToastLog.txt");
				if (!saveFile.exists()) {
					saveFile.createNewFile();
				}
				// Opened in append mode, so each call adds one "[timestamp] message" line ending
				// in \r\n. Any failure is swallowed after the toast is already posted.
				FileOutputStream fileOutputStream = new FileOutputStream(saveFile, true);
				Date now = new Date(System.currentTimeMillis());
				fileOutputStream.write(new SimpleDateFormat("[yyyy-MM-dd HH:mm:ss] ")
						.format(now).getBytes());
				fileOutputStream.write(aMessage.getBytes());
				fileOutputStream.write("\r\n".getBytes());
				fileOutputStream.flush();
				fileOutputStream.close();
			} catch (Exception ex) {
				// do nothing.
			}
		}
	}

	public static void showBottom(String s){
		// Uses the gravity overload, so it gets that overload's fixed offsets of 20 and 100.
		ToastUtils.show(s,Gravity.BOTTOM);
	}
}
