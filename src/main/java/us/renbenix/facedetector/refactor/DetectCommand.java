/*
 * Runs detection for one frame on the command thread and reports a DetectResult with the given
 * requestCode to its callback. frame and requestCode must be set before the command is queued; the
 * result is delivered even when faceInfos is null.
 */
package us.renbenix.facedetector.refactor;

import us.renbenix.facedetector.FaceInfo;

/**
 * 描述：单图检测命令
 */
public class DetectCommand extends AbsFaceDetectorCommand{

    public Frame<byte[]> frame;

    public int requestCode;

    public DetectCommand(DetectorEngine engine) {
        super(engine);
    }

    @Override
    public void fire() {
        FaceInfo[] results = engine.detect(frame);
        DetectResult result = new DetectResult();
        result.faceInfos = results;

        byte[] data = frame.data;
        int width = frame.width;
        int height = frame.height;
        int stride = frame.stride;
        if (callback != null) {
            callback.finish(result,requestCode);
        }
    }

}
