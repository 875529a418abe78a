/*
 * Wraps a DetectorEngine, handed to the superclass, in a command whose firing goes only to its
 * release.
 */
package us.renbenix.facedetector.refactor;

public class DetectFaceCommand extends AbsFaceDetectorCommand {
    public DetectFaceCommand(DetectorEngine engine) {
        super(engine);
    }

    /**
     * Firing only releases the engine.
     */
    @Override
    public void fire() {
        engine.release();
    }
}
