package us.renbenix.prettifyengine.assist;

/**
 * 共享的引擎，所有调用在引擎线程上执行
 */
public class SharedPrettifyEngine extends EngineCommandProxy {
}
