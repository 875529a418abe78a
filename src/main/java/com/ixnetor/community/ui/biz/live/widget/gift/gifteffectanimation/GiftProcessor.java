/*
 * Feeds gifts to one GiftDispatcher from a background worker thread. show enqueues under lock,
 * signals the worker, and starts a new thread when none is running. The worker keeps dispatching
 * until the dispatcher is empty, then waits on condition. If nothing arrives before delayHandler's
 * 4000 delay elapses, timeUp clears running and signals, so the worker exits and the next show
 * starts a fresh thread.
 */
package com.ixnetor.community.ui.biz.live.widget.gift.gifteffectanimation;

import android.os.Bundle;

import com.ixnetor.community.ui.biz.live.widget.gift.giftpopup.UserGiftBean;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class GiftProcessor {

    private GiftDispatcher dispatcher;
    private ReentrantLock lock = new ReentrantLock();
    private Condition condition;
    private WorkingTask workingTask;
    /**
     * Volatile because the worker reads it in its loop condition outside the lock.
     */
    private volatile boolean running;
    private DelayHandler delayHandler = new DelayHandler() {

        @Override
        public void timeUp(Bundle data) {
            lock.lock();
            try {
                running = false;
                condition.signal();
            } finally {
                lock.unlock();
            }
        }

    };

    public GiftProcessor(GiftDispatcher dispatcher) {
        condition = lock.newCondition();
        this.dispatcher = dispatcher;
    }

    public void show(UserGiftBean gift) {
        // Cancels a pending idle timeout so the worker is not told to stop just as a gift arrives.
        delayHandler.cancel();
        lock.lock();
        try {
            if (dispatcher != null) {
                dispatcher.enqueue(gift);
            }
            condition.signal();
            createWorkingTaskIfNeed();
        } finally {
            lock.unlock();
        }
    }

    public void hide() {
        if (dispatcher != null) {
            dispatcher.hide();
        }
    }

    public void resume() {
        if (dispatcher != null) {
            dispatcher.resume();
        }
    }

    public void clear() {
        dispatcher.clear();
    }

    private void createWorkingTaskIfNeed() {
        // A replaced worker sees workingTask != this at its next loop check and exits.
        if (workingTask == null || !running) {
            workingTask = new WorkingTask();
            running = true;
            new Thread(workingTask).start();
        }
    }

    private class WorkingTask implements Runnable {

        @Override
        public void run() {
            while (running && workingTask == this) {
                // 第一阶段：如果队列为空，等待新礼物或超时
                if (dispatcher.isEmpty()) {
                    lock.lock();
                    try {
                        // Checked again under the lock, because show enqueues and signals under
                        // the same lock, so a gift arriving between the two checks is not missed.
                        if (dispatcher.isEmpty()) {
                            delayHandler.delay(4000);
                            condition.await();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } finally {
                        lock.unlock();
                    }
                }
                // 第二阶段：分发礼物
                lock.lock();
                try {
                    // Still empty after waking means the timeout fired, so the worker ends.
                    if (dispatcher.isEmpty()) {
                        if (workingTask == this) {
                            running = false;
                        }
                    } else if (dispatcher != null) {
                        dispatcher.dispatch();
                    }
                } finally {
                    lock.unlock();
                }
            }
        }
    }

}
