/*
 * Shows the first-ranked family of a family ranking list as a header above a tab strip: its logo,
 * its truncated name and leader name, an open or support flag, and its rank movement. setData
 * always clears the header through cleanHeaderView before filling it, so an empty or shorter list
 * never leaves earlier data on screen. Only a bean whose rank is 1 is drawn. That bean is kept in
 * top1Data so a tap on the logo can open that family's zone. Tab selection, visibility, listeners
 * and labels are forwarded to the embedded RankListTabView.
 */
package com.ixnetor.community.ui.widget.rank_list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.ranklist.FamilyRankListBean;
import com.ixnetor.community.net.HttpUrls;
import com.ixnetor.community.ui.biz.familygroup.fragment.FamilyZoneFragment;
import com.ixnetor.community.ui.biz.ranklist.contract.OnListTabClickListener;
import com.ixnetor.community.ui.widget.BaseCommonItemView;
import com.ixnetor.community.ui.widget.RankListTabView;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.ViewUtils;

import java.util.List;

public class FamilyListTopView extends BaseCommonItemView{
    /**
     * Set only by the single-argument constructor. When the view is inflated through the
     * AttributeSet constructor it stays null, and changeTabState then returns without doing
     * anything.
     */
    private Context mContext;

    private YzImageView yziv_rank1_family_flag;
    private YzImageView cv_Top1;
    private YzImageView yziv_cup1;
    private YzTextView ytv_rank_change;

    private TextView circle_tv_user_grade_top1;

    private YzImageView yziv_ranking_icon;
    private YzTextView ytv_family_name1;
    private YzTextView ytv_family_boss_name1;
    private View      view_circle_list_header;
    private View      view_divide_mask;//分割view

    public RankListTabView rankListTabView;
    private OnListTabClickListener onTabClickListener;
    /**
     * Family shown in the header and opened on a logo tap. It is null until a rank-1 bean is set,
     * and becomes null again after cleanHeaderView.
     */
    private FamilyRankListBean.FamilyGroupRankBean top1Data;
    private TextView tv_top_label;
    public int mainIndex = -1;

    public FamilyListTopView(Context context) {
        super(context);
        mContext = context;
    }

    public FamilyListTopView(Context context , AttributeSet attrs) {
        super(context , attrs);
    }

    @Override
    public void init() {

        cv_Top1 = (YzImageView) findViewById(R.id.yiv_top);
        ytv_family_boss_name1 = (YzTextView) findViewById(R.id.ytv_family_boss_name1);
        ytv_family_name1 = (YzTextView) findViewById(R.id.ytv_family_name1);
        yziv_cup1 = (YzImageView) findViewById(R.id.yziv_cup1);
        yziv_ranking_icon = (YzImageView) findViewById(R.id.yziv_ranking_icon);
        circle_tv_user_grade_top1 = (TextView) findViewById(R.id.circle_tv_user_grade_top1);
        view_divide_mask = findViewById(R.id.view_divide_mask);
        rankListTabView = (RankListTabView) findViewById(R.id.rank_list_tab_view);
        yziv_rank1_family_flag = (YzImageView) findViewById(R.id.yziv_rank1_family_flag);
        tv_top_label = (TextView) findViewById(R.id.tv_top_label);
        ytv_rank_change = (YzTextView) findViewById(R.id.ytv_rank_change);
        view_circle_list_header = findViewById(R.id.view_circle_list_header);

        // Only the logo is made clickable; onClick dispatches on its id.
        cv_Top1.setOnClickListener(this);
    }

    public void performTabClick(int index){
        rankListTabView.selectTabChangeState(index);
    }

    public void showChangeTab(boolean show){
        rankListTabView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public static final int INDEX_FIRST_TAB = 1;
    public static final int INDEX_SECOND_TAB = 2;
    public static final int INDEX_THIRD_TAB = 3;
    public static final int INDEX_FOURTH_TAB = 4;
    /**
     * Clears the header first, then scans the list in order. Each element must be a
     * FamilyGroupRankBean or the cast throws.
     */
    public void setData(List data) {
        cleanHeaderView();

        if(CollectionsUtils.isEmpty(data)){
            return;
        }
        for(Object topData : data) {
            FamilyRankListBean.FamilyGroupRankBean bean = (FamilyRankListBean.FamilyGroupRankBean) topData;
            setInfo(bean.rank , bean);
            // Beans with rank below 1 fall through setInfo and the scan goes on. The first bean
            // with rank 1 or more stops it, and only rank 1 is drawn. For example, ranks [0, 1, 2]
            // show the second bean, while [2, 1] show nothing because the scan stops at the first
            // element.
            if(bean.rank >= 1){
                break;
            }
        }
    }

    /**
     * Only index 1 has a slot in this header. Any other rank leaves the view as cleanHeaderView
     * left it.
     */
    private void setInfo(int index , FamilyRankListBean.FamilyGroupRankBean top1Data){
        switch (index) {
            case 1:
                this.top1Data = top1Data;
                setTopThreeData(top1Data , cv_Top1 , ytv_family_boss_name1 , ytv_family_name1 , circle_tv_user_grade_top1, yziv_ranking_icon , yziv_cup1 , yziv_rank1_family_flag, ytv_rank_change);
                break;
            default:
                break;
        }
    }

    /**
     * Fills the rank-1 slot from the bean. The level, ranking-icon and cup views are passed in but
     * not touched here, so they keep the hidden state cleanTopThreeData gave them.
     */
    private void setTopThreeData(FamilyRankListBean.FamilyGroupRankBean top1Data , YzImageView cv_MyZoneHeader , YzTextView tv_FamilyBossName , YzTextView tv_FamilyName, TextView tv_FamilyLevel , YzImageView yziv_ranking_icon , YzImageView yziv_cup, YzImageView yziv_rank1_family_flag, YzTextView ytv_rank_change) {
        // The bean's logo field is appended to the server address constant to build the image URL.
        ImageLoaderHelper.getInstance().showMiddleImage(HttpUrls.ALI_SERVER_ADDRESS + top1Data.logo, cv_MyZoneHeader);
        cv_MyZoneHeader.setVisibility(View.VISIBLE);
        tv_FamilyBossName.setVisibility(View.VISIBLE);
        tv_FamilyName.setVisibility(View.VISIBLE);
        // The family name and the leader nickname are both cut by getLimitSubString with a limit
        // of 12.
        tv_FamilyName.setText(StringUtils.getLimitSubString( top1Data.familyname , 12));


        // The flag is hidden first, so a familytype other than 1 or 2 leaves no flag visible.
        yziv_rank1_family_flag.setVisibility(View.GONE);
        if (top1Data.familytype == 2) {
            //公会图标 开放
            yziv_rank1_family_flag.setImageResource(R.mipmap.icon_open_type_family_flag);
            yziv_rank1_family_flag.setVisibility(View.VISIBLE);
        }else if (top1Data.familytype == 1) {
            //公会图标 助威
            yziv_rank1_family_flag.setImageResource(R.mipmap.icon_support_family_flag);
            yziv_rank1_family_flag.setVisibility(View.VISIBLE);
        }

        tv_FamilyBossName.setText( getContext().getString(R.string.family_leader) + StringUtils.getLimitSubString(top1Data.nickname , 12));

        ytv_rank_change.setVisibility(View.VISIBLE);
        // A change of 0 shows "--" with no arrow. A negative change shows its absolute value with
        // a down arrow in gray, so -3 shows "3". A positive change shows the value with an up
        // arrow.
        if ( top1Data.rankchange == 0) {
            ytv_rank_change.setText("--");
            ViewUtils.setDrawableLeft(ytv_rank_change , null);
            ytv_rank_change.setTextColor(getResColor(R.color.black12));

        } else if (top1Data.rankchange < 0) {
            ytv_rank_change.setText( "" + Math.abs(top1Data.rankchange));
            ytv_rank_change.setTextColor(getResColor(R.color.gray5_color_1));
            ViewUtils.setDrawableLeft(ytv_rank_change , R.mipmap.icon_rank_change_down);
        } else {
            ytv_rank_change.setText( "" + top1Data.rankchange);
            ytv_rank_change.setTextColor(getResColor(R.color.black12));
            ViewUtils.setDrawableLeft(ytv_rank_change , R.mipmap.icon_rank_change_up);
        }
    }

    /**
     * Resets the slot. The logo, names and rank change become INVISIBLE, so they keep their space
     * in the layout. The level, ranking icon, cup and flag become GONE, and setImageResource(0)
     * drops the flag drawable.
     */
    private void cleanTopThreeData(YzImageView cv_MyZoneHeader, YzTextView tv_FamilyBossName , YzTextView tv_FamilyName ,  TextView tv_FamilyLevel , YzImageView yziv_ranking_icon , YzImageView yziv_cup, YzImageView yziv_rank1_family_flag, YzTextView ytv_rank_change) {
        cv_MyZoneHeader.setVisibility(View.INVISIBLE);
        tv_FamilyBossName.setVisibility(View.INVISIBLE);
        yziv_ranking_icon.setVisibility(View.GONE);
        tv_FamilyName.setVisibility(View.INVISIBLE);
        tv_FamilyName.setText("");
        tv_FamilyBossName.setText("");
        tv_FamilyLevel.setVisibility(View.GONE);
        yziv_cup.setVisibility(View.GONE);
        yziv_rank1_family_flag.setImageResource(0);
        yziv_rank1_family_flag.setVisibility(View.GONE);
        ytv_rank_change.setVisibility(View.INVISIBLE);
    }

    public void changeToRankListTab(int index){
        rankListTabView.selectTabChangeState(index);
    }

    public void setTabOnClickListener(RankListTabView.OnTabClickListener onTabClickListener){
        rankListTabView.setOnTabClickListener(onTabClickListener);
    }

    /**
     * Also nulls top1Data, so a logo tap after clearing does nothing.
     */
    public void cleanHeaderView(){
        cleanTopThreeData(cv_Top1, ytv_family_boss_name1 , ytv_family_name1 , circle_tv_user_grade_top1, yziv_ranking_icon , yziv_cup1 , yziv_rank1_family_flag, ytv_rank_change);
        top1Data = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yiv_top:
                goToFamilyDetailList(top1Data);
                break;
            default:
                break;
        }
    }

    /**
     * 跳转公会列表
     */
    private void goToFamilyDetailList(FamilyRankListBean.FamilyGroupRankBean data){
        // top1Data is null after a clear or when no rank-1 bean was given, so the tap is ignored
        // then.
        if (data == null) {
            return;
        }
        if(data !=null){
            // getContext() is cast to BaseView, so this view must live in a context of that type.
            // The family id is passed as a string.
            FamilyZoneFragment.start((BaseView) getContext(), 0, "" + data.familyid);
        }
    }

    /**
     * Colours the selected text view orange and the other three black. It needs mContext, which
     * only the one-argument constructor sets.
     */
    private void changeTabState(TextView selectTextView , TextView textView1, TextView  textView2, TextView textView3){
        Context context = this.mContext;
        if (null == context) {
            return;
        }
        selectTextView.setTextColor(this.mContext.getResources().getColor(R.color.orange_text_color));

        textView1.setTextColor(this.mContext.getResources().getColor(R.color.black));
        textView2.setTextColor(this.mContext.getResources().getColor(R.color.black));
        textView3.setTextColor(this.mContext.getResources().getColor(R.color.black));

    }


    /**
     * Only stores the listener. The tab strip's own listener is set through setOnTabClickListener
     * or setTabOnClickListener, which do the same thing.
     */
    public void setTimeOnTabClickListener(OnListTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_familylist_top_view;
    }

    @Override
    public void setData(Object data, int position) {

    }

    public void setOnTabClickListener(RankListTabView.OnTabClickListener onTabClickListener){
        rankListTabView.setOnTabClickListener(onTabClickListener);
    }

    /**
     * 设置周星榜的tab数据
     * @param weekStarRankTabList
     */
    public void setWeekStarTabList(List<String> weekStarRankTabList){
        rankListTabView.outsideInitTabText(weekStarRankTabList);
    }

    public void setDivideMask(int visible){
        // Takes View.VISIBLE, INVISIBLE or GONE, and skips setVisibility when the mask already has
        // that value.
        if(view_divide_mask.getVisibility() != visible) {
            view_divide_mask.setVisibility(visible);
        }
    }

    public void setCircleListHeaderVisible(int visibility) {
        view_circle_list_header.setVisibility(visibility);
    }
}
