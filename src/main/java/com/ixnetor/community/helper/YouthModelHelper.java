/*
 * Enforces per-account youth-mode limits: a daily watch-time cap and a night time slot from 22:00
 * to 06:00. State lives in fields mirrored to SharedPreferences under keys suffixed with the
 * current uid; the constructor builds the state and dialog keys, and startTiming builds the other
 * three. startTiming reloads saved values and schedules three things: a midnight runnable that
 * clears watch time, a 22:00 runnable that raises the time-slot lock, and a duration timer that
 * adds 30 s to watchTime every 30 s. The lock methods post a YouthModelEvent on EventBus and, on a
 * repeat call within 60 s, record the lock date for the day.
 */
package com.ixnetor.community.helper;

import android.os.Handler;

import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.base.BaseImBean;
import com.ixnetor.community.entity.eventbus.YouthModelEvent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

//青少年模式定时器
public class YouthModelHelper {
    private int youthModeState = 0;//青少年模式状态,默认0,2为开启
    /**
     * Milliseconds watched today; the record timer raises it in 30 s steps and saves it, and the
     * midnight runnable sets it back to zero.
     */
    public long watchTime = 0L;
    private static YouthModelHelper openYouthModelHelper;
    private String openYouthModelDialogDate; // 开启青少年模式弹框
    /**
     * 86,400,000 ms, the period at which the midnight and 22:00 runnables re-post themselves.
     */
    public static long ONE_DAY_MILLI_NUM = 24 * 60 * 60 * 1000;
    private String overtimeLockDate; // 时长锁定日期
    private String timeSlotLockDate; // 时段锁定日期
    /**
     * 2,400,000 ms is 40 minutes of watching per day.
     */
    public static int WATCH_OVERTIME = 2400000; // 时长锁定时间2400000
    public static int WATCH_OVERTIME_LOCK_RECORD_DELAYED = 30000; // 时长锁定时间轮询记录时间30000
    /**
     * Bound to the main looper, so the midnight, 22:00, cap and 60 s re-arm runnables all run on
     * the main thread, while the record TimerTask runs on the Timer's own thread.
     */
    private Handler timerHandler = new Handler(YzApplication.context.getMainLooper());
    private Timer recordWatchTimeTimer;
    public Runnable watchTimeRunnable;
    /**
     * Shared by both lock kinds: while it is false, during the 60 s after a lock event, a further
     * lock call of either kind records its lock date instead of posting again.
     */
    private boolean isLockValid = true;
    /**
     * Only stored, returned and cleared by reset; nothing in this class decides anything by it.
     */
    private boolean youthModelStartTiming = false;
    private boolean isAccept1000Command= false; // 是否收到1000指令
    //各种sp的Key
    public static String SP_OPEN_YOUTH_MODEL_DIALOG_DATE_KEY = "openYouthModelDialogDate";// 开启青少年模式弹框的Key
    /**
     * These keys are static and are rebuilt with the uid suffix, so after initData or startTiming
     * runs for another account, every read and write goes to that account's entries.
     */
    public static String SP_OVERTIME_LOCK_DATE_KEY = "durationLockDate";
    public static String SP_TIME_SLOT_LOCK_DATE_KEY = "timeIntervalLockDate";
    public static String SP_WATCH_TIME_KEY = "spWatchTimeKey";
    private static String SP_YOUTHMODE_STATE_KEY = "spYouthModeStateKey";

    /**
     * The first call runs initData through the constructor, so the state key uses the uid current
     * at that moment.
     */
    public static YouthModelHelper getInstance() {
        if (openYouthModelHelper == null) {
            synchronized (YouthModelHelper.class) {
                if (openYouthModelHelper == null) {
                    openYouthModelHelper = new YouthModelHelper();
                }
            }
        }
        return openYouthModelHelper;
    }

    private YouthModelHelper() {
        initData();
    }

    /**
     * Public so it can run again after an account switch: it re-suffixes the state and dialog keys
     * with the current uid and reloads both values, defaulting to 0 and an empty string.
     */
    public void initData() {
        SP_OPEN_YOUTH_MODEL_DIALOG_DATE_KEY = "openYouthModelDialogDate" +
                AccountInfoUtils.getCurrentUid();
        SP_YOUTHMODE_STATE_KEY = "spYouthModeStateKey" +
                AccountInfoUtils.getCurrentUid();
        youthModeState = SharedPrefUtils.readInt(SP_YOUTHMODE_STATE_KEY,0);
        openYouthModelDialogDate = SharedPrefUtils.readString(SP_OPEN_YOUTH_MODEL_DIALOG_DATE_KEY,"");
        LogUtils.i("youthModelHelper->youthModeState-->*"+youthModeState+"*");
        LogUtils.i("youthModelHelper->openYouthModelDialogDate-->*"+openYouthModelDialogDate+"*");
    }

    /**
     * A repeat call starts fresh: removeAllDelayed first clears pending main-thread messages and
     * cancels the record timer, then the keys, lock dates and watch time are reloaded.
     */
    public void startTiming() {
        SP_OVERTIME_LOCK_DATE_KEY = "durationLockDate" +
                AccountInfoUtils.getCurrentUid();
        SP_TIME_SLOT_LOCK_DATE_KEY = "timeIntervalLockDate" +
                AccountInfoUtils.getCurrentUid();
        SP_WATCH_TIME_KEY = "spWatchTimeKey" +
                AccountInfoUtils.getCurrentUid();
        long zeroPointTime = 0L;
        long tenPointTime = 0L;
        removeAllDelayed();
        overtimeLockDate =
                SharedPrefUtils.readString(SP_OVERTIME_LOCK_DATE_KEY, "");
        timeSlotLockDate =
                SharedPrefUtils.readString(SP_TIME_SLOT_LOCK_DATE_KEY, "");
        watchTime =
                SharedPrefUtils.readLong(SP_WATCH_TIME_KEY);
        // 0点定时器
        zeroPointTime = getDateDiff(getOffsetTime(1) + " 00:00:00");
        // The delay runs to tomorrow's midnight; for example, at 21:30 it is 9,000,000 ms (2.5 h).
        timerHandler.postDelayed(new ZeroPointsRunnable(), zeroPointTime);
        // 22点定时器
        if (isNightModel()) {
            // Within 22:00–06:00 the slot lock is raised after 800 ms instead of waiting for the
            // next 22:00.
            YzApplication.commonHandler.postDelayed(()->showYouthModeTimeSlotLock(), 800);
            // Before 06:00 the next 22:00 is today's; from 22:00 to 23:59 it is tomorrow's. For
            // example, at 23:00 the delay is 23 h, and at 03:00 it is 19 h.
            if (getHour() < 6) {
                tenPointTime = getDateDiff(getOffsetTime(0) + " 22:00:00");
            } else {
                tenPointTime = getDateDiff(getOffsetTime(1) + " 22:00:00");
            }
        } else {
            // For example, at 20:00 the delay is 7,200,000 ms.
            tenPointTime = getDateDiff(getOffsetTime(0) + " 22:00:00");
        }
        timerHandler.postDelayed(new TenPointsRunnable(), tenPointTime);
        // 时长定时器
        if (!StringUtils.equals(overtimeLockDate, getCurrentDate())) {
            // Skipped when today's date is already saved as the overtime lock date. A saved
            // watchTime of 40 min or more raises the lock at once; otherwise counting resumes from
            // the saved value.
            if (watchTime >= WATCH_OVERTIME) {
                YzApplication.commonHandler.postDelayed(()->showYouthModelOverTimeLock(), 800);
            } else {
                watchTimeTimer();
            }
        }
    }

    public boolean isYouthModelStartTiming() {
        return youthModelStartTiming;
    }

    public void setYouthModelStartTiming(boolean youthModelStartTiming) {
        this.youthModelStartTiming = youthModelStartTiming;
    }

    //保存青少年模式的状态
    public void setYouthModeState(int youthModeType) {
        // Persisted under the uid-suffixed key built by initData.
        this.youthModeState = youthModeType;
        SharedPrefUtils.write(SP_YOUTHMODE_STATE_KEY,youthModeState);
    }
    //获取青少年模式的状态
    public int getYouthModeState() {
        return youthModeState;
    }

    // 初始化时长
    public synchronized void resetWatchTime() {
     // Synchronized on the helper, the same monitor the record TimerTask holds, so a reset cannot
     // interleave with a 30 s increment.
     watchTime = 0L;
        SharedPrefUtils.write(SP_WATCH_TIME_KEY, watchTime);
    }

    // 时长定时器
    public void watchTimeTimer() {
        // This is the time left until the cap; for example, a watchTime of 600,000 gives 1,800,000
        // ms (30 min). Replacing the previous runnable keeps only one cap check pending.
        long delayed = WATCH_OVERTIME - watchTime;
        recordWatchTimeTimer();
        // 往前存定时器30秒一存30秒一存
        if (watchTimeRunnable != null) {
            timerHandler.removeCallbacks(watchTimeRunnable);
        }
        watchTimeRunnable = new Runnable() {
            @Override
            public void run() {
                showYouthModelOverTimeLock();
            }
        };
        timerHandler.postDelayed(watchTimeRunnable, delayed);
    }

    // 写入时长定时器
    public void recordWatchTimeTimer() {
        // Any running timer is canceled first so that only one timer adds to watchTime.
        if (recordWatchTimeTimer != null) {
            recordWatchTimeTimer.cancel();
            recordWatchTimeTimer = null;
        }
        recordWatchTimeTimer = new Timer();
        // The first tick comes after 30 s and then every 30 s; starting from zero, the cap is
        // reached after 80 ticks, when the timer cancels itself.
        recordWatchTimeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (YouthModelHelper.this) {
                // 记录时长
                long watchtime_sp = watchTime;
                // A zero in memory falls back to the saved value before 30 s is added.
                if (watchtime_sp == 0) {
                    watchtime_sp = SharedPrefUtils.readLong(SP_WATCH_TIME_KEY);
                }
                watchTime = watchtime_sp + WATCH_OVERTIME_LOCK_RECORD_DELAYED;
                SharedPrefUtils.write(SP_WATCH_TIME_KEY, watchTime);
                if(watchTime >= WATCH_OVERTIME){
                    recordWatchTimeTimer.cancel();
                }
                }
            }
        }, WATCH_OVERTIME_LOCK_RECORD_DELAYED, WATCH_OVERTIME_LOCK_RECORD_DELAYED);
    }

    // 是否显示开启青少年模式
    public boolean isShowOpenYouthModelDialog() {
        // Reloads from storage if the field is empty, then returns true unless the dialog was
        // already shown today, so it shows at most once per date.
        if (StringUtils.isEmpty(openYouthModelDialogDate)) {
            openYouthModelDialogDate = SharedPrefUtils.readString(SP_OPEN_YOUTH_MODEL_DIALOG_DATE_KEY, "");
        }
        return !StringUtils.equals(openYouthModelDialogDate, getCurrentDate()) ? true : false;
    }

    // 保存开启青少年弹窗
    public void saveOpenYouthModelDialog() {
        // Marks today as shown, so isShowOpenYouthModelDialog returns false until the date
        // changes.
        openYouthModelDialogDate = getCurrentDate();
        SharedPrefUtils.write(SP_OPEN_YOUTH_MODEL_DIALOG_DATE_KEY, openYouthModelDialogDate);
    }

    // 保存锁定日期
    public void saveOvertimeLockDate() {
        // Stops startTiming from restarting the duration timer for the rest of today.
        overtimeLockDate = getCurrentDate();
        SharedPrefUtils.write(SP_OVERTIME_LOCK_DATE_KEY, overtimeLockDate);
    }

    // 保存锁定日期
    public void saveTimeSlotLockDate() {
        // Stores the night's date from getTimeSlotLockDate, so the slot lock is not raised again
        // that night.
        timeSlotLockDate = getTimeSlotLockDate();
        SharedPrefUtils.write(SP_TIME_SLOT_LOCK_DATE_KEY, timeSlotLockDate);
    }

    // 获取时间锁定日期
    public String getTimeSlotLockDate() {
        // A night belongs to the date it started on: at 01:00 on the 2nd this returns the 1st, and
        // at 23:00 on the 1st it also returns the 1st.
        return getHour() < 6 ? getOffsetTime(-1) : getCurrentDate();
    }
    // 是否为夜里模式
    public boolean isNightModel() {
        int hour = getHour();
        boolean isObser = hour >= 22 || hour < 6;
        return isObser;
    }

    // 获取当前小时
    public int getHour() {
        // HH gives 0–23 in the device's default time zone.
        int hour = Integer.parseInt(new SimpleDateFormat("HH").format(new Date()));
        return hour;
    }
    // 当前日期
    public String getCurrentDate() {
        return getOffsetTime(0);
    }

    // 当前日期偏移天数,往前用负数，往后用正数
    public String getOffsetTime(int offset) {
        Calendar timeNow = Calendar.getInstance();
        // Calendar.add rolls over months and years, so an offset of 1 on a month's last day gives
        // the next month's first day.
        timeNow.add(Calendar.DATE, offset);
        Date nextTime = timeNow.getTime();
        return new SimpleDateFormat("yyyy-MM-dd").format(nextTime);
    }

    // 距离指定时间的毫秒数，解析失败返回0
    public long getDateDiff(String nextTime) {
        // The target and now go through the same formatter; a target in the past gives a negative
        // delay, and a parse failure returns 0, so postDelayed runs the task at once.
        SimpleDateFormat format =  new SimpleDateFormat("yyyy-MM-dd HH:mm:sss");
        String now  = format.format(new Date(System.currentTimeMillis()));
        long lt = 0;
        try {
            Date start =  format.parse(nextTime);
            Date end =  format.parse(now);
            lt = start.getTime() - end.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return lt;
    }
    private void showYouthModelOverTimeLock() {
        // The first call posts SHOW_YOUTH_MODE_OVERTIME_LOCK_TYPE and blocks repeats for 60 s. A
        // second call within that window saves today's lock date and clears watch time instead.
        if (youthModeState == BaseImBean.ALREADY_OPEN_YOUTH_MODEL_STATE) {
            if (isLockValid) {
                isLockValid = false;
                EventBus.get().post(new YouthModelEvent(YouthModelEvent.SHOW_YOUTH_MODE_OVERTIME_LOCK_TYPE));
                timerHandler.postDelayed(()->isLockValid = true,  60000);
            } else {
                saveOvertimeLockDate();
                resetWatchTime();
            }
        }
    }

    // 显示青少年时间锁定
    private void showYouthModeTimeSlotLock() {
        // Acts only when youth mode is on and this night is not yet recorded as locked. The first
        // call posts the slot-lock event and blocks for 60 s; a repeat call within that window
        // saves the night's lock date.
        if (youthModeState == BaseImBean.ALREADY_OPEN_YOUTH_MODEL_STATE &&
                !StringUtils.equals(timeSlotLockDate, getTimeSlotLockDate())) {
            if (isLockValid) {
                isLockValid = false;
                EventBus.get().post(new YouthModelEvent(YouthModelEvent.SHOW_YOUTH_MODE_TIME_SLOT_LOCK_TYPE));
                timerHandler.postDelayed(()->isLockValid = true,  60000);
            } else {
                saveTimeSlotLockDate();
            }
        }
    }
    // 0点定时器，重置观看时长
    class ZeroPointsRunnable implements Runnable {
        @Override
        public void run() {
            // At midnight it clears watch time, restarts the cap countdown from a full 40 minutes,
            // and re-posts itself one day later.
            resetWatchTime();// 重置锁定时长
            watchTimeTimer();
            timerHandler.postDelayed(new ZeroPointsRunnable(),ONE_DAY_MILLI_NUM);
        }
    }
    // 22点定时器
    class TenPointsRunnable implements Runnable {
        @Override
        public void run() {
            // Re-posts itself daily; the lock method itself checks the mode and the night's lock
            // date.
            showYouthModeTimeSlotLock();// 显示时段锁定
            timerHandler.postDelayed(new TenPointsRunnable(),ONE_DAY_MILLI_NUM);
        }
    }

    public void removeAllDelayed(){
        // Clears pending messages with code 0 from timerHandler and cancels the record timer; the
        // field keeps the canceled Timer until recordWatchTimeTimer replaces it.
        timerHandler.removeMessages(0);
        if (recordWatchTimeTimer != null) {
            recordWatchTimeTimer.cancel();
        }
    }

    public void removeAllData(){
        // Deletes the stored data under the current keys. In-memory watchTime, the lock dates and
        // youthModeState keep their values, and only isLockValid is re-armed.
        SharedPrefUtils.remove(SP_OVERTIME_LOCK_DATE_KEY);
        SharedPrefUtils.remove( SP_TIME_SLOT_LOCK_DATE_KEY);
        SharedPrefUtils.remove( SP_WATCH_TIME_KEY );
        SharedPrefUtils.remove( SP_YOUTHMODE_STATE_KEY );
        isLockValid = true;
    }
    public boolean isOpenYouthModel(){
      return youthModeState == BaseImBean.ALREADY_OPEN_YOUTH_MODEL_STATE;
    }

    public boolean isAccept1000Command() {
        return isAccept1000Command;
    }

    public void setAccept1000Command(boolean accept1000Command) {
        isAccept1000Command = accept1000Command;
    }

    public void reset() {
        // Stops the timers and clears the flags but keeps the stored data, unlike removeAllData.
        removeAllDelayed();
        youthModelStartTiming = false;
        isAccept1000Command = false;
    }
}
