/*
 * Runs queued PGAction objects one at a time on its own thread, holding at most ten pending
 * actions, and after each one notifies whoever waits on that action's monitor. stopThread clears
 * the loop flag and interrupts a blocked take(), so the loop exits.
 */
package us.renbenix.prettifyengine.assist;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

/**
 * engine thread
 */
public class ActionQueueThread extends Thread {

    private BlockingQueue<PGAction> actionQueue;

    private boolean running = true;

    public ActionQueueThread() {
        actionQueue = new ArrayBlockingQueue<>(10);
    }

    public synchronized void enqueue(PGAction action) {
        try {
            actionQueue.put(action);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void stopThread() {
        running = false;
        if (!isInterrupted()) {
            interrupt();
        }
    }

    @Override
    public void run() {
        while (running) {
            PGAction data = null;
            try {
                // On interrupt, data stays null, nothing runs, and the loop rechecks running.
                data = actionQueue.take();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (data != null) {
                data.run();
                // The notify must happen while holding the action's lock, the same lock the
                // submitting thread waits on.
                synchronized (data) {
                    data.notify();
                }
            }
        }
    }
}
