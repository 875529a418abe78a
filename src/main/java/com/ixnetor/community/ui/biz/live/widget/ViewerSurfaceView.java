/*
 * Sizes the video surface to the player's aspect ratio, filling either the view's measured width
 * or its height and letting the other side extend past the view. The content size is computed on
 * the first layout after the video size is known and reused for later layouts. Detaching clears
 * it, so the next attach computes it again. Until the player reports a video size, the given
 * bounds are used unchanged.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.support.annotation.Px;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.helper.live.player.PlayerManager;

public class ViewerSurfaceView extends SurfaceView{
    private boolean mIsLonger;
    /*相对于屏幕的显示尺寸*/
    private int mContentWidth,mContentHeight;

    public ViewerSurfaceView(Context context) {
        super(context);
    }

    public ViewerSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Zero sizes make the next layout compute the content size again.
        mContentWidth=0;
        mContentHeight=0;
    }

    @Override
    public void layout(@Px int l,
                       @Px int t,
                       @Px int r,
                       @Px int b) {
        PlayerManager manager = PlayerManager.getManager();
        if (manager.getVideoWidth()==0 || manager.getVideoHeight()==0) {
            LogUtils.debug("tracer, viewerSurfaceView (0,0)");
            super.layout(l, t, r, b);
            return;
        }
	    /*始终采用第一次layout时计算出的显示尺寸*/
        if (mContentWidth==0 || mContentHeight==0) {
            final int videoWidth  = manager.getVideoWidth();
            final int videoHeight = manager.getVideoHeight();
            final int width = getMeasuredWidth();
            final int height = getMeasuredHeight();
            LogUtils.debug("tracer, viewerSurfaceView -> video:("+videoWidth+","+videoHeight+")  screen:("+width+","+height+")");
            /*视频比屏幕更高时按屏幕宽铺满，否则按屏幕高铺满*/
            if ((float)videoHeight/videoWidth>(float)height/width) {
                mIsLonger = false;
                mContentWidth = width;
                mContentHeight = Math.round((float)width*((float)videoHeight/videoWidth));
                final int diff = (mContentHeight -getMeasuredHeight())/2;
            } else {
                // mIsLonger is used here only in the log line.
                mIsLonger = true;
                mContentWidth = Math.round((float)height*((float)videoWidth/videoHeight));
                mContentHeight = height;
                final int diff = (mContentWidth-getMeasuredWidth())/2;
            }
            LogUtils.debug("tracer, viewerSurfaceView -> content:("+mContentWidth+","+mContentHeight+")");
        }
        LogUtils.debug("tracer, viewerSurfaceView mIsLonger:"+mIsLonger+"  ("+l+","+t+","+r+","+b+")");
        // The content is anchored at the given top-left corner; the right and bottom edges come
        // from the cached size, not from r and b.
        super.layout(l, t, l+mContentWidth, t+mContentHeight);
    }
}
