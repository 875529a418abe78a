package us.renbenix.facedetector.refactor;

public class DetectFaceCommand extends AbsFaceDetectorCommand {
    public DetectFaceCommand(DetectorEngine engine) {
        super(engine);
    }

    /**
     * Firing only calls FaceDetectorCore.release(); the engine goes solely to the superclass
     * constructor.
     */
    @Override
    public void fire() {
        FaceDetectorCore.release();
    }
}
