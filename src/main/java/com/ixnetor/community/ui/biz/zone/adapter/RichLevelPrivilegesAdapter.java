/*
 * Binds each rich-level privilege to a grid item in one of three looks. An openLevel of -1 shows a
 * grey coming-soon icon and label. Otherwise showFlag 1 shows the open picture with black1 text,
 * and any other value shows the closed picture with gray_8 text. The open-level badge and the open
 * group swap visibility on showFlag, and every item that is not coming soon passes its openLevel
 * to the badge.
 */
package com.ixnetor.community.ui.biz.zone.adapter;

import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.zone.LevelPrivilegesBean;
import com.ixnetor.community.ui.biz.zone.view.RichPrivilegesOpenView;
import com.ixnetor.community.util.UiTool;

import java.util.List;

/**
 * 土豪等级  特权
 */
public class RichLevelPrivilegesAdapter extends BaseQuickAdapter<LevelPrivilegesBean.Privileges, BaseViewHolder> {
    public RichLevelPrivilegesAdapter(@Nullable List<LevelPrivilegesBean.Privileges> data) {
        super(R.layout.item_rich_level_privileges, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, LevelPrivilegesBean.Privileges item) {
        RichPrivilegesOpenView openLevelView=helper.getView(R.id.view_level_privileges_open);
        ImageView levelPrivilegesComingSoon =helper.getView(R.id.img_privileges_coming_soon);
        YzImageView levelPrivileges =helper.getView(R.id.img_level_privileges);
        Group openGroup=helper.getView(R.id.group_view_rich_privileges_open);
        // The coming-soon branch returns early, but it first sets each view it shows or hides. A
        // recycled item that last showed a real privilege is therefore fully reset.
        if (item.getOpenLevel()==-1) {
            openLevelView.setVisibility(View.INVISIBLE);
            openGroup.setVisibility(View.GONE);
            levelPrivilegesComingSoon.setVisibility(View.VISIBLE);
            levelPrivileges.setVisibility(View.GONE);
            helper.setImageResource(R.id.img_privileges_coming_soon,R.mipmap.ic_privileges_coming_soon_un);
            helper.setText(R.id.tv_level_privileges,R.string.rich_privileges_coming_soon);
            helper.setTextColor(R.id.tv_level_privileges,mContext.getResources().getColor(R.color.gray_8));
            return;
        }
        levelPrivilegesComingSoon.setVisibility(View.GONE);
        levelPrivileges.setVisibility(View.VISIBLE);
        // showFlag 1 selects the open picture; any other value selects the closed picture.
        ImageLoaderHelper.getInstance().showFixImage(UiTool.getSrcPic(item.getShowFlag()==1?item.getOpenPic():item.getClosePic()),levelPrivileges,-1,-1,-1);
        helper.setText(R.id.tv_level_privileges,item.getFunctionName());
        helper.setTextColor(R.id.tv_level_privileges,mContext.getResources().getColor(item.getShowFlag()==1?R.color.black1:R.color.gray_8));
        // Badge and group are opposites. showFlag 1 hides the badge while keeping its space
        // (INVISIBLE) and shows the group, and any other value does the reverse.
        openLevelView.setVisibility(item.getShowFlag()==1?View.INVISIBLE:View.VISIBLE);
        openGroup.setVisibility(item.getShowFlag()==1?View.VISIBLE:View.GONE);
        openLevelView.setLevel(item.getOpenLevel());
    }

}
