/*
 * Draws a compact header that shows a family name and member count, with an arrow that flips
 * between the collapsed and expanded states. initData fills in the text, and switchIcon swaps the
 * arrow, hides or shows the count, and resizes the header. The resize changes the existing layout
 * params, so the view must already have params from a parent or its XML before switchIcon runs.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.YzTextView;

public class FamilyListSwitches extends RelativeLayout {

    private YzTextView mFamilyName;

    private YzTextView mMemberCount;

    private YzImageView mSwitchesIcon;

    public FamilyListSwitches(Context context) {
        this(context, null);
    }

    public FamilyListSwitches(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Passing true attaches the inflated layout to this RelativeLayout, so the returned view
        // is this widget itself.
        View view = LayoutInflater.from(context).inflate(R.layout.view_room_family_switches_layout,
                this, true);
        mFamilyName = (YzTextView) view.findViewById(R.id.family_name);
        mMemberCount = (YzTextView) view.findViewById(R.id.member_count);
        mSwitchesIcon = (YzImageView) view.findViewById(R.id.switches_icon);
    }

    public void initData(String familyName, int memberCount) {
        mFamilyName.setText(familyName);
        // The count is joined directly to the localized suffix, so 12 becomes "12" followed by the
        // people string, with no separator added.
        mMemberCount.setText(memberCount + getContext().getString(R.string.people));
    }

    @Override
    public void setVisibility(int visibility) {
        // The log treats every value other than VISIBLE, including INVISIBLE, as "GONE".
        LogUtils.i("FamilyMemberView - > setVisibility-》" + ((visibility == View.VISIBLE) ?
                "VISIBLE" : "GONE"));
        super.setVisibility(visibility);
    }

    public void switchIcon(boolean isShowFamilyMember) {
        // Expanded state: up arrow, count hidden and width reduced to 80dp; collapsed state: down
        // arrow, count shown and width 107dp, wide enough to fit it. The width is written into the
        // params in place and applies on the next layout pass.
        if (isShowFamilyMember) {
            mSwitchesIcon.setImageResource(R.mipmap.icon_family_switches_up);
            mMemberCount.setVisibility(GONE);
            getLayoutParams().width = DensityUtil.dip2px(80);
        } else {
            mSwitchesIcon.setImageResource(R.mipmap.icon_family_switches_down);
            mMemberCount.setVisibility(VISIBLE);
            getLayoutParams().width = DensityUtil.dip2px(107);
        }
    }
}
