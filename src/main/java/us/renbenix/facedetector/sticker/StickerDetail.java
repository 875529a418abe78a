/*
 * Holds the layout of one sticker layer. The relative size and offset are in units of eye distance
 * / 100, and the absolute size is the texture's own size. The screen size, absolute offset, scale,
 * center, normalized position and angle are outputs written by
 * StickerLocationManager.computeStickerInfo.
 */
package us.renbenix.facedetector.sticker;

 public class StickerDetail {
	public StickerLayerControl control;
	public String type;
	public float stickerTextRelaWidth = 150f;//相对的宽（相对于双眼之间的距离，后续使用需要相乘）
	public float stickerTextRelaHeight = 93.75f;//相对的高（相对于双眼之间的距离，后续使用需要相乘）

	public float stickerTextAbsWidth = 200;//绝对的宽，贴纸图本身的宽
	public float stickerTextAbsHeight = 125; //绝对的高，贴纸图本身的高

	public float stickerTextScreenWidth;//绝对的宽，最终显示用宽，根据绝对宽和相对宽的变换公式算出
	public float stickerTextScreenHeight;//绝对的高，最终显示用高，根据绝对高和相对高的变换公式算出

	public float stickerTextureVx = -76.5f; //贴纸位置的调整值（相对距离，需要乘以双眼之间的距离值）
	public float stickerTextureVy = 90f; //贴纸位置的调整值（相对距离，需要乘以双眼之间的距离值）
	public float stickerTextureAbsVx;   //贴纸绝对的偏移值
	public float stickerTextureAbsVy;  //贴纸绝对的偏移值
	public float mStickerTexScaleX; //贴纸X轴方向缩放值
	public float mStickerTexScaleY; //贴纸Y轴方向缩放值
	public float mStickerTexCenterX; //贴纸X轴方向中心点
	public float mStickerTexCenterY; //贴纸Y轴方向中心点
	/**
	 * These are set to 10 for faces past the tracked count, and for every sticker when hasType is
	 * false.
	 */
	public float mNormalizationX;//贴纸X轴方向归一化的位置值
	public float mNormalizationY; //贴纸Y轴方向归一化的位置值
	public float mFaceDegree = 0; //贴纸旋转角度值
}
