/*
 * Base for detector commands: holds the engine each command acts on and an optional callback that
 * a subclass may call with its result and request code.
 */
package us.renbenix.facedetector.refactor;

/**
 * 描述：定义command的抽象基类
 */
public abstract class AbsFaceDetectorCommand implements IFaceDetectorCommand {

    protected final DetectorEngine engine;

    protected IFaceDetectorCommandCallback callback;

    public AbsFaceDetectorCommand(DetectorEngine engine) {
        this.engine = engine;
    }

    public void setCallback(IFaceDetectorCommandCallback callback) {
        this.callback = callback;
    }

    public interface IFaceDetectorCommandCallback<T> {

        void finish(T t, int requestCode);
    }
}
