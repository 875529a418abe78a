/*
 * Marker interface without members, implemented by EyeInfo and MouthInfo.
 */
package us.renbenix.facedetector;

public interface Converter<T> {
}
