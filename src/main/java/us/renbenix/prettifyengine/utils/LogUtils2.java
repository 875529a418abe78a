/*
 * Process-wide switches, all false until set; LocalPrettifyEngine sets shapingEnabled.
 */
package us.renbenix.prettifyengine.utils;

/**
 * 引擎的调试与处理开关
 */
public class LogUtils2 {
    public static boolean logEnabled;
    public static boolean traceEnabled;
    public static boolean useRawRotation;
    public static boolean usePreviewSize;
    public static boolean shapingEnabled;
    public static boolean isFlipped;
}
