/*
 * Shows how many members a family group has against the number it needs, with a progress bar, a
 * tip text and a live day/hour/minute countdown until the group is dissolved. initView fills every
 * text once, then starts a main-thread handler that calls setTimeCountdownString again every three
 * seconds. Each refresh subtracts the real time elapsed since the previous refresh from the
 * remaining milliseconds, and once that reaches zero it starts a sync of the current user's info.
 * dismiss stops the handler loop.
 */
package com.ixnetor.community.ui.widget.dialog;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.SpannableUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RespSyncMe;
import com.ixnetor.community.helper.SyncInfoUtils;
import com.ixnetor.community.ui.widget.IxneTorLevelProgressBar;

/**
 * 家族群成员人数及解散倒计时弹框
 */

public class FamilyGroupMemberDialog extends CustomDialog {

    private BaseView baseView;
    private int currentCount;
    private int conditionCount;
    private String tips;

    private long dismissCountdownTime;

    /**
     * Wall-clock time of the last countdown refresh; the constructor sets it, so the first refresh
     * subtracts only the time since construction.
     */
    private long lastCurrentTime;

    private TextView tv_people_count_of_family_group;
    private TextView tv_people_count_of_need;
    private TextView tv_countdown;
    private TextView tv_condition;
    private IxneTorLevelProgressBar ixnetor_level_progressbar;
    private ImageView iv_confirm;

    /**
     * The field is static, so all instances share it. Each initView replaces it, and dismiss sets
     * it to null when it still holds that dialog's handler.
     */
    private static CountdownTimeHandler handler;

    /**
     * This dialog's own handler, kept apart from the shared static field so dismiss can always
     * stop its own message loop.
     */
    private CountdownTimeHandler countdownHandler;

    private static class CountdownTimeHandler extends Handler {
        FamilyGroupMemberDialog familyGroupMemberDialog;

        private CountdownTimeHandler(Looper mainLooper, FamilyGroupMemberDialog familyGroupMemberDialog) {
            super(mainLooper);
            this.familyGroupMemberDialog = familyGroupMemberDialog;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Schedules the next tick before refreshing, so the loop keeps running every three
            // seconds until dismiss removes the pending messages.
            sendEmptyMessageDelayed(1, 3000);
            familyGroupMemberDialog.setTimeCountdownString();
        }
    }

    public FamilyGroupMemberDialog(BaseView baseView, int currentCount, int conditionCount, long dismissCountdownTime, String tips) {
        super(R.layout.family_group_member_dialog, baseView.getContext());
        this.baseView = baseView;
        this.conditionCount = conditionCount;
        this.currentCount = currentCount;
        this.tips = tips;
        this.dismissCountdownTime = dismissCountdownTime;
        lastCurrentTime = System.currentTimeMillis();
    }

    @Override
    protected void initView() {
        super.initView();
        tv_people_count_of_family_group = (TextView) findViewById(R.id.tv_people_count_of_family_group);
        ixnetor_level_progressbar = (IxneTorLevelProgressBar) findViewById(R.id.ixnetor_level_progressbar);
        tv_people_count_of_need = (TextView) findViewById(R.id.tv_people_count_of_need);
        tv_countdown = (TextView) findViewById(R.id.tv_countdown);
        tv_condition = (TextView) findViewById(R.id.tv_condition);
        iv_confirm = (ImageView) findViewById(R.id.iv_confirm);

        setFamilyGroupPeopleCountText();
        setTimeCountdownString();
        setPeopleProgress();
        setConditionText();
        setDismissTips();
        iv_confirm.setOnClickListener((view) -> {
            dismiss();
        });
        // The first message is sent without delay, so the countdown is refreshed once more right
        // after the initial call above.
        countdownHandler = new CountdownTimeHandler(Looper.getMainLooper(), this);
        handler = countdownHandler;
        handler.sendEmptyMessage(1);
    }

    private void setFamilyGroupPeopleCountText() {
        String str = ResourceUtils.getString(R.string.family_group_member_count);
        // The index is taken before the replacement, so the enlarged span starts where the
        // placeholder stood and covers as many characters as the number has; a count of 12
        // enlarges two characters to 1.6 times the size.
        int peopleIndex = str.indexOf("#PEOPLE#");
        str = str.replace("#PEOPLE#", currentCount + "");
        tv_people_count_of_family_group.setText(SpannableUtils.setFontSizeSpannable(new SpannableString(str), peopleIndex, peopleIndex + (currentCount + "").length(), 1.6f));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (countdownHandler != null) {
            // Removing all pending messages ends the self-rescheduling loop in
            // CountdownTimeHandler.
            countdownHandler.removeCallbacksAndMessages(null);
        }
        if (handler == countdownHandler) {
            handler = null;
        }
    }

    private void setTimeCountdownString() {
        long current = System.currentTimeMillis();
        // Elapsed time is measured between refreshes rather than assumed to be three seconds, so
        // late ticks still count down by the right amount.
        dismissCountdownTime = dismissCountdownTime - (current - lastCurrentTime);
        lastCurrentTime = current;
        if (dismissCountdownTime <= 0) {
            //倒计时结束，同步个人信息
            SyncInfoUtils.syncMyInfo().
                    subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespSyncMe>() {
                        @Override
                        public void onSuccess(RespSyncMe bean) {
                        }
                    });
        }
        // Splits the remaining milliseconds into whole days, hours and minutes, dropping seconds.
        // For 90,061,000 ms: day = 1, hour = (90,061,000 − 86,400,000) / 3,600,000 = 1, min =
        // (3,661,000 − 3,600,000) / 60,000 = 1.
        int day = (int) (dismissCountdownTime / (1000 * 60 * 60 * 24));
        int hour = (int) (dismissCountdownTime - day * 24 * 60 * 60 * 1000) / (1000 * 60 * 60);
        int min = (int) (dismissCountdownTime - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000) / (1000 * 60);
        int dayLength = String.valueOf(day).length();
        int hourLength = String.valueOf(hour).length();
        int minLength = String.valueOf(min).length();

        int dayIndex = ResourceUtils.getString(R.string.dismiss_countdown_day_hour_min).indexOf("#DAY#");
        String countdown = ResourceUtils.getString(R.string.dismiss_countdown_day_hour_min).replace("#DAY#", day + "");


        // Positions are taken in the unreplaced template and shifted by what earlier replacements
        // changed: #DAY# is five characters, so the hour moves by dayLength − 5, and #HOUR# is
        // six, so the minute also moves by hourLength − 6. With day 12, the hour starts 3
        // characters earlier than #HOUR# did in the template.
        int hourIndex = ResourceUtils.getString(R.string.dismiss_countdown_day_hour_min).indexOf("#HOUR#") - 5 + dayLength;
        countdown = countdown.replace("#HOUR#", hour + "");
        int minuteIndex = ResourceUtils.getString(R.string.dismiss_countdown_day_hour_min).indexOf("#MIN#") - 5 + dayLength - 6 + hourLength;
        countdown = countdown.replace("#MIN#", min + "");
        SpannableString spannable = new SpannableString(countdown);

        // Each of the three numbers gets the same yellow text on an orange background.
        SpannableUtils.setForegroundColor(spannable, dayIndex, dayIndex + dayLength, Color.rgb(251, 247, 0));
        SpannableUtils.setBackgroundColor(spannable, dayIndex, dayIndex + dayLength, Color.rgb(253, 138, 62));

        SpannableUtils.setForegroundColor(spannable, hourIndex, hourIndex + hourLength, Color.rgb(251, 247, 0));
        SpannableUtils.setBackgroundColor(spannable, hourIndex, hourIndex + hourLength, Color.rgb(253, 138, 62));

        SpannableUtils.setForegroundColor(spannable, minuteIndex, minuteIndex + minLength, Color.rgb(251, 247, 0));
        SpannableUtils.setBackgroundColor(spannable, minuteIndex, minuteIndex + minLength, Color.rgb(253, 138, 62));
        tv_countdown.setText(spannable);
    }

    private void setPeopleProgress() {
        ixnetor_level_progressbar.setProgressValue(currentCount, conditionCount);
    }

    private void setConditionText() {
        String str = ResourceUtils.getString(R.string.need_family_group_member_count);
        int peopleIndex = str.indexOf("#PEOPLE#");
        // Shows how many members are still missing, conditionCount − currentCount, enlarged the
        // same way as in setFamilyGroupPeopleCountText; 20 needed and 12 present gives 8.
        str = str.replace("#PEOPLE#", (conditionCount - currentCount) + "");
        tv_people_count_of_need.setText(SpannableUtils.setFontSizeSpannable(new SpannableString(str), peopleIndex, peopleIndex + ((conditionCount - currentCount) + "").length(), 1.6f));
    }

    private void setDismissTips() {
        tv_condition.setText(tips);
    }
}
