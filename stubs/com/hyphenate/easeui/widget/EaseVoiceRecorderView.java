// Stand-in for EaseUI's com.hyphenate.easeui.widget.EaseVoiceRecorderView as the app's fork has it: the
// press-to-speak control. It records through EaseVoiceRecorder while the button is held and reports its
// states to a RecordAudioAnimationListener: 0 pressed, 1 recording shown, 2 released, 3 recording started,
// 4 finger over the cancel tips, 10 finger back off them, 6 too short, 8 cancelled, 9 recording failed,
// 11 discarded. A recording is handed on by onVoiceRecordComplete; the next press waits until
// setAnimationEnd(true) says the sending animation is over.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.hyphenate.easeui.model.EaseVoiceRecorder;

public class EaseVoiceRecorderView extends RelativeLayout {

    public interface EaseVoiceRecorderCallback {
        void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength);
    }

    public interface RecordAudioAnimationListener {
        void onVoiceRecordState(int state);
    }

    private EaseVoiceRecorder voiceRecorder;
    private RecordAudioAnimationListener animationListener;
    private EaseVoiceRecorderCallback recorderCallback;
    private boolean animationEnd = true;
    private boolean tipsDismiss = true;
    private boolean overCancelTips;

    public EaseVoiceRecorderView(Context context) {
        super(context);
    }

    public EaseVoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EaseVoiceRecorderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void initEaseREcorder(String uid) {
        if (voiceRecorder == null) {
            voiceRecorder = new EaseVoiceRecorder(new Handler(), uid, getContext());
        }
    }

    public void setRecordAudioAnimationListener(RecordAudioAnimationListener listener) {
        this.animationListener = listener;
    }

    public void setAnimationEnd(boolean animationEnd) {
        this.animationEnd = animationEnd;
    }

    public void setTipsDismiss(boolean tipsDismiss) {
        this.tipsDismiss = tipsDismiss;
    }

    /** Handles a touch on the press-to-speak button: sliding above it or onto tipsView cancels. */
    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event, EaseVoiceRecorderCallback callback, int width, int height, View tipsView) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!animationEnd || isRecording()) {
                    return true;
                }
                recorderCallback = callback;
                overCancelTips = false;
                state(0);
                if (voiceRecorder == null || voiceRecorder.startRecording(getContext()) == null) {
                    state(9);
                    return true;
                }
                state(1);
                state(3);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (isRecording()) {
                    boolean over = event.getY() < 0 || isOver(tipsView, event);
                    if (over != overCancelTips) {
                        overCancelTips = over;
                        state(over ? 4 : 10);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!isRecording()) {
                    return true;
                }
                state(2);
                if (overCancelTips || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    voiceRecorder.discardRecording();
                    state(8);
                } else {
                    finishRecording();
                }
                return true;
            default:
                return false;
        }
    }

    /** The chat stops a recording at its time limit: it is sent as if the button were released. */
    public void tooLongStopRecord() {
        if (isRecording()) {
            state(2);
            finishRecording();
        }
    }

    public void discardRecording() {
        if (isRecording()) {
            voiceRecorder.discardRecording();
            state(11);
        }
    }

    private void finishRecording() {
        String path = voiceRecorder.getVoiceFilePath();
        int length = voiceRecorder.stopRecoding();
        if (length == EaseVoiceRecorder.FILE_INVALID) {
            state(9);
        } else if (length < 1) {
            tipsDismiss = false;
            state(6);
        } else {
            animationEnd = false;
            if (recorderCallback != null) {
                recorderCallback.onVoiceRecordComplete(path, length);
            }
        }
    }

    private boolean isRecording() {
        return voiceRecorder != null && voiceRecorder.isRecording();
    }

    private static boolean isOver(View view, MotionEvent event) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        Rect rect = new Rect();
        return view.getGlobalVisibleRect(rect) && rect.contains((int) event.getRawX(), (int) event.getRawY());
    }

    private void state(int state) {
        if (animationListener != null) {
            animationListener.onVoiceRecordState(state);
        }
    }
}
