/*
 * Renders the first-place entry of a ranking list. setData fills the rank label, nickname, score,
 * avatar and age/sex badge from a RankListEntity, and picks the silk and crown artwork from the
 * viewType given at construction. init binds the child views from the layout named by getLayoutId,
 * so it has to run before setData can fill them.
 */
package com.ixnetor.community.ui.widget.rank_list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.ranklist.RankListEntity;
import com.ixnetor.community.ui.widget.BaseCommonItemView;
import com.ixnetor.community.ui.widget.SexStarAgeView;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.UiTool;

public class ContributionNo1View extends BaseCommonItemView {

    /**
     * Values for viewType that select the rich or GUI_REN artwork; the XML constructor never sets
     * viewType, so it stays 0, which is VIEW_TYPE_RICH.
     */
    public static final int VIEW_TYPE_RICH = 0;
    public static final int VIEW_TYPE_GUI_REN = 1;
    private RankListEntity rankData;
    private int viewType;
    private YzImageView yivTopSilk;
    private YzImageView yivTopCrown;
    private YzImageView yivTopFace;
    private YzTextView ytvTopNum;
    private YzTextView ytvTopName;
    private YzTextView ytvContrubutionNum;
    private SexStarAgeView sexStarAgeView;

    public ContributionNo1View(Context context, int viewType) {
        super(context);
        this.viewType = viewType;
    }

    public ContributionNo1View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_rank_contribution_no1;
    }

    @Override
    public void init() {
        ytvTopNum = (YzTextView) findViewById(R.id.ytv_rank_top_num);
        ytvTopName = (YzTextView) findViewById(R.id.ytv_rank_name);
        ytvContrubutionNum = (YzTextView) findViewById(R.id.ytv_contribution_num);
        yivTopFace = (YzImageView) findViewById(R.id.yiv_rank_face);
        yivTopSilk = (YzImageView) findViewById(R.id.yiv_rank_silk);
        yivTopCrown = (YzImageView) findViewById(R.id.yiv_rank_crown_image);
        sexStarAgeView = (SexStarAgeView) findViewById(R.id.sex_and_age_item);
        registerClick();
    }

    @Override
    public void setData(Object data, int position) {
        // Null data returns early, so the view keeps whatever the previous call displayed.
        if (data == null) {
            return;
        }
        // Any non-null object that is not a RankListEntity throws ClassCastException here.
        rankData = (RankListEntity) data;
        // The label is built by concatenation, e.g. rankId 1 gives "Top1"; the score below becomes
        // text the same way.
        ytvTopNum.setText("Top" + rankData.rankId);
        ytvTopName.setText(rankData.nickname);
        ytvContrubutionNum.setText(rankData.score + "");
        // The avatar is requested at 86dp in both dimensions, converted to pixels for the current
        // screen density, with icon_placeholder_face passed as the placeholder.
        ImageLoaderHelper.getInstance().showFixImage(UiTool.getSrcPic(rankData.face), yivTopFace, DensityUtil.dip2px(getContext(), 86),
                DensityUtil.dip2px(getContext(), 86), R.mipmap.icon_placeholder_face);
        // A viewType other than the two constants matches no case, so the silk and crown
        // backgrounds keep their previous resources.
        switch (viewType) {
            case VIEW_TYPE_RICH:
                yivTopSilk.setBackgroundResource(R.mipmap.icon_rich_rank__silk);
                yivTopCrown.setBackgroundResource(R.mipmap.icon_crown_first_rich);
                break;
            case VIEW_TYPE_GUI_REN:
                yivTopSilk.setBackgroundResource(R.mipmap.icon_gui_ren_rank_silk);
                yivTopCrown.setBackgroundResource(R.mipmap.icon_crown_gui_ren);
                break;
        }
        sexStarAgeView.setAge(rankData.age);
        sexStarAgeView.setSexDrawable(rankData.sex);
    }

    @Override
    public void onClick(View v) {

    }
}
