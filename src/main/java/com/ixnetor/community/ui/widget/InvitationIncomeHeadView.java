/*
 * Header for the invitation income ranking screen. It inflates its layout into this FrameLayout,
 * looks up the title bar, the count texts and the tab view, and forwards setter calls to them. A
 * title bar click opens the share-style web page. Tab clicks go to whatever listener
 * setOnTabClickListener installs on the rank list tab view.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.R;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.net.HttpUrls;

/**
 * 邀请收益排行榜页面头部
 */

public class InvitationIncomeHeadView extends FrameLayout {
    private Context mContext;

    private YZTitleBar yzTitleBar;
    private YzTextView yztvDiamondNum;
    private YzTextView yztvPeopleNum;
    private RankListTabView rankListTabView;
    private YzTextView yztvPeopleNumFrontCont;
    private YzTextView yztvPeopleNumBehindCont;

    public InvitationIncomeHeadView(@NonNull Context context) {
        this(context, null);
    }

    public InvitationIncomeHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Kept for the title bar click handler, which casts it to BaseView. A context that does
        // not implement BaseView throws a ClassCastException when the title bar is clicked.
        this.mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_invitation_income_head_view, this);
        yzTitleBar = (YZTitleBar) findViewById(R.id.yz_title_bar);
        yztvDiamondNum = (YzTextView) findViewById(R.id.yztv_diamond_num);
        yztvPeopleNum = (YzTextView) findViewById(R.id.yztv_people_num);
        rankListTabView = (RankListTabView) findViewById(R.id.rank_list_tab_view);
        //是人数后面前面的中文
        yztvPeopleNumFrontCont = (YzTextView) findViewById(R.id.yztv_people_num_front_cont);
        //是人数后面后面的中文
        yztvPeopleNumBehindCont = (YzTextView) findViewById(R.id.yztv_people_num_behind_cont);
        yzTitleBar.setOnTitlebarClickListener((content, flag) -> {
            GoWebHelper.getInstance().goWebShare((BaseView) mContext, HttpUrls.URL_SHARE_STYLE_SPECIFICATION, true, true, 0);
        });
    }

    public void setInviteDiamondNum(String diamondNum) {
        yztvDiamondNum.setText(diamondNum);
    }

    public void setInvitePeopleNumHide() {
        yztvPeopleNum.setVisibility(GONE);
    }

    public void setInvitePeopleNum(String peopleNum, String peopleNumCont, String split) {
        // split takes a regular expression, so a separator such as "." or "|" must be escaped. For
        // example, peopleNumCont "invited#people" split on "#" gives "invited" and "people", the
        // texts before and after the count. Fewer than two parts leaves both texts as they were,
        // and a null peopleNumCont throws.
        String[] peopleNumContByChar = peopleNumCont.split(split);
        if (peopleNumContByChar.length >= 2) {
            yztvPeopleNumFrontCont.setText(peopleNumContByChar[0]);
            yztvPeopleNumBehindCont.setText(peopleNumContByChar[1]);
        }
        // The count is set even when the split gave fewer than two parts.
        yztvPeopleNum.setText(peopleNum);
    }

    public void setTitleText(String text){
        yzTitleBar.setTitleText(text);
    }

    public void setOnTabClickListener(RankListTabView.OnTabClickListener onTabClickListener) {
        rankListTabView.setOnTabClickListener(onTabClickListener);
    }

    public YZTitleBar getYzTitleBar(){
        return yzTitleBar;
    }

    public void selectTabChangeState(int index)
    {
        rankListTabView.selectTabChangeState(index);
    }


}
