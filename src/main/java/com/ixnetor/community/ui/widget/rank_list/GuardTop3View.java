/*
 * Shows the first three entries of a guard list in a dialog header, each as a crown avatar with
 * level icon, nickname and score, and opens the tapped user's zone. setData clears all three
 * slots, then fills them in list order. Each entity is remembered in top1Data to top3Data for
 * onClick, and slots beyond the list length stay cleared. Built from a DialogFragment and a
 * BaseView, the view hides the three titles and dismisses the dialog after a click. Built through
 * the AttributeSet constructor, both references stay null, so taps open nothing.
 */
package com.ixnetor.community.ui.widget.rank_list;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.GuardDataListEntity;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.ui.widget.BaseCommonItemView;
import com.ixnetor.community.ui.widget.CircleTextView;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.BusinessHelper;

import java.util.List;

public class GuardTop3View extends BaseCommonItemView {
    private BaseView view;
    private DialogFragment dialogFragment;

    private CrownView cv_Top1;
    private CrownView cv_Top2;
    private CrownView cv_Top3;
    private TextView  tv_top1_title;
    private TextView  tv_top2_title;
    private TextView  tv_top3_title;
    private YzTextView ytv_top1_name;
    private YzTextView ytv_top2_name;
    private YzTextView ytv_top3_name;
    private YzTextView ytv_top1_score;
    private YzTextView ytv_top2_score;
    private YzTextView ytv_top3_score;
    private YzImageView yziv_ranking1_icon;
    private YzImageView yziv_ranking2_icon;
    private YzImageView yziv_ranking3_icon;

    private CircleTextView circle_tv_user_grade_top3;
    private CircleTextView circle_tv_user_grade_top2;
    private CircleTextView circle_tv_user_grade_top1;

    /**
     * initView dereferences the title views right after super, so init must already have bound
     * them by then.
     */
    public GuardTop3View(DialogFragment dialogFragment , BaseView view) {
        super(dialogFragment.getContext());
        this.dialogFragment = dialogFragment;
        this.view = view;
        initView();
    }

    public GuardTop3View(Context context , AttributeSet attrs) {
        super(context , attrs);
    }

    private void initView() {
        tv_top1_title.setVisibility(View.GONE);
        tv_top2_title.setVisibility(View.GONE);
        tv_top3_title.setVisibility(View.GONE);
    }

    @Override
    public void init() {

        cv_Top1 = (CrownView) findViewById(R.id.cv_Top1);
        cv_Top2 = (CrownView) findViewById(R.id.cv_Top2);
        cv_Top3 = (CrownView) findViewById(R.id.cv_Top3);
        tv_top1_title = (TextView) findViewById(R.id.tv_top1_title);
        tv_top2_title = (TextView) findViewById(R.id.tv_top2_title);
        tv_top3_title = (TextView) findViewById(R.id.tv_top3_title);
        ytv_top1_name = (YzTextView) findViewById(R.id.ytv_top1_name);
        ytv_top2_name = (YzTextView) findViewById(R.id.ytv_top2_name);
        ytv_top3_name = (YzTextView) findViewById(R.id.ytv_top3_name);
        ytv_top1_score = (YzTextView) findViewById(R.id.ytv_top1_score);
        ytv_top2_score = (YzTextView) findViewById(R.id.ytv_top2_score);
        ytv_top3_score = (YzTextView) findViewById(R.id.ytv_top3_score);
        yziv_ranking1_icon = (YzImageView) findViewById(R.id.yziv_ranking1_icon);
        yziv_ranking2_icon = (YzImageView) findViewById(R.id.yziv_ranking2_icon);
        yziv_ranking3_icon = (YzImageView) findViewById(R.id.yziv_ranking3_icon);
        circle_tv_user_grade_top3 = (CircleTextView) findViewById(R.id.circle_tv_user_grade_top3);
        circle_tv_user_grade_top2 = (CircleTextView) findViewById(R.id.circle_tv_user_grade_top2);
        circle_tv_user_grade_top1 = (CircleTextView) findViewById(R.id.circle_tv_user_grade_top1);

        cv_Top1.setOnClickListener(this);
        cv_Top2.setOnClickListener(this);
        cv_Top3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cv_Top1:
                goToZone(top1Data);
                break;
            case R.id.cv_Top2:
                goToZone(top2Data);
                break;
            case R.id.cv_Top3:
                goToZone(top3Data);
                break;

            default:
                break;
        }
        // Runs for whichever slot was tapped, so the dialog closes after navigation has been
        // started.
        if(dialogFragment != null){
            dialogFragment.dismiss();
        }
    }

    /**
     * Entities behind the three slots, read by onClick. clearData does not reset them.
     */
    private GuardDataListEntity.DataEntity top1Data;
    private GuardDataListEntity.DataEntity top2Data;
    private GuardDataListEntity.DataEntity top3Data;

    /**
     * When CollectionsUtils.isEmpty reports the list empty, the method returns before clearData,
     * so the slots keep what they showed. Elements must be GuardDataListEntity.DataEntity or the
     * cast throws.
     */
    public void setData(List data) {

        if(CollectionsUtils.isEmpty(data)){
            return;
        }
        clearData();
        int index = 1;
        for(Object topData : data) {
            setInfo(index , (GuardDataListEntity.DataEntity)topData);
            // The post-increment compares the old index, which reads 1, 2, 3 after each filled
            // slot, so the loop stops once the third slot is filled. A five-item list fills three
            // slots; a two-item list leaves slot 3 cleared.
            if(index++ >= 3){
                break;
            }
        }
    }

    private void setInfo(int index , GuardDataListEntity.DataEntity top3Data){
        switch (index) {
            case 1:
                this.top1Data = top3Data;
                setTopThreeData(top3Data , cv_Top1 , ytv_top1_name , ytv_top1_score , circle_tv_user_grade_top1, yziv_ranking1_icon  );
                break;
            case 2:
                top2Data = top3Data;
                setTopThreeData(top3Data , cv_Top2 , ytv_top2_name , ytv_top2_score , circle_tv_user_grade_top2, yziv_ranking2_icon);
                break;
            case 3:
                this.top3Data = top3Data;
                setTopThreeData(top3Data , cv_Top3 , ytv_top3_name , ytv_top3_score , circle_tv_user_grade_top3, yziv_ranking3_icon );
                break;
            default:
                break;
        }
    }


    /**
     * Empties all three slots through clearTopThreeData. setData also calls it before each refill.
     */
    public void clearData(){
        clearTopThreeData(cv_Top1, ytv_top1_name,ytv_top1_score,circle_tv_user_grade_top1,yziv_ranking1_icon);
        clearTopThreeData(cv_Top2, ytv_top2_name,ytv_top2_score,circle_tv_user_grade_top2,yziv_ranking2_icon);
        clearTopThreeData(cv_Top3, ytv_top3_name,ytv_top3_score,circle_tv_user_grade_top3,yziv_ranking3_icon);
    }

    /**
     * The avatar, ranking icon, name and score go INVISIBLE, so the three-column layout keeps its
     * spacing. The grade view becomes GONE.
     */
    private void clearTopThreeData( CrownView cv_MyZoneHeader, YzTextView ytv_memberName,YzTextView ytv_memberScore,  CircleTextView tv_user_grade,  YzImageView iv_ranking_icon){
        cv_MyZoneHeader.cleanMHeaderIvSrc();
        cv_MyZoneHeader.setVisibility(View.INVISIBLE);
        iv_ranking_icon.setVisibility(View.INVISIBLE);
        ytv_memberName.setText("");
        ytv_memberName.setVisibility(View.INVISIBLE);
        ytv_memberScore.setText("");
        ytv_memberScore.setVisibility(View.INVISIBLE);
        tv_user_grade.setVisibility(View.GONE);
    }

    /**
     * The grade circle is always GONE here, and the level is shown through the crown's level icon
     * instead. The score is the entity's num turned into text.
     */
    private void setTopThreeData(GuardDataListEntity.DataEntity topData , CrownView cv_MyZoneHeader , YzTextView tv_FM_memberName,YzTextView ytv_memberScore, CircleTextView tv_FM_user_grade,  YzImageView iv_ranking_icon ) {
        cv_MyZoneHeader.loadHeader(topData.getFace());
        iv_ranking_icon.setVisibility(View.VISIBLE);
        cv_MyZoneHeader.setVisibility(View.VISIBLE);
        tv_FM_memberName.setVisibility(View.VISIBLE);
        ytv_memberScore.setVisibility(View.VISIBLE);
        tv_FM_memberName.setText(topData.getNickname());
        tv_FM_user_grade.setVisibility(View.GONE);
        ytv_memberScore.setText(topData.getNum() + "");
        cv_MyZoneHeader.setLevelIconByLevel(topData.getLevel());
    }

    private void goToZone(GuardDataListEntity.DataEntity data){
        if (data == null || view == null) {
            return;
        }

        // The uid is compared as a string with the current account's uid, which chooses between
        // the user's own zone and another user's zone.
        if((data.getUid() +"").equals(AccountInfoUtils.getCurrentUid())){
            BusinessHelper.getInstance().goMyZone(view);
        }else{
            BusinessHelper.getInstance().goOtherZone(view, data.getUid() + "");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_guiren_dialog_top3_view;
    }

    @Override
    public void setData(Object data, int position) {

    }
}
