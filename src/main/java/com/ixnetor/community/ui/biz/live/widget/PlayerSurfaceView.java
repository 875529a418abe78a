/*
 * Sizes a video SurfaceView so the video keeps its aspect ratio while covering the whole view
 * area, with the overflowing side running past the area. The host gives the video size and the
 * view size through the two setters, each of which requests a new layout; layout then computes the
 * surface size from them.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.support.annotation.Px;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ScreenUtils;

/**
 * 播放器的SurfaceView
 */
public class PlayerSurfaceView extends SurfaceView {
	private int mViewWidth = 0;
	private int mViewHeight = 0;
	private int mContentWidth = 0;
	private int mContentHeight = 0;

	public PlayerSurfaceView(Context context) {
		super(context);
	}

	public PlayerSurfaceView(Context context, AttributeSet attr) {
		super(context, attr);
	}

	public void setSurfaceWidthAndHeight(int mContentWidth, int mContentHeight) {
		this.mContentHeight = mContentHeight;
		this.mContentWidth = mContentWidth;
		requestLayout();
	}

	public void setViewWidthAndHeight(int mViewWidth, int mViewHeight) {
		this.mViewWidth = mViewWidth;
		this.mViewHeight = mViewHeight;
		requestLayout();
	}

	@Override
	public void layout(@Px int l, @Px int t, @Px int r, @Px int b) {
		// Without a video size, the screen size is used instead, giving the screen's aspect ratio.
		if (0 == mContentHeight || 0 == mContentWidth) {
			mContentHeight = ScreenUtils.getScreenHeight(getContext());
			mContentWidth = ScreenUtils.getScreenWidth(getContext());
		}
		int videoWidth = mContentWidth;
		int videoHeight = mContentHeight;
		int screenWidth = mViewWidth;
		int screenHeight = mViewHeight;
		LogUtils.debug("dev01, viewerSurfaceView -> video:(" + videoWidth + "," + videoHeight + ")  screen:(" + screenWidth + "," + screenHeight + ")");
		float videoratio = (float) videoHeight / (float) videoWidth;
		float screenratio = (float) screenHeight / (float) screenWidth;
		int surfaceWidth;
		int surfaceHeight;
		// A video taller in shape than the area matches widths and overflows downward: video
		// 720x1280 in a 1080x1800 area gives 1080x1920. Otherwise heights match: 1280x720 in the
		// same area gives 3200x1800.
		if (videoratio > screenratio) {
			// The result is kept apart from the content size, so every pass scales from the
			// real video size.
			surfaceWidth = screenWidth;
			surfaceHeight = Math.round((float) screenWidth * videoratio);
		} else {
			surfaceWidth = Math.round((float) screenHeight * ((float) videoWidth / (float) videoHeight));
			surfaceHeight = screenHeight;
		}
		// Only the right and bottom edges change; the left and top from the parent are kept, so
		// any overflow extends right and down.
		super.layout(l, t, l + surfaceWidth, t + surfaceHeight);
		LogUtils.debug("layout w :" + this.getWidth() + "; h :" + this.getHeight());
	}


}
