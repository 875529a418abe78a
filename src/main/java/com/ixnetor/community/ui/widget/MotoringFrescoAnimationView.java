/*
 * A Fresco drawee view that does not shrink in height while attached and does not take touches.
 * layout remembers the measured size from the last accepted pass. When a later pass measures a
 * smaller height, it lays the view out at the remembered size instead. onDetachedFromWindow clears
 * that memory so the next attachment starts over.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.support.annotation.Px;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixnetor.common.util.LogUtils;

public class MotoringFrescoAnimationView extends SimpleDraweeView {

    private int orgWidth = 0;
    private int orgHeight = 0;

    public MotoringFrescoAnimationView(Context context) {
        super(context);
    }

    public MotoringFrescoAnimationView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public MotoringFrescoAnimationView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public MotoringFrescoAnimationView(Context context, AttributeSet attrs, int defStyle, int aspectRatio)
    {
        super(context, attrs, defStyle, aspectRatio);
    }

    public MotoringFrescoAnimationView(Context context, GenericDraweeHierarchy hierarchy)
    {
        super(context, hierarchy);
    }

    /**
     * Example: a first pass measuring 300x200 is accepted and stored. A later 300x150 pass is
     * placed from (l, t) to (l+300, t+200), ignoring r and b, and a 320x200 pass is accepted and
     * stored. Only height is compared, so a narrower width with the same height is accepted.
     */
    @Override
    public void layout(@Px int l, @Px int t, @Px int r, @Px int b) {
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        if(orgWidth > 0 && orgHeight > 0)
        {
            if(measuredHeight < orgHeight)
            {
                super.layout(l, t, l + orgWidth, t + orgHeight);
            }else{
                super.layout(l, t, r, b);
                orgWidth = measuredWidth;
                orgHeight = measuredHeight;
            }
        }else{
            super.layout(l, t, r, b);
            orgWidth = measuredWidth;
            orgHeight = measuredHeight;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogUtils.debug("devtag, MotoringFrescoAnimationView -> onAttachedToWindow");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtils.debug("devtag, MotoringFrescoAnimationView -> onDetachedFromWindow");
        // Temporary detaches only log, so the remembered size survives them; a full detach resets
        // it.
        orgWidth = 0;
        orgHeight = 0;
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        LogUtils.debug("devtag, MotoringFrescoAnimationView -> onStartTemporaryDetach");
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        LogUtils.debug("devtag, MotoringFrescoAnimationView -> onFinishTemporaryDetach");
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        // Each change only turns off the drawee's legacy visibility handling; the inherited
        // onVisibilityChanged is not called.
        setLegacyVisibilityHandlingEnabled(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Never consumes a touch, so events go on to the parent.
        return false;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }
}
