/*
 * Holds the header data for an all-site random or activity PK screen, combining the current user's
 * face, nickname and level with the type, title, tips and detail page URL passed to build.
 */
package com.ixnetor.community.entity.biz.ui;

import android.view.View;

import com.ixnetor.community.entity.base.BaseUiBean;
import com.ixnetor.community.helper.AccountInfoUtils;

public class UiPkRandomOrActBean extends BaseUiBean{

    /**
     * 全站PK
     */
    public static final int PK_TYPE_ALL_RANDOM = 3;
    /**
     * 活动
     */
    public static final int PK_TYPE_ACTIVITY = 4;

    /**
     * PK类型 3:全站  4：活动
     */
    public int randomPkType;

    /**
     * 头像
     */
    public String avatarUrl;

    /**
     * 名字
     */
    public String userName;

    /**
     * 标题
     */
    public String title;

    /**
     * 提示文字
     */
    public String tips;

    /**
     * 活动详情网页
     */
    public String detailUrl;

    /**
     * 财富等级
     */
    public int richLevel;

    /**
     * The detail link shows only for PK_TYPE_ACTIVITY, 4; UiPkBean also uses both type constants
     * to hide its one-more button.
     */
    public int getActDetailVisibility(){
        return randomPkType == PK_TYPE_ACTIVITY ? View.VISIBLE : View.GONE;
    }

    public static UiPkRandomOrActBean build(int type,String title,String detailUrl,String tips){
        UiPkRandomOrActBean pkRandomOrActBean=new UiPkRandomOrActBean();
        pkRandomOrActBean.avatarUrl=AccountInfoUtils.getCurrentUser().face;
        pkRandomOrActBean.detailUrl=detailUrl;
        pkRandomOrActBean.tips=tips;
        pkRandomOrActBean.userName=AccountInfoUtils.getCurrentUser().nickname;
        // This default is overwritten by the assignment of type below, so the stored type is
        // always the argument.
        pkRandomOrActBean.randomPkType= PK_TYPE_ALL_RANDOM;
        pkRandomOrActBean.richLevel = AccountInfoUtils.getCurrentUser().level;
        pkRandomOrActBean.randomPkType = type;
        pkRandomOrActBean.title = title;
        return pkRandomOrActBean;
    }
}
