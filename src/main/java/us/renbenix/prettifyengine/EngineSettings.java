/*
 * Makes one byte array reachable across the process through a public static field.
 */
package us.renbenix.prettifyengine;

/**
 * 引擎初始化时传入的模型数据
 */
public class EngineSettings {

    public static byte[] key;
}
