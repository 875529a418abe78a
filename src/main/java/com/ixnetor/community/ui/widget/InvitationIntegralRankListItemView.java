/*
 * Rank list item for the invitation points board. After its layout is inflated, setData fills in
 * the rank number, avatar, nickname and score from one RankListBean and keeps that bean and the
 * BaseView for the click handler. A click opens that user's zone through BusinessHelper, using the
 * uid of the bean last passed to setData. The setters at the end only replace the stored view
 * references.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.invite.RespInvitationIntegralRank;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.UiTool;

/**
 * 邀请积分榜——item
 */

public class InvitationIntegralRankListItemView extends FrameLayout {

    private RichBgWithIconView richBgWithIcon;
    private YzImageView yzivHead;
    private YzTextView yztvName;
    private SimpleDraweeView yzivZhaiLevel;
    private YzTextView yztvDiamondNum;
    private Context context;
    private YzTextView yztvRankListNum;
    private BaseView mBaseView;
    private RespInvitationIntegralRank.RankListBean mBean;

    public InvitationIntegralRankListItemView(@NonNull Context context) {
        this(context, null);
    }

    public InvitationIntegralRankListItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.view_invitation_integral_rank_list_item, this);
        yztvRankListNum = (YzTextView) findViewById(R.id.yztv_rank_list_num);
        richBgWithIcon = (RichBgWithIconView) findViewById(R.id.rich_bg_with_icon);
        yzivHead = (YzImageView) findViewById(R.id.yziv_head);
        yztvName = (YzTextView) findViewById(R.id.yztv_name);
        yzivZhaiLevel = (SimpleDraweeView) findViewById(R.id.yziv_zhai_level);
        yztvDiamondNum = (YzTextView) findViewById(R.id.yztv_diamond_num);

        setOnClickListener(v -> {
            // Clicks do nothing until setData has stored a bean. After that they use the uid of
            // the bean passed last, so a reused item follows its newest data.
            if (mBean != null) {
                BusinessHelper.getInstance().goOtherZone(mBaseView, String.valueOf(mBean.uid));
            }

        });
    }

    /**
     * rankListBean must not be null, since its fields are read directly. baseView is kept only for
     * the click handler.
     */
    public void setData(BaseView baseView, RespInvitationIntegralRank.RankListBean rankListBean) {
        this.mBaseView = baseView;
        this.mBean = rankListBean;
        yztvRankListNum.setText(String.valueOf(rankListBean.rankId));
        // The face value is mapped through UiTool.getSrcPic, and the result is loaded as a small
        // image into the head view.
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(rankListBean.face), yzivHead);
        yztvName.setText(rankListBean.nickname);
        yztvDiamondNum.setText(String.valueOf(rankListBean.score));

    }

    /**
     * These setters swap only the field, not the view on screen. A view passed here is not added
     * to the layout, and later setData calls write into it instead of into the inflated view.
     */
    public void setYztvRankListNum(YzTextView yztvRankListNum) {
        this.yztvRankListNum = yztvRankListNum;
    }

    public void setRichBgWithIcon(RichBgWithIconView richBgWithIcon) {
        this.richBgWithIcon = richBgWithIcon;
    }

    public void setYzivHead(YzImageView yzivHead) {
        this.yzivHead = yzivHead;
    }

    public void setYztvName(YzTextView yztvName) {
        this.yztvName = yztvName;
    }

    public void setYzivZhaiLevel(SimpleDraweeView yzivZhaiLevel) {
        this.yzivZhaiLevel = yzivZhaiLevel;
    }

    public void setYztvDiamondNum(YzTextView yztvDiamondNum) {
        this.yztvDiamondNum = yztvDiamondNum;
    }
}
