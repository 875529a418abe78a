/*
 * Relative layout holding a hat icon and a ring-and-level view. The caller sets the hat's
 * visibility and passes the guardian level to the ring-and-level view.
 */
package com.ixnetor.community.ui.biz.zone.view;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.ui.widget.RichBgWithIconView;

public class ZoneGuardBeGuardedCircleView extends RelativeLayout {

    private RichBgWithIconView mRichBgWithIconView;
    private YzImageView mhatView;

    /**
     * Hiding uses GONE, so the hat gives up its space in the layout.
     */
    public void setHatVisiable(boolean isShow) {
        if (isShow) {
            mhatView.setVisibility(View.VISIBLE);
        } else {
            mhatView.setVisibility(View.GONE);
        }
    }

    public void setRichBgWithIconViewAttr(int mGuardianLevel) {
        mRichBgWithIconView.setFaceBgAndLevelIconByLevel(mGuardianLevel);
    }

    protected ZoneGuardBeGuardedCircleView(Context context) {
        super(context);
    }
}
