/*
 * Title bar with back and help buttons and three tabs, built by inflating its layout into itself.
 * Each click goes to one OnTitleBarClickListener. A tab click first recolours the tabs, white for
 * the chosen one and white80 for the rest, then calls that tab's callback. The changeTo methods
 * recolour without any callback, so a pager can sync the bar. setViewPagerForIndicator binds the
 * layout's page indicator to a ViewPager.
 */
package com.ixnetor.community.ui.widget.rank_list;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.viewpagerindicator.CirclePageIndicator;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.R;

public class ThreeTabPagerTitleBar extends RelativeLayout implements View.OnClickListener {

    private YzImageView yiv_back, yiv_help;
    private TextView ytv_tab_charm, ytv_tab_rich, ytv_tab_family;

    public ThreeTabPagerTitleBar(Context context) {
        super(context);
        init(context);
    }

    public ThreeTabPagerTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Both constructors run this, so the five clickable children are wired to onClick however the
     * bar is created.
     */
    private void init(Context context) {
        inflate(context, R.layout.view_tab_three_pager_title_bar, this);
        yiv_back = (YzImageView) findViewById(R.id.yiv_back);
        yiv_help = (YzImageView) findViewById(R.id.yiv_help);

        ytv_tab_charm = (TextView) findViewById(R.id.ytv_tab_charm);
        ytv_tab_rich = (TextView) findViewById(R.id.ytv_tab_rich);
        ytv_tab_family = (TextView) findViewById(R.id.ytv_tab_family);

        yiv_back.setOnClickListener(this);
        yiv_help.setOnClickListener(this);
        ytv_tab_charm.setOnClickListener(this);
        ytv_tab_rich.setOnClickListener(this);
        ytv_tab_family.setOnClickListener(this);
    }

    /**
     * Finds the indicator on each call and attaches it to the given pager.
     */
    public void setViewPagerForIndicator(ViewPager pager) {
        CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(pager);
    }

    @Override
    public void onClick(View view) {
        // With no listener set, every click is ignored, including the tab recolouring, so tabs
        // don't change colour until a listener is registered.
        if (onTitleBarClickListener == null)
            return;
        switch (view.getId()) {
            case R.id.yiv_back:
                onTitleBarClickListener.backClick();
                break;
            case R.id.yiv_help:
                onTitleBarClickListener.helpClick();
                break;
            case R.id.ytv_tab_charm:
                changeTabState(ytv_tab_charm);
                onTitleBarClickListener.charmTabClick();
                break;
            case R.id.ytv_tab_rich:
                changeTabState(ytv_tab_rich);
                onTitleBarClickListener.richTabClick();
                break;
            case R.id.ytv_tab_family:
                changeTabState(ytv_tab_family);
                onTitleBarClickListener.familyTabClick();
                break;
        }
    }

    /**
     * Resets all three tabs to white80 before whitening the chosen one, so exactly one tab is
     * white afterwards.
     */
    private void changeTabState(TextView textView) {
        ytv_tab_charm.setTextColor(getResources().getColor(R.color.white80));
        ytv_tab_rich.setTextColor(getResources().getColor(R.color.white80));
        ytv_tab_family.setTextColor(getResources().getColor(R.color.white80));
        textView.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Recolours only and calls no listener, for syncing the bar with a page change from elsewhere.
     */
    public void changeToCharmTab() {
        changeTabState(ytv_tab_charm);
    }

    public void changeToRichTab() {
        changeTabState(ytv_tab_rich);
    }

    public void changeToFamilyTab() {
        changeTabState(ytv_tab_family);
    }

    /**
     * One listener at a time; setting a new one replaces the old, and null disables all click
     * handling.
     */
    private OnTitleBarClickListener onTitleBarClickListener;

    public void setOnTitleBarClickListener(OnTitleBarClickListener onTitleBarClickListener) {
        this.onTitleBarClickListener = onTitleBarClickListener;
    }

    public interface OnTitleBarClickListener {
        void backClick();

        void helpClick();

        void charmTabClick();

        void richTabClick();

        void familyTabClick();
    }
}
