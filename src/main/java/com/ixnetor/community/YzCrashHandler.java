/*
 * Installs one process-wide handler for uncaught exceptions that saves each stack trace to a
 * timestamped text file and then passes the exception to whatever default handler was present when
 * init ran. getInstance gives the single lazily created object; init must run before a crash for
 * anything to be recorded.
 */
package com.ixnetor.community;

import android.content.Context;

import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.util.FileDirManager;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Debug builds: writes the stack trace of an uncaught exception to a file in the log directory,
 * then hands the exception on to the handler that was installed before.
 */
public class YzCrashHandler implements Thread.UncaughtExceptionHandler {
    private static YzCrashHandler instance;
    private Thread.UncaughtExceptionHandler defaultHandler;

    public static synchronized YzCrashHandler getInstance() {
        if (instance == null) {
            instance = new YzCrashHandler();
        }
        return instance;
    }

    private YzCrashHandler() {
    }

    public void init(Context context) {
        // The previous handler is read before replacing it; in the other order the saved handler
        // would be this object itself.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        LogUtils.e("崩溃了：" + ex);
        saveCrashInfo(ex);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    private void saveCrashInfo(Throwable ex) {
        // Timestamps have one-second resolution, so two crashes in the same second write to the
        // same file name.
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        File file = new File(FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_LOG), "crash_" + time + ".txt");
        PrintWriter writer = null;
        try {
            writer = new PrintWriter(new FileWriter(file));
            ex.printStackTrace(writer);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }
}
