/*
 * Builds the date wheels once in onCreate and positions them from a preset date, pins the window
 * to the bottom in onStart, and on confirm sends the chosen date to the server. Only a response
 * code of 1 updates the cached user and calls the listener. Any other code, or a failed request,
 * shows a toast and leaves the dialog open for another try. Cancel closes it without sending
 * anything.
 */
package com.ixnetor.community.ui.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.EditInfoBean;
import com.ixnetor.community.entity.net.RespSyncMe;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.DateChooserController;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.widget.dialog.listener.OnChoosedCompleteLisenter3;
import com.ixnetor.community.util.YzToastUtils;

import kankan.wheel.widget.WheelView;

/**
 * Bottom sheet with year, month and day wheels. Confirm saves the birthday to the server, then to
 * the cached user, then tells the listener the date as yyyy-MM-dd.
 */
public class DateChooserDialog extends CustomDialog implements View.OnClickListener {

    private DateChooserController dateChooserController;
    private RespSyncMe.UserEntity user;
    /**
     * Stored by setTime and read only when onCreate runs, which happens once per dialog, so a call
     * after the first show does not move the wheels.
     */
    private int year, month, day;
    private OnChoosedCompleteLisenter3 onChoosedCompleteListener;

    public static DateChooserDialog newInstance(Context mContext) {
        // This constructor takes the context and the layout in that order, the reverse of
        // CustomDialog's.
        DateChooserDialog dialog = new DateChooserDialog(mContext, R.layout.view_date_chooser_layout);
        dialog.mContext = mContext;
        // The window spans the full screen width; CustomDialog applies this stored width in its
        // onCreate.
        dialog.setWidth(ScreenUtils.getScreenWidth(mContext));
        return dialog;
    }

    public DateChooserDialog(Context context, int layout) {
        super(layout, context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getContentView();
        // The guard keeps a single controller per dialog, so the wheels are configured only once.
        if (dateChooserController == null) {
            WheelView wvYear = (WheelView) root.findViewById(R.id.wv_year);
            WheelView wvMonth = (WheelView) root.findViewById(R.id.wv_month);
            WheelView wvDay = (WheelView) root.findViewById(R.id.wv_day);
            wvYear.setVisibleItems(5);
            wvMonth.setVisibleItems(5);
            wvDay.setVisibleItems(5);
            dateChooserController = DateChooserController.newInstance(mContext, wvYear, wvMonth, wvDay);
        }
        dateChooserController.init();
        // Zero means no preset, so the wheels keep their first entries.
        if (year != 0) {
            dateChooserController.setTime(year, month, day);
        }
        Button btnCancel = (Button) root.findViewById(R.id.bt_cancel);
        Button btnConfirm = (Button) root.findViewById(R.id.bt_confirm);
        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        // Gravity and the slide animation are set on every start, so the dialog comes back at the
        // bottom with the same animation each time it is shown.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        window.setWindowAnimations(R.style.bottom_dialog_anim_style);
        window.setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_cancel:
                dismiss();
                break;
            case R.id.bt_confirm:
                // The user is read fresh on each confirm and kept in the field, so the success
                // callback writes the birthday into that same cached object before saveChange
                // runs.
                user = AccountInfoUtils.getCurrentUser();
                // The date is captured before the request, so the value stored and the value given
                // to the listener are the one that was sent, even if the wheels move while the
                // request is pending.
                final String date = dateChooserController.getDateString();
                // The current address and nickname are sent with the new birthday.
                HttpUtils.updateUserInfo(user.addr, date, user.nickname, null).subscribeUiHttpRequest(new RxCallbackSubscriber<EditInfoBean>() {
                    @Override
                    public void onSuccess(EditInfoBean editInfoBean) {
                        if (editInfoBean.getCode() == 1) {
                            user.birth = date;
                            AccountInfoUtils.saveChange();
                            if (onChoosedCompleteListener != null) {
                                onChoosedCompleteListener.onChoosedCompleteWithValue(date);
                            }
                            dismiss();
                        } else {
                            ToastUtils.show("生日修改失败，请重试");
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        // The base handler runs first, then a network-error toast appears; the
                        // dialog stays open.
                        super.onFailed(errorCode, errorMsg);
                        YzToastUtils.showNetWorkError();
                    }
                });
                break;
        }
    }

    /**
     * Call before show(); the wheels start on this date.
     */
    public void setTime(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public void setOnChoosedCompleteListener(OnChoosedCompleteLisenter3 onChoosedCompleteListener) {
        this.onChoosedCompleteListener = onChoosedCompleteListener;
    }
}
