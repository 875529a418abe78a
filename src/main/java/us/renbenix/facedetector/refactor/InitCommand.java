/*
 * Carries the arguments for DetectorEngine.initialize so the call runs on the detector's command
 * thread instead of the caller's. configure must be called before the command is queued; fire
 * passes cameraAngle as sensorAngle and rotation as deviceAngle.
 */
package us.renbenix.facedetector.refactor;

import android.content.Context;

/**
 * 描述：初始化命令
 */
public class InitCommand extends AbsFaceDetectorCommand {

    private Context context;

    private int cameraAngle;

    private int rotation;

    private boolean frontCamera;

    public InitCommand(DetectorEngine engine) {
        super(engine);
    }

    public void configure(Context context, int cameraAngle, int rotation, boolean frontCamera) {
        this.context = context;
        this.cameraAngle = cameraAngle;
        this.rotation = rotation;
        this.frontCamera = frontCamera;
    }

    @Override
    public void fire() {
        engine.initialize(context, cameraAngle, rotation, frontCamera);
    }
}
