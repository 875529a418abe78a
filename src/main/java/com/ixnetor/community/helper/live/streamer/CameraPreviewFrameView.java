/*
 * GLSurfaceView whose measured size can be pinned to a fixed content width and height instead of
 * what the parent offers.
 */
package com.ixnetor.community.helper.live.streamer;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * 主播端相机预览，推流SDK在其上渲染。设置内容宽高后按该大小测量（PK时缩小到本地画面框内）
 */
public class CameraPreviewFrameView extends GLSurfaceView {
    private int mContentWidth;
    private int mContentHeight;

    public CameraPreviewFrameView(Context context) {
        super(context);
    }

    public CameraPreviewFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmContentWidthAndHeight(int contentWidth, int contentHeight) {
        mContentWidth = contentWidth;
        mContentHeight = contentHeight;
        // Forces a new measure pass so the new size applies without waiting for some other layout.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both must be positive; passing 0 for either brings back the parent-driven size from
        // super.onMeasure.
        if (mContentWidth > 0 && mContentHeight > 0) {
            setMeasuredDimension(mContentWidth, mContentHeight);
        }
    }
}
