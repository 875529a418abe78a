/*
 * Schedules one call to the view's verifyChangeIcon on the main thread, eight seconds after
 * delayCheck is called.
 */
package com.ixnetor.community.ui.biz.livelist.presenter;

import android.os.Handler;
import android.os.Looper;

import com.ixnetor.community.ui.biz.livelist.contract.LiveListContract$Presenter;

public class LiveListPresenter extends LiveListContract$Presenter {

    public void delayCheck() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.verifyChangeIcon();
            }
        }, 8000);
    }
}
