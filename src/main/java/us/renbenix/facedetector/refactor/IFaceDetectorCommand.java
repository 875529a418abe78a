/*
 * Work is wrapped in fire(), which takes no arguments and returns nothing.
 */
package us.renbenix.facedetector.refactor;

/**
 * 描述：人脸检测线程执行的命令
 */
public interface IFaceDetectorCommand {

    void fire();
}
