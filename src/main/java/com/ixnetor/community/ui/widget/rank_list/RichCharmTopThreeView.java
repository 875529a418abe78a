/*
 * Shows the first three entries of a rank list on a podium. setData clears all three slots. It
 * then sends each entry, by its own rankId, to setInfo, which fills that rank's avatar crown,
 * name, score, gift icon, grade badge and rank icon, and stores the entry. A later tap on that
 * avatar uses the stored entry to open the user's zone. The viewType given at construction picks
 * the gift icon through the entity and decides whether the grade badge shows. Other public methods
 * drive the tab strip and the divider mask in the same layout.
 */
package com.ixnetor.community.ui.widget.rank_list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.ranklist.RankListEntity;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.ui.biz.ranklist.contract.OnListTabClickListener;
import com.ixnetor.community.ui.widget.BaseCommonItemView;
import com.ixnetor.community.ui.widget.CircleTextView;
import com.ixnetor.community.ui.widget.RankListTabView;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.BusinessHelper;

import java.util.List;

/**
 * 前三名View
 */
public class RichCharmTopThreeView extends BaseCommonItemView {

    /**
     * Rank ids that setInfo matches against RankListEntity.rankId; INDEX_THIRD_TAB is also the
     * rank at which setData stops reading the list.
     */
    public static final int INDEX_FIRST_TAB = 1;
    public static final int INDEX_SECOND_TAB = 2;
    public static final int INDEX_THIRD_TAB = 3;
    public static final int INDEX_FOURTH_TAB = 4;

    /**
     * Set only by the (int, Context) constructor, so it stays 0 when the view is built from XML;
     * setTopThreeData hides the grade badge when it is 10 and passes it to getGiftIcon.
     */
    private int viewType;
    private Context mContext;
    // 前三名
    private CrownView cv_Top1;
    private CrownView cv_Top2;
    private CrownView cv_Top3;

    private YzTextView ytv_top1_name;
    private YzTextView ytv_top2_name;
    private YzTextView ytv_top3_name;

    //荣耀值
    private YzTextView ytv_top1_score;
    private YzTextView ytv_top2_score;
    private YzTextView ytv_top3_score;


    private YzImageView yziv_top1_gift_icon;
    private YzImageView yziv_top2_gift_icon;
    private YzImageView yziv_top3_gift_icon;

    // 排名图标
    private YzImageView yziv_ranking1_icon;
    private YzImageView yziv_ranking2_icon;
    private YzImageView yziv_ranking3_icon;

    private CircleTextView circle_tv_user_grade_top1;
    private CircleTextView circle_tv_user_grade_top2;
    private CircleTextView circle_tv_user_grade_top3;
    private View view_divide_mask;

    /**
     * Entry shown in each slot, read by onClick; null while a slot is empty, so tapping an empty
     * slot does nothing.
     */
    private RankListEntity top1Data;
    private RankListEntity top2Data;
    private RankListEntity top3Data;

    public int mainIndex = -1;
    private RankListTabView rankListTabView;

    private OnListTabClickListener onTabClickListener;

    public RichCharmTopThreeView(int viewType, Context context) {
        super(context);
        this.viewType = viewType;
        mContext = context;
        initCrownBg();
    }

    /**
     * mContext is never assigned on this path, so changeTabState returns without recolouring.
     */
    public RichCharmTopThreeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Looks up every child of the layout from getLayoutId; every other method here uses these
     * fields and fails with a NullPointerException if they are missing.
     */
    @Override
    public void init() {
        cv_Top1 = (CrownView) findViewById(R.id.cv_Top1);
        cv_Top2 = (CrownView) findViewById(R.id.cv_Top2);
        cv_Top3 = (CrownView) findViewById(R.id.cv_Top3);

        ytv_top1_name = (YzTextView) findViewById(R.id.ytv_top1_name);
        ytv_top2_name = (YzTextView) findViewById(R.id.ytv_top2_name);
        ytv_top3_name = (YzTextView) findViewById(R.id.ytv_top3_name);

        ytv_top1_score = (YzTextView) findViewById(R.id.ytv_top1_score);
        ytv_top2_score = (YzTextView) findViewById(R.id.ytv_top2_score);
        ytv_top3_score = (YzTextView) findViewById(R.id.ytv_top3_score);

        yziv_top1_gift_icon = (YzImageView) findViewById(R.id.yziv_top1_gift_icon);
        yziv_top2_gift_icon = (YzImageView) findViewById(R.id.yziv_top2_gift_icon);
        yziv_top3_gift_icon = (YzImageView) findViewById(R.id.yziv_top3_gift_icon);

        yziv_ranking1_icon = (YzImageView) findViewById(R.id.yziv_ranking1_icon);
        yziv_ranking2_icon = (YzImageView) findViewById(R.id.yziv_ranking2_icon);
        yziv_ranking3_icon = (YzImageView) findViewById(R.id.yziv_ranking3_icon);


        circle_tv_user_grade_top1 = (CircleTextView) findViewById(R.id.circle_tv_user_grade_top1);
        circle_tv_user_grade_top2 = (CircleTextView) findViewById(R.id.circle_tv_user_grade_top2);
        circle_tv_user_grade_top3 = (CircleTextView) findViewById(R.id.circle_tv_user_grade_top3);

        view_divide_mask = findViewById(R.id.view_divide_mask);

        rankListTabView = (RankListTabView) findViewById(R.id.weekStarGiftTabView);

        // Only the three avatars route clicks here; onClick tells them apart by view id.
        cv_Top1.setOnClickListener(this);
        cv_Top2.setOnClickListener(this);
        cv_Top3.setOnClickListener(this);
    }

    private void initCrownBg() {
        if (viewType == 4 || viewType == 3) {
            if (mContext == null) return;
        } else if (viewType == 5 || viewType == 0) {
            if (mContext == null) return;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_popularity_rich_top_three;
    }

    @Override
    public void setData(Object data, int position) {

    }

    public void setItemHeightBeFill() {
    }

    /**
     * Passes the position straight to the tab strip with no range check here.
     */
    public void performTabClick(int target_tab_pos) {
        rankListTabView.selectTabChangeState(target_tab_pos);
    }

    public void showChangeTab(boolean isShow) {
        rankListTabView.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * 设置数据
     *
     * @param rankListEntities 列表数据
     */
    public void setData(List rankListEntities) {
        // Clearing first stops slots missing from the new list from keeping the old user and click
        // target: a list with ranks 1 and 2 leaves slot 3 hidden and top3Data null.
        cleanHeaderView();
        if (CollectionsUtils.isEmpty(rankListEntities))
            return;
        // The mask shows for one to three entries and hides for four or more; a null or empty list
        // returned above and leaves the mask as it was.
        if (rankListEntities.size() < 4) {
            setDivideMask(View.VISIBLE);
        } else {
            setDivideMask(View.GONE);
        }


        // Placement follows rankId, not list position, and the loop ends after the first entry
        // ranked 3 or higher, so the list must be sorted by rank: for ranks [1,2,3,4] rank 4 is
        // never read, and for [2,5,1] slot 2 fills, 5 stops the loop, and rank 1 stays empty.
        for (RankListEntity rankListEntity : (List<RankListEntity>) rankListEntities) {
            setInfo(rankListEntity.rankId, rankListEntity);
            if (rankListEntity.rankId >= INDEX_THIRD_TAB)
                break;
        }
    }

    /**
     * 设置头像
     *
     * @param index 名次
     * @param data  数据
     */
    private void setInfo(int index, RankListEntity data) {
        // Any rankId other than 1, 2 or 3 matches no case and is ignored; a second entry with rank
        // 1 or 2 overwrites the first.
        switch (index) {
            case INDEX_FIRST_TAB:
                top1Data = data;
                setTopThreeData(data, cv_Top1, ytv_top1_name, yziv_top1_gift_icon, ytv_top1_score, circle_tv_user_grade_top1, yziv_ranking1_icon);
                break;
            case INDEX_SECOND_TAB:
                top2Data = data;
                setTopThreeData(data, cv_Top2, ytv_top2_name, yziv_top2_gift_icon, ytv_top2_score, circle_tv_user_grade_top2, yziv_ranking2_icon);
                break;
            case INDEX_THIRD_TAB:
                top3Data = data;
                setTopThreeData(data, cv_Top3, ytv_top3_name, yziv_top3_gift_icon, ytv_top3_score, circle_tv_user_grade_top3, yziv_ranking3_icon);
                break;
        }
    }

    /**
     * @param data                 数据
     * @param cv_Top               头像
     * @param ytv_top_name         昵称
     * @param yziv_top_gift_icon   送出礼物图标
     * @param ytv_top_score        分数
     * @param circle_tv_user_grade Grade Number
     */
    private void setTopThreeData(RankListEntity data, CrownView cv_Top, YzTextView ytv_top_name, YzImageView yziv_top_gift_icon, YzTextView ytv_top_score,
                                 CircleTextView circle_tv_user_grade, YzImageView yzIv_rankingIcon) {
        cv_Top.loadHeader(data.face);
        cv_Top.setVisibility(VISIBLE);
        ytv_top_name.setVisibility(VISIBLE);
        ytv_top_score.setVisibility(VISIBLE);
        yzIv_rankingIcon.setVisibility(VISIBLE);
        yziv_top_gift_icon.setVisibility(VISIBLE);
        // Nicknames go through getLimitSubString with a limit of 12 before display.
        ytv_top_name.setText(StringUtils.getLimitSubString(data.nickname, 12));
        // The default icon and score come from the entity and viewType; a non-null diamonds value
        // replaces both with the diamond icon and the diamond count.
        yziv_top_gift_icon.setImageResource(data.getGiftIcon(viewType));
        ytv_top_score.setText(data.score + "");
        if (data.diamonds != null) {
            yziv_top_gift_icon.setImageResource(R.mipmap.icon_invite_diamond);
            ytv_top_score.setText(data.diamonds + "");
        }
        // Only viewType 10 hides the grade badge; every other type shows the entity's lev value in
        // it.
        if (viewType == 10) {
            circle_tv_user_grade.setVisibility(GONE);
        } else {
            circle_tv_user_grade.setVisibility(VISIBLE);
            circle_tv_user_grade.setTextContent(data.lev + "");
        }
        // The crown gets its level icon from the level field, which is separate from lev in the
        // badge.
        cv_Top.setLevelIconByLevel(data.level);
    }

    /**
     * Avatar, name, score and rank icon become INVISIBLE, so they keep their layout space and the
     * podium does not shift. The gift icon and grade badge become GONE, and resource 0 removes the
     * gift drawable.
     */
    private void cleanTopThreeData(CrownView cv_Top, YzTextView ytv_top_name, YzImageView yziv_top_gift_icon, YzTextView ytv_top_score, CircleTextView circle_tv_user_grade, YzImageView yzIv_rankingIcon) {
        cv_Top.cleanMHeaderIvSrc();
        cv_Top.setVisibility(INVISIBLE);
        ytv_top_name.setVisibility(INVISIBLE);
        ytv_top_score.setVisibility(INVISIBLE);
        yzIv_rankingIcon.setVisibility(INVISIBLE);
        yziv_top_gift_icon.setVisibility(GONE);
        ytv_top_name.setText("");
        ytv_top_score.setText("");
        yziv_top_gift_icon.setImageResource(0);
        circle_tv_user_grade.setVisibility(GONE);
    }

    /**
     * Nulling the stored entries keeps taps on the now-hidden avatars from opening a zone.
     */
    public void cleanHeaderView() {
        cleanTopThreeData(cv_Top1, ytv_top1_name, yziv_top1_gift_icon, ytv_top1_score, circle_tv_user_grade_top1, yziv_ranking1_icon);
        cleanTopThreeData(cv_Top2, ytv_top2_name, yziv_top2_gift_icon, ytv_top2_score, circle_tv_user_grade_top2, yziv_ranking2_icon);
        cleanTopThreeData(cv_Top3, ytv_top3_name, yziv_top3_gift_icon, ytv_top3_score, circle_tv_user_grade_top3, yziv_ranking3_icon);
        top1Data = null;
        top2Data = null;
        top3Data = null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cv_Top1:
                goToZone(top1Data);
                break;
            case R.id.cv_Top2:
                goToZone(top2Data);
                break;
            case R.id.cv_Top3:
                goToZone(top3Data);
                break;
        }
    }

    /**
     * @param zoomData 要去哪里
     */
    private void goToZone(RankListEntity zoomData) {
        if (zoomData == null)
            return;
        // Compares the uid as a string with the signed-in uid: a match opens the user's own zone,
        // anything else opens the other user's zone by uid. The host context must be a
        // BaseActivity, or the cast throws.
        if ((zoomData.uid + "").equals(AccountInfoUtils.getCurrentUid())) {
            BusinessHelper.getInstance().goMyZone((BaseActivity) getContext());
        } else {
            BusinessHelper.getInstance().goOtherZone((BaseActivity) getContext(), zoomData.uid + "");
        }
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * Colours the first tab orange and the other three black; it needs mContext, which only the
     * (int, Context) constructor sets.
     */
    private void changeTabState(TextView tab1, TextView tab2, TextView tab3, TextView tab4) {
        if (mContext == null)
            return;
        tab1.setTextColor(mContext.getResources().getColor(R.color.orange_text_color));
        tab2.setTextColor(mContext.getResources().getColor(R.color.black));
        tab3.setTextColor(mContext.getResources().getColor(R.color.black));
        tab4.setTextColor(mContext.getResources().getColor(R.color.black));
    }

    public void setTimeOnTabClickListener(OnListTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    /**
     * The listener goes straight to the tab strip, so tab selection is handled there.
     */
    public void setOnTabClickListener(RankListTabView.OnTabClickListener onTabClickListener) {
        rankListTabView.setOnTabClickListener(onTabClickListener);
    }

    /**
     * Hands the labels to the tab strip to build its tab texts.
     */
    public void setWeekStarTabList(List<String> data) {
        rankListTabView.outsideInitTabText(data);
    }


    /**
     * Sets visibility only when it differs from the current state, so repeated calls with the same
     * value do nothing.
     */
    public void setDivideMask(int visible) {
        if (view_divide_mask.getVisibility() != visible) {
            view_divide_mask.setVisibility(visible);
        }
    }
}
