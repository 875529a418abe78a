package us.renbenix.prettifyengine;

import us.renbenix.prettifyengine.assist.SharedPrettifyEngine;

/**
 * 确保只存在一个共享的engine
 */

public class PrettifyEngineHolder {

    // 两类调用方各自的持有计数，都释放后才停止engine
    private static int primaryRef;
    /**
     * These are counters: each acquire of a kind adds one and each release of that kind takes one
     * away.
     */
    private static int secondaryRef;
    private static volatile boolean initialized;
    private static SharedPrettifyEngine engine;

    public synchronized static void acquire(boolean isSDKVersion) {
        if (isSDKVersion) {
            secondaryRef++;
        }else {
            primaryRef++;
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
            secondaryRef--;
        }else {
            primaryRef--;
        }

        // The engine's resources are released and the thread stops only when neither kind holds a
        // reference. initialized is reset so the next acquire builds a fresh engine.
        if (secondaryRef == 0 && primaryRef == 0) {
            initialized = false;
            if(engine != null) {
                engine.release();
                engine.stopThread();
            }
        }
    }
}
