/*
 * Renders a rank-list row for fourth place onward. It uses the same fields as the top cells but
 * has no crown. setData switches the rank font for ranks above 999. The three-argument setData
 * also colours the rank number: orange for the last row and gray for the others. Tapping a bound
 * row finishes the hosting activity.
 */
package com.ixnetor.community.ui.widget.rank_list;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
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

public class Contribution4AfterView extends BaseCommonItemView {

    private YzTextView ytvTopNum;
    private YzTextView ytvTopName;
    private YzImageView yivTopFace;
    private YzTextView ytvContrubutionNum;
    private SexStarAgeView sexStarAgeView;
    /**
     * This stays null until a non-null object is bound, and onClick returns early while it is
     * null.
     */
    RankListEntity rankData;

    public Contribution4AfterView(Context context) {
        super(context);
    }

    public Contribution4AfterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init() {
        ytvTopNum = (YzTextView) findViewById(R.id.ytv_rank_top_num);
        ytvTopName = (YzTextView) findViewById(R.id.ytv_rank_name);
        yivTopFace = (YzImageView) findViewById(R.id.yiv_rank_face);
        ytvContrubutionNum = (YzTextView) findViewById(R.id.ytv_contribution_num);
        sexStarAgeView = (SexStarAgeView) findViewById(R.id.sex_and_age_item);
        registerClick();
    }


    @Override
    public int getLayoutId() {
        return R.layout.view_rank_contribution_4_after;
    }

    @Override
    public void setData(Object object, int index) {
        if (object == null)
            return;
        rankData = (RankListEntity) object;
        // For example, rank 1000 uses the over_4_digit dimension, while rank 999 keeps the normal
        // rank font.
        if (rankData.rankId > 999) {
            ytvTopNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.Rank_list_num_font_big_over_4_digit));
        } else {
            ytvTopNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.Rank_list_num_font_big));
        }
        ytvTopNum.setText(rankData.rankId + "");
        ytvTopName.setText(rankData.nickname);
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(rankData.face), yivTopFace, R.mipmap.default_place_holder_circle);
        ytvContrubutionNum.setText(rankData.score + "");
        sexStarAgeView.setAge(rankData.age);
        sexStarAgeView.setSexDrawable(rankData.sex);
    }


    /*包涵列表总个数*/
    public void setData(Object data, int position, int count) {
        // Binding happens first, and the colour is applied after. If data is null the binding step
        // returns early, but the colour still changes on the old content.
        setData(data, position);
        // With count 20, only position 19 turns orange. A count of 0 never matches, so every row
        // stays gray.
        if (position == count-1){
            ytvTopNum.setTextColor(getResources().getColor(R.color.orange_text_color));
        }else {
            ytvTopNum.setTextColor(getResources().getColor(R.color.gray16_color));
        }
    }

    @Override
    public void onClick(View view) {
        // Like the top cells, a tap on an unbound row is ignored. A bound tap finishes the hosting
        // BaseActivity, which the cast requires.
        if (rankData == null)
            return;
        // Compares the row's uid, as a string, with the logged-in user's id.
        boolean isCurrent = (rankData.uid+"").equals(AccountInfoUtils.getCurrentUid());
        ((BaseActivity) getContext()).finish();


    }
}
