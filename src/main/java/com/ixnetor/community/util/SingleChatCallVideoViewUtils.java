/*
 * Builds views for a one-to-one video call, each filling a RelativeLayout parent: a SquareProgress
 * shifted up by 6 dp, and the remote party's SurfaceView from CallHelper's renderer.
 */
package com.ixnetor.community.util;

import android.support.v4.app.FragmentActivity;
import android.view.SurfaceView;
import android.widget.RelativeLayout;

import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.ixnetor.community.helper.CallHelper;
import com.ixnetor.community.ui.biz.chat.widget.SquareProgress;

public class SingleChatCallVideoViewUtils {

    public static SquareProgress getSquareProgress(FragmentActivity mActivity) {
        SquareProgress layout = new SquareProgress(mActivity);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The -6 dp margin is converted to pixels and moves the view above its parent's top edge.
        layoutParams.topMargin = DensityUtil.dp2px(mActivity, -6);
        layout.setLayoutParams(layoutParams);
        return layout;
    }

    /**
     * 获取对方surfaceview
     */
    public static SurfaceView getVideoOppositeView(FragmentActivity mActivity) {
        // CallHelper's singleton creates the renderer; only the match-parent layout is applied
        // here.
        SurfaceView videoOppositeView = CallHelper.getInstance().createRendererView(mActivity);
        videoOppositeView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        return videoOppositeView;
    }

}
