/*
 * Queues special-effect gifts whose gifttype is 6 and plays them one after another, each for a
 * time taken from the gift. enqueue accepts only gifts whose level is not above currLevel and
 * resets everything when a lower level arrives. dispatch moves one gift from queue into
 * dispatchQueue, placing it after other gifts with the same key, and starts a timer when
 * dispatchQueue was empty. Each timer end runs onAnimatorFinish, which removes the head and
 * schedules the next gift, or resets currLevel once nothing remains.
 */
package com.ixnetor.community.ui.biz.live.widget.gift.gifteffectanimation;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.ui.biz.live.widget.gift.giftpopup.UserGiftBean;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class GiftSpecialDispatcher implements GiftDispatcher {

    private Queue<UserGiftBean> queue;
    private List<UserGiftBean> dispatchQueue;
    /**
     * Lowest level accepted so far; MAX_VALUE means none yet, so any first gift is accepted.
     */
    private int currLevel;
    private boolean hided;
    private Handler handler;

    private Lock lock;

    public GiftSpecialDispatcher() {
        queue = new ConcurrentLinkedQueue<>();
        dispatchQueue = new CopyOnWriteArrayList<>();
        currLevel = Integer.MAX_VALUE;
        lock = new ReentrantLock();
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0x123:
                        showGift((UserGiftBean) msg.obj);
                        break;
                }
            }
        };
    }

    @Override
    public void hide() {
        hided = true;
    }

    @Override
    public void resume() {
        if (hided) {
            hided = false;
            if (isEmpty()) {
                if (dispatchQueue.isEmpty()) {

                }
            }
        }
    }

    @Override
    public void clear() {
        currLevel = Integer.MAX_VALUE;
        queue.clear();
        dispatchQueue.clear();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Empty means nothing is playing and nothing is waiting to play.
     */
    public boolean isGiftAnimationOver() {
        return dispatchQueue != null ? dispatchQueue.isEmpty() : true;
    }

    @Override
    public boolean enqueue(UserGiftBean gift) {
        if (gift.giftBean.gifttype != 6) {
            if (dispatchQueue.isEmpty()) {
            }
            return false;
        }
        LogUtils.debug("tracer 直播间分发器 特效礼物加入分发器, 加入的等级：" + gift.giftBean.getLevel());
        int level = gift.giftBean.getLevel();
        if (level < currLevel) {
            lock.lock();
            try {
                Log.d("TRACE", "giftEffect clear");
                clear();
                LogUtils.debug("tracer 直播间分发器 特效礼物");
            } finally {
                lock.unlock();
            }
        }
        if (level > currLevel) {
            return false;
        }
        currLevel = level;
        queue.offer(gift);
        return false;
    }

    private void showGift(UserGiftBean gift) {

    }

    @Override
    public boolean dispatch() {
        UserGiftBean userGift = queue.poll();
        if (userGift == null) {
            return false;
        }
        lock.lock();
        try {
            if (!dispatchQueue.isEmpty()) {
                LogUtils.debug("tracer 直播间分发器 GiftEffectDispatcher dispatch 队列不为空，加入队列");
                int index = -1;
                boolean inserted = false;
                // Finds the first index after a run of gifts with the same key. [A, A, B] plus A
                // gives [A, A, A, B]; [B, A] plus A has no later different key, so the gift goes
                // to the tail. Index 0, the gift now playing, is never displaced.
                for (int i = 0; i < dispatchQueue.size(); i++) {
                    UserGiftBean queueGift = dispatchQueue.get(i);
                    if (queueGift.getKey().equals(userGift.getKey())) {
                        inserted = true;
                    } else {
                        if (inserted) {
                            index = i;
                            break;
                        }
                    }
                }
                if (inserted && index != -1) {    // 插到同一礼物的最后一个之后
                    dispatchQueue.add(index, userGift);
                } else {    // 添加到队尾
                    dispatchQueue.add(userGift);
                }
            } else {
                LogUtils.debug("tracer 直播间分发器 GiftEffectDispatcher dispatch 分发马上执行");
                dispatchQueue.add(userGift);
                final UserGiftBean nextGift = userGift;
                showGift(nextGift);
                postAnimationFinish(userGift);
            } // endif isEmpty
        } finally {
            lock.unlock();
        }
        return false;
    }

    /**
     * The head is the gift whose time just ended. Play time is the extend value in seconds times
     * gifnum, with 3 used when extend is empty or not above 0. Example: extend "5" and gifnum 2
     * give 10000 ms.
     */
    private void onAnimatorFinish(final UserGiftBean gift) {
        lock.lock();
        if (!dispatchQueue.isEmpty()) {
            dispatchQueue.remove(0);
        }
        try {
            if (dispatchQueue.isEmpty()) {
                currLevel = Integer.MAX_VALUE;
            } else {
                final UserGiftBean nextGift = dispatchQueue.get(0);
                showGift(nextGift);
                String extend = nextGift.giftBean.extend;
                int speed = TextUtils.isEmpty(extend) ? 3 : Integer.parseInt(extend);
                speed = speed > 0 ? speed : 3;
                int time = speed * nextGift.getGifnum() * 1000;
                LogUtils.debug("tracer 时间 特效礼物" + time);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // clear() removes this runnable as well; the check keeps an emptied
                        // queue from advancing.
                        if (!dispatchQueue.isEmpty()) {
                            onAnimatorFinish(nextGift);
                        }
                    }
                }, time);
            }
        } finally {
            lock.unlock();
        }
    }

    private void postAnimationFinish(final UserGiftBean gift) {
        // Speed is read from the head of dispatchQueue, which is this same gift when dispatch
        // starts an empty queue.
        String extend = dispatchQueue.get(0).giftBean.extend;
        int speed = TextUtils.isEmpty(extend) ? 3 : Integer.parseInt(extend);
        speed = speed > 0 ? speed : 3;
        int time = speed * gift.getGifnum() * 1000;
        LogUtils.debug("tracer 时间 特效礼物" + time);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onAnimatorFinish(gift);
            }
        }, time);
    }

    @Override
    public boolean isEmpty() {
        // Looks only at queue, so this reports empty while gifts in dispatchQueue are still
        // playing or waiting.
        return queue.isEmpty();
    }

    @Override
    public boolean intercept() {
        return false;
    }

    @Override
    public void onIntercepted() {
    }

}
