/*
 * Shows a non-cancelable dialog inviting the user to turn on youth mode when YouthModelHelper and
 * the live state allow it. It then keeps that dialog so callers can show it again or hide it.
 * Dismissal clears the held dialog.
 */
package com.ixnetor.community.helper;

import android.content.DialogInterface;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.ui.biz.live.presenter.BaseLivePresentImpl;
import com.ixnetor.community.ui.widget.OpenYouthModelDialog;

public class YouthModelDialogHelper {
    private static YouthModelDialogHelper instance;

    private YouthModelDialogHelper() {
    }

    private OpenYouthModelDialog dialog;


    /**
     * Lazy singleton without synchronization; instance is never cleared.
     */
    public static YouthModelDialogHelper newInstance() {
        if (instance == null) {
            instance = new YouthModelDialogHelper();
        }
        return instance;
    }


    public void show(BaseView view) {
        // Needs YouthModelHelper to allow the dialog, youth mode to be off, and getLiveState to be
        // neither 1 nor 2.
        if (YouthModelHelper.getInstance().isShowOpenYouthModelDialog()
                && !YouthModelHelper.getInstance().isOpenYouthModel()
                && BaseLivePresentImpl.getLiveState() != 1
                && BaseLivePresentImpl.getLiveState() != 2) {
            dialog = new OpenYouthModelDialog(view);
            dialog.setCancelable(false);
            dialog.show();
            // Dismissal clears the field so isShow and hide do nothing afterwards; hide does not
            // dismiss, so a hidden dialog can be shown again.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    YouthModelDialogHelper.this.dialog = null;
                }
            });
            // Called once for each dialog actually shown.
            YouthModelHelper.getInstance().saveOpenYouthModelDialog();
        }
    }

    /**
     * Shows the held dialog again if it has not been dismissed.
     */
    public void isShow() {
        if (null != dialog) {
            dialog.show();
        }
    }

    public void hide() {
        if (null != dialog) {
            dialog.hide();
        }
    }


}
