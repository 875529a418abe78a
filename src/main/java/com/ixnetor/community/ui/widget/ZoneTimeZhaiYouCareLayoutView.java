/*
 * Profile stats strip that inflates a layout of four clickable sections with count labels and an
 * optional top divider. setMyOnClickListener hands one listener to all four sections, so the
 * listener must tell them apart by view. The init and set methods write numbers into the labels,
 * and getZhaiYouFensiCount parses the fan label back to an int. initFriends and
 * initLeveAndLiveTime both write mLevelTv, so whichever runs last decides what it shows.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.TimeUtils;
import com.ixnetor.common.util.UnitUtils;
import com.ixnetor.community.R;

/**
 * 自定义个人中心的界面
 */

public class ZoneTimeZhaiYouCareLayoutView extends LinearLayout {

    private TextView mLevelTv, mLiveTimeTv, mFenSiCount, mCareAbout;
    private View mTopLine;
    private LinearLayout mZhaiYouLayout, mCareAboutLayout, mOnLineLayout, mLiveLayout;
    private View.OnClickListener mOnClickListener;


    public ZoneTimeZhaiYouCareLayoutView(Context context) {
        this(context, null);
    }

    public ZoneTimeZhaiYouCareLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        parseAttrs(context, attrs);
    }

    /**
     * The same listener instance is attached to all four sections, so clicks are distinguished by
     * the view passed to onClick.
     */
    public void setMyOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        mZhaiYouLayout.setOnClickListener(mOnClickListener);
        mCareAboutLayout.setOnClickListener(mOnClickListener);
        mOnLineLayout.setOnClickListener(mOnClickListener);
        mLiveLayout.setOnClickListener(mOnClickListener);
    }


    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_zone_time_layout, this, true);
        mLevelTv = (TextView) view.findViewById(R.id.on_level_tv);
        mLiveTimeTv = (TextView) view.findViewById(R.id.live_time_tv);
        mFenSiCount = (TextView) view.findViewById(R.id.fensi_count);
        mCareAbout = (TextView) view.findViewById(R.id.care_about);
        mTopLine = view.findViewById(R.id.top_line);
        //布局
        mZhaiYouLayout = (LinearLayout) view.findViewById(R.id.fensi_layout);
        mCareAboutLayout = (LinearLayout) view.findViewById(R.id.care_about_layout);
        mOnLineLayout = (LinearLayout) view.findViewById(R.id.level_layout);
        mLiveLayout = (LinearLayout) view.findViewById(R.id.live_layout);
    }

    private void parseAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZoneTimeView);
        int itemCount = typedArray.getIndexCount();
        for (int i = 0; i < itemCount; i++) {
            int item = typedArray.getIndex(i);
            switch (item) {
                case 0: //是否显示顶部分割线
                    // If the attribute is absent, the loop never reaches this case and the divider
                    // keeps the visibility set in the layout.
                    boolean showLine = typedArray.getBoolean(item, false);
                    if (showLine) {
                        mTopLine.setVisibility(VISIBLE);
                    } else {
                        mTopLine.setVisibility(GONE);
                    }
                    break;
            }
        }
        typedArray.recycle();
    }

    /**
     * 设置等级和直播时间
     */
    public void initLeveAndLiveTime(int level, float liveTime) {
        String liveTimeString = TimeUtils.seconds2Hour(liveTime) + "";
        mLevelTv.setText(level + "");
        mLiveTimeTv.setText(liveTimeString);
    }

    /**
     * 设置zhaiyou个数
     *
     * @param zhaiYouCount
     */
    public void initFriends(int zhaiYouCount) {
        // Writes into the same label as the level, replacing the level if initLeveAndLiveTime ran
        // earlier.
        mLevelTv.setText(UnitUtils.myriad(zhaiYouCount, true));
    }

    /**
     * 设置zhaiyou粉丝   关注
     *
     * @param zhaiYouFenSiCount 粉丝
     * @param zhaiYouCareCount  关注
     */
    public void initZhaiYouCareAbout(int zhaiYouFenSiCount, int zhaiYouCareCount) {
        mFenSiCount.setText(UnitUtils.myriad(zhaiYouFenSiCount, true));
        mCareAbout.setText(UnitUtils.myriad(zhaiYouCareCount, true));
    }

    /**
     * 设置zhaiyou的粉丝
     */
    public void setYzhaiYouFenSiCount(int count) {
        // Writes the raw integer text without unit formatting, the form getZhaiYouFensiCount
        // parses back.
        mFenSiCount.setText(count + "");
    }

    /**
     * 获取zhaiyou的粉丝个数
     */
    public int getZhaiYouFensiCount() {
        String countString = mFenSiCount.getText().toString().trim();
        // Text that is empty or fails the number check yields 0, for example a label that was
        // never set.
        if (StringUtils.isNotEmpty(countString) && StringUtils.isNumber(countString)) {
            return Integer.parseInt(countString);
        } else {
            return 0;
        }
    }
}
