/*
 * Inflates its layout into itself and routes clicks on the face, both tabs and the open-house
 * entry through one onClick to the title-bar listener. It starts with the live tab selected. Tab
 * state and indicator motion are driven from two places. changeToCityTab and changeToWorldTab
 * recolour the tabs and post a jump of the indicator. setViewPagerForIndicator slides the
 * indicator continuously while the pager scrolls, without touching tab colours. Clicking a tab
 * does not switch tabs by itself; the listener has to call one of the change methods.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.R;

/**
 * The home page title bar: the user's face on the left (opens the side menu), two tabs in the
 * middle with a line under the selected one that follows the pager, and an open-house entry on
 * the right that starts a live show.
 */
public class HomeMainPageTitleBar extends RelativeLayout implements View.OnClickListener {

    public interface OnTitleBarClickListener {
        void userfaceClick();

        void liveTabClick();

        void rankListTabClick();

        void liveClick();
    }

    private final YzImageView userFaceView;
    private final TextView liveTab;
    private final TextView rankListTab;
    private final View tabIndicator;
    private final View openHouseView;
    private OnTitleBarClickListener onTitleBarClickListener;

    public HomeMainPageTitleBar(Context context) {
        this(context, null);
    }

    public HomeMainPageTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_home_main_page_title_bar, this, true);
        userFaceView = (YzImageView) findViewById(R.id.iv_user_face);
        liveTab = (TextView) findViewById(R.id.tv_tab_live);
        rankListTab = (TextView) findViewById(R.id.tv_tab_rank_list);
        tabIndicator = findViewById(R.id.v_tab_indicator);
        openHouseView = findViewById(R.id.tv_open_house);
        userFaceView.setOnClickListener(this);
        liveTab.setOnClickListener(this);
        rankListTab.setOnClickListener(this);
        openHouseView.setOnClickListener(this);
        // The indicator move is posted inside changeToCityTab because tab positions and widths are
        // still 0 until the first layout.
        changeToCityTab();
    }

    public YzImageView getUserfaceView() {
        return userFaceView;
    }

    public void displayOpenHouse(boolean display) {
        openHouseView.setVisibility(display ? VISIBLE : GONE);
    }

    public void setOnTitleBarClickListener(OnTitleBarClickListener onTitleBarClickListener) {
        this.onTitleBarClickListener = onTitleBarClickListener;
    }

    /** The tab line follows the pager between the two tabs. */
    public void setViewPagerForIndicator(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position + positionOffset runs from 0 on the first page to 1 on the second.
                // Halfway through the swipe it is 0.5.
                moveIndicator(position + positionOffset);
            }
        });
    }

    private void moveIndicator(float fraction) {
        // This is the left x at which the indicator is centred under the live tab; to is the same
        // for the rank-list tab.
        float from = liveTab.getLeft() + (liveTab.getWidth() - tabIndicator.getWidth()) / 2f;
        float to = rankListTab.getLeft() + (rankListTab.getWidth() - tabIndicator.getWidth()) / 2f;
        // The value is interpolated between the two tab centres, and the indicator's own left is
        // subtracted because translation is relative to its laid-out place. With from 40, to 200
        // and fraction 0.5 the target x is 120. Math.min caps the fraction at 1, so any later page
        // leaves the indicator under the second tab.
        tabIndicator.setTranslationX(from + (to - from) * Math.min(1, fraction) - tabIndicator.getLeft());
    }

    public void changeToCityTab() {
        selectTab(liveTab, rankListTab);
        // Posting delays the move until pending layout has run, so getLeft and getWidth hold real
        // values.
        liveTab.post(new Runnable() {
            @Override
            public void run() {
                moveIndicator(0);
            }
        });
    }

    public void changeToWorldTab() {
        selectTab(rankListTab, liveTab);
        rankListTab.post(new Runnable() {
            @Override
            public void run() {
                moveIndicator(1);
            }
        });
    }

    /**
     * Selection state and text colour are set together, so the two tabs always show opposite
     * states.
     */
    private void selectTab(TextView selected, TextView other) {
        selected.setSelected(true);
        other.setSelected(false);
        selected.setTextColor(getResources().getColor(R.color.black_text_color));
        other.setTextColor(getResources().getColor(R.color.gray));
    }

    @Override
    public void onClick(View v) {
        // With no listener set, every click here is ignored.
        if (onTitleBarClickListener == null) return;
        if (v == userFaceView) {
            onTitleBarClickListener.userfaceClick();
        } else if (v == liveTab) {
            onTitleBarClickListener.liveTabClick();
        } else if (v == rankListTab) {
            onTitleBarClickListener.rankListTabClick();
        } else if (v == openHouseView) {
            onTitleBarClickListener.liveClick();
        }
    }
}
