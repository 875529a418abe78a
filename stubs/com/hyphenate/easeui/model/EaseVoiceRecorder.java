// Stand-in for EaseUI's com.hyphenate.easeui.model.EaseVoiceRecorder (the app's fork takes the user id and a
// Context): records AMR from the microphone with MediaRecorder into <external files>/voice/<uid><time>.amr.
package com.hyphenate.easeui.model;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

public class EaseVoiceRecorder {
    /** stopRecoding's answer when no usable file was recorded. */
    public static final int FILE_INVALID = 401;

    /**
     * EaseUI's recorder posts the microphone level to this handler while it records; this stub
     * only stores the handler and never posts to it.
     */
    private final Handler handler;
    private final String uid;
    private final Context context;
    private MediaRecorder recorder;
    private boolean isRecording;
    private long startTime;
    private File file;

    public EaseVoiceRecorder(Handler handler, String uid, Context context) {
        this.handler = handler;
        this.uid = uid;
        this.context = context;
    }

    /** Starts recording; answers the file's path, or null when the microphone can't be had. */
    public String startRecording(Context appContext) {
        discardRecording();
        Context ctx = appContext != null ? appContext : context;
        File dir = ctx.getExternalFilesDir("voice");
        if (dir == null) {
            dir = new File(ctx.getFilesDir(), "voice");
        }
        dir.mkdirs();
        file = new File(dir, uid + System.currentTimeMillis() + ".amr");
        try {
            file.createNewFile();
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setAudioChannels(1);
            recorder.setAudioSamplingRate(8000);
            recorder.setAudioEncodingBitRate(64);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            release();
            file = null;
            return null;
        }
        isRecording = true;
        startTime = SystemClock.elapsedRealtime();
        return file.getAbsolutePath();
    }

    /** Stops recording; answers its length in whole seconds, or FILE_INVALID. */
    public int stopRecoding() {
        if (recorder == null) {
            return FILE_INVALID;
        }
        isRecording = false;
        try {
            recorder.stop();
        } catch (RuntimeException ignored) {
        }
        release();
        if (file == null || !file.isFile()) {
            return FILE_INVALID;
        }
        return (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
    }

    public void discardRecording() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException ignored) {
            }
            release();
            if (file != null && file.exists() && !file.isDirectory()) {
                file.delete();
            }
            isRecording = false;
        }
    }

    public boolean isRecording() {
        return isRecording;
    }

    public String getVoiceFilePath() {
        return file == null ? null : file.getAbsolutePath();
    }

    private void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }
}
