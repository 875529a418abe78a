/*
 * Renders one family-group row of a rank list. BaseCommonItemView supplies the layout through
 * getLayoutId, and init wires the child views. setData fills in the rank, family name, rank-change
 * arrow and colour, leader name and logo from a FamilyGroupRankBean. It keeps that bean so a tap
 * on the whole row opens FamilyZoneFragment for the family id. Two setters let the list change the
 * row background and the divider's right margin for each row.
 */
package com.ixnetor.community.ui.widget.rank_list;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.ranklist.FamilyRankListBean;
import com.ixnetor.community.ui.biz.familygroup.fragment.FamilyZoneFragment;
import com.ixnetor.community.ui.widget.BaseCommonItemView;
import com.ixnetor.community.ui.widget.CircleTextView;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.UiTool;
import com.ixnetor.community.util.ViewUtils;

public class CharmRichFamily2AfterView extends BaseCommonItemView {

    private YzTextView ytv_rank;
    private YzTextView ytv_family_name;
    private YzTextView ytv_rank_change;
    private YzTextView ytv_family_boss_name;

    /**
     * This is the last bound bean, null until setData receives a non-null object. onClick ignores
     * taps while it is null.
     */
    FamilyRankListBean.FamilyGroupRankBean bean;
    private View line_horizontal;
    private RelativeLayout relative_root_layout;
    private YzImageView yiv_rank_face;
    private CircleTextView ctv_lev;
    private YzImageView yzivFamilyFlag;

    public CharmRichFamily2AfterView(Context context) {
        super(context);
    }

    public CharmRichFamily2AfterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init() {
        // The row itself is the click target, handled by onClick below.
        setOnClickListener(this);

        ytv_rank = (YzTextView) findViewById(R.id.ytv_rank);
        ytv_family_name = (YzTextView) findViewById(R.id.ytv_family_name);
        ytv_family_boss_name = (YzTextView) findViewById(R.id.ytv_family_boss_name);
        ytv_rank_change = (YzTextView) findViewById(R.id.ytv_rank_change);
        yiv_rank_face = (YzImageView) findViewById(R.id.yiv_rank_face);
        relative_root_layout = (RelativeLayout) findViewById(R.id.relative_root_layout);
        ctv_lev = (CircleTextView) findViewById(R.id.ctv_lev);
        yzivFamilyFlag = (YzImageView) findViewById(R.id.yziv_family_flag);
        line_horizontal = findViewById(R.id.view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_family_rank_list_2_after;
    }

    @Override
    public void setData(Object object, int index) {
        // Returns without clearing, so a reused row keeps the previous bean's content and click
        // target.
        if (object == null)
            return;
        bean = (FamilyRankListBean.FamilyGroupRankBean) object;

        // Font size is picked by rank. Below 100 uses the over_4_digit dimension, 100 to 999 uses
        // over_6_digit, and 1000 and up uses over_5_digit. For example, rank 250 gets
        // over_6_digit.
        int level = bean.rank;
        if (level < 100) {
            ytv_rank.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.Rank_list_num_font_big_over_4_digit));
        } else if (level >= 100 && level < 1000) {
            ytv_rank.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.Rank_list_num_font_big_over_6_digit));
        } else {
            ytv_rank.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.Rank_list_num_font_big_over_5_digit));
        }
        ytv_rank.setText("" + bean.rank);
        ytv_rank.setTextColor(getResColor(R.color.black4));

        ytv_family_name.setText(bean.familyname);

        int rankChange = bean.rankchange;
        // Three cases. Zero shows "--" in deep orange with no icon. A negative change shows its
        // absolute value in black with the down icon, so -3 shows "3". A positive change shows the
        // value in orange with the up icon.
        if (rankChange == 0) {
            ytv_rank_change.setText("--");
            // Clearing the icon matters because a reused row may still carry an arrow from an
            // earlier bind.
            ViewUtils.setDrawableLeft(ytv_rank_change, null);
            ytv_rank_change.setTextColor(getResColor(R.color.orange_text_color_deep));
        } else if (rankChange < 0) {
            ytv_rank_change.setText("" + Math.abs(bean.rankchange));
            ytv_rank_change.setTextColor(getResColor(R.color.black4));
            ViewUtils.setDrawableLeft(ytv_rank_change, R.mipmap.icon_rank_change_down);
        } else {
            ytv_rank_change.setText("" + bean.rankchange);
            ytv_rank_change.setTextColor(getResColor(R.color.orange_text_color));
            ViewUtils.setDrawableLeft(ytv_rank_change, R.mipmap.icon_rank_change_up);
        }

        // The leader label is a fixed literal prefix joined to the nickname, not a string
        // resource.
        ytv_family_boss_name.setText("族长:" + bean.nickname);

        // The same default circle image is set as the holder and passed to the loader, so it shows
        // while loading and if loading fails.
        yiv_rank_face.setOtherCircleHolder(R.mipmap.icon_family_circle_default);
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(bean.logo), yiv_rank_face, R.mipmap.icon_family_circle_default);

    }

    @Override
    public void onClick(View v) {
        if (bean != null) {
            LogUtils.i("-----------bean------------->" + bean.toString());
            // The context is cast to BaseView, so the row must be hosted by one, or the cast
            // throws ClassCastException. The family id is turned into a string by concatenation.
            FamilyZoneFragment.start((BaseView) getContext(), 0, bean.familyid + "");
        }
    }

    public void setRootLayoutBackgroundResource(int resId) {
        relative_root_layout.setBackgroundResource(resId);
    }

    public void setBottomLineMargin(int right) {
        // The cast needs the divider's parent to be a RelativeLayout. The existing params are
        // changed in place, so the new margin applies when the view is next laid out.
        RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) line_horizontal.getLayoutParams();
        layoutParam.rightMargin = right;
    }
}
