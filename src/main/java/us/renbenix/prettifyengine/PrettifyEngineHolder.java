package us.renbenix.prettifyengine;

import us.renbenix.prettifyengine.assist.SharedPrettifyEngine;

/**
 * 确保只存在一个共享的engine
 */

public class PrettifyEngineHolder {

    // 两类调用方各自的持有标记，都释放后才停止engine
    private static boolean primaryRef;
    /**
     * These are flags, not counters. A second acquire of the same kind is not counted, and one
     * release clears it.
     */
    private static boolean secondaryRef;
    private static volatile boolean initialized;
    private static SharedPrettifyEngine engine;

    public synchronized static void acquire(boolean isSDKVersion) {
        if (isSDKVersion) {
            secondaryRef = true;
        }else {
            primaryRef = true;
        }
        // Only the first acquire after a full release creates an engine. Later acquires reuse that
        // engine.
        if (!initialized) {
            engine = new SharedPrettifyEngine();
            initialized = true;
        }

    }

    /**
     * After a full release this still returns the stopped engine until the next acquire replaces
     * it.
     */
    public synchronized static SharedPrettifyEngine getEngine() {
        return engine;
    }

    public synchronized static void release(boolean isSDKVersion) {
        if (isSDKVersion) {
            secondaryRef = false;
        }else {
            primaryRef = false;
        }

        // The thread stops only when neither kind holds a reference. initialized is reset so the
        // next acquire builds a fresh engine.
        if (!secondaryRef && !primaryRef) {
            initialized = false;
            if(engine != null) {
                engine.stopThread();
            }
        }
    }
}
