/*
 * Keeps one shared countdown value and lowers it by a second on each tick of an Android
 * CountDownTimer, logging it. Calling setCountDownTime stores a new value and replaces any running
 * timer with a fresh one.
 */
package com.ixnetor.community.ui.biz.chat.widget;

import android.os.CountDownTimer;
import android.util.Log;

/*
 *通话时长的显示类
 * */
public class CallCountDowmUitls {
    public static CallCountDowmUitls instance;

    public long countdownTime ;
    public CountDownTimer countDownTimer;

    public static  synchronized CallCountDowmUitls getInstance(){
        if(instance==null){
            instance=new CallCountDowmUitls();
        }
        return instance;
    }

    public void setCountDownTime(long timeLong){
        countdownTime=timeLong;
        countdownMethod();
    }

    public void countdownMethod(){
         if(countDownTimer!=null){
             countDownTimer.cancel();
         }
         // The timer runs for countdownTime plus 1000 ms and ticks every 1000 ms. Each tick
         // subtracts 1000 from the shared field rather than reading millisUntilFinished.
         countDownTimer=new CountDownTimer(countdownTime + 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countdownTime -= 1000;
                Log.e("time",""+countdownTime);
            }

            @Override
            public void onFinish() {
            }
        };
        countDownTimer.start();
    }

}
