/*
 * Abstract Handler timer: delay posts one tagged empty message after the given milliseconds,
 * cancel removes all pending ones, and subclasses react in timeUp.
 */
package com.ixnetor.community.ui.biz.live.widget.gift.gifteffectanimation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public abstract class DelayHandler extends Handler {
    public void delay(long delayMillis){
        sendEmptyMessageDelayed(291,delayMillis);
    }

    public void cancel(){
        removeMessages(291);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what){
            case 291:
                // The message carries no data, so timeUp receives an empty Bundle that getData
                // creates on demand.
                timeUp(msg.getData());
                break;
        }
    }

    public abstract void timeUp(Bundle bundle);
}
