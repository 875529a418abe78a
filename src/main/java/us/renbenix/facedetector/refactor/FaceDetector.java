/*
 * Runs detector commands one at a time on a private thread fed by a queue with room for two. The
 * constructor starts the thread and queues an InitCommand; detect, setOrientation and stop queue
 * further commands, each fired in order by CommandThread against one shared DetectorEngine. A
 * DetectCommand's result goes to onPreFaceDetectFinish on the command thread, then to
 * onFaceDetectFinish posted to the main thread. A detect or orientation command that finds the
 * queue full is dropped instead of blocking the caller.
 */
package us.renbenix.facedetector.refactor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 描述：人脸检测器
 * 内部维护一个命令队列和一个命令线程
 */
public class FaceDetector {

    /**
     * Static, so shared by every FaceDetector; the shown code only appends to it.
     */
    public static ArrayList<String> log = new ArrayList<String>();

    private AtomicBoolean running = new AtomicBoolean(true);

    private volatile boolean paused = false;

    private IFaceDetectorCallback callback;

    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private final LinkedBlockingQueue<IFaceDetectorCommand> commandQueue;

    private CommandThread commandThread;

    private DetectorEngine engine;

    /**
     * 初始化检测引擎
     */
    public FaceDetector(Context context, int sensorAngle, int deviceAngle, boolean isFrontCamera) {
        engine = new DetectorEngine();
        // With capacity 2, add throws IllegalStateException when two commands are waiting, which
        // the callers below catch and ignore.
        commandQueue = new LinkedBlockingQueue<IFaceDetectorCommand>(2);
        commandThread = new CommandThread();
        // The thread starts before the InitCommand is queued and blocks in take() until the add
        // below.
        commandThread.start();
        InitCommand initCommand = new InitCommand(engine);
        initCommand.configure(context, sensorAngle, deviceAngle, isFrontCamera);
        try {
            commandQueue.clear();
            commandQueue.add(initCommand);
            log.add("FaceD--init");
        } catch (IllegalStateException e) {
            log.add("FaceD--init--full");
        }
    }

    /**
     * 人脸检测
     */
    public synchronized void detect(Frame<byte[]> requestFrame, int resultType) {
        if (paused || !running.get()) {
            return;
        }
        DetectCommand command = new DetectCommand(engine);
        command.frame = requestFrame;
        command.requestCode = resultType;
        // The callback runs on the command thread inside fire.
        command.setCallback(new AbsFaceDetectorCommand.IFaceDetectorCommandCallback<DetectResult>() {
            @Override
            public void finish(final DetectResult result, final int code) {
                //通知处理一些先注册的监听者
                IFaceDetectorCallback preCallback = callback;
                if (preCallback != null) {
                    preCallback.onPreFaceDetectFinish(result, code);
                }
                //利用handler在主线程处理检测结果
                Handler handler = mainHandler;
                if (handler != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // callback is read again when the Runnable runs, so removeCallback
                            // between the post and its run suppresses onFaceDetectFinish.
                            if (callback != null) {
                                //通知到外部
                                callback.onFaceDetectFinish(result, code);
                            }
                        }
                    });
                }
            }
        });
        try {
            // With two commands already waiting, this frame's command is dropped without a
            // callback.
            commandQueue.add(command);
        } catch (IllegalStateException e) {
        }
    }

    /**
     * 结束检测
     */
    public synchronized void stop() {
        // Clearing first puts this command ahead of any frames still waiting.
        DetectFaceCommand command = new DetectFaceCommand(engine);
        try {
            commandQueue.clear();
            commandQueue.add(command);
            log.add("FaceD--quit");
        } catch (IllegalStateException e) {
        }
        mainHandler = null;
        // If the thread is waiting in take(), it still takes and fires the command queued above.
        // It exits after firing it.
        running.set(false);
    }

    /**
     * Removes every queued command except InitCommand instances, so a pending initialization is
     * kept; the queue's weakly consistent iterator lets removal happen during the walk while the
     * thread takes concurrently, e.g. [Init, Detect] becomes [Init].
     */
    public synchronized void cancelPendingCommands() {
        Iterator<IFaceDetectorCommand> iterator = commandQueue.iterator();
        while (iterator.hasNext()) {
            IFaceDetectorCommand command = iterator.next();
            if (command instanceof InitCommand) {
                continue;
            }
            commandQueue.remove(command);
        }
    }

    /**
     * 设置相机方向
     */
    public void setOrientation(int orientation) {
        log.add("FaceD--fig");
        OrientationCommand command = new OrientationCommand(engine);
        command.orientation = orientation;
        // Cancelling first frees a slot for the orientation change; it is dropped only if the
        // queue has filled again in between.
        try {
            this.cancelPendingCommands();
            commandQueue.add(command);
        } catch (IllegalStateException ignored) {
        }
    }

    /**
     * Loops while running is true: if paused it waits on its own monitor, then blocks in take()
     * and fires the command here. Interruption during the wait ends the thread, during take() it
     * only retries, and firing a DetectFaceCommand ends the loop.
     */
    private class CommandThread extends Thread {
        @Override
        public void run() {
            while (running.get()) {
                if (paused) {
                    synchronized (this) {
                        if (paused) {
                            try {
                                wait();
                            } catch (InterruptedException e) {
                                return;
                            }
                        }
                    }
                }
                IFaceDetectorCommand command;
                try {
                    command = commandQueue.take();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    continue;
                }
                command.fire();
                if (command instanceof DetectFaceCommand) {
                    break;
                }
            }
        }
    }

    /**
     * 设置检测器执行监听者
     */
    public void setCallback(IFaceDetectorCallback callback) {
        this.callback = callback;
    }

    /**
     * 移除检测器执行监听者
     */
    public void removeCallback() {
        synchronized (this) {
            this.callback = null;
        }
    }

    /**
     * 监听者接口
     */
    public interface IFaceDetectorCallback {
        /**
         * 检测完成
         */
        void onFaceDetectFinish(DetectResult result, int requestCode);

        /**
         * Called on the command thread before onFaceDetectFinish is posted; result.faceInfos may
         * be null.
         */
        void onPreFaceDetectFinish(DetectResult result, int requestCode);
    }

}
