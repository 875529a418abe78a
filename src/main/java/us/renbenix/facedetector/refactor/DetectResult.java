/*
 * Holds the faces found in one frame; null when none were kept.
 */
package us.renbenix.facedetector.refactor;

import us.renbenix.facedetector.FaceInfo;

/**
 * 描述：检测结果
 */
public class DetectResult<T> {

    public FaceInfo[] faceInfos;
}
