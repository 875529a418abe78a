/*
 * Fetches the broadcast list from the server, caches it as JSON in shared preferences and runs a
 * LoopBroadcastRunnable on its own thread. One shared instance holds the current runnable, the
 * last fetch time and an in-flight flag. Before each fetch, getLoopBroadcast stops the running
 * loop and clears the cached list. The success callback restarts the loop only when the response
 * carries a non-empty list, so an empty answer leaves no cached list and no new loop.
 */
package com.ixnetor.community.helper;

import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.JsonUtils;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.community.entity.im.msgpush.LoopBroadcastBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.service.LoopBroadcastRunnable;

import java.util.List;

public class LoopBroadcastHelper {

    private static LoopBroadcastHelper loopBroadcastHelper;

    private LoopBroadcastRunnable loopBroadcastRunnable;
    private long lastTime;
    private boolean isGettingData;

    /**
     * Created lazily; synchronized so concurrent first calls share one instance.
     */
    public static synchronized LoopBroadcastHelper getInstance()
    {
        if(loopBroadcastHelper==null)
            loopBroadcastHelper=new LoopBroadcastHelper();
        return loopBroadcastHelper;
    }


    public long getLastTime()
    {
        return lastTime;
    }

    public void setLastTime(long lastTime)
    {
        this.lastTime = lastTime;
    }

    /**
     * 开启轮播线程
     */
    public  void startLoopBroadcastThread()
    {
        // The old runnable is told to stop through setRunning(false) before a new one starts on a
        // fresh thread.
        if(loopBroadcastRunnable!=null){
            loopBroadcastRunnable.setRunning(false);
            loopBroadcastRunnable=null;
        }

        loopBroadcastRunnable = new LoopBroadcastRunnable();
        new Thread(loopBroadcastRunnable).start();
    }

    /**
     * 获取广播信息
     */
    public  void getLoopBroadcast()
    {
        // Repeated calls are dropped until onComplete clears the flag.
        if(isGettingData)
            return;

        SharedPrefUtils.remove("loopBroadCast");
        if(loopBroadcastRunnable!=null&&loopBroadcastRunnable.isRunning()){
            loopBroadcastRunnable.setRunning(false);
        }

        isGettingData = true;
        HttpUtils.getSyncLoopBroadCast().subscribeUiHttpRequest(new loopBroadcastSubscriber());
    }

    private class loopBroadcastSubscriber extends RxCallbackSubscriber<LoopBroadcastBean> {

        @Override
        public void onSuccess(LoopBroadcastBean respLoopBroadcast)
        {
            if (respLoopBroadcast.httpRequestHasData()) {
                // The fetch time is both persisted and kept in memory through setLastTime.
                SharedPrefUtils.write("lastgetBroadcastTime", System.currentTimeMillis());
                setLastTime(System.currentTimeMillis());
                List<LoopBroadcastBean.RadioEntity> radio = respLoopBroadcast.radio;
                if (radio != null && radio.size() != 0) {
                    SharedPrefUtils.write("loopBroadCast", JsonUtils.formatToJson(radio));
                    startLoopBroadcastThread();
                }
            }

        }

        @Override
        public void onComplete()
        {
            // The in-flight flag is reset here, so a new fetch is accepted only after the
            // subscriber completes.
            isGettingData = false;
        }
    }


}
