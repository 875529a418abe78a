/*
 * Models one page of PK invite candidates, either friend anchors or hot anchors, together with the
 * row shown for each anchor. The static build turns each user of a list response into a
 * UiInvitePkUserBean tagged with the page type. The page hands those rows to its base class
 * through getPageData and getPageSize. Each row derives its invite button text from its state and
 * shows its two sub texts only for hot anchors, and setState refreshes the bound views.
 */
package com.ixnetor.community.entity.biz.ui;

import android.databinding.Bindable;
import android.view.View;

import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.base.BaseUiBean;
import com.ixnetor.community.entity.net.pk.RespPkList;

import java.util.ArrayList;
import java.util.List;

public class UiPkInvitePkBean extends BaseUiBean<UiPkInvitePkBean.UiInvitePkUserBean> {

    public static final int TYPE_FRIEND_ANCHOR = 1;

    public static final int TYPE_HOT_ANCHOR = 2;

    /**
     * 1 means friend anchors and 2 means hot anchors; getTitle maps any value other than 1 to the
     * hot title.
     */
    private int type;

    public int getType() {
        return type;
    }

    /**
     * build always assigns a new list, but a bean made with the constructor alone keeps this null
     * until it is assigned.
     */
    public List<UiInvitePkUserBean> users;

    /**
     * 类型 1：好友主播 2：热门主播
     *
     * @param type
     */
    public UiPkInvitePkBean(int type) {
        this.type = type;
    }

    public String getTitle() {
        if (type == TYPE_FRIEND_ANCHOR) {
            return ResourceUtils.getString(R.string.friend_anchor_pk);
        }
        return ResourceUtils.getString(R.string.hot_anchor_pk);
    }

    public static UiPkInvitePkBean build(RespPkList respPkList, int type) {

        UiPkInvitePkBean uiBean = new UiPkInvitePkBean(type);

        uiBean.users = new ArrayList<>();

        // An empty response list yields a page with an empty, non-null user list.
        if (CollectionsUtils.isNotEmpty(respPkList.data)) {
            for (RespPkList.PkUser pkUser : respPkList.data) {
                // The page type becomes each row's pkType; since TYPE_HOT_ANCHOR and PK_HOT are
                // both 2, rows on a hot page show their sub texts.
                uiBean.users.add(UiInvitePkUserBean.build(pkUser, type));
            }
        }
        return uiBean;
    }

    @Override
    public List<UiInvitePkUserBean> getPageData() {
        return users;
    }

    @Override
    public int getPageSize() {
        // Reports 0 when users has never been assigned.
        return users == null ? 0 : users.size();
    }

    @Override
    public int getCurrentPageSize() {
        return super.getCurrentPageSize();
    }

    /**
     * One invitable anchor row, made by one of three builders, with an invite state that drives
     * the button text.
     */
    public static class UiInvitePkUserBean extends BaseUiBean {

        /**
         * PK类型 1：好友PK 2:热门主播PK
         */
        public static int PK_TYPE_FRIEND = 1;
        public static int PK_HOT = 2;

        /**
         * 状态
         */
        public static final int STATE_NORMAL = 0;//普通状态(可邀请PK)
        public static final int STATE_REFUSE = 1;//拒绝PK
        public static final int STATE_IN_PK = 2;//在PK中


        /**
         * Builds a row tagged PK_TYPE_FRIEND; both sub texts stay null.
         */
        public static UiInvitePkUserBean buildFriendUser(String name, String uid, String avatarUrl, int state, int richLevel, String timeLevel) {
            UiInvitePkUserBean uiUserBean = new UiInvitePkUserBean();
            uiUserBean.name = name;
            uiUserBean.uid = uid;
            uiUserBean.avatarUrl = avatarUrl;
            uiUserBean.state = state;
            uiUserBean.richLevel = richLevel;
            uiUserBean.timeLevel = timeLevel;
            uiUserBean.pkType = PK_TYPE_FRIEND;
            return uiUserBean;
        }

        public static UiInvitePkUserBean buildHotAnchor(String name, String uid, String avatarUrl, int state, int richLevel, String timeLevel, String subText1, String subText2) {

            // Reuses the friend builder for the shared fields, then overwrites pkType with PK_HOT
            // and adds the two sub texts.
            UiInvitePkUserBean uiUserBean = buildFriendUser(name, uid, avatarUrl, state, richLevel, timeLevel);
            uiUserBean.pkType = PK_HOT;
            uiUserBean.subText1 = subText1;
            uiUserBean.subText2 = subText2;
            return uiUserBean;
        }

        public static UiInvitePkUserBean build(RespPkList.PkUser pkUser, int pkType) {
            UiInvitePkUserBean uiUserBean = new UiInvitePkUserBean();
            uiUserBean.pkType = pkType;
            uiUserBean.uid = pkUser.uid;
            // Fills the #NUMBER# placeholder of each string: subText2 with rankNum and subText1
            // with num, so num 350 puts "350" into the num_see text.
            uiUserBean.subText2 = ResourceUtils.getString(R.string.hot_num).replace("#NUMBER#", pkUser.rankNum + "");
            uiUserBean.subText1 = ResourceUtils.getString(R.string.num_see).replace("#NUMBER#", pkUser.num + "");
            // The numeric lev is stored as a string, so 7 becomes "7".
            uiUserBean.timeLevel = pkUser.lev + "";
            uiUserBean.richLevel = pkUser.level;
            uiUserBean.state = pkUser.status;
            uiUserBean.name = pkUser.nickname;
            uiUserBean.avatarUrl = pkUser.face;
            return uiUserBean;
        }

        /**
         * 观看人数
         */
        private String subText1;

        /**
         * 热度
         */
        private String subText2;

        public int getSubTextVisibility() {
            // Only rows whose pkType equals PK_HOT, 2, show the sub texts.
            return pkType == PK_HOT ? View.VISIBLE : View.GONE;
        }

        @Bindable
        public String getInviteText() {
            // STATE_REFUSE and any unknown state share the refuse text.
            switch (getState()) {
                case STATE_NORMAL:
                    return ResourceUtils.getString(R.string.invite_pk);
                case STATE_IN_PK:
                    return ResourceUtils.getString(R.string.in_pk);
                case STATE_REFUSE:
                default:
                    return ResourceUtils.getString(R.string.refuse_pk);

            }
        }

        /**
         * 类型
         */
        private int pkType;

        /**
         * 头像
         */
        private String avatarUrl;

        /**
         * 名字
         */
        private String name;

        /**
         * 时间等级
         */
        private String timeLevel;

        /**
         * 财富等级
         */
        private int richLevel;

        /**
         * 状态，是否能在PK
         */
        private int state;

        /**
         * 唯一Id
         */
        private String uid;

        public int getPkType() {
            return pkType;
        }

        public void setPkType(int pkType) {
            this.pkType = pkType;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTimeLevel() {
            return timeLevel;
        }

        public void setTimeLevel(String timeLevel) {
            this.timeLevel = timeLevel;
        }

        public int getRichLevel() {
            return richLevel;
        }

        public void setRichLevel(int richLevel) {
            this.richLevel = richLevel;
        }

        @Bindable
        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
            // Two binding ids are raised because both getState and getInviteText read state.
            notifyPropertyChanged(28);
            notifyPropertyChanged(12);
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getSubText1() {
            return subText1;
        }

        public void setSubText1(String subText1) {
            this.subText1 = subText1;
        }

        public String getSubText2() {
            return subText2;
        }

        public void setSubText2(String subText2) {
            this.subText2 = subText2;
        }

    }


}
