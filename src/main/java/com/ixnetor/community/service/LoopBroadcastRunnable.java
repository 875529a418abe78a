/*
 * Repeatedly posts the saved broadcast list to the EventBus. It parses the JSON list stored under
 * "loopBroadCast" into RadioEntity items, posts each item in turn and sleeps inter seconds after
 * each one. It cycles the same list until setRunning(false) clears the flag.
 */
package com.ixnetor.community.service;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.entity.im.msgpush.LoopBroadcastBean;

import java.util.List;

/**
 * @类描述:循环广播消息 线程
 */
public class LoopBroadcastRunnable implements Runnable {

    /**
     * volatile so that setRunning(false) from another thread is seen by the loop without extra
     * locking.
     */
    public volatile boolean isRunning;

    @Override
    public void run() {
        // The flag is raised at the start of run, so a setRunning(false) made before run starts
        // does not stop it.
        setRunning(true);
        try {
            while (true) {
                String j = SharedPrefUtils.readString("loopBroadCast");
                if (StringUtils.isEmpty(j)) {
                    // When nothing is saved, or the saved list is empty, run returns at once,
                    // skipping the final log line.
                    return;
                }
                List<LoopBroadcastBean.RadioEntity> list = new Gson().fromJson(j, new TypeToken<List<LoopBroadcastBean.RadioEntity>>() {
                }.getType());
                if (list == null || list.size() == 0) return;
                // The flag is checked before each entry. An entry with inter 5 sleeps 5000 ms, and
                // the stop takes effect only after that sleep ends, unless the thread is
                // interrupted; the InterruptedException is then caught below.
                while (isRunning) {
                    for (LoopBroadcastBean.RadioEntity entry : list) {
                        if (!isRunning()) {
                            break;
                        } else {
                            EventBus.get().post(entry);
                            Thread.sleep(entry.inter * 1000);
                        }
                    }
                }
                // This break makes the outer loop run once; a changed saved list is not read again
                // during the same run.
                break;
            }
            LogUtils.i("循环标识" + isRunning());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isRunning() {
        return isRunning;
    }

    public void setRunning(boolean running) {
        isRunning = running;
    }
}
