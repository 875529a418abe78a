/*
 * Holds one frame and its size; format carries the rotation and mirrored the front-camera flag.
 */
package us.renbenix.facedetector.refactor;

/**
 * 描述：检测帧
 */
public class Frame<T> {

    public T data;

    public int width;

    public int height;

    public int stride;

    public int format;

    public boolean mirrored;

}
