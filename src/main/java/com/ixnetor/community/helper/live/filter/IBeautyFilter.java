package com.ixnetor.community.helper.live.filter;

/**
 * T is the key passed to setBeautyConfig. K is the config passed to setFilterConfig.
 */
public interface IBeautyFilter<T, K extends AbsFilterConfig> {
	/**
	 * 人脸变型，美颜,放大缩小
	 *
	 * @param beautyConfig
	 */
	void setBeautyConfig(T beautyConfig);

	/**
	 * True between releaseFilterOrPause and resumeFilter in the shown implementation.
	 */
	boolean isRelease();

	/**
	 * 为创建人脸信息提供帮助
	 *
	 * @param previewWidth
	 * @param previewHeight
	 * @param screenOri
	 * @param cameraOri
	 * @param isFront
	 */
	void setCameraInfo(int previewWidth, int previewHeight, int screenOri, int cameraOri, boolean isFront);

	void getOutputToScreen(int width, int height);

	/**
	 * 切换摄像头
	 *
	 * @param isFrontCamera
	 */
	void switchCamera(boolean isFrontCamera);

	/**
	 * 对SurfaceTexture的数据进行处理
	 *
	 * @param isOpenFlash
	 * @param buff
	 * @param rotation
	 * @param isFrontCamera
	 */
	void processFrame(boolean isOpenFlash, byte[] buff, int rotation, boolean isFrontCamera);

	/**
	 * 是否可以使用滤镜
	 *
	 * @return 如果返回true就使用滤镜，否则不使用
	 */
	boolean canUseFilter();

	void setFilterConfig(K beautyFilterConfig);

	/**
	 * isExit true ends the filter. False only pauses it. resumeFilter brings it back in both
	 * cases.
	 */
	void releaseFilterOrPause(boolean isExit);

	void resumeFilter();

	/**
	 * 获取滤镜数据
	 */
	byte[] getBeautyFrame();

	/**
	 * 获取滤镜纹理id
	 */
	int getBeautyTexId();

	/**
	 * Uses the same numbers as AbsFilterConfig.filterType. PGBeautyFilterWithSlimFace returns 3.
	 */
	int getFilterType();

	/**
	 * @param bytes  原始视频数据
	 * @param width  宽
	 * @param height 高
	 */
	void onProcessData(byte[] bytes, int width, int height);

	/**
	 * @param cameraWidth  预设宽
	 * @param cameraHeight 预设高
	 */
	void setResolution(int cameraWidth, int cameraHeight);
}
