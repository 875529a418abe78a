/*
 * Shows a phone-binding dialog at most once per calendar day to a user with no bound phone. show
 * first checks the locally known phone, then the persisted time of the last display, then syncs
 * the profile from the server and opens the dialog only if the server's user record also has no
 * phone. When it opens, the current time is saved under "lastShowBindingDialogTime" so later calls
 * that day return early.
 */
package com.ixnetor.community.helper;

import android.content.Context;

import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.DateUtils;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.entity.net.RespSyncMe;
import com.ixnetor.community.ui.biz.live.widget.BindingPhoneDialog;

public class BindingPhoneDialogHelper {
    /**
     * One dialog per helper, built with the context passed to newInstance.
     */
    private BindingPhoneDialog dialog;
    //防止多次弹框
    private long lastShowBindingDialogTime = 0;


    private BindingPhoneDialogHelper(Context context) {
        dialog = new BindingPhoneDialog(context);
    }

    /**
     * Each call makes a new helper and dialog; nothing is shared between helpers except the stored
     * time.
     */
    public static BindingPhoneDialogHelper newInstance(Context context) {
        return new BindingPhoneDialogHelper(context);
    }

    public void show() {
        //如果已经绑定过手机，不打开窗口
        boolean haveBindedPhone = StringUtils.isNotEmpty(AccountInfoUtils.getCurrentUserPhone());
        if (haveBindedPhone) {
            LogUtils.i("已绑定过手机");
            return;
        }
        //获取上次弹窗时间，
        if (lastShowBindingDialogTime == 0) {
            // Zero means not loaded yet, so the value is read from preferences; because the field
            // is reset to zero after saving, every later call reads the stored value again.
            lastShowBindingDialogTime = SharedPrefUtils.readLong("lastShowBindingDialogTime");
        }

        LogUtils.i("获取绑定手机Dialog上次弹出的时间：" + lastShowBindingDialogTime);
        // Example: if the dialog opened at 09:00, a call at 15:00 the same day returns here, while
        // a call the next day goes on to the server sync.
        if (DateUtils.isToday(lastShowBindingDialogTime)) {//当天已经弹出过就不再弹出
            LogUtils.i("绑定手机Dialog今天已经弹出");
            return;
        }

        //同步信息，根据服务端返回进行刚才未绑定的判断
        SyncInfoUtils.syncMyInfo()
                     .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespSyncMe>() {
                         @Override
                         public void onSuccess(RespSyncMe resp) {
                             // Missing data or a missing user record ends the check silently,
                             // without opening the dialog or saving a time.
                             if (resp == null || !resp.httpRequestHasData())
                                 return;

                             RespSyncMe.UserEntity userEntity = resp.user;
                             if (userEntity == null)
                                 return;

                             boolean havePhone = StringUtils.isNotEmpty(userEntity.phone);

                             // The isShowing check keeps a second show request from acting on a
                             // dialog that is already visible.
                             if (!havePhone && dialog != null && !dialog.isShowing()) {
                                 dialog.show();
                                 LogUtils.i("弹出绑定手机Dialog");
                                 // The time is saved first and the field then reset, so the
                                 // preference value is what the next call uses.
                                 lastShowBindingDialogTime = System.currentTimeMillis();
                                 SharedPrefUtils.write("lastShowBindingDialogTime", lastShowBindingDialogTime);
                                 lastShowBindingDialogTime = 0;
                             }
                         }

                         @Override
                         public void onFailed(Throwable e) {
                             // On failure nothing opens and no time is saved, so a later call
                             // tries again the same day.
                             super.onFailed(e);

                         }
                     });

    }
}
