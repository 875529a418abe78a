/*
 * Adapts the ShareSDK PlatformActionListener callbacks to the mainThread* abstract methods. Each
 * callback packs its arguments into a Result, tags it with a what code and sends it through
 * UIHandler with this object as the callback. handleMessage then unpacks it and calls the matching
 * abstract method.
 */
package com.ixnetor.community.net;

import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.mob.tools.utils.UIHandler;

import java.util.HashMap;

/**
 * ShareSDK reports on its own threads; this hands each result to the main thread through
 * UIHandler, where the mainThread* methods run.
 */
public abstract class ThirdPlatformActionListener implements PlatformActionListener, Handler.Callback {
    /**
     * The what codes only need to be distinct; handleMessage maps each back to its callback and
     * ignores any other code.
     */
    private static final int WHAT_CANCEL = 0;
    private static final int WHAT_ERROR = 1;
    private static final int WHAT_COMPLETE = 2;

    public abstract void mainThreadonComplete(Platform platform, int action, HashMap<String, Object> res);

    public abstract void mainThreadOnError(Platform platform, int action, Throwable t);

    public abstract void mainThreadonCancel(Platform platform, int action);

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        send(WHAT_COMPLETE, new Result(platform, action, res, null));
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        send(WHAT_ERROR, new Result(platform, action, null, t));
    }

    @Override
    public void onCancel(Platform platform, int action) {
        send(WHAT_CANCEL, new Result(platform, action, null, null));
    }

    /**
     * A Message has one obj slot, so all the arguments travel in a Result; res is null except on
     * complete, and t is null except on error.
     */
    private void send(int what, Result result) {
        Message msg = new Message();
        msg.what = what;
        msg.obj = result;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        Result result = (Result) msg.obj;
        switch (msg.what) {
            case WHAT_COMPLETE:
                mainThreadonComplete(result.platform, result.action, result.res);
                break;
            case WHAT_ERROR:
                mainThreadOnError(result.platform, result.action, result.t);
                break;
            case WHAT_CANCEL:
                mainThreadonCancel(result.platform, result.action);
                break;
        }
        // Returning false follows the Handler.Callback contract of not claiming the message as
        // fully handled.
        return false;
    }

    /**
     * Plain holder with package fields, filled once by its constructor and read only in
     * handleMessage.
     */
    private static class Result {
        Platform platform;
        int action;
        HashMap<String, Object> res;
        Throwable t;

        Result(Platform platform, int action, HashMap<String, Object> res, Throwable t) {
            this.platform = platform;
            this.action = action;
            this.res = res;
            this.t = t;
        }
    }
}
