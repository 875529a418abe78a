/*
 * Sends usage logs to the server through HttpUtils. logNormal skips its request when
 * DateUtils.isToday accepts the last successful submit time, which is kept in shared preferences.
 * logShare reports each share action with its channel, room and action code. State lives in the
 * single instance from getInstance, so every caller shares the in-flight flag and the last-submit
 * time.
 */
package com.ixnetor.community.helper;

import android.content.Context;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.DateUtils;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.community.net.HttpUtils;

import java.text.SimpleDateFormat;

public class LogRecorderHelper {
    public enum MODE {MODE_QQ,MODE_WEIBO, MODE_PENGYOUQUAN, MODE_WEIXIN, MODE_QQ_ZONE}

    /**
     * 0 means not yet read from preferences; it is set to the current time only after a successful
     * daily submit.
     */
    private long lastTimeSubmitNormal = 0;
    /**
     * Set while a daily request is in flight so that overlapping calls don't start a second one.
     */
    private boolean isSubmitting = false;


    /**
     * Values of logShare's shareType; 1 is logged as a share call, and any other value as a
     * completed share.
     */
    public static int ShareMode_Request = 1;
    public static int ShareMode_Success = 2;


    private static LogRecorderHelper instance;


    public interface LogListener {
        void success();

        void fail();
    }


    public static LogRecorderHelper getInstance() {
        if (instance == null) {
            instance = new LogRecorderHelper();
        }
        return instance;
    }

    public void logNormal(final Context context, final LogListener logListener) {
        if (context == null)
            return;
        // Overlapping calls report success at once without waiting for the running request.
        if (isSubmitting) {
            if (logListener != null)
                logListener.success();
            return;
        }
        // The stored time is read on first use and read again on each call while it stays 0.
        if (lastTimeSubmitNormal == 0) {
            initLocalData();
        }
        boolean isToday;
        // Already submitted today: the listener succeeds and no request is sent.
        if (DateUtils.isToday(lastTimeSubmitNormal)) {
            isToday = true;
            if (logListener != null)
                logListener.success();
        } else {
            isToday = false;
        }
        if (!isToday) {
            isSubmitting = true;
            LogUtils.i("开始上传日常日志上次上传是：" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(lastTimeSubmitNormal));
            HttpUtils
                    .requestNormalLog(context)
                    .subscribe(new RxCallbackSubscriber<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean bean) {
                            SettingManager.getInstance().setFirstRunToFalse();
                            if (logListener != null)
                                logListener.success();
                            LogUtils.i("记录日常日志成功");
                            // The time is recorded and saved only on success, so a failed upload
                            // leaves the old time and the next call tries again.
                            lastTimeSubmitNormal = System.currentTimeMillis();
                            saveLocalData();
                            isSubmitting = false;
                        }

                        @Override
                        public void onException(Throwable throwable) {
                            isSubmitting = false;
                            if (logListener != null)
                                logListener.fail();
                        }
                    });
        }
    }


    public void logShare(MODE mode, int shareType, String roomId, int shareAct) {

        String modeStr = null;
        // Maps each enum value to the channel string the server receives.
        switch (mode) {
            case MODE_QQ:
                modeStr = "qq";
                break;
            case MODE_PENGYOUQUAN:
                modeStr = "pengyouquan";
                break;
            case MODE_QQ_ZONE:
                modeStr = "qq_zone";
                break;
            case MODE_WEIBO:
                modeStr = "weibo";
                break;
            case MODE_WEIXIN:
                modeStr = "weixin";
                break;
        }
        String shareActStr ="";
        // Codes outside this list leave the label empty; the label appears only in the log line,
        // while the server gets the numeric shareAct.
        switch (shareAct){
            case 6:
                shareActStr="加好友";
                break;
            case 2:
                shareActStr="在包房里";
                break;
            case 3:
                shareActStr="开播";
                break;
            case 4:
                shareActStr="结束直播";
                break;
            case 5:
                shareActStr="官方通知";
                break;
            case 7:
                shareActStr="包房首页banner";
                break;
            case 8:
                shareActStr="包房活动入口";
                break;
            case 1:
                shareActStr="任务";
                break;
            case 0:
                shareActStr="一般网页分享";
                break;
            case 101:
                shareActStr="炫耀礼物";
                break;
        }
        LogUtils.i("记录" + (shareType == 1 ? "调用分享" : "分享成功 ")+shareActStr+"分享途径：" + modeStr + " 包房ID:" + roomId);

        // Only onSuccess is overridden, and the outcome is not reported back to the caller.
        HttpUtils.requestShareLog(shareType+"", modeStr, roomId, shareAct)
                .subscribe(new RxCallbackSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        LogUtils.i("分享记录 成功咯！");
                    }
                });
    }

    //读取上次记录时间等本地信息
    private void initLocalData() {
        lastTimeSubmitNormal = SharedPrefUtils.readLong("lastTimeSubmitNormal");
    }

    //保存上次记录时间
    private void saveLocalData() {
        SharedPrefUtils.write("lastTimeSubmitNormal", lastTimeSubmitNormal);
    }
}
