/*
 * Shows one row of a ranking list: rank number, nickname, grade, score, avatar and rich-level
 * icon, with handling for entries hidden from the ranking. setData fills the row from a
 * RankListEntity and keeps that entity for onClick. onClick opens the user's zone, then dismisses
 * the hosting dialog unless the dialog asks to stay open.
 */
package com.ixnetor.community.ui.widget.rank_list;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.util.AttributeSet;
import android.view.View;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.ranklist.RankListEntity;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.ui.biz.ranklist.fragment.GuirenDialogFragment;
import com.ixnetor.community.ui.widget.BaseCommonItemView;
import com.ixnetor.community.ui.widget.CircleTextView;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.LevelManagerUtils;
import com.ixnetor.community.util.UiTool;

public class GuirenRank4AfterView extends BaseCommonItemView {

    private YzImageView mRankHideFlag;
    private YzImageView mRankHideName;
    private YzTextView ytv_rank_score;
    private RankListEntity rankData;
    private YzTextView    ytv_rank_top_num;
    private YzTextView ytv_rank_name;
    private YzImageView yiv_rank_face;
    private YzImageView      rich_level_view;
    private CircleTextView circle_tv_user_grade;
    private BaseView view;
    private DialogFragment dialogFragment;
    /**
     * Decides whether the nickname gets getNameColor colouring. It stays false with the
     * AttributeSet constructor, which also leaves view and dialogFragment null.
     */
    private boolean isFromRoom;

    public GuirenRank4AfterView(DialogFragment dialogFragment , BaseView view) {
        super(dialogFragment.getContext());
        this.view = view;
        this.dialogFragment = dialogFragment;
        // True unless the host is a GuirenDialogFragment whose isFromZone is true.
        isFromRoom = !(dialogFragment instanceof GuirenDialogFragment) || !((GuirenDialogFragment)dialogFragment).isFromZone();
    }

    public GuirenRank4AfterView(Context context , AttributeSet attrs) {
        super(context , attrs);
    }

    @Override
    public void init() {
        ytv_rank_top_num = (YzTextView) findViewById(R.id.ytv_rank_top_num);
        ytv_rank_name = (YzTextView) findViewById(R.id.ytv_rank_name);
        ytv_rank_score = (YzTextView) findViewById(R.id.ytv_rank_score);
        yiv_rank_face = (YzImageView) findViewById(R.id.yiv_rank_face);
        rich_level_view = (YzImageView) findViewById(R.id.rich_level_view);
        circle_tv_user_grade = (CircleTextView) findViewById(R.id.circle_tv_user_grade);
        mRankHideFlag = (YzImageView) findViewById(R.id.rank_hide_flag);
        mRankHideName = (YzImageView) findViewById(R.id.rank_hide_name);
        registerClick();
    }

    @Override
    public void setData(Object d, int position) {
        // A null item leaves the row showing its previous data.
        if (null == d) {
            return;
        }
        rankData = (RankListEntity)d;
        ytv_rank_top_num.setText(rankData.rankId + "");
        ytv_rank_name.setText(rankData.nickname);
        if(isFromRoom){
            ytv_rank_name.setTextColor(getNameColor(rankData));
        }
        circle_tv_user_grade.setTextContent(rankData.lev +"");
        ytv_rank_score.setText(rankData.score + "");
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(rankData.face), yiv_rank_face, R.mipmap.default_place_holder_circle);
        LevelManagerUtils.getInstance().updateLevelUiIcon(rankData.level, rich_level_view);
        // For the current user, the name always stays visible and only the hide flag shows that
        // rankhide is 1. For anyone else, rankhide 1 swaps the name for the hidden-name image.
        if (rankData.uid == AccountInfoUtils.getCurrentUser().uid) {
            if (rankData.rankhide == 1) {
                //我隐藏自己
                mRankHideFlag.setVisibility(View.VISIBLE);
            } else {
                mRankHideFlag.setVisibility(View.GONE);
            }
            resetViewVisible(false);
        } else {
            mRankHideFlag.setVisibility(View.GONE);
            resetViewVisible(rankData.rankhide == 1);
        }
    }

    private void resetViewVisible(boolean isHide){
        if (isHide) {

            //别人隐藏
            mRankHideName.setVisibility(View.VISIBLE);
            ytv_rank_name.setVisibility(View.GONE);
        } else {
            mRankHideName.setVisibility(View.GONE);
            ytv_rank_name.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        if(rankData != null){
            if (view == null) {
                return;
            }


            // A hidden entry of another user shows a toast saying the user has hidden from the
            // ranking and cannot be viewed, and opens nothing.
            if(rankData.rankhide == 1 && AccountInfoUtils.getCurrentUser().uid != rankData.uid){
                ToastUtils.show("该用户已隐榜，无法查看");
                return;
            }

            if((rankData.uid +"").equals(AccountInfoUtils.getCurrentUid())){
                BusinessHelper.getInstance().goMyZone(view);
            }else{
                BusinessHelper.getInstance().goOtherZone(view, rankData.uid + "");
            }

            // A GuirenDialogFragment that does not want click-to-dismiss stays open. Any other
            // non-null host is dismissed after navigation starts.
            if(dialogFragment instanceof GuirenDialogFragment && !((GuirenDialogFragment)dialogFragment).isClickToDismiss()){
                return;
            }

            if(dialogFragment !=null){
                dialogFragment.dismiss();
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.view_guiren_protect_rank_4_after;
    }


}
