/*
 * Queued by setOrientation; fire passes orientation, default 0, to DetectorEngine.setRotation on
 * the command thread.
 */
package us.renbenix.facedetector.refactor;

/**
 * 描述：方向命令，修正结果方向
 */
public class OrientationCommand extends AbsFaceDetectorCommand {

    public int orientation = 0;

    public OrientationCommand(DetectorEngine engine) {
        super(engine);
    }

    @Override
    public void fire() {
        engine.setRotation(this.orientation);
    }
}
