/*
 * Plain holder pairing an action string with a times count.
 */
package us.renbenix.facedetector.sticker;

public class StickerLayerControl {
	public int times;
	public String action;
}
