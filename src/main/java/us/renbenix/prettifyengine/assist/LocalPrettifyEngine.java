/*
 * Exposes facade calls under the names PGAction dispatches, mostly by forwarding each to a facade
 * method.
 */
package us.renbenix.prettifyengine.assist;

import us.renbenix.prettifyengine.entity.CameraInfo;
import us.renbenix.prettifyengine.utils.LogUtils2;

/**
 * 调用方线程直接驱动的引擎
 */
public class LocalPrettifyEngine extends PrettifyEngineFacade {

    public void setCameraInfo(CameraInfo cameraInfo) {
        setCameraInfo2(cameraInfo);
    }

    public void renderSticker(byte[] frame) {
        processCameraFrame(frame);
    }

    public void setUseBigEyeSlimFace(boolean enable) {
        // This is a static flag, so it affects every engine in the process.
        LogUtils2.shapingEnabled = enable;
    }
}
