/*
 * Renders a rank-list cell for second and third place. It shows the rank number, nickname, avatar,
 * score, age and sex from a RankListEntity. The first constructor stores a viewType chosen from
 * the two constants, and the attribute-set constructor leaves it at 0. init finds the child views
 * and registers the click. Tapping a cell that has data finishes the hosting activity.
 */
package com.ixnetor.community.ui.widget.rank_list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.ranklist.RankListEntity;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.ui.widget.BaseCommonItemView;
import com.ixnetor.community.ui.widget.SexStarAgeView;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.UiTool;

public class Contribution2to3View extends BaseCommonItemView {

    public static final int VIEW_TYPE_RICH = 0; //富豪
    public static final int VIEW_TYPE_GUI_REN = 1; //贵人
    /**
     * This is assigned after super(context) returns, so any code run inside the base constructor
     * still sees the default 0.
     */
    private int viewType;
    private YzTextView ytvTopNum;
    private YzTextView ytvTopName;
    private YzImageView yivTopFace;
    private YzTextView ytvContrubutionNum;
    private SexStarAgeView sexStarAgeView;
    private YzImageView yivTopCrown;
    private RankListEntity rankData;

    public Contribution2to3View(Context context, int viewType) {
        super(context);
        this.viewType = viewType;
    }

    public Contribution2to3View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init() {
        ytvTopNum = (YzTextView) findViewById(R.id.ytv_rank_top_num);
        ytvTopName = (YzTextView) findViewById(R.id.ytv_rank_name);
        yivTopFace = (YzImageView) findViewById(R.id.yiv_rank_face);
        yivTopCrown = (YzImageView) findViewById(R.id.yiv_rank_crown_image);
        ytvContrubutionNum = (YzTextView) findViewById(R.id.ytv_contribution_num);
        sexStarAgeView = (SexStarAgeView) findViewById(R.id.sex_and_age_item);

        registerClick();
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_rank_contribution_top_2_3;
    }


    @Override
    public void setData(Object object, int index) {
        if (object == null)
            return;
        // Kept so onClick can tell whether the cell has been bound.
        rankData = (RankListEntity) object;

        // rankId and score are shown as plain decimal text by concatenation with "".
        ytvTopNum.setText(rankData.rankId + "");
        ytvTopName.setText(rankData.nickname);
        // The circular placeholder is shown while the face image loads or when it is unavailable.
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(rankData.face), yivTopFace, R.mipmap.default_place_holder_circle);

        ytvContrubutionNum.setText(rankData.score + "");
        sexStarAgeView.setAge(rankData.age);
        sexStarAgeView.setSexDrawable(rankData.sex);

    }

    @Override
    public void onClick(View view) {
        // Taps before any data is bound do nothing. Otherwise the context is cast to BaseActivity
        // and finished, so the cell must live in one.
        if (rankData == null)
            return;
        // Compares the row's uid, as a string, with the logged-in user's id.
        boolean isCurrent = (rankData.uid+"").equals(AccountInfoUtils.getCurrentUid());

        ((BaseActivity) getContext()).finish();

    }
}
