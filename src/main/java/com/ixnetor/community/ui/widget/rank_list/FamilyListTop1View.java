/*
 * Shows the podium header of a family ranking list. It has three CrownView slots, each with family
 * name, leader name, grade, cup, ranking icon and flag, plus a tab strip and a divider mask.
 * setData(List) first clears every slot, then fills slots by each item's rank field. It keeps each
 * item in top1Data to top3Data, so a click on a crown opens that family's zone. Tab text,
 * selection and click listeners are forwarded to the embedded RankListTabView.
 */
package com.ixnetor.community.ui.widget.rank_list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.ranklist.FamilyRankListBean;
import com.ixnetor.community.ui.biz.familygroup.fragment.FamilyZoneFragment;
import com.ixnetor.community.ui.biz.ranklist.contract.OnListTabClickListener;
import com.ixnetor.community.ui.widget.BaseCommonItemView;
import com.ixnetor.community.ui.widget.CircleTextView;
import com.ixnetor.community.ui.widget.RankListTabView;
import com.ixnetor.community.ui.widget.YzTextView;

import java.util.List;

public class FamilyListTop1View extends BaseCommonItemView {
    /**
     * Set only by the single-argument constructor; it is null when the view is built from XML,
     * which turns changeTabState into a no-op.
     */
    private Context mContext;
    private CrownView cv_Top1;
    private CrownView cv_Top2;
    private CrownView cv_Top3;
    private YzTextView ytv_family_boss_name1;
    private YzTextView ytv_family_boss_name2;
    private YzTextView ytv_family_boss_name3;
    private YzTextView ytv_family_name1;
    private YzTextView ytv_family_name2;
    private YzTextView ytv_family_name3;
    private YzImageView yziv_cup1;
    private YzImageView yziv_cup2;
    private YzImageView yziv_cup3;
    private CircleTextView circle_tv_user_grade_top1;
    private CircleTextView circle_tv_user_grade_top2;
    private CircleTextView circle_tv_user_grade_top3;
    private YzImageView yziv_ranking1_icon;
    private YzImageView yziv_ranking2_icon;
    private YzImageView yziv_ranking3_icon;
    private YzImageView yziv_rank1_family_flag;
    private YzImageView yziv_rank2_family_flag;
    private YzImageView yziv_rank3_family_flag;

    /**
     * The data behind each slot, read by onClick; it is null while a slot is empty, so a click on
     * that slot does nothing.
     */
    private FamilyRankListBean.FamilyGroupRankBean top1Data;
    private FamilyRankListBean.FamilyGroupRankBean top2Data;
    private FamilyRankListBean.FamilyGroupRankBean top3Data;

    private View view_divide_mask;

    public int mainIndex = -1;
    public RankListTabView rankListTabView;

    public FamilyListTop1View(Context context) {
        super(context);
        mContext = context;
    }

    public FamilyListTop1View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init() {
        cv_Top1 = (CrownView) findViewById(R.id.cv_Top1);
        cv_Top2 = (CrownView) findViewById(R.id.cv_Top2);
        cv_Top3 = (CrownView) findViewById(R.id.cv_Top3);
        ytv_family_boss_name1 = (YzTextView) findViewById(R.id.ytv_family_boss_name1);
        ytv_family_boss_name2 = (YzTextView) findViewById(R.id.ytv_family_boss_name2);
        ytv_family_boss_name3 = (YzTextView) findViewById(R.id.ytv_family_boss_name3);
        ytv_family_name1 = (YzTextView) findViewById(R.id.ytv_family_name1);
        ytv_family_name2 = (YzTextView) findViewById(R.id.ytv_family_name2);
        ytv_family_name3 = (YzTextView) findViewById(R.id.ytv_family_name3);
        yziv_cup1 = (YzImageView) findViewById(R.id.yziv_cup1);
        yziv_cup2 = (YzImageView) findViewById(R.id.yziv_cup2);
        yziv_cup3 = (YzImageView) findViewById(R.id.yziv_cup3);
        yziv_ranking1_icon = (YzImageView) findViewById(R.id.yziv_ranking1_icon);
        yziv_ranking2_icon = (YzImageView) findViewById(R.id.yziv_ranking2_icon);
        yziv_ranking3_icon = (YzImageView) findViewById(R.id.yziv_ranking3_icon);
        circle_tv_user_grade_top1 = (CircleTextView) findViewById(R.id.circle_tv_user_grade_top1);
        circle_tv_user_grade_top2 = (CircleTextView) findViewById(R.id.circle_tv_user_grade_top2);
        circle_tv_user_grade_top3 = (CircleTextView) findViewById(R.id.circle_tv_user_grade_top3);
        view_divide_mask = findViewById(R.id.view_divide_mask);
        rankListTabView = (RankListTabView) findViewById(R.id.rank_list_tab_view);


        yziv_rank1_family_flag = (YzImageView) findViewById(R.id.yziv_rank1_family_flag);
        yziv_rank2_family_flag = (YzImageView) findViewById(R.id.yziv_rank2_family_flag);
        yziv_rank3_family_flag = (YzImageView) findViewById(R.id.yziv_rank3_family_flag);

        // This view handles crown clicks itself and tells them apart by view id in onClick.
        cv_Top1.setOnClickListener(this);
        cv_Top2.setOnClickListener(this);
        cv_Top3.setOnClickListener(this);
    }

    @Override
    public void setData(Object data, int position) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.view_familylist_top_1_view;
    }


    public void setData(List datas) {
        // Clearing runs before the empty check, so a null or empty list leaves all three slots
        // blank.
        cleanHeaderView();
        if (CollectionsUtils.isEmpty(datas)) {
            return;
        }
        // Fewer than four items shows the mask: three families give size 3 and show it, while ten
        // families give GONE.
        if (datas.size() < 4) {
            setDivideMask(View.VISIBLE);
        } else {
            setDivideMask(View.GONE);
        }
        // The unchecked cast throws ClassCastException for elements of any other type. Each item
        // goes to the slot named by its rank, not its list position. The loop stops after the
        // first item with rank 3 or more, so a list that starts with rank 3 fills only slot 3.
        for (FamilyRankListBean.FamilyGroupRankBean data : (List<FamilyRankListBean.FamilyGroupRankBean>) datas) {
            setInfo(data.rank, data);
            if (data.rank >= 3) {
                break;
            }
        }
    }

    private void setInfo(int rank, FamilyRankListBean.FamilyGroupRankBean data) {
        // Ranks other than 1, 2 or 3 match no case and leave every slot unchanged.
        switch (rank) {
            case 1:
                top1Data = data;
                setTopThreeData(data, cv_Top1, ytv_family_boss_name1, ytv_family_name1, circle_tv_user_grade_top1,
                        yziv_ranking1_icon, yziv_cup1,yziv_rank1_family_flag);
                break;
            case 2:
                top2Data = data;
                setTopThreeData(data, cv_Top2, ytv_family_boss_name2, ytv_family_name2, circle_tv_user_grade_top2,
                        yziv_ranking2_icon, yziv_cup2,yziv_rank2_family_flag);
                break;
            case 3:
                top3Data = data;
                setTopThreeData(data, cv_Top3, ytv_family_boss_name3, ytv_family_name3, circle_tv_user_grade_top3, yziv_ranking3_icon, yziv_cup3,yziv_rank3_family_flag);
                break;
        }
    }

    /**
     * Makes one podium slot visible and fills it: avatar from data.logo, family and leader names
     * limited to 12 through getLimitSubString, and timelevel as the grade text. The level icon is
     * set to the transparent level-0 drawable.
     */
    private void setTopThreeData(FamilyRankListBean.FamilyGroupRankBean data, CrownView cvTop, YzTextView ytvBossName, YzTextView ytvFamilyName, CircleTextView circleTvUserGrade, YzImageView yziv_ranking_icon, YzImageView yziv_cup,YzImageView rank_family_flag) {
        cvTop.loadHeader(data.logo);
        cvTop.setVisibility(VISIBLE);
        ytvBossName.setVisibility(VISIBLE);
        ytvFamilyName.setVisibility(VISIBLE);
        ytvFamilyName.setText(StringUtils.getLimitSubString(data.familyname, 12));
        rank_family_flag.setVisibility(VISIBLE);
        yziv_ranking_icon.setVisibility(VISIBLE);
        // The leader name is prefixed with the family_leader string resource.
        ytvBossName.setText(getContext().getString(R.string.family_leader) + StringUtils.getLimitSubString(data.nickname, 12));
        circleTvUserGrade.setVisibility(VISIBLE);
        circleTvUserGrade.setTextContent(data.timelevel + "");
        cvTop.setLevelIconByLevel(0);
        yziv_cup.setVisibility(View.VISIBLE);
    }

    /**
     * Hides one slot. The crown, names and ranking icon become INVISIBLE and keep their space, so
     * the other slots do not shift. The grade, cup and flag become GONE and take no space.
     */
    private void cleanTopThreeData(CrownView cvTop, YzTextView ytvBossName, YzTextView ytvFamilyName, CircleTextView circleTvUserGrade,YzImageView yziv_ranking_icon, YzImageView yziv_cup,YzImageView rank_family_flag) {
        cvTop.cleanMHeaderIvSrc();
        cvTop.setVisibility(INVISIBLE);
        ytvBossName.setVisibility(INVISIBLE);
        yziv_ranking_icon.setVisibility(INVISIBLE);
        ytvFamilyName.setVisibility(INVISIBLE);
        ytvFamilyName.setText("");
        ytvBossName.setText("");
        circleTvUserGrade.setVisibility(GONE);
        yziv_cup.setVisibility(GONE);
        rank_family_flag.setImageResource(0);
        rank_family_flag.setVisibility(GONE);
    }

    public void changeToRankListTab(int index) {
        rankListTabView.selectTabChangeState(index);
    }

    public void setTabOnClickListener(RankListTabView.OnTabClickListener onTabClickListener) {
        rankListTabView.setOnTabClickListener(onTabClickListener);
    }

    /**
     * 清除可以复用的View（头部）的数据
     */
    public void cleanHeaderView() {
        cleanTopThreeData(cv_Top1, ytv_family_boss_name1, ytv_family_name1, circle_tv_user_grade_top1, yziv_ranking1_icon, yziv_cup1,yziv_rank1_family_flag);
        cleanTopThreeData(cv_Top2, ytv_family_boss_name2, ytv_family_name2, circle_tv_user_grade_top2, yziv_ranking2_icon, yziv_cup2,yziv_rank2_family_flag);
        cleanTopThreeData(cv_Top3, ytv_family_boss_name3, ytv_family_name3, circle_tv_user_grade_top3, yziv_ranking3_icon, yziv_cup3,yziv_rank3_family_flag);
        // Dropping the slot data makes onClick ignore the cleared slots.
        top1Data = null;
        top2Data = null;
        top3Data = null;
    }

    @Override
    public void onClick(View view) {
        // Each crown id maps to the data stored for its slot by setInfo.
        switch (view.getId()){
            case R.id.cv_Top1:
                goToFamilyDetailList(top1Data);
                break;
            case R.id.cv_Top2:
                goToFamilyDetailList(top2Data);
                break;
            case R.id.cv_Top3:
                goToFamilyDetailList(top3Data);
                break;
        }
    }

    /**
     * The null guard makes clicks on empty slots do nothing. The context is cast to BaseView, so
     * the hosting context must be one or the call throws ClassCastException. familyid is passed as
     * a string, with 0 as the second argument.
     */
    private void goToFamilyDetailList(FamilyRankListBean.FamilyGroupRankBean data) {
        if (data == null) {
            return;
        }
        if (data != null) {
            FamilyZoneFragment.start(((BaseView) getContext()), 0, data.familyid + "");
        }
    }

    public static final int INDEX_FIRST_TAB = 1;
    public static final int INDEX_SECOND_TAB = 2;
    public static final int INDEX_THIRD_TAB = 3;
    public static final int INDEX_FOURTH_TAB = 4;

    /**
     * Paints selectTab orange and the other three black, reading colours through mContext; it
     * returns without change when mContext is null.
     */
    private void changeTabState(TextView selectTab, TextView first, TextView second, TextView third) {
        if (mContext == null) return;
        selectTab.setTextColor(mContext.getResources().getColor(R.color.orange_text_color));
        first.setTextColor(mContext.getResources().getColor(R.color.black));
        second.setTextColor(mContext.getResources().getColor(R.color.black));
        third.setTextColor(mContext.getResources().getColor(R.color.black));
    }

    private OnListTabClickListener onTabClickListener;

    /**
     * Only stores the listener in onTabClickListener; this method does not pass it to
     * rankListTabView.
     */
    public void setTimeOnTabClickListener(OnListTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    /**
     * Forwards to the same rankListTabView method that setTabOnClickListener calls.
     */
    public void setOnTabClickListener(RankListTabView.OnTabClickListener onTabClickListener) {
        rankListTabView.setOnTabClickListener(onTabClickListener);
    }

    /**
     * Passes the tab labels straight to rankListTabView.
     */
    public void setWeekStarTabList(List<String> list){
        rankListTabView.outsideInitTabText(list);
    }

    /**
     * 设置遮罩的显隐。不足四条数据时显示，否则隐藏
     *
     */
    public void setDivideMask(int visibility) {
        // Calls setVisibility only when the mask is not already in the requested state.
        if (view_divide_mask.getVisibility() != visibility) {
            view_divide_mask.setVisibility(visibility);
        }
    }

}
