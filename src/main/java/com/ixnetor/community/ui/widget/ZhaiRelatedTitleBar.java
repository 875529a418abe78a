/*
 * Title bar with two YzTextView tabs and a CirclePageIndicator, inflated into itself. A tab click
 * highlights that tab (white, the other white80) and then calls the matching listener method.
 * setViewPagerForIndicator binds the indicator to a pager. changeToNewsTab and changeToZhaiyouTab
 * are public, so a caller can sync the highlight with the pager without a click.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.viewpagerindicator.CirclePageIndicator;
import com.ixnetor.community.R;

public class ZhaiRelatedTitleBar extends RelativeLayout implements View.OnClickListener {
    private OnTitleBarClickListener onTitleBarClickListener;
    private CirclePageIndicator     indicator;
    private YzTextView              ytvTabNews, ytvTabZhaiyou;

    public ZhaiRelatedTitleBar(Context context) {
        super(context);
        init();
    }

    public ZhaiRelatedTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setViewPagerForIndicator(ViewPager viewPager) {
        // Must be called after construction, since indicator is found during init.
        indicator.setViewPager(viewPager);
    }

    private void init() {//圆点
        inflate(getContext(), R.layout.view_zhai_related_title_bar, this);
        indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        ytvTabNews = (YzTextView) findViewById(R.id.ytv_tab_news);
        ytvTabZhaiyou = (YzTextView) findViewById(R.id.ytv_tab_zhaiyou);
        ytvTabNews.setOnClickListener(this);
        ytvTabZhaiyou.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, clicks do nothing at all, including no recolouring.
        if (onTitleBarClickListener == null) return;
        switch (v.getId()) {
            case R.id.ytv_tab_news:
                // The tab is recoloured before the callback runs, so the listener already sees the
                // new highlight.
                changeToNewsTab();
                onTitleBarClickListener.onNewsClick();
                break;
            case R.id.ytv_tab_zhaiyou:
                changeToZhaiyouTab();
                onTitleBarClickListener.onZhaiyouClick();
                break;
        }
    }

    public void changeToNewsTab() {
        changeTabState(ytvTabNews);
    }

    public void changeToZhaiyouTab() {
        changeTabState(ytvTabZhaiyou);
    }

    private void changeTabState(TextView tabView) {
        if (getResources() == null) return;
        // Both tabs are reset first and then the given one is highlighted; tabView is expected to
        // be one of the two tabs.
        ytvTabNews.setTextColor(getResources().getColor(R.color.white80));
        ytvTabZhaiyou.setTextColor(getResources().getColor(R.color.white80));
        tabView.setTextColor(getResources().getColor(R.color.white));
    }

    public void setOnTitleBarClickListener(OnTitleBarClickListener onTitleBarClickListener) {
        this.onTitleBarClickListener = onTitleBarClickListener;
    }

    public interface OnTitleBarClickListener {
        void onNewsClick();

        void onZhaiyouClick();
    }
}
