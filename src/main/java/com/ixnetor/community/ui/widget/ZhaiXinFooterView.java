/*
 * Footer container that switches between two contents. showPriorView clears it and adds a
 * pre-inflated layout sized to screen height minus the top bar, then makes it visible 50 ms later.
 * shoNextView clears it and adds an empty 20 dp high TextView. The prior view is inflated once in
 * init and reused on each call.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.community.R;

public class ZhaiXinFooterView extends RelativeLayout {
    private View mPriorView;

    public ZhaiXinFooterView(Context context) {
        super(context);
        init();
    }

    public ZhaiXinFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // With a null root the layout is not attached here, and it starts INVISIBLE until
        // showPriorView reveals it.
        mPriorView = inflate(getContext(), R.layout.view_zhaixin_footer_view, null);
        mPriorView.setVisibility(View.INVISIBLE);
    }

    public void showPriorView() {
        // Removing all children detaches mPriorView from this view, so adding it again does not
        // throw for a view that already has a parent.
        this.removeAllViews();
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Height overrides MATCH_PARENT: for example, a 1920 px screen and a 144 px top bar give
        // 1776.
        lp.height = (int) (ScreenUtils.getScreenHeight(getContext()) - getResources().getDimension(R.dimen.topbar_height));
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(mPriorView, lp);
        // Until the delayed reveal, the view takes up its space but is not shown.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                mPriorView.setVisibility(View.VISIBLE);
            }
        },50);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void shoNextView() {
        this.removeAllViews();
        TextView textView = new TextView(getContext());
        // addView converts these plain ViewGroup params to RelativeLayout params.
        textView.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getContext(),20)));
        addView(textView);
    }
}
