/*
 * Moves engine commands onto a single background worker. Each public method wraps its arguments in
 * a PGAction tagged with a ParamType and hands it to the worker thread. It then blocks until the
 * worker has run the action and reads the result the action recorded. Every public method is
 * synchronized on the proxy, so at most one caller per proxy has an action in flight. The worker
 * starts in the constructor and is stopped with stopThread.
 */
package us.renbenix.prettifyengine.assist;

import android.content.Context;

import java.nio.ByteBuffer;

import us.renbenix.pgskinprettifyengine.PGSkinPrettifyEngine;
import us.renbenix.prettifyengine.entity.CameraInfo;

/**
 * Runs engine calls on a dedicated thread and waits for each to finish.
 */
public class EngineCommandProxy {

    /**
     * Each proxy owns one worker, created and started in the constructor and never replaced.
     */
    private ActionQueueThread actionThread;

    public EngineCommandProxy() {
        actionThread = new ActionQueueThread();
        actionThread.start();
    }

    /**
     * This only tells the worker to leave its loop. It does not dispatch a release action, so
     * release() has to be called first if engine teardown should happen on the worker.
     */
    public void stopThread() {
        if (null != actionThread) actionThread.stopThread();
    }

    /**
     * The action's monitor is taken before enqueueing and is held until wait() releases it. The
     * worker calls notify inside synchronized(action), which it cannot enter until this thread is
     * already waiting. So the notification cannot arrive early and be lost. If wait() is
     * interrupted, this returns early and the action's result may not be filled in yet.
     */
    private void dispatchAction(PGAction action) {
        synchronized (action) {
            actionThread.enqueue(action);
            try {
                action.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public synchronized void init(Context context) {
        // No result is read back. The call returns only after the worker has processed the action.
        PGAction action = new PGAction(PGAction.ParamType.PGRenderManager, context);
        dispatchAction(action);
    }

    public synchronized void prepare() {
        PGAction action = new PGAction(PGAction.ParamType.prePare);
        dispatchAction(action);
    }


    public synchronized void setCameraInfo(CameraInfo cameraInfo) {
        PGAction action = new PGAction(PGAction.ParamType.setCameraInfo, cameraInfo);
        dispatchAction(action);
    }

    public synchronized void onCameraOriChanged(int newOri, Boolean isFront) {
        // isFront is unboxed here, on the caller's thread. A null Boolean therefore throws
        // NullPointerException before anything is queued.
        PGAction action = new PGAction(PGAction.ParamType.onCameraOriChanged, newOri, isFront.booleanValue());
        dispatchAction(action);
    }

    public synchronized boolean initialiseEngine(String authCode, boolean processing, byte[] key) {
        PGAction action = new PGAction(PGAction.ParamType.InitialiseEngine3, authCode, processing, key);
        // The boolean result is read only after dispatchAction returns, which means after the
        // worker has run the action and notified.
        dispatchAction(action);
        return action.getBooleanResult();
    }

    public synchronized boolean setSizeForAdjustInput(int width, int height) {
        PGAction action = new PGAction(PGAction.ParamType.SetSizeForAdjustInput, width, height);
        dispatchAction(action);
        return action.getBooleanResult();
    }


    public synchronized boolean setOutputFormat(PGSkinPrettifyEngine.PG_PixelFormat pixelFormat) {
        PGAction action = new PGAction(PGAction.ParamType.SetOutputFormat, pixelFormat);
        dispatchAction(action);
        return action.getBooleanResult();
    }

    public synchronized boolean setSkinSoftenAlgorithm(PGSkinPrettifyEngine.PG_SoftenAlgorithm softenAlgorithm) {
        PGAction action = new PGAction(PGAction.ParamType.SetSkinSoftenAlgorithm, softenAlgorithm);
        dispatchAction(action);
        return action.getBooleanResult();
    }

    public synchronized boolean setOrientForAdjustInput(PGSkinPrettifyEngine.PG_Orientation orientForAdjustInput) {
        PGAction action = new PGAction(PGAction.ParamType.SetOrientForAdjustInput, orientForAdjustInput);
        dispatchAction(action);
        return action.getBooleanResult();
    }

    public synchronized boolean setInputFrameByTexture(int texid, int width, int height) {
        PGAction action = new PGAction(PGAction.ParamType.SetInputFrameByTexture3, texid, width, height);
        dispatchAction(action);
        return action.getBooleanResult();
    }


    /**
     * Void commands like this one still block until the worker has finished running them.
     */
    public synchronized void runEngine() {
        PGAction action = new PGAction(PGAction.ParamType.RunEngine);
        dispatchAction(action);
    }

    public synchronized boolean getOutputToScreen(int originX, int originY) {
        PGAction action = new PGAction(PGAction.ParamType.GetOutputToScreen, originX, originY);
        dispatchAction(action);
        return action.getBooleanResult();
    }

    public synchronized boolean setColorFilterStrength(int percent) {
        PGAction action = new PGAction(PGAction.ParamType.SetColorFilterStrength, percent);
        dispatchAction(action);
        return action.getBooleanResult();
    }

    public synchronized boolean setSkinColor(float r, float g, float b) {
        PGAction action = new PGAction(PGAction.ParamType.SetSkinColor, r, g, b);
        dispatchAction(action);
        return action.getBooleanResult();
    }

    public synchronized boolean setOutputOrientation(PGSkinPrettifyEngine.PG_Orientation orientation) {
        PGAction action = new PGAction(PGAction.ParamType.SetOutputOrientation, orientation);
        dispatchAction(action);
        return action.getBooleanResult();
    }

    public synchronized boolean setSkinSoftenStrength(int strength) {
        PGAction action = new PGAction(PGAction.ParamType.SetSkinSoftenStrength, strength);
        dispatchAction(action);
        return action.getBooleanResult();
    }


    /**
     * This runs on the worker like any other command. It does not stop the worker thread, which
     * still needs stopThread().
     */
    public synchronized void release() {
        PGAction action = new PGAction(PGAction.ParamType.release);
        dispatchAction(action);
    }

    public synchronized ByteBuffer skinSoftenGetResult() {
        PGAction action = new PGAction(PGAction.ParamType.SkinSoftenGetResult);
        dispatchAction(action);
        // The buffer is whatever the action recorded while running on the worker.
        return action.getBufferResult();
    }

    public synchronized int getOutputTextureId() {
        PGAction action = new PGAction(PGAction.ParamType.GetOutputTextureID);
        dispatchAction(action);
        // The integer result is read the same way, after the worker's notify.
        return action.getIntResult();
    }

    public synchronized boolean setColorFilterByName(String name) {
        PGAction action = new PGAction(PGAction.ParamType.SetColorFilterByName, name);
        dispatchAction(action);
        return action.getBooleanResult();
    }

    /**
     * Blocks the caller until the worker has handled the frame, so frames are processed strictly
     * in call order.
     */
    public synchronized void renderSticker(byte[] frame) {
        PGAction action = new PGAction(PGAction.ParamType.renderSticker, frame);
        dispatchAction(action);
    }

    public synchronized void switch2DStickerWH(boolean reverse) {
        PGAction action = new PGAction(PGAction.ParamType.Switch2DStickerWH, reverse);
        dispatchAction(action);
    }

    public synchronized void setFaceShapingParam(int type, int value) {
        PGAction action = new PGAction(PGAction.ParamType.SetFaceShapingParam, type, value);
        dispatchAction(action);
    }

    public synchronized void setUseBigEyeSlimFace(boolean flag) {
        PGAction action = new PGAction(PGAction.ParamType.setUseBigEyeSlimFace, flag);
        dispatchAction(action);
    }
}
