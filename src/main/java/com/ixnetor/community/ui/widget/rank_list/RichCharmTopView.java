/*
 * Shows the first-ranked entry of a rank list. setData clears the slot and passes entries to
 * setInfo, which fills the slot only for rankId 1. The avatar is loaded from the server address
 * constant joined with the entity's face path, and a gift hint shows by viewType or when diamonds
 * are present. The stored entry lets a tap on the avatar open that user's zone. Public methods
 * control the tab strip, the divider mask and a rounded list header.
 */
package com.ixnetor.community.ui.widget.rank_list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.ranklist.RankListEntity;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.net.HttpUrls;
import com.ixnetor.community.ui.biz.ranklist.contract.OnListTabClickListener;
import com.ixnetor.community.ui.widget.BaseCommonItemView;
import com.ixnetor.community.ui.widget.RankListTabView;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.BusinessHelper;

import java.util.List;

/**
 * 第一名View
 */
public class RichCharmTopView extends BaseCommonItemView {

    public static final int INDEX_FIRST_TAB = 1;
    public static final int INDEX_SECOND_TAB = 2;
    public static final int INDEX_THIRD_TAB = 3;
    public static final int INDEX_FOURTH_TAB = 4;

    /**
     * Looked up at the end of init and toggled only by setListRoundHeaderVisible.
     */
    private View view_list_round_header;
    /**
     * Assigned only by the (int, Context) constructor, so it is 0 for the XML path;
     * setTopThreeData shows the gift hint by default only when it is 7.
     */
    private int viewType;
    private Context mContext;

    private YzImageView yiv_top;

    private YzTextView ytv_top_name;

    // tips魅力值/荣耀值
    private YzTextView ytv_top_score;
    private YzTextView yztv_top_gift; // 礼物提示

    private YzImageView yziv_ranking_icon; // 排名图标

    private TextView circle_tv_user_grade_top; // 用户等级

    /**
     * Entry behind the avatar, or null after clearing, when a tap does nothing.
     */
    private RankListEntity topData;

    public int mainIndex = -1;
    private RankListTabView rankListTabView;

    private OnListTabClickListener onTabClickListener;
    private TextView tv_top_label;
    private View view_divide_mask;

    public RichCharmTopView(int viewType, Context context) {
        super(context);
        this.viewType = viewType;
        mContext = context;
        initCrownBg();
    }

    public RichCharmTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init() {

        yiv_top = (YzImageView) findViewById(R.id.yiv_top);

        ytv_top_name = (YzTextView) findViewById(R.id.ytv_top_name);
        ytv_top_score = (YzTextView) findViewById(R.id.ytv_top_score);

        yztv_top_gift = (YzTextView) findViewById(R.id.yztv_top_gift);

        yziv_ranking_icon = (YzImageView) findViewById(R.id.yziv_ranking_icon);

        circle_tv_user_grade_top = (TextView) findViewById(R.id.circle_tv_user_grade_top);

        view_divide_mask = findViewById(R.id.view_divide_mask);
        rankListTabView = (RankListTabView) findViewById(R.id.weekStarGiftTabView);

        tv_top_label = (TextView) findViewById(R.id.tv_top_label);

        // The avatar is the only view wired to onClick.
        yiv_top.setOnClickListener(this);
        view_list_round_header = findViewById(R.id.view_list_round_header);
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
        return R.layout.view_popularity_rich_top;
    }

    @Override
    public void setData(Object data, int position) {

    }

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
        // Clears before checking the list, so a null or empty list leaves the slot blank with no
        // click target.
        cleanHeaderView();
        if (CollectionsUtils.isEmpty(rankListEntities))
            return;

        // The loop ends after the first entry with rankId of 1 or more, so only the leading
        // entries can fill the slot. [1,2] fills it from the first entry. [2,1] stops at 2 with
        // nothing shown. [0,1] skips 0 and fills from 1.
        for (RankListEntity rankListEntity : (List<RankListEntity>) rankListEntities) {
            setInfo(rankListEntity.rankId, rankListEntity);
            if (rankListEntity.rankId >= INDEX_FIRST_TAB)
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
        // Only rank 1 has a slot; every other rank matches no case and is dropped.
        switch (index) {
            case INDEX_FIRST_TAB:
                topData = data;
                setTopThreeData(data, yiv_top, ytv_top_name, yztv_top_gift, ytv_top_score, circle_tv_user_grade_top, yziv_ranking_icon);
                break;
        }
    }

    /**
     * @param data                    数据
     * @param yiv_top               头像
     * @param ytv_top_name         昵称
     * @param yztv_top_gift   礼物提示
     * @param ytv_top_score        分数
     * @param circle_tv_user_grade Grade Number
     */
    private void setTopThreeData(RankListEntity data, YzImageView yiv_top, YzTextView ytv_top_name,
                                 YzTextView yztv_top_gift, YzTextView ytv_top_score, TextView circle_tv_user_grade, YzImageView yziv_ranking_icon) {
        // 加载头像
        ImageLoaderHelper.getInstance().showMiddleImage(HttpUrls.ALI_SERVER_ADDRESS + data.face, yiv_top);
        // After the avatar load is requested above, the avatar, name and score are made visible;
        // the grade view is not changed here, so it stays as cleanTopThreeData left it.
        yiv_top.setVisibility(VISIBLE);
        ytv_top_name.setVisibility(VISIBLE);
        ytv_top_score.setVisibility(VISIBLE);
        // Sets the default gift-hint visibility, which the diamonds check below can override.
        // viewType 3 with diamonds 50 still shows the hint, and the score reads 50 instead of
        // score.
        if (viewType == 7) {
            yztv_top_gift.setVisibility(VISIBLE);
        } else {
            yztv_top_gift.setVisibility(GONE);
        }
        // Nickname cut with getLimitSubString at 12, as in the three-slot view.
        ytv_top_name.setText(StringUtils.getLimitSubString(data.nickname, 12));
        ytv_top_score.setText(data.score + "");
        if (data.diamonds != null) {
            yztv_top_gift.setVisibility(VISIBLE);
            ytv_top_score.setText(data.diamonds + "");
        }
    }

    /**
     * Hides the avatar without clearing its image, so the next load replaces whatever was shown.
     * Name and score are INVISIBLE and keep their space; the gift hint and grade are GONE.
     */
    private void cleanTopThreeData(YzImageView yiv_top, YzTextView ytv_top_name, YzTextView yztv_top_gift, YzTextView ytv_top_score, TextView circle_tv_user_grade, YzImageView yzIv_rankingIcon) {
        yiv_top.setVisibility(INVISIBLE);
        ytv_top_name.setVisibility(INVISIBLE);
        ytv_top_score.setVisibility(INVISIBLE);
        ytv_top_name.setText("");
        ytv_top_score.setText("");
        yztv_top_gift.setVisibility(GONE);
        circle_tv_user_grade.setVisibility(GONE);
    }

    public void cleanHeaderView() {
        cleanTopThreeData(yiv_top, ytv_top_name, yztv_top_gift, ytv_top_score, circle_tv_user_grade_top, yziv_ranking_icon);
        topData = null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.yiv_top:
                goToZone(topData);
                break;
        }
    }

    /**
     * @param zoomData 要去哪里
     */
    private void goToZone(RankListEntity zoomData) {
        // An own-uid match goes to the user's own zone and any other uid to that user's zone; the
        // host must be a BaseActivity for the cast to work.
        if (zoomData == null)
            return;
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
     * Needs mContext, which the XML constructor leaves null, in which case no colour changes.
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

    public void setOnTabClickListener(RankListTabView.OnTabClickListener onTabClickListener) {
        rankListTabView.setOnTabClickListener(onTabClickListener);
    }

    public void setWeekStarTabList(List<String> data) {
        rankListTabView.outsideInitTabText(data);
    }


    /**
     * Changes visibility only when it differs from the current one.
     */
    public void setDivideMask(int visible) {
        if (view_divide_mask.getVisibility() != visible) {
            view_divide_mask.setVisibility(visible);
        }
    }
    /**
     * Same guard for the rounded header, which is null if init has not run.
     */
    public void setListRoundHeaderVisible(int visibility){
        if (view_list_round_header.getVisibility() != visibility){
            view_list_round_header.setVisibility(visibility);
        }
    }

}
