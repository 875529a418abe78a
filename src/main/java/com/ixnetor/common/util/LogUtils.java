/*
 * Static logging helpers that send messages to Android Log under fixed or caller-supplied tags,
 * and for a few channels also append timestamped lines to a dated folder on external storage. Most
 * methods do nothing unless CommonConfig.DEBUG_MODE is set. state is gated instead on the mutable
 * SHOW_ACTIVITY_STATE flag, and exception and getStackInfo ignore both flags. Long messages go
 * through i, which splits them into 3072-character pieces. All file output goes through the
 * private writeLogToSdCard.
 */
package com.ixnetor.common.util;

import android.os.Environment;
import android.util.Log;

import com.ixnetor.common.constant.CommonConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 功能描述：日志，特殊时候可以日志写入进SD卡，便于排查问题
 */
public final class LogUtils {
	
	/** TAG */
	private static final String	DEBUG_FLAG		               = "YZ_debug";
	private static final String	DEBUG_FLAG_ACTIVITY_STATE      = "YZ_activity_state";
	
	/**
	 * Public and writable at run time. It controls only state and is independent of DEBUG_MODE, so
	 * activity-state lines still appear in non-debug builds while it stays true.
	 */
	public static boolean	    SHOW_ACTIVITY_STATE	           = true;

	public static void debug(String log){
		if (CommonConfig.DEBUG_MODE){
			Log.i(DEBUG_FLAG, log);
		}
	}

	public static void debug(String tag, String log){
		if (CommonConfig.DEBUG_MODE){
			Log.i(tag, log);
		}
	}
	
	public static void log(String tag, String log){
		debugLog(tag, log);
	}
	
	public static final void debug(String log, Throwable e){
		if (CommonConfig.DEBUG_MODE){
			Log.i(DEBUG_FLAG, log, e);
		}
	}

	/**
	 * 专用于Activity状态调试日志
	 * @param tag
	 * @param log
	 */
	public static void state(String tag, String log){
		if (SHOW_ACTIVITY_STATE){
			Log.d(DEBUG_FLAG_ACTIVITY_STATE, tag + log);
		}
	}
	
	/**
	 * Debug 运行日志
	 * @param tag
	 * @param log
	 */
	public static void debugLog(String tag, String log){
		if (CommonConfig.DEBUG_MODE){
			Log.d(DEBUG_FLAG, tag + log);
		}
	}

	/**
	 * Not gated on DEBUG_MODE, so the stack trace goes to standard error in every build.
	 */
	public static void exception(Exception e){
		e.printStackTrace();
	}
	
	public static void e(Object object,Exception e){
		
		// The object is used only to put its simple class name in the message handed to e(String,
		// Exception).
		if(!CommonConfig.DEBUG_MODE || object == null){
			return ;
		}
		e("类："+object.getClass().getSimpleName()+" 发生异常 ===》", e);
	}
	
	public static void logIm(String log){
		String TAG = "Im";
		if (CommonConfig.DEBUG_MODE){
			Log.i("Alex:" + TAG, log);
			writeLogToSdCard(log, "im_log");
		}
	}
	
	public static void logImRoom(String log){
		String TAG = "Im";
		if (CommonConfig.DEBUG_MODE){
			Log.d("Alex:" + TAG, "room == >" + log);
		}
	}
	
	public static void logStatisc(String log){
		String TAG = "Statistic";
		if(CommonConfig.DEBUG_MODE){
			Log.d(TAG, log);
		}
	}
	
	public static void logStream(String log){
		String TAG = "stream";
		if (CommonConfig.DEBUG_MODE){
			i(log);
			writeLogToSdCard(log, TAG+"_log");
		}
	}
	
	/**
	 * String.format runs before the DEBUG_MODE check, so the formatting cost is paid even when
	 * nothing is logged. A call with exactly two String arguments binds to debug(String tag,
	 * String log), not to this overload.
	 */
	public static void debug(String format, Object... args){
		debug(String.format(format, args));
	}
	
	public static String getStackInfo(Throwable throwable){

		String needInfo = "";
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		throwable.printStackTrace(pw);
		pw.close();
		needInfo = sw.toString();
		
		return needInfo;
	}
	
	public static void logStreamer(String log){
		String TAG = "Streamer";
		if(CommonConfig.DEBUG_MODE){
			Log.i(TAG, ""+log);
		}
	}
	
	/**
	 * 在调试时，将日志输出，同时将日志输入 sdcard
	 * @param log
	 * @param tag
	 */
	public static void logWithWriteToSdCard(String log,String tag){
		if (CommonConfig.DEBUG_MODE){
			writeLogToSdCard(log, tag);
			i(log);
		}
	}
	
   
    /**
     * Messages over 3072 characters are logged in 3072-character pieces to stay within logcat's
     * per-entry size. For example, 7000 characters go out as 3072, 3072, then the remaining 856. A
     * message of exactly 3072 characters or fewer is logged in one call.
     */
    public static void i(String msg) {
	    if (CommonConfig.DEBUG_MODE) {
	    	if(msg == null){
	    		return ;
	    	}
            long strLength = msg.length();
            long maxLimit = 3 * 1024;
            // 日志过长时分段输出
            if (strLength >= maxLimit && strLength != maxLimit) {
                while (msg.length() > maxLimit) {
                    String logContent = msg.substring(0, 3 * 1024);
                    msg = msg.substring(logContent.length());
                    Log.i("呵呵", logContent);
                }
                Log.i("呵呵", msg);
            } else {
                Log.i("呵呵", msg);
            }
        }
    }

    /**
     * 将日志写入sdcard某个文件夹
     * @param content
     * @param fileName
     */
    private static void writeLogToSdCard(String content,String fileName) {
        // Any Exception from creating the folder, creating the file or writing is caught and
        // dropped, so callers never see a write failure.
        try {
        	
        	// Gives one folder per day: the bracketed date becomes the directory name under
        	// external storage, as in /YzLog/[yyyy-MM-dd]/.
        	final SimpleDateFormat dataTimeFormat = new SimpleDateFormat("[yyyy-MM-dd]");

            File logDir = new File(Environment.getExternalStorageDirectory() + "/YzLog/" + dataTimeFormat.format(new Date(System.currentTimeMillis())) + "/");
            if(!logDir.exists()){
            	logDir.mkdirs();
            }
            File logFile = new File(logDir.getAbsoluteFile() + "/" + fileName + ".log");
            if (!logFile.exists()) {
                logFile.createNewFile();
            }
            // Opened in append mode, so each call adds one line: a bracketed timestamp to the
            // millisecond, the content in the platform default charset, then CRLF.
            FileOutputStream fileOutputStream = new FileOutputStream(logFile,true);
            try {
                Date nowTime = new Date(System.currentTimeMillis());
                fileOutputStream.write(
                        new SimpleDateFormat("[yyyy-MM-dd HH:mm:ss-SSS]").format(nowTime).getBytes());
                fileOutputStream.write(content.getBytes());
                fileOutputStream.write("\r\n".getBytes());
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
        } catch (Exception e) {

        }
    }
    
    public static void e(String msg) {
	    if (CommonConfig.DEBUG_MODE) {
	    	if(msg == null){
	    		return ;
	    	}
            Log.e("呵呵E:", msg);
        }
    }

    public static void e(String msg,Exception e) {
	    // Only in debug mode and with a stack trace present, this prints the trace to standard
	    // error, logs msg through e(String), and then logs each frame as its own error-level
	    // entry.
	    if (CommonConfig.DEBUG_MODE && e != null && e.getStackTrace() != null) {
	    	e.printStackTrace();
            e(msg);
            StackTraceElement[] stackTraceElements = e.getStackTrace();
            for(StackTraceElement stackTraceElement : stackTraceElements){
            	Log.e("呵呵", stackTraceElement.getClassName()+": "+stackTraceElement.toString());
            }
        }
    }
    
    public static void logException(Object obj,Exception exception) {
    	e(obj.getClass().getSimpleName()+"发生了异常:",exception);
    }

}
