/*
 * Lays out the video surface at the full screen size once the player reports a video size, and
 * with the given bounds before that. The screen size is read from ScreenUtils on the first layout
 * with a known video size and kept for later layouts. Detaching clears it.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.support.annotation.Px;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.community.helper.live.player.PlayerManager;

public class ViewerSurfaceViewByYoungPerson extends SurfaceView{
    private int mContentWidth,mContentHeight;

    public ViewerSurfaceViewByYoungPerson(Context context) {
        super(context);
    }

    public ViewerSurfaceViewByYoungPerson(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Zeroed so that the first layout after reattaching reads the screen size again.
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
            final int width = ScreenUtils.getScreenWidth(BaseApplication.context);
            final int height = ScreenUtils.getScreenHeight(BaseApplication.context);
            LogUtils.debug("tracer, viewerSurfaceView -> video:("+videoWidth+","+videoHeight+")  screen:("+width+","+height+")");
            final int ratio = width/videoWidth;
            
            // The video dimensions are only logged; the content size is always the whole screen.
            mContentWidth = width;
            mContentHeight = height;
            LogUtils.debug("tracer, viewerSurfaceView -> content:("+mContentWidth+","+mContentHeight+")");
        }
        LogUtils.debug("tracer, viewerSurfaceView mIsLonger:  ("+l+","+t+","+r+","+b+")");
        // The cached width and height are passed as the right and bottom edges, so the surface
        // spans from (l,t) to the screen size; from (0,0) that is the full screen.
        super.layout(l, t, mContentWidth, mContentHeight);
    }
}
